/*
 * Collects a handwritten signature on a pad and posts it to mark the decoration inspection of one
 * house as complete. initView reads the house id from the launching intent and the member id and
 * token from shared preferences. The pad's signed and cleared callbacks keep isSignature in step
 * with whether anything is drawn. Pressing the submit button runs complete, which sends nothing
 * until a signature exists and then uploads it as a Base64 PNG. On response code 0 it hands result
 * code 1020 back to the caller and closes.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityDecorationInspectionCplBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//装修稽查完成签名
public class DecorationInspectionCplActivity extends AppCompatActivity implements View.OnClickListener, SignaturePad.OnSignedListener {
    private ActivityDecorationInspectionCplBinding binding;
    private int mid = 0;
    private int companyId = 0;
    private String token = "";
    private int houseId = 0;
    /**
     * Set by onSigned and reset by onClear, so after the clear button is pressed nothing can be
     * submitted until the user signs again.
     */
    private boolean isSignature = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecorationInspectionCplBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // house_id falls back to 0 when the extra is missing, and that 0 is sent with the request
        // unchanged.
        this.houseId = bundle.getInt("house_id", 0);
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.mid = sharedPreferences.getInt("mid", 0);
        this.companyId = sharedPreferences.getInt("companyid", 0);
        this.token = sharedPreferences.getString("token", "");
        this.binding.actionBack.setOnClickListener(this);
        //绑定签名监听
        this.binding.signaturePad.setOnSignedListener(this);
        this.binding.signatureClear.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
    }

    //装修稽查完成请求
    private void complete() {
        if (!this.isSignature) {
            MToast.makeTextShort(DecorationInspectionCplActivity.this, "请手写签名");
            return;
        }
        // The progress dialog opened here is closed at the start of both the error and success
        // callbacks.
        MProgressDialog.showProgress(DecorationInspectionCplActivity.this, this.getResources().getString(R.string.app_request));
        // The transparent bitmap keeps only the drawn strokes; PNG is lossless, so the quality
        // argument 100 does not change its bytes.
        Bitmap signature = this.binding.signaturePad.getTransparentSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        signature.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String result = Base64.encodeToString(bytes, Base64.DEFAULT);
        // Base64.DEFAULT breaks its output into lines, and removing whitespace leaves one unbroken
        // string for the form field.
        result = result.replaceAll("[\\s*\t\n\r]", "");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(this.mid));
        parameter.put("house_id", String.valueOf(this.houseId));
        // The sign covers only mid and house_id; the signature and sign fields are sent as params
        // but are not part of this map.
        String sign = Util.getMd5Sign(parameter);
        PostRequest postRequest = EasyHttp.post("decoration/cplInspection")
                .params("mid", String.valueOf(this.mid))
                .params("house_id", String.valueOf(this.houseId))
                .params("signature", result)
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DecorationInspectionCplActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    // Only code 0 counts as success. Any other code shows the server's msg and
                    // leaves the screen open so the user can send again. A response without code
                    // or msg throws JSONException, which is only printed, so no toast appears.
                    if (code == 0) {
                        MToast.makeTextShort(DecorationInspectionCplActivity.this, message);
                        // The calling screen receives result code 1020 once the inspection has
                        // been recorded.
                        DecorationInspectionCplActivity.this.setResult(1020);
                        DecorationInspectionCplActivity.this.finish();
                    } else {
                        MToast.makeTextShort(DecorationInspectionCplActivity.this, message);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        });
    }

    //事件监听
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            this.finish();
        } else if (id == R.id.signatureClear) {
            //清除签名
            this.binding.signaturePad.clear();
        } else if (id == R.id.button) {
            this.complete();
        }
    }

    //签名回调
    @Override
    public void onStartSigning() {

    }

    @Override
    public void onSigned() {
        this.isSignature = true;
    }

    @Override
    public void onClear() {
        this.isSignature = false;
    }
}
