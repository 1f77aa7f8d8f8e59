/*
 * Exercises the decoration screens reached from Home: searching the houses of a project, listing
 * and submitting applications, previewing contract documents, and recording or completing house
 * inspections. Helpers open the house list for a project and a search term, tap a button on a row
 * and follow the activity it starts. The items and row helpers read the RecyclerView named
 * listView on whichever screen is passed in. Where a screen returns a result, the test launches it
 * from the captured intent with open and later passes the result back with returnResult, so the
 * parent screen reloads. Assertions check both the text on screen and the Store rows and uploaded
 * files on the server.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.DecorationActivity;
import com.alridex.yunxun.activity.home.DecorationApplyActivity;
import com.alridex.yunxun.activity.home.DecorationApplyContractActivity;
import com.alridex.yunxun.activity.home.DecorationApplyListActivity;
import com.alridex.yunxun.activity.home.DecorationApplyWebActivity;
import com.alridex.yunxun.activity.home.DecorationInspectionActivity;
import com.alridex.yunxun.activity.home.DecorationInspectionAddActivity;
import com.alridex.yunxun.activity.home.DecorationInspectionCplActivity;
import com.alridex.yunxun.util.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.net.URLDecoder;
import java.util.List;

import server.Store;

/** Decoration (Home 装修管理): houses, applications, contracts, inspections. */
public class DecorationTest extends AppTest {


    /** Opens 装修管理, picks the project and searches the houses. */
    private DecorationActivity houses(TabActivity tab, String housing, String search) {
        // Settles after opening and again after the search, so the project choice and the result
        // rows have loaded before the caller reads them.
        DecorationActivity houses = home(tab, "装修管理", DecorationActivity.class);
        settle();
        searchHouses(houses, housing, search);
        settle();
        return houses;
    }

    /** The shown row at this position of the screen's RecyclerView listView. */
    private View row(Activity activity, int position) {
        // The cast lets the shared row helper walk the laid-out children of the RecyclerView.
        return row((ViewGroup) activity.findViewById(R.id.listView), position);
    }

