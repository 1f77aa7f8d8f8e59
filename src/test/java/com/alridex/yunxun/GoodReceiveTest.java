/*
 * Covers goods receiving from Home and its history under Me, plus the goods and spec pickers as
 * the reimbursement form uses them. Forms live in fragments of tabbed activities, so each test
 * takes a page's view with page() and works on it. Pickers are activities started for a result,
 * and their answers come back through returnResult. After each submission the newest row of
 * goodreceives or goodreceive2s is read back to check what the form sent. pickHousing chooses a
 * project on the housing picker for several tests.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.GoodHousingActivity;
import com.alridex.yunxun.activity.home.GoodListActivity;
import com.alridex.yunxun.activity.home.GoodReceiveActivity;
import com.alridex.yunxun.activity.home.GoodSpecActivity;
import com.alridex.yunxun.activity.home.ReimburseActivity;
import com.alridex.yunxun.activity.home.ReimburseGoodActivity;
import com.alridex.yunxun.activity.user.GoodReceiveListActivity;
import com.alridex.yunxun.fragment.home.GoodReceiveOneFragment;
import com.alridex.yunxun.fragment.home.GoodReceiveTwoFragment;
import com.alridex.yunxun.fragment.home.ReimburseTwoFragment;
import com.alridex.yunxun.fragment.user.GoodReceiveListOneFragment;
import com.alridex.yunxun.fragment.user.GoodReceiveListTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/**
 * Goods receiving: for a project, for oneself from the company's or a project's stock, the history;
 * picking a good's spec where a reimbursement needs it.
 */
public class GoodReceiveTest extends GoodsScreens {

    @Test
    public void requestsGoodsForAProject() {
        TabActivity tab = startApp();
        GoodReceiveActivity receive = home(tab, "物品领用", GoodReceiveActivity.class);
        // The first page is the request for a project: a housing, a good and its spec, a number
        // and photos.
        View form = page(receive, GoodReceiveOneFragment.class);

        click(form.findViewById(R.id.housingParent));
        pickHousing(receive, "翠湖苑");
        assertEquals("翠湖苑", text(form, R.id.housing));

        click(form.findViewById(R.id.goodsParent));
        Intent intent = started(receive, GoodListActivity.class);
        GoodListActivity goods = open(intent);
        settle();
        // The goods picker lists six goods, and searching 灯泡 leaves only LED灯泡. Its itemCheck
        // shows its specs so 9W can be chosen before actionOk returns both.
        assertEquals(6, rows(goods));
        type(goods.findViewById(R.id.searchInput), "灯泡");
        click(goods.findViewById(R.id.search));
        assertEquals(1, rows(goods));
        clickInRow(goods, "LED灯泡", R.id.itemCheck);
        clickText(goods, "9W");
        click(goods.findViewById(R.id.actionOk));
        returnResult(receive, intent, goods);
        assertEquals("LED灯泡", text(form, R.id.goods));
        // The spec field joins the spec name and its price, so 9W at 12 shows as 9W(12.0元). The
        // unit 个 comes with the chosen good.
        assertEquals("9W(12.0元)", text(form, R.id.goodspec));
        assertEquals("个", text(form, R.id.unit));

        type(form.findViewById(R.id.number), "5");
        addPhotos(receive, form);
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // An empty housing field shows the form was reset after submission.
        assertEquals("", text(form, R.id.housing));

        JsonObject row = newest("goodreceives");
        // Type 1 marks a project receipt. Here it is for housing 2, the 翠湖苑 picked above, with
        // spec 8007. Status 1 is the state the history shows as 已申请.
        assertEquals(1, Store.n(row, "type"));
        assertEquals(2, Store.n(row, "receive_housing_id"));
        assertEquals(101, Store.n(row, "person_id"));
        assertEquals(8007, Store.n(row, "good_spec_id"));
        assertEquals(5, Store.n(row, "number"));
        assertEquals(1, Store.n(row, "status"));
        assertTrue(server.uploadFile(row.getAsJsonArray("imageList").get(0).getAsString()).isFile());

        GoodReceiveListActivity history = me(tab, "领用记录", GoodReceiveListActivity.class);
        View mine = page(history, GoodReceiveListOneFragment.class);
        settle();
        View first = row(mine, "翠湖苑");
        // The first history page lists this receipt as 项目领取, with its number joined to the unit.
        assertTrue(shows(first, "项目领取"));
        assertTrue(shows(first, "数量：5个"));
        assertTrue(shows(first, "已申请"));
    }

