/*
 * Covers the elevator maintenance flow. The form picks an elevator number, then opens a second
 * screen to choose the content from a paged, searchable list, and that choice is returned to the
 * form. A photo is attached, the record is submitted, and the stored record and the Me history are
 * checked. A second test checks that searching a date range narrows the history from two rows to
 * one.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.ElevatorActivity;
import com.alridex.yunxun.activity.home.ElevatorContentActivity;
import com.alridex.yunxun.activity.user.ElevatorrecordListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Elevator maintenance: log a record with a picked content, the history list. */
public class ElevatorTest extends AppTest {

    @Test
    public void logsAnElevatorRecord() {
        TabActivity tab = startApp();
        ElevatorActivity elevator = home(tab, "电梯保养", ElevatorActivity.class);
        settle();
        click(elevator.findViewById(R.id.numberParent));
        pick("1号楼2号梯");

        click(elevator.findViewById(R.id.contentParent));
        Intent intent = started(elevator, ElevatorContentActivity.class);
        ElevatorContentActivity content = open(intent);
        // The content list shows 10 rows at first and 12 after loading more, then 2 once the
        // search for 层门 is run.
        assertEquals(10, rows(content));
        loadMore(content);
        assertEquals(12, rows(content));
        type(content.findViewById(R.id.searchInput), "层门");
        click(content.findViewById(R.id.search));
        assertEquals(2, rows(content));
        clickText(content, "检查层门门锁电气触点");
        // The picked content reaches the form only after the result is delivered back to the
        // screen that started the picker.
        returnResult(elevator, intent, content);
        assertEquals("检查层门门锁电气触点", ((TextView) elevator.findViewById(R.id.content)).getText().toString());

        type(elevator.findViewById(R.id.remark), "左侧层门触点氧化，已清洁");
        addPhotos(elevator, elevator.findViewById(R.id.imageList), "拍照", photo("a.png"));
        click(elevator.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject record = only("elevatorrecords", "content", "检查层门门锁电气触点");
        // The elevator picked by its label is stored as number_id 2.
        assertEquals(2, Store.n(record, "number_id"));
        assertEquals("左侧层门触点氧化，已清洁", Store.s(record, "remark"));
        assertEquals(1, record.getAsJsonArray("imageList").size());

        ElevatorrecordListActivity list = me(tab, "电梯保养记录", ElevatorrecordListActivity.class);
        // The three rows here are the two seen in the next test plus the one just submitted.
        assertEquals(3, rows(list));
        assertTrue(shows(list, "阳光花园[1号楼2号梯]"));
        assertTrue(shows(list, "内容：检查层门门锁电气触点"));
    }

    @Test
    public void historyFiltersByDate() {
        TabActivity tab = startApp();
        ElevatorrecordListActivity list = me(tab, "电梯保养记录", ElevatorrecordListActivity.class);
        assertEquals(2, rows(list));
        searchDates(list, 2024, 6, 10, 30);
        assertEquals(1, rows(list));
        assertTrue(shows(list, "内容：润滑导轨及导靴"));
    }
}
