/*
 * Drives the approval screens end to end against the test server and checks both the list rows and
 * the stored rows afterwards. Each test starts the app fresh and opens an approval list. It acts
 * on one row through its itemCheck button and, for receipts, a confirmation dialog, then waits for
 * the toast. Finally it reads status, buytype and stock back through the stored and stock helpers
 * of GoodsScreens. The asserted counts and ids are those of the store's starting content.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodHousingActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodbuyActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodbuyCheckActivity;

import org.junit.Test;

import server.Store;

/** Approvals from 我的审批: goods receipts (company and project stock) and purchase requests. */
public class GoodApprovalTest extends GoodsScreens {

    @Test
    public void approvingReceiptsMovesTheStock() {
        // Both receipt tabs open from the same UserApproveActivity: clicking a tab label there
        // starts the list screen, and next() takes that started screen.
        TabActivity tab = startApp();
        UserApproveActivity approve = me(tab, "我的审批", UserApproveActivity.class);
        clickText(approve, "物品领用审批");
        UserApproveGoodActivity receipts = next(approve, UserApproveGoodActivity.class);
        // Four receipts are listed before anything is approved, and the 翠湖苑 one must still read
        // 已申请, so the later 已批准 proves the approval changed it.
        assertEquals(4, rows(receipts));
        View waiting = row(receipts, "翠湖苑");
        assertTrue(shows(waiting, "已申请"));
        // Approval needs the dialog's 确定. awaitToast waits for the server's 审核成功, and settle lets
        // the list reload before it is read again.
        clickInRow(receipts, "翠湖苑", R.id.itemCheck);
        dialogButton("确定");
        awaitToast("审核成功");
        settle();
        assertTrue(shows(row(receipts, "翠湖苑"), "已批准"));
        // Status 2 matches the 已批准 label, just as status 1 matches 已申请 in the refused case below.
        assertEquals(2, Store.n(stored("goodreceives", 3), "status"));
        // One approval moves stock in two tables, the company spec row 8005 and the
        // goodspechousings row 8004. The numbers asserted are the values after the move.
        assertEquals(50, stock("goodspecs", 8005));
        assertEquals(22, stock("goodspechousings", 8004));

        clickText(approve, "项目领用审批");
        // This tab lists receipts drawn from a project's stock, which are stored in goodreceive2s
        // rather than goodreceives.
        UserApproveGoodHousingActivity fromProject = next(approve, UserApproveGoodHousingActivity.class);
        assertEquals(2, rows(fromProject));
        clickInRow(fromProject, "9W", R.id.itemCheck);
        dialogButton("确定");
        awaitToast("审核成功");
        settle();
        assertTrue(shows(row(fromProject, "9W"), "已批准"));
        assertEquals(2, Store.n(stored("goodreceive2s", 2), "status"));
        assertEquals(18, stock("goodspechousings", 8001));
    }

    @Test
    public void approvingAPurchaseComparesTheStockAndSetsTheBuyType() {
        TabActivity tab = startApp();
        // The purchase check screen is started for a result, so the test opens the started intent
        // itself and hands the answer back with returnResult before reading the list.
        UserApproveGoodbuyActivity purchases = approvals(tab, "采购审批", UserApproveGoodbuyActivity.class);
        assertEquals(2, rows(purchases));
        clickInRow(purchases, "电钻", R.id.itemCheck);
        Intent intent = started(purchases, UserApproveGoodbuyCheckActivity.class);
        UserApproveGoodbuyCheckActivity check = open(intent);
        settle();
        // The check screen opens already searching for the purchase's own name, and 暂无数据 shows
        // that no stock matched it.
        assertEquals("电钻", text(check, R.id.searchName));
        assertTrue(shows(check, "暂无数据"));

        // A second search for 灯泡 finds two specs, so the approver can compare stock, such as 100个
        // for 9W, before choosing.
        type(check.findViewById(R.id.searchName), "灯泡");
        click(check.findViewById(R.id.search));
        assertEquals(2, rows(check));
        assertTrue(shows(row(check, "9W"), "100个"));

        // Choosing twoLayout sets the buy type. The approved row then shows 自行购买 and goodbuys row
        // 2 stores buytype 2.
        click(check.findViewById(R.id.twoLayout));
        click(check.findViewById(R.id.button));
        awaitToast("审核成功");
        returnResult(purchases, intent, check);
        settle();
        View approved = row(purchases, "电钻");
        assertTrue(shows(approved, "已审核"));
        assertTrue(shows(approved, "购买方式：自行购买"));
        assertEquals(2, Store.n(stored("goodbuys", 2), "buytype"));
    }

    @Test
    public void aReceiptBeyondTheStockIsNotApproved() {
        TabActivity tab = startApp();
        UserApproveGoodActivity receipts = approvals(tab, "物品领用审批", UserApproveGoodActivity.class);
        settle();
        clickInRow(receipts, "水龙头", R.id.itemCheck);
        dialogButton("确定");
        awaitToast("库存不足");
        assertTrue(shows(row(receipts, "水龙头"), "已申请"));
        assertEquals(1, Store.n(stored("goodreceives", 4), "status"));
        assertEquals(20, stock("goodspecs", 8009));
        assertFalse(server.store().find("goodreceives", 4).has("checktime"));
    }
}
