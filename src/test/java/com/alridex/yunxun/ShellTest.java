/*
 * Robolectric tests that drive the app's screens after login against the test server's store:
 * choosing company, housing and job, the Home and Me tabs, switching job, changing password, the
 * handover QR code, the approval menu and logout. Each test reaches the shell through helpers on
 * AppTest (login, startApp, await), then checks views, toasts, started intents, saved preferences
 * and store rows. Job choice and job switching both write the preferences that later requests and
 * screens read, so assertions on preferences follow the button press that saves them.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.activity.common.JobListActivity;
import com.alridex.yunxun.activity.common.LoginActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.home.EmploymentManageActivity;
import com.alridex.yunxun.activity.home.EmploymentPersonActivity;
import com.alridex.yunxun.activity.home.RepairActivity;
import com.alridex.yunxun.activity.user.DailyreportListActivity;
import com.alridex.yunxun.activity.user.DocumentSignListActivity;
import com.alridex.yunxun.activity.user.ElevatorrecordListActivity;
import com.alridex.yunxun.activity.user.FeedbackReplyListActivity;
import com.alridex.yunxun.activity.user.FeerecordListActivity;
import com.alridex.yunxun.activity.user.GoodBuyListActivity;
import com.alridex.yunxun.activity.user.GoodReceiveListActivity;
import com.alridex.yunxun.activity.user.HandoverListActivity;
import com.alridex.yunxun.activity.user.HandoverQrcodeActivity;
import com.alridex.yunxun.activity.user.JobChangeActivity;
import com.alridex.yunxun.activity.user.NoticerecordListActivity;
import com.alridex.yunxun.activity.user.PatrolListActivity;
import com.alridex.yunxun.activity.user.QualityListActivity;
import com.alridex.yunxun.activity.user.ReimburseListActivity;
import com.alridex.yunxun.activity.user.RepairListActivity;
import com.alridex.yunxun.activity.user.SafeListActivity;
import com.alridex.yunxun.activity.user.ShouzhiListActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodHousingActivity;
import com.alridex.yunxun.activity.user.UserApproveGoodbuyActivity;
import com.alridex.yunxun.activity.user.UserApprovePropertyActivity;
import com.alridex.yunxun.activity.user.UserApprovePropertyConfirmActivity;
import com.alridex.yunxun.activity.user.UserApproveReimburseActivity;
import com.alridex.yunxun.activity.user.UserApproveShouzhiActivity;
import com.alridex.yunxun.activity.user.UserGoodListActivity;
import com.alridex.yunxun.activity.user.UserPasswordActivity;
import com.alridex.yunxun.activity.user.WorkrecordListActivity;
import com.alridex.yunxun.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** After login: job choice, the Home and Me tabs, switching job, password, QR, approvals, logout. */
public class ShellTest extends AppTest {

    /**
     * Reads the same preferences file the app writes; mode 0 is Context.MODE_PRIVATE, so no extra
     * sharing flags are involved.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, 0);
    }


    /**
     * Item count of the RecyclerView with the given id; the cast fails if the id names another
     * view type, and the call throws if no adapter has been set yet, so callers poll it inside
     * await rather than reading it once.
     */
    private int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * The first pick of another company must clear the housing and job already shown, and pressing
     * the button without a housing only toasts and starts nothing.
     */
    @Test
    public void choosesCompanyProjectAndJob() {
        JobListActivity jobs = loginBehindCheck("13800000001", "123456");
        await("companies", () -> text(jobs, R.id.company).length() > 0);
        assertEquals("云迅物业服务有限公司", text(jobs, R.id.company));
        assertEquals("阳光花园", text(jobs, R.id.housing));

        // A job is chosen first so the later company change can be seen wiping it, not just a
        // field that was empty anyway.
        click(jobs.findViewById(R.id.jobParent));
        pick("项目经理");
        click(jobs.findViewById(R.id.companyParent));
        pick("宏达物业有限公司");
        assertEquals("", text(jobs, R.id.housing));
        assertEquals("", text(jobs, R.id.job));
        click(jobs.findViewById(R.id.button));
        awaitToast("请选择小区");
        assertNull(shadowOf(jobs).getNextStartedActivity());

        click(jobs.findViewById(R.id.companyParent));
        pick("云迅物业服务有限公司");
        click(jobs.findViewById(R.id.housingParent));
        pick("翠湖苑");
        click(jobs.findViewById(R.id.jobParent));
        pick("项目经理");
        click(jobs.findViewById(R.id.button));
        // Both flags together drop the job list from the back stack, so Back from the tabs cannot
        // return to job choice.
        Intent tab = started(jobs, TabActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tab.getFlags());
        // The expected ids are those of the seeded rows for the second housing under company 1
        // with job 1; mid is the entry that joins member, company, housing and job.
        assertEquals(101, prefs().getInt("mid", 0));
        assertEquals(1, prefs().getInt("companyid", 0));
        assertEquals("翠湖苑", prefs().getString("housingname", ""));
        assertEquals(2, prefs().getInt("housingid", 0));
        assertEquals(1, prefs().getInt("jobid", 0));
        assertEquals("13800000001", prefs().getString("mmobile", ""));
        // The saved token must resolve on the server to member 1, so later requests act as the
        // member who logged in.
        assertEquals(server.store().find("members", 1), server.memberOf(prefs().getString("token", "")));
    }

