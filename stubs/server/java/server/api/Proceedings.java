// Stand-in for the app's backend (registration centre + company API): lawsuits over arrears (诉讼) and their steps.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /api/proceedings/housingList, ownershipList, propertyCateList, proceedingList, proceedingAdd,
 * the step submits proceedingFee, proceedingNotice, proceedingNumber, proceedingCourt,
 * proceedingDocument, proceedingExecute, proceedingPreserve and their lookups proceedingDayList,
 * proceedingGuaranteeList, proceedingAccountList. A lawsuit is a proceedings row of the entry's
 * company; each step is stored on it.
 */
@Path("proceedings")
public class Proceedings {

    /**
     * The projects of company company_id that the entry (mid) is given, by id.
     */
    public Object housingList(Req req) {
        return Reply.list(Noticerecords.housings(req), "id", "name");
    }

    /**
     * The ownership types (个人, 单位, ...) a house can have.
     */
    public Object ownershipList(Req req) {
        req.entry();
        return Reply.list(req.store().table("ownership_types"), "id", "name");
    }

    /**
     * The fee categories (property_cates) of the projects the entry works in, one per name.
     */
    public Object propertyCateList(Req req) {
        JsonObject entry = req.entry();
        List<Integer> housings = Store.ids(entry, "housing_ids");
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject cate : req.store().table("property_cates")) {
            if (housings.contains(Store.n(cate, "housing_id"))) {
                byName.putIfAbsent(Store.s(cate, "name"), Store.pick(cate, "id", "name"));
            }
        }
        return Reply.list(byName.values());
    }

    public Object proceedingDayList(Req req) {
        return companyList(req, "proceeding_days", "id", "name");
    }

    public Object proceedingGuaranteeList(Req req) {
        return companyList(req, "proceeding_guarantees", "id", "name");
    }

    public Object proceedingAccountList(Req req) {
        return companyList(req, "proceeding_accounts", "id", "name", "number");
    }

    /**
     * The lawsuits of the entry's company in the projects it works in, newest first, paged.
     */
    public Object proceedingList(Req req) {
        JsonObject entry = req.entry();
        List<Integer> housings = Store.ids(entry, "housing_ids");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store().where("proceedings", "company_id", Store.n(entry, "company_id"))) {
            if (housings.contains(Store.n(row, "housing_id"))) {
                rows.add(row);
            }
        }
        rows.sort(Store.desc("createtime"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "name", "mobile", "house_number");
            item.addProperty("allmoney", row.get("allmoney").getAsDouble());
            item.add("housing", req.store().named("housings", Store.n(row, "housing_id")));
            return item;
        });
    }

    /**
     * Opens a lawsuit for a house of one of the entry's projects: owner, area, price, ownership,
     * arrears period, money, penalty and the other charges (other_item), whose sum is other;
     * allmoney must be money + penalty + other.
     */
    public Object proceedingAdd(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        int housingId = Noticerecords.housingOf(req, "housing_id");
        JsonObject ownership = req.store().find("ownership_types", req.optInt("ownership_id", 0));
        if (ownership == null) {
            throw new Fail("请选择产权类型");
        }
        JsonObject row = new JsonObject();
        row.addProperty("company_id", companyId);
        row.addProperty("housing_id", housingId);
        row.addProperty("ownership_id", Store.n(ownership, "id"));
        row.addProperty("ownership", Store.s(ownership, "name"));
        row.addProperty("name", req.p("name", "姓名"));
        row.addProperty("mobile", req.p("mobile", "联系方式1"));
        row.addProperty("mobile2", req.opt("mobile2", ""));
        row.addProperty("idcard", req.p("idcard", "身份证号"));
        row.addProperty("house_number", req.p("house_number", "房号"));
        row.addProperty("house_area", positive(req, "house_area", "房屋面积"));
        row.addProperty("property_price", positive(req, "property_price", "收费标准"));
        String start = req.p("starttime", "开始时间");
        String end = req.p("endtime", "截止时间");
        if (start.compareTo(end) > 0) {
            throw new Fail("开始时间不能晚于截止时间");
        }
        row.addProperty("starttime", start);
        row.addProperty("endtime", end);
        JsonArray items = otherItems(req.opt("other_item", ""));
        BigDecimal other = BigDecimal.ZERO;
        for (JsonElement item : items) {
            other = other.add(item.getAsJsonObject().get("money").getAsBigDecimal());
        }
        BigDecimal money = BigDecimal.valueOf(notNegative(req, "money", "欠费金额"));
        BigDecimal penalty = BigDecimal.valueOf(notNegative(req, "penalty", "违约金"));
        BigDecimal all = money.add(penalty).add(other);
        if (other.subtract(BigDecimal.valueOf(req.d("other"))).abs().doubleValue() >= 0.01
                || all.subtract(BigDecimal.valueOf(req.d("allmoney"))).abs().doubleValue() >= 0.01) {
            throw new Fail("合计金额不符");
        }
        row.add("other_item", items);
        row.addProperty("money", money.doubleValue());
        row.addProperty("penalty", penalty.doubleValue());
        row.addProperty("other", req.d("other"));
        row.addProperty("allmoney", req.d("allmoney"));
        row.addProperty("mid", Store.n(entry, "id"));
        req.store().insert("proceedings", row);
        return Reply.ok("提交成功");
    }

    /**
     * Adds a litigation fee payment (name, money, billnumber, feedate, optional photos image[]).
     */
    public Object proceedingFee(Req req) {
        return payment(req, "fees");
    }

    /**
     * Adds an announcement fee payment, as proceedingFee.
     */
    public Object proceedingNotice(Req req) {
        return payment(req, "notices");
    }

    /**
     * Records the case number and the judge's contacts (number).
     */
    public Object proceedingNumber(Req req) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        step.addProperty("numbername", req.p("numbername", "案号"));
        step.addProperty("name", req.p("name", "法官姓名"));
        step.addProperty("mobile", req.p("mobile", "联系方式1"));
        step.addProperty("mobile2", req.opt("mobile2", ""));
        step.addProperty("house", req.p("house", "办公室"));
        step.addProperty("acceptdate", req.p("acceptdate", "受理时间"));
        lawsuit.add("number", step);
        return Reply.ok("提交成功");
    }

    /**
     * Records the hearing (court).
     */
    public Object proceedingCourt(Req req) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        step.addProperty("courtdate", req.p("courtdate", "开庭日期"));
        step.addProperty("courttime", req.p("courttime", "开庭时间"));
        step.addProperty("address", req.p("address", "开庭地点"));
        lawsuit.add("court", step);
        return Reply.ok("提交成功");
    }

    /**
     * Records the judgment (document): the judged amounts, its date, the effective days (one of
     * proceedingDayList) and optional photos.
     */
    public Object proceedingDocument(Req req) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        step.addProperty("allmoney", positive(req, "allmoney", "判决金额"));
        step.addProperty("property", notNegative(req, "property", "物业费"));
        step.addProperty("penalty", notNegative(req, "penalty", "违约金"));
        step.addProperty("other", notNegative(req, "other", "其他费用"));
        step.addProperty("proceeding", notNegative(req, "proceeding", "诉讼费"));
        step.addProperty("notice", notNegative(req, "notice", "公告费"));
        step.addProperty("judgmentdate", req.p("judgmentdate", "判决日期"));
        String day = req.p("effectday", "生效天数");
        if (!names(req, "proceeding_days").contains(day)) {
            throw new Fail("请选择生效天数");
        }
        step.addProperty("effectday", day);
        step.add("images", Store.array(req.files("image[]")));
        lawsuit.add("document", step);
        return Reply.ok("提交成功");
    }

    /**
     * Records the enforcement application (execute).
     */
    public Object proceedingExecute(Req req) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        step.addProperty("applydate", req.p("applydate", "申请执行时间"));
        step.addProperty("fee", positive(req, "fee", "执行申请费"));
        step.addProperty("name", req.p("name", "缴费人"));
        step.addProperty("numbername", req.p("numbername", "执行案号名称"));
        step.addProperty("judgename", req.p("judgename", "执行法官姓名"));
        step.addProperty("todate", req.p("todate", "执行到账时间"));
        lawsuit.add("execute", step);
        return Reply.ok("提交成功");
    }

    /**
     * Adds a preservation payment: type is a guarantee's name, account an account's
     * "name(number)", as the app shows them.
     */
    public Object proceedingPreserve(Req req) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        String type = req.p("type", "担保方式");
        if (!names(req, "proceeding_guarantees").contains(type)) {
            throw new Fail("请选择担保方式");
        }
        String account = req.p("account", "担保账户");
        boolean known = false;
        for (JsonObject row : companyRows(req, "proceeding_accounts")) {
            known |= account.equals(Store.s(row, "name") + "(" + Store.s(row, "number") + ")");
        }
        if (!known) {
            throw new Fail("请选择担保账户");
        }
        step.addProperty("type", type);
        step.addProperty("account", account);
        step.addProperty("money", positive(req, "money", "保全金额"));
        step.addProperty("name", req.p("name", "缴费人"));
        step.addProperty("billnumber", req.p("billnumber", "票据号"));
        step.addProperty("feedate", req.p("feedate", "缴费日期"));
        append(lawsuit, "preserves", step);
        return Reply.ok("提交成功");
    }

    // ---- helpers ----

    private static Object payment(Req req, String field) {
        JsonObject lawsuit = lawsuit(req);
        JsonObject step = step(req);
        step.addProperty("name", req.p("name", "缴费人"));
        step.addProperty("money", positive(req, "money", "缴费金额"));
        step.addProperty("billnumber", req.opt("billnumber", ""));
        step.addProperty("feedate", req.p("feedate", "缴费日期"));
        step.add("images", Store.array(req.files("image[]")));
        append(lawsuit, field, step);
        return Reply.ok("提交成功");
    }

    /**
     * The lawsuit proceeding_id of the entry's company, else "诉讼不存在".
     */
    private static JsonObject lawsuit(Req req) {
        JsonObject entry = req.entry();
        JsonObject lawsuit = req.store().find("proceedings", req.optInt("proceeding_id", 0));
        if (lawsuit == null || Store.n(lawsuit, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("诉讼不存在");
        }
        return lawsuit;
    }

    /**
     * A new step record: who entered it and when.
     */
    private static JsonObject step(Req req) {
        JsonObject step = new JsonObject();
        step.addProperty("mid", Store.n(req.entry(), "id"));
        step.addProperty("createtime", Store.now());
        return step;
    }

    private static void append(JsonObject lawsuit, String field, JsonObject step) {
        if (!lawsuit.has(field)) {
            lawsuit.add(field, new JsonArray());
        }
        lawsuit.getAsJsonArray(field).add(step);
    }

    /**
     * The table's rows of the entry's company, by id.
     */
    private static List<JsonObject> companyRows(Req req, String table) {
        List<JsonObject> rows = req.store().where(table, "company_id", Store.n(req.entry(), "company_id"));
        rows.sort(Store.asc("id"));
        return rows;
    }

    private static JsonObject companyList(Req req, String table, String... fields) {
        return Reply.list(companyRows(req, table), fields);
    }

    private static List<String> names(Req req, String table) {
        List<String> names = new ArrayList<>();
        for (JsonObject row : companyRows(req, table)) {
            names.add(Store.s(row, "name"));
        }
        return names;
    }

    /**
     * other_item: "" (none) or a JSON array of {starttime, endtime, cate, money}.
     */
    private static JsonArray otherItems(String text) {
        if (text.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonArray items = JsonParser.parseString(text).getAsJsonArray();
            for (JsonElement item : items) {
                JsonObject other = item.getAsJsonObject();
                if (Store.s(other, "cate").isEmpty() || Store.s(other, "starttime").isEmpty()
                        || Store.s(other, "endtime").isEmpty()) {
                    throw new Fail("其他费用不完整");
                }
                other.get("money").getAsBigDecimal();
            }
            return items;
        } catch (RuntimeException e) {
            if (e instanceof Fail) {
                throw e;
            }
            throw new Fail("其他费用格式错误");
        }
    }

    private static double positive(Req req, String key, String label) {
        req.p(key, label);
        double value = req.d(key);
        if (value <= 0) {
            throw new Fail(label + "错误");
        }
        return value;
    }

    private static double notNegative(Req req, String key, String label) {
        req.p(key, label);
        double value = req.d(key);
        if (value < 0) {
            throw new Fail(label + "错误");
        }
        return value;
    }
}
