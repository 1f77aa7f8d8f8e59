/*
 * Posts a notice record from Home with a chosen housing, a text and two photos, then checks the
 * stored row and that it appears in the Me history. It then checks that the history lists only the
 * member's own records and narrows them by a date range.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.NoticerecordActivity;
import com.alridex.yunxun.activity.user.NoticerecordListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Notice records: post one (Home 告知单) and the history (Me 告知单记录). */
public class NoticerecordTest extends AppTest {

    @Test
    public void postsNoticeRecordThatShowsInHistory() {
        TabActivity tab = startApp();
        NoticerecordActivity notice = home(tab, "告知单", NoticerecordActivity.class);
        settle();
        click(notice.findViewById(R.id.housingParent));
        pick("翠湖苑");
        type(notice.findViewById(R.id.content), "6月5日晚8点至10点停电检修");
        addPhotos(notice, notice.findViewById(R.id.imageList), photo("a.png"), photo("b.png"));
        click(notice.findViewById(R.id.button));
        awaitToast("提交成功");

        // The row just posted is read back from the server's noticerecords table.
        JsonObject stored = newest("noticerecords");
        assertEquals(2, Store.n(stored, "housing_id"));
        assertEquals(101, Store.n(stored, "mid"));
        assertEquals("6月5日晚8点至10点停电检修", Store.s(stored, "content"));
        assertEquals(2, stored.getAsJsonArray("images").size());
        // After a successful post the housing field is cleared.
        assertEquals("", ((TextView) notice.findViewById(R.id.housing)).getText().toString());

        NoticerecordListActivity history = me(tab, "告知单记录", NoticerecordListActivity.class);
        await("history", () -> shows(history, "内容：6月5日晚8点至10点停电检修"));
        assertTrue(shows(history, "翠湖苑"));
    }

    @Test
    public void historyIsTheMembersOwnAndFiltersByDate() {
        TabActivity tab = startApp();
        NoticerecordListActivity history = me(tab, "告知单记录", NoticerecordListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        // The member's history holds three records, and the 2栋 lift notice is not among them.
        await("history", () -> list.getCount() == 3);
        assertTrue(shows(history, "内容：5月8日起地下车库进行消防演练"));
        assertFalse(shows(history, "内容：2栋电梯年检，暂停使用半天"));

        // A range from 2024-04-01 to 2024-05-31 keeps two of the three records, dropping the March
        // water-cut notice.
        searchDates(history.getWindow().getDecorView(), 2024, 4, 1, 2024, 5, 31);
        await("filtered", () -> list.getCount() == 2);
        assertFalse(shows(history, "内容：3月10日上午9点至12点停水检修，请业主提前储水"));

        clickRow(history, 0, R.id.itemButton);
        // The first row's button, for a record without pictures, only gives a toast.
        awaitToast("没有图片数据");
    }
}
