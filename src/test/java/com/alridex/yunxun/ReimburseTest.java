/*
 * Exercises the three reimbursement forms, each a page of ReimburseActivity: ordinary claims,
 * goods claims whose lines come from the goods picker, and amortised claims spread over years and
 * months. Each submit is followed by reading the claim back from the reimburses table by its
 * remark and by finding it on the matching page of the personal history. The approval test checks
 * that approving a goods claim updates both the claim's status and the stock of its good spec, and
 * the last test shows that refused forms store nothing.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.GoodListActivity;
import com.alridex.yunxun.activity.home.ReimburseActivity;
import com.alridex.yunxun.activity.home.ReimburseGoodActivity;
import com.alridex.yunxun.activity.user.ReimburseListActivity;
import com.alridex.yunxun.activity.user.UserApproveReimburseActivity;
import com.alridex.yunxun.fragment.home.ReimburseOneFragment;
import com.alridex.yunxun.fragment.home.ReimburseThreeFragment;
import com.alridex.yunxun.fragment.home.ReimburseTwoFragment;
import com.alridex.yunxun.fragment.user.ReimburseListOneFragment;
import com.alridex.yunxun.fragment.user.ReimburseListThreeFragment;
import com.alridex.yunxun.fragment.user.ReimburseListTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/**
 * Reimbursements: ordinary, goods bought into stock and amortised claims, their history and
 * approval.
 */
public class ReimburseTest extends AppTest {

    @Test
    public void claimsAnOrdinaryReimbursement() {
        TabActivity tab = startApp();
        ReimburseActivity reimburse = home(tab, "报销", ReimburseActivity.class);
        View form = page(reimburse, ReimburseOneFragment.class);
        click(form.findViewById(R.id.housingParent));
        pick("翠湖苑");
        click(form.findViewById(R.id.cateParent));
        // The category picker has two levels, and options (0, 1) here read back as 差旅费/住宿费.
        pickOptions(0, 1);
        assertEquals("差旅费/住宿费", text(form, R.id.cate));
        type(form.findViewById(R.id.money), "380");
        type(form.findViewById(R.id.remark), "去市里开会住宿");
        addPhotos(reimburse, form);
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // After a successful submit the form clears its fields, so the project text is empty.
        assertEquals("", text(form, R.id.housing));

        JsonObject claim = stored("去市里开会住宿");
        assertEquals(1, Store.n(claim, "type"));
        assertEquals(2, Store.n(claim, "housing_id"));
        assertEquals(3, Store.n(claim, "reimbursecate_id"));
        assertEquals(380.0, claim.get("money").getAsDouble(), 0.001);
        // The photo added above was uploaded, and its stored path points to a real file on the
        // server.
        assertTrue(server.uploadFile(claim.getAsJsonArray("imageList").get(0).getAsString()).isFile());

        ReimburseListActivity history = me(tab, "报销记录", ReimburseListActivity.class);
        View ordinary = page(history, ReimburseListOneFragment.class);
        // The two seeded ordinary claims plus this one; the new row shows as 未处理.
        assertEquals(3, rows(ordinary));
        View row = row(ordinary, "备注：去市里开会住宿");
        assertTrue(shows(row, "翠湖苑[住宿费]"));
        assertTrue(shows(row, "金额：380.0"));
        assertTrue(shows(row, "未处理"));
    }

