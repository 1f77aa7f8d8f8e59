/*
 * Exercises the goods catalogue under 物品管理. It adds, edits, deletes and filters goods, and manages
 * one good's specs with stock in, stock out and their records. Every child screen is started for a
 * result, so the tests open the started intent, act on it and feed its answer back with
 * returnResult before checking the list. Assertions read both the list rows and the server's
 * tables, so the expected counts follow the store's starting content. The two helpers fill one
 * spec row of the add form and choose a person on the picker screen.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.user.UserGoodAddActivity;
import com.alridex.yunxun.activity.user.UserGoodEditActivity;
import com.alridex.yunxun.activity.user.UserGoodListActivity;
import com.alridex.yunxun.activity.user.UserSpecAddActivity;
import com.alridex.yunxun.activity.user.UserSpecCloseActivity;
import com.alridex.yunxun.activity.user.UserSpecEditActivity;
import com.alridex.yunxun.activity.user.UserSpecInActivity;
import com.alridex.yunxun.activity.user.UserSpecListActivity;
import com.alridex.yunxun.activity.user.UserSpecPersonActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import server.Store;

/** Managing the goods catalogue (物品管理): goods, their specs and stock. */
public class GoodCatalogueTest extends GoodsScreens {

    @Test
    public void managesTheGoods() {
        TabActivity tab = startApp();
        UserGoodListActivity goods = approvals(tab, "物品管理", UserGoodListActivity.class);
        // Six goods exist before the test adds one and deletes it again, so the count returns to
        // six.
        assertEquals(6, rows(goods));

        click(goods.findViewById(R.id.actionAdd));
        Intent intent = started(goods, UserGoodAddActivity.class);
        UserGoodAddActivity add = open(intent);
        settle();
        click(add.findViewById(R.id.cateParent));
        // pickOptions(1, 1) picks the second parent category and its second child. The form shows
        // this as 清洁用品 / 清洁工具, and the server stores goodcate_id 8006.
        pickOptions(1, 1);
        assertEquals("清洁用品 / 清洁工具", text(add, R.id.cate));
        click(add.findViewById(R.id.unitParent));
        pick("把");
        type(add.findViewById(R.id.name), "扫把");
        // The add form keeps its specs in a RecyclerView. Clicking itemAdd on the first row adds a
        // second row, which fillSpec then fills at index 1.
        RecyclerView specRows = add.findViewById(R.id.specRecyclerView);
        fillSpec(add, specRows, 0, "长柄", "12", "15");
        click(specRows.getChildAt(0).findViewById(R.id.itemAdd));
        fillSpec(add, specRows, 1, "短柄", "5", "9.5");
        click(add.findViewById(R.id.button));
        awaitToast("添加成功");
        returnResult(goods, intent, add);
        assertEquals(7, rows(goods));
        // The list row shows ￥9.5, the price of 短柄, rather than the 15 of 长柄.
        assertTrue(shows(row(goods, "扫把"), "￥9.5"));
        JsonObject good = server.store().where("goods", "name", "扫把").get(0);
        assertEquals(8006, Store.n(good, "goodcate_id"));
        assertEquals(8005, Store.n(good, "goodunit_id"));
        // Each filled spec row becomes its own goodspecs row tied to the new good's id.
        assertEquals(2, server.store().where("goodspecs", "good_id", Store.n(good, "id")).size());

        clickInRow(goods, "扫把", R.id.itemEdit);
        intent = started(goods, UserGoodEditActivity.class);
        UserGoodEditActivity edit = open(intent);
        settle();
        // The edit screen must load the stored unit 把 before anything is typed, since only the
        // name is changed.
        assertEquals("把", text(edit, R.id.unit));
        type(edit.findViewById(R.id.name), "塑料扫把");
        click(edit.findViewById(R.id.button));
        awaitToast("修改成功");
        returnResult(goods, intent, edit);
        settle();
        // good was read from the store before the edit and is checked again here without a new
        // lookup.
        assertEquals("塑料扫把", Store.s(good, "name"));

        clickInRow(goods, "塑料扫把", R.id.itemDel);
        dialogButton("确定");
        awaitToast("删除成功");
        assertEquals(6, rows(goods));

        // Category filters narrow the list: 维修材料 leaves two goods and its child 水暖 leaves one. A
        // search for 灯泡 inside that category then finds none.
        clickText(goods, "维修材料");
        assertEquals(2, rows(goods));
        clickText(goods, "水暖");
        assertEquals(1, rows(goods));
        assertTrue(shows(goods, "水龙头"));
        type(goods.findViewById(R.id.searchInput), "灯泡");
        click(goods.findViewById(R.id.search));
        assertEquals(0, rows(goods));
    }

