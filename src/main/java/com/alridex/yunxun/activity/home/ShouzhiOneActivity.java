/*
 * Collects one income entry and hands it back to the calling screen. The user picks a project, an
 * income category and an income account from lists loaded from the server, enters an amount, an
 * optional bill span and a remark, and attaches at least one image. onCreate reads the stored
 * credentials in initView before the three list requests go out, because each request sends mid,
 * companyId and token. Each list reply fills a pair of parallel id and name arrays that the
 * matching picker dialog reads, and each pick stores an id and a name that submit checks. Images
 * arrive through onActivityResult from the gallery, the camera or the Marki flow, go into the list
 * shared with ImageAdapter, and imageLimit caps how many more the gallery may add.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityShouzhiOneBinding;
import com.alridex.yunxun.engine.GlideEngine;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener and ImageAdapter's add and delete listener. Every tap in
 * the layout and in the bottom sheet goes through onClick, and taps in the image grid go through
 * imageAdd and imageDelete.
 */
public class ShouzhiOneActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * View binding created in onCreate. All view access goes through it, so it has to exist before
     * initView sets the listeners.
     */
    private ActivityShouzhiOneBinding binding;

    // 权限
    private RxPermissions rxPermissions;
    // 底部对话框
    private BottomSheetDialog bottomSheetDialog;
    // 图片
    private ImageAdapter imageAdapter;
    /**
     * This is the same list instance handed to ImageAdapter, so a change here appears on screen
     * once notifyDataSetChanged is called. Each entry holds a compressed image path, and submit
     * turns those paths into upload files.
     */
    private ArrayList<ImageBean> imageArrayList;
    // id
    private int housingId = 0;
    /**
     * Zero in housingId, cateId and accountId means nothing has been picked yet, and submit
     * refuses to go on while any of them is still zero. The name fields are only filled by the
     * picker dialogs and are returned to the caller.
     */
    private String housingName = "";
    private int cateId = 0;
    private String cateName = "";
    /**
     * Receives the display string built in initAccount, in the form name(account). That combined
     * text, not the bare name, is what the caller gets as accountName.
     */
    private int accountId = 0;
    private String accountName = "";
    // 图片
    private int imageLimit = 9;
    // Marki
    private String markiPhotoPath = "";
    // 用户ID
    private int mid = 0;
    // 公司ID
    private int companyId = 0;
    // Token
    private String token = "";

    // 项目名称
    private int[] housingIdArray;
    /**
     * Runs parallel to housingIdArray: index i in one matches index i in the other. It stays null
     * until a list reply with at least one entry arrives, and showItemDialog tests for exactly
     * that null.
     */
    private String[] housingNameArray;
    // 收入分类
    private int[] cateIdArray;
    /**
     * Runs parallel to cateIdArray. It stays null until initCate gets a non-empty list.
     */
    private String[] cateNameArray;
    // 收入账户
    private int[] accountIdArray;
    /**
     * Runs parallel to accountIdArray. It holds the combined name(account) labels shown in the
     * account picker.
     */
    private String[] accountNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before initView, which reads
        // views from it to attach listeners.
        binding = ActivityShouzhiOneBinding.inflate(getLayoutInflater());
        // initView runs first because it loads mid, companyId and token from preferences, and the
        // three list requests send those values. The requests then run at the same time and their
        // replies can arrive in any order.
        setContentView(binding.getRoot());

        // 加载
        initView();
        // 项目名称
        initHousing();
        // 收入分类
        initCate();
        // 收入账户
        initAccount();
    }

    // 加载
    private void initView() {
        // 个人账号
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // A missing key falls back to 0 or an empty string. The list requests below are still sent
        // with those defaults.
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        // 宽度
        int windowsWidth = DisplayUtil.getWindowsWidth(ShouzhiOneActivity.this);
        // Three columns share the window width after 10 px is taken off. For example, 1080 gives
        // (1080 - 10) / 3 = 356, because integer division drops the .67. The adapter sizes each
        // grid cell with this value, to match the span count of 3 below.
        int imageWidth = (windowsWidth - 10) / 3;

        // 权限
        rxPermissions = new RxPermissions(this);

        // 返回
        binding.actionBack.setOnClickListener(this);

        // 项目名称
        binding.itemParent.setOnClickListener(this);
        // 收入分类
        binding.cateParent.setOnClickListener(this);
        // 收入账户
        binding.accountParent.setOnClickListener(this);

        // 底部对话框
        bottomSheetDialog = new BottomSheetDialog(ShouzhiOneActivity.this);
        // 底部对话框
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(ShouzhiOneActivity.this).inflate(R.layout.bottom_gallery_dialog, null);
        // 加载对话框布局
        bottomSheetDialog.setContentView(dialogView);

        // 相册
        TextView galleryView = dialogView.findViewById(R.id.bottom_dialog_gallery);
        // The gallery, camera, Marki and cancel rows all route to onClick by view id. Each branch
        // there closes the sheet, except the Marki branch when MarkiUtil.isAppInstalled reports
        // false.
        galleryView.setOnClickListener(this);
        // 拍照
        TextView cameraView = dialogView.findViewById(R.id.bottom_dialog_camera);
        cameraView.setOnClickListener(this);
        // 水印相机
        TextView markiView = dialogView.findViewById(R.id.bottom_dialog_marki);
        markiView.setOnClickListener(this);
        // 取消
        TextView cancelView = dialogView.findViewById(R.id.bottom_dialog_cancel);
        cancelView.setOnClickListener(this);

        // 图片
        imageArrayList = new ArrayList<>();
        // 适配器
        imageAdapter = new ImageAdapter(ShouzhiOneActivity.this, imageWidth, imageArrayList, this, this);
        // 布局
        GridLayoutManager imageManager = new GridLayoutManager(ShouzhiOneActivity.this, 3);
        // 设置
        imageManager.setOrientation(GridLayoutManager.VERTICAL);
        // A vertical grid with span 3, matching the divisor of 3 used for imageWidth.
        binding.imageList.setLayoutManager(imageManager);
        // The adapter shows imageArrayList and calls back into imageAdd and imageDelete, because
        // this activity was passed twice as the listener.
        binding.imageList.setAdapter(imageAdapter);

        // 提交
        binding.button.setOnClickListener(this);
    }

    // 项目名称
    private void initHousing() {
        // 签名
        HashMap<String, String> map = new HashMap<>();
        // The signing map holds the same mid and company_id values that are posted below.
        // Util.getMd5Sign turns it into the value sent as the sign param.
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(map);

        // All four requests in this activity use the simple class name as their cache key, so they
        // share one key.
        EasyHttp.post("shouzhis/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // No progress dialog is opened for the list loads, so the isShowing check only
                    // closes one that is already open. Any failure just shows the generic request
                    // error toast.
                    @Override
                    public void onError(ApiException e) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            // MProgressDialog is static, so this dismiss closes whichever progress
                            // dialog is showing, including the one opened by submit.
                            MProgressDialog.dismissProgress();
                        }
                        // 网络请求错误
                        MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            // The reply is parsed by hand. code 0 means success, and any other
                            // code shows the server's msg as a toast.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                int listLength = listArray.length();
                                // An empty list leaves both housing arrays as they were, which is
                                // null on first load. The project picker then shows its no-data
                                // toast.
                                if (listLength > 0) {
                                    // 项目名称
                                    housingIdArray = new int[listLength];
                                    housingNameArray = new String[listLength];

                                    for (int index = 0; index < listLength; index++) {
                                        JSONObject listObject = listArray.getJSONObject(index);
                                        int id = listObject.getInt("id");
                                        String name = listObject.getString("name");

                                        // Writing id and name at the same index keeps the two
                                        // arrays aligned, so a picker position maps straight to
                                        // its server id.
                                        housingIdArray[index] = id;
                                        housingNameArray[index] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(ShouzhiOneActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // JSON errors are only logged, with no toast, so the arrays keep
                            // whatever state they had.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 收入分类
    private void initCate() {
        // 签名
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        // The category list is requested with type fixed at 1. The same value goes into the
        // signing map and the posted params.
        map.put("type", String.valueOf(1));
        String sign = Util.getMd5Sign(map);

        // Same pattern as initHousing, but posted to the category list endpoint and filling
        // cateIdArray and cateNameArray.
        EasyHttp.post("shouzhis/cateList")
                .params("mid", String.valueOf(mid))
                .params("type", String.valueOf(1))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // 网络请求错误
                        MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                int listLength = listArray.length();
                                // With no categories returned, cateNameArray stays null and
                                // showCateDialog reports that there is no data.
                                if (listLength > 0) {
                                    // 收入分类
                                    cateIdArray = new int[listLength];
                                    cateNameArray = new String[listLength];

                                    for (int index = 0; index < listLength; index++) {
                                        JSONObject listObject = listArray.getJSONObject(index);
                                        int id = listObject.getInt("id");
                                        String name = listObject.getString("name");

                                        cateIdArray[index] = id;
                                        cateNameArray[index] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(ShouzhiOneActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 收入账户
    private void initAccount() {
        // 签名
        HashMap<String, String> map = new HashMap<>();
        // Signed with the same two keys as the project list: mid and company_id.
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(map);

        // The account list reply has an extra account field per entry, which is folded into the
        // display label below.
        EasyHttp.post("shouzhis/accountList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // 网络请求错误
                        MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // 进度框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                int listLength = listArray.length();
                                if (listLength > 0) {
                                    // 收入账户
                                    accountIdArray = new int[listLength];
                                    accountNameArray = new String[listLength];

                                    for (int index = 0; index < listLength; index++) {
                                        JSONObject listObject = listArray.getJSONObject(index);
                                        int id = listObject.getInt("id");
                                        String name = listObject.getString("name");
                                        // A missing account field throws JSONException here, and
                                        // the catch below only logs it.
                                        String account = listObject.getString("account");

                                        accountIdArray[index] = id;
                                        // The label joins name and account, so name Cash with
                                        // account 6222 shows as Cash(6222). The same label is
                                        // later returned as accountName.
                                        accountNameArray[index] = name + "(" + account + ")";
                                    }
                                }
                            } else {
                                MToast.makeTextShort(ShouzhiOneActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 项目名称
    private void showItemDialog() {
        // A null array covers three cases: the request has not returned yet, it failed, or it
        // returned an empty list. In each case a toast replaces the dialog.
        if (housingNameArray == null) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "没有项目数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.shouzhi_one_item_title))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 项目名称
                        housingId = housingIdArray[position];
                        housingName = housingNameArray[position];

                        // Only the label on screen changes here. submit later reads the fields,
                        // not this text.
                        binding.itemView.setText(housingName);

                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    // 收入分类
    private void showCateDialog() {
        // Same guard as showItemDialog, for the category list.
        if (cateNameArray == null) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "没有收入分类数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.shouzhi_one_cate_title))
                .setItems(cateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 收入分类
                        cateId = cateIdArray[position];
                        cateName = cateNameArray[position];

                        binding.cateView.setText(cateName);

                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    // 收入账户
    private void showAccountDialog() {
        // Same guard, for the account list.
        if (accountNameArray == null) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "没有收入账户数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.shouzhi_one_cate_account))
                .setItems(accountNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 收入账户
                        accountId = accountIdArray[position];
                        accountName = accountNameArray[position];

                        binding.accountView.setText(accountName);

                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    // 提交
    private void submit() {
        // 项目名称
        if (housingId == 0) {
            // The checks run in a fixed order: project, category, account, amount, images. The
            // first failure shows its toast and returns, so one tap shows at most one message.
            MToast.makeTextShort(ShouzhiOneActivity.this, "请选择项目名称");
            return;
        }
        // 收入分类
        if (cateId == 0) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "请选择收入分类");
            return;
        }
        // 收入帐户
        if (accountId == 0) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "请选择收入账户");
            return;
        }

        // 收入金额，无法解析时按未输入处理
        double inputMoney;
        try {
            // Double.valueOf parses input such as 12.5. Empty or non-numeric text throws and is
            // treated as 0, which the check below rejects along with any negative value.
            inputMoney = Double.valueOf(binding.moneyView.getText().toString().trim());
        } catch (NumberFormatException e) {
            inputMoney = 0;
        }
        // Copied into a variable that is never reassigned, because the anonymous callback below
        // captures it. inputMoney is reassigned in the catch, so Java would not let the callback
        // capture inputMoney itself.
        double money = inputMoney;
        if (money <= 0) {
            MToast.makeTextShort(ShouzhiOneActivity.this, "请输入收入金额");
            return;
        }

        // 账单跨度
        String billStart = binding.billStart.getText().toString().trim();
        String billEnd = binding.billEnd.getText().toString().trim();

        // 上传图片
        if (imageArrayList.size() == 0) {
            // At least one image is required before anything is uploaded.
            MToast.makeTextShort(ShouzhiOneActivity.this, "请上传图片");
            return;
        }

        // 备注
        String remark = binding.remarkView.getText().toString().trim();

        // 图片
        ArrayList<File> fileArrayList = new ArrayList<>();
        // Each entry already holds the compressed path produced in onActivityResult, so the
        // compressed copies are what gets uploaded.
        for (int index = 0; index < imageArrayList.size(); index++) {
            String imagePath = imageArrayList.get(index).getImagePath();
            File imageFile = new File(imagePath);
            fileArrayList.add(imageFile);
        }

        // 上传图片
        MProgressDialog.showProgress(ShouzhiOneActivity.this, getResources().getString(R.string.app_request));

        // 上传
        EasyHttp.post("communal/uploadMultipleImage").addFileParams("file[]", fileArrayList, new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
            }
        }).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 进度框
                if (MProgressDialog.isShowing()) {
                    // On a network error the activity stays open, and the form and image list are
                    // kept for another try.
                    MProgressDialog.dismissProgress();
                }
                // 网络请求错误
                MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                // 进度框
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    // As with the list calls, only code 0 leads on to the result. Any other code
                    // shows msg and leaves the screen as it is.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The returned paths are joined with commas and no trailing separator. For
                        // example, ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and an empty array
                        // leaves an empty string.
                        JSONArray pathArray = dataObject.getJSONArray("path");
                        String imageString = "";
                        for (int index = 0; index < pathArray.length(); index++) {
                            String imageUrl = pathArray.getString(index);
                            if (index == 0) {
                                imageString = imageString + imageUrl;
                            } else {
                                imageString = imageString + "," + imageUrl;
                            }
                        }

                        // 删除Marki文件
                        MarkiUtil.deletePhoto(ShouzhiOneActivity.this);
                        // 删除AppImage文件
                        AppImageUtil.deleteImage(ShouzhiOneActivity.this);

                        // 数据
                        Intent intent = new Intent();
                        // The caller reads these keys from the result. money is the validated
                        // positive amount, and images is the comma-joined server path string, not
                        // the local files.
                        Bundle bundle = new Bundle();
                        bundle.putInt("housingId", housingId);
                        bundle.putString("housingName", housingName);
                        bundle.putInt("cateId", cateId);
                        bundle.putString("cateName", cateName);
                        bundle.putInt("accountId", accountId);
                        bundle.putString("accountName", accountName);
                        bundle.putDouble("money", money);
                        bundle.putString("billStart", billStart);
                        bundle.putString("billEnd", billEnd);
                        bundle.putString("images", imageString);
                        bundle.putString("remark", remark);
                        intent.putExtras(bundle);
                        // The caller gets result code 1010 rather than RESULT_OK, so it has to
                        // check for that value.
                        ShouzhiOneActivity.this.setResult(1010, intent);
                        // finish comes after setResult, so the result bundle is delivered with the
                        // close.
                        ShouzhiOneActivity.this.finish();
                    } else {
                        // A non-zero code leaves the activity open and shows the server's message.
                        MToast.makeTextShort(ShouzhiOneActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A malformed upload reply is only logged, and the progress dialog has already
                    // been dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Branches are chosen by view id. The bottom sheet rows reach this method because initView
        // registered this activity on them as well.
        int viewId = view.getId();
        if (viewId == R.id.actionBack) {
            // Back closes the screen without calling setResult here.
            finish();
        } else if (viewId == R.id.itemParent) {
            showItemDialog();
        } else if (viewId == R.id.cateParent) {
            showCateDialog();
        } else if (viewId == R.id.accountParent) {
            showAccountDialog();
        }

        // 相册
        else if (viewId == R.id.bottom_dialog_gallery) {
            // 相册，多选
            PictureSelector.create(ShouzhiOneActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            // 底部对话框
            bottomSheetDialog.dismiss();
        }
        // 拍照
        else if (viewId == R.id.bottom_dialog_camera) {
            // 拍照
            PictureSelector.create(ShouzhiOneActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            // 底部对话框
            bottomSheetDialog.dismiss();
        }

        // 水印相机
        else if (viewId == R.id.bottom_dialog_marki) {
            // The sheet stays open when MarkiUtil.isAppInstalled is false, so the user can pick
            // another source after reading the toast.
            if (MarkiUtil.isAppInstalled(ShouzhiOneActivity.this)) {
                // The path returned here is kept in a field because request 10002 hands it back to
                // MarkiUtil.activityResult in onActivityResult.
                markiPhotoPath = MarkiUtil.startWithFileProvider(ShouzhiOneActivity.this, 10002);
                // 底部对话框
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.dialog_marki_install));
            }

        } else if (viewId == R.id.bottom_dialog_cancel) {
            // 底部对话框
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.button) {
            // Every check and the upload run inside submit.
            submit();
        }
    }

    // 用来接收从其他界面返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every branch runs only on RESULT_OK, so a cancelled pick leaves the image list and
        // imageLimit unchanged.
        if (resultCode == RESULT_OK) {
            // 相册
            if (requestCode == 30002) {
                // Request 30002 matches the gallery launch in onClick, which allows from 1 up to
                // imageLimit images.
                List<LocalMedia> mediaArrayList = PictureSelector.obtainSelectorList(data);
                if (mediaArrayList != null && mediaArrayList.size() >= 1) {
                    for (int index = 0; index < mediaArrayList.size(); index++) {
                        LocalMedia localMedia = mediaArrayList.get(index);
                        // Each picked image is compressed before it is stored, and the list keeps
                        // only the compressed path.
                        String imageUrl = localMedia.getRealPath();

                        // 压缩图片
                        String compressImagePath = AppImageUtil.compressImage(ShouzhiOneActivity.this, imageUrl);

                        ImageBean imageBean = new ImageBean(compressImagePath);
                        imageArrayList.add(imageBean);
                    }

                    // 限制数量
                    imageLimit = imageLimit - mediaArrayList.size();
                    // 更新
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // 拍照
            else if (requestCode == 20002) {
                // Request 20002 matches the camera launch in onClick.
                List<LocalMedia> mediaArrayList = PictureSelector.obtainSelectorList(data);
                if (mediaArrayList != null && mediaArrayList.size() >= 1) {
                    // Only the first returned item is used, and the cap drops by one.
                    LocalMedia localMedia = mediaArrayList.get(0);
                    String imageUrl = localMedia.getRealPath();

                    // 压缩图片
                    String compressImagePath = AppImageUtil.compressImage(ShouzhiOneActivity.this, imageUrl);

                    ImageBean imageBean = new ImageBean(compressImagePath);
                    imageArrayList.add(imageBean);

                    // 限制数量
                    imageLimit = imageLimit - 1;
                    // 更新
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // 水印相机
            else if (requestCode == 10002) {
                // Request 10002 matches the Marki launch. The path saved in markiPhotoPath is
                // passed back with the result data.
                String markiImagePath = MarkiUtil.activityResult(data, markiPhotoPath);
                // An empty path shows the failure toast. Nothing is added and imageLimit is left
                // as it is.
                if (TextUtils.isEmpty(markiImagePath)) {
                    MToast.makeTextShort(ShouzhiOneActivity.this, getResources().getString(R.string.dialog_marki_fail));
                } else {
                    // 压缩图片
                    String compressImagePath = AppImageUtil.compressImage(ShouzhiOneActivity.this, markiImagePath);

                    ImageBean imageBean = new ImageBean(compressImagePath);
                    imageArrayList.add(imageBean);

                    // 限制数量
                    imageLimit = imageLimit - 1;
                    // 更新
                    imageAdapter.notifyDataSetChanged();
                }
            }
            // The superclass is called only when the result code was RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 图片，添加
    @Override
    public void imageAdd(int position) {
        // 添加
        if (position == imageArrayList.size()) {
            // 权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 权限
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // On Android 13 and later this asks for READ_MEDIA_IMAGES plus CAMERA.
                            // The sheet opens only when the emitted value is true, meaning both
                            // permissions are granted. A position other than the list size does
                            // nothing in this method.
                            if (granted) {
                                // 底部对话框
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                // 权限
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // Below Android 13 WRITE_EXTERNAL_STORAGE is requested with CAMERA
                            // instead. A refusal simply leaves the sheet closed, with no message
                            // shown.
                            if (granted) {
                                // 底部对话框
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    // 图片，删除
    @Override
    public void imageDelete(int position) {
        // 删除
        imageArrayList.remove(position);

        // 更新
        imageAdapter.notifyDataSetChanged();

        // 限制数量
        imageLimit = imageLimit + 1;
    }
}
