package com.alridex.yunxun;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PropertyActivity;
import com.alridex.yunxun.activity.home.PropertySearchActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;


/** Helpers of the property fee, approval and ownership tests. */
public abstract class PropertyBase extends AppTest {

    /** Searches the project for the text and returns the search screen showing the rows. */
    protected PropertySearchActivity searchHouse(TabActivity tab, String housing, String text) {
        PropertySearchActivity search = home(tab, "物业缴费", PropertySearchActivity.class);
        settle();
        click(search.findViewById(R.id.housingParent));
        pick(housing);
        type(search.findViewById(R.id.houseNumber), text);
        click(search.findViewById(R.id.search));
        settle();
        return search;
    }

    /** From the Home grid: the house of this owner in 阳光花园, its 选择 button, the fee screen. */
    protected PropertyActivity openHouse(TabActivity tab, String owner) {
        PropertySearchActivity search = searchHouse(tab, "阳光花园", owner);
        click(row(search.findViewById(R.id.listView), R.id.itemName, owner).findViewById(R.id.itemButton));
        PropertyActivity property = next(search, PropertyActivity.class);
        layout(property.getWindow().getDecorView());
        settle();
        return property;
    }

    /** The shown row (list child) of a list whose view `id` shows the text. */
    protected View row(View list, int id, String text) {
        layout(list.getRootView());
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = group.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view of the screen's fragment of this type. */
    protected View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the two wheels of the options picker shown last and presses 确定. */
    protected void pickOptions(int first, int second) {
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(first);
        pickers.get(1).setValue(second);
        dialogButton("确定");
    }

    private void collect(View root, List<NumberPicker> pickers) {
        if (root instanceof NumberPicker) {
            pickers.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), pickers);
            }
        }
    }

    /** The stored order with the highest id. */
    protected JsonObject lastOrder() {
        List<JsonObject> orders = server.store().table("property_orders");
        JsonObject last = orders.get(orders.size() - 1);
        assertNotNull(last);
        return last;
    }
}
