/*
 * Shows the HTML body of one document in a WebView and lets the logged-in member sign it. initView
 * reads document_id from the intent. It also overlays the member's name and mobile from shared
 * preferences in a text view drawn with an asset font. initData then fetches the content and its
 * is_sign flag. The action button asks for confirmation in a dialog, and only the positive choice
 * calls documentSign. After a successful sign, or when the fetch reports is_sign 1, the button
 * text changes and it stops taking clicks.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityDocumentContentBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentContentActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityDocumentContentBinding binding;
    private int documentId = 0; //文档id
    private int isSign = 2; //是否签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityDocumentContentBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // initView must run first, because initData reads documentId and initView is where that
        // field is set.
        this.initView();
        this.initData();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // getInt without a default gives 0 when document_id is absent, and both requests would
        // then send 0.
        this.documentId = bundle.getInt("document_id");
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String mname = sharedPreferences.getString("mname", "");
        String mmobile = sharedPreferences.getString("mmobile", "");
        this.binding.actionBack.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
        // Pinch zoom is turned on while the on-screen zoom buttons stay hidden.
        this.binding.content.getSettings().setSupportZoom(true);
        this.binding.content.getSettings().setBuiltInZoomControls(true);
        this.binding.content.getSettings().setDisplayZoomControls(false);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(),"fonts/loukong.ttf");
        this.binding.frameText.setTypeface(typeface);
        String content = "";
        // Example: name A with mobile 123 gives "A 123"; with an empty mobile only the name is
        // shown, with no trailing space.
        if (!mmobile.equals("")) {
            content = mname + " " + mmobile;
        } else {
            content = mname;
        }
        this.binding.frameText.setText(content);
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        String token = sharedPreferences.getString("token", "");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(mid));
        parameter.put("document_id",String.valueOf(this.documentId));
        // The sign is built from the same mid and document_id values that are sent as params.
        String sign = Util.getMd5Sign(parameter);
        PostRequest postRequest = EasyHttp.post("documents/documentContent")
                .params("mid", String.valueOf(mid))
                .params("document_id", String.valueOf(this.documentId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DocumentContentActivity.this, getResources().getString(R.string.app_request_error));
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
                    // Any non-zero code shows the server's msg and leaves the WebView empty and
                    // the button usable.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String content = data.getString("content");
                        // isSign starts at 2 and is replaced here from the response; only the
                        // value 1 switches the button.
                        DocumentContentActivity.this.isSign = data.getInt("is_sign");
                        // The inline style scales every img to the WebView's width, so wide images
                        // in the content do not need sideways scrolling.
                        String html = "<header><style>img {width: 100%}</style></header><body>" + content + "</body>";
                        //显示文档内容
                        DocumentContentActivity.this.binding.content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        //已签名则禁用按钮
                        if (DocumentContentActivity.this.isSign == 1) {
                            DocumentContentActivity.this.binding.button.setText(R.string.document_content_button2);
                            // The click listener stays attached, but once the view is no longer
                            // clickable, taps no longer reach onClick, so no further sign dialog
                            // opens.
                            DocumentContentActivity.this.binding.button.setClickable(false);
                        }
                    } else {
                        MToast.makeTextShort(DocumentContentActivity.this, message);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        });
    }

    //文档签名
    private void documentSign() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        // Unlike the fetch, the sign request also sends company_id and includes it in the signed
        // map.
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(mid));
        parameter.put("company_id", String.valueOf(companyId));
        parameter.put("document_id", String.valueOf(this.documentId));
        String sign = Util.getMd5Sign(parameter);
        PostRequest postRequest = EasyHttp.post("documents/documentSign")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("document_id", String.valueOf(this.documentId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DocumentContentActivity.this, getResources().getString(R.string.app_request_error));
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
                    // On success the button takes the same signed state that initData applies for
                    // is_sign 1, so the document cannot be signed twice from this screen.
                    if (code == 0) {
                        MToast.makeTextShort(DocumentContentActivity.this, message);
                        DocumentContentActivity.this.binding.button.setText(R.string.document_content_button2);
                        DocumentContentActivity.this.binding.button.setClickable(false);
                    } else {
                        MToast.makeTextShort(DocumentContentActivity.this, message);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        });
    }

    //触发事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            this.finish();
        } else if (id == R.id.button) {
            // Signing happens only after this confirmation dialog, shown through the support
            // fragment manager.
            new CircleDialog.Builder()
                    .setTitle(this.getResources().getString(R.string.document_content_sign_title))
                    .setText(this.getResources().getString(R.string.document_content_sign_content))
                    .setPositive(this.getResources().getString(R.string.document_content_sign_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DocumentContentActivity.this.documentSign();
                        }
                    })
                    .setNegative(this.getResources().getString(R.string.document_content_sign_cancel), new View.OnClickListener() {
                        // The negative choice sends nothing.
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }
}
