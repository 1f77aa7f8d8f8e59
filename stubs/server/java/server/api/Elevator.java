// Stand-in for the app's backend (registration centre + company API): elevator maintenance records.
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
 * POST /api/elevator/elevatorNumber, elevatorContent, elevatorSubmit, elevatorList.
 */
@Path("elevator")
public class Elevator {

    /**
     * The elevators of the project (housing_id).
     */
    public Object elevatorNumber(Req req) {
        req.entry();
        return Reply.list(req.store().where("elevatornumbers", "housing_id", req.i("housing_id")), "id", "number");
    }

    /**
     * The company's usual maintenance texts, paged, those containing search.
     */
    public Object elevatorContent(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject content : req.store().where("elevatorcontents", "company_id", Store.n(req.entry(), "company_id"))) {
            if (req.like(content, "content", "search")) {
                rows.add(content);
            }
        }
        rows.sort(Store.asc("id"));
        return req.page(rows, content -> Store.pick(content, "id", "content"));
    }

    /**
     * Stores a maintenance record of an elevator of the project, with its photos; the remark may
     * be empty.
     */
    public Object elevatorSubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        int housingId = req.i("housing_id");
        JsonObject number = store.find("elevatornumbers", req.i("number_id"));
        if (number == null || Store.n(number, "housing_id") != housingId) {
            throw new Fail("电梯编号不存在");
        }
        String content = req.p("content", "保养内容");
        List<String> images = req.files("image[]", "请上传图片");
        JsonObject record = new JsonObject();
        record.addProperty("mid", Store.n(entry, "id"));
        record.addProperty("company_id", req.i("company_id"));
        record.addProperty("housing_id", housingId);
        record.addProperty("number_id", Store.n(number, "id"));
        record.addProperty("content", content);
        record.addProperty("remark", req.opt("remark", ""));
        record.add("imageList", Store.array(images));
        store.insert("elevatorrecords", record);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own records in the company, newest first, by date range.
     */
    public Object elevatorList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        List<JsonObject> rows = req.listed("elevatorrecords", "mid", Store.n(entry, "id"),
                record -> req.eq(record, "company_id", "company_id"));
        return req.page(rows, record -> {
            JsonObject row = Store.pick(record, "id", "content", "imageList", "createtime");
            row.add("housing", store.named("housings", Store.n(record, "housing_id")));
            JsonObject number = store.find("elevatornumbers", Store.n(record, "number_id"));
            JsonObject elevatornumber = new JsonObject();
            elevatornumber.addProperty("id", Store.n(record, "number_id"));
            elevatornumber.addProperty("number", number == null ? "" : Store.s(number, "number"));
            row.add("elevatornumber", elevatornumber);
            return row;
        });
    }
}
