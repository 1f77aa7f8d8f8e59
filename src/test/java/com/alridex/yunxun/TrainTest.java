/*
 * Tests the training module: the trainings of the first kind card, sorting by time, filtering by
 * media type, each of the three viewers, and the exam through to its stored score. Both tests
 * enter through trainList, which waits for the three trainings of that kind. The viewer checks
 * read what the player or web view was handed, not what was drawn.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.TrainContentActivity;
import com.alridex.yunxun.activity.home.TrainListActivity;
import com.alridex.yunxun.activity.home.TrainQuestionActivity;
import com.alridex.yunxun.activity.home.TrainResultActivity;
import com.alridex.yunxun.activity.home.TrainTypeActivity;
import com.alridex.yunxun.activity.home.TrainUrlActivity;
import com.alridex.yunxun.activity.home.TrainVideoActivity;
import com.alridex.yunxun.bean.home.TrainListBean;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import server.Store;

/** Training: the kinds, the filtered and sorted list, the three viewers, the exam and its score. */
public class TrainTest extends AppTest {

    private TrainListActivity trainList(TabActivity tab) {
        TrainTypeActivity types = home(tab, "学习与培训", TrainTypeActivity.class);
        click(types.findViewById(R.id.card1));
        TrainListActivity list = next(types, TrainListActivity.class);
        // The first kind holds three trainings; waiting for that count ensures the list has loaded
        // before positions are read.
        await("trainings", () -> ((ListView) list.findViewById(R.id.listView)).getCount() == 3);
        return list;
    }

    /**
     * Reads the bean behind a row straight from the adapter, so order is checked without depending
     * on row layout.
     */
    private String title(TrainListActivity list, int position) {
        ListView rows = list.findViewById(R.id.listView);
        return ((TrainListBean) rows.getItemAtPosition(position)).getTitle();
    }

    @Test
    public void opensTrainingsByKindAndSort() {
        TrainListActivity list = trainList(startApp());
        ListView rows = list.findViewById(R.id.listView);
        assertEquals("管理制度培训", ((TextView) list.findViewById(R.id.titleBar)).getText().toString());
        assertEquals("安全生产法解读", title(list, 0));
        assertEquals("消防器材使用演示", title(list, 2));

        // The sort toggle reorders by time; the first title changes once the new order has loaded.
        click(list.findViewById(R.id.sorttype));
        await("by time", () -> title(list, 0).equals("消防器材使用演示"));
        assertEquals("物业服务规范", title(list, 2));
        // Each type button filters by media kind, and the list reloads asynchronously, so the
        // count is awaited.
        click(list.findViewById(R.id.typeTwo));
        await("videos", () -> rows.getCount() == 1);

        clickText(list, "消防器材使用演示");
        TrainVideoActivity video = next(list, TrainVideoActivity.class);
        Uri played = ((PlayerView) video.findViewById(R.id.playerView)).getPlayer().getCurrentMediaItem()
                .localConfiguration.uri;
        // The video's address is the server's base URL joined with the stored file path.
        assertEquals(server.url() + "/files/train/xiaofang.mp4", played.toString());

        click(list.findViewById(R.id.typeThree));
        await("links", () -> rows.getCount() == 1 && title(list, 0).equals("安全生产法解读"));
        clickText(list, "安全生产法解读");
        TrainUrlActivity link = next(list, TrainUrlActivity.class);
        // A link training loads its stored URL unchanged into the web view.
        assertEquals("https://www.example.com/anquan.html",
                shadowOf((WebView) link.findViewById(R.id.webView)).getLastLoadedUrl());

        click(list.findViewById(R.id.typeOne));
        await("documents", () -> rows.getCount() == 1 && title(list, 0).equals("物业服务规范"));
        clickText(list, "物业服务规范");
        TrainContentActivity document = next(list, TrainContentActivity.class);
        // The document screen overlays the member's name and mobile on the page.
        assertEquals("张三 13800000001", ((TextView) document.findViewById(R.id.frameText)).getText().toString());
        Uri loaded = Uri.parse(shadowOf((WebView) document.findViewById(R.id.webView)).getLastLoadedUrl());
        // Documents open through a preview service whose url parameter carries the file address
        // Base64-encoded; the MIME decoder also accepts line breaks the encoder may insert.
        assertEquals("127.0.0.1:8012/onlinePreview", loaded.getAuthority() + loaded.getPath());
        assertEquals(server.url() + "/files/train/guifan.pdf", new String(
                Base64.getMimeDecoder().decode(loaded.getQueryParameter("url")), StandardCharsets.UTF_8));
    }

    @Test
    public void takesExamAndSavesScore() {
        TrainListActivity list = trainList(startApp());
        clickText(list, "物业服务规范");
        TrainContentActivity document = next(list, TrainContentActivity.class);
        click(document.findViewById(R.id.actionQuestion));
        TrainQuestionActivity exam = next(document, TrainQuestionActivity.class);
        TextView type = exam.findViewById(R.id.type);
        await("questions", () -> type.getText().toString().equals("单选题"));
        assertTrue(shows(exam, "30分钟"));

        click(exam.findViewById(R.id.button));
        // Advancing with no answer chosen is refused with a toast.
        awaitToast("请先选择答案");
        // On a single-choice question, a later click replaces the earlier one, so A is the answer
        // kept.
        clickText(exam, "B");
        clickText(exam, "A");
        click(exam.findViewById(R.id.button));
        assertEquals("多选题", type.getText().toString());
        // On a multiple-choice question both clicks stay selected; the answer is later shown
        // joined with a vertical bar.
        clickText(exam, "A");
        clickText(exam, "B");
        click(exam.findViewById(R.id.button));
        assertEquals("判断题", type.getText().toString());
        // The button label changes on the last question, and its next click finishes the exam.
        assertEquals("考试完成", ((TextView) exam.findViewById(R.id.button)).getText().toString());
        clickText(exam, "B");
        click(exam.findViewById(R.id.button));

        TrainResultActivity result = next(exam, TrainResultActivity.class);
        // The score is computed and shown asynchronously, so the total is awaited before the
        // counts are checked.
        await("score", () -> shows(result, "总得分：60"));
        assertTrue(shows(result, "正确数量：2"));
        assertTrue(shows(result, "错误数量：1"));
        assertTrue(shows(result, "我的答案：A|B"));
        // The score row is written to the server separately; it is saved against training 1 and
        // member mid 101.
        await("score saved", () -> server.store().where("train_scores", "train_id", 1).size() == 1);
        JsonObject score = server.store().where("train_scores", "train_id", 1).get(0);
        assertEquals(101, Store.n(score, "mid"));
        assertEquals(60, Store.n(score, "score"));
    }
}
