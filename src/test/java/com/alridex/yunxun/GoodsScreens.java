package com.alridex.yunxun;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Helpers of the goods screens' tests: requests in flight, tab pages, list rows, photos, pickers. */
public abstract class GoodsScreens extends AppTest {

    /** The view of the activity's page (fragment) of this class. */
    protected View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list (R.id.listView under root) that shows this text. */
    protected View row(View root, String text) {
        ListView list = root.findViewById(R.id.listView);
        layout(root.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view `id` in the row that shows `text`. */
    protected void clickInRow(View root, String text, int id) {
        click(row(root, text).findViewById(id));
    }

    protected void clickInRow(Activity activity, String text, int id) {
        clickInRow(activity.getWindow().getDecorView(), text, id);
    }

    protected int rows(View root) {
        settle();
        return ((ListView) root.findViewById(R.id.listView)).getCount();
    }

    protected int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** Opens an approval screen from 我的审批 on the Me tab. */
    protected <T extends Activity> T approvals(TabActivity tab, String label, Class<T> type) {
        UserApproveActivity approve = me(tab, "我的审批", UserApproveActivity.class);
        clickText(approve, label);
        return next(approve, type);
    }

    /** Sets both columns of the two-level picker dialog shown last and presses 确定. */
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

    /** The stock (number) of a row of the server's table. */
    protected int stock(String table, int id) {
        return Store.n(server.store().find(table, id), "number");
    }

    protected JsonObject stored(String table, int id) {
        return server.store().find(table, id);
    }
}
