/*
 * Lets the member draw a signature for a meeting and uploads it as an image. The pad's listener
 * keeps isSignature in step with whether anything is drawn, and submit refuses to send while it is
 * false. The bitmap is PNG-encoded, Base64-encoded and stripped of whitespace, then posted with
 * mid and meeting_id. The sign covers only mid and meeting_id. A response with code 0 sets result
 * 1010 and closes the screen, so the list screen reloads.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityMeetingPersonSignatureBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参会人员 - 会议签名
 */
public class MeetingPersonSignatureActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMeetingPersonSignatureBinding binding; // 实例化
    private int mid = 0; // 会员ID
    private String token = ""; // 会话令牌
    private int meetingId = 0; // 会议ID
    /**
     * True once a stroke is finished and false after the pad is cleared; submit checks it before
     * building any image.
     */
    private boolean isSignature = false; // 是否签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBinding
        binding = ActivityMeetingPersonSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // 参数接收
        meetingId = getIntent().getExtras().getInt("meeting_id");
        // 获取本地数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // 会员ID
        mid = sharedPreferences.getInt("mid", 0);
        // 获取 Token
        token = sharedPreferences.getString("token", "");
        // 按钮点击
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        // 签名事件
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                isSignature = true;
            }

            @Override
            public void onClear() {
                // Also runs when the clear button calls signaturePad.clear(), so clearing blocks
                // submit until the member draws again.
                isSignature = false;
            }
        });
        // 签名清除
        binding.signatureClear.setOnClickListener(this);
    }

    private void submit() {
        if (!isSignature) {
            MToast.makeTextShort(MeetingPersonSignatureActivity.this, "请填写签名");
            return;
        }
        // 加载动画
        MProgressDialog.showProgress(MeetingPersonSignatureActivity.this, getResources().getString(R.string.app_request));
        // 图像数据处理
        Bitmap bitmap = binding.signaturePad.getTransparentSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Base64 编码
        String imageString = Base64.encodeToString(bytes, Base64.DEFAULT);
        // 删除 \r \n 换行符与空格符
        imageString = imageString.replaceAll("[\\s*\t\n\r]", "");
        // 参数优化
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("meeting_id", String.valueOf(meetingId));
        // 参数签名
        String sign = Util.getMd5Sign(map);
        // 请求方式 POST
        PostRequest postRequest = EasyHttp.post("meetings/meetingSignature");
        // 加入参数
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("meeting_id", String.valueOf(meetingId));
        postRequest.params("signature", imageString);
        postRequest.params("sign", sign);
        // 加入请求头
        postRequest.headers("token", token);
        // 防止初始化多个网络请求类
        postRequest.cacheKey(this.getClass().getSimpleName());
        // 请求服务器
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 加载动画
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(MeetingPersonSignatureActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String data) {
                // 加载动画
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    // JSON 格式化
                    JSONObject jsonObject = new JSONObject(data);
                    // 数据-状态码
                    int code = jsonObject.getInt("code");
                    // 数据-消息
                    String msg = jsonObject.getString("msg");
                    // 提示消息
                    if (code == 0) {
                        MToast.makeTextShort(MeetingPersonSignatureActivity.this, msg);
                        // MeetingPersonActivity started this screen with request code 101, and
                        // 1010 makes it reload its list.
                        setResult(1010);
                        finish();
                    } else {
                        // On an error code the drawing stays on the pad, so the member can submit
                        // again without redrawing.
                        MToast.makeTextShort(MeetingPersonSignatureActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the screen stays open with the
                    // drawing on the pad.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) { // 返回
            finish();
        } else if (id == R.id.signatureClear) { // 签名清除
            binding.signaturePad.clear();
        } else if (id == R.id.button) { // 提交
            submit();
        }
    }
}