    @Test
    public void managesAGoodsSpecsAndStock() {
        // Works on the specs of 签字笔, which starts with two, through add, edit, stock in, stock out
        // and delete. It then checks that the stock in and the stock out each wrote one
        // goodspecrecords row.
        TabActivity tab = startApp();
        UserGoodListActivity goods = approvals(tab, "物品管理", UserGoodListActivity.class);
        settle();
        clickInRow(goods, "签字笔", R.id.itemSpec);
        UserSpecListActivity specs = next(goods, UserSpecListActivity.class);
        assertEquals(2, rows(specs));

        click(specs.findViewById(R.id.actionAdd));
        Intent intent = started(specs, UserSpecAddActivity.class);
        UserSpecAddActivity add = open(intent);
        type(add.findViewById(R.id.name), "蓝色0.5mm");
        type(add.findViewById(R.id.number), "30");
        type(add.findViewById(R.id.price), "2.5");
        click(add.findViewById(R.id.button));
        awaitToast("添加成功");
        returnResult(specs, intent, add);
        assertEquals(3, rows(specs));
        assertTrue(shows(row(specs, "蓝色0.5mm"), "30"));

        clickInRow(specs, "红色0.5mm", R.id.itemEdit);
        intent = started(specs, UserSpecEditActivity.class);
        UserSpecEditActivity edit = open(intent);
        type(edit.findViewById(R.id.price), "3.0");
        click(edit.findViewById(R.id.button));
        awaitToast("修改成功");
        returnResult(specs, intent, edit);
        settle();
        assertTrue(shows(row(specs, "红色0.5mm"), "￥3.0"));

        // A stock in of 100 takes 黑色0.5mm from 200 to 300, and the stock out of 20 below leaves
        // 280.
        clickInRow(specs, "黑色0.5mm", R.id.itemIn);
        intent = started(specs, UserSpecInActivity.class);
        UserSpecInActivity in = open(intent);
        type(in.findViewById(R.id.number), "100");
        click(in.findViewById(R.id.personParent));
        pickPerson(in, "李四");
        type(in.findViewById(R.id.remark), "季度采购");
        addPhotos(in);
        click(in.findViewById(R.id.button));
        awaitToast("入库成功");
        returnResult(specs, intent, in);
        settle();
        assertTrue(shows(row(specs, "黑色0.5mm"), "300"));

        clickInRow(specs, "黑色0.5mm", R.id.itemClose);
        // The itemClose screen is the stock out. Its prompts speak of 报损, and it needs a number, a
        // person and photos.
        intent = started(specs, UserSpecCloseActivity.class);
        UserSpecCloseActivity out = open(intent);
        type(out.findViewById(R.id.number), "20");
        click(out.findViewById(R.id.personParent));
        pickPerson(out, "张三");
        addPhotos(out);
        click(out.findViewById(R.id.button));
        awaitToast("出库成功");
        returnResult(specs, intent, out);
        settle();
        assertTrue(shows(row(specs, "黑色0.5mm"), "280"));

        // Deleting the spec added earlier brings the list back to two rows.
        clickInRow(specs, "蓝色0.5mm", R.id.itemDel);
        dialogButton("确定");
        awaitToast("删除成功");
        assertEquals(2, rows(specs));

        // Records are checked in order. The first is the stock in, carrying the remark and
        // person_id 103 of the person picked for it. The second has type 2 and number 20, so type
        // 2 marks the stock out.
        List<JsonObject> records = server.store().table("goodspecrecords");
        assertEquals(2, records.size());
        assertEquals(103, Store.n(records.get(0), "person_id"));
        assertEquals("季度采购", Store.s(records.get(0), "remark"));
        assertEquals(2, Store.n(records.get(1), "type"));
        assertEquals(20, Store.n(records.get(1), "number"));
    }

    @Test
    public void stockOutBeyondTheStockIsRefused() {
        TabActivity tab = startApp();
        UserGoodListActivity goods = approvals(tab, "物品管理", UserGoodListActivity.class);
        settle();
        clickInRow(goods, "签字笔", R.id.itemSpec);
        UserSpecListActivity specs = next(goods, UserSpecListActivity.class);
        settle();
        clickInRow(specs, "红色0.5mm", R.id.itemClose);
        UserSpecCloseActivity out = next(specs, UserSpecCloseActivity.class);
        click(out.findViewById(R.id.button));
        awaitToast("请输入报损数量");
        type(out.findViewById(R.id.number), "60");
        click(out.findViewById(R.id.button));
        awaitToast("请选择报损人员");
        click(out.findViewById(R.id.personParent));
        pickPerson(out, "王五");
        click(out.findViewById(R.id.button));
        awaitToast("请上传图片");
        addPhotos(out);
        click(out.findViewById(R.id.button));
        awaitToast("库存不足");
        assertEquals(50, stock("goodspecs", 8002));
        assertEquals(0, server.store().table("goodspecrecords").size());
    }

    private void fillSpec(UserGoodAddActivity add, RecyclerView specRows, int index, String name, String number, String price) {
        // row() must find the row at index already laid out, so a row added through itemAdd must
        // exist before this is called for it.
        View row = row(specRows, index);
        type(row.findViewById(R.id.itemName), name);
        type(row.findViewById(R.id.itemNumber), number);
        type(row.findViewById(R.id.itemPrice), price);
    }

    private void pickPerson(Activity form, String name) {
        // Must be called right after clicking personParent, because it takes the
        // UserSpecPersonActivity that click started. The picker lists three people. Searching by
        // name must leave exactly one, and returning the clicked person must put that name into
        // the form's person field.
        Intent intent = started(form, UserSpecPersonActivity.class);
        UserSpecPersonActivity people = open(intent);
        assertEquals(3, rows(people));
        type(people.findViewById(R.id.searchInput), name);
        click(people.findViewById(R.id.search));
        assertEquals(1, rows(people));
        clickText(people, name);
        returnResult(form, intent, people);
        assertEquals(name, text(form, R.id.person));
    }
}
