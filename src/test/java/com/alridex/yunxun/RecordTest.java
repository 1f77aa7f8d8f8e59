package com.alridex.yunxun;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import server.Store;

/** Helpers of the notice, fee, feedback and daily-report tests. */
public abstract class RecordTest extends AppTest {

    /** Picks a date in the picker that tapping this view opens. */
    protected void date(View view, int year, int month, int day) {
        click(view);
        pickDate(year, month, day);
    }

    /** Types into the EditText with this id in a row of a RecyclerView. */
    protected void typeRow(Activity activity, RecyclerView list, int position, int id, String text) {
        layout(activity.getWindow().getDecorView());
        type((EditText) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id), text);
    }

    /** Taps the view with this id in a shown row of the screen's R.id.listView. */
    protected void clickRow(Activity activity, int position, int id) {
        layout(activity.getWindow().getDecorView());
        ListView list = activity.findViewById(R.id.listView);
        click(list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id));
    }

    /** The row of the table with the highest id. */
    protected JsonObject newest(String table) {
        List<JsonObject> rows = server.store().table(table);
        JsonObject newest = rows.get(0);
        for (JsonObject row : rows) {
            if (Store.n(row, "id") > Store.n(newest, "id")) {
                newest = row;
            }
        }
        return newest;
    }
}
