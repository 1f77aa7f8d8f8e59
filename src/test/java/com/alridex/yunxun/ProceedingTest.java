/*
 * Tests the arrears-lawsuit (诉讼) screens against the test server's proceedings table. The list
 * shows ten rows a page. Its search screen finds a house whose 选择 opens ProceedingAddActivity
 * filled from that house. Each row's buttons open one step form: fee, notice, case number,
 * hearing, judgment, enforcement or preservation. Every step test submits a form for lawsuit 11
 * and reads back the object or array the server stored on it, and the private helpers chain the
 * screens so a test starts at the form it needs.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.ProceedingActivity;
import com.alridex.yunxun.activity.home.ProceedingAddActivity;
import com.alridex.yunxun.activity.home.ProceedingCourtActivity;
import com.alridex.yunxun.activity.home.ProceedingDocumentActivity;
import com.alridex.yunxun.activity.home.ProceedingExecuteActivity;
import com.alridex.yunxun.activity.home.ProceedingFeeActivity;
import com.alridex.yunxun.activity.home.ProceedingNoticeActivity;
import com.alridex.yunxun.activity.home.ProceedingNumberActivity;
import com.alridex.yunxun.activity.home.ProceedingOtherActivity;
import com.alridex.yunxun.activity.home.ProceedingPreserveActivity;
import com.alridex.yunxun.activity.home.ProceedingSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.Store;

/** Lawsuits over arrears (Home 诉讼): the list, finding a house, opening a lawsuit, its steps. */
public class ProceedingTest extends AppTest {

    /** The lawsuit list from the Home grid, its first page in. */
    private ProceedingActivity lawsuits(TabActivity tab) {
        ProceedingActivity list = home(tab, "诉讼", ProceedingActivity.class);
        settle();
        return list;
    }

    /** The step screen that the button `id` of 郑海's lawsuit (id 11, 阳光花园 3栋) opens. */
    private <T extends Activity> T step(int id, Class<T> type) {
        // Every call starts the app anew, so a test uses step once and always lands on a form of
        // lawsuit 11.
        ProceedingActivity list = lawsuits(startApp());
        // clickInRow finds 郑海's row and clicks its button `id`, e.g. R.id.itemFee leads to
        // ProceedingFeeActivity.
        clickInRow(list, "郑海", id);
        T screen = next(list, type);
        settle();
        return screen;
    }

    /** The search screen of the list, the project picked and the text searched. */
    private ProceedingSearchActivity search(ProceedingActivity list, String housing, String text) {
        click(list.findViewById(R.id.button));
        ProceedingSearchActivity search = next(list, ProceedingSearchActivity.class);
        settle();
        // The results land in the search screen's list, where choose finds them by owner name.
        searchHouses(search, housing, text);
        return search;
    }

    /** The 选择 button of the found house of this owner. */
    private View choose(ProceedingSearchActivity search, String owner) {
        // The house row is matched on its itemName text, and its itemButton is the 选择 button.
        return row(search.findViewById(R.id.listView), R.id.itemName, owner).findViewById(R.id.itemButton);
    }


    /**
     * Reads the lawsuit from the server store, so assertions see what a submit stored, not what a
     * screen shows.
     */
    private JsonObject lawsuit(int id) {
        return server.store().find("proceedings", id);
    }

    /** The open-a-lawsuit screen for 周建国's house (阳光花园 2栋-301). */
    private ProceedingAddActivity addFor(ProceedingActivity list) {
        // Searching 阳光花园 for 周建国 and choosing him gives the form prefilled with his house.
        ProceedingSearchActivity search = search(list, "阳光花园", "周建国");
        click(choose(search, "周建国"));
        ProceedingAddActivity add = next(search, ProceedingAddActivity.class);
        settle();
        return add;
    }

    @Test
    public void listsLawsuitsPageByPageAndOpensTheirSteps() {
        ProceedingActivity list = lawsuits(startApp());
        // One page holds ten rows. loadMore brings an eleventh, so the list shows 11 of the
        // table's 12 lawsuits and leaves out 卫东's.
        assertEquals(10, rows(list));
        View first = ((ViewGroup) list.findViewById(R.id.listView)).getChildAt(0);
        assertEquals("阳光花园[3栋]", text(first, R.id.itemHousing));
        assertEquals("郑海", text(first, R.id.itemName));
        assertEquals("13900001005", text(first, R.id.itemMobile));
        // The total appears as ￥ plus the stored double plus 元, e.g. 5580.0 becomes ￥5580.0元.
        assertEquals("￥5580.0元", text(first, R.id.itemAllmoney));
        loadMore(list);
        assertEquals(11, rows(list));
        assertFalse(shows(list, "卫东"));

        clickInRow(list, "褚飞", R.id.itemCourt);
        Intent court = started(list, ProceedingCourtActivity.class);
        // The hearing screen receives the lawsuit id and the house's project and number as extras,
        // and 褚飞's lawsuit is id 10 in 翠湖苑 B座.
        assertEquals(10, court.getIntExtra("proceedingId", 0));
        assertEquals("翠湖苑", court.getStringExtra("mHousingName"));
        assertEquals("B座", court.getStringExtra("mHouseNumber"));
    }

