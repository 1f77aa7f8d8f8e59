// Stand-in for the app's backend (registration centre + company API): shift handovers.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.List;

/**
 * POST /api/handovers/gangtingList, gangtingGoodList, handoverSubmit, handoverList.
 */
@Path("handovers")
public class Handovers {

    /**
     * The posts (gangtings) of the project.
     */
    public Object gangtingList(Req req) {
        req.entry();
        return Reply.list(req.store().where("gangtings", "housing_id", req.i("housing_id")), "id", "name");
    }

    /**
     * The goods kept at a post.
     */
    public Object gangtingGoodList(Req req) {
        req.entry();
        JsonObject gangting = req.store().need("gangtings", req.i("gangting_id"), "岗亭不存在");
        return Reply.list(req.store().where("gangting_goods", "gangting_id", Store.n(gangting, "id")), "id", "name", "spec", "number");
    }

    /**
     * Stores a handover. The accepter comes from their handover QR ("name-mobile"): handover_name
     * is the name, qrcode_content the mobile, and both must be one member's.
     */
    public Object handoverSubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        JsonObject housing = store.need("housings", req.i("housing_id"), "项目不存在");
        String accepterName = req.p("handover_name", "接手人");
        String mobile = req.p("qrcode_content", "交接二维码");
        JsonObject accepter = null;
        for (JsonObject member : store.where("members", "mobile", mobile)) {
            if (Store.s(member, "name").equals(accepterName)) {
                accepter = member;
            }
        }
        if (accepter == null) {
            throw new Fail("交接二维码无效");
        }
        String content = req.opt("content", "");
        String recordPath = req.opt("record_path", "");
        if (content.isEmpty() && recordPath.isEmpty()) {
            throw new Fail("请输入交接内容或录音");
        }
        if (!recordPath.isEmpty() && !req.server().uploadFile(recordPath).isFile()) {
            throw new Fail("录音文件不存在");
        }
        JsonArray goods = new JsonArray();
        String goodText = req.opt("gangting_good", "");
        if (!goodText.isEmpty()) {
            try {
                for (JsonElement good : JsonParser.parseString(goodText).getAsJsonArray()) {
                    goods.add(Store.pick(good.getAsJsonObject(), "id", "name", "spec", "number", "realNumber"));
                }
            } catch (JsonParseException | IllegalStateException e) {
                throw new Fail("岗亭物品格式错误");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("company_id", Store.n(entry, "company_id"));
        row.addProperty("housing_id", Store.n(housing, "id"));
        row.addProperty("person_name", Store.s(req.member(), "name"));
        row.addProperty("handover_name", accepterName);
        row.addProperty("accepter_id", Store.n(accepter, "id"));
        row.addProperty("gangting_name", req.opt("gangting_name", "无"));
        row.add("gangting_good", goods);
        row.addProperty("content", content);
        row.addProperty("record_path", recordPath);
        row.addProperty("handover_time", req.p("handover_time", "交接时间"));
        row.add("imageList", Store.array(req.files("image[]")));
        store.insert("handovers", row);
        return Reply.ok("提交成功");
    }

    /**
     * The company's handovers the member gave or accepted, newest first, by date.
     */
    public Object handoverList(Req req) {
        JsonObject entry = req.entry();
        int memberId = Store.n(req.member(), "id");
        List<JsonObject> rows = req.listed("handovers", "company_id", req.i("company_id"),
                row -> Store.n(row, "mid") == Store.n(entry, "id") || Store.n(row, "accepter_id") == memberId);
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "housing_id", "person_name", "handover_name", "content",
                    "imageList", "createtime");
            JsonObject housing = req.store().find("housings", Store.n(row, "housing_id"));
            item.add("housing", housing == null ? new JsonObject() : Store.pick(housing, "id", "name"));
            return item;
        });
    }
}
