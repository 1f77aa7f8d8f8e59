// Stand-in for the app's backend (registration centre + company API): safety patrols.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * POST /api/safe/safecateList, index, addRecord, safeHandle, recordList. A safety point
 * (safeaddresses) is a patrol point (see Records) of a category. A check with result 2 (abnormal)
 * stays status 2 until its order (orderno) is handled, which sets status 1.
 */
@Path("safe")
public class Safe {

    /**
     * The safety categories of the entry's (mid) company.
     */
    public Object safecateList(Req req) {
        JsonObject entry = req.entry();
        List<JsonObject> cates = req.store().where("safecates", "company_id", Store.n(entry, "company_id"));
        cates.sort(Store.asc("id"));
        return Reply.list(cates, "id", "name");
    }

    /**
     * The points of the category (safe_cate_id) for the project and job, with today's checks.
     */
    public Object index(Req req) {
        Records.onJob(req);
        int cateId = req.i("safe_cate_id");
        JsonArray addressList = new JsonArray();
        for (JsonObject address : Records.points(req, "safeaddresses", row -> Store.n(row, "safe_cate_id") == cateId)) {
            addressList.add(Records.point(req.store(), "saferecords", address));
        }
        JsonObject data = new JsonObject();
        data.addProperty("showimage", Records.showimage(req));
        data.add("addressList", addressList);
        return data;
    }

    /**
     * One check at a point: photo (file "image"), result 1 normal or 2 abnormal, content (required
     * when abnormal). The record gets its order number "AQ" + date + id.
     */
    public Object addRecord(Req req) {
        JsonObject entry = Records.onJob(req);
        JsonObject address = Records.address(req, "safeaddresses", "巡视点不存在", "该巡视点不属于当前职务");
        int result = req.i("result");
        if (result != 1 && result != 2) {
            throw new Fail("巡视结果错误");
        }
        String content = req.opt("content", "").trim();
        if (result == 2 && content.isEmpty()) {
            throw new Fail("请输入异常说明");
        }
        List<String> images = req.files("image", "请上传图片");
        Records.notDone(req.store(), "saferecords", address, "该巡视点今日已完成");
        JsonObject row = Records.checkIn(req, entry, address, images.get(0));
        row.addProperty("result", result);
        row.addProperty("content", content);
        row.addProperty("status", result);
        row.addProperty("handle_content", "");
        row.add("handle_images", new JsonArray());
        req.store().insert("saferecords", row);
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        row.addProperty("orderno", String.format("AQ%s%04d", date, Store.n(row, "id")));
        return Reply.ok("提交成功");
    }

    /**
     * Handles the abnormal check with this order number in the entry's company: handle_content
     * and photos (files "image[]") are kept, status becomes 1.
     */
    public Object safeHandle(Req req) {
        JsonObject entry = req.entry();
        String orderno = req.p("orderno", "安全巡视编号");
        String content = req.p("handle_content", "处理内容");
        List<String> images = req.files("image[]", "请上传处理图片");
        JsonObject record = null;
        for (JsonObject row : req.store().where("saferecords", "orderno", orderno)) {
            if (Store.n(row, "company_id") == Store.n(entry, "company_id")) {
                record = row;
            }
        }
        if (record == null) {
            throw new Fail("安全巡视编号不存在");
        }
        if (Store.n(record, "status") != 2) {
            throw new Fail("该巡视没有待处理的异常");
        }
        record.addProperty("status", 1);
        record.addProperty("handle_content", content);
        record.add("handle_images", Store.array(images));
        record.addProperty("handle_entry_id", Store.n(entry, "id"));
        record.addProperty("handletime", Store.now());
        return Reply.ok("处理成功");
    }

    /**
     * My checks (mid) in the company, newest first, paged, within start_date..end_date; imageList
     * is the check's photo followed by the handling photos.
     */
    public Object recordList(Req req) {
        JsonObject entry = req.entry();
        List<JsonObject> rows = req.listed("saferecords", "entry_id", Store.n(entry, "id"),
                row -> req.eq(row, "company_id", "company_id"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "housing_id", "address_id");
            JsonArray imageList = new JsonArray();
            imageList.add(Store.s(row, "image"));
            imageList.addAll(row.getAsJsonArray("handle_images"));
            item.add("imageList", imageList);
            item.addProperty("result", Store.n(row, "result"));
            item.addProperty("content", Store.s(row, "content"));
            item.addProperty("orderno", Store.s(row, "orderno"));
            item.addProperty("status", Store.n(row, "status"));
            item.addProperty("createtime", Store.n(row, "createtime"));
            item.add("housing", req.store().named("housings", Store.n(row, "housing_id")));
            item.add("safeaddress", req.store().named("safeaddresses", Store.n(row, "address_id")));
            return item;
        });
    }
}
