/*
 * Covers safety patrols. A Home entry lists patrol categories, and a category lists its points
 * with done/target counts. A point opens a check form, a separate screen closes an abnormal check
 * by its number, and the Me tab lists the history. The categories and points helpers open those
 * screens and wait until the server's data has filled them, so tests can read rows at once. Patrol
 * tests start with startWithJob; the history-only test uses startApp. Results are read both from
 * the saferecords table and from the history beans.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.SafeActivity;
import com.alridex.yunxun.activity.home.SafeAddActivity;
import com.alridex.yunxun.activity.home.SafeCateActivity;
import com.alridex.yunxun.activity.home.SafeHandleActivity;
import com.alridex.yunxun.activity.user.SafeListActivity;
import com.alridex.yunxun.bean.user.SafeListBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

/** Safety patrols (安全巡视): categories, points, checks, closing orders, and their history. */
public class SafeTest extends PatrolBase {

    /**
     * Opens the category screen and waits until 消防安全 is shown, as the sign that the list has
     * loaded.
     */
    private SafeCateActivity categories(TabActivity tab) {
        SafeCateActivity cates = home(tab, "安全巡视", SafeCateActivity.class);
        await("categories", () -> shows(cates, "消防安全"));
        return cates;
    }

    /**
     * Taps a category and waits until the point list has at least one row.
     */
    private SafeActivity points(SafeCateActivity cates, String cate) {
        clickText(cates, cate);
        SafeActivity safe = next(cates, SafeActivity.class);
        await("points", () -> ((RecyclerView) safe.findViewById(R.id.listView)).getAdapter().getItemCount() > 0);
        return safe;
    }

    /**
     * Returns the point list's row at a position.
     */
    private View row(SafeActivity safe, int index) {
        return row((ViewGroup) safe.findViewById(R.id.listView), index);
    }

    @Test
    public void choosesASafetyCategory() {
        SafeCateActivity cates = categories(startWithJob());
        assertTrue(shows(cates, "用电安全"));
        // Only some categories are listed; 环境卫生 is not among them.
        assertFalse(shows(cates, "环境卫生"));
        clickText(cates, "用电安全");
        Intent intent = started(cates, SafeActivity.class);
        // The category id and name travel to the point screen as extras.
        assertEquals(2, intent.getIntExtra("cate_id", 0));
        assertEquals("用电安全", intent.getStringExtra("cate_name"));
    }

    @Test
    public void listsTheSafetyPointsOfACategory() {
        SafeActivity safe = points(categories(startWithJob()), "消防安全");
        assertEquals("消防安全", ((TextView) safe.findViewById(R.id.actionTitle)).getText().toString());
        assertTrue(shows(row(safe, 0), "1号楼消防栓"));
        // 0/2 means none done out of two.
        assertTrue(shows(row(safe, 0), "0/2"));
        assertTrue(shows(row(safe, 1), "地下车库灭火器"));
        // The list holds this category's points only; 岗亭灭火器 and 配电房 do not appear.
        assertFalse(shows(safe, "岗亭灭火器"));
        assertFalse(shows(safe, "配电房"));

        click(row(safe, 1).findViewById(R.id.itemImageselect));
        // Each point's button passes its address id; the second point is address 2.
        assertEquals(2, started(safe, SafeAddActivity.class).getIntExtra("address_id", 0));
    }

