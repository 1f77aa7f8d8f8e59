// Stand-in for the app's backend (registration centre + company API): work records.
package server.api;

import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/workrecords/workcateList, workrecordSubmit, workrecordList.
 */
@Path("workrecords")
public class Workrecords {

    /**
     * The work categories of the entry's (mid) company.
     */
    public Object workcateList(Req req) {
        return Reply.list(req.store().where("workcates", "company_id", Store.n(req.entry(), "company_id")), "id", "name");
    }

    /**
     * Stores a work record with its photos; the work-order number may be empty.
     */
    public Object workrecordSubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        JsonObject housing = store.need("housings", req.i("housing_id"), "项目不存在");
        JsonObject cate = store.need("workcates", req.i("workcate_id"), "工作类型不存在");
        String content = req.p("content", "工作内容");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject record = new JsonObject();
        record.addProperty("mid", Store.n(entry, "id"));
        record.addProperty("company_id", req.i("company_id"));
        record.addProperty("housing_id", Store.n(housing, "id"));
        record.addProperty("workcate_id", Store.n(cate, "id"));
        record.addProperty("content", content);
        record.addProperty("orderno", req.opt("orderno", ""));
        record.add("imageList", Store.array(images));
        store.insert("workrecords", record);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own work records in the company, newest first, by date range.
     */
    public Object workrecordList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        List<JsonObject> rows = req.listed("workrecords", "mid", Store.n(entry, "id"),
                record -> req.eq(record, "company_id", "company_id"));
        return req.page(rows, record -> {
            JsonObject row = Store.pick(record, "id", "workcate_id", "content", "imageList", "createtime");
            row.add("housing", store.named("housings", Store.n(record, "housing_id")));
            row.add("workcate", store.named("workcates", Store.n(record, "workcate_id")));
            return row;
        });
    }
}
