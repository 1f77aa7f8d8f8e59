/*
 * Opens a patrol point's image from the patrol list and checks that the decoded bitmap keeps the
 * served picture's shape and that tapping it closes the screen. It then opens a handled safety
 * order from the Me history and swipes its gallery. Both parts read the loaded bitmaps, so they
 * check the pictures that were served and not just that an image view exists.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alridex.yunxun.activity.common.ImageActivity;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.PatrolActivity;
import com.alridex.yunxun.activity.user.SafeListActivity;

import org.junit.Test;

/** The shared image screens: one image full screen, and a gallery to swipe. */
public class ImageTest extends PatrolBase {

    @Test
    public void showsTheServersImagesFullScreenAndInAGallery() {
        TabActivity tab = startWithJob();
        PatrolActivity patrol = home(tab, "巡更打卡", PatrolActivity.class);
        await("points", () -> shows(patrol, "阳光花园东大门"));
        View row = ((RecyclerView) patrol.findViewById(R.id.listView)).getChildAt(0);
        click(row.findViewById(R.id.itemImage));
        ImageActivity image = next(patrol, ImageActivity.class);
        ImageView view = image.findViewById(R.id.home_list_address_image);
        Bitmap gate = loaded(view);
        // Cross-multiplying keeps the check in integers: a 400 by 300 bitmap gives 3*400 = 1200
        // and 4*300 = 1200, while dividing would round the ratio.
        assertEquals(3 * gate.getWidth(), 4 * gate.getHeight()); // patrol-gate.png is 4x3
        click(view);
        assertTrue(image.isFinishing());

        // a handled safety order: the check's photo (8x4), then the handling photo (4x8)
        SafeListActivity history = me(tab, "安全巡视记录", SafeListActivity.class);
        ListView list = history.findViewById(R.id.listView);
        await("history", () -> list.getCount() == 3);
        // Row 1, the second of the three rows, is the handled order whose button opens the
        // gallery.
        clickRow(history, 1, R.id.itemButton);
        ImageGalleryActivity gallery = next(history, ImageGalleryActivity.class);
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        Bitmap first = loaded((ImageView) pager.getChildAt(0));
        assertTrue(first.getWidth() > first.getHeight());
        pager.setCurrentItem(1);
        // Lets the page change settle before the current item and the second page's bitmap are
        // read.
        idle();
        assertEquals(1, pager.getCurrentItem());
        Bitmap second = loaded((ImageView) pager.getChildAt(1));
        assertTrue(second.getWidth() < second.getHeight());
    }
}
