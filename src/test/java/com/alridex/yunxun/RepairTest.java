/*
 * Exercises the repair module. The report form is checked field by field and its stored row is
 * read back. A bar chart shows repair counts by category, loaded from the server. The history list
 * is tested with paging, an expired login, status tabs and a date filter. The history test removes
 * the signed-in member from the store and restores it, forcing one failing page load between two
 * good ones.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.RepairActivity;
import com.alridex.yunxun.activity.home.RepairChartActivity;
import com.alridex.yunxun.activity.user.RepairListActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import server.Store;

/** Repairs: report one, the chart of all the company's repairs, the history list. */
public class RepairTest extends AppTest {

    @Test
    public void reportsARepair() {
        TabActivity tab = startApp();
        RepairActivity repair = home(tab, "报修", RepairActivity.class);
        settle();
        // Checks come in order: category, content, then photo; each submit stops at the first
        // field that is missing.
        click(repair.findViewById(R.id.button));
        awaitToast("请选择报修类型");
        click(repair.findViewById(R.id.cateParent));
        pick("门窗维修");
        click(repair.findViewById(R.id.button));
        awaitToast("请输入报修内容");
        type(repair.findViewById(R.id.content), "六号楼三单元防盗门锁芯损坏");
        click(repair.findViewById(R.id.button));
        awaitToast("请上传图片");
        addPhotos(repair);
        click(repair.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject stored = only("repairs", "content", "六号楼三单元防盗门锁芯损坏");
        // The report is stored with mid 101, category 2 (门窗维修), project 1 and status 1.
        assertEquals(101, Store.n(stored, "mid"));
        assertEquals(2, Store.n(stored, "repaircate_id"));
        assertEquals(1, Store.n(stored, "housing_id"));
        assertEquals(1, Store.n(stored, "status"));
        String image = stored.getAsJsonArray("imageList").get(0).getAsString();
        assertTrue(server.uploadFile(image).isFile());

        RepairListActivity list = me(tab, "报修记录", RepairListActivity.class);
        settle();
        assertTrue(shows(list, "内容：六号楼三单元防盗门锁芯损坏"));
        assertTrue(shows(list, "阳光花园[门窗维修]"));
    }

    @Test
    public void chartCountsTheCompanysRepairsByCategory() {
        TabActivity tab = startApp();
        RepairActivity repair = home(tab, "报修", RepairActivity.class);
        click(repair.findViewById(R.id.chart));
        RepairChartActivity chartScreen = next(repair, RepairChartActivity.class);
        BarChart chart = chartScreen.findViewById(R.id.chart);
        // The chart data arrives from a request, so the test waits until it is set before reading
        // it.
        await("chart data", () -> chart.getData() != null);

        BarData data = chart.getData();
        // Data set 0 counts unfinished repairs and data set 1 finished ones, with one bar entry
        // per category in each.
        BarDataSet open = data.getDataSetByIndex(0);
        BarDataSet done = data.getDataSetByIndex(1);
        assertEquals("未完成", open.getLabel());
        assertEquals("已完成", done.getLabel());
        assertEquals(3, open.getEntryCount());
        String[] names = {"水电维修", "门窗维修", "公共设施"};
        int[] openCounts = {4, 2, 3};
        int[] doneCounts = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            // The x-axis formatter turns index i into the category name, and each set's formatter
            // labels a bar with its count. For example, index 1 is 门窗维修, with 2 open and 1 done.
            assertEquals(names[i], chart.getXAxis().getValueFormatter().getFormattedValue(i));
            assertEquals(String.valueOf(openCounts[i]), open.getValueFormatter().getBarLabel(open.getEntryForIndex(i)));
            assertEquals(String.valueOf(doneCounts[i]), done.getValueFormatter().getBarLabel(done.getEntryForIndex(i)));
        }
    }

    @Test
    public void historyPagesAndFiltersByDateAndStatus() {
        TabActivity tab = startApp();
        RepairListActivity list = me(tab, "报修记录", RepairListActivity.class);
        // The first page holds ten rows.
        assertEquals(10, rows(list));
        assertTrue(shows(list, "内容：游泳池循环泵漏电保护跳闸"));
        JsonObject member = server.store().find("members", 1);
        // With member 1 gone from the store, the next page request fails with 登录已失效.
        server.store().table("members").remove(member);
        loadMore(list);
        awaitToast("登录已失效");
        server.store().table("members").add(member);
        // Advancing Robolectric's main looper by two seconds runs any delayed work posted after
        // the failure before the next load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loadMore(list);
        // The retried load appends an eleventh row.
        assertEquals(11, rows(list));

        // statusThree narrows the list to three rows; statusAll then clears the status filter
        // before the dates are applied.
        click(list.findViewById(R.id.statusThree));
        assertEquals(3, rows(list));
        assertTrue(shows(list, "内容：小区东门道闸抬杆失灵"));

        click(list.findViewById(R.id.statusAll));
        searchDates(list, 2024, 3, 2, 4);
        assertEquals(3, rows(list));
        assertTrue(shows(list, "内容：儿童乐园秋千链条松动"));
        assertTrue(shows(list, "已受理"));
    }
}
