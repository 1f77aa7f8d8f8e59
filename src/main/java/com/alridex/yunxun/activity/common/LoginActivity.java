/*
 * Collects a registration center, a mobile number and a password, checks them locally, then posts
 * a signed login and forwards the member data to JobListActivity. The center comes back from
 * CenterActivity through onActivityResult, which stores its code, domain and status. It also
 * points the shared EasyHttp client at that domain, so a center must be picked before logging in.
 * The password-visibility and agreement toggles keep their state in boolean fields and swap their
 * icon on each tap.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityLoginBinding;
import com.alridex.yunxun.interceptor.TokenInterceptor;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;

    private boolean passwordShow = false;//显示隐藏密码
    private String centerCode = "";//注册中心编码
    private String centerHttp = "";//注册中心域名
    /**
     * Starts at 2, which is the status the login check rejects. Login is therefore refused until a
     * center with a different status is picked.
     */
    private int centerTimestatus = 2;//注册中心状态
    private boolean isAgreementCheck = false;//阅读并同意

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * init
     */
    private void initView() {
        binding.loginCenterParent.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.loginHideshow.setOnClickListener(this);
        binding.agreementLayout.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
    }

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param password 密码
     */
    private void login(String mobile, String password) {
        // This progress dialog is dismissed in both the error and the success callback.
        MProgressDialog.showProgress(LoginActivity.this, getResources().getString(R.string.app_request));

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);

        // The sign is computed over the same mobile and password values that are posted below.
        String sign = Util.getMd5Sign(map);

        PostRequest postRequest = EasyHttp.post("index/login");
        postRequest.params("mobile", mobile);
        postRequest.params("password", password);
        postRequest.params("sign", sign);
        // Login replies are never cached, so each login needs a live reply from the server.
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.cacheMode(CacheMode.NO_CACHE);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LoginActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On success the server's id, name, mobile and token, plus the center code and
                    // domain, go to JobListActivity. This activity is not finished here; the job
                    // screen later clears the task.
                    if (code == 0) {
                        MToast.makeTextShort(LoginActivity.this, msg);
                        JSONObject data = jsonObject.getJSONObject("data");
                        int id = data.getInt("id");
                        String name = data.getString("name");
                        // This local mobile hides the method parameter and holds the value
                        // returned by the server.
                        String mobile = data.getString("mobile");
                        String token = data.getString("token");
                        Intent intent = new Intent(LoginActivity.this, JobListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("centercode", centerCode);
                        bundle.putString("centerhttp", centerHttp);
                        bundle.putInt("mid", id);
                        bundle.putString("mname", name);
                        bundle.putString("mmobile", mobile);
                        bundle.putString("token", token);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        MToast.makeTextShort(LoginActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginCenterParent) {
            //选择物业
            Intent intent = new Intent(LoginActivity.this, CenterActivity.class);
            // The request code 101 is matched in onActivityResult together with result code 1010.
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.loginButton) {
            //登录
            if (!isAgreementCheck) {
                MToast.makeTextShort(LoginActivity.this, "请阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            if (TextUtils.isEmpty(centerCode)) {
                MToast.makeTextShort(LoginActivity.this, "请选择公司编码");
                return;
            }
            if (centerTimestatus == 2) {
                MToast.makeTextShort(LoginActivity.this, "注册中心已过期");
                return;
            }
            // Input is trimmed before checking. The mobile must be exactly 11 characters, so a
            // 10-character entry gets the input-error message.
            String mobile = binding.loginMobile.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                MToast.makeTextShort(LoginActivity.this, "请输入手机号码");
                return;
            }
            if (mobile.length() != 11) {
                MToast.makeTextShort(LoginActivity.this, "手机号码输入错误");
                return;
            }
            String password = binding.loginPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                MToast.makeTextShort(LoginActivity.this, "请输入登录密码");
                return;
            }
            //登录
            login(mobile, password);
        } else if (v.getId() == R.id.loginHideshow) {
            //显示隐藏密码
            if (!passwordShow) {
                // passwordShow tracks the current state. True shows the text as typed, and false
                // masks it with the password transformation.
                passwordShow = true;
                binding.loginHideshow.setImageResource(R.drawable.icon_show);
                binding.loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordShow = false;
                binding.loginHideshow.setImageResource(R.drawable.icon_hide);

                binding.loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (v.getId() == R.id.agreementLayout) {
            //阅读并同意
            if (!isAgreementCheck) {
                // Consent is held only in this field for the activity's lifetime. The login button
                // checks it before anything else.
                isAgreementCheck = true;
                binding.agreementRadio.setImageResource(R.drawable.icon_checked);
            } else {
                isAgreementCheck = false;
                binding.agreementRadio.setImageResource(R.drawable.icon_check);
            }
        } else if (v.getId() == R.id.agreement) {
            //用户协议
            Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.privacy) {
            //隐私政策
            Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from CenterActivity carrying result code 1010 is used. In that case data
        // is expected to be non-null and to have extras.
        if (requestCode == 101 && resultCode == 1010) {
            Bundle bundle = data.getExtras();
            centerCode = bundle.getString("code");
            centerHttp = bundle.getString("http");
            centerTimestatus = bundle.getInt("timestatus");

            //选择的物业显示内容
            binding.loginCenter.setText(centerCode);

            // Later requests go to the chosen center's domain. This runs again on every pick; the
            // TokenInterceptor is added to the shared client only once.
            EasyHttp.getInstance().setBaseUrl(centerHttp + Constant.BASE_PATH)
                    .debug("EasyHttp", false)
                    .setReadTimeOut(120 * 1000)
                    .setWriteTimeOut(120 * 1000)
                    .setConnectTimeout(120 * 1000)
                    .setRetryCount(3)
                    .setCacheDiskConverter(new GsonDiskConverter())
                    .setCacheMode(CacheMode.FIRSTREMOTE);
            TokenInterceptor.addOnce(getApplicationContext());

            DomainManager manager = DomainManager.getInstance();
            manager.setCurrentDomain(centerHttp);
        }
    }
}
