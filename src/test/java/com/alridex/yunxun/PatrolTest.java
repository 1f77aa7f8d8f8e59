/*
 * Exercises patrol check-ins on PatrolActivity and the history on PatrolListActivity against the
 * test server. A check-in takes a photo picked on a row, through the watermark camera or the plain
 * camera, then an upload that may open an inspection dialog. After it, the row's count rises and a
 * patrolrecords entry appears in the store. Other tests cover a point's daily limit, filtering the
 * history by dates, and the toasts shown when no job is picked.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PatrolActivity;
import com.alridex.yunxun.activity.user.PatrolListActivity;
import com.alridex.yunxun.bean.user.PatrolListBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** Patrol check-ins (巡更打卡) and their history (巡更记录). */
public class PatrolTest extends PatrolBase {

    @Test
    public void checksInAtAPointWithTheWatermarkCamera() {
        installMarki();
        TabActivity tab = startWithJob();
        PatrolActivity patrol = home(tab, "巡更打卡", PatrolActivity.class);
        await("points", () -> shows(patrol, "阳光花园东大门"));
        assertTrue(shows(patrol, "水泵房"));
        assertFalse(shows(patrol, "地下车库"));
        // 0/3 is the first point's count of check-ins today against its daily number, and the
        // upload below must raise it to 1/3.
        assertTrue(shows(patrol, "0/3"));
        assertTrue(shows(patrol, "08:00"));

        // Row 0 is 阳光花园东大门, and the row view is held so that the select and upload clicks hit the
        // same row.
        View row = ((RecyclerView) patrol.findViewById(R.id.listView)).getChildAt(0);
        click(row.findViewById(R.id.itemImageselect));
        clickText(dialog().getWindow().getDecorView(), "水印相机拍照");
        answerMarki(patrol);
        click(row.findViewById(R.id.itemImageupload));
        View inspect = dialog().getWindow().getDecorView();
        layout(inspect);
        RecyclerView items = inspect.findViewById(R.id.inspectListView);
        // Marking the second item abnormal gives the stored record status 2, with 消防通道畅通 at status
        // 2 while 门禁设备正常 stays at 1.
        click(items.getChildAt(1).findViewById(R.id.itemAbnormal));
        click(inspect.findViewById(R.id.inspectButton));
        awaitToast("打卡成功");
        assertTrue(shows(patrol, "1/3"));

        JsonObject record = newest("patrolrecords");
        assertEquals(1, record.get("address_id").getAsInt());
        assertEquals(2, record.get("status").getAsInt());
        assertEquals("[{\"inspect\":\"门禁设备正常\",\"status\":1},{\"inspect\":\"消防通道畅通\",\"status\":2}]",
                record.get("inspect").toString());
        // The record's image must name a file the upload actually wrote on the server.
        assertTrue(server.uploadFile(record.get("image").getAsString()).isFile());

        PatrolListActivity history = me(tab, "巡更记录", PatrolListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // The history held three records before, so the new one makes four, and it is listed
        // first.
        await("history", () -> list.getCount() == 4);
        assertEquals(record.get("id").getAsInt(), ((PatrolListBean) list.getItemAtPosition(0)).getId());
    }

    @Test
    public void aCheckInIsStoredForTheRowItsUploadIsTappedOn() {
        PatrolActivity patrol = home(startWithJob(), "巡更打卡", PatrolActivity.class);
        await("points", () -> shows(patrol, "水泵房"));
        // Both rows get a photo before row 0 is uploaded, so the record must carry row 0's address
        // 1, not that of the row picked last.
        for (int i = 0; i < 2; i++) {
            clickRow(patrol, i, R.id.itemImageselect);
            forgetLastPictureSelectorTap();
            clickText(dialog().getWindow().getDecorView(), "拍照");
            answerPhotos(patrol, photo("a.png"));
        }
        clickRow(patrol, 0, R.id.itemImageupload);
        click(dialog().getWindow().getDecorView().findViewById(R.id.inspectButton));
        awaitToast("打卡成功");
        assertEquals(1, newest("patrolrecords").get("address_id").getAsInt());
    }

    @Test
    public void listsPatrolHistoryBetweenDates() {
        TabActivity tab = startApp();
        PatrolListActivity history = me(tab, "巡更记录", PatrolListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        await("history", () -> list.getCount() == 3);
        assertTrue(shows(history, "巡更地址：水泵房"));
        assertFalse(shows(history, "巡更地址：地下车库"));

        // March 1 to 31 of 2024 keeps two of the three records.
        searchDates(history, 2024, 3, 1, 31);
        await("March", () -> list.getCount() == 2);

        // Clearing both dates and refreshing must bring back the unfiltered three.
        click(history.findViewById(R.id.startClear));
        click(history.findViewById(R.id.endClear));
        refresh(history);
        await("all again", () -> list.getCount() == 3);

        clickRow(history, 0, R.id.itemButton);
        Intent gallery = started(history, ImageGalleryActivity.class);
        // The first row's button opens the gallery with that record's single image path.
        assertEquals(Arrays.asList("/uploads/check-3.png"), gallery.getStringArrayListExtra("imagePathList"));
    }

    @Test
    public void aPointTakesNoMoreCheckInsThanItsDailyNumber() {
        TabActivity tab = startWithJob();
        PatrolActivity patrol = home(tab, "巡更打卡", PatrolActivity.class);
        await("points", () -> shows(patrol, "水泵房"));
        // Row 1 is 水泵房, whose daily number is 1, so one check-in completes it.
        View row = ((RecyclerView) patrol.findViewById(R.id.listView)).getChildAt(1);
        assertTrue(shows(row, "0/1"));

        click(row.findViewById(R.id.itemImageselect));
        clickText(dialog().getWindow().getDecorView(), "拍照");
        answerPhotos(patrol, photo("pump.png"));
        click(row.findViewById(R.id.itemImageupload));
        awaitToast("打卡成功");
        // The list is rebound after the upload, and a fresh layout lets getChildAt return the
        // updated row.
        layout(patrol.getWindow().getDecorView());
        View done = ((RecyclerView) patrol.findViewById(R.id.listView)).getChildAt(1);
        assertTrue(shows(done, "1/1"));
        assertTrue(shows(done, "今日已完成"));
        // A completed point hides its photo picker, so no further check-in can start from that
        // row.
        assertEquals(View.GONE, done.findViewById(R.id.itemImageselectParent).getVisibility());
    }

    @Test
    public void patrolsNeedAJob() {
        TabActivity tab = startApp();
        showTab(tab, R.id.tabHome);
        await("home", () -> shows(tab, "巡更打卡"));
        clickText(tab, "巡更打卡");
        // Both entries only toast without a job, so no activity may have been started by the end.
        awaitToast("巡更打卡需选择职务");
        clickText(tab, "安全巡视");
        awaitToast("安全巡视需选择职务");
        idle();
        assertEquals(null, shadowOf(tab).getNextStartedActivity());
    }
}
