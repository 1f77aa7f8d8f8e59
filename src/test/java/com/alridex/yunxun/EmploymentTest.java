/*
 * Exercises hiring from both sides. A manager opens the workers list, picks a worker and assigns
 * work on a calendar day, then calls, deletes and evaluates that worker's assignments. A worker
 * confirms an assignment and asks for rest days. Every date is picked through pickDay, which opens
 * the calendar from the form, moves to the next month, clicks a cell and returns the result, so
 * expected dates are built from NEXT. Assertions read both the screens and the server store.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.EmploymentApplyActivity;
import com.alridex.yunxun.activity.home.EmploymentCommentActivity;
import com.alridex.yunxun.activity.home.EmploymentDateActivity;
import com.alridex.yunxun.activity.home.EmploymentListActivity;
import com.alridex.yunxun.activity.home.EmploymentManageActivity;
import com.alridex.yunxun.activity.home.EmploymentPersonActivity;
import com.alridex.yunxun.activity.home.EmploymentRestActivity;
import com.alridex.yunxun.activity.home.EmploymentRestListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import server.Store;

/**
 * Employment: a manager's workers, assigning work through the calendar, a worker's assignments
 * (delete, evaluate), the worker's own list (confirm) and rest days.
 */
public class EmploymentTest extends AppTest {
    /** The first day of next month, always ahead of today in the calendar's second month. */
    private static final LocalDate NEXT = LocalDate.now().withDayOfMonth(1).plusMonths(1);

    @Test
    public void managerSeesTheWorkersWithTheirWages() {
        EmploymentManageActivity manage = manage(startApp());
        assertEquals(1, rows(manage));
        assertTrue(shows(manage, "李四"));
        assertTrue(shows(manage, "13800000002"));
        assertTrue(shows(manage, "小时工资：20.0元"));
        assertTrue(shows(manage, "天工资：160.0元"));
        clickText(manage, "李四");
        // Clicking the worker opens the apply form with person_id 103, and the default of 0 makes
        // a missing extra fail.
        assertEquals(103, started(manage, EmploymentApplyActivity.class).getIntExtra("person_id", 0));
    }

    @Test
    public void assignsWorkOnACalendarDay() {
        EmploymentApplyActivity apply = apply(manage(startApp()), "李四");
        click(apply.findViewById(R.id.dateParent));
        EmploymentDateActivity calendar = pickDay(apply, 15);
        // the 1st sits under its weekday in the header 日 一 … 六
        RecyclerView days = calendar.findViewById(R.id.monthListView);
        // DayOfWeek runs from Monday 1 to Sunday 7, so modulo 7 turns Sunday into 0 and gives the
        // number of blank cells before the 1st in a Sunday-first grid. If the 1st is a Wednesday,
        // 3 % 7 = 3 and the 1st sits at adapter position 3.
        assertEquals(NEXT.getDayOfWeek().getValue() % 7, days.getChildAdapterPosition(cell(calendar, "1")));
        assertEquals(NEXT.withDayOfMonth(15).toString(), text(apply, R.id.date));
        click(apply.findViewById(R.id.starttimeParent));
        // The second argument picks the second minute option, which the store later shows as
        // 09:30.
        pickOptions(9, 1);
        type(apply.findViewById(R.id.timelong), "3");
        type(apply.findViewById(R.id.content), "清扫阳光花园落叶");
        click(apply.findViewById(R.id.button));
        awaitToast("提交成功");
        // A successful submit clears the date field, so empty text here shows that the form was
        // reset.
        assertEquals("", text(apply, R.id.date));

        JsonObject work = server.store().where("employments", "content", "清扫阳光花园落叶").get(0);
        assertEquals(103, Store.n(work, "to_person_id"));
        assertEquals(NEXT.withDayOfMonth(15).toString(), Store.s(work, "date"));
        assertEquals("09:30", Store.s(work, "starttime"));
        // With no type button clicked, the work is stored as timetype 1 with the typed hours in
        // timelong, and its status of 1 shows on the list as 已申请.
        assertEquals(1, Store.n(work, "timetype"));
        assertEquals(3, Store.n(work, "timelong"));
        assertEquals(1, Store.n(work, "status"));

        click(apply.findViewById(R.id.actionList));
        EmploymentListActivity list = next(apply, EmploymentListActivity.class);
        // The four rows are the three this worker starts with in the next test plus the new one.
        assertEquals(4, rows(list));
        View row = row(list, "清扫阳光花园落叶");
        assertTrue(shows(row, "已申请"));
        assertTrue(shows(row, "3小时"));
    }

