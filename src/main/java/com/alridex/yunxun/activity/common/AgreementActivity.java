/*
 * Shows the app's agreement text as HTML. On creation it applies app-wide EasyHttp settings,
 * registers the token interceptor, and posts to "communal/webconfig". When the reply's code is 0,
 * the "agreement" string under "data" is loaded into the WebView; any other code shows the reply's
 * msg as a toast, and a network error shows the generic request-error string. The back button
 * closes the screen.
 */
package com.alridex.yunxun.activity.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityAgreementBinding;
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

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs before initData so the back listener is in place while the request is
        // pending; the callbacks reach the WebView through binding, which is set one line earlier.
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
    }

    private void initData() {
        // This reconfigures the shared EasyHttp instance for the whole app, adding the
        // TokenInterceptor only once per process; later requests elsewhere inherit these
        // settings.
        EasyHttp.getInstance()
                .setBaseUrl(Constant.BASE_URL)
                .debug("EasyHttp", false)
                .setReadTimeOut(1000 * 120)
                .setWriteTimeOut(1000 * 120)
                .setConnectTimeout(1000 * 120)
                .setRetryCount(3)
                .setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMode(CacheMode.FIRSTREMOTE);
        TokenInterceptor.addOnce(getApplicationContext());
        PostRequest request = EasyHttp.post("communal/webconfig");
        // The class simple name is the cache key, so every opening of this screen shares one
        // cached reply. Under the FIRSTREMOTE mode set above, the network is tried first and this
        // key names the stored copy.
        request.cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog only if one is showing, so the call is harmless
                        // when none is open.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(AgreementActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // msg is read before the code is checked, so a reply with code 0 but
                            // no "msg" field throws JSONException and loads nothing.
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                String agreement = object.getString("agreement");
                                // clearCache(true) also drops disk-cached resources, so content
                                // from an earlier load is not reused. With a null base URL,
                                // relative links in the HTML do not resolve against any server
                                // address.
                                binding.webView.clearCache(true);
                                binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8", null);
                            } else {
                                MToast.makeTextShort(AgreementActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the back button has this listener, so any other id is ignored.
        if (viewId == R.id.actionBack) {
            finish();
        }
    }
}
