/*
 * Covers income and expense against the fake server. Income lines are built one at a time in a
 * child activity, handed back to the income tab and submitted as one batch, while an expense is
 * sent straight from the second tab. The history and approval screens show the seeded shouzhis
 * rows together with the new ones. Checks read the toast, the rows on screen and the stored JSON
 * rows, each found by its unique remark. The seed holds four shouzhis rows, and the row counts and
 * the final table-size check depend on that.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.ShouzhiActivity;
import com.alridex.yunxun.activity.home.ShouzhiOneActivity;
import com.alridex.yunxun.activity.user.ShouzhiListActivity;
import com.alridex.yunxun.activity.user.UserApproveShouzhiActivity;
import com.alridex.yunxun.fragment.home.ShouzhiOneFragment;
import com.alridex.yunxun.fragment.home.ShouzhiTwoFragment;
import com.alridex.yunxun.fragment.user.ShouzhiListOneFragment;
import com.alridex.yunxun.fragment.user.ShouzhiListTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/**
 * Income and expense: income lines sent as one batch, an expense, their history and approval.
 */
public class ShouzhiTest extends AppTest {

    @Test
    public void recordsIncomeLinesAndSubmitsThemTogether() {
        TabActivity tab = startApp();
        ShouzhiActivity shouzhi = home(tab, "收支管理", ShouzhiActivity.class);
        View form = page(shouzhi, ShouzhiOneFragment.class);
        // The second line leaves both bill numbers empty, to check how a line without a bill range
        // is shown and stored.
        addIncome(shouzhi, form, "阳光花园", "物业费", "基本户(6227001234560001)", "1500", "SF2001", "SF2010", "四月物业费");
        addIncome(shouzhi, form, "翠湖苑", "停车费", "微信收款(yunxun-wx)", "300.5", "", "", "临时停车");
        // Before submission, the tab lists each pending line, joining the bill range with 至 and
        // prefixing the amount with ￥.
        assertTrue(shows(form, "SF2001 至 SF2010"));
        assertTrue(shows(form, "￥300.5"));

        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // After a successful submit, the pending lines are cleared from the form.
        assertFalse(shows(form, "四月物业费"));
        JsonObject fee = stored("四月物业费");
        // Type 1 marks income; the picked project, category and account are stored by their ids
        // (1, 1, 1 for the first line).
        assertEquals(1, Store.n(fee, "type"));
        assertEquals(1, Store.n(fee, "housing_id"));
        assertEquals(1, Store.n(fee, "cate_id"));
        assertEquals(1, Store.n(fee, "account_id"));
        assertEquals(1500.0, fee.get("money").getAsDouble(), 0.001);
        assertEquals("SF2010", Store.s(fee, "bill_end"));
        // The first image path must name a file that really reached the server's upload store.
        assertTrue(server.uploadFile(fee.getAsJsonArray("imageList").get(0).getAsString()).isFile());
        JsonObject parking = stored("临时停车");
        assertEquals(2, Store.n(parking, "housing_id"));
        assertEquals(2, Store.n(parking, "account_id"));
        // Empty bill fields are stored as empty strings, and each line keeps exactly the one image
        // addPhotos attached.
        assertEquals("", Store.s(parking, "bill_start"));
        assertEquals(1, parking.getAsJsonArray("imageList").size());

        ShouzhiListActivity history = me(tab, "收支记录", ShouzhiListActivity.class);
        View income = page(history, ShouzhiListOneFragment.class);
        // Four income rows now: the member's two seeded rows plus the two just submitted.
        assertEquals(4, rows(income));
        View row = row(income, "备注：四月物业费");
        assertTrue(shows(row, "阳光花园[物业费]"));
        assertTrue(shows(row, "收入账户：基本户(6227001234560001)"));
        assertTrue(shows(row, "票据号：SF2001-SF2010"));
        assertTrue(shows(row, "未处理"));

        // The list action on the entry screen opens the same history activity.
        click(shouzhi.findViewById(R.id.actionList));
        next(shouzhi, ShouzhiListActivity.class);
    }

