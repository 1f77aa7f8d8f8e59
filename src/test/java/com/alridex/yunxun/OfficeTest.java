/*
 * Drives the office-files flow against the test server. It opens 办公文件 from the Home grid, checks
 * the category list, enters 规章制度, narrows it to the 财务制度 sub-category and opens 费用报销规定. Each
 * screen is handed on through next(), so the assertions run in screen order. The last checks
 * decode the preview address that the content screen gives its web view.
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
import com.alridex.yunxun.activity.home.OfficeCateActivity;
import com.alridex.yunxun.activity.home.OfficeContentActivity;
import com.alridex.yunxun.activity.home.OfficeListActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Office files: categories, sub-category chips, the file list and its preview. */
public class OfficeTest extends AppTest {

    @Test
    public void browsesCategoriesAndPreviewsFile() {
        TabActivity tab = startApp();
        OfficeCateActivity cates = home(tab, "办公文件", OfficeCateActivity.class);
        ListView cateList = cates.findViewById(R.id.listView);
        // Two categories are expected, and loadMore must not add rows afterwards, so the list
        // holds its whole data set in one page.
        await("categories", () -> cateList.getCount() == 2);
        loadMore(cates);
        assertEquals(2, cateList.getCount());
        // getChildAt reads only laid-out rows, so the decor view gets a layout pass before the
        // first row's itemNumber is read.
        layout(cates.getWindow().getDecorView());
        assertEquals("4", ((TextView) cateList.getChildAt(0).findViewById(R.id.itemNumber)).getText().toString());

        clickText(cates, "规章制度");
        OfficeListActivity files = next(cates, OfficeListActivity.class);
        ListView list = files.findViewById(R.id.listView);
        await("files", () -> list.getCount() == 4 && shows(files, "财务制度"));
        assertTrue(shows(files, "人事制度"));

        clickText(files, "财务制度");
        // Tapping the sub-category chip narrows the same list object from four files to one.
        await("child category", () -> list.getCount() == 1);
        clickText(files, "费用报销规定");

        OfficeContentActivity content = next(files, OfficeContentActivity.class);
        assertEquals("张三 13800000001", ((TextView) content.findViewById(R.id.frameText)).getText().toString());
        String loaded = shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8012/onlinePreview?url="));
        // The url query value is Base64, read with the MIME decoder, of the file's address on the
        // test server, e.g. server.url() + "/files/office/baoxiao.pdf".
        String file = new String(Base64.getMimeDecoder().decode(Uri.parse(loaded).getQueryParameter("url")),
                StandardCharsets.UTF_8);
        assertEquals(server.url() + "/files/office/baoxiao.pdf", file);
    }
}
