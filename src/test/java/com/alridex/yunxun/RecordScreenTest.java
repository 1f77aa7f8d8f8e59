package com.alridex.yunxun;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;


/** Helpers of the record screens' tests: waiting for the screen's requests, photos, history lists. */
public abstract class RecordScreenTest extends AppTest {

    /** Taps the screen's add-photo tile, picks `source` in the sheet and answers with a photo. */
    protected void addPhoto(Activity activity, String source) {
        RecyclerView images = activity.findViewById(R.id.imageList);
        layout(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder tile = images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1);
        assertNotNull("no add-photo tile", tile);
        click(tile.itemView.findViewById(R.id.itemImage));
        allowPickerStart();
        clickText(dialog().getWindow().getDecorView(), source);
        answerPhotos(activity, photo("a.png"));
    }

    /**
     * PictureSelector refuses a start within 600 ms (of SystemClock.elapsedRealtime) of its last
     * one; Robolectric's clock stands still and starts anew each test, so let that time pass.
     */
    private void allowPickerStart() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The rows a history screen (R.id.listView) holds once its answer is in. */
    protected int rows(Activity list) {
        settle();
        return ((ListView) list.findViewById(R.id.listView)).getCount();
    }

    /** Pulls up the history list to load its next page. */
    protected void loadMore(Activity list) {
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        layout(list.getWindow().getDecorView());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Picks both dates of a history screen and presses 搜索. */
    protected void searchDates(Activity list, int year, int month, int fromDay, int toDay) {
        click(list.findViewById(R.id.startDate));
        pickDate(year, month, fromDay);
        click(list.findViewById(R.id.endDate));
        pickDate(year, month, toDay);
        click(list.findViewById(R.id.search));
        settle();
    }
}