    @Test
    public void recordsAnExpense() {
        TabActivity tab = startApp();
        ShouzhiActivity shouzhi = home(tab, "收支管理", ShouzhiActivity.class);
        // Page index 1 is the expense tab.
        View form = page(shouzhi, 1, ShouzhiTwoFragment.class);
        click(form.findViewById(R.id.itemParent));
        pick("翠湖苑");
        click(form.findViewById(R.id.cateParent));
        pick("水电费");
        type(form.findViewById(R.id.moneyView), "236.8");
        type(form.findViewById(R.id.remarkView), "地下车库电费");
        addPhotos(shouzhi, form);
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // The project choice is cleared after a successful submit.
        assertEquals("", text(form, R.id.itemView));

        JsonObject expense = stored("地下车库电费");
        // Type 2 marks an expense; account_id is 0 because the expense form has no account picker.
        assertEquals(2, Store.n(expense, "type"));
        assertEquals(2, Store.n(expense, "housing_id"));
        assertEquals(5, Store.n(expense, "cate_id"));
        assertEquals(0, Store.n(expense, "account_id"));
        assertEquals(236.8, expense.get("money").getAsDouble(), 0.001);
        assertTrue(server.uploadFile(expense.getAsJsonArray("imageList").get(0).getAsString()).isFile());

        ShouzhiListActivity history = me(tab, "收支记录", ShouzhiListActivity.class);
        View expenses = page(history, 1, ShouzhiListTwoFragment.class);
        // Two expense rows: the one seeded row plus the new one.
        assertEquals(2, rows(expenses));
        assertTrue(shows(row(expenses, "备注：地下车库电费"), "翠湖苑[水电费]"));
    }

    @Test
    public void historyShowsOwnIncomeAndExpenseByDates() {
        TabActivity tab = startApp();
        ShouzhiListActivity history = me(tab, "收支记录", ShouzhiListActivity.class);
        View income = page(history, ShouzhiListOneFragment.class);
        // Only the member's own two income rows show; the 五月场地租金 row belongs in the company-wide
        // approval list, not in this history.
        assertEquals(2, rows(income));
        View march = row(income, "备注：三月物业费");
        assertTrue(shows(march, "已处理"));
        assertTrue(shows(march, "票据号：SF1001-SF1020"));
        // A row without bill numbers shows 无 instead of an empty range.
        assertTrue(shows(row(income, "备注：四月停车费"), "票据号：无"));
        assertFalse(shows(income, "备注：五月场地租金"));

        // Limiting the dates to April 2024 leaves only the April parking row.
        searchDates(income, 2024, 4, 1, 2024, 4, 30);
        assertEquals(1, rows(income));
        assertTrue(shows(income, "翠湖苑[停车费]"));

        View expenses = page(history, 1, ShouzhiListTwoFragment.class);
        assertEquals(1, rows(expenses));
        View row = row(expenses, "备注：更换水泵密封圈");
        assertTrue(shows(row, "金额：420.5"));
        // Expense rows leave out the income-account line.
        assertFalse(shows(row, "收入账户：基本户(6227001234560001)"));
    }

    @Test
    public void approvesARecordOfTheCompany() {
        TabActivity tab = startApp();
        UserApproveShouzhiActivity approve = approvals(tab, "收支审批", UserApproveShouzhiActivity.class);
        // The approval list shows all four company rows, whoever recorded them.
        assertEquals(4, rows(approve));
        // An already processed row offers no 审核 action.
        assertFalse(shows(row(approve, "备注：三月物业费"), "审核"));
        View rent = row(approve, "备注：五月场地租金");
        assertTrue(shows(rent, "已申请"));
        assertTrue(shows(rent, "票据号：ZJ0501-ZJ0501"));

        clickInRow(approve, "备注：五月场地租金", R.id.itemCheck);
        // Approving goes through a confirmation dialog before the request is sent.
        dialogButton("确定");
        awaitToast("审核成功");
        // The list reloads after the toast, so the main looper is drained before the new status is
        // read.
        settle();
        assertTrue(shows(row(approve, "备注：五月场地租金"), "已批准"));
        // Only row 4 moves to status 2; row 3 keeps status 1, proving the approval touches the
        // chosen row alone.
        assertEquals(2, Store.n(server.store().find("shouzhis", 4), "status"));
        assertEquals(1, Store.n(server.store().find("shouzhis", 3), "status"));
    }

