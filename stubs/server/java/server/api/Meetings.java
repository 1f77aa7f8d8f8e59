// Stand-in for the app's backend (registration centre + company API): company meetings and check-ins.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.WriterException;
import server.Fail;
import server.Path;
import server.QrCode;
import server.Reply;
import server.Req;
import server.Store;
import server.Unsigned;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * POST /api/meetings/meetingList, meetingAdd, meetingQrcode, meetingContent, meetingDetail,
 * signList, meetingInfo, meetingSign, meetingSignature.
 * Table meetings: {id, mid (organiser's entry), company_id, housing_id, subject, address, compere,
 * meeting_date, meeting_time, status (1 open, 2 finished with minutes), qrcode, contentList,
 * imageList, createtime}. Table meeting_signs: {id, meeting_id, mid, status (1 checked in, 2 signed
 * by hand), signature, createtime}.
 */
@Path("meetings")
public class Meetings {

    /**
     * The company's meetings, newest first, each with the number of people checked in.
     */
    public Object meetingList(Req req) {
        req.entry();
        List<JsonObject> rows = req.store().where("meetings", "company_id", req.i("company_id"));
        rows.sort(Store.desc("createtime"));
        return req.page(rows, meeting -> {
            JsonObject item = brief(req.store(), meeting);
            item.addProperty("number", signs(req.store(), meeting).size());
            return item;
        });
    }

    public Object meetingAdd(Req req) {
        JsonObject entry = req.entry();
        int companyId = req.i("company_id");
        int housingId = req.i("housing_id");
        JsonObject housing = req.store().find("housings", housingId);
        if (companyId != Store.n(entry, "company_id") || housing == null || Store.n(housing, "company_id") != companyId) {
            throw new Fail("请选择小区");
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("mid", Store.n(entry, "id"));
        meeting.addProperty("company_id", companyId);
        meeting.addProperty("housing_id", housingId);
        meeting.addProperty("subject", req.p("subject", "会议主题"));
        meeting.addProperty("address", req.p("address", "会议地点"));
        meeting.addProperty("compere", req.p("compere", "会议主持人"));
        meeting.addProperty("meeting_date", req.p("meeting_date", "会议日期"));
        meeting.addProperty("meeting_time", req.p("meeting_time", "会议时间"));
        meeting.addProperty("status", 1);
        meeting.addProperty("qrcode", "");
        meeting.add("contentList", new JsonArray());
        meeting.add("imageList", new JsonArray());
        req.store().insert("meetings", meeting);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.n(meeting, "id"));
        return Reply.ok("会议已创建", data);
    }

    /**
     * The meeting's check-in QR image path. The code holds base64(base64(base64("meeting:id"))),
     * which MeetingPersonActivity decodes. Made once, kept as an upload.
     */
    public Object meetingQrcode(Req req) throws IOException, WriterException {
        req.entry();
        JsonObject meeting = meeting(req);
        byte[] text = ("meeting:" + Store.n(meeting, "id")).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < 3; i++) {
            text = Base64.getEncoder().encode(text);
        }
        return QrCode.kept(req.server(), meeting, new String(text, StandardCharsets.UTF_8));
    }

    /**
     * The minutes: "|"-joined lines and at least one photo; the meeting is finished by them.
     */
    public Object meetingContent(Req req) {
        req.entry();
        JsonObject meeting = meeting(req);
        if (Store.n(meeting, "status") != 1) {
            throw new Fail("会议已结束");
        }
        String content = req.p("content", "会议内容");
        List<String> images = req.files("image[]", "请上传会议照片");
        meeting.add("contentList", Store.array(Arrays.asList(content.split("\\|"))));
        meeting.add("imageList", Store.array(images));
        meeting.addProperty("status", 2);
        return Reply.ok("提交成功");
    }

    public Object meetingDetail(Req req) {
        req.entry();
        Store store = req.store();
        JsonObject meeting = meeting(req);
        JsonObject data = brief(store, meeting);
        data.remove("id");
        data.addProperty("compere", Store.s(meeting, "compere"));
        JsonObject organiser = store.person(Store.n(meeting, "mid"));
        data.add("person", Store.pick(organiser, "name", "mobile"));
        JsonArray signList = new JsonArray();
        for (JsonObject sign : signs(store, meeting)) {
            JsonObject item = Store.pick(sign, "id", "signature", "status", "createtime");
            item.add("person", Store.pick(store.person(Store.n(sign, "mid")), "id", "name"));
            signList.add(item);
        }
        data.add("signList", signList);
        data.add("contentList", meeting.get("contentList").deepCopy());
        data.add("imageList", meeting.get("imageList").deepCopy());
        return data;
    }

    /**
     * The meetings the entry checked in to, newest check-in first.
     */
    public Object signList(Req req) {
        JsonObject entry = req.entry();
        Store store = req.store();
        List<JsonObject> rows = store.where("meeting_signs", "mid", Store.n(entry, "id"));
        rows.sort(Store.desc("createtime"));
        return req.page(rows, sign -> {
            JsonObject item = Store.pick(sign, "id", "status");
            item.add("meeting", brief(store, store.find("meetings", Store.n(sign, "meeting_id"))));
            return item;
        });
    }

    public Object meetingInfo(Req req) {
        JsonObject entry = req.entry();
        JsonObject meeting = meeting(req);
        JsonObject data = brief(req.store(), meeting);
        data.remove("id");
        data.remove("status");
        data.addProperty("sign_count", mine(req.store(), meeting, entry).size());
        return data;
    }

    public Object meetingSign(Req req) {
        JsonObject entry = req.entry();
        JsonObject meeting = meeting(req);
        if (Store.n(meeting, "status") != 1) {
            throw new Fail("会议已结束");
        }
        if (!mine(req.store(), meeting, entry).isEmpty()) {
            throw new Fail("已签到");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("meeting_id", Store.n(meeting, "id"));
        sign.addProperty("mid", Store.n(entry, "id"));
        sign.addProperty("status", 1);
        sign.addProperty("signature", "");
        req.store().insert("meeting_signs", sign);
        return Reply.ok("签到成功");
    }

    /**
     * The hand signature of one who checked in (base64 PNG, kept as an upload).
     */
    @Unsigned({"signature"})
    public Object meetingSignature(Req req) throws IOException {
        JsonObject entry = req.entry();
        List<JsonObject> mine = mine(req.store(), meeting(req), entry);
        if (mine.isEmpty()) {
            throw new Fail("未签到");
        }
        JsonObject sign = mine.get(0);
        if (Store.n(sign, "status") != 1) {
            throw new Fail("已签名");
        }
        sign.addProperty("signature", Decoration.signature(req, "signature", "请填写签名"));
        sign.addProperty("status", 2);
        return Reply.ok("签名成功");
    }

    // ---- helpers ----

    private static JsonObject meeting(Req req) {
        return req.store().need("meetings", req.i("meeting_id"), "会议不存在");
    }

    /**
     * {id, subject, address, meeting_date, meeting_time, status, company:{id,name},
     * housing:{id,name}} of a meeting.
     */
    private static JsonObject brief(Store store, JsonObject meeting) {
        JsonObject item = Store.pick(meeting, "id", "subject", "address", "meeting_date", "meeting_time", "status");
        item.add("company", Store.pick(store.need("companies", Store.n(meeting, "company_id"), "公司不存在"), "id", "name"));
        item.add("housing", Store.pick(store.need("housings", Store.n(meeting, "housing_id"), "小区不存在"), "id", "name"));
        return item;
    }

    /**
     * The check-ins of a meeting, in order.
     */
    private static List<JsonObject> signs(Store store, JsonObject meeting) {
        List<JsonObject> rows = store.where("meeting_signs", "meeting_id", Store.n(meeting, "id"));
        rows.sort(Store.asc("createtime"));
        return rows;
    }

    private static List<JsonObject> mine(Store store, JsonObject meeting, JsonObject entry) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sign : signs(store, meeting)) {
            if (Store.n(sign, "mid") == Store.n(entry, "id")) {
                rows.add(sign);
            }
        }
        return rows;
    }
}
