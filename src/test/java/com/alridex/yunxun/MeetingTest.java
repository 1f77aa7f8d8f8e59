package com.alridex.yunxun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.MeetingActivity;
import com.alridex.yunxun.activity.home.MeetingContentActivity;
import com.alridex.yunxun.activity.home.MeetingCreateActivity;
import com.alridex.yunxun.activity.home.MeetingDetailActivity;
import com.alridex.yunxun.activity.home.MeetingPersonActivity;
import com.alridex.yunxun.activity.home.MeetingPersonSignActivity;
import com.alridex.yunxun.activity.home.MeetingPersonSignatureActivity;
import com.alridex.yunxun.activity.home.MeetingQrcodeActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.Store;

/** Meetings: the organiser's list, new meeting, QR, minutes and detail; the attendee's check-in. */
public class MeetingTest extends AppTest {

    /**
     * home already settles once it opens the screen; the second settle covers any request the list
     * sends after its first answer arrives, so rows are counted only on the final data.
     */
    private MeetingActivity meetings(TabActivity tab) {
        MeetingActivity meetings = home(tab, "会议", MeetingActivity.class);
        settle();
        return meetings;
    }

    private MeetingPersonActivity invitations(TabActivity tab) {
        MeetingPersonActivity person = home(tab, "参会", MeetingPersonActivity.class);
        settle();
        return person;
    }


    /**
     * Reads the row from the server's store rather than from the screen, so assertions see what
     * was actually saved.
     */
    private JsonObject meeting(int id) {
        return server.store().find("meetings", id);
    }

    /** The check-ins of the meeting by the entry mid. */
    private List<JsonObject> signs(int meetingId, int mid) {
        // Filters the meeting's check-ins down to one entry. For example, signs(4, 101) keeps only
        // entry 101's rows for meeting 4, and an empty result means that entry never checked in.
        List<JsonObject> rows = server.store().where("meeting_signs", "meeting_id", meetingId);
        rows.removeIf(row -> Store.n(row, "mid") != mid);
        return rows;
    }

