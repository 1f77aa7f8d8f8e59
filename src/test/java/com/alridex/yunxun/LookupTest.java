/*
 * Exercises three lookups from the Home tab. The first is a plate search typed on a bottom-sheet
 * keyboard, which shows the car's owner and calls them. The second is the transit list, which
 * reloads after the server stores a new pass. The third is a new-hire check by name and ID number,
 * which lists past employers and calls their contacts. Keys are tapped by their label on the most
 * recent dialog, and list rows are read after forcing a layout so that child views exist.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alridex.yunxun.activity.home.CarActivity;
import com.alridex.yunxun.activity.home.EntrycheckActivity;
import com.alridex.yunxun.activity.home.EntrycheckListActivity;
import com.alridex.yunxun.activity.home.TransitActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Car lookup, the transit log and the check of a new hire. */
public class LookupTest extends AppTest {

    @Test
    public void findsACarOwnerAndCallsThem() {
        CarActivity car = home(startApp(), "车辆查询", CarActivity.class);
        // Lets the screen's startup finish so the default plate prefix is in place before it is
        // read.
        settle();
        assertEquals("粤", text(car, R.id.province));
        assertEquals("B", text(car, R.id.letter));
        // Tapping a slot opens the keyboard for it, and the key pressed next replaces that slot's
        // character.
        click(car.findViewById(R.id.letter));
        key("A");
        assertEquals("A", text(car, R.id.letter));
        click(car.findViewById(R.id.province));
        key("粤");
        click(car.findViewById(R.id.letter));
        key("B");
        // Starting at the first number slot, each key fills a slot and moves on, so five keys
        // complete 粤B12345.
        click(car.findViewById(R.id.one));
        for (String key : new String[] {"1", "2", "3", "4", "5"}) {
            key(key);
        }
        click(car.findViewById(R.id.search));
        awaitToast("查询成功");
        assertEquals(View.VISIBLE, car.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("阳光花园3栋2单元1502", text(car, R.id.house));
        assertEquals("陈建国", text(car, R.id.name));
        // The mobile is shown masked, while the call at the end still dials the full number.
        assertEquals("139****5678", text(car, R.id.mobile));

        click(car.findViewById(R.id.call));
        Intent call = shadowOf(car).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    @Test
    public void greenPlatesTakeSixCharactersAndUnknownPlatesFindNobody() {
        CarActivity car = home(startApp(), "车辆查询", CarActivity.class);
        settle();
        // Before any successful search there is no owner to call, so the call button only gives a
        // toast.
        click(car.findViewById(R.id.call));
        awaitToast("请先查询车主信息");
        // Green plates add a sixth number slot, so the five keys below leave it empty and the
        // search is refused until that slot is filled.
        click(car.findViewById(R.id.green));
        assertEquals(View.VISIBLE, car.findViewById(R.id.six).getVisibility());
        click(car.findViewById(R.id.one));
        for (String key : new String[] {"D", "1", "2", "3", "4"}) {
            key(key);
        }
        click(car.findViewById(R.id.search));
        awaitToast("请输入车牌号码");
        key("5");
        assertEquals("5", text(car, R.id.six));
        click(car.findViewById(R.id.search));
        awaitToast("查询成功");
        assertEquals("林晓燕", text(car, R.id.name));

        // Changing only the province makes 京BD12345, which matches no car; the result hides and
        // the earlier owner can no longer be called.
        click(car.findViewById(R.id.province));
        key("京");
        click(car.findViewById(R.id.search));
        awaitToast("未查询到该车辆信息");
        assertEquals(View.GONE, car.findViewById(R.id.resultLayout).getVisibility());
        click(car.findViewById(R.id.call));
        awaitToast("请先查询车主信息");
    }

    @Test
    public void showsTheLatestPassesAndReloads() {
        TransitActivity transit = home(startApp(), "通行记录", TransitActivity.class);
        assertEquals(3, rows(transit));
        assertTrue(firstRowShows(transit, "阳光花园[西门岗亭]"));
        assertTrue(shows(transit, "粤B12345"));
        assertFalse(shows(transit, "林晓燕"));
        assertFalse(shows(transit, "暂无数据"));

        // the gate records a car coming in
        JsonObject pass = new JsonObject();
        pass.addProperty("company_id", 1);
        pass.addProperty("housing_id", 1);
        pass.addProperty("gangting_name", "北门岗亭");
        pass.addProperty("type", 2);
        pass.addProperty("house_number", "6栋1201");
        pass.addProperty("carplate", "粤B88888");
        pass.addProperty("name", "冯磊");
        pass.addProperty("mobile", "13566667777");
        // Stamped with the current time, the new pass is the latest one and so becomes the list's
        // first row after the reload.
        pass.addProperty("createtime", Store.now());
        server.store().insert("transits", pass);

        click(transit.findViewById(R.id.button));
        assertEquals(4, rows(transit));
        assertTrue(firstRowShows(transit, "阳光花园[北门岗亭]"));
        assertTrue(firstRowShows(transit, "粤B88888"));
    }

    @Test
    public void checksANewHire() {
        EntrycheckActivity check = home(startApp(), "入职核查", EntrycheckActivity.class);
        click(check.findViewById(R.id.button));
        awaitToast("请输入姓名");
        type(check.findViewById(R.id.name), "孙七");
        click(check.findViewById(R.id.button));
        awaitToast("请输入身份证号");
        // An ID number that matches no record only gives the 暂无数据 toast and leaves the form open.
        type(check.findViewById(R.id.idcard), "440301199001011111");
        click(check.findViewById(R.id.button));
        awaitToast("暂无数据");
        type(check.findViewById(R.id.idcard), "44030119900101123x");
        click(check.findViewById(R.id.button));

        EntrycheckListActivity list = next(check, EntrycheckListActivity.class);
        assertEquals(2, rows(list));
        assertTrue(shows(list, "宏达物业有限公司"));
        assertTrue(shows(list, "何主管 / 13700000002"));
        // Each contact is shown as name / mobile, and tapping it dials the number after the slash.
        clickText(list, "刘人事 / 13700000001");
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
    }

    // ---- helpers ----

    /** Taps a key of the plate keyboard (bottom sheet) shown last. */
    private void key(String key) {
        clickText(dialog().getWindow().getDecorView(), key);
    }

    private boolean firstRowShows(Activity activity, String text) {
        ListView list = activity.findViewById(R.id.listView);
        // ListView creates child views only during layout, so the decor view is laid out before
        // the first row is read; an empty list then fails the not-null check rather than the text
        // search.
        layout(activity.getWindow().getDecorView());
        assertNotNull(list.getChildAt(0));
        return findText(list.getChildAt(0), text) != null;
    }

}
