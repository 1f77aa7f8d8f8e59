// Stand-in for the app's backend (registration centre + company API): employment (用工).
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
import java.util.Comparator;
import java.util.List;

/**
 * POST /api/employments/personInfo, personList, calendar, employmentAdd, employmentList,
 * employmentList2, employmentDel, employmentConfirm, employmentComment, restAdd, restList, restDel.
 * A manager (entry employment_type 1) assigns work to the workers (type 2) of the company; a
 * worker confirms it and asks for rest days. Status 1 已申请, 2 已确认, 3 已评价.
 */
@Path("employments")
public class Employments {

    /**
     * employment_type of the entry (mid): 0 none, 1 manager, 2 worker.
     */
    public Object personInfo(Req req) {
        JsonObject data = new JsonObject();
        data.addProperty("employment_type", Store.n(req.entry(), "employment_type"));
        return data;
    }

    /**
     * The workers of the manager's company with their hour and day wages, by id.
     */
    public Object personList(Req req) {
        JsonObject entry = manager(req);
        Store store = req.store();
        int companyId = req.i("company_id");
        if (companyId != Store.n(entry, "company_id")) {
            throw new Fail("公司信息错误");
        }
        List<JsonObject> workers = new ArrayList<>();
        for (JsonObject worker : store.where("entries", "company_id", companyId)) {
            if (Store.n(worker, "employment_type") == 2) {
                workers.add(worker);
            }
        }
        workers.sort(Store.asc("id"));
        return req.page(workers, worker -> {
            JsonObject row = store.person(Store.n(worker, "id"));
            List<JsonObject> wages = store.where("employment_wages", "person_id", Store.n(worker, "id"));
            JsonObject wage = wages.isEmpty() ? new JsonObject() : wages.get(0);
            row.addProperty("employment_hour", wage.has("employment_hour") ? wage.get("employment_hour").getAsDouble() : 0.0);
            row.addProperty("employment_day", wage.has("employment_day") ? wage.get("employment_day").getAsDouble() : 0.0);
            return row;
        });
    }

    /**
     * This month and the next of the person: each list starts with blank cells up to the weekday
     * of the 1st (the screen's week starts on Sunday), then a cell a day with its rest mark, its
     * work and whether it can be picked (from today on, not a rest day).
     */
    public Object calendar(Req req) {
        JsonObject entry = req.entry();
        JsonObject person = colleague(req, entry, req.i("person_id"));
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        LocalDate second = first.plusMonths(1);
        JsonObject list = new JsonObject();
        list.addProperty("month", first.getYear() + "年" + first.getMonthValue() + "月");
        list.addProperty("month2", second.getYear() + "年" + second.getMonthValue() + "月");
        list.add("monthList", month(req.store(), Store.n(person, "id"), first, today));
        list.add("monthList2", month(req.store(), Store.n(person, "id"), second, today));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonArray month(Store store, int personId, LocalDate first, LocalDate today) {
        JsonArray days = new JsonArray();
        int blanks = first.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < blanks; i++) {
            days.add(day("", "", 0, 0, new JsonArray()));
        }
        for (LocalDate date = first; date.getMonth() == first.getMonth(); date = date.plusDays(1)) {
            boolean rest = isRest(store, personId, date.toString());
            JsonArray work = new JsonArray();
            for (JsonObject employment : work(store, personId, date.toString())) {
                work.add(Store.pick(employment, "starttime", "timetype", "timelong"));
            }
            int check = !date.isBefore(today) && !rest ? 1 : 0;
            days.add(day(date.toString(), String.valueOf(date.getDayOfMonth()), check, rest ? 1 : 0, work));
        }
        return days;
    }

    private static JsonObject day(String date, String day, int check, int rest, JsonArray work) {
        JsonObject cell = new JsonObject();
        cell.addProperty("date", date);
        cell.addProperty("day", day);
        cell.addProperty("is_check", check);
        cell.addProperty("is_rest", rest);
        cell.add("employmentList", work);
        return cell;
    }