    /** Taps the camera button and scans the code of the meeting with the camera. */
    private MeetingPersonSignActivity scan(MeetingPersonActivity person, int meetingId) {
        // The camera button opens a sheet; its 扫码签到 item starts the scanner, which answerScan then
        // answers with the code built below.
        click(person.findViewById(R.id.actionCamera));
        clickText(dialog().getWindow().getDecorView(), "扫码签到");
        // The code is the text "meeting:<id>" Base64-encoded three times over, without line
        // breaks, each pass encoding the previous result. The meeting_id extra checked in
        // listsMyMeetingsAndScansACode shows the app recovers the id from it.
        byte[] code = ("meeting:" + meetingId).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < 3; i++) {
            code = Base64.encode(code, Base64.NO_WRAP);
        }
        answerScan(person, new String(code, StandardCharsets.UTF_8));
        MeetingPersonSignActivity sign = next(person, MeetingPersonSignActivity.class);
        settle();
        return sign;
    }

    /** The EditText of minutes line i. */
    private EditText line(MeetingContentActivity content, int i) {
        // row lays the RecyclerView out afresh so the holder for adapter position i exists; i
        // counts from 0 for the first minutes line.
        return row((ViewGroup) content.findViewById(R.id.contentRecyclerView), i).findViewById(R.id.itemContent);
    }

    @Test
    public void listsTheCompanysMeetings() {
        // Four rows are listed, and 安居小区年度总结会 from the store is not among them. The finished
        // meeting's row offers no 二维码 or 会议内容 buttons, while the open meeting's row offers both.
        MeetingActivity meetings = meetings(startApp());
        assertEquals(4, rows(meetings));
        assertFalse(shows(meetings, "安居小区年度总结会"));
        View finished = row(meetings, "第一季度安全工作会议");
        assertTrue(shows(finished, "2人") && shows(finished, "阳光花园") && shows(finished, "2024-03-05 09:30"));
        assertFalse(shows(finished, "二维码") || shows(finished, "会议内容"));
        View open = row(meetings, "物业费催缴工作部署");
        assertTrue(shows(open, "1人") && shows(open, "二维码") && shows(open, "会议内容"));
    }

    @Test
    public void createsAMeeting() {
        MeetingActivity meetings = meetings(startApp());
        click(meetings.findViewById(R.id.button));
        MeetingCreateActivity create = next(meetings, MeetingCreateActivity.class);
        settle();
        assertEquals("云迅物业服务有限公司", text(create, R.id.company));
        assertEquals("阳光花园", text(create, R.id.housing));
        // Picking 翠湖苑 instead of the default project is why the stored housing_id is 2 and not the
        // default project's id.
        click(create.findViewById(R.id.housingParent));
        pick("翠湖苑");
        type(create.findViewById(R.id.subject), "电梯年检安排");
        type(create.findViewById(R.id.address), "翠湖苑物业办公室");
        type(create.findViewById(R.id.compere), "王经理");
        click(create.findViewById(R.id.date));
        // pickDate takes a 1-based month and subtracts 1 for DatePicker, so 6 is stored as
        // "2030-06-18".
        pickDate(2030, 6, 18);
        click(create.findViewById(R.id.time));
        // The time dialog sets hour 9 and minute 45, which the server stores zero-padded as
        // "09:45".
        pickDate(2030, 6, 18, 9, 45);
        click(create.findViewById(R.id.button));
        awaitToast("会议已创建");

        JsonObject stored = server.store().where("meetings", "subject", "电梯年检安排").get(0);
        assertEquals(2, Store.n(stored, "housing_id"));
        assertEquals("翠湖苑物业办公室", Store.s(stored, "address"));
        assertEquals("王经理", Store.s(stored, "compere"));
        assertEquals("2030-06-18", Store.s(stored, "meeting_date"));
        assertEquals("09:45", Store.s(stored, "meeting_time"));
        // 101 is the logged-in account's entry; the check-in tests filter on the same mid.
        assertEquals(101, Store.n(stored, "mid"));
        // Saving starts the QR screen for the new meeting, passing the id that the store assigned.
        Intent qrcode = started(create, MeetingQrcodeActivity.class);
        assertEquals(Store.n(stored, "id"), qrcode.getExtras().getInt("meeting_id"));
        // closed before the code arrives, the screen loads nothing
        closeBeforeAnswers(MeetingQrcodeActivity.class, qrcode);
        assertTrue(create.isFinishing());
        // the list heard MeetingCreateEvent and reloaded
        assertEquals(5, rows(meetings));
        assertTrue(shows(row(meetings, "电梯年检安排"), "翠湖苑"));
    }

    @Test
    public void meetingFormNeedsSubjectAddressAndCompere() {
        // The checks run in a fixed order (subject, then address, then compere), and a subject of
        // spaces alone counts as empty.
        MeetingActivity meetings = meetings(startApp());
        click(meetings.findViewById(R.id.button));
        MeetingCreateActivity create = next(meetings, MeetingCreateActivity.class);
        settle();
        click(create.findViewById(R.id.button));
        awaitToast("请输入会议主题");
        type(create.findViewById(R.id.subject), "  ");
        click(create.findViewById(R.id.button));
        awaitToast("请输入会议主题");
        type(create.findViewById(R.id.subject), "电梯年检安排");
        click(create.findViewById(R.id.button));
        awaitToast("请输入会议地点");
        type(create.findViewById(R.id.address), "翠湖苑物业办公室");
        click(create.findViewById(R.id.button));
        awaitToast("请输入会议主持人");
        // The table still holds its five reset rows, so none of the rejected attempts stored a
        // meeting.
        assertEquals(5, server.store().table("meetings").size());
    }

    /** The organiser saves the check-in QR; an attendee picks that picture from the gallery. */
    @Test
    public void showsDownloadsAndScansTheQrcode() throws Exception {
        TabActivity tab = startApp();
        MeetingActivity meetings = meetings(tab);
        clickInRow(meetings, "物业费催缴工作部署", R.id.itemQrcode);
        MeetingQrcodeActivity qrcode = next(meetings, MeetingQrcodeActivity.class);
        ImageView image = qrcode.findViewById(R.id.image);
        // The layout may already set a drawable; waiting for a different one ensures the
        // downloaded code image is in place.
        Drawable before = image.getDrawable();
        await("qr image", () -> image.getDrawable() != null && image.getDrawable() != before);
        // Once the image has loaded, meeting 2's stored qrcode path lies under /uploads/, which
        // server.uploadFile resolves to a file.
        String path = Store.s(meeting(2), "qrcode");
        assertTrue(path.startsWith("/uploads/"));

        click(qrcode.findViewById(R.id.download));
        awaitToast("保存成功");
        // After the download, DCIM holds exactly one PNG, and its bytes must equal the file the
        // server serves for that path.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertArrayEquals(Files.readAllBytes(server.uploadFile(path).toPath()), Files.readAllBytes(saved[0].toPath()));

        MeetingPersonActivity person = invitations(tab);
        click(person.findViewById(R.id.actionCamera));
        // The camera tap above happened on the test's frozen clock, so without this reset the
        // sheet's next tap would fall within PictureSelector's 600 ms window and be ignored.
        forgetLastPictureSelectorTap();
        clickText(dialog().getWindow().getDecorView(), "从相册选择");
        answerPhotos(person, saved[0]);
        // Reading the code from the saved picture leads to the sign screen for meeting 2, the
        // meeting whose code was saved.
        Intent sign = started(person, MeetingPersonSignActivity.class);
        assertEquals(2, sign.getExtras().getInt("meeting_id"));
    }

    @Test
    public void writesTheMinutes() {
        MeetingActivity meetings = meetings(startApp());
        // Submitting is refused first for empty minutes and then for a missing photo; only with
        // both present does it succeed.
        clickInRow(meetings, "物业费催缴工作部署", R.id.itemContent);
        Intent intent = started(meetings, MeetingContentActivity.class);
        MeetingContentActivity content = open(intent);
        click(content.findViewById(R.id.button));
        awaitToast("请输入会议内容");
        type(line(content, 0), "本月底前完成欠费住户电话通知");
        // itemAdd is looked up from the window root, so the first add button found appends a
        // second line at position 1.
        click(line(content, 0).getRootView().findViewById(R.id.itemAdd));
        type(line(content, 1), "逾期未缴的上门送达催缴函");
        click(content.findViewById(R.id.button));
        awaitToast("请上传会议照片");
        addPhotos(content);
        click(content.findViewById(R.id.button));
        awaitToast("提交成功");

        // Submitting sets the meeting's status to 2 and stores the lines as a JSON array in their
        // on-screen order, together with the uploaded photo's path.
        JsonObject stored = meeting(2);
        assertEquals(2, Store.n(stored, "status"));
        assertEquals("[\"本月底前完成欠费住户电话通知\",\"逾期未缴的上门送达催缴函\"]", stored.get("contentList").toString());
        String photo = stored.getAsJsonArray("imageList").get(0).getAsString();
        assertTrue(server.uploadFile(photo).length() > 0);
        // Handing the result back makes the list reload, and the meeting's row loses its 二维码
        // button, as finished rows do.
        returnResult(meetings, intent, content);
        settle();
        assertFalse(shows(row(meetings, "物业费催缴工作部署"), "二维码"));
    }

    @Test
    public void showsAMeetingsDetail() {
        MeetingActivity meetings = meetings(startApp());
        clickInRow(meetings, "第一季度安全工作会议", R.id.itemDetail);
        MeetingDetailActivity detail = next(meetings, MeetingDetailActivity.class);
        settle();
        assertEquals("李四(13800000002)", text(detail, R.id.person));
        assertEquals("阳光花园物业中心二楼会议室", text(detail, R.id.address));
        assertEquals("2024-03-05 09:30", text(detail, R.id.time));
        assertEquals("1 检查各楼栋消防通道\n2 四月底前更换过期灭火器", text(detail, R.id.content));
        RecyclerView signList = detail.findViewById(R.id.signList);
        // The sign list gets child views only after a layout pass, so the window is laid out
        // before its rows are read.
        layout(detail.getWindow().getDecorView());
        assertTrue(shows(signList.getChildAt(0), "李四") && shows(signList.getChildAt(0), "已签字"));
        assertTrue(shows(signList.getChildAt(1), "张三") && shows(signList.getChildAt(1), "未签字"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.imageList)).getAdapter().getItemCount());

        // For the still-open meeting, the detail screen hides both the sign list and the minutes.
        clickInRow(meetings, "物业费催缴工作部署", R.id.itemDetail);
        MeetingDetailActivity open = next(meetings, MeetingDetailActivity.class);
        settle();
        assertEquals("张三(13800000001)", text(open, R.id.person));
        assertEquals(View.GONE, open.findViewById(R.id.signLayout).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void listsMyMeetingsAndScansACode() {
        MeetingPersonActivity person = invitations(startApp());
        // The attendee's list shows one meeting, whose row still offers 签名, before any scan
        // happens.
        assertEquals(1, rows(person));
        View row = row(person, "第一季度安全工作会议");
        assertTrue(shows(row, "签名") && shows(row, "阳光花园"));
        MeetingPersonSignActivity sign = scan(person, 4);
        assertEquals(4, sign.getIntent().getExtras().getInt("meeting_id"));
        assertEquals("绿化养护交流会", text(sign, R.id.subject));
    }

    @Test
    public void checksInToAMeeting() {
        MeetingPersonActivity person = invitations(startApp());
        MeetingPersonSignActivity sign = scan(person, 4);
        assertEquals("云迅物业服务有限公司", text(sign, R.id.company));
        assertEquals("阳光花园", text(sign, R.id.housing));
        assertEquals("阳光花园南门会议室", text(sign, R.id.address));
        assertEquals("2024-04-20 15:30", text(sign, R.id.time));
        assertEquals("签到", text(sign, R.id.button));
        // Check-in needs the 确认 answer in the confirmation dialog; it then stores a row with
        // status 1 for entry 101.
        click(sign.findViewById(R.id.button));
        dialogButton("确认");
        awaitToast("签到成功");

        assertEquals(1, Store.n(signs(4, 101).get(0), "status"));
        // Returning the result reloads the list to two rows, and the newly joined meeting's row
        // offers no 签名 button.
        returnResult(person, sign.getIntent(), sign);
        assertEquals(2, rows(person));
        assertFalse(shows(row(person, "绿化养护交流会"), "签名"));
    }

    @Test
    public void checksInOnlyOnceAndOnlyWhileOpen() {
        MeetingPersonActivity person = invitations(startApp());
        // Meeting 5 has ended, so checking in is refused with a toast and no check-in row is
        // stored.
        MeetingPersonSignActivity finished = scan(person, 5);
        click(finished.findViewById(R.id.button));
        dialogButton("确认");
        awaitToast("会议已结束");
        assertTrue(signs(5, 101).isEmpty());

        // Meeting 1 already holds this entry's check-in, so the button reads 已签到 and tapping it
        // opens no new dialog: the latest dialog stays the same object, and the store still has
        // exactly one check-in.
        MeetingPersonSignActivity signed = scan(person, 1);
        assertEquals("已签到", text(signed, R.id.button));
        Dialog shown = dialog();
        click(signed.findViewById(R.id.button));
        assertSame(shown, dialog());
        assertEquals(1, signs(1, 101).size());
    }

    @Test
    public void signsTheAttendanceByHand() throws Exception {
        MeetingPersonActivity person = invitations(startApp());
        clickInRow(person, "第一季度安全工作会议", R.id.itemSignature);
        Intent intent = started(person, MeetingPersonSignatureActivity.class);
        MeetingPersonSignatureActivity signature = open(intent);
        SignaturePad pad = signature.findViewById(R.id.signaturePad);
        // An empty pad is refused, and so is a pad cleared after drawing; only a stroke that is
        // still on the pad is accepted.
        click(signature.findViewById(R.id.button));
        awaitToast("请填写签名");
        sign(pad);
        click(signature.findViewById(R.id.signatureClear));
        click(signature.findViewById(R.id.button));
        awaitToast("请填写签名");
        sign(pad);
        click(signature.findViewById(R.id.button));
        awaitToast("签名成功");

        // Signing moves the check-in to status 2, and the uploaded signature file starts with the
        // PNG signature, so bytes 1 to 3 read "PNG".
        JsonObject sign = signs(1, 101).get(0);
        assertEquals(2, Store.n(sign, "status"));
        byte[] png = Files.readAllBytes(server.uploadFile(Store.s(sign, "signature")).toPath());
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        returnResult(person, intent, signature);
        assertEquals(1, rows(person));
        assertFalse(shows(row(person, "第一季度安全工作会议"), "签名"));
    }
}