    @Test
    public void theJobListAsksForAProjectWhenTheMemberHasNoCompany() {
        // Deleting every entry of member 3 leaves that member with no company, housing or job to
        // choose, so the form can never pass the housing check.
        server.store().table("entries").removeIf(entry -> Store.n(entry, "member_id") == 3);
        JobListActivity jobs = loginBehindCheck("13800000003", "654321");
        click(jobs.findViewById(R.id.button));
        awaitToast("请选择小区");
        assertNull(shadowOf(jobs).getNextStartedActivity());
    }

    @Test
    public void homeTabShowsTheGrantedModules() {
        TabActivity tab = startApp();
        // 28 is the number of modules the seeded job of the default member grants; polling waits
        // for the grid request to answer.
        await("grid", () -> count(tab, R.id.recyclerView) == 28);
        // Names shown in the header are masked in the middle, keeping the leading and trailing
        // characters.
        assertEquals("云迅******公司", text(tab, R.id.company));
        assertEquals("阳光花园", text(tab, R.id.housing));
        // Forcing a layout pass creates the grid's child views; without it findViewByPosition(0)
        // returns null.
        layout(tab.getWindow().getDecorView());
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        ImageView icon = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.itemIcon);
        await("icon", () -> icon.getDrawable() != null);

        // Patrol and safety inspection both demand a job, and tapping them only toasts; the null
        // check below proves neither started a screen.
        clickText(tab, "巡更打卡");
        awaitToast("巡更打卡需选择职务");
        clickText(tab, "安全巡视");
        awaitToast("安全巡视需选择职务");
        assertNull(shadowOf(tab).getNextStartedActivity());
        home(tab, "报修", RepairActivity.class);
        home(tab, "用工管理", EmploymentManageActivity.class);
    }

    @Test
    public void meTabOpensEachHistoryAndTheApprovals() {
        TabActivity tab = startApp();
        showTab(tab, R.id.tabUser);
        // The Me tab lists one history entry per granted record type; 16 matches the entries array
        // below.
        await("me entries", () -> count(tab, R.id.listView) == 16);
        // The mobile is masked to its first three and last three digits, e.g. 13800000001 becomes
        // 138****001.
        assertEquals("138****001", text(tab, R.id.mobile));
        Object[][] entries = {
                {"巡更记录", PatrolListActivity.class}, {"安全巡视记录", SafeListActivity.class},
                {"报修记录", RepairListActivity.class}, {"工作记录", WorkrecordListActivity.class},
                {"交接班记录", HandoverListActivity.class}, {"文件签阅记录", DocumentSignListActivity.class},
                {"领用记录", GoodReceiveListActivity.class}, {"收支记录", ShouzhiListActivity.class},
                {"报销记录", ReimburseListActivity.class}, {"品质记录", QualityListActivity.class},
                {"日报记录", DailyreportListActivity.class}, {"告知单记录", NoticerecordListActivity.class},
                {"催费记录", FeerecordListActivity.class}, {"电梯保养记录", ElevatorrecordListActivity.class},
                {"采购记录", GoodBuyListActivity.class}, {"反馈回复记录", FeedbackReplyListActivity.class}};
        // Each row pairs the label to tap with the screen it must start; the cast is unchecked
        // because the array holds Object.
        for (Object[] entry : entries) {
            me(tab, (String) entry[0], (Class<? extends Activity>) entry[1]);
        }
        await("approve button", () -> tab.findViewById(R.id.userApprove).getVisibility() == View.VISIBLE);
        UserApproveActivity approve = me(tab, "我的审批", UserApproveActivity.class);
        // The approval screen receives the granted approval types as one comma-separated string,
        // which it uses to show its buttons.
        assertEquals("1,2,3,4,5,6,7,10001", approve.getIntent().getStringExtra("approve_type"));
    }

    @Test
    public void aMemberSeesOnlyWhatTheJobGrants() {
        // Member 2's job grants only five modules and no approvals, so the grid, the Me list and
        // the approve button all shrink.
        TabActivity tab = startApp("13800000002", "123456");
        await("grid", () -> count(tab, R.id.recyclerView) == 5);
        assertTrue(shows(tab, "交接班"));
        assertFalse(shows(tab, "用工管理"));
        showTab(tab, R.id.tabUser);
        await("approve button hidden", () -> tab.findViewById(R.id.userApprove).getVisibility() == View.GONE);
        await("me entries", () -> count(tab, R.id.listView) == 5);
        assertTrue(shows(tab, "交接班记录"));
    }

    @Test
    public void switchesJobOnBothTabs() {
        TabActivity tab = startApp();
        await("grid", () -> count(tab, R.id.recyclerView) == 28);
        // Switching job runs from the Me tab while the tab activity stays alive underneath, so its
        // refresh can be checked after this screen closes.
        JobChangeActivity change = me(tab, "切换职务", JobChangeActivity.class);
        await("companies", () -> text(change, R.id.company).length() > 0);
        click(change.findViewById(R.id.companyParent));
        pick("安居物业管理有限公司");
        // The chosen company has a single housing, which the form fills in by itself.
        assertEquals("安居小区", text(change, R.id.housing));
        click(change.findViewById(R.id.button));
        assertTrue(change.isFinishing());

        // After the switch both tabs reload with the new job's grants: 4 Home modules, 3 Me
        // entries, and mid moves from 101 to 102.
        await("home follows", () -> count(tab, R.id.recyclerView) == 4);
        assertEquals("安居******公司", text(tab, R.id.company));
        assertEquals("安居小区", text(tab, R.id.housing));
        await("me follows", () -> count(tab, R.id.listView) == 3);
        assertTrue(shows(tab, "收支记录"));
        assertEquals(102, prefs().getInt("mid", 0));
        // Under this job the same 用工管理 module opens the person screen instead of the management
        // screen, so the target depends on the current job.
        home(tab, "用工管理", EmploymentPersonActivity.class);
    }

    @Test
    public void changesPassword() {
        TabActivity tab = startApp();
        UserPasswordActivity password = me(tab, "修改密码", UserPasswordActivity.class);
        // A wrong current password is rejected first; then a mismatched confirmation, and only a
        // matching pair saves.
        type(password.findViewById(R.id.password), "12345");
        click(password.findViewById(R.id.button));
        awaitToast("登录密码输入错误");
        type(password.findViewById(R.id.password), "654321");
        type(password.findViewById(R.id.repassword), "123456");
        click(password.findViewById(R.id.button));
        awaitToast("两次密码不一致");
        type(password.findViewById(R.id.repassword), "654321");
        click(password.findViewById(R.id.button));
        awaitToast("修改成功");
        // The store must hold the new password, so the change reached the server and is not only a
        // local state.
        assertEquals("654321", server.store().find("members", 1).get("password").getAsString());

        // A fresh login with the old password must now fail, and the new one must succeed.
        LoginActivity login = pickCentre(open(LoginActivity.class), "YX001");
        callLogin(login, "13800000001", "123456");
        awaitToast("手机号或密码错误");
        loginBehindCheck("13800000001", "654321");
    }

    @Test
    public void showsMyHandoverQrcode() {
        TabActivity tab = startApp();
        HandoverQrcodeActivity qrcode = me(tab, "交接二维码", HandoverQrcodeActivity.class);
        ImageView image = qrcode.findViewById(R.id.image);
        // The image starts with a placeholder drawable; waiting for a different, non-null drawable
        // proves the QR code was loaded.
        Drawable placeholder = image.getDrawable();
        await("qr image", () -> image.getDrawable() != null && image.getDrawable() != placeholder);
        // closed before the code arrives, the screen loads nothing
        clickText(tab, "交接二维码");
        closeBeforeAnswers(HandoverQrcodeActivity.class, started(tab, HandoverQrcodeActivity.class));
    }

    @Test
    public void approvalMenuShowsTheGivenApprovals() {
        // Each approval button id is paired with the screen it opens, in the order of the types
        // passed below.
        Object[][] buttons = {
                {R.id.approveGoodReceive, UserApproveGoodActivity.class}, {R.id.approveShouzhi, UserApproveShouzhiActivity.class},
                {R.id.approveReimburse, UserApproveReimburseActivity.class}, {R.id.approveProperty, UserApprovePropertyActivity.class},
                {R.id.approveGood, UserGoodListActivity.class}, {R.id.approvePropertyConfirm, UserApprovePropertyConfirmActivity.class},
                {R.id.approveGoodbuy, UserApproveGoodbuyActivity.class}, {R.id.approveGoodReceive2, UserApproveGoodHousingActivity.class}};
        startApp();
        UserApproveActivity all = open(new Intent(RuntimeEnvironment.getApplication(), UserApproveActivity.class)
                .putExtra("approve_type", "1,2,3,4,5,6,7,10001"));
        // With every type granted, every button is visible and each click starts its own screen.
        for (Object[] button : buttons) {
            View view = all.findViewById((Integer) button[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            click(view);
            next(all, (Class<? extends Activity>) button[1]);
        }

        // Only the shouzhi button may appear for "2,10", so type 2 selects it and 10 matches none
        // of the eight buttons.
        UserApproveActivity some = open(new Intent(RuntimeEnvironment.getApplication(), UserApproveActivity.class)
                .putExtra("approve_type", "2,10"));
        for (Object[] button : buttons) {
            boolean shown = some.findViewById((Integer) button[0]).getVisibility() == View.VISIBLE;
            assertEquals(button[1] == UserApproveShouzhiActivity.class, shown);
        }
    }

    @Test
    public void logsOut() {
        TabActivity tab = startApp();
        showTab(tab, R.id.tabUser);
        // Logout restarts at login with a cleared task and wipes every preference, token included,
        // so no session survives.
        clickText(tab, "退出登录");
        Intent login = started(tab, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(prefs().getAll().isEmpty());
    }
}
