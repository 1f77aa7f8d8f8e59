/*
 * Drives the login screen through the paths that decide whether a member gets in. These are
 * choosing a registration centre from a searchable list and handing it back as a result, the order
 * of the login button's checks, and the server's answers to the login itself. It also covers the
 * two image toggles and the agreement and privacy pages filled from the server's web config.
 * Started screens come from Robolectric's record of started activities, so a test consumes an
 * intent before asserting that no further one follows.
 */
package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alridex.yunxun.activity.common.AgreementActivity;
import com.alridex.yunxun.activity.common.CenterActivity;
import com.alridex.yunxun.activity.common.JobListActivity;
import com.alridex.yunxun.activity.common.LoginActivity;
import com.alridex.yunxun.activity.common.PrivacyActivity;
import com.alridex.yunxun.util.Constant;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The start: registration centre, login, the password and agreement toggles, agreement and privacy. */
public class LoginTest extends AppTest {

    @Test
    public void choosesRegistrationCentre() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.loginCenterParent));
        Intent intent = started(login, CenterActivity.class);
        CenterActivity centre = open(intent);
        ListView list = centre.findViewById(R.id.listView);
        await("centres", () -> list.getCount() == 10);

        // A lowercase query still finds the centre coded ABC01, which narrows the ten centres to
        // one.
        type(centre.findViewById(R.id.searchInput), "abc");
        click(centre.findViewById(R.id.search));
        await("search", () -> list.getCount() == 1);
        assertTrue(shows(centre, "ABC01"));

        // A blank query is refused with a toast and leaves the previous single result in place.
        type(centre.findViewById(R.id.searchInput), " ");
        click(centre.findViewById(R.id.search));
        awaitToast("请输入公司编码搜索");
        assertEquals(1, list.getCount());

        clickText(centre, "ABC01");
        assertTrue(centre.isFinishing());
        // The chosen centre comes back to the login screen as an activity result, and that result
        // fills the centre field.
        returnResult(login, intent, centre);
        assertEquals("ABC01", ((TextView) login.findViewById(R.id.loginCenter)).getText().toString());
    }

    @Test
    public void loginIsCheckedAndRefusedForAnExpiredCentre() {
        LoginActivity login = open(LoginActivity.class);
        type(login.findViewById(R.id.loginMobile), "13800000001");
        type(login.findViewById(R.id.loginPassword), "123456");
        click(login.findViewById(R.id.loginButton));
        // The button checks in a fixed order: the agreement first, then a chosen centre, then the
        // centre's state on the server.
        awaitToast("请阅读并同意《用户协议》和《隐私政策》");

        click(login.findViewById(R.id.agreementLayout));
        click(login.findViewById(R.id.loginButton));
        awaitToast("请选择公司编码");

        pickCentre(login, "YX001");
        click(login.findViewById(R.id.loginButton));
        awaitToast("注册中心已过期");
        // Runs pending work first, so any screen started late by the refused login would show up
        // in the next check.
        idle();
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginBehindTheCheckOpensTheJobList() {
        LoginActivity login = pickCentre(open(LoginActivity.class), "YX001");
        // The same YX001 centre that the button refused goes through here, so callLogin reaches
        // the server's login beyond the button's checks; a wrong password gets a toast and no
        // screen.
        callLogin(login, "13800000001", "000000");
        awaitToast("手机号或密码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        callLogin(login, "13800000001", "123456");
        // Peeking leaves the intent in place, so started can still take it on the next line.
        await("job list", () -> shadowOf(login).peekNextStartedActivity() != null);
        Bundle extras = started(login, JobListActivity.class).getExtras();
        assertEquals("YX001", extras.getString("centercode"));
        assertEquals(server.url(), extras.getString("centerhttp"));
        assertEquals(1, extras.getInt("mid"));
        assertEquals("张三", extras.getString("mname"));
        assertEquals("13800000001", extras.getString("mmobile"));
        // The token handed to the job list maps back, on the server, to member 1, whose name and
        // mobile are passed along with it.
        assertEquals(server.store().find("members", 1), server.memberOf(extras.getString("token")));
    }

    @Test
    public void aLoginWithoutNetworkIsRefusedAfterAnotherMembersLogin() {
        LoginActivity login = pickCentre(open(LoginActivity.class), "YX001");
        callLogin(login, "13800000001", "123456");
        await("job list", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Taking the first login's intent here means the check after the failed login sees only
        // what that login starts.
        started(login, JobListActivity.class);

        // no network: the address answers nothing
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1" + Constant.BASE_PATH);
        callLogin(login, "13800000002", "123456");
        awaitToast("网络请求失败，请稍后重试");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // The base URL is held on EasyHttp's shared instance, so it is pointed back at the server;
        // left on the dead port, later requests would keep failing.
        EasyHttp.getInstance().setBaseUrl(server.url() + Constant.BASE_PATH);
    }

    @Test
    public void togglesPasswordAndAgreement() {
        LoginActivity login = open(LoginActivity.class);
        ImageView eye = login.findViewById(R.id.loginHideshow);
        EditText password = login.findViewById(R.id.loginPassword);
        // Each tap flips both the eye icon and the transformation method: shown goes with
        // HideReturnsTransformationMethod, hidden with PasswordTransformationMethod.
        click(eye);
        assertEquals(R.drawable.icon_show, imageRes(eye));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(eye);
        assertEquals(R.drawable.icon_hide, imageRes(eye));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        ImageView radio = login.findViewById(R.id.agreementRadio);
        click(login.findViewById(R.id.agreementLayout));
        assertEquals(R.drawable.icon_checked, imageRes(radio));
        click(login.findViewById(R.id.agreementLayout));
        assertEquals(R.drawable.icon_check, imageRes(radio));
    }

    @Test
    public void showsAgreementAndPrivacy() {
        // The first webconfig row holds both the agreement text and the privacy text, and the
        // pages must show each one unchanged.
        JsonObject config = server.store().table("webconfig").get(0);
        LoginActivity login = open(LoginActivity.class);

        click(login.findViewById(R.id.agreement));
        AgreementActivity agreement = next(login, AgreementActivity.class);
        ShadowWebView agreementView = shadowOf((WebView) agreement.findViewById(R.id.webView));
        // The page is filled through loadDataWithBaseURL, so the check waits for that call before
        // comparing its data.
        await("agreement", () -> agreementView.getLastLoadDataWithBaseURL() != null);
        assertEquals(config.get("agreement").getAsString(), agreementView.getLastLoadDataWithBaseURL().data);

        // The login screen is still alive beneath the agreement page, so its privacy link can be
        // tapped directly.
        click(login.findViewById(R.id.privacy));
        PrivacyActivity privacy = next(login, PrivacyActivity.class);
        ShadowWebView privacyView = shadowOf((WebView) privacy.findViewById(R.id.webView));
        await("privacy", () -> privacyView.getLastLoadDataWithBaseURL() != null);
        assertEquals(config.get("privacy").getAsString(), privacyView.getLastLoadDataWithBaseURL().data);
        assertFalse(privacy.isFinishing());
    }
}
