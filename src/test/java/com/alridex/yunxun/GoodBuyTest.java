/*
 * Fills the purchase request form from Home, submits it, and checks both the stored goodbuys row
 * and how the request appears in Me's purchase history next to an existing entry.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.GoodBuyActivity;
import com.alridex.yunxun.activity.user.GoodBuyListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Purchase requests and their history. */
public class GoodBuyTest extends GoodsScreens {

    @Test
    public void requestsAPurchase() {
        TabActivity tab = startApp();
        GoodBuyActivity buy = home(tab, "物品采购", GoodBuyActivity.class);
        settle();
        type(buy.findViewById(R.id.name), "电动螺丝刀");
        type(buy.findViewById(R.id.spec), "12V");
        type(buy.findViewById(R.id.number), "2");
        // The unit is not typed: clicking unit opens a picker, and pick chooses 台 from it.
        click(buy.findViewById(R.id.unit));
        pick("台");
        type(buy.findViewById(R.id.price), "158.5");
        addPhotos(buy);
        click(buy.findViewById(R.id.button));
        awaitToast("提交成功");
        // An emptied name field is the sign that the form reset after 提交成功.
        assertEquals("", text(buy, R.id.name));

        // only() returns the single goodbuys row with this name. Status 1 is the state the history
        // below shows as 未审核.
        JsonObject row = only("goodbuys", "name", "电动螺丝刀");
        assertEquals(101, Store.n(row, "person_id"));
        assertEquals("台", Store.s(row, "unit"));
        assertEquals(158.5, row.get("price").getAsDouble(), 0.001);
        assertEquals(1, Store.n(row, "status"));
        // The first stored image path must resolve to a file the server really received, not just
        // to a name.
        assertTrue(server.uploadFile(row.getAsJsonArray("imageList").get(0).getAsString()).isFile());

        GoodBuyListActivity history = me(tab, "采购记录", GoodBuyListActivity.class);
        // The history holds two rows: the new request and the store's existing LED灯泡 purchase,
        // marked 公司购买.
        assertEquals(2, rows(history));
        View mine = row(history, "电动螺丝刀");
        assertTrue(shows(mine, "未审核"));
        assertTrue(shows(mine, "规格型号：12V"));
        assertTrue(shows(mine, "预计价格：￥158.5"));
        assertTrue(shows(row(history, "LED灯泡"), "购买方式：公司购买"));
    }
}