    @Test
    public void receivesGoodsForOneselfFromCompanyOrProjectStock() {
        TabActivity tab = startApp();
        GoodReceiveActivity receive = home(tab, "物品领用", GoodReceiveActivity.class);
        // The second page receives for oneself, from the company's stock by default or from a
        // project's stock after receivetypeTwo.
        View form = page(receive, 1, GoodReceiveTwoFragment.class);

        // from the company's stock, browsing the categories
        click(form.findViewById(R.id.goodsParent));
        Intent intent = started(receive, GoodListActivity.class);
        GoodListActivity goods = open(intent);
        settle();
        // Category 办公用品 shows two goods, and its child 文具 shows one.
        clickText(goods, "办公用品");
        assertEquals(2, rows(goods));
        clickText(goods, "文具");
        assertEquals(1, rows(goods));
        clickInRow(goods, "签字笔", R.id.itemCheck);
        clickText(goods, "红色0.5mm");
        click(goods.findViewById(R.id.actionOk));
        returnResult(receive, intent, goods);
        type(form.findViewById(R.id.number), "3");
        addPhotos(receive, form);
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject own = newest("goodreceives");
        // A company-stock receipt goes to goodreceives with type 2 and receive_housing_id 0, since
        // no project is involved.
        assertEquals(2, Store.n(own, "type"));
        assertEquals(0, Store.n(own, "receive_housing_id"));
        assertEquals(8002, Store.n(own, "good_spec_id"));
        assertEquals(3, Store.n(own, "number"));

        // from a project's stock, scanning the good's QR code
        click(form.findViewById(R.id.receivetypeTwo));
        // In project-stock mode the project must be chosen first, and the picker then lists only
        // that project's two goods.
        click(form.findViewById(R.id.housingParent));
        pickHousing(receive, "阳光花园");
        click(form.findViewById(R.id.goodsParent));
        intent = started(receive, GoodListActivity.class);
        goods = open(intent);
        settle();
        assertEquals(2, rows(goods));
        // A scan that matches a good finishes the picker on its own, without actionOk, and returns
        // LED灯泡 with its 12W spec.
        click(goods.findViewById(R.id.searchScan));
        answerScan(goods, "WP8008");
        settle();
        assertTrue(goods.isFinishing());
        returnResult(receive, intent, goods);
        assertEquals("LED灯泡", text(form, R.id.goods));
        assertEquals("12W(15.0元)", text(form, R.id.goodspec));
        type(form.findViewById(R.id.number), "2");
        addPhotos(receive, form);
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // A project-stock receipt goes to goodreceive2s, keyed by housing_id and good_id rather
        // than receive_housing_id. 阳光花园 is stored as housing 1.
        JsonObject fromProject = newest("goodreceive2s");
        assertEquals(1, Store.n(fromProject, "housing_id"));
        assertEquals(8001, Store.n(fromProject, "good_id"));
        assertEquals(8002, Store.n(fromProject, "good_spec_id"));
        assertEquals(2, Store.n(fromProject, "number"));

        GoodReceiveListActivity history = me(tab, "领用记录", GoodReceiveListActivity.class);
        // The second history page lists the receipts drawn from project stock.
        View fromProjects = page(history, 1, GoodReceiveListTwoFragment.class);
        settle();
        assertTrue(shows(row(fromProjects, "12W"), "数量：2个"));
    }

    @Test
    public void historyShowsOwnReceiptsByDates() {
        TabActivity tab = startApp();
        GoodReceiveListActivity history = me(tab, "领用记录", GoodReceiveListActivity.class);
        View mine = page(history, GoodReceiveListOneFragment.class);
        // The first history page starts with two of the user's own receipts, and the date search
        // narrows them to the 黑色0.5mm one. The second page holds a single receipt that is already
        // 已批准.
        assertEquals(2, rows(mine));
        assertTrue(shows(row(mine, "阳光花园"), "数量：20个"));
        assertTrue(shows(row(mine, "签字笔"), "个人领取"));

        searchDates(mine, 2024, 4, 1, 2024, 4, 30);
        assertEquals(1, rows(mine));
        assertTrue(shows(mine, "黑色0.5mm"));

        View fromProjects = page(history, 1, GoodReceiveListTwoFragment.class);
        assertEquals(1, rows(fromProjects));
        View only = row(fromProjects, "平板拖把");
        assertTrue(shows(only, "数量：1把"));
        assertTrue(shows(only, "已批准"));
    }

