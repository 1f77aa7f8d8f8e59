/*
 * Drives the document screens against the test server. One test opens a document from the Home
 * list, reads it and signs it, then checks the stored sign and the count shown when the list is
 * opened again. The other opens an already signed document from the Me record list. Each test
 * starts its own app with startApp and checks what was saved by reading the server's store.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.DocumentContentActivity;
import com.alridex.yunxun.activity.home.DocumentListActivity;
import com.alridex.yunxun.activity.user.DocumentSignListActivity;

import org.junit.Test;

import server.Store;

/** Documents: read and sign (Home), signed documents (Me). */
public class DocumentTest extends AppTest {

    @Test
    public void readsAndSignsDocument() {
        TabActivity tab = startApp();
        DocumentListActivity list = home(tab, "文件签阅", DocumentListActivity.class);
        // The row count is checked through await rather than at once, so the three rows may arrive
        // after the screen opens.
        await("documents", () -> ((ListView) list.findViewById(R.id.listView)).getCount() == 3);
        assertTrue(shows(list, "2 人已签收"));

        clickText(list, "夏季防汛工作安排");
        DocumentContentActivity document = next(list, DocumentContentActivity.class);
        assertEquals("张三 13800000001", ((TextView) document.findViewById(R.id.frameText)).getText().toString());
        WebView content = document.findViewById(R.id.content);
        // The HTML body goes in through loadDataWithBaseURL, so the test waits until the shadow
        // has recorded such a call and then searches its data.
        await("content", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("地下车库排水泵"));

        click(document.findViewById(R.id.button));
        dialogButton("确定");
        awaitToast("签收成功");
        assertEquals("已签名", ((Button) document.findViewById(R.id.button)).getText().toString());
        // Exactly one sign row must exist for document 3 after the dialog is confirmed, and its
        // mid must be 101.
        assertEquals(1, server.store().where("document_signs", "document_id", 3).size());
        assertEquals(101, Store.n(server.store().where("document_signs", "document_id", 3).get(0), "mid"));

        // On the reopened list the first row must read one signer, matching the single sign stored
        // above.
        DocumentListActivity again = home(tab, "文件签阅", DocumentListActivity.class);
        await("documents", () -> ((ListView) again.findViewById(R.id.listView)).getCount() == 3);
        assertEquals("1 人已签收", ((TextView) ((ListView) again.findViewById(R.id.listView)).getChildAt(0)
                .findViewById(R.id.document_list_item_signnumber)).getText().toString());
    }

    @Test
    public void signedDocumentOpensFromMe() {
        TabActivity tab = startApp();
        DocumentSignListActivity signs = me(tab, "文件签阅记录", DocumentSignListActivity.class);
        await("signs", () -> ((ListView) signs.findViewById(R.id.listView)).getCount() == 1);
        assertTrue(shows(signs, "关于加强节假日安全值班的通知"));

        clickText(signs, "查看");
        DocumentContentActivity document = next(signs, DocumentContentActivity.class);
        // The default of 0 makes a missing document_id extra fail rather than pass.
        assertEquals(1, document.getIntent().getIntExtra("document_id", 0));
        await("signed", () -> ((Button) document.findViewById(R.id.button)).getText().toString().equals("已签名"));
    }
}