    @Test
    public void managesAWorkersAssignments() {
        EmploymentApplyActivity apply = apply(manage(startApp()), "李四");
        click(apply.findViewById(R.id.actionList));
        EmploymentListActivity list = next(apply, EmploymentListActivity.class);
        assertEquals(3, rows(list));

        clickInRow(list, "修剪阳光花园中心绿地灌木", R.id.itemCall);
        // getNextStartedActivity takes the call intent off the shadow's queue of started
        // activities before the later steps start others.
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        clickInRow(list, "搬运翠湖苑物业仓库杂物", R.id.itemDelete);
        dialogButton("确认");
        awaitToast("删除成功");
        assertEquals(2, rows(list));
        // After the delete, the row is gone from the list and find returns null for id 3 in the
        // store.
        assertNull(server.store().find("employments", 3));

        clickInRow(list, "修剪阳光花园中心绿地灌木", R.id.itemComment);
        Intent intent = started(list, EmploymentCommentActivity.class);
        EmploymentCommentActivity comment = open(intent);
        assertEquals("申请用工时长：4小时", text(comment, R.id.timelongOld));
        // After isTimeNo and a new duration, the row shows 3 hours instead of the requested 4, and
        // the store holds is_time 2 and timelong2 3.
        click(comment.findViewById(R.id.isTimeNo));
        type(comment.findViewById(R.id.timelong), "3");
        type(comment.findViewById(R.id.remark), "迟到一小时");
        click(comment.findViewById(R.id.button));
        awaitToast("评价成功");
        // The comment screen's result is handed back to the list and settled before the row is
        // read again.
        returnResult(list, intent, comment);
        settle();
        View row = row(list, "修剪阳光花园中心绿地灌木");
        assertTrue(shows(row, "已评价"));
        assertTrue(shows(row, "3小时"));
        JsonObject work = server.store().find("employments", 2);
        assertEquals(2, Store.n(work, "is_time"));
        assertEquals(3, Store.n(work, "timelong2"));
        assertEquals("迟到一小时", Store.s(work, "remark"));
    }

    @Test
    public void workerConfirmsAnAssignment() {
        EmploymentPersonActivity mine = home(startAsWorker(), "用工管理", EmploymentPersonActivity.class);
        assertEquals(2, rows(mine));
        clickInRow(mine, "安居小区垃圾分类站值守", R.id.itemConfirm);
        dialogButton("确认");
        awaitToast("确认成功");
        settle();
        View row = row(mine, "安居小区垃圾分类站值守");
        assertTrue(shows(row, "已确认"));
        // Once the assignment is confirmed, the row's confirm button is hidden and the stored
        // status moves from 1 to 2.
        assertEquals(View.GONE, row.findViewById(R.id.itemConfirm).getVisibility());
        assertEquals(2, Store.n(server.store().find("employments", 5), "status"));
    }

    @Test
    public void workerAsksForARestDay() {
        EmploymentPersonActivity mine = home(startAsWorker(), "用工管理", EmploymentPersonActivity.class);
        click(mine.findViewById(R.id.button));
        EmploymentRestActivity rest = next(mine, EmploymentRestActivity.class);
        click(rest.findViewById(R.id.dateParent));
        pickDay(rest, 20);
        type(rest.findViewById(R.id.remark), "回老家");
        click(rest.findViewById(R.id.button));
        awaitToast("提交成功");
        assertEquals("", text(rest, R.id.date));
        // pickDay chose the 20th of next month, so the rest request is looked up by that date and
        // must belong to entry 102.
        List<JsonObject> stored = server.store().where("employment_rests", "date", NEXT.withDayOfMonth(20).toString());
        assertEquals(102, Store.n(stored.get(0), "person_id"));
        assertEquals("回老家", Store.s(stored.get(0), "remark"));

        click(rest.findViewById(R.id.actionList));
        EmploymentRestListActivity list = next(rest, EmploymentRestListActivity.class);
        assertEquals(2, rows(list));
        assertTrue(shows(list, "备注：回老家"));
        // The older rest day is found by its date text and deleted, leaving only the new request.
        clickInRow(list, "2025-04-06", R.id.itemDelete);
        dialogButton("确认");
        awaitToast("删除成功");
        assertEquals(1, rows(list));
        assertFalse(shows(list, "2025-04-06"));
    }

