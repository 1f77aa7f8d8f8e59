/*
 * Drives the daily-report screens end to end through the AppTest helpers and checks both what the
 * screens show and the rows the server's Store keeps. Each test starts the app on its tab screen,
 * reaches a screen from the Home or Me tab and acts on it. It then waits for a toast, a list count
 * or a visibility change before asserting, because those results arrive after the action returns.
 * An open item is stored with status 1 and moves to 2 once finished, which links the first two
 * tests.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.DailyreportActivity;
import com.alridex.yunxun.activity.home.DailyreportNofinishListActivity;
import com.alridex.yunxun.activity.user.DailyreportDetailActivity;
import com.alridex.yunxun.activity.user.DailyreportListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

import server.Store;

/** Daily reports: write today's (Home 日报), finish an open item, the history and a report's detail (Me 日报记录). */
public class DailyreportTest extends AppTest {

    @Test
    public void writesTodaysReportWithAnOpenItem() {
        TabActivity tab = startApp();
        DailyreportActivity report = home(tab, "日报", DailyreportActivity.class);
        // Lets the screen finish loading so that row 0 of each list exists before text is typed
        // into it.
        settle();
        RecyclerView contents = report.findViewById(R.id.contentRecyclerView);
        type(row(contents, 0).findViewById(R.id.itemContent), "巡查4栋天台");
        // Tapping itemAdd on row 0 appends a second content row, which is the row that
        // row(contents, 1) then reads.
        click(row(contents, 0).findViewById(R.id.itemAdd));
        type(row(contents, 1).findViewById(R.id.itemContent), "接待业主来访3人次");
        // Open items are typed into a separate list, nofinishRecyclerView, whose row 0 is
        // independent of the content rows.
        type(row((ViewGroup) report.findViewById(R.id.nofinishRecyclerView), 0).findViewById(R.id.itemNofinish), "联系电梯公司复检");
        click(report.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject stored = newest("dailyreports");
        String today = LocalDate.now().toString();
        assertEquals(today, Store.s(stored, "createdate"));
        // Contents are stored as a JSON array in row order, so the two typed lines appear as row 0
        // then row 1.
        assertEquals("[\"巡查4栋天台\",\"接待业主来访3人次\"]", stored.get("contents").toString());
        JsonObject item = newest("dailyreport_nofinishes");
        assertEquals("联系电梯公司复检", Store.s(item, "content"));
        // A newly written open item is stored with status 1; the finishing test shows it changing
        // to 2.
        assertEquals(1, Store.n(item, "status"));
        // After a successful submit the content list is reset to a single row.
        assertEquals(1, contents.getAdapter().getItemCount());

        click(report.findViewById(R.id.warnLayout));
        DailyreportNofinishListActivity open = next(report, DailyreportNofinishListActivity.class);
        ListView list = open.findViewById(R.id.listView);
        // Two entries: the item just written plus one open item that already existed, which the
        // next test finds on its own with the date 2024-05-06.
        await("open items", () -> list.getCount() == 2);
        assertTrue(shows(open, "联系电梯公司复检"));
        // The entry is labelled with the report's creation date, which is today.
        assertTrue(shows(open, "日期：" + today));
    }

    @Test
    public void finishingTheLastOpenItemHidesTheWarning() {
        TabActivity tab = startApp();
        DailyreportActivity report = home(tab, "日报", DailyreportActivity.class);
        View warn = report.findViewById(R.id.warnLayout);
        // The warning appears only after the open items have loaded, so the test waits for it
        // instead of reading it at once.
        await("warning", () -> warn.getVisibility() == View.VISIBLE);
        click(warn);
        DailyreportNofinishListActivity open = next(report, DailyreportNofinishListActivity.class);
        ListView list = open.findViewById(R.id.listView);
        await("open items", () -> list.getCount() == 1);
        assertTrue(shows(open, "日期：2024-05-06"));

        // The row button asks for confirmation, and only 确定 goes on to finish the item.
        clickRow(open, 0, R.id.itemButton);
        dialogButton("确定");
        awaitToast("操作成功");
        // Record 2 is the single open item listed above, and finishing it moves its status from 1
        // to 2.
        assertEquals(2, Store.n(server.store().find("dailyreport_nofinishes", 2), "status"));
        await("list reloaded", () -> list.getCount() == 0);
        // With no open item left, the report screen underneath also hides its warning, so it
        // tracks a change made on the other screen.
        await("warning hidden", () -> warn.getVisibility() == View.GONE);
    }

    @Test
    public void historyFiltersByDateAndOpensAReport() {
        TabActivity tab = startApp();
        DailyreportListActivity history = me(tab, "日报记录", DailyreportListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // Three reports are listed, newest first, so the top row is 2024-05-21.
        await("history", () -> list.getCount() == 3);
        assertEquals("日期：2024-05-21", ((TextView) list.getChildAt(0).findViewById(R.id.itemCreatedate)).getText().toString());

        // Narrows the date range so that only the 2024-05-06 report remains, the same report the
        // detail screen shows below.
        searchDates(history, 2024, 5, 1, 10);
        await("filtered", () -> list.getCount() == 1);
        assertFalse(shows(history, "日期：2024-05-21"));

        clickRow(history, 0, R.id.itemButton);
        DailyreportDetailActivity detail = next(history, DailyreportDetailActivity.class);
        await("detail", () -> shows(detail, "日期：2024-05-06"));
        // The detail numbers each content line from 1 and joins the lines with newlines.
        assertEquals("1 组织保洁周例会\n2 检查地下车库照明", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Open items use the same numbering and add their state in brackets: [未完成] while open,
        // [已完成] once finished.
        assertEquals("1 更换车库B区损坏灯管 [未完成]\n2 补齐保洁工具 [已完成]", ((TextView) detail.findViewById(R.id.nofinish)).getText().toString());
    }

    @Test
    public void aReportNeedsWorkContent() {
        TabActivity tab = startApp();
        DailyreportActivity report = home(tab, "日报", DailyreportActivity.class);
        settle();
        type(row((ViewGroup) report.findViewById(R.id.nofinishRecyclerView), 0).findViewById(R.id.itemNofinish), "更换门禁电池");
        click(report.findViewById(R.id.button));
        // An open item alone is rejected, because at least one line of work content is required.
        awaitToast("请输入工作内容");
        // The dailyreports table keeps its size of 4, so the rejected report was never stored.
        assertEquals(4, server.store().table("dailyreports").size());
    }

}
