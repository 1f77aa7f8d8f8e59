/*
 * Drives the app through its screens to test work records. logsAWorkRecord opens
 * WorkrecordActivity with home, picks a category, types the content and order number, calls
 * addPhotos and submits. It then reads the saved record back through Store and counts the rows of
 * the WorkrecordListActivity that me opens. historyFiltersByDate opens that list and narrows it
 * with searchDates.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.WorkrecordActivity;
import com.alridex.yunxun.activity.user.WorkrecordListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Work records: log one, the history list. */
public class WorkrecordTest extends AppTest {

    @Test
    public void logsAWorkRecord() {
        TabActivity tab = startApp();
        WorkrecordActivity work = home(tab, "工作记录", WorkrecordActivity.class);
        settle();
        click(work.findViewById(R.id.cateParent));
        pick("设备维护");
        type(work.findViewById(R.id.content), "检修二号楼生活水泵");
        type(work.findViewById(R.id.orderno), "GD20250312");
        addPhotos(work);
        click(work.findViewById(R.id.button));
        awaitToast("提交成功");
        // A successful submit is expected to leave the category label empty.
        assertEquals("", ((TextView) work.findViewById(R.id.cate)).getText().toString());

        JsonObject record = only("workrecords", "content", "检修二号楼生活水泵");
        // Picking 设备维护 is expected to be saved as workcate_id 3.
        assertEquals(3, Store.n(record, "workcate_id"));
        assertEquals("GD20250312", Store.s(record, "orderno"));
        assertEquals(1, record.getAsJsonArray("imageList").size());

        WorkrecordListActivity list = me(tab, "工作记录", WorkrecordListActivity.class);
        // historyFiltersByDate sees 2 rows before anything is logged, so the new record makes 3.
        assertEquals(3, rows(list));
        assertTrue(shows(list, "内容：检修二号楼生活水泵"));
    }

    @Test
    public void historyFiltersByDate() {
        TabActivity tab = startApp();
        WorkrecordListActivity list = me(tab, "工作记录", WorkrecordListActivity.class);
        assertEquals(2, rows(list));
        searchDates(list, 2024, 4, 10, 30);
        // Of the 2 rows, only the 翠湖苑 record falls within the searched dates.
        assertEquals(1, rows(list));
        assertTrue(shows(list, "翠湖苑[设备维护]"));
        assertTrue(shows(list, "内容：更换翠湖苑地下室照明灯管六支"));
    }
}