    @Test
    public void assignedWorkKeepsTheDayFromRest() {
        // 周经理 of 安居物业 gives 张三 (entry 102) a full day on the 10th
        EmploymentApplyActivity apply = apply(manage(startApp("13800012001", "123456")), "张三");
        click(apply.findViewById(R.id.dateParent));
        pickDay(apply, 10);
        click(apply.findViewById(R.id.starttimeParent));
        pickOptions(8, 0);
        // timetypeThree marks a full day, so no duration is typed and the worker's row shows 一天.
        click(apply.findViewById(R.id.timetypeThree));
        type(apply.findViewById(R.id.content), "安居小区绿化补种");
        click(apply.findViewById(R.id.button));
        awaitToast("提交成功");

        EmploymentPersonActivity mine = home(startAsWorker(), "用工管理", EmploymentPersonActivity.class);
        assertTrue(shows(row(mine, "安居小区绿化补种"), "一天"));
        click(mine.findViewById(R.id.button));
        EmploymentRestActivity rest = next(mine, EmploymentRestActivity.class);
        click(rest.findViewById(R.id.dateParent));
        EmploymentDateActivity calendar = open(started(rest, EmploymentDateActivity.class));
        settle();
        click(calendar.findViewById(R.id.nextMonth));
        // The calendar is driven by hand rather than through pickDay, because this pick must be
        // refused and no result returned.
        click(cell(calendar, "10"));
        assertTrue(shows(calendar, "08:00"));
        click(calendar.findViewById(R.id.actionOk));
        awaitToast("该日期不能申请休息");
        // The refused day leaves the calendar open, so the worker has to choose another date.
        assertFalse(calendar.isFinishing());
    }

    @Test
    public void theApplyFormAsksForEachField() {
        EmploymentApplyActivity apply = apply(manage(startApp()), "李四");
        // Submitting an incomplete form reports the missing fields one at a time, in the order
        // date, start time, duration, content.
        click(apply.findViewById(R.id.button));
        awaitToast("请选择用工日期");
        click(apply.findViewById(R.id.dateParent));
        pickDay(apply, 12);
        click(apply.findViewById(R.id.button));
        awaitToast("请选择开始时间");
        click(apply.findViewById(R.id.starttimeParent));
        pickOptions(14, 0);
        click(apply.findViewById(R.id.button));
        awaitToast("请输入时长");
        // A duration of 0 is refused with its own message, distinct from the one for an empty
        // field.
        type(apply.findViewById(R.id.timelong), "0");
        click(apply.findViewById(R.id.button));
        awaitToast("时长输入错误");
        click(apply.findViewById(R.id.timetypeTwo));
        // timetypeTwo hides the duration field, so the next submit skips it and asks for the
        // content.
        assertEquals(View.GONE, apply.findViewById(R.id.timelong).getVisibility());
        click(apply.findViewById(R.id.button));
        awaitToast("请输入工作内容");
        // The worker still has exactly the three assignments seen earlier, so none of the refused
        // submits reached the store.
        assertEquals(3, server.store().table("employments").stream()
                .filter(work -> Store.n(work, "to_person_id") == 103).count());
    }

    // ---- helpers ----

    private EmploymentManageActivity manage(TabActivity tab) {
        // The test settles before clicking, so the Home screen's pending work is done first.
        settle();
        return home(tab, "用工管理", EmploymentManageActivity.class);
    }

    private EmploymentApplyActivity apply(EmploymentManageActivity manage, String worker) {
        settle();
        clickText(manage, worker);
        return next(manage, EmploymentApplyActivity.class);
    }

    /** Member 1 as the worker entry 102 (安居物业管理有限公司), picked on the job list. */
    private TabActivity startAsWorker() {
        // Passing the company parent view and an entry label starts the app through the job list
        // rather than with the default account.
        TabActivity tab = startApp(R.id.companyParent, "安居物业管理有限公司");
        settle();
        return tab;
    }

    /** Picks this day of next month in the calendar `from` opened and hands the date back. */
    private EmploymentDateActivity pickDay(Activity from, int day) {
        Intent intent = started(from, EmploymentDateActivity.class);
        EmploymentDateActivity calendar = open(intent);
        settle();
        // Moving to the next month keeps the chosen day ahead of today, which is why callers
        // compare against NEXT.
        click(calendar.findViewById(R.id.nextMonth));
        click(cell(calendar, String.valueOf(day)));
        click(calendar.findViewById(R.id.actionOk));
        returnResult(from, intent, calendar);
        return calendar;
    }

    /** The calendar cell showing this day. */
    private View cell(EmploymentDateActivity calendar, String day) {
        // Laying out the decor view first gives the RecyclerView its child cells, so the day's
        // text can be found among them.
        layout(calendar.getWindow().getDecorView());
        // The parent of the matched text is the cell, which is what click and
        // getChildAdapterPosition need.
        return (View) findText(calendar.findViewById(R.id.monthListView), day).getParent();
    }

}
