// Stand-in for the app's backend (registration centre + company API): fee records (催费记录) and the house picker.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * POST /api/feerecords/housingList, houseList, pageList, submit.
 */
@Path("feerecords")
public class Feerecords {

    /**
     * The projects the entry (mid) works in, of company company_id.
     */
    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }

    /**
     * The houses of project housing_id by house number, paged; param house_number finds a house by
     * its number (house_number + child_number), its owner's name or mobile.
     */
    public Object houseList(Req req) {
        req.entry();
        int housingId = req.i("housing_id");
        String search = req.opt("house_number", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject house : req.store().where("houses", "housing_id", housingId)) {
            if (Decoration.found(house, search)) {
                rows.add(house);
            }
        }
        rows.sort(Comparator.comparing((JsonObject house) -> Store.s(house, "house_number"))
                .thenComparing(house -> Store.s(house, "child_number")));
        return req.page(rows, house -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.n(house, "id"));
            item.addProperty("name", Store.s(house, "name"));
            item.addProperty("house_number", Store.s(house, "house_number"));
            item.addProperty("child_number", Store.s(house, "child_number"));
            return item;
        });
    }

    /**
     * The entry's fee records of company company_id, newest first, filtered by start_date and
     * end_date on createtime.
     */
    public Object pageList(Req req) {
        return req.page(Noticerecords.mine(req, "feerecords"), row -> Noticerecords.item(req.store(), row,
                "id", "house_number", "startdate", "enddate", "money", "content", "createtime"));
    }

    /**
     * Stores a fee record of a house of one of the entry's projects: the arrears period, amount,
     * how the call went (content, may be empty) and photos (image[], at least one).
     */
    public Object submit(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        int housingId = Noticerecords.housingOf(req, "housing_id");
        String houseNumber = req.p("house_number", "房号");
        String startdate = req.p("startdate", "开始日期");
        String enddate = req.p("enddate", "结束日期");
        double money = req.d("money");
        if (money <= 0) {
            throw new Fail("欠费金额错误");
        }
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject row = new JsonObject();
        row.addProperty("company_id", companyId);
        row.addProperty("housing_id", housingId);
        row.addProperty("mid", Store.n(entry, "id"));
        row.addProperty("house_number", houseNumber);
        row.addProperty("startdate", startdate);
        row.addProperty("enddate", enddate);
        row.addProperty("money", money);
        row.addProperty("content", req.opt("content", ""));
        row.add("images", Store.array(images));
        req.store().insert("feerecords", row);
        return Reply.ok("提交成功");
    }
}
