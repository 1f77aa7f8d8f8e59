package com.alridex.yunxun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.Store;

/** Helpers of the notice, fee, feedback and daily-report tests. */
public abstract class RecordTest extends AppTest {

    /** Adds photos to an image grid through its add tile and the gallery of the bottom sheet. */
    protected void addPhotos(Activity activity, RecyclerView grid, File... files) {
        layout(activity.getWindow().getDecorView());
        int add = grid.getAdapter().getItemCount() - 1;
        click(grid.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.itemImage));
        pause();
        clickText(dialog().getWindow().getDecorView(), "从相册选择");
        answerPhotos(activity, files);
    }

    /**
     * A person's pause before opening the gallery: PictureSelector ignores an open within 600 ms
     * of its last one (its double-tap guard, whose static time outlives the test's clock).
     */
    private void pause() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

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
