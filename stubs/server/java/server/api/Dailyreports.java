// Stand-in for the app's backend (registration centre + company API): daily reports (日报) and their unfinished items.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/dailyreports/submit, nofinish, nofinishList, nofinishCpl, pageList, detail. A report
 * keeps its work lines; each unfinished item is a row of dailyreport_nofinishes (status 1 open,
 * 2 done) until it is marked done.
 */
@Path("dailyreports")
public class Dailyreports {

    /**
     * Stores the entry's report for createdate: content and nofinish are "|"-joined lines,
     * content needs one line at least, each nofinish line becomes an open item.
     */
    public Object submit(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        List<String> contents = lines(req.opt("content", ""));
        if (contents.isEmpty()) {
            throw new Fail("请输入工作内容");
        }
        String createdate = req.p("createdate", "日期");
        int mid = Store.n(entry, "id");
        JsonObject report = new JsonObject();
        report.addProperty("company_id", companyId);
        report.addProperty("mid", mid);
        report.addProperty("createdate", createdate);
        report.add("contents", Store.array(contents));
        req.store().insert("dailyreports", report);
        for (String line : lines(req.opt("nofinish", ""))) {
            JsonObject item = new JsonObject();
            item.addProperty("dailyreport_id", Store.n(report, "id"));
            item.addProperty("company_id", companyId);
            item.addProperty("mid", mid);
            item.addProperty("content", line);
            item.addProperty("status", 1);
            item.addProperty("createdate", createdate);
            req.store().insert("dailyreport_nofinishes", item);
        }
        return Reply.ok("提交成功");
    }

    /**
     * How many of the entry's items in company company_id are still open.
     */
    public Object nofinish(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("count", open(req).size());
        return data;
    }

    /**
     * The entry's open items in company company_id, newest first, paged.
     */
    public Object nofinishList(Req req) {
        return req.page(open(req), item -> Store.pick(item, "id", "content", "createdate"));
    }

    /**
     * Marks one of the entry's open items (nofinish_id) done.
     */
    public Object nofinishCpl(Req req) {
        JsonObject entry = req.entry();
        JsonObject item = req.store().find("dailyreport_nofinishes", req.i("nofinish_id"));
        if (item == null || Store.n(item, "mid") != Store.n(entry, "id")) {
            throw new Fail("事项不存在");
        }
        if (Store.n(item, "status") == 2) {
            throw new Fail("该事项已完成");
        }
        item.addProperty("status", 2);
        item.addProperty("cpltime", Store.now());
        return Reply.ok("操作成功");
    }

    /**
     * The entry's reports of company company_id, newest first, filtered by start_date and end_date
     * on the report's date.
     */
    public Object pageList(Req req) {
        return req.page(Noticerecords.mine(req, "dailyreports", "createdate"),
                row -> Store.pick(row, "id", "createdate", "createtime"));
    }

    /**
     * One of the entry's reports: its date, work lines and items with their status.
     */
    public Object detail(Req req) {
        JsonObject entry = req.entry();
        JsonObject report = req.store().find("dailyreports", req.i("dailyreport_id"));
        if (report == null || Store.n(report, "mid") != Store.n(entry, "id")) {
            throw new Fail("日报不存在");
        }
        JsonArray contents = new JsonArray();
        for (JsonElement line : report.getAsJsonArray("contents")) {
            JsonObject item = new JsonObject();
            item.add("content", line.deepCopy());
            contents.add(item);
        }
        List<JsonObject> items = req.store().where("dailyreport_nofinishes", "dailyreport_id", Store.n(report, "id"));
        items.sort(Store.asc("id"));
        JsonArray nofinish = new JsonArray();
        for (JsonObject item : items) {
            nofinish.add(Store.pick(item, "content", "status"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("createdate", Store.s(report, "createdate"));
        data.add("dailyreportcontent", contents);
        data.add("dailyreportnofinish", nofinish);
        return data;
    }

    /**
     * The entry's open items of company company_id, newest first.
     */
    private static List<JsonObject> open(Req req) {
        int mid = Store.n(req.entry(), "id");
        int companyId = req.i("company_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : req.store().table("dailyreport_nofinishes")) {
            if (Store.n(item, "mid") == mid && Store.n(item, "company_id") == companyId && Store.n(item, "status") == 1) {
                rows.add(item);
            }
        }
        rows.sort(Store.desc("id"));
        return rows;
    }

    /**
     * The non-empty lines of a "|"-joined text.
     */
    private static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\|")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
