/*
 * Covers recording owner feedback together with a reply. The form picks a house through the house
 * list, which returns its choice, and takes a name, the feedback, the reply and two separate photo
 * lists. The result is checked both on screen and in the stored row. The Me history is checked for
 * its labels, its date filter and for opening each photo list in the gallery. A third test walks
 * the form's required fields one refusal at a time.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.alridex.yunxun.activity.common.HouseListActivity;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.FeedbackReplyActivity;
import com.alridex.yunxun.activity.user.FeedbackReplyListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** Feedback replies: record one (Home 意见反馈回复) and the history (Me 反馈回复记录). */
public class FeedbackReplyTest extends AppTest {

    @Test
    public void recordsFeedbackAndReplyWithPhotosOfEach() {
        TabActivity tab = startApp();
        FeedbackReplyActivity feedback = home(tab, "意见反馈回复", FeedbackReplyActivity.class);
        // The form is awaited until its first project shows, before any field is touched.
        await("first project", () -> shows(feedback, "阳光花园"));
        click(feedback.findViewById(R.id.houseNumberParent));
        Intent request = started(feedback, HouseListActivity.class);
        HouseListActivity houses = open(request);
        await("houses", () -> shows(houses, "1栋101"));
        clickText(houses, "1栋101");
        returnResult(feedback, request, houses);
        type(feedback.findViewById(R.id.name), "赵敏");
        type(feedback.findViewById(R.id.feedback), "楼下广场舞音乐太吵");
        type(feedback.findViewById(R.id.reply), "已与跳舞队协商晚9点前结束");
        addPhotos(feedback, feedback.findViewById(R.id.imageList1), photo("a.png"));
        addPhotos(feedback, feedback.findViewById(R.id.imageList2), photo("b.png"), photo("c.png"));
        click(feedback.findViewById(R.id.button));
        awaitToast("提交成功");
        // A successful submit finishes the form screen.
        assertTrue(feedback.isFinishing());

        JsonObject stored = newest("feedbacks");
        // The picked row is stored as housing_id 1, with the label 1栋101 in house_number.
        assertEquals(1, Store.n(stored, "housing_id"));
        assertEquals("1栋101", Store.s(stored, "house_number"));
        assertEquals("赵敏", Store.s(stored, "name"));
        assertEquals("已与跳舞队协商晚9点前结束", Store.s(stored, "reply"));
        // images1 holds the feedback photos and images2 the reply photos, one and two here,
        // matching the lists they were added to.
        assertEquals(1, stored.getAsJsonArray("images1").size());
        assertEquals(2, stored.getAsJsonArray("images2").size());

        FeedbackReplyListActivity history = me(tab, "反馈回复记录", FeedbackReplyListActivity.class);
        await("history", () -> shows(history, "业主意见：楼下广场舞音乐太吵"));
        assertTrue(shows(history, "房号：1栋101"));
        clickRow(history, 0, R.id.itemButton1);
        // Each row button opens the gallery with the stored paths of its own list in stored order,
        // since List equality compares order.
        assertEquals(paths(stored, "images1"), gallery(history));
        clickRow(history, 0, R.id.itemButton2);
        assertEquals(paths(stored, "images2"), gallery(history));
    }

    @Test
    public void historyFiltersByDateAndShowsWhatIsMissing() {
        TabActivity tab = startApp();
        FeedbackReplyListActivity history = me(tab, "反馈回复记录", FeedbackReplyListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        await("history", () -> list.getCount() == 2);
        // Only two rows show for this member, and the one about a broken access card is absent.
        assertFalse(shows(history, "业主意见：门禁卡失灵"));
        assertTrue(shows(history, "其他称呼：遛狗的阿姨"));
        // A record with no house shows 无 after the 房号 label, and a record with a nickname shows it
        // under 其他称呼.
        assertTrue(shows(history, "房号：无"));

        searchDates(history, 2024, 3, 1, 31);
        await("filtered", () -> list.getCount() == 1);
        assertTrue(shows(history, "业主意见：楼道灯不亮"));
        clickRow(history, 0, R.id.itemButton2);
        // The filtered record has no reply photos, so its second button reports that instead of
        // opening the gallery.
        awaitToast("没有图片数据");
    }

    @Test
    public void needsSomeoneFeedbackReplyAndPhotosOfEach() {
        TabActivity tab = startApp();
        FeedbackReplyActivity feedback = home(tab, "意见反馈回复", FeedbackReplyActivity.class);
        await("first project", () -> shows(feedback, "阳光花园"));
        click(feedback.findViewById(R.id.button));
        // House, name and nickname are alternatives, since the nickname alone is enough to pass
        // this check.
        awaitToast("房号、姓名、其他称呼至少填一项");
        type(feedback.findViewById(R.id.nickname), "3栋的王阿姨");
        click(feedback.findViewById(R.id.button));
        awaitToast("请输入业主意见");
        type(feedback.findViewById(R.id.feedback), "快递柜不够用");
        click(feedback.findViewById(R.id.button));
        awaitToast("请输入意见回复");
        type(feedback.findViewById(R.id.reply), "已申请增设一组快递柜");
        click(feedback.findViewById(R.id.button));
        awaitToast("请上传业主意见图片");
        addPhotos(feedback, feedback.findViewById(R.id.imageList1), photo("a.png"));
        click(feedback.findViewById(R.id.button));
        awaitToast("请上传意见回复图片");
        // Three rows remain after five refused submits, so none of them reached the store.
        assertEquals(3, server.store().table("feedbacks").size());

        addPhotos(feedback, feedback.findViewById(R.id.imageList2), photo("b.png"));
        click(feedback.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject stored = newest("feedbacks");
        // With only a nickname given, house_number is stored as an empty string.
        assertEquals("", Store.s(stored, "house_number"));
        assertEquals("3栋的王阿姨", Store.s(stored, "nickname"));
    }

    private List<String> gallery(FeedbackReplyListActivity history) {
        // Returns the imagePathList extra of the gallery intent started from the history screen.
        return started(history, ImageGalleryActivity.class).getExtras().getStringArrayList("imagePathList");
    }

    private static List<String> paths(JsonObject row, String field) {
        // Copies a JSON array of strings into a list, so it can be compared with the gallery
        // extra.
        List<String> paths = new ArrayList<>();
        row.getAsJsonArray(field).forEach(path -> paths.add(path.getAsString()));
        return paths;
    }
}
