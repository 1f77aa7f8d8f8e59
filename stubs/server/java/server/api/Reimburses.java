// Stand-in for the app's backend (registration centre + company API): reimbursement claims.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/reimburses/housingList, reimbursecateList, reimburseSubmit, reimburseList. A claim is
 * ordinary (type 1), for goods bought into the company's stock (type 2, with its goods lines) or
 * amortised over years and months from a start date (type 3); status 1 waits for approval
 * (user/approveReimburseCheck), 2 is approved.
 */
@Path("reimburses")
public class Reimburses {

    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }

    /**
     * The categories of param type of the entry's (mid) company, each with its sub-categories.
     */
    public Object reimbursecateList(Req req) {
        JsonObject entry = req.entry();
        int type = type(req);
        Store store = req.store();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cate : store.where("reimbursecates", "company_id", Store.n(entry, "company_id"))) {
            if (Store.n(cate, "type") != type || Store.n(cate, "parent_id") != 0) {
                continue;
            }
            JsonArray children = new JsonArray();
            for (JsonObject child : store.where("reimbursecates", "parent_id", Store.n(cate, "id"))) {
                children.add(Store.pick(child, "id", "name"));
            }
            JsonObject item = Store.pick(cate, "id", "name");
            item.add("childList", children);
            list.add(item);
        }
        return Reply.list(list);
    }

    /**
     * Stores a claim with its optional photos (image[]); type 2 with its goods lines (comma lists
     * good_id, good_spec_id, number, price), type 3 with its share period, whose end it works out.
     */
    public Object reimburseSubmit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        int companyId = Shouzhis.company(req);
        int type = type(req);
        int housingId = Noticerecords.housingOf(req, "housing_id");
        JsonObject cate = store.find("reimbursecates", req.optInt("reimbursecate_id", 0));
        if (cate == null || Store.n(cate, "company_id") != companyId || Store.n(cate, "type") != type
                || Store.n(cate, "parent_id") == 0) {
            throw new Fail("请选择报销类型");
        }
        double money = req.d("money");
        if (!(money > 0)) {
            throw new Fail("报销金额错误");
        }
        JsonObject record = new JsonObject();
        record.addProperty("mid", Store.n(entry, "id"));
        record.addProperty("company_id", companyId);
        record.addProperty("type", type);
        record.addProperty("housing_id", housingId);
        record.addProperty("reimbursecate_id", Store.n(cate, "id"));
        record.addProperty("money", money);
        record.addProperty("share_year", 0);
        record.addProperty("share_month", 0);
        record.addProperty("share_starttime", "");
        record.addProperty("share_endtime", "");
        record.add("goods", type == 2 ? goods(req) : new JsonArray());
        if (type == 3) {
            int years = req.i("share_year");
            int months = req.i("share_month");
            if (years <= 0 || months < 0 || months > 12) {
                throw new Fail("分摊时长错误");
            }
            LocalDate start;
            try {
                start = LocalDate.parse(req.p("share_starttime", "分摊开始时间"));
            } catch (DateTimeParseException e) {
                throw new Fail("分摊开始时间错误");
            }
            record.addProperty("share_year", years);
            record.addProperty("share_month", months);
            record.addProperty("share_starttime", start.toString());
            record.addProperty("share_endtime", start.plusYears(years).plusMonths(months).minusDays(1).toString());
        }
        record.add("imageList", Store.array(req.files("image[]")));
        record.addProperty("remark", req.opt("remark", ""));
        record.addProperty("status", 1);
        store.insert("reimburses", record);
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own claims of param type in param company_id, by dates, newest first, paged.
     */
    public Object reimburseList(Req req) {
        JsonObject entry = req.entry();
        int companyId = Shouzhis.company(req);
        int type = type(req);
        List<JsonObject> rows = req.listed("reimburses", "mid", Store.n(entry, "id"),
                row -> Store.n(row, "company_id") == companyId && Store.n(row, "type") == type);
        return req.page(rows, row -> item(req.store(), row));
    }

    /**
     * A claim as the history and approval lists read it.
     */
    static JsonObject item(Store store, JsonObject row) {
        JsonObject item = Store.pick(row, "id", "type", "housing_id", "reimbursecate_id", "money", "share_year",
                "share_month", "share_starttime", "share_endtime", "imageList", "remark", "status", "createtime");
        item.add("housing", store.named("housings", Store.n(row, "housing_id")));
        item.add("reimbursecate", store.named("reimbursecates", Store.n(row, "reimbursecate_id")));
        return item;
    }

    private static int type(Req req) {
        int type = req.i("type");
        if (type < 1 || type > 3) {
            throw new Fail("报销类型错误");
        }
        return type;
    }

    /**
     * The goods lines of a type 2 claim: each spec of a good of the company's catalogue, a count
     * above 0 and a price.
     */
    private static JsonArray goods(Req req) {
        String[] goods = req.p("good_id", "物品").split(",", -1);
        String[] specs = req.p("good_spec_id", "规格").split(",", -1);
        String[] numbers = req.p("number", "数量").split(",", -1);
        String[] prices = req.p("price", "单价").split(",", -1);
        if (specs.length != goods.length || numbers.length != goods.length || prices.length != goods.length) {
            throw new Fail("参数错误");
        }
        JsonArray lines = new JsonArray();
        for (int i = 0; i < goods.length; i++) {
            JsonObject line = new JsonObject();
            try {
                line.addProperty("good_id", Integer.parseInt(goods[i].trim()));
                line.addProperty("good_spec_id", Integer.parseInt(specs[i].trim()));
                line.addProperty("number", Integer.parseInt(numbers[i].trim()));
                line.addProperty("price", Double.parseDouble(prices[i].trim()));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误");
            }
            JsonObject spec = GoodStock.spec(req, Store.n(line, "good_spec_id"));
            if (Store.n(spec, "good_id") != Store.n(line, "good_id")) {
                throw new Fail("规格不存在");
            }
            if (Store.n(line, "number") <= 0) {
                throw new Fail("数量须大于0");
            }
            lines.add(line);
        }
        return lines;
    }
}