    @Test
    public void findsAHouseToSue() {
        ProceedingActivity list = lawsuits(startApp());
        ProceedingSearchActivity search = search(list, "阳光花园", "2栋-30");
        // "2栋-30" matches two houses, 周建国's 2栋-301 and 吴丽's 2栋-302, so the search matches part of
        // a house number.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.listView)).getAdapter().getItemCount());
        click(choose(search, "吴丽"));
        ProceedingAddActivity add = next(search, ProceedingAddActivity.class);
        assertEquals("阳光花园", text(add, R.id.housing));
        // houseNumber shows only the building 2栋, while idcard, area and ownership are filled from
        // 吴丽's house.
        assertEquals("2栋", text(add, R.id.houseNumber));
        assertEquals("440301198512120021", text(add, R.id.idcard));
        assertEquals("88.5", text(add, R.id.houseArea));
        assertEquals("个人", text(add, R.id.ownership));
    }

    @Test
    public void opensALawsuitWithAnOtherCharge() {
        ProceedingActivity list = lawsuits(startApp());
        ProceedingAddActivity add = addFor(list);
        click(add.findViewById(R.id.ownershipParent));
        // Ownership is switched from the prefilled 个人 to 单位, which the stored lawsuit must carry.
        pick("单位");
        click(add.findViewById(R.id.startdate));
        pickDate(2024, 1, 1);
        click(add.findViewById(R.id.enddate));
        pickDate(2024, 12, 31);
        type(add.findViewById(R.id.money), "2400");
        type(add.findViewById(R.id.penalty), "120");

        // allmoney is money plus penalty plus the charges: 2400 + 120 + 900 = 3420.0. Adding 100
        // makes 3520.0, and removing that row brings back 3420.0.
        addCharge(add, 7, "900");
        assertTrue(shows(add, "2024-07-01至2024-12-31"));
        assertEquals("3420.0", text(add, R.id.allmoney));
        addCharge(add, 8, "100");
        assertEquals("3520.0", text(add, R.id.allmoney));
        RecyclerView charges = add.findViewById(R.id.otherListView);
        // Row 1 is the second charge, the 100 one, so the 900 charge remains.
        click(row(charges, 1).findViewById(R.id.itemRemove));
        assertEquals(1, charges.getAdapter().getItemCount());
        assertEquals("3420.0", text(add, R.id.allmoney));

        click(add.findViewById(R.id.button));
        awaitToast("提交成功");
        // The table holds 12 lawsuits before, and the new one is read back as id 13.
        JsonObject stored = lawsuit(13);
        assertEquals("周建国", Store.s(stored, "name"));
        assertEquals("单位", Store.s(stored, "ownership"));
        assertEquals("2024-01-01", Store.s(stored, "starttime"));
        assertEquals(1, stored.getAsJsonArray("other_item").size());
        assertEquals("车位管理费", Store.s(stored.getAsJsonArray("other_item").get(0).getAsJsonObject(), "cate"));
        // other is the sum of the kept charges, 900, and allmoney matches the 3420.0 the form
        // showed.
        assertEquals(900.0, stored.get("other").getAsDouble(), 0);
        assertEquals(3420.0, stored.get("allmoney").getAsDouble(), 0);

        // After a refresh, 周建国's list row shows the new total.
        refresh(list);
        assertEquals("￥3420.0元", text(row(list, "周建国"), R.id.itemAllmoney));
    }

    /** Adds a 车位管理费 charge from the month `fromMonth` of 2024 to its end, through ProceedingOtherActivity. */
    private void addCharge(ProceedingAddActivity add, int fromMonth, String money) {
        click(add.findViewById(R.id.otherAdd));
        Intent request = started(add, ProceedingOtherActivity.class);
        ProceedingOtherActivity other = open(request);
        click(other.findViewById(R.id.cateParent));
        pick("车位管理费");
        click(other.findViewById(R.id.startdate));
        // fromMonth 7 gives 2024-07-01 to 2024-12-31, the period text the form then shows.
        pickDate(2024, fromMonth, 1);
        click(other.findViewById(R.id.enddate));
        pickDate(2024, 12, 31);
        type(other.findViewById(R.id.money), money);
        click(other.findViewById(R.id.button));
        returnResult(add, request, other);
    }