    @Test
    public void claimsGoodsBoughtIntoStock() {
        TabActivity tab = startApp();
        ReimburseActivity reimburse = home(tab, "报销", ReimburseActivity.class);
        // Index 1 selects the goods page and 2 the amortised page.
        View form = page(reimburse, 1, ReimburseTwoFragment.class);
        click(form.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(form.findViewById(R.id.cateParent));
        pickOptions(0, 0);

        // Goods are picked through two nested screens: the goods form opens the goods list, the
        // chosen spec comes back to the goods form, and the finished line comes back to the claim
        // form. returnResult hands each started screen's result back to the one that started it,
        // innermost first.
        clickText(form, "选择物品");
        Intent goodIntent = started(reimburse, ReimburseGoodActivity.class);
        ReimburseGoodActivity good = open(goodIntent);
        click(good.findViewById(R.id.nameParent));
        Intent intent = started(good, GoodListActivity.class);
        GoodListActivity goods = open(intent);
        settle();
        clickInRow(goods, "A4打印纸", R.id.itemCheck);
        clickText(goods, "70g");
        click(goods.findViewById(R.id.actionOk));
        returnResult(good, intent, goods);
        type(good.findViewById(R.id.number), "4");
        click(good.findViewById(R.id.button));
        returnResult(reimburse, goodIntent, good);
        assertTrue(shows(form, "A4打印纸"));
        assertTrue(shows(form, "数量:4"));
        // The money is not typed here but computed from the line: 4 × 25.0 = 100.0.
        assertEquals("100.0", text(form, R.id.money));

        type(form.findViewById(R.id.remark), "补充打印纸库存");
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");
        // The goods line is cleared from the form once the claim is submitted.
        assertFalse(shows(form, "A4打印纸"));

        JsonObject claim = stored("补充打印纸库存");
        assertEquals(2, Store.n(claim, "type"));
        assertEquals(1, Store.n(claim, "housing_id"));
        assertEquals(7, Store.n(claim, "reimbursecate_id"));
        assertEquals(100.0, claim.get("money").getAsDouble(), 0.001);
        JsonObject line = claim.getAsJsonArray("goods").get(0).getAsJsonObject();
        // The line keeps the good, the spec chosen as 70g, the quantity and the unit price.
        assertEquals(8002, Store.n(line, "good_id"));
        assertEquals(8003, Store.n(line, "good_spec_id"));
        assertEquals(4, Store.n(line, "number"));
        assertEquals(25.0, line.get("price").getAsDouble(), 0.001);

        ReimburseListActivity history = me(tab, "报销记录", ReimburseListActivity.class);
        View bought = page(history, 1, ReimburseListTwoFragment.class);
        assertEquals(2, rows(bought));
        assertTrue(shows(row(bought, "备注：补充打印纸库存"), "阳光花园[办公用品]"));
    }

    @Test
    public void claimsAnAmortisedReimbursement() {
        TabActivity tab = startApp();
        ReimburseActivity reimburse = home(tab, "报销", ReimburseActivity.class);
        View form = page(reimburse, 2, ReimburseThreeFragment.class);
        click(form.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(form.findViewById(R.id.cateParent));
        pickOptions(1, 0);
        assertEquals("装修工程/办公室装修", text(form, R.id.cate));
        type(form.findViewById(R.id.money), "36000");
        type(form.findViewById(R.id.shareYear), "3");
        type(form.findViewById(R.id.shareMonth), "6");
        click(form.findViewById(R.id.shareStarttime));
        // The month is passed as 7 for July, as the text check below shows.
        pickDate(2024, 7, 1);
        assertEquals("2024-07-01", text(form, R.id.shareStarttime));
        type(form.findViewById(R.id.remark), "物业办公室翻新");
        click(form.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject claim = stored("物业办公室翻新");
        assertEquals(3, Store.n(claim, "type"));
        assertEquals(13, Store.n(claim, "reimbursecate_id"));
        assertEquals(3, Store.n(claim, "share_year"));
        assertEquals(6, Store.n(claim, "share_month"));
        // 3 years 6 months is 42 months, and from 2024-07-01 that runs to 2027-12-31, the day
        // before 2028-01-01.
        assertEquals("2027-12-31", Store.s(claim, "share_endtime"));
        // Photos are optional on this form: none were added, and the claim went through with an
        // empty list.
        assertEquals(0, claim.getAsJsonArray("imageList").size());

        ReimburseListActivity history = me(tab, "报销记录", ReimburseListActivity.class);
        View amortised = page(history, 2, ReimburseListThreeFragment.class);
        assertEquals(2, rows(amortised));
        View row = row(amortised, "备注：物业办公室翻新");
        assertTrue(shows(row, "分摊时长：3年6月"));
        assertTrue(shows(row, "分摊始终时间：2024-07-01 至 2027-12-31"));
    }

    @Test
    public void historyShowsOwnClaimsByTypeAndDates() {
        TabActivity tab = startApp();
        ReimburseListActivity history = me(tab, "报销记录", ReimburseListActivity.class);
        View ordinary = page(history, ReimburseListOneFragment.class);
        assertEquals(2, rows(ordinary));
        assertTrue(shows(row(ordinary, "备注：打车去物业局"), "已处理"));
        // The default list hides 加班工作餐; searching April 2024 narrows the page to one row, a 翠湖苑
        // working-meal claim.
        assertFalse(shows(ordinary, "备注：加班工作餐"));
        searchDates(ordinary, 2024, 4, 1, 2024, 4, 30);
        assertEquals(1, rows(ordinary));
        assertTrue(shows(ordinary, "翠湖苑[工作餐]"));

        View bought = page(history, 1, ReimburseListTwoFragment.class);
        assertEquals(1, rows(bought));
        assertTrue(shows(row(bought, "备注：采购洗洁精"), "翠湖苑[清洁用品]"));

        View amortised = page(history, 2, ReimburseListThreeFragment.class);
        assertEquals(1, rows(amortised));
        View row = row(amortised, "备注：大堂空调");
        assertTrue(shows(row, "分摊时长：2年0月"));
        // 2 years from 2024-05-01 ends on 2026-04-30, the same end-date rule as the 42-month claim
        // above.
        assertTrue(shows(row, "分摊始终时间：2024-05-01 至 2026-04-30"));
        // As in the quality history, a stored claim without imageList makes the refresh fail; the
        // page is left empty and its refresh indicator stopped.
        only("reimburses", "remark", "大堂空调").remove("imageList");
        refresh(amortised);
        awaitToast("网络请求失败，请稍后重试");
        assertEquals(0, rows(amortised));
        assertTrue(refreshEnded(amortised));
    }

    @Test
    public void approvingAGoodsClaimPutsItsGoodsIntoStock() {
        TabActivity tab = startApp();
        UserApproveReimburseActivity approve = approvals(tab, "报销审批", UserApproveReimburseActivity.class);
        // The approval list holds five claims from several users, and an already processed claim
        // offers no 审核 action.
        assertEquals(5, rows(approve));
        View meal = row(approve, "备注：加班工作餐");
        assertTrue(shows(meal, "李四"));
        assertTrue(shows(meal, "普通报销"));
        assertFalse(shows(row(approve, "备注：打车去物业局"), "审核"));
        View soap = row(approve, "备注：采购洗洁精");
        assertTrue(shows(soap, "入库报销"));
        assertTrue(shows(soap, "已申请"));

        // Tapping the row's check control asks for confirmation before the approval is sent.
        clickInRow(approve, "备注：采购洗洁精", R.id.itemCheck);
        dialogButton("确定");
        awaitToast("审核成功");
        settle();
        assertTrue(shows(row(approve, "备注：采购洗洁精"), "已批准"));
        assertEquals(2, Store.n(server.store().find("reimburses", 2), "status"));
        // Approval sets the claim's status to 2 and adds its goods to spec 8005's stock, which
        // then reads 70.
        assertEquals(70, Store.n(server.store().find("goodspecs", 8005), "number"));
    }

    @Test
    public void claimFormsCheckTheirFields() {
        TabActivity tab = startApp();
        ReimburseActivity reimburse = home(tab, "报销", ReimburseActivity.class);
        View ordinary = page(reimburse, ReimburseOneFragment.class);
        click(ordinary.findViewById(R.id.button));
        awaitToast("请选择项目名称");
        click(ordinary.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(ordinary.findViewById(R.id.button));
        awaitToast("请选择报销类型");
        click(ordinary.findViewById(R.id.cateParent));
        pickOptions(1, 0);
        click(ordinary.findViewById(R.id.button));
        awaitToast("请输入报销金额");
        type(ordinary.findViewById(R.id.money), "0");
        click(ordinary.findViewById(R.id.button));
        // An amount of 0 is refused as wrong, not as missing.
        awaitToast("报销金额错误");

        View bought = page(reimburse, 1, ReimburseTwoFragment.class);
        click(bought.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(bought.findViewById(R.id.cateParent));
        pickOptions(0, 1);
        click(bought.findViewById(R.id.button));
        // A goods claim with no goods has no amount, so it fails the amount check.
        awaitToast("报销金额错误");

        View amortised = page(reimburse, 2, ReimburseThreeFragment.class);
        click(amortised.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(amortised.findViewById(R.id.cateParent));
        pickOptions(0, 1);
        type(amortised.findViewById(R.id.money), "8000");
        type(amortised.findViewById(R.id.shareYear), "0");
        type(amortised.findViewById(R.id.shareMonth), "6");
        click(amortised.findViewById(R.id.button));
        // The share length needs at least one year, and more than 12 months is refused; 1 year 12
        // months passes on to the next check, the missing start date.
        awaitToast("分摊时长错误");
        type(amortised.findViewById(R.id.shareYear), "1");
        type(amortised.findViewById(R.id.shareMonth), "13");
        click(amortised.findViewById(R.id.button));
        awaitToast("分摊时长错误");
        type(amortised.findViewById(R.id.shareMonth), "12");
        click(amortised.findViewById(R.id.button));
        awaitToast("请输入分摊开始时间");
        // None of the refused submits stored a claim: the table still holds its five seeded rows.
        assertEquals(5, server.store().table("reimburses").size());
    }

    /**
     * Claims are found by remark, since each test gives its new claim a remark of its own.
     */
    private JsonObject stored(String remark) {
        return only("reimburses", "remark", remark);
    }

}