    @Test
    public void recordsAnAbnormalSafetyCheck() {
        TabActivity tab = startWithJob();
        SafeActivity safe = points(categories(tab), "消防安全");
        click(row(safe, 0).findViewById(R.id.itemImageselect));
        Intent intent = started(safe, SafeAddActivity.class);
        SafeAddActivity add = open(intent);
        // A photo is attached, and twoLayout marks the check abnormal, which makes the content
        // field required.
        addPhotos(add, add.findViewById(R.id.imageList), "拍照", photo("hydrant.png"));
        click(add.findViewById(R.id.twoLayout));
        type(add.findViewById(R.id.content), "消防栓漏水");
        click(add.findViewById(R.id.button));
        awaitToast("提交成功");
        assertTrue(add.isFinishing());

        JsonObject record = newest("saferecords");
        assertEquals(1, record.get("address_id").getAsInt());
        // The abnormal choice is stored as result 2, against the first point's address id 1.
        assertEquals(2, record.get("result").getAsInt());
        assertEquals("消防栓漏水", record.get("content").getAsString());
        assertTrue(server.uploadFile(record.get("image").getAsString()).isFile());

        // Handing the form's result back lets the point screen reload, and its count goes to 1/2.
        returnResult(safe, intent, add);
        await("reloaded", () -> shows(row(safe, 0), "1/2"));

        SafeListActivity history = me(tab, "安全巡视记录", SafeListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // There are four history rows: the three listed before, plus this check at position 0.
        await("history", () -> list.getCount() == 4);
        assertEquals(record.get("orderno").getAsString(), ((SafeListBean) list.getItemAtPosition(0)).getOrderno());
    }

    @Test
    public void aSafetyCheckNeedsAPhotoAndAnExplanationWhenAbnormal() {
        SafeActivity safe = points(categories(startWithJob()), "消防安全");
        click(row(safe, 0).findViewById(R.id.itemImageselect));
        SafeAddActivity add = next(safe, SafeAddActivity.class);
        // The form checks the photo first, then the explanation once abnormal is chosen. The table
        // keeps its four stored rows.
        click(add.findViewById(R.id.button));
        awaitToast("请上传图片");
        addPhotos(add, add.findViewById(R.id.imageList), "拍照", photo("hydrant.png"));
        click(add.findViewById(R.id.twoLayout));
        click(add.findViewById(R.id.button));
        awaitToast("请输入异常说明");
        assertEquals(4, server.store().table("saferecords").size());
    }

    @Test
    public void closesASafetyOrder() {
        TabActivity tab = startWithJob();
        SafeCateActivity cates = categories(tab);
        click(cates.findViewById(R.id.actionHandle));
        SafeHandleActivity handle = next(cates, SafeHandleActivity.class);
        // Closing needs the number of a check with a pending abnormality; AQ202404100003 is stored
        // record 3.
        type(handle.findViewById(R.id.orderno), "AQ202404100003");
        type(handle.findViewById(R.id.content), "已更换灭火器");
        addPhotos(handle, handle.findViewById(R.id.imageList), photo("a.png"), photo("b.png"));
        click(handle.findViewById(R.id.button));
        awaitToast("处理成功");
        assertTrue(handle.isFinishing());

        JsonObject record = server.store().find("saferecords", 3);
        // Closing sets status 1 and stores the handling text and both photos on the record.
        assertEquals(1, record.get("status").getAsInt());
        assertEquals("已更换灭火器", record.get("handle_content").getAsString());
        assertEquals(2, record.getAsJsonArray("handle_images").size());

        SafeListActivity history = me(tab, "安全巡视记录", SafeListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        await("history", () -> list.getCount() == 3);
        SafeListBean handled = (SafeListBean) list.getItemAtPosition(0);
        assertEquals(1, handled.getStatus());
        // The closed record comes first in the history, and its bean holds three images.
        assertEquals(3, handled.getImageList().size());
    }

    @Test
    public void onlyAPendingOrderCanBeClosed() {
        SafeCateActivity cates = categories(startWithJob());
        click(cates.findViewById(R.id.actionHandle));
        SafeHandleActivity handle = next(cates, SafeHandleActivity.class);
        click(handle.findViewById(R.id.button));
        awaitToast("请输入安全巡视编号");
        // Checks run in order: a number is required, the number must exist, and its record must
        // still have a pending abnormality.
        type(handle.findViewById(R.id.orderno), "AQ209901010099");
        type(handle.findViewById(R.id.content), "已处理");
        addPhotos(handle, handle.findViewById(R.id.imageList), photo("a.png"));
        click(handle.findViewById(R.id.button));
        awaitToast("安全巡视编号不存在");
        type(handle.findViewById(R.id.orderno), "AQ202403280002");
        click(handle.findViewById(R.id.button));
        awaitToast("该巡视没有待处理的异常");
        assertFalse(handle.isFinishing());
        // Record 2 has no pending abnormality, and its handling text stays as it was.
        assertEquals("已更换门锁", server.store().find("saferecords", 2).get("handle_content").getAsString());
    }

    @Test
    public void listsSafetyHistoryBetweenDates() {
        TabActivity tab = startApp();
        SafeListActivity history = me(tab, "安全巡视记录", SafeListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // The history opens with three rows; 岗亭灭火器 is not among them.
        await("history", () -> list.getCount() == 3);
        assertFalse(shows(history, "巡视地址：岗亭灭火器"));

        // The range 20 March to 30 April 2024 leaves two rows.
        searchDates(history.getWindow().getDecorView(), 2024, 3, 20, 2024, 4, 30);
        await("from 20 March", () -> list.getCount() == 2);
        assertTrue(shows(history, "巡视编号：AQ202403280002"));
        assertTrue(shows(history, "异常说明：配电柜门锁损坏"));

        // The second row's button opens the gallery with that check's image paths, in order.
        clickRow(history, 1, R.id.itemButton);
        Intent gallery = started(history, ImageGalleryActivity.class);
        assertEquals(Arrays.asList("/uploads/check-2.png", "/uploads/check-3.png"), gallery.getStringArrayListExtra("imagePathList"));
    }
}
