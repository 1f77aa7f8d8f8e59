/*
 * Tests the 房屋权属 transfer. A test picks a project, searches a house number, chooses the current
 * owner on OwnershipHouseActivity, enters the new owner with a deed photo and submits, then reads
 * the server's store. The house lookup is started for a result, so the test opens the recorded
 * intent itself and hands the answer back with returnResult. A second test checks the toasts that
 * guard the search and submit steps.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.OwnershipActivity;
import com.alridex.yunxun.activity.home.OwnershipHouseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Changing a house's owner (Home 房屋权属). */
public class OwnershipTest extends PropertyBase {

    /**
     * settle runs before the screen is returned, so each test starts on a loaded form.
     */
    private OwnershipActivity ownership(TabActivity tab) {
        OwnershipActivity ownership = home(tab, "房屋权属", OwnershipActivity.class);
        settle();
        return ownership;
    }

    @Test
    public void changesTheOwnerOfAHouse() {
        OwnershipActivity ownership = ownership(startApp());
        click(ownership.findViewById(R.id.housingParent));
        pick("阳光花园");
        type(ownership.findViewById(R.id.houseNumberString), "301");
        click(ownership.findViewById(R.id.search));
        settle();
        Intent pickHouse = started(ownership, OwnershipHouseActivity.class);
        OwnershipHouseActivity houses = open(pickHouse);
        settle();
        // The row is matched on the owner's name, and its itemButton picks that house.
        // returnResult carries it back to the form, which then shows the owner's phone in mobile2.
        click(row(houses.findViewById(R.id.listView), R.id.itemName, "周建国").findViewById(R.id.itemButton));
        returnResult(ownership, pickHouse, houses);
        assertEquals("13900001002", text(ownership, R.id.mobile2));

        type(ownership.findViewById(R.id.newName), "孙悦");
        type(ownership.findViewById(R.id.newMobile1), "13900002001");
        type(ownership.findViewById(R.id.newIdcard), "440301199303030022");
        type(ownership.findViewById(R.id.content), "房屋买卖过户");
        addPhotos(ownership, ownership.findViewById(R.id.imageList), photo("deed.png"));
        click(ownership.findViewById(R.id.button));
        awaitToast("提交成功");

        // House 10001 is the picked one, and the submit overwrites its name and mobile. The new
        // ownerships record keeps the previous owner 周建国 as its name.
        JsonObject house = server.store().find("houses", 10001);
        assertEquals("孙悦", Store.s(house, "name"));
        assertEquals("13900002001", Store.s(house, "mobile"));
        JsonObject change = newest("ownerships");
        assertEquals("周建国", Store.s(change, "name"));
        assertEquals("房屋买卖过户", Store.s(change, "content"));
        assertEquals(1, change.getAsJsonArray("images").size());
    }

    @Test
    public void searchesOnlyThePickedProjectAndNeedsAHouse() {
        OwnershipActivity ownership = ownership(startApp());
        click(ownership.findViewById(R.id.search));
        awaitToast("请先选择小区");
        click(ownership.findViewById(R.id.housingParent));
        pick("翠湖苑");
        // 周建国's house lies in 阳光花园, so a search limited to 翠湖苑 must come back empty.
        type(ownership.findViewById(R.id.houseNumberString), "周建国");
        click(ownership.findViewById(R.id.search));
        awaitToast("未查询到房屋信息");
        // With no house chosen, the submit is stopped by the 请选择房屋 check.
        click(ownership.findViewById(R.id.button));
        awaitToast("请选择房屋");
    }
}
