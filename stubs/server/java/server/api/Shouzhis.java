// Stand-in for the app's backend (registration centre + company API): income and expense records.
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
 * POST /api/shouzhis/housingList, cateList, accountList, submit, shouzhiList. A record is income
 * (type 1, with an account and bill numbers) or expense (type 2); status 1 waits for approval
 * (user/approveShouzhiCheck), 2 is approved.
 */
@Path("shouzhis")
public class Shouzhis {

    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }

    /**
     * The income (type 1) or expense (type 2) categories of the entry's (mid) company.
     */
    public Object cateList(Req req) {
        JsonObject entry = req.entry();
        int type = type(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cate : req.store().where("shouzhicates", "company_id", Store.n(entry, "company_id"))) {
            if (Store.n(cate, "type") == type) {
                list.add(Store.pick(cate, "id", "name"));
            }
        }
        return Reply.list(list);
    }

    /**
     * The accounts income is paid into, of param company_id (the entry's company).
     */
    public Object accountList(Req req) {
        return Reply.list(req.store().where("shouzhiaccounts", "company_id", company(req)), "id", "name", "account");
    }

    /**
     * Stores income lines (type 1: every param a comma list, one entry a line, images a "|" list
     * of comma lists of uploaded paths) or one expense (type 2), each line checked before any is
     * stored.
     */
    public Object submit(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        int type = type(req);
        boolean batch = type == 1;
        String[] housings = column(req, "housing_id", batch, -1);
        int lines = housings.length;
        String[] cates = column(req, "cate_id", batch, lines);
        String[] accounts = column(req, "account_id", batch, lines);
        String[] moneys = column(req, "money", batch, lines);
        String[] billStarts = column(req, "bill_start", batch, lines);
        String[] billEnds = column(req, "bill_end", batch, lines);
        String[] remarks = column(req, "remark", batch, lines);
        String[] images = batch ? req.opt("images", "").split("\\|", -1) : new String[]{req.opt("images", "")};
        if (images.length != lines) {
            throw new Fail("参数错误");
        }
        int companyId = Store.n(entry, "company_id");
        List<JsonObject> records = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            JsonObject housing = store.find("housings", number(housings[i]));
            if (housing == null || Store.n(housing, "company_id") != companyId
                    || !Store.ids(entry, "housing_ids").contains(Store.n(housing, "id"))) {
                throw new Fail("请选择项目名称");
            }
            JsonObject cate = store.find("shouzhicates", number(cates[i]));
            if (cate == null || Store.n(cate, "company_id") != companyId || Store.n(cate, "type") != type) {
                throw new Fail(type == 1 ? "请选择收入分类" : "请选择支出分类");
            }
            int accountId = number(accounts[i]);
            if (type == 1) {
                JsonObject account = store.find("shouzhiaccounts", accountId);
                if (account == null || Store.n(account, "company_id") != companyId) {
                    throw new Fail("请选择收入账户");
                }
            } else {
                accountId = 0;
            }
            double money;
            try {
                money = Double.parseDouble(moneys[i].trim());
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (!(money > 0)) {
                throw new Fail("金额错误");
            }
            List<String> paths = new ArrayList<>();
            for (String path : images[i].split(",")) {
                if (!path.trim().isEmpty()) {
                    paths.add(path.trim());
                }
            }
            if (paths.isEmpty()) {
                throw new Fail("请上传图片");
            }
            JsonObject record = new JsonObject();
            record.addProperty("mid", Store.n(entry, "id"));
            record.addProperty("company_id", companyId);
            record.addProperty("type", type);
            record.addProperty("housing_id", Store.n(housing, "id"));
            record.addProperty("cate_id", Store.n(cate, "id"));
            record.addProperty("account_id", accountId);
            record.addProperty("money", money);
            record.addProperty("bill_start", billStarts[i].trim());
            record.addProperty("bill_end", billEnds[i].trim());
            record.add("imageList", Store.array(paths));
            record.addProperty("remark", remarks[i].trim());
            record.addProperty("status", 1);
            records.add(record);
        }
        for (JsonObject record : records) {
            store.insert("shouzhis", record);
        }
        return Reply.ok("提交成功");
    }

    /**
     * The entry's own records of param type in param company_id, by dates, newest first, paged.
     */
    public Object shouzhiList(Req req) {
        JsonObject entry = req.entry();
        int companyId = company(req);
        int type = type(req);
        List<JsonObject> rows = req.listed("shouzhis", "mid", Store.n(entry, "id"),
                row -> Store.n(row, "company_id") == companyId && Store.n(row, "type") == type);
        return req.page(rows, row -> item(req.store(), row));
    }

    // ---- shared with the approvals ----

    /**
     * A record as the history and approval lists read it; shouzhiaccount is {} for an expense.
     */
    static JsonObject item(Store store, JsonObject row) {
        JsonObject item = Store.pick(row, "id", "type", "housing_id", "cate_id", "account_id", "money", "bill_start",
                "bill_end", "imageList", "remark", "status", "createtime");
        item.add("housing", store.named("housings", Store.n(row, "housing_id")));
        item.add("shouzhicate", store.named("shouzhicates", Store.n(row, "cate_id")));
        JsonObject account = new JsonObject();
        if (Store.n(row, "account_id") != 0) {
            account = store.named("shouzhiaccounts", Store.n(row, "account_id"));
            JsonObject stored = store.find("shouzhiaccounts", Store.n(row, "account_id"));
            account.addProperty("account", stored == null ? "" : Store.s(stored, "account"));
        }
        item.add("shouzhiaccount", account);
        return item;
    }

    /**
     * Param company_id, which must be the entry's (mid) company.
     */
    static int company(Req req) {
        int companyId = req.i("company_id");
        if (companyId != Store.n(req.entry(), "company_id")) {
            throw new Fail("公司信息错误");
        }
        return companyId;
    }

    private static int type(Req req) {
        int type = req.i("type");
        if (type != 1 && type != 2) {
            throw new Fail("收支类型错误");
        }
        return type;
    }

    /**
     * Param key split into its lines (a comma list when batch, else one line); lines < 0 takes
     * its own count, else the count must be lines.
     */
    private static String[] column(Req req, String key, boolean batch, int lines) {
        String value = req.opt(key, "");
        String[] parts = batch ? value.split(",", -1) : new String[]{value};
        if (lines >= 0 && parts.length != lines) {
            throw new Fail("参数错误");
        }
        return parts;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
