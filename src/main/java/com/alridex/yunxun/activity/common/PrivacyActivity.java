/*
 * Shows the privacy policy as HTML in a WebView after fetching it from the server. initData first
 * resets the shared EasyHttp client to Constant.BASE_URL with the same timeouts, retries and cache
 * settings that the login screen uses. It then posts communal/webconfig and loads the privacy
 * field of the response. The back button only finishes the activity.
 */
package com.alridex.yunxun.activity.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityPrivacyBinding;
import com.alridex.yunxun.interceptor.TokenInterceptor;
import com.alridex.yunxun.util.Constant;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私政策
 */
public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
    }

    /**
     * 共用网络配置
     */
    private void initData() {
        // The client is shared, so this replaces any center domain set by LoginActivity. Picking a
        // center again in LoginActivity sets the domain back.
        EasyHttp.getInstance().setBaseUrl(Constant.BASE_URL)
                .debug("EasyHttp", false)
                .setReadTimeOut(120 * 1000)
                .setWriteTimeOut(120 * 1000)
                .setConnectTimeout(120 * 1000)
                .setRetryCount(3)
                .setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMode(CacheMode.FIRSTREMOTE);
        TokenInterceptor.addOnce(getApplicationContext());

        PostRequest postRequest = EasyHttp.post("communal/webconfig");
        postRequest.cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // No progress dialog is started on this screen; this only closes one left showing
                // elsewhere.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(PrivacyActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String privacy = data.getString("privacy");
                        // The HTML is loaded directly from the string with no base URL, and the
                        // WebView cache is cleared first.
                        binding.webView.clearCache(true);
                        binding.webView.loadDataWithBaseURL(null, privacy, "text/html", "UTF-8", null);
                    } else {
                        MToast.makeTextShort(PrivacyActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        }
    }
}
