// Stand-in for the app's backend (registration centre + company API): repair requests.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/repairs/repaircateList, repairSubmit, repairList, chartData. A repair's status: 1
 * reported, 2 accepted, 3 done.
 */
@Path("repairs")
public class Repairs {

    /**
     * The repair categories of the entry's (mid) company.
     */
    public Object repaircateList(Req req) {
        return Reply.list(req.store().where("repaircates", "company_id", Store.n(req.entry(), "company_id")), "id", "name");
    }

    /**
     * Stores a repair request (status 1) with its photos.
     */
    public Object repairSubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        JsonObject housing = store.need("housings", req.i("housing_id"), "项目不存在");
        JsonObject cate = store.need("repaircates", req.i("repaircate_id"), "报修类型不存在");
        String content = req.p("content", "报修内容");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject repair = new JsonObject();
        repair.addProperty("mid", Store.n(entry, "id"));
        repair.addProperty("company_id", req.i("company_id"));
        repair.addProperty("housing_id", Store.n(housing, "id"));
        repair.addProperty("repaircate_id", Store.n(cate, "id"));
        repair.addProperty("content", content);
        repair.add("imageList", Store.array(images));
        repair.addProperty("status", 1);
        store.insert("repairs", repair);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own repairs in the company, newest first, by date range and status (0 all).
     */
    public Object repairList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        List<JsonObject> rows = req.listed("repairs", "mid", Store.n(entry, "id"),
                repair -> req.eq(repair, "company_id", "company_id") && req.eq(repair, "status", "status"));
        return req.page(rows, repair -> {
            JsonObject row = Store.pick(repair, "id", "repaircate_id", "content", "imageList", "status", "createtime");
            row.add("housing", store.named("housings", Store.n(repair, "housing_id")));
            row.add("repaircate", store.named("repaircates", Store.n(repair, "repaircate_id")));
            return row;
        });
    }

    /**
     * Per repair category of the company: number1 unfinished (status 1 or 2), number2 done
     * (status 3), counted over all the company's stored repairs.
     */
    public Object chartData(Req req) {
        req.entry();
        int companyId = req.i("company_id");
        Store store = req.store();
        List<JsonObject> repairs = store.where("repairs", "company_id", companyId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cate : store.where("repaircates", "company_id", companyId)) {
            int open = 0;
            int done = 0;
            for (JsonObject repair : repairs) {
                if (Store.n(repair, "repaircate_id") == Store.n(cate, "id")) {
                    if (Store.n(repair, "status") == 3) {
                        done++;
                    } else {
                        open++;
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", Store.s(cate, "name"));
            item.addProperty("number1", open);
            item.addProperty("number2", done);
            list.add(item);
        }
        return Reply.list(list);
    }
}