    private int items(Activity activity) {
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // included, and the count is 0 when a search finds nothing.
        return ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    /** Searches the house and taps its row's button (验房, 巡检记录 or 装修申请). */
    private <T extends Activity> T openHouse(String search, String button, Class<T> type) {
        // Always starts a fresh app and searches within 阳光花园, so only houses of that project can
        // be opened this way.
        DecorationActivity houses = houses(startApp(), "阳光花园", search);
        clickText(row(houses, 0), button);
        T screen = next(houses, type);
        settle();
        return screen;
    }

    /** The address a document's preview asks of the preview server (decoded from its url param). */
    private String previewed(DecorationApplyWebActivity web) throws Exception {
        // A document is shown through the preview service on port 8012 rather than loaded
        // directly, and the WebView's last loaded URL carries the file's address.
        String loaded = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        String prefix = Constant.FILE_URL + ":8012/onlinePreview?url=";
        // The loaded URL is the failure message, so a mismatch reports what was actually loaded.
        assertTrue(loaded, loaded.startsWith(prefix));
        // The url parameter is URL-decoded and then Base64-decoded as UTF-8;
        // readsContractDocuments expects this to give server.url() +
        // "/files/decoration/yangguang_agreement_2023.pdf".
        return new String(Base64.decode(URLDecoder.decode(loaded.substring(prefix.length()), "UTF-8"), Base64.DEFAULT), "UTF-8");
    }

    private boolean uploaded(JsonObject row, String field) {
        String path = Store.s(row, field);
        // True only when the stored path lies under /uploads/ and the server holds non-empty
        // content for it, so a missing or empty upload fails.
        return path.startsWith("/uploads/") && server.uploadFile(path).length() > 0;
    }

    @Test
    public void findsHouseAndOpensItsScreens() {
        DecorationActivity houses = houses(startApp(), "阳光花园", "5栋");
        // Searching 5栋 in 阳光花园 finds two houses: 5栋301 of 周明, not yet inspected, and 5栋302 of 吴婷,
        // already inspected.
        assertEquals(2, items(houses));
        View first = row(houses, 0);
        assertTrue(shows(first, "周明") && shows(first, "5栋301") && shows(first, "未验房"));
        View second = row(houses, 1);
        assertTrue(shows(second, "吴婷") && shows(second, "已验房"));
        // shows matches a view's whole text: this row shows 已验房 but not 验房, so the check proves
        // the inspect button is absent and is not confused by the status label.
        assertFalse("an inspected house offers no 验房", shows(second, "验房"));

        clickText(first, "验房");
        Intent inspect = started(houses, DecorationInspectionActivity.class);
        // The same screen opens in two modes, with from 1 for inspecting a house (验房) and from 2
        // for reading its records (巡检记录), and each mode gets the row's house id.
        assertEquals(1, inspect.getIntExtra("from", 0));
        assertEquals(11001, inspect.getIntExtra("house_id", 0));
        clickText(second, "巡检记录");
        Intent detail = started(houses, DecorationInspectionActivity.class);
        assertEquals(2, detail.getIntExtra("from", 0));
        assertEquals(11002, detail.getIntExtra("house_id", 0));
        clickText(second, "装修申请");
        assertEquals(11002, started(houses, DecorationApplyListActivity.class).getIntExtra("house_id", 0));
    }

    @Test
    public void listsApplicationsOfAHouse() {
        DecorationApplyListActivity list = openHouse("吴婷", "装修申请", DecorationApplyListActivity.class);
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(1, listView.getCount());
        // Each application shows owner[house], its state and the type of document supplied.
        assertTrue(shows(list, "吴婷[5栋302]") && shows(list, "已受理") && shows(list, "资料类型：房产证"));

        clickText(list, "查看图片");
        List<String> images = started(list, ImageGalleryActivity.class).getStringArrayListExtra("imagePathList");
        // The gallery receives the stored image path as it is, here the deed photo of house 11002.
        assertEquals("/files/decoration/11002_deed.jpg", images.get(0));
        clickText(list, "查看合同");
        Intent contract = started(list, DecorationApplyContractActivity.class);
        // The contract screen gets the application's id as well as the house id, and
        // readsContractDocuments shows it then lists only the documents of that application.
        assertEquals(1, contract.getIntExtra("decoration_id", 0));
        assertEquals(11002, contract.getIntExtra("house_id", 0));
    }

    @Test
    public void appliesForDecoration() throws Exception {
        DecorationApplyListActivity list = openHouse("5栋301", "装修申请", DecorationApplyListActivity.class);
        // House 11001 (5栋301) has no application yet, so the list shows its empty text.
        assertTrue(shows(list, "暂无数据"));
        click(list.findViewById(R.id.button));
        Intent intent = started(list, DecorationApplyActivity.class);
        // Launching from the captured intent instead of following with next keeps the intent for
        // returnResult below.
        DecorationApplyActivity apply = open(intent);
        // twoLayout selects document type 2, which is stored as type 2 and listed as 资料类型：购房合同
        // after the reload.
        click(apply.findViewById(R.id.twoLayout));
        addPhotos(apply, apply.findViewById(R.id.imageList), photo("deed.png"));
        sign(apply.findViewById(R.id.signaturePad));
        sign(apply.findViewById(R.id.signaturePad2));
        click(apply.findViewById(R.id.button));
        awaitToast("提交成功");

        JsonObject record = only("decorations", "house_id", 11001);
        assertEquals(2, Store.n(record, "type"));
        assertEquals(101, Store.n(record, "mid"));
        assertEquals(1, record.getAsJsonArray("imageList").size());
        // Both signature pads must have been uploaded as files with content, not only referenced
        // by path.
        assertTrue(uploaded(record, "signature") && uploaded(record, "signature2"));

        // Passing the apply screen's result back makes the list reload, and the new application
        // then shows as 已申请.
        returnResult(list, intent, apply);
        settle();
        assertTrue(shows(list, "周明[5栋301]") && shows(list, "已申请") && shows(list, "资料类型：购房合同"));
    }

    @Test
    public void readsContractDocuments() throws Exception {
        DecorationActivity houses = houses(startApp(), "阳光花园", "5栋");
        // A stored application shows the documents it was made with.
        clickText(row(houses, 1), "装修申请");
        DecorationApplyListActivity list = next(houses, DecorationApplyListActivity.class);
        settle();
        clickText(list, "查看合同");
        DecorationApplyContractActivity applied = next(list, DecorationApplyContractActivity.class);
        settle();
        // The stored application lists only 合同一, not every document of the project.
        assertTrue(shows(applied, "合同一"));
        assertFalse(shows(applied, "合同二"));
        clickText(applied, "合同一");
        DecorationApplyWebActivity web = next(applied, DecorationApplyWebActivity.class);
        // Tapping a document opens its preview, which must point at the file on the app's server.
        assertEquals(server.url() + "/files/decoration/yangguang_agreement_2023.pdf", previewed(web));

        // A new application previews its project's documents.
        clickText(row(houses, 0), "装修申请");
        DecorationApplyListActivity list2 = next(houses, DecorationApplyListActivity.class);
        click(list2.findViewById(R.id.button));
        DecorationApplyActivity apply = next(list2, DecorationApplyActivity.class);
        click(apply.findViewById(R.id.lookView));
        DecorationApplyContractActivity contract = next(apply, DecorationApplyContractActivity.class);
        settle();
        // A new application offers the project's three documents, and 合同四 is not among them.
        assertTrue(shows(contract, "合同一") && shows(contract, "合同二") && shows(contract, "合同三"));
        assertFalse(shows(contract, "合同四"));
        clickText(contract, "合同二");
        web = next(contract, DecorationApplyWebActivity.class);
        // 合同二 previews the safety document, so each entry opens its own file.
        assertEquals(server.url() + "/files/decoration/yangguang_safety.pdf", previewed(web));
    }

    @Test
    public void inspectsAHouse() {
        DecorationInspectionActivity inspection = openHouse("6栋101", "验房", DecorationInspectionActivity.class);
        // 6栋101 already has three inspection records, with the newest in row 0.
        assertEquals(3, items(inspection));
        View newest = row(inspection, 0);
        assertTrue(shows(newest, "卫生间") && shows(newest, "防水层已做闭水试验") && shows(newest, "正常")
                && shows(newest, "已整改"));
        // In inspect mode the action buttons are shown.
        assertTrue(inspection.findViewById(R.id.buttonLayout).getVisibility() == View.VISIBLE);

        clickText(row(inspection, 1), "查看图片");
        // A record with no images shows a toast instead of opening the gallery.
        awaitToast("没有图片数据");
        clickText(newest, "查看图片");
        assertEquals("/files/decoration/11003_3.jpg",
                started(inspection, ImageGalleryActivity.class).getStringArrayListExtra("imagePathList").get(0));
    }

    @Test
    public void addsAnInspectionIssue() throws Exception {
        DecorationInspectionActivity inspection = openHouse("5栋301", "验房", DecorationInspectionActivity.class);
        assertEquals(1, items(inspection));
        click(inspection.findViewById(R.id.button2));
        Intent intent = started(inspection, DecorationInspectionAddActivity.class);
        DecorationInspectionAddActivity add = open(intent);
        settle();
        click(add.findViewById(R.id.positionLayout));
        // Choosing 厨房 stores position_id 2.
        pick("厨房");
        // twoLayout marks the issue as abnormal: status 2, listed as 异常 and 未整改.
        click(add.findViewById(R.id.twoLayout));
        type(add.findViewById(R.id.content), "橱柜挡住燃气表");
        addPhotos(add, add.findViewById(R.id.imageList), photo("deed.png"));
        click(add.findViewById(R.id.button));
        awaitToast("提交成功");

        // The issue is found by its content, which only this test writes.
        JsonObject issue = server.store().where("decoration_inspections", "content", "橱柜挡住燃气表").get(0);
        assertEquals(11001, Store.n(issue, "house_id"));
        assertEquals(2, Store.n(issue, "position_id"));
        assertEquals(2, Store.n(issue, "status"));
        assertEquals(1, issue.getAsJsonArray("imageList").size());
        // The image list holds server paths, and the first of them must have content on the
        // server.
        assertTrue(server.uploadFile(issue.getAsJsonArray("imageList").get(0).getAsString()).length() > 0);

        returnResult(inspection, intent, add);
        settle();
        // After the result is passed back, the list reloads with the new issue on top.
        assertEquals(2, items(inspection));
        View newest = row(inspection, 0);
        assertTrue(shows(newest, "厨房") && shows(newest, "异常") && shows(newest, "未整改"));
    }

    @Test
    public void completesTheInspectionWithASignature() {
        DecorationInspectionActivity inspection = openHouse("6栋101", "验房", DecorationInspectionActivity.class);
        click(inspection.findViewById(R.id.button1));
        Intent intent = started(inspection, DecorationInspectionCplActivity.class);
        DecorationInspectionCplActivity cpl = open(intent);
        click(cpl.findViewById(R.id.button));
        // Submitting with an empty signature pad is refused with a toast.
        awaitToast("请手写签名");
        sign(cpl.findViewById(R.id.signaturePad));
        click(cpl.findViewById(R.id.button));
        awaitToast("验房完成");

        JsonObject house = server.store().find("houses", 11003);
        // Completing the inspection sets the house's verify_status to 2 and stores an uploaded
        // signature.
        assertEquals(2, Store.n(house, "verify_status"));
        assertTrue(uploaded(house, "verify_signature"));
        returnResult(inspection, intent, cpl);
        // Once the inspection is complete, the inspect screen hides its action buttons.
        assertEquals(View.GONE, inspection.findViewById(R.id.buttonLayout).getVisibility());
    }

    @Test
    public void searchNeedsProjectAndFindsByNameOrMobile() {
        DecorationActivity houses = home(startApp(), "装修管理", DecorationActivity.class);
        settle();
        click(houses.findViewById(R.id.search));
        // Search checks first that a project is chosen and then that search text was entered.
        awaitToast("请先选择小区");
        click(houses.findViewById(R.id.housingParent));
        pick("阳光花园");
        click(houses.findViewById(R.id.search));
        awaitToast("请输入房号/姓名/手机号");

        // A mobile number also matches, which finds 郑浩 in 6栋101.
        type(houses.findViewById(R.id.houseNumber), "13900011003");
        click(houses.findViewById(R.id.search));
        settle();
        assertEquals(1, items(houses));
        assertTrue(shows(row(houses, 0), "郑浩") && shows(row(houses, 0), "6栋101"));

        type(houses.findViewById(R.id.houseNumber), "冯雪");
        click(houses.findViewById(R.id.search));
        settle();
        // 冯雪 is not found in 阳光花园, so the search is limited to the chosen project and the empty
        // text is shown.
        assertEquals(0, items(houses));
        assertTrue(shows(houses, "暂无数据"));
        click(houses.findViewById(R.id.housingParent));
        pick("翠湖苑");
        click(houses.findViewById(R.id.search));
        settle();
        // After switching to 翠湖苑, the same text finds 冯雪 in A座1502.
        assertTrue(shows(houses, "冯雪") && shows(houses, "A座1502"));
    }

    @Test
    public void applicationNeedsPhotosAndBothSignatures() throws Exception {
        DecorationApplyListActivity list = openHouse("5栋301", "装修申请", DecorationApplyListActivity.class);
        click(list.findViewById(R.id.button));
        DecorationApplyActivity apply = next(list, DecorationApplyActivity.class);
        click(apply.findViewById(R.id.button));
        // The checks run in order: document photo, then owner signature, then on-site manager
        // signature.
        awaitToast("请上传房产证或购房合同照片");
        addPhotos(apply, apply.findViewById(R.id.imageList), photo("deed.png"));
        click(apply.findViewById(R.id.button));
        awaitToast("请业主签名");
        sign(apply.findViewById(R.id.signaturePad));
        click(apply.findViewById(R.id.button));
        awaitToast("请现场负责人签名");
        sign(apply.findViewById(R.id.signaturePad2));
        // The clear button leaves the owner's pad empty again even though the second pad was just
        // signed, so the check stops at 请业主签名.
        click(apply.findViewById(R.id.signatureClear));
        click(apply.findViewById(R.id.button));
        awaitToast("请业主签名");
        // None of the rejected attempts stored an application for house 11001.
        assertTrue(server.store().where("decorations", "house_id", 11001).isEmpty());
    }

    @Test
    public void inspectionMustCoverEveryPositionAndDetailIsReadOnly() {
        DecorationActivity houses = houses(startApp(), "阳光花园", "5栋");
        clickText(row(houses, 0), "验房");
        DecorationInspectionActivity inspection = next(houses, DecorationInspectionActivity.class);
        settle();
        click(inspection.findViewById(R.id.button1));
        // With a single record for 5栋301, completing the inspection is refused.
        awaitToast("验房未完成");

        click(inspection.findViewById(R.id.button2));
        DecorationInspectionAddActivity add = next(inspection, DecorationInspectionAddActivity.class);
        settle();
        click(add.findViewById(R.id.button));
        // The issue form checks position first, then content, then images.
        awaitToast("请选择位置");
        click(add.findViewById(R.id.positionLayout));
        pick("卫生间");
        click(add.findViewById(R.id.button));
        awaitToast("请输入内容");
        type(add.findViewById(R.id.content), "地漏位置偏移");
        click(add.findViewById(R.id.button));
        awaitToast("请上传图片");

        // The house list is still open underneath, so row 1 (吴婷, 5栋302) opens that house's
        // inspection records.
        clickText(row(houses, 1), "巡检记录");
        DecorationInspectionActivity detail = next(houses, DecorationInspectionActivity.class);
        settle();
        assertEquals(3, items(detail));
        // In record mode (from 2) the action buttons stay hidden, so the records can only be read.
        assertEquals(View.GONE, detail.findViewById(R.id.buttonLayout).getVisibility());
    }
}