    /**
     * Assigns work to a worker of the manager's company (status 1, waiting for the worker).
     */
    public Object employmentAdd(Req req) {
        JsonObject entry = manager(req);
        Store store = req.store();
        if (req.i("company_id") != Store.n(entry, "company_id")) {
            throw new Fail("公司信息错误");
        }
        JsonObject housing = store.need("housings", req.i("housing_id"), "项目不存在");
        JsonObject worker = colleague(req, entry, req.i("to_person_id"));
        if (Store.n(worker, "employment_type") != 2) {
            throw new Fail("该人员不是用工人员");
        }
        LocalDate date = date(req.p("date", "用工日期"));
        if (date.isBefore(LocalDate.now())) {
            throw new Fail("用工日期不能早于今天");
        }
        if (isRest(store, Store.n(worker, "id"), date.toString())) {
            throw new Fail("该人员当天休息");
        }
        String starttime = req.p("starttime", "开始时间");
        if (!starttime.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
            throw new Fail("开始时间错误");
        }
        int timetype = timetype(req);
        int timelong = req.i("timelong");
        if (timetype == 1 && timelong <= 0) {
            throw new Fail("请输入时长");
        }
        JsonObject record = new JsonObject();
        record.addProperty("company_id", Store.n(entry, "company_id"));
        record.addProperty("housing_id", Store.n(housing, "id"));
        record.addProperty("from_person_id", Store.n(entry, "id"));
        record.addProperty("to_person_id", Store.n(worker, "id"));
        record.addProperty("date", date.toString());
        record.addProperty("starttime", starttime);
        record.addProperty("timetype", timetype);
        record.addProperty("timelong", timetype == 1 ? timelong : 0);
        record.addProperty("timetype2", 0);
        record.addProperty("timelong2", 0);
        record.addProperty("content", req.p("content", "工作内容"));
        record.addProperty("status", 1);
        store.insert("employments", record);
        return Reply.ok("提交成功");
    }

    /**
     * The work assigned to one worker of the manager's company, newest first.
     */
    public Object employmentList(Req req) {
        JsonObject entry = req.entry();
        colleague(req, entry, req.i("to_person_id"));
        return list(req, req.i("to_person_id"));
    }

    /**
     * The work assigned to the worker (mid) itself, newest first.
     */
    public Object employmentList2(Req req) {
        JsonObject entry = req.entry();
        if (req.i("to_person_id") != Store.n(entry, "id")) {
            throw new Fail("只能查看自己的用工");
        }
        return list(req, Store.n(entry, "id"));
    }

    private static Object list(Req req, int personId) {
        Store store = req.store();
        List<JsonObject> rows = store.where("employments", "to_person_id", personId);
        rows.sort(Store.desc("createtime"));
        return req.page(rows, record -> {
            JsonObject row = Store.pick(record, "id", "date", "starttime", "timetype", "timetype2", "timelong",
                    "timelong2", "content", "status", "createtime");
            row.add("toperson", store.person(Store.n(record, "to_person_id")));
            return row;
        });
    }

    /**
     * Deletes work of the manager's company that the worker has not confirmed yet.
     */
    public Object employmentDel(Req req) {
        JsonObject record = ofCompany(req, req.entry());
        if (Store.n(record, "status") != 1) {
            throw new Fail("已确认的用工不能删除");
        }
        req.store().table("employments").remove(record);
        return Reply.ok("删除成功");
    }

    /**
     * The worker (mid) accepts work assigned to it.
     */
    public Object employmentConfirm(Req req) {
        JsonObject entry = req.entry();
        JsonObject record = req.store().need("employments", req.i("employment_id"), "用工记录不存在");
        if (Store.n(record, "to_person_id") != Store.n(entry, "id")) {
            throw new Fail("用工记录不存在");
        }
        if (Store.n(record, "status") != 1) {
            throw new Fail("该用工已确认");
        }
        record.addProperty("status", 2);
        return Reply.ok("确认成功");
    }

    /**
     * The manager rates confirmed work: time, quantity and quality 1 (met) or 2 (not met); when one
     * is not met, the duration sent is kept as the real duration (timetype2/timelong2).
     */
    public Object employmentComment(Req req) {
        JsonObject record = ofCompany(req, req.entry());
        int status = Store.n(record, "status");
        if (status == 1) {
            throw new Fail("对方尚未确认");
        }
        if (status == 3) {
            throw new Fail("该用工已评价");
        }
        int isTime = yesNo(req, "is_time");
        int isQuantity = yesNo(req, "is_quantity");
        int isQuality = yesNo(req, "is_quality");
        int timetype = timetype(req);
        int timelong = req.i("timelong");
        boolean adjusted = isTime == 2 || isQuantity == 2 || isQuality == 2;
        if (adjusted && timetype == 1 && timelong <= 0) {
            throw new Fail("请输入时长");
        }
        record.addProperty("is_time", isTime);
        record.addProperty("is_quantity", isQuantity);
        record.addProperty("is_quality", isQuality);
        record.addProperty("timetype2", adjusted ? timetype : 0);
        record.addProperty("timelong2", adjusted && timetype == 1 ? timelong : 0);
        record.addProperty("remark", req.opt("remark", ""));
        record.addProperty("status", 3);
        return Reply.ok("评价成功");
    }

