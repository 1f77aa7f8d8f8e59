/*
 * Drives the property-fee screens end to end against the in-process server. A house is found by
 * project and number, and its fee page is opened. Each of the three fee tabs, the back-payment
 * list and the other-charge list then submits an order. After each submit the test reads the
 * newest property_orders record and the house record from server.store(), so assertions check what
 * the server stored as well as what the form shows.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PropertyActivity;
import com.alridex.yunxun.activity.home.PropertyRecordActivity;
import com.alridex.yunxun.activity.home.PropertyRecordDetailActivity;
import com.alridex.yunxun.activity.home.PropertySearchActivity;
import com.alridex.yunxun.fragment.home.PropertyOneFragment;
import com.alridex.yunxun.fragment.home.PropertyThreeFragment;
import com.alridex.yunxun.fragment.home.PropertyTwoFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Property fees: the house search, the three fee tabs, back payments, other charges, orders. */
public class PropertyTest extends PropertyBase {

    /**
     * Reads a house straight from the server's store, so assertions see the stored paid-to month
     * and fee rate rather than what the screen last showed.
     */
    private JsonObject house(int id) {
        return server.store().find("houses", id);
    }

    @Test
    public void findsAHouseToCharge() {
        TabActivity tab = startApp();
        PropertySearchActivity search = searchHouse(tab, "阳光花园", "2栋-30");
        View list = search.findViewById(R.id.listView);
        // The search "2栋-30" matches two houses in 阳光花园; the row for 吴丽 is the one used below.
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        View row = row(list, R.id.itemName, "吴丽");
        assertEquals("2栋-302", text(row, R.id.itemHouseNumber));
        assertEquals("88.5 ㎡", text(row, R.id.itemHouseArea));
        click(row.findViewById(R.id.itemButton));
        // Tapping the row's button starts the fee page with the house id as the propertyHouseId
        // extra; 10002 is 吴丽's house, while 10001 in the other tests belongs to 周建国.
        assertEquals(10002, started(search, PropertyActivity.class).getIntExtra("propertyHouseId", 0));
    }

