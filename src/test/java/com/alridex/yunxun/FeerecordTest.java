/*
 * Covers recording an arrears follow-up for one house. A project is chosen first, then a house is
 * found through the house list's search and returned to the form. The arrears period, amount, note
 * and a photo are then added and submitted. The stored fields and the Me history lines are checked
 * afterwards. A second test reads the existing history, and a third walks the validation messages
 * in the order the form raises them.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.HouseListActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.FeerecordActivity;
import com.alridex.yunxun.activity.user.FeerecordListActivity;
import com.alridex.yunxun.bean.common.HouseListBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Fee records: record a receipt with the house picker (Home 催费记录) and the history (Me 催费记录). */
public class FeerecordTest extends AppTest {

    @Test
    public void recordsFeeReceiptForAPickedHouse() {
        TabActivity tab = startApp();
        FeerecordActivity fee = home(tab, "催费记录", FeerecordActivity.class);
        settle();
        click(fee.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(fee.findViewById(R.id.houseNumberParent));
        Intent request = started(fee, HouseListActivity.class);
        HouseListActivity houses = open(request);
        ListView list = houses.findViewById(R.id.listView);
        await("houses", () -> shows(houses, "1栋101"));
        type(houses.findViewById(R.id.houseNumber), "2栋");
        click(houses.findViewById(R.id.search));
        // The search is awaited until 1栋101 drops out, which shows that the filtered results have
        // replaced the full list.
        await("search", () -> !shows(houses, "1栋101"));
        // Every remaining row must contain the searched text, checked on the adapter's
        // HouseListBean items rather than on the screen.
        for (int i = 0; i < list.getCount(); i++) {
            HouseListBean house = (HouseListBean) list.getItemAtPosition(i);
            assertTrue(house.getHouseNumber().contains("2栋"));
        }
        clickText(houses, "2栋102");
        returnResult(fee, request, houses);
        assertEquals("2栋102", ((TextView) fee.findViewById(R.id.houseNumber)).getText().toString());

        // date sets each picker with months numbered from 1, as the stored values 2024-01-01 and
        // 2024-06-30 show.
        date(fee.findViewById(R.id.startdate), 2024, 1, 1);
        date(fee.findViewById(R.id.enddate), 2024, 6, 30);
        type(fee.findViewById(R.id.money), "1500");
        type(fee.findViewById(R.id.content), "业主承诺下周缴清");
        addPhotos(fee, fee.findViewById(R.id.imageList), photo("a.png"));
        click(fee.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject stored = newest("feerecords");
        assertEquals(1, Store.n(stored, "housing_id"));
        assertEquals("2栋102", Store.s(stored, "house_number"));
        assertEquals("2024-01-01", Store.s(stored, "startdate"));
        assertEquals("2024-06-30", Store.s(stored, "enddate"));
        // money is stored as a number, so a typed 1500 comes back as 1500.0, and the history shows
        // it the same way.
        assertEquals(1500.0, stored.get("money").getAsDouble(), 0);
        assertEquals(1, stored.getAsJsonArray("images").size());

        FeerecordListActivity history = me(tab, "催费记录", FeerecordListActivity.class);
        await("history", () -> shows(history, "阳光花园[2栋102]"));
        assertTrue(shows(history, "欠费时段：2024-01-01 至 2024-06-30"));
        assertTrue(shows(history, "欠费金额：1500.0"));
    }

    @Test
    public void historyListsTheMembersRecordsNewestFirst() {
        TabActivity tab = startApp();
        FeerecordListActivity history = me(tab, "催费记录", FeerecordListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        await("history", () -> list.getCount() == 2);
        assertTrue(shows(history, "翠湖苑[A座1802]"));
        assertTrue(shows(history, "欠费时段：2023-10-01 至 2024-03-31"));
        assertTrue(shows(history, "欠费金额：980.0"));
        assertTrue(shows(history, "内容：电话无人接听，已留言"));
        // The second row is the 1栋102 record, and a record for 2栋201 must not appear in this list.
        assertEquals("阳光花园[1栋102]", ((TextView) list.getChildAt(1).findViewById(R.id.itemHousing)).getText().toString());
        assertFalse(shows(history, "阳光花园[2栋201]"));
    }

    @Test
    public void refusesAnIncompleteReceipt() {
        TabActivity tab = startApp();
        FeerecordActivity fee = home(tab, "催费记录", FeerecordActivity.class);
        settle();
        click(fee.findViewById(R.id.houseNumberParent));
        // The house picker refuses to open before a project is picked.
        awaitToast("请先选择项目");
        click(fee.findViewById(R.id.button));
        awaitToast("请选择项目名称");
        click(fee.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(fee.findViewById(R.id.button));
        awaitToast("请选择房号");

        click(fee.findViewById(R.id.houseNumberParent));
        Intent request = started(fee, HouseListActivity.class);
        HouseListActivity houses = open(request);
        await("houses", () -> shows(houses, "1栋101"));
        // Searching with an empty field is refused with a prompt to enter a house, name or phone.
        click(houses.findViewById(R.id.search));
        awaitToast("请输入房号/姓名/手机号");
        // The search also matches an owner's name, and picking that owner's row fills the house
        // field with 2栋102.
        type(houses.findViewById(R.id.houseNumber), "吴刚");
        click(houses.findViewById(R.id.search));
        await("owner", () -> !shows(houses, "1栋101"));
        clickText(houses, "吴刚");
        returnResult(fee, request, houses);

        click(fee.findViewById(R.id.button));
        awaitToast("请选择欠费时段");
        date(fee.findViewById(R.id.startdate), 2024, 1, 1);
        date(fee.findViewById(R.id.enddate), 2024, 3, 31);
        // Both 0 and a lone dot are refused with the same message, so a zero amount and one that
        // is not a number both fail.
        type(fee.findViewById(R.id.money), "0");
        click(fee.findViewById(R.id.button));
        awaitToast("欠费金额错误");
        type(fee.findViewById(R.id.money), ".");
        click(fee.findViewById(R.id.button));
        awaitToast("欠费金额错误");
        type(fee.findViewById(R.id.money), "300");
        click(fee.findViewById(R.id.button));
        awaitToast("请上传图片");
        // The table still holds its four rows, so none of the refused submits was stored.
        assertEquals(4, server.store().table("feerecords").size());
        assertEquals("2栋102", ((TextView) fee.findViewById(R.id.houseNumber)).getText().toString());
    }
}
