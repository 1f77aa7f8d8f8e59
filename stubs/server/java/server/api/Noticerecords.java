// Stand-in for the app's backend (registration centre + company API): notice records (告知单).
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/noticerecords/housingList, pageList, submit.
 */
@Path("noticerecords")
public class Noticerecords {

    /**
     * The projects the entry (mid) works in, of company company_id.
     */
    public Object housingList(Req req) {
        return Reply.list(housings(req), "id", "name");
    }

    /**
     * The entry's notice records of company company_id, newest first, filtered by start_date and
     * end_date on createtime.
     */
    public Object pageList(Req req) {
        return req.page(mine(req, "noticerecords"), row -> item(req.store(), row, "id", "content", "createtime"));
    }

    /**
     * Stores a notice record of one of the entry's projects with its photos (image[], at least one).
     */
    public Object submit(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        int housingId = housingOf(req, "housing_id");
        String content = req.p("content", "内容");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject row = new JsonObject();
        row.addProperty("company_id", companyId);
        row.addProperty("housing_id", housingId);
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("content", content);
        row.add("images", Store.array(images));
        req.store().insert("noticerecords", row);
        return Reply.ok("提交成功");
    }

    // ---- shared by this modules ----

    /**
     * The housings (projects) that the entry (mid) is given, by id.
     */
    public static List<JsonObject> entryHousings(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : Store.ids(req.entry(), "housing_ids")) {
            JsonObject housing = req.store().find("housings", id);
            if (housing != null) {
                list.add(housing);
            }
        }
        list.sort(Store.asc("id"));
        return list;
    }

    /**
     * The housings (projects) of param company_id that the entry (mid) is given, by id.
     */
    public static List<JsonObject> housings(Req req) {
        req.entry();
        int companyId = req.i("company_id");
        List<JsonObject> list = entryHousings(req);
        list.removeIf(housing -> Store.n(housing, "company_id") != companyId);
        return list;
    }

    /**
     * Param key as the id of one of housings(req), else "请选择项目名称".
     */
    public static int housingOf(Req req, String key) {
        int id = req.optInt(key, 0);
        for (JsonObject housing : housings(req)) {
            if (Store.n(housing, "id") == id) {
                return id;
            }
        }
        throw new Fail("请选择项目名称");
    }

    /**
     * A record as its history list reads it: these fields, its photos (images) as imageList and
     * its project.
     */
    static JsonObject item(Store store, JsonObject row, String... fields) {
        JsonObject item = Store.pick(row, fields);
        item.add("imageList", row.get("images").deepCopy());
        item.add("housing", store.named("housings", Store.n(row, "housing_id")));
        return item;
    }

    /**
     * The table's rows of the entry (mid) and param company_id, within start_date..end_date by
     * createtime, newest first.
     */
    public static List<JsonObject> mine(Req req, String table) {
        return mine(req, table, "createtime");
    }

    /**
     * As mine(req, table), within start_date..end_date by the date field dated.
     */
    public static List<JsonObject> mine(Req req, String table, String dated) {
        int mid = Store.n(req.entry(), "id");
        int companyId = req.i("company_id");
        return req.listed(table, "mid", mid, dated, row -> Store.n(row, "company_id") == companyId);
    }
}
