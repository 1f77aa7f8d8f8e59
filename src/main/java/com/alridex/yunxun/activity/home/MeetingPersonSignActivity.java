/*
 * Shows one meeting's details and lets the member sign in to it once. initView reads meeting_id
 * from the intent and mid and token from shared preferences into fields, and both initData and
 * meetingSign post those with a sign. initData fills the text views and stores sign_count; when
 * that is above zero, the button gets another label and tapping it does nothing. A confirmed
 * sign-in that returns code 0 sets result 1010 and closes the screen, which the list screen takes
 * as a cue to reload.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityMeetingPersonSignBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参会人员 - 会议签到
 */
public class MeetingPersonSignActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMeetingPersonSignBinding binding; // 实例化
    private int mid = 0; // 会员ID
    private String token = ""; // 会话令牌
    /**
     * Read from the extras in initView; without extras, getExtras() returns null and the lookup
     * throws, so the launching screen must put meeting_id.
     */
    private int meetingId = 0; // 会议ID
    /**
     * Filled from sign_count by initData; it stays 0 until that response arrives, or for good if
     * it fails, in which case the button still opens the confirm dialog.
     */
    private int signCount = 0; // 签到次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBinding
        binding = ActivityMeetingPersonSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // initView must run first, since initData sends the mid, token and meetingId fields it
        // fills.
        initData();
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
    }

    private void initData() {
        // 参数优化
        HashMap<String, String> map = new HashMap<>();
        // The sign covers exactly mid and meeting_id, the same two values posted below.
        map.put("mid", String.valueOf(mid));
        map.put("meeting_id", String.valueOf(meetingId));
        // 参数签名
        String sign = Util.getMd5Sign(map);
        // 请求方式 POST
        PostRequest postRequest = EasyHttp.post("meetings/meetingInfo");
        // 加入参数
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("meeting_id", String.valueOf(meetingId));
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
                MToast.makeTextShort(MeetingPersonSignActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code != 0) {
                        MToast.makeTextShort(MeetingPersonSignActivity.this, msg);
                        // On a nonzero code the views keep their layout text and signCount stays
                        // 0.
                        return;
                    }
                    // 接口数据-对象
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // 数据处理
                    JSONObject jsonObjectCompany = jsonObjectData.getJSONObject("company");
                    JSONObject jsonObjectHousing = jsonObjectData.getJSONObject("housing");
                    String meetingDate = jsonObjectData.getString("meeting_date");
                    String meetingTime = jsonObjectData.getString("meeting_time");
                    // 展示数据
                    signCount = jsonObjectData.getInt("sign_count");
                    binding.subject.setText(jsonObjectData.getString("subject"));
                    binding.company.setText(jsonObjectCompany.getString("name"));
                    binding.housing.setText(jsonObjectHousing.getString("name"));
                    binding.address.setText(jsonObjectData.getString("address"));
                    // Date and time are joined with one space, date first.
                    binding.time.setText(meetingDate + " " + meetingTime);
                    // 按钮文本
                    if (signCount > 0) {
                        binding.button.setText(getString(R.string.meeting_person_sign_button2));
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; views set before the failing key keep
                    // their new text.
                    e.printStackTrace();
                }
            }
        });
    }

    private void meetingSign() {
        // 会员签到
        MProgressDialog.showProgress(MeetingPersonSignActivity.this, getResources().getString(R.string.app_request));
        // 参数优化
        HashMap<String, String> map = new HashMap<>();
        // Same parameters and sign as initData, posted to the sign-in endpoint instead.
        map.put("mid", String.valueOf(mid));
        map.put("meeting_id", String.valueOf(meetingId));
        // 参数签名
        String sign = Util.getMd5Sign(map);
        // 请求方式 POST
        PostRequest postRequest = EasyHttp.post("meetings/meetingSign");
        // 加入参数
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("meeting_id", String.valueOf(meetingId));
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
                MToast.makeTextShort(MeetingPersonSignActivity.this, getResources().getString(R.string.app_request_error));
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
                        MToast.makeTextShort(MeetingPersonSignActivity.this, msg);
                        // MeetingPersonActivity waits for 1010 under request code 101 and then
                        // reloads its list from page 1.
                        setResult(1010);
                        finish();
                    } else {
                        // On an error code the screen stays open with the server's message, so the
                        // member can confirm again.
                        MToast.makeTextShort(MeetingPersonSignActivity.this, msg);
                    }
                } catch (JSONException e) {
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
        } else if (id == R.id.button) { // 签到
            // The dialog opens only when no sign-in is recorded; when signCount is above 0, the
            // tap is ignored.
            if (signCount <= 0) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("确认签到？")
                        .setPositive("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 执行签到
                                meetingSign();
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        }
    }
}
