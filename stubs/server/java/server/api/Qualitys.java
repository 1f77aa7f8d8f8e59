// Stand-in for the app's backend (registration centre + company API): quality checks.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.time.LocalDate;
import java.util.List;

/**
 * POST /api/qualitys/cateList, qualitySubmit, qualityList. A category asks for `number` checks a
 * year in each project.
 */
@Path("qualitys")
public class Qualitys {

    /**
     * The company's check categories for the project (housing_id): the required yearly number,
     * the checks done this year (cplnumber) and today's photos (qualityList). showimage (1 shows
     * the photos, else only their times) is the company's setting.
     */
    public Object cateList(Req req) {
        req.entry();
        Store store = req.store();
        int companyId = req.i("company_id");
        int housingId = req.i("housing_id");
        String year = String.valueOf(LocalDate.now().getYear());
        String today = Store.today();
        List<JsonObject> checks = store.where("qualitys", "housing_id", housingId);
        checks.sort(Store.asc("createtime"));
        List<JsonObject> settings = store.where("qualitysettings", "company_id", companyId);
        JsonArray list = new JsonArray();
        for (JsonObject cate : store.where("qualitycates", "company_id", companyId)) {
            int done = 0;
            JsonArray images = new JsonArray();
            for (JsonObject check : checks) {
                if (Store.n(check, "quality_cate_id") != Store.n(cate, "id")) {
                    continue;
                }
                String date = Store.dateOf(check, "createtime");
                if (date.startsWith(year)) {
                    done++;
                }
                if (date.equals(today)) {
                    for (JsonElement image : check.getAsJsonArray("imageList")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Store.n(check, "id"));
                        item.addProperty("image", image.getAsString());
                        item.addProperty("createtime", Store.n(check, "createtime"));
                        images.add(item);
                    }
                }
            }
            JsonObject item = Store.pick(cate, "id", "name", "number");
            item.addProperty("cplnumber", done);
            item.add("qualityList", images);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("showimage", settings.isEmpty() ? 0 : Store.n(settings.get(0), "showimage"));
        data.add("list", list);
        return data;
    }

    /**
     * Stores one check of a category in the project, with its photos.
     */
    public Object qualitySubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        JsonObject housing = store.need("housings", req.i("housing_id"), "项目不存在");
        JsonObject cate = store.need("qualitycates", req.i("cate_id"), "检查类型不存在");
        String content = req.p("content", "检查内容");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject check = new JsonObject();
        check.addProperty("mid", Store.n(entry, "id"));
        check.addProperty("company_id", req.i("company_id"));
        check.addProperty("housing_id", Store.n(housing, "id"));
        check.addProperty("quality_cate_id", Store.n(cate, "id"));
        check.addProperty("content", content);
        check.add("imageList", Store.array(images));
        store.insert("qualitys", check);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own checks in the company, newest first, by date range.
     */
    public Object qualityList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        List<JsonObject> rows = req.listed("qualitys", "mid", Store.n(entry, "id"),
                check -> req.eq(check, "company_id", "company_id"));
        return req.page(rows, check -> {
            JsonObject row = Store.pick(check, "id", "housing_id", "quality_cate_id", "content", "imageList", "createtime");
            row.add("housing", store.named("housings", Store.n(check, "housing_id")));
            row.add("qualitycate", store.named("qualitycates", Store.n(check, "quality_cate_id")));
            return row;
        });
    }
}