    @Test
    public void chargesThePropertyFeeBackPaymentAndOtherCharge() {
        TabActivity tab = startApp();
        PropertyActivity property = openHouse(tab, "周建国");
        View one = page(property, PropertyOneFragment.class);
        // The fee tab starts from the house's stored paid-to month, so choosing 2025-12 as the end
        // charges July to December.
        assertEquals("2025-06-30", text(one, R.id.propertyMonth));
        click(one.findViewById(R.id.endOneYear));
        pick("2025");
        click(one.findViewById(R.id.endOneMonth));
        pick("12");
        // Six months for 1200.0 gives 200 a month, the rate the later figures rest on.
        assertEquals("1200.0", text(one, R.id.price));
        click(one.findViewById(R.id.vacantSwitch));
        click(one.findViewById(R.id.vacantStartdate));
        pickOptions(0, 6);
        click(one.findViewById(R.id.vacantEnddate));
        pickOptions(0, 8);
        click(one.findViewById(R.id.vacantPercent));
        pick("2025-07-01至2025-09-30 8.0折");
        click(one.findViewById(R.id.couponSwitch));
        type(one.findViewById(R.id.couponDiscountInput), "50");
        click(one.findViewById(R.id.couponConfirm));
        click(one.findViewById(R.id.monthSwitch));
        click(one.findViewById(R.id.monthLong));
        pick("2个月");
        // Traced: 1200, less 120 for 8.0折 on the three vacant months (600 × 0.2), less the 50
        // coupon, less two free months at 200, gives 630. The 120 is what is later stored as
        // discount1.
        assertEquals("630.0", text(one, R.id.discountprice));
        type(one.findViewById(R.id.propertyBillnumber), "PJ0001");
        clickText(one, "现金");
        // A bill photo is attached here and this order is stored with check_status 1, whereas the
        // span order in chargesAChosenSpan, sent without a photo, gets 2.
        addPhotos(property, one.findViewById(R.id.imageList), photo("bill.png"));
        click(one.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject fee = newest("property_orders");
        assertEquals(1, Store.n(fee, "type"));
        assertEquals("2025-12-31", Store.s(fee, "todate"));
        assertEquals(630.0, fee.get("price").getAsDouble(), 0);
        assertEquals(120.0, fee.get("discount1").getAsDouble(), 0);
        assertEquals(1, Store.n(fee, "check_status"));
        assertEquals(1, fee.getAsJsonArray("images").size());
        // A successful fee order also moves the house's paid-to month to the order's end date.
        assertEquals("2025-12-31", Store.s(house(10001), "property_month"));

        // The back-payment row for March to May 2024 is paid on its own with its own bill number;
        // it is stored as type 4 and marks omission 1 as submitted.
        View back = row(one.findViewById(R.id.omissionListView), R.id.itemTime, "2024-03-01 至 2024-05-31");
        assertEquals("￥600.0", text(back, R.id.itemMoney));
        type(back.findViewById(R.id.itemBillnumber), "PJ0002");
        clickText(one, "微信");
        click(back.findViewById(R.id.itemButton));
        awaitToast("提交成功");
        assertEquals(4, Store.n(newest("property_orders"), "type"));
        assertEquals(1, Store.n(server.store().find("property_omissions", 1), "submit_status"));

        // Other charges such as water are paid per row; the stored paytype joins the project name
        // and the chosen method.
        View water = row(one.findViewById(R.id.otherListView), R.id.itemPropertycate, "水费");
        assertEquals("￥105.0", text(water, R.id.itemMoney));
        type(water.findViewById(R.id.itemBillnumber), "PJ0003");
        clickText(one, "支付宝");
        click(water.findViewById(R.id.itemButton));
        awaitToast("提交成功");
        assertEquals("阳光花园-支付宝", Store.s(newest("property_orders"), "paytype"));

        click(property.findViewById(R.id.actionList));
        PropertyRecordActivity records = next(property, PropertyRecordActivity.class);
        settle();
        assertTrue(shows(records, Store.s(fee, "orderno")));
        // The record list must hold exactly three rows after the three submits above.
        assertEquals(3, ((android.widget.ListView) records.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void chargesAChosenSpan() {
        TabActivity tab = startApp();
        // rebuilt as after a rotation, the pages keep their house
        PropertyActivity property = recreate(openHouse(tab, "周建国"));
        assertEquals("2025-06-30", text(page(property, PropertyOneFragment.class), R.id.propertyMonth));
        View two = page(property, PropertyTwoFragment.class);
        // The span tab starts the day after the paid-to month, so a house paid to 2025-06-30
        // starts on 2025-07-01.
        assertEquals("2025-07-01", text(two, R.id.startOneYear) + "-" + text(two, R.id.startOneMonth) + "-" + text(two, R.id.startOneDay));
        click(two.findViewById(R.id.endOneYear));
        pick("2025");
        click(two.findViewById(R.id.endOneMonth));
        pick("09");
        // July to September at 200 a month is 600.0, with no discounts switched on.
        assertEquals("600.0", text(two, R.id.discountprice));
        type(two.findViewById(R.id.propertyBillnumber), "PJ0101");
        clickText(two, "微信");
        click(two.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject order = newest("property_orders");
        assertEquals(5, Store.n(order, "type"));
        assertEquals(2, Store.n(order, "check_status"));
        // The house's paid-to month and the tab's last-order line both follow the new span.
        assertEquals("2025-09-30", Store.s(house(10001), "property_month"));
        assertEquals("2025-07-01 至 2025-09-30", text(two, R.id.lastOrderTime));
    }

    @Test
    public void chargesASum() {
        TabActivity tab = startApp();
        PropertyActivity property = openHouse(tab, "周建国");
        // A tab is tapped through its TabView, which selects it in performClick.
        click((View) findText(property.getWindow().getDecorView(), "自定金额").getParent());
        settle();
        View three = page(property, PropertyThreeFragment.class);
        click(three.findViewById(R.id.priceEdit));
        type(three.findViewById(R.id.priceInput), "500");
        click(three.findViewById(R.id.priceConfirm));
        String paidTo = text(three, R.id.todate);
        // 500 at 200 a month covers two and a half months from 2025-07-01, so the paid-to date
        // falls in September; only the month prefix is checked.
        assertTrue(paidTo, paidTo.startsWith("2025-09-"));
        type(three.findViewById(R.id.propertyBillnumber), "PJ0201");
        clickText(three, "现金");
        RecyclerView images = three.findViewById(R.id.imageList);
        addPhotos(property, images, photo("bill.png"));
        click(three.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject order = newest("property_orders");
        assertEquals(6, Store.n(order, "type"));
        assertEquals(1, order.getAsJsonArray("images").size());
        // the sent photo leaves the form: only the add tile is left
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(paidTo, Store.s(order, "todate"));
        settle();
        // After the page reloads, the tab's paid-to month shows the new date.
        assertEquals(paidTo, text(three, R.id.propertyMonth));
    }

    @Test
    public void showsTheOrdersOfAHouseAndOneOrder() {
        TabActivity tab = startApp();
        PropertyActivity property = openHouse(tab, "吴丽");
        click(property.findViewById(R.id.actionList));
        PropertyRecordActivity records = next(property, PropertyRecordActivity.class);
        settle();
        clickText(records, "WY202510010930000001");
        PropertyRecordDetailActivity detail = next(records, PropertyRecordDetailActivity.class);
        settle();
        View root = detail.getWindow().getDecorView();
        assertEquals("吴丽(2栋-302)", text(root, R.id.house));
        assertEquals("2025-09-30", text(root, R.id.todate));
        assertEquals("￥450.0", text(root, R.id.price));
        // This seeded order for 吴丽 is unpaid and awaiting review, and the status line joins both
        // states with a slash.
        assertEquals("未支付 / 待审核", text(root, R.id.status));
    }

    @Test
    public void feeFormRefusesAndTheServerChecksItsRules() {
        TabActivity tab = startApp();
        PropertyActivity property = openHouse(tab, "周建国");
        View one = page(property, PropertyOneFragment.class);
        type(one.findViewById(R.id.propertyRealprice), "99999");
        click(one.findViewById(R.id.button));
        // The refusals come in order: an amount too far above the discounted price, then the
        // missing bill number, then the missing payment method. Setting the real price back to the
        // shown discounted price clears the first check.
        awaitToast("实缴金额减优惠后金额不能超过1元");
        type(one.findViewById(R.id.propertyRealprice), text(one, R.id.discountprice));
        click(one.findViewById(R.id.button));
        awaitToast("请输入票据号");
        type(one.findViewById(R.id.propertyBillnumber), "PJ0301");
        click(one.findViewById(R.id.button));
        awaitToast("请选择支付方式");

        // The project's fee rate changes after the quote: the server refuses the old amounts.
        clickText(one, "现金");
        // Raising the house's rate in the store after the page quoted the old one makes the server
        // reject the submit.
        house(10001).addProperty("property_price", 2.5);
        int orders = server.store().table("property_orders").size();
        click(one.findViewById(R.id.button));
        awaitToast("金额与收费标准不符，请刷新后重试");
        // Nothing is stored on refusal: the order count and the house's paid-to month stay as
        // before.
        assertEquals(orders, server.store().table("property_orders").size());
        assertEquals("2025-06-30", Store.s(house(10001), "property_month"));
    }
}
