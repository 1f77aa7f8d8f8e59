/*
 * Fetches the stored member's handover QR code image path once when the screen opens and shows the
 * image. initData reads the member id and token from shared preferences, signs the member id, and
 * posts the request. On a code-0 reply, the relative path in data.qrcode is joined to the current
 * domain and loaded into the image view with Glide. Server messages and request errors are shown
 * as toasts, and the back button is the only click handled.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityHandoverQrcodeBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HandoverQrcodeActivity extends AppCompatActivity implements View.OnClickListener
{
    private ActivityHandoverQrcodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHandoverQrcodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
    }

    /**
     * The request runs only from onCreate, so the image is fetched once per screen instance; a
     * missing member id is sent as 0 and a missing token as an empty string.
     */
    private void initData() {
        SharedPreferences sharedPreferences = this.
                getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        String token = sharedPreferences.getString("token", "");

        HashMap<String, String> param = new HashMap<>(); //请求参数
        param.put("mid", String.valueOf(mid));

        // The sign covers only mid, matching the single param sent besides the sign itself.
        String sign = Util.getMd5Sign(param);

        // The cache key is the class's simple name.
        EasyHttp.post("home/handoverQrcode").
                params("mid", String.valueOf(mid)).
                params("sign", sign).
                headers("token", token).
                cacheKey(this.getClass().getSimpleName()).
                execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(HandoverQrcodeActivity.this,
                                getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            int code = responseObject.getInt("code");
                            String msg = responseObject.getString("msg");
                            if (code == 0) {
                                JSONObject object = responseObject.getJSONObject("data");
                                String qrcode = object.getString("qrcode");
                                // The path is appended to the domain with no separator added, so
                                // any slash between them has to come from one of the two strings.
                                String imageUrl = DomainManager.getInstance().getCurrentDomain() + qrcode;
                                // A reply that comes after the screen was closed loads nothing:
                                // Glide refuses a destroyed activity.
                                if (!isDestroyed())
                                    Glide.with(HandoverQrcodeActivity.this).load(imageUrl).
                                            into(binding.image);
                            } else {
                                MToast.makeTextShort(HandoverQrcodeActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged; no toast is shown and
                            // the image stays empty.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        }
    }
}
