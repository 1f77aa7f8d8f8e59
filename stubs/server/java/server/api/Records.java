// Stand-in for the app's backend (registration centre + company API): patrol check-ins.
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

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * POST /api/records/index, addRecord, recordList. A patrol point (patroladdresses) belongs to a
 * project and the jobs in job_ids; it wants `number` check-ins a day, `interval` minutes apart from
 * `starttime`. The static helpers serve the safety points (Safe) too.
 */
@Path("records")
public class Records {

    /**
     * The patrol points of the project (housing_id) for the job, each with today's check-ins.
     */
    public Object index(Req req) {
        onJob(req);
        JsonArray addressList = new JsonArray();
        for (JsonObject address : points(req, "patroladdresses", row -> true)) {
            JsonObject point = point(req.store(), "patrolrecords", address);
            point.add("inspect_item", address.get("inspect_item").deepCopy());
            addressList.add(point);
        }
        JsonObject data = new JsonObject();
        data.addProperty("showimage", showimage(req));
        data.add("addressList", addressList);
        return data;
    }

    /**
     * One check-in at a point: its photo (file "image") and the inspect items marked 1 normal or
     * 2 abnormal (JSON text, "" for a point without items). Answers the point's new counts.
     */
    public Object addRecord(Req req) {
        JsonObject entry = onJob(req);
        JsonObject address = address(req, "patroladdresses", "巡更点不存在", "该巡更点不属于当前职务");
        List<String> images = req.files("image", "请上传巡更照片");
        notDone(req.store(), "patrolrecords", address, "该巡更点今日已完成");
        JsonArray inspect = new JsonArray();
        int status = 1;
        if (req.has("inspect")) {
            try {
                inspect = JsonParser.parseString(req.p("inspect")).getAsJsonArray();
                for (JsonElement item : inspect) {
                    int itemStatus = item.getAsJsonObject().get("status").getAsInt();
                    if (itemStatus != 1 && itemStatus != 2 || Store.s(item.getAsJsonObject(), "inspect").isEmpty()) {
                        throw new IllegalArgumentException();
                    }
                    status = Math.max(status, itemStatus);
                }
            } catch (RuntimeException e) {
                throw new Fail("巡查结果格式错误");
            }
        }
        JsonObject row = checkIn(req, entry, address, images.get(0));
        row.add("inspect", inspect);
        row.addProperty("status", status);
        req.store().insert("patrolrecords", row);

        JsonObject point = point(req.store(), "patrolrecords", address);
        return Reply.ok("打卡成功", Store.pick(point, "cplnumber", "nexttime", "recordList"));
    }

    /**
     * My check-ins (mid) in the company, newest first, paged, within start_date..end_date.
     */
    public Object recordList(Req req) {
        JsonObject entry = req.entry();
        List<JsonObject> rows = req.listed("patrolrecords", "entry_id", Store.n(entry, "id"),
                row -> req.eq(row, "company_id", "company_id"));
        return req.page(rows, row -> {
            JsonObject item = Store.pick(row, "id", "housing_id", "address_id");
            JsonArray imageList = new JsonArray();
            imageList.add(Store.s(row, "image"));
            item.add("imageList", imageList);
            item.addProperty("status", Store.n(row, "status"));
            item.addProperty("createtime", Store.n(row, "createtime"));
            item.add("housing", req.store().named("housings", Store.n(row, "housing_id")));
            item.add("address", req.store().named("patroladdresses", Store.n(row, "address_id")));
            return item;
        });
    }

    // ---- shared with Safe ----

    /**
     * The entry (mid), which must hold job_id.
     */
    static JsonObject onJob(Req req) {
        JsonObject entry = req.entry();
        if (!Store.ids(entry, "job_id").contains(req.i("job_id"))) {
            throw new Fail("请先选择职务");
        }
        return entry;
    }

    /**
     * Whether the point lies in the sent company and project and serves the sent job.
     */
    static boolean ofJob(Req req, JsonObject address) {
        return Store.n(address, "company_id") == req.i("company_id")
                && Store.n(address, "housing_id") == req.i("housing_id")
                && Store.ids(address, "job_ids").contains(req.i("job_id"));
    }

    /**
     * The point address_id of the table (else missing), which must serve the sent company, project
     * and job (else foreign).
     */
    static JsonObject address(Req req, String table, String missing, String foreign) {
        JsonObject address = req.store().need(table, req.i("address_id"), missing);
        if (!ofJob(req, address)) {
            throw new Fail(foreign);
        }
        return address;
    }

    /**
     * Fails with done when the point has today all the records (of the table) it wants.
     */
    static void notDone(Store store, String table, JsonObject address, String done) {
        if (today(store, table, address).size() >= Store.n(address, "number")) {
            throw new Fail(done);
        }
    }

    /**
     * A new record at the point: the entry, the sent company, project and job, and the photo.
     */
    static JsonObject checkIn(Req req, JsonObject entry, JsonObject address, String image) {
        JsonObject row = new JsonObject();
        row.addProperty("entry_id", Store.n(entry, "id"));
        row.addProperty("company_id", req.i("company_id"));
        row.addProperty("housing_id", req.i("housing_id"));
        row.addProperty("job_id", req.i("job_id"));
        row.addProperty("address_id", Store.n(address, "id"));
        row.addProperty("image", image);
        return row;
    }

    /**
     * The points of a table for the sent company, project and job that also pass `also`, by id.
     */
    static List<JsonObject> points(Req req, String table, Predicate<JsonObject> also) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject address : req.store().table(table)) {
            if (ofJob(req, address) && also.test(address)) {
                rows.add(address);
            }
        }
        rows.sort(Store.asc("id"));
        return rows;
    }

    /**
     * 1 shows the photos of today's records, else only their times (the company's setting).
     */
    static int showimage(Req req) {
        for (JsonObject setting : req.store().where("patrolsettings", "company_id", req.i("company_id"))) {
            return Store.n(setting, "showimage");
        }
        return 2;
    }

    /**
     * The records of a point made today, oldest first.
     */
    static List<JsonObject> today(Store store, String table, JsonObject address) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(table, "address_id", Store.n(address, "id"))) {
            if (Store.dateOf(row, "createtime").equals(Store.today())) {
                rows.add(row);
            }
        }
        rows.sort(Store.asc("createtime"));
        return rows;
    }

    /**
     * A point as the app reads it: {id, name, image, number, cplnumber, nexttime, recordList}.
     * nexttime is starttime before the first record of the day, then the last record's time plus
     * the interval ("HH:mm"), and "今日已完成" once the day's number is reached.
     */
    static JsonObject point(Store store, String table, JsonObject address) {
        List<JsonObject> today = today(store, table, address);
        int number = Store.n(address, "number");
        String nexttime;
        if (today.size() >= number) {
            nexttime = "今日已完成";
        } else if (today.isEmpty()) {
            nexttime = Store.s(address, "starttime");
        } else {
            long last = today.get(today.size() - 1).get("createtime").getAsLong();
            nexttime = Instant.ofEpochSecond(last + 60L * Store.n(address, "interval")).atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("HH:mm"));
        }
        JsonArray recordList = new JsonArray();
        for (JsonObject row : today) {
            JsonObject record = Store.pick(row, "id", "image");
            record.addProperty("recordtime", Store.n(row, "createtime"));
            record.addProperty("status", Store.n(row, "status"));
            recordList.add(record);
        }
        JsonObject point = Store.pick(address, "id", "name", "image", "number");
        point.addProperty("cplnumber", today.size());
        point.addProperty("nexttime", nexttime);
        point.add("recordList", recordList);
        return point;
    }
}
