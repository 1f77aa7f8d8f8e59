/*
 * Runs the shift handover form from Home and its history from Me against the test server. A
 * handover picks a booth, adjusts its goods on a picker screen, scans the successor's code, adds
 * text, a recording and photos, and submits. The stored handovers row is then read back field by
 * field. The recorder writes nothing under Robolectric, so recorded() puts known bytes into the
 * file the screen points at, and the test compares them with the uploaded file. The other tests
 * cover the history's date filter and the form's checks in their order.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.HandoverActivity;
import com.alridex.yunxun.activity.home.HandoverGoodActivity;
import com.alridex.yunxun.activity.user.HandoverListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Store;

/** Shift handover (Home) and its history (Me). */
public class HandoverTest extends AppTest {


    private HandoverActivity handover(TabActivity tab) {
        // Opens the handover screen and lets its startup loading finish before the form is read.
        HandoverActivity handover = home(tab, "交接班", HandoverActivity.class);
        settle();
        return handover;
    }


    /**
     * Under Robolectric the MediaRecorder writes nothing, so the test puts the sound where the
     * screen keeps its recording (field recordPath, the file it told the recorder to write).
     */
    private byte[] recorded(HandoverActivity handover) {
        try {
            // recordPath is private, so reflection reads it. The test calls this after recording
            // stops and before submission, so the upload carries these bytes.
            Field field = HandoverActivity.class.getDeclaredField("recordPath");
            field.setAccessible(true);
            byte[] sound = "m4a audio".getBytes(StandardCharsets.UTF_8);
            Files.write(new File((String) field.get(handover)).toPath(), sound);
            return sound;
        } catch (ReflectiveOperationException | IOException e) {
            // Any reflection or write failure fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void handsOverShift() throws IOException {
        TabActivity tab = startApp();
        HandoverActivity handover = handover(tab);
        assertEquals("张三", text(handover, R.id.handoverPerson));

        click(handover.findViewById(R.id.gangtingParent));
        pick("东门岗亭");
        click(handover.findViewById(R.id.gangtingGoodParent));
        Intent goodsIntent = started(handover, HandoverGoodActivity.class);
        HandoverGoodActivity goods = open(goodsIntent);
        ListView goodList = goods.findViewById(R.id.listView);
        // The goods picker loads three items. itemJian on row 1 lowers its real number to 2, and
        // itemCheck on row 2 leaves it at 0, as the stored gangting_good confirms.
        await("goods", () -> goodList.getCount() == 3);
        click(row(goodList, 1).findViewById(R.id.itemJian));
        click(row(goodList, 2).findViewById(R.id.itemCheck));
        assertEquals("2", text(row(goodList, 1), R.id.itemRealNumber));
        click(goods.findViewById(R.id.actionOk));
        returnResult(handover, goodsIntent, goods);
        // All three names are joined with | regardless of their checked numbers.
        assertEquals("对讲机|手电筒|访客登记本", text(handover, R.id.gangtingGoodName));

        click(handover.findViewById(R.id.handoverScan));
        // The scanned text is a name, a dash and a phone number. The name fills handoverName, and
        // the stored accepter_id becomes 2.
        answerScan(handover, "李四-13800000002");
        assertEquals("李四", text(handover, R.id.handoverName));

        type(handover.findViewById(R.id.handoverContent), "东门道闸正常，钥匙两把");
        // Starting the recording opens a dialog, and its 停止录音 ends the recording and shows
        // recordParent.
        click(handover.findViewById(R.id.recordStart));
        clickText(dialog().getWindow().getDecorView(), "停止录音");
        assertEquals(View.VISIBLE, handover.findViewById(R.id.recordParent).getVisibility());
        byte[] sound = recorded(handover);

        addPhotos(handover);

        click(handover.findViewById(R.id.handoverButton));
        awaitToast("提交成功");
        JsonObject row = newest("handovers");
        assertEquals("东门岗亭", Store.s(row, "gangting_name"));
        assertEquals("李四", Store.s(row, "handover_name"));
        assertEquals(2, Store.n(row, "accepter_id"));
        assertEquals("东门道闸正常，钥匙两把", Store.s(row, "content"));
        JsonArray good = row.getAsJsonArray("gangting_good");
        assertEquals(2, good.get(1).getAsJsonObject().get("realNumber").getAsInt());
        assertEquals(0, good.get(2).getAsJsonObject().get("realNumber").getAsInt());
        // The uploaded recording must hold exactly the bytes written into recordPath.
        assertArrayEquals(sound, Files.readAllBytes(server.uploadFile(Store.s(row, "record_path")).toPath()));
        assertEquals(1, row.getAsJsonArray("imageList").size());
        // An empty handoverName shows the form was reset after submission.
        assertEquals("", text(handover, R.id.handoverName));

        HandoverListActivity history = me(tab, "交接班记录", HandoverListActivity.class);
        await("history", () -> shows(history, "内容：东门道闸正常，钥匙两把"));
        // History rows name the person handing over and the successor as 张三 ==> 李四.
        assertTrue(shows(history, "张三 ==> 李四"));
    }

    @Test
    public void historyIsFilteredByDate() {
        TabActivity tab = startApp();
        HandoverListActivity history = me(tab, "交接班记录", HandoverListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // The history starts with two handovers, and searching one month keeps only the 翠湖苑 one.
        await("history", () -> list.getCount() == 2);
        assertTrue(shows(history, "李四 ==> 张三"));
        assertTrue(shows(history, "阳光花园"));

        searchDates(history, 2024, 5, 1, 31);
        await("May", () -> list.getCount() == 1);
        assertTrue(shows(history, "内容：快递柜已清点"));
        assertTrue(shows(history, "翠湖苑"));
    }

    @Test
    public void handoverIsCheckedBeforeAndWhenSent() {
        // The goods picker needs a booth, and picking 无 after a booth clears it again. Submission
        // needs a successor first, then content or a recording.
        TabActivity tab = startApp();
        HandoverActivity handover = handover(tab);
        click(handover.findViewById(R.id.gangtingGoodParent));
        awaitToast("请先选择岗亭");
        click(handover.findViewById(R.id.gangtingParent));
        pick("西门岗亭");
        click(handover.findViewById(R.id.gangtingParent));
        pick("无");
        click(handover.findViewById(R.id.gangtingGoodParent));
        awaitToast("请先选择岗亭");

        click(handover.findViewById(R.id.handoverButton));
        awaitToast("请输入接手人");
        click(handover.findViewById(R.id.handoverScan));
        // A code without a dash, or with more than one dash, is refused as 交接二维码错误 and fills no
        // successor.
        answerScan(handover, "李四13800000002");
        awaitToast("交接二维码错误");
        click(handover.findViewById(R.id.handoverScan));
        answerScan(handover, "李四-138-00000002");
        awaitToast("交接二维码错误");

        click(handover.findViewById(R.id.handoverScan));
        // This code is well formed, so it passes the scan. Only submission brings 交接二维码无效, and
        // handovers keeps its three starting rows.
        answerScan(handover, "李四-13900000000");
        click(handover.findViewById(R.id.handoverButton));
        awaitToast("请输入交接内容或录音");
        type(handover.findViewById(R.id.handoverContent), "正常");
        click(handover.findViewById(R.id.handoverButton));
        awaitToast("交接二维码无效");
        assertEquals(3, server.store().table("handovers").size());
    }
}