    @Test
    public void recordsTheLitigationFeeWithItsBill() {
        // houseNumber shows 3栋, the building of 郑海's lawsuit.
        ProceedingFeeActivity fee = step(R.id.itemFee, ProceedingFeeActivity.class);
        assertEquals("3栋", text(fee, R.id.houseNumber));
        click(fee.findViewById(R.id.dateParent));
        pickDate(2025, 7, 3);
        type(fee.findViewById(R.id.name), "李会计");
        type(fee.findViewById(R.id.money), "350");
        type(fee.findViewById(R.id.billnumber), "SF0701");
        addPhotos(fee);
        click(fee.findViewById(R.id.button));
        awaitToast("提交成功");
        // Fees build up as an array on the lawsuit, and entry 0 is this payment with its date as
        // yyyy-MM-dd and the one photo added.
        JsonObject paid = lawsuit(11).getAsJsonArray("fees").get(0).getAsJsonObject();
        assertEquals(350.0, paid.get("money").getAsDouble(), 0);
        assertEquals("2025-07-03", Store.s(paid, "feedate"));
        assertEquals(1, paid.getAsJsonArray("images").size());
        // A successful submit closes the step form.
        assertTrue(fee.isFinishing());
    }

    @Test
    public void recordsTheAnnouncementFee() {
        ProceedingNoticeActivity notice = step(R.id.itemNotice, ProceedingNoticeActivity.class);
        click(notice.findViewById(R.id.dateParent));
        pickDate(2025, 7, 20);
        type(notice.findViewById(R.id.name), "李会计");
        type(notice.findViewById(R.id.money), "260");
        click(notice.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject paid = lawsuit(11).getAsJsonArray("notices").get(0).getAsJsonObject();
        assertEquals(260.0, paid.get("money").getAsDouble(), 0);
        // With no bill number or photo given, the record holds an empty billnumber and an empty
        // images array rather than lacking them.
        assertEquals("", Store.s(paid, "billnumber"));
        assertEquals(0, paid.getAsJsonArray("images").size());
    }

    @Test
    public void recordsTheCaseNumber() {
        ProceedingNumberActivity number = step(R.id.itemNumber, ProceedingNumberActivity.class);
        click(number.findViewById(R.id.dateParent));
        pickDate(2025, 7, 8);
        type(number.findViewById(R.id.numbername), "(2025)粤0305民初1234号");
        type(number.findViewById(R.id.name), "刘法官");
        type(number.findViewById(R.id.mobile), "075512345678");
        type(number.findViewById(R.id.house), "民二庭305室");
        click(number.findViewById(R.id.button));
        awaitToast("提交成功");
        // Unlike fees, the case number is a single object, number, and the picked date is stored
        // as acceptdate.
        JsonObject stored = lawsuit(11).getAsJsonObject("number");
        assertEquals("(2025)粤0305民初1234号", Store.s(stored, "numbername"));
        assertEquals("2025-07-08", Store.s(stored, "acceptdate"));
    }

    @Test
    public void recordsTheHearing() {
        ProceedingCourtActivity court = step(R.id.itemCourt, ProceedingCourtActivity.class);
        click(court.findViewById(R.id.dateParent));
        pickDate(2025, 8, 15);
        click(court.findViewById(R.id.timeParent));
        // The time picker also takes a date, but only hour and minute are kept, stored as 09:30.
        pickDate(0, 1, 1, 9, 30);
        type(court.findViewById(R.id.address), "南山区人民法院第三法庭");
        click(court.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject stored = lawsuit(11).getAsJsonObject("court");
        assertEquals("2025-08-15", Store.s(stored, "courtdate"));
        assertEquals("09:30", Store.s(stored, "courttime"));
        assertEquals("南山区人民法院第三法庭", Store.s(stored, "address"));
    }

    @Test
    public void recordsTheJudgment() {
        ProceedingDocumentActivity document = step(R.id.itemDocument, ProceedingDocumentActivity.class);
        click(document.findViewById(R.id.dateParent));
        pickDate(2025, 9, 1);
        click(document.findViewById(R.id.dayParent));
        pick("15日");
        // 4390 equals property 3600 + penalty 180 + other 0 + proceeding 350 + notice 260, and the
        // server keeps allmoney as typed.
        type(document.findViewById(R.id.allmoney), "4390");
        type(document.findViewById(R.id.property), "3600");
        type(document.findViewById(R.id.penalty), "180");
        type(document.findViewById(R.id.other), "0");
        type(document.findViewById(R.id.proceeding), "350");
        type(document.findViewById(R.id.notice), "260");
        addPhotos(document);
        click(document.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject stored = lawsuit(11).getAsJsonObject("document");
        assertEquals(4390.0, stored.get("allmoney").getAsDouble(), 0);
        // effectday keeps the picked label 15日 as text.
        assertEquals("15日", Store.s(stored, "effectday"));
        assertEquals(1, stored.getAsJsonArray("images").size());
    }

    @Test
    public void recordsTheEnforcement() {
        ProceedingExecuteActivity execute = step(R.id.itemExecute, ProceedingExecuteActivity.class);
        click(execute.findViewById(R.id.applydateParent));
        pickDate(2025, 10, 10);
        click(execute.findViewById(R.id.todateParent));
        pickDate(2025, 11, 30);
        type(execute.findViewById(R.id.fee), "50");
        type(execute.findViewById(R.id.name), "李会计");
        type(execute.findViewById(R.id.numbername), "(2025)粤0305执567号");
        type(execute.findViewById(R.id.judgename), "陈法官");
        click(execute.findViewById(R.id.button));
        awaitToast("提交成功");
        JsonObject stored = lawsuit(11).getAsJsonObject("execute");
        // Enforcement is stored as the single object execute, with applydate taken from the first
        // picker.
        assertEquals("2025-10-10", Store.s(stored, "applydate"));
        assertEquals("陈法官", Store.s(stored, "judgename"));
    }

    @Test
    public void recordsThePreservation() {
        ProceedingPreserveActivity preserve = step(R.id.itemPreserve, ProceedingPreserveActivity.class);
        click(preserve.findViewById(R.id.typeParent));
        pick("保险担保");
        click(preserve.findViewById(R.id.accountParent));
        // The account is picked by its whole label, number in brackets included, and stored as
        // that same text.
        pick("诉讼专户(6222020200556677889)");
        click(preserve.findViewById(R.id.feedateParent));
        pickDate(2025, 7, 5);
        type(preserve.findViewById(R.id.money), "1000");
        type(preserve.findViewById(R.id.name), "李会计");
        type(preserve.findViewById(R.id.billnumber), "BQ0705");
        click(preserve.findViewById(R.id.button));
        awaitToast("提交成功");
        // Preservations are an array like fees, and entry 0 holds this submit.
        JsonArray stored = lawsuit(11).getAsJsonArray("preserves");
        assertEquals("保险担保", Store.s(stored.get(0).getAsJsonObject(), "type"));
        assertEquals("诉讼专户(6222020200556677889)", Store.s(stored.get(0).getAsJsonObject(), "account"));
    }

    @Test
    public void lawsuitFormRefusesMissingOrWrongFields() {
        ProceedingActivity list = lawsuits(startApp());
        ProceedingAddActivity add = addFor(list);
        // The checks run in order: empty idcard, then area 0, then a missing start date. Each has
        // its own toast, so each correction moves on to the next check.
        type(add.findViewById(R.id.idcard), "");
        click(add.findViewById(R.id.button));
        awaitToast("请输入身份证号");
        type(add.findViewById(R.id.idcard), "440301197805061234");
        type(add.findViewById(R.id.houseArea), "0");
        click(add.findViewById(R.id.button));
        awaitToast("房屋面积错误");
        type(add.findViewById(R.id.houseArea), "100");
        click(add.findViewById(R.id.button));
        awaitToast("请选择开始时间");

        // The screen lets an end date before the start through; the server refuses it.
        click(add.findViewById(R.id.startdate));
        pickDate(2024, 12, 31);
        click(add.findViewById(R.id.enddate));
        pickDate(2024, 1, 1);
        type(add.findViewById(R.id.money), "2400");
        type(add.findViewById(R.id.penalty), "0");
        click(add.findViewById(R.id.button));
        // The server's refusal arrives as a toast, and the form stays open.
        awaitToast("开始时间不能晚于截止时间");
        assertFalse(add.isFinishing());
        // The table still holds 12 rows, so the refused submit added nothing.
        assertEquals(12, server.store().table("proceedings").size());
    }

    @Test
    public void stepFormsRefuseMissingOrWrongFields() {
        ProceedingFeeActivity fee = step(R.id.itemFee, ProceedingFeeActivity.class);
        type(fee.findViewById(R.id.name), "李会计");
        // Money 0 is refused before the missing date is checked, and once money is 350 the date
        // check fires.
        type(fee.findViewById(R.id.money), "0");
        click(fee.findViewById(R.id.button));
        awaitToast("缴费金额错误");
        type(fee.findViewById(R.id.money), "350");
        click(fee.findViewById(R.id.button));
        awaitToast("请选择缴费日期");
        // Lawsuit 11 has no fees array after both refusals.
        assertFalse(lawsuit(11).has("fees"));
    }
}
