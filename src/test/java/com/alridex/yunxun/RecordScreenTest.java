package com.alridex.yunxun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;


/** Helpers of the record screens' tests: waiting for the screen's requests, photos, history lists. */
public abstract class RecordScreenTest extends AppTest {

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
