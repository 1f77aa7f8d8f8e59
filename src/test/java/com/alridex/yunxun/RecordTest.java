package com.alridex.yunxun;

import android.view.View;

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
