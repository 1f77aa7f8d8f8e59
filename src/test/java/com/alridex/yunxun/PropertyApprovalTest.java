/*
 * Tests two screens under 我的审批. On UserApprovePropertyActivity payment orders are audited or
 * rejected, and on UserApprovePropertyConfirmActivity received money is confirmed or sent back.
 * Each test starts the app, opens one of them from its button, and checks both the list and the
 * property_orders rows in the server store. FEE and SPAN are the order numbers of orders 1 and 3,
 * used to find their rows.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PropertyRecordDetailActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.alridex.yunxun.activity.user.UserApprovePropertyActivity;
import com.alridex.yunxun.activity.user.UserApprovePropertyConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Approvals "4" (audit of payment orders) and "6" (confirming the money came in). */
public class PropertyApprovalTest extends PropertyBase {

    private static final String FEE = "WY202510010930000001";
    private static final String SPAN = "WY202510051000000003";

    /**
     * Generic over the screen type, so each test receives the activity its button opens, already
     * settled.
     */
    private <T extends android.app.Activity> T approval(int button, Class<T> type) {
        TabActivity tab = startApp();
        UserApproveActivity approve = me(tab, "我的审批", UserApproveActivity.class);
        click(approve.findViewById(button));
        T screen = next(approve, type);
        settle();
        return screen;
    }

    private JsonObject order(int id) {
        return server.store().find("property_orders", id);
    }

    @Test
    public void auditsAPaymentOrder() {
        UserApprovePropertyActivity audit = approval(R.id.approveProperty, UserApprovePropertyActivity.class);
        // All three orders are listed before any filter.
        assertEquals(3, rows(audit));
        View fee = row(audit.findViewById(R.id.listView), R.id.itemOrderno, FEE);
        assertEquals("待审核", text(fee, R.id.itemStatus));
        assertEquals("吴丽(2栋-302)", text(fee, R.id.itemHouse));
        click(fee.findViewById(R.id.itemCheck));
        dialogButton("确认");
        awaitToast("审核成功");
        settle();
        // Auditing sets check_status to 2, and the row's status then reads 已审核.
        assertEquals(2, Store.n(order(1), "check_status"));
        assertEquals("已审核", text(row(audit.findViewById(R.id.listView), R.id.itemOrderno, FEE), R.id.itemStatus));
        clickText(audit, FEE);
        // Tapping the order number opens the detail screen with the order's id, 1 for FEE.
        assertEquals(1, started(audit, PropertyRecordDetailActivity.class).getIntExtra("order_id", 0));
    }

    @Test
    public void auditFiltersByProjectAndDatesAndARejectGivesTheMonthsBack() {
        UserApprovePropertyActivity audit = approval(R.id.approveProperty, UserApprovePropertyActivity.class);
        clickText(audit.findViewById(R.id.housingListView), "翠湖苑");
        settle();
        // 翠湖苑 holds two orders, and the October 2025 range keeps only SPAN.
        assertEquals(2, rows(audit));
        assertFalse(shows(audit, FEE));
        searchDates(audit, 2025, 10, 1, 31);
        settle();
        assertEquals(1, rows(audit));
        assertTrue(shows(audit, SPAN));

        clickText(audit.findViewById(R.id.housingListView), "阳光花园");
        settle();
        click(row(audit.findViewById(R.id.listView), R.id.itemOrderno, FEE).findViewById(R.id.itemReject));
        dialogButton("确认");
        awaitToast("驳回成功");
        assertEquals(3, Store.n(order(1), "check_status"));
        // Rejecting FEE sets its check_status to 3 and moves property_month of house 10002 back to
        // 2025-06-30.
        assertEquals("2025-06-30", Store.s(server.store().find("houses", 10002), "property_month"));
    }

    @Test
    public void confirmsReceivedMoney() {
        UserApprovePropertyConfirmActivity confirm = approval(R.id.approvePropertyConfirm, UserApprovePropertyConfirmActivity.class);
        // Only SPAN is waiting for confirmation.
        assertEquals(1, rows(confirm));
        click(row(confirm.findViewById(R.id.listView), R.id.itemOrderno, SPAN).findViewById(R.id.itemPay));
        dialogButton("确认");
        awaitToast("确认成功");
        settle();
        // Confirming sets status to 2 and stores the approving user 张三 as zswy_pay_name, and the
        // order leaves the list.
        assertEquals(2, Store.n(order(3), "status"));
        assertEquals("张三", Store.s(order(3), "zswy_pay_name"));
        assertEquals(0, rows(confirm));
    }

    @Test
    public void aRejectedConfirmationGoesBackToTheAudit() {
        UserApprovePropertyConfirmActivity confirm = approval(R.id.approvePropertyConfirm, UserApprovePropertyConfirmActivity.class);
        click(row(confirm.findViewById(R.id.listView), R.id.itemOrderno, SPAN).findViewById(R.id.itemReject));
        dialogButton("确认");
        awaitToast("驳回成功");
        settle();
        assertEquals(0, rows(confirm));
        // Rejecting sets check_status back to 1 with status left at 1, so the order drops off this
        // list.
        assertEquals(1, Store.n(order(3), "check_status"));
        assertEquals(1, Store.n(order(3), "status"));
    }
}
