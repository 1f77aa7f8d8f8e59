/*
 * Lists the member's meeting sign-in records page by page and opens the screens for signing in or
 * leaving a signature. initData posts mid and page with a sign and a token header, then clears or
 * appends rows in arrayList. The adapter holds that same list, so notifyDataSetChanged redraws it.
 * The int fields isFirst, isRefresh and isLoadMore act as 0/1 flags that decide whether the list
 * is cleared and which pull animation to close. page moves before each request and moves back when
 * a page fails or comes back empty. A QR code or a row's signature action starts a child screen
 * with request code 101, and result 1010 reloads from page 1.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.CustomCaptureActivity;
import com.alridex.yunxun.adapter.home.MeetingPersonAdapter;
import com.alridex.yunxun.bean.home.MeetingPersonBean;
import com.alridex.yunxun.databinding.ActivityMeetingPersonBinding;
import com.alridex.yunxun.engine.GlideEngine;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.king.camera.scan.CameraScan;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参会人员
 */
public class MeetingPersonActivity extends AppCompatActivity implements View.OnClickListener, MeetingPersonAdapter.MeetingPersonDetailClickListener, MeetingPersonAdapter.MeetingPersonSignatureClickListener {
    private ActivityMeetingPersonBinding binding; // 实例化
    private ArrayList<MeetingPersonBean> arrayList; // 列表数据
    private MeetingPersonAdapter adapter; // 列表适配器
    private BottomSheetDialog bottomSheetDialog; // 底部栏目
    private RxPermissions rxPermissions; // 动态权限申请
    /**
     * Stays 1 until the first successful response, so that response clears the list just like a
     * refresh; it is set to 0 only after success.
     */
    private int isFirst = 1; // 是否第一次加载
    /**
     * One-based page sent to the server: refresh resets it to 1, load-more raises it before the
     * request, and it is lowered again when that page is empty or the request fails.
     */
    private int page = 1; // 第几页
    /**
     * 0 or 1: set to 1 by the pull-down listener and back to 0 once a response closes the refresh
     * animation.
     */
    private int isRefresh = 0; // 是否刷新
    /**
     * 0 or 1: set to 1 by the pull-up listener and back to 0 once a response closes the load-more
     * animation.
     */
    private int isLoadMore = 0; // 是否加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewBinding
        binding = ActivityMeetingPersonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because initData writes into arrayList and notifies the
        // adapter, both of which are created there.
        initView();
        initData();
    }

    private void initView() {
        // 动态权限申请
        rxPermissions = new RxPermissions(MeetingPersonActivity.this);
        // 按钮点击
        binding.actionBack.setOnClickListener(this);
        binding.actionCamera.setOnClickListener(this);
        // 下拉刷新、上拉加载
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Back to page 1 together with isRefresh = 1, so the response replaces the whole
                // list instead of appending to it.
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Raised before the request: with pages 1 and 2 shown, this asks for page 3, and
                // if page 3 is empty or fails, page drops back to 2 so the next pull asks for 3
                // again.
                page++;
                initData();
            }
        });
        // 适配器
        arrayList = new ArrayList<>();
        // The adapter holds this same list object, so later clear and add calls on arrayList
        // change what it shows; both row callbacks come back here with a position into arrayList.
        adapter = new MeetingPersonAdapter(MeetingPersonActivity.this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
        // 底部栏目
        bottomSheetDialog = new BottomSheetDialog(MeetingPersonActivity.this);
        // Built once and reused for every camera tap; its gallery, camera and cancel buttons are
        // routed to onClick by view id.
        LinearLayout bottomLinearLayout = (LinearLayout) LayoutInflater.from(MeetingPersonActivity.this).inflate(R.layout.bottom_camera_dialog, null);
        // 底部栏目按钮点击
        bottomSheetDialog.setContentView(bottomLinearLayout);
        ((TextView) bottomLinearLayout.findViewById(R.id.bottom_dialog_gallery)).setOnClickListener(this);
        ((TextView) bottomLinearLayout.findViewById(R.id.bottom_dialog_camera)).setOnClickListener(this);
        ((TextView) bottomLinearLayout.findViewById(R.id.bottom_dialog_cancel)).setOnClickListener(this);
    }

    private void initData() {
        // 获取本地数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // 会员ID
        int mid = sharedPreferences.getInt("mid", 0);
        // 获取 Token
        String token = sharedPreferences.getString("token", "");
        // 参数优化
        HashMap<String, String> map = new HashMap<>();
        // This map feeds only the sign; the same values are added to the request below, so a
        // parameter added in one place must also be added in the other.
        map.put("mid", String.valueOf(mid));
        map.put("page", String.valueOf(page));
        // 参数签名
        String sign = Util.getMd5Sign(map);
        // 请求方式 POST
        PostRequest postRequest = EasyHttp.post("meetings/signList");
        // 加入参数
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("page", String.valueOf(page));
        postRequest.params("sign", sign);
        // 加入请求头
        postRequest.headers("token", token);
        // 防止初始化多个网络请求类
        postRequest.cacheKey(this.getClass().getSimpleName());
        // 请求服务器
        postRequest.execute(new SimpleCallBack<String>() {
            // On failure the refresh and load-more flags are reset, the animation is finished,
            // and a page++ from load-more is undone.
            @Override
            public void onError(ApiException e) {
                // 加载动画
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(MeetingPersonActivity.this, getResources().getString(R.string.app_request_error));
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
                        MToast.makeTextShort(MeetingPersonActivity.this, msg);
                        // A nonzero code returns before the list is cleared, so the shown rows
                        // stay as they were; the flags and animation are reset first.
                        finishFailedLoad();
                        return;
                    }
                    // 是否第一次请求、刷新
                    if (isFirst == 1 || isRefresh == 1) {
                        // 清空数据
                        arrayList.clear();
                    }
                    // 接口数据-对象
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // 接口数据-列表
                    JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                    // 是否有数据
                    if (jsonArrayList.length() > 0) {
                        // Each item needs a meeting object with nested company and housing
                        // objects; a missing key throws JSONException, and rows already added in
                        // this pass stay in the list.
                        for (int i = 0; i < jsonArrayList.length(); i++) {
                            // JSON 对象
                            JSONObject jsonObject1 = jsonArrayList.getJSONObject(i);
                            // 接口数据-对象
                            JSONObject jsonObjectMeeting = jsonObject1.getJSONObject("meeting");
                            JSONObject jsonObjectCompany = jsonObjectMeeting.getJSONObject("company");
                            JSONObject jsonObjectHousing = jsonObjectMeeting.getJSONObject("housing");
                            // 数据整合
                            MeetingPersonBean.MeetingBean meetingBean = new MeetingPersonBean.MeetingBean(
                                    jsonObjectMeeting.getInt("id"),
                                    jsonObjectMeeting.getString("subject"),
                                    jsonObjectMeeting.getString("address"),
                                    jsonObjectMeeting.getString("meeting_date"),
                                    jsonObjectMeeting.getString("meeting_time"),
                                    jsonObjectMeeting.getInt("status"),
                                    jsonObjectCompany.getInt("id"),
                                    jsonObjectCompany.getString("name"),
                                    jsonObjectHousing.getInt("id"),
                                    jsonObjectHousing.getString("name")
                            );
                            // The row keeps the item's own id and status, separate from the nested
                            // meeting's id and status held in meetingBean.
                            MeetingPersonBean meetingPersonBean = new MeetingPersonBean(
                                    jsonObject1.getInt("id"),
                                    jsonObject1.getInt("status"),
                                    meetingBean
                            );
                            // 加入原始数据集合中
                            arrayList.add(meetingPersonBean);
                        }
                    } else {
                        // 判断分页查询是否开启
                        if (isLoadMore == 1) {
                            // An empty load-more page means there is nothing further, so page goes
                            // back to the last page that had rows; e.g. an empty page 5 leaves
                            // page at 4.
                            page--;
                        }
                    }
                    // 提示数据变化
                    adapter.notifyDataSetChanged();
                    // Cleared only on success, so after a failed first load the next successful
                    // response still clears the list.
                    if (isFirst == 1) {
                        // 标记第一次请求完毕
                        isFirst = 0;
                    }
                    // 标记下拉刷新，完成
                    if (isRefresh == 1) {
                        // 执行关闭动画
                        binding.smartRefreshLayout.finishRefresh(2000);
                        // 标记为标记下拉刷新关闭
                        isRefresh = 0;
                    }
                    // 标记上拉加载更多，完成
                    if (isLoadMore == 1) {
                        // 执行关闭动画
                        binding.smartRefreshLayout.finishLoadMore(2000);
                        // 标记为标记上拉加载更多关闭
                        isLoadMore = 0;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already have been cleared or partly refilled before parsing
                    // failed, so the adapter is told to redraw what is left.
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(MeetingPersonActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // The false argument tells the layout the refresh failed rather than succeeded.
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Undoes the increment from onLoadMore; e.g. a failed request for page 4 leaves page
            // at 3.
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) { // 返回
            finish();
        } else if (id == R.id.actionCamera) { // 相机
            // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES instead of
            // WRITE_EXTERNAL_STORAGE; both branches also ask for the camera permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 高于 Android 13
                rxPermissions.request("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").subscribe(aBoolean -> {
                    // 通过
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                // 小于 Android 13
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(aBoolean -> {
                    // 通过
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            }
        } else if (id == R.id.bottom_dialog_gallery) { // 选择图片
            // Minimum and maximum are both 1, so exactly one image comes back under request code
            // 30002, which onActivityResult handles.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    // 最小选择数
                    .setMinSelectNum(1)
                    // 最大选择数
                    .setMaxSelectNum(1)
                    // 选择模式
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    // 可以预览图片
                    .isPreviewImage(true)
                    // 结果回调
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) { // 扫码
            Intent intent = new Intent(MeetingPersonActivity.this, CustomCaptureActivity.class);
            // The scanner returns its text under request code 40001, read in onActivityResult from
            // CameraScan.SCAN_RESULT.
            startActivityForResult(intent, 40001);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_cancel) { // 取消
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30002) { // 打开图片
            // This branch does not look at resultCode; a null or empty selection ends it without
            // doing anything.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null) {
                if (selectList.size() >= 1) {
                    // 解析二维码图片
                    String result = CodeUtils.parseCode(selectList.get(0).getRealPath());
                    if (result != null) {
                        // Base64 解码-1
                        byte[] bytes = Base64.decode(result, Base64.DEFAULT);
                        // Base64 解码-2
                        bytes = Base64.decode(bytes, Base64.DEFAULT);
                        // Base64 解码-3
                        bytes = Base64.decode(bytes, Base64.DEFAULT);
                        // The code text has been Base64-decoded three times in a row; the bytes
                        // become a string in the platform default charset.
                        String qrString = new String(bytes);
                        // The meeting id is the text between the first and second colon, e.g.
                        // "a:57" gives "57". Text without a colon throws
                        // ArrayIndexOutOfBoundsException, and a non-number throws
                        // NumberFormatException from valueOf.
                        String meetingIdString = qrString.split(":")[1];
                        int meetingId = Integer.valueOf(meetingIdString);
                        // 会议签到
                        Intent intent = new Intent(MeetingPersonActivity.this, MeetingPersonSignActivity.class);
                        // 参数设置
                        Bundle bundle = new Bundle();
                        bundle.putInt("meeting_id", meetingId);
                        intent.putExtras(bundle);
                        // Request code 101 lets the sign screen's result trigger a reload.
                        startActivityForResult(intent, 101);
                    }
                }
            }
        } else if (requestCode == 40001) { // 打开摄像头
            // 取消扫码时没有返回数据
            String re = data != null ? data.getStringExtra(CameraScan.SCAN_RESULT) : null;
            // The scanned text goes through the same triple decode and colon split as the gallery
            // branch.
            if (re != null) {
                // Base64 解码-1
                byte[] bytes = Base64.decode(re, Base64.DEFAULT);
                // Base64 解码-2
                bytes = Base64.decode(bytes, Base64.DEFAULT);
                // Base64 解码-3
                bytes = Base64.decode(bytes, Base64.DEFAULT);
                String qrString = new String(bytes);
                String meetingIdString = qrString.split(":")[1];
                int meetingId = Integer.valueOf(meetingIdString);
                // 会议签到
                Intent intent = new Intent(MeetingPersonActivity.this, MeetingPersonSignActivity.class);
                // 参数设置
                Bundle bundle = new Bundle();
                bundle.putInt("meeting_id", meetingId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        } else if (requestCode == 101) { // 刷新
            // Both the sign and signature screens set 1010 after a successful submit; any other
            // result, such as backing out, leaves the list unchanged.
            if (resultCode == 1010) {
                // The same state a pull-down sets, so the response clears the list and refills it
                // from page 1.
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void meetingPersonDetailClick(int position) {
        // 会议ID
        int meetingId = arrayList.get(position).getMeetingBean().getId();
        // 跳转
        Intent intent = new Intent(MeetingPersonActivity.this, MeetingDetailActivity.class);
        // 参数设置
        Bundle bundle = new Bundle();
        bundle.putInt("meeting_id", meetingId);
        intent.putExtras(bundle);
        // Started without a request code, so returning from details never reloads the list.
        startActivity(intent);
    }

    @Override
    public void meetingPersonSignatureClick(int position) {
        // 会议ID
        int meetingId = arrayList.get(position).getMeetingBean().getId();
        // 跳转
        Intent intent = new Intent(MeetingPersonActivity.this, MeetingPersonSignatureActivity.class);
        // 参数设置
        Bundle bundle = new Bundle();
        bundle.putInt("meeting_id", meetingId);
        intent.putExtras(bundle);
        // Request code 101, so a successful signature (result 1010) reloads the list from page 1.
        startActivityForResult(intent, 101);
    }

}