    @Test
    public void picksASpecOfAGoodForAReimbursement() {
        TabActivity tab = startApp();
        ReimburseActivity reimburse = home(tab, "报销", ReimburseActivity.class);
        // The reimbursement form reaches the same GoodListActivity through ReimburseGoodActivity.
        // That screen adds a spec picker and sends the choice back as extras.
        View form = page(reimburse, 1, ReimburseTwoFragment.class);
        layout(reimburse.getWindow().getDecorView());
        clickText(form, "选择物品");
        Intent goodIntent = started(reimburse, ReimburseGoodActivity.class);
        ReimburseGoodActivity good = open(goodIntent);

        click(good.findViewById(R.id.nameParent));
        Intent intent = started(good, GoodListActivity.class);
        GoodListActivity goods = open(intent);
        settle();
        type(goods.findViewById(R.id.searchInput), "打印纸");
        click(goods.findViewById(R.id.search));
        settle();
        clickInRow(goods, "A4打印纸", R.id.itemCheck);
        clickText(goods, "70g");
        click(goods.findViewById(R.id.actionOk));
        returnResult(good, intent, goods);

        // The 70g spec chosen in the goods picker is replaced here by 80g from GoodSpecActivity.
        // That picker shows stock as 剩余数量 and fills the price 32.0.
        click(good.findViewById(R.id.specParent));
        intent = started(good, GoodSpecActivity.class);
        GoodSpecActivity specs = open(intent);
        assertEquals(2, rows(specs));
        assertTrue(shows(row(specs, "80g"), "剩余数量：30"));
        clickText(specs, "80g");
        returnResult(good, intent, specs);
        assertEquals("80g", text(good, R.id.spec));
        assertEquals("32.0", text(good, R.id.price));

        type(good.findViewById(R.id.number), "4");
        click(good.findViewById(R.id.button));
        // The form answers with result code 1030 and four extras. Since the int defaults are 0, a
        // missing id or number would fail these checks.
        Intent result = shadowOf(good).getResultIntent();
        assertEquals(1030, shadowOf(good).getResultCode());
        assertEquals(8002, result.getIntExtra("good_id", 0));
        assertEquals(8004, result.getIntExtra("spec_id", 0));
        assertEquals(4, result.getIntExtra("spec_number", 0));
        assertEquals(32.0, result.getDoubleExtra("spec_price", 0), 0.001);
    }

    @Test
    public void receiptFormsCheckTheirFieldsAndTheStock() {
        TabActivity tab = startApp();
        GoodReceiveActivity receive = home(tab, "物品领用", GoodReceiveActivity.class);
        View form = page(receive, GoodReceiveOneFragment.class);
        click(form.findViewById(R.id.button));
        awaitToast("请选择项目");
        click(form.findViewById(R.id.housingParent));
        pickHousing(receive, "阳光花园");
        click(form.findViewById(R.id.button));
        awaitToast("请选择物品");

        click(form.findViewById(R.id.goodsParent));
        Intent intent = started(receive, GoodListActivity.class);
        GoodListActivity goods = open(intent);
        settle();
        click(goods.findViewById(R.id.actionOk));
        // In the picker, actionOk without a choice asks for a good and spec, and clicking a spec
        // before a good asks for the good first.
        awaitToast("请选择物品和规格");
        clickText(goods, "黑色0.5mm");
        awaitToast("请先选择物品");
        click(goods.findViewById(R.id.searchScan));
        answerScan(goods, "WP9999");
        awaitToast("未找到该物品");
        // An unmatched scan only toasts 未找到该物品 and keeps the picker open, unlike the matched scan
        // in the test above.
        assertFalse(goods.isFinishing());
        clickInRow(goods, "签字笔", R.id.itemCheck);
        clickText(goods, "黑色0.5mm");
        click(goods.findViewById(R.id.actionOk));
        returnResult(receive, intent, goods);

        click(form.findViewById(R.id.button));
        awaitToast("请输入领取数量");
        type(form.findViewById(R.id.number), "500");
        click(form.findViewById(R.id.button));
        awaitToast("请上传图片");
        addPhotos(receive, form);
        click(form.findViewById(R.id.button));
        awaitToast("库存不足");
        // goodreceives still holds its four starting rows, so the refused request of 500 stored
        // nothing.
        assertEquals(4, server.store().table("goodreceives").size());

        // On the self-receipt page, project-stock mode blocks the goods picker until a project is
        // chosen.
        View own = page(receive, 1, GoodReceiveTwoFragment.class);
        click(own.findViewById(R.id.receivetypeTwo));
        click(own.findViewById(R.id.goodsParent));
        awaitToast("请先选择项目");
    }

    private void pickHousing(GoodReceiveActivity receive, String name) {
        // Must follow a click on housingParent, because it takes the GoodHousingActivity that
        // click started.
        Intent intent = started(receive, GoodHousingActivity.class);
        GoodHousingActivity housings = open(intent);
        settle();
        clickText(housings, name);
        returnResult(receive, intent, housings);
    }
}
