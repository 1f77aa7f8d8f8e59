/*
 * Checks the quality-record screens: the category list with each category's yearly count and
 * today's photos, the add form with its required fields, and the personal history list with its
 * date search. Added checks are read back from the qualitys table in the server store to confirm
 * the category, the project and the uploaded image path.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.ImageActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.QualityActivity;
import com.alridex.yunxun.activity.home.QualityAddActivity;
import com.alridex.yunxun.activity.user.QualityListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Quality checks: the categories with their counts and today's photos, adding a check, the history. */
public class QualityTest extends AppTest {

    @Test
    public void addsACheckThatIsCountedWithItsPhoto() {
        TabActivity tab = startApp();
        QualityActivity quality = home(tab, "品质记录", QualityActivity.class);
        settle();
        assertTrue(shows(quality, "消防设施检查(12次/年)"));
        // Counts read done/required per year; 消防设施检查 needs 12, another category needs 4.
        assertTrue(shows(quality, "0/12"));
        assertTrue(shows(quality, "0/4"));

        click(category(quality, 0).findViewById(R.id.itemImageselect));
        QualityAddActivity add = next(quality, QualityAddActivity.class);
        assertTrue(shows(add, "消防设施检查"));
        // The form checks content first, then photos, and finishes itself only once the server
        // accepts.
        click(add.findViewById(R.id.button));
        awaitToast("请输入检查内容");
        type(add.findViewById(R.id.content), "一号楼消防栓水压正常");
        click(add.findViewById(R.id.button));
        awaitToast("请上传图片");
        addPhotos(add);
        click(add.findViewById(R.id.button));
        awaitToast("提交成功");
        assertTrue(add.isFinishing());

        JsonObject check = only("qualitys", "content", "一号楼消防栓水压正常");
        assertEquals(1, Store.n(check, "quality_cate_id"));
        assertEquals(1, Store.n(check, "housing_id"));
        String image = check.getAsJsonArray("imageList").get(0).getAsString();

        // The page is opened again so the counts reload, and the new check now shows as 1/12.
        quality = home(tab, "品质记录", QualityActivity.class);
        settle();
        assertTrue(shows(quality, "1/12"));
        RecyclerView photos = category(quality, 0).findViewById(R.id.itemRecyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        // The photo's frame can only be tapped after a layout pass; tapping it opens the image
        // viewer with the stored path.
        layout(quality.getWindow().getDecorView());
        View frame = photos.getChildAt(0).findViewById(R.id.itemImageFrame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        click(frame);
        assertEquals(image, started(quality, ImageActivity.class).getStringExtra("imagePath"));
        assertTrue(server.uploadFile(image).isFile());
        // A category with no check today keeps its photo strip hidden.
        assertEquals(View.GONE, category(quality, 1).findViewById(R.id.itemRecyclerView).getVisibility());

        QualityListActivity list = me(tab, "品质记录", QualityListActivity.class);
        // The two seeded checks plus the new one.
        assertEquals(3, rows(list));
        assertTrue(shows(list, "内容：一号楼消防栓水压正常"));
    }

    @Test
    public void historyFiltersByDate() {
        TabActivity tab = startApp();
        QualityListActivity list = me(tab, "品质记录", QualityListActivity.class);
        assertEquals(2, rows(list));
        // Dropping imageList from a stored check makes the next refresh fail with the
        // network-failure toast; the list then holds one row and the refresh indicator must have
        // stopped.
        only("qualitys", "content", "灭火器压力正常，消防栓无遮挡").remove("imageList");
        refresh(list);
        awaitToast("网络请求失败，请稍后重试");
        assertEquals(1, rows(list));
        assertTrue(refreshEnded(list.getWindow().getDecorView()));
        searchDates(list, 2024, 5, 15, 31);
        assertEquals(1, rows(list));
        assertTrue(shows(list, "阳光花园[绿化养护检查]"));
        assertTrue(shows(list, "内容：草坪修剪整齐，补种两处"));
    }

    /**
     * Row view at the given position in the category list.
     */
    private View category(QualityActivity quality, int position) {
        return row((ViewGroup) quality.findViewById(R.id.listView), position);
    }
}