    @Test
    public void incomeAndExpenseFormsCheckTheirFields() {
        TabActivity tab = startApp();
        ShouzhiActivity shouzhi = home(tab, "收支管理", ShouzhiActivity.class);
        View form = page(shouzhi, ShouzhiOneFragment.class);
        // With no lines added, submit stops at the first check before any field is looked at.
        click(form.findViewById(R.id.button));
        awaitToast("请添加收入项目");

        click(form.findViewById(R.id.add));
        // Each check below stops at the first missing field in the order item, category, account,
        // amount, images, so every click reveals the next toast.
        ShouzhiOneActivity line = next(shouzhi, ShouzhiOneActivity.class);
        settle();
        View submit = line.findViewById(R.id.button);
        click(submit);
        awaitToast("请选择项目名称");
        click(line.findViewById(R.id.itemParent));
        pick("阳光花园");
        click(submit);
        awaitToast("请选择收入分类");
        click(line.findViewById(R.id.cateParent));
        pick("场地租金");
        click(submit);
        awaitToast("请选择收入账户");
        click(line.findViewById(R.id.accountParent));
        pick("基本户(6227001234560001)");
        // An amount of 0 counts as missing, just like an empty field.
        type(line.findViewById(R.id.moneyView), "0");
        click(submit);
        awaitToast("请输入收入金额");
        type(line.findViewById(R.id.moneyView), "800");
        click(submit);
        awaitToast("请上传图片");
        // A failing check keeps the line screen open; it closes only on success.
        assertFalse(line.isFinishing());

        View expense = page(shouzhi, 1, ShouzhiTwoFragment.class);
        click(expense.findViewById(R.id.itemParent));
        pick("阳光花园");
        click(expense.findViewById(R.id.button));
        // The expense form's category toast reads 请选择收入类型 even though it is the expense form.
        awaitToast("请选择收入类型");
        click(expense.findViewById(R.id.cateParent));
        pick("办公费");
        click(expense.findViewById(R.id.button));
        awaitToast("请输入支出金额");
        type(expense.findViewById(R.id.moneyView), "45");
        click(expense.findViewById(R.id.button));
        awaitToast("请上传图片");
        // None of the failed attempts stored anything; the table still holds only its four seeded
        // rows.
        assertEquals(4, server.store().table("shouzhis").size());
    }

    /** Adds one income line through ShouzhiOneActivity and hands it back to the income tab. */
    private void addIncome(ShouzhiActivity shouzhi, View form, String housing, String cate, String account,
                           String money, String billStart, String billEnd, String remark) {
        click(form.findViewById(R.id.add));
        // The started intent is kept so the result can be delivered back as the answer to that
        // same request.
        Intent intent = started(shouzhi, ShouzhiOneActivity.class);
        ShouzhiOneActivity line = open(intent);
        // The line screen loads its pickers asynchronously, so the looper is drained before they
        // are opened.
        settle();
        click(line.findViewById(R.id.itemParent));
        pick(housing);
        click(line.findViewById(R.id.cateParent));
        pick(cate);
        click(line.findViewById(R.id.accountParent));
        pick(account);
        type(line.findViewById(R.id.moneyView), money);
        type(line.findViewById(R.id.billStart), billStart);
        type(line.findViewById(R.id.billEnd), billEnd);
        type(line.findViewById(R.id.remarkView), remark);
        addPhotos(line);
        click(line.findViewById(R.id.button));
        // Result code 1010 is what the income tab reads as an accepted line; returnResult then
        // hands it back, as onActivityResult would.
        assertEquals(1010, shadowOf(line).getResultCode());
        returnResult(shouzhi, intent, line);
    }

    /**
     * Remarks are unique in these tests, so a remark identifies a single shouzhis row.
     */
    private JsonObject stored(String remark) {
        return only("shouzhis", "remark", remark);
    }

}