    /**
     * A worker asks for a rest day: from today on, once a day, not on a day with work.
     */
    public Object restAdd(Req req) {
        JsonObject entry = req.entry();
        if (Store.n(entry, "employment_type") != 2) {
            throw new Fail("仅用工人员可申请休息");
        }
        if (req.i("company_id") != Store.n(entry, "company_id")) {
            throw new Fail("公司信息错误");
        }
        LocalDate date = date(req.p("date", "休息日期"));
        if (date.isBefore(LocalDate.now())) {
            throw new Fail("休息日期不能早于今天");
        }
        int personId = Store.n(entry, "id");
        if (isRest(req.store(), personId, date.toString())) {
            throw new Fail("该日期已申请休息");
        }
        if (!work(req.store(), personId, date.toString()).isEmpty()) {
            throw new Fail("该日期不能申请休息");
        }
        JsonObject rest = new JsonObject();
        rest.addProperty("person_id", personId);
        rest.addProperty("company_id", Store.n(entry, "company_id"));
        rest.addProperty("date", date.toString());
        rest.addProperty("remark", req.opt("remark", ""));
        req.store().insert("employment_rests", rest);
        return Reply.ok("提交成功");
    }

    /**
     * The rest days of the worker (mid), newest first.
     */
    public Object restList(Req req) {
        List<JsonObject> rows = req.store().where("employment_rests", "person_id", Store.n(req.entry(), "id"));
        rows.sort(Store.desc("createtime"));
        return req.page(rows, rest -> Store.pick(rest, "id", "date", "remark", "createtime"));
    }

    public Object restDel(Req req) {
        JsonObject entry = req.entry();
        JsonObject rest = req.store().need("employment_rests", req.i("rest_id"), "记录不存在");
        if (Store.n(rest, "person_id") != Store.n(entry, "id")) {
            throw new Fail("记录不存在");
        }
        req.store().table("employment_rests").remove(rest);
        return Reply.ok("删除成功");
    }

    // ---- helpers ----

    private static JsonObject manager(Req req) {
        JsonObject entry = req.entry();
        if (Store.n(entry, "employment_type") != 1) {
            throw new Fail("无用工管理权限");
        }
        return entry;
    }

    /**
     * The entry personId of the same company as entry, else "人员不存在".
     */
    private static JsonObject colleague(Req req, JsonObject entry, int personId) {
        JsonObject person = req.store().find("entries", personId);
        if (person == null || Store.n(person, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("人员不存在");
        }
        return person;
    }

    /**
     * The employment (param employment_id) of the entry's company.
     */
    private static JsonObject ofCompany(Req req, JsonObject entry) {
        JsonObject record = req.store().need("employments", req.i("employment_id"), "用工记录不存在");
        if (Store.n(record, "company_id") != Store.n(entry, "company_id")) {
            throw new Fail("用工记录不存在");
        }
        return record;
    }

    private static boolean isRest(Store store, int personId, String date) {
        for (JsonObject rest : store.where("employment_rests", "person_id", personId)) {
            if (Store.s(rest, "date").equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The person's work on the date, by start time.
     */
    private static List<JsonObject> work(Store store, int personId, String date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employment : store.where("employments", "to_person_id", personId)) {
            if (Store.s(employment, "date").equals(date)) {
                rows.add(employment);
            }
        }
        rows.sort(Comparator.comparing(row -> Store.s(row, "starttime")));
        return rows;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    private static int timetype(Req req) {
        int timetype = req.i("timetype");
        if (timetype < 1 || timetype > 3) {
            throw new Fail("用工时长类型错误");
        }
        return timetype;
    }

    private static int yesNo(Req req, String key) {
        int value = req.i(key);
        if (value != 1 && value != 2) {
            throw new Fail("参数错误: " + key);
        }
        return value;
    }
}
