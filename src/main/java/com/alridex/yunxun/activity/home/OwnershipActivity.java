/*
 * Collects a house-ownership transfer request. At startup it loads the community list, and the
 * user then picks a community and searches for a house by number, name or phone. It opens
 * OwnershipHouseActivity to choose one, and that house's current holder details come back through
 * onActivityResult. It gathers up to nine photos from the gallery, the camera or the Marki
 * watermark camera, then posts everything as one signed multipart request. housingId, the house
 * fields, imageArrayList and imageLimit are shared state, so a community must be chosen before
 * searching, and a house plus at least one photo before submitting.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityOwnershipBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋权属页面
 */
public class OwnershipActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityOwnershipBinding binding;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Photos picked so far, each holding a compressed copy's path; the adapter is given this same
     * list, so changes only show after notifyDataSetChanged.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;

    // 小区
    private String[] housingNameArray;
    /**
     * Parallel to housingNameArray: index i in both describes the same community. Both stay null
     * until the community list loads with at least one entry.
     */
    private int[] housingIdArray;
    /**
     * 0 means no community chosen yet; search refuses to run while it is 0.
     */
    private int housingId = 0;

    /**
     * Remaining photo slots, not the total. Each added image lowers it and each deletion raises
     * it, and the gallery uses it as its maximum, e.g. after 3 photos the gallery allows 6 more.
     */
    private int imageLimit = 9;
    /**
     * Target path handed out when the Marki camera is launched; it is passed back to
     * MarkiUtil.activityResult to locate the photo.
     */
    private String markiPhotoPath = "";

    /**
     * 0 until a house comes back from OwnershipHouseActivity; submit refuses while it is 0.
     */
    private int houseId = 0;
    /**
     * These current-holder fields come only from the house selection result and are sent
     * unchanged, while the new_* values come from the input fields.
     */
    private String houseNumber = "";
    private String houseName = "";
    private String houseMobile1 = "";
    private String houseMobile2 = "";
    private String houseIdcard = "";

    /**
     * Filled from SharedPreferences in initView; they default to 0 and "" when nothing is stored.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOwnershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initHousing reads mid, companyId and token, which
        // initView loads.
        initView();
        initHousing();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // 获取SharedPreferences对象
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0); // 获取会员id
        companyId = sp.getInt("companyid", 0); // 获取社区id
        token = sp.getString("token", ""); // 获取token

        int windowsWidth = DisplayUtil.getWindowsWidth(this);
        // Splits the window into three equal columns after a 10 px allowance, using integer
        // division: a 1080 px window gives (1080 - 10) / 3 = 356 px per image.
        int imageWidth = (windowsWidth - 10) / 3;

        // Created here during onCreate so imageAdd can request permissions later.
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();

        // The activity is passed as both the add and delete listener, so taps on tiles return to
        // imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(this, imageWidth, imageArrayList, this, this);
        // GridLayoutManager is a LinearLayoutManager subclass; 3 columns matches the width
        // computed above.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(linearLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // The bottom sheet is built once and reused; its four options are all routed to onClick.
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout bottomDialog = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomDialog);
        TextView bottomDialogGallery = bottomDialog.findViewById(R.id.bottom_dialog_gallery);
        bottomDialogGallery.setOnClickListener(this);
        TextView bottomDialogCamera = bottomDialog.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCamera.setOnClickListener(this);
        TextView bottomDialogMarki = bottomDialog.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarki.setOnClickListener(this);
        TextView bottomDialogCancel = bottomDialog.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);
    }

    /**
     * 获取小区数据
     */
    private void initHousing() {
        // The signature covers exactly the parameters sent below; sign itself is added as a
        // separate parameter afterwards.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(map);

        String action = "property/housingList"; // 链接地址
        PostRequest request = EasyHttp.post(action);
        request.params("mid", String.valueOf(mid));
        request.params("company_id", String.valueOf(companyId));
        request.params("sign", sign);
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // No progress dialog is opened by this request, so the guard only closes one left
                // open by another request.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(OwnershipActivity.this, getResources().getString(R.string.app_request_error)); // 页面提示信息
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code"); // 错误代码
                    String msg = jsonObject.getString("msg"); // 提示信息
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int arrayLength = listArray.length();
                        // With an empty list the arrays stay null, so openHousingDialog later
                        // reports that there is no community data.
                        if (arrayLength > 0) {
                            housingIdArray = new int[arrayLength];
                            housingNameArray = new String[arrayLength];
                            for (int i = 0; i < arrayLength; i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                int id = obj.getInt("id");
                                String name = obj.getString("name");
                                housingIdArray[i] = id;
                                housingNameArray[i] = name;
                            }
                        }
                    } else {
                        // A non-zero code means the server refused; its message is shown and the
                        // arrays are left unchanged.
                        MToast.makeTextShort(OwnershipActivity.this, msg); // 页面提示信息
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the community picker keeps whatever it had
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开始提交
     */
    private void submit() {
        // 判断房屋id是否合法
        if (houseId == 0) {
            MToast.makeTextShort(this, "请选择房屋"); // 页面提示信息
            return;
        }

        // 判断新户主姓名是否合法
        String name = binding.newName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(this, "请输入姓名"); // 页面提示信息
            return;
        }

        String mobile1 = binding.newMobile1.getText().toString().trim();
        String mobile2 = binding.newMobile2.getText().toString().trim();
        String idcard = binding.newIdcard.getText().toString().trim();
        String content = binding.content.getText().toString().trim();

        // At least one photo is required; the count can never exceed nine, because every add path
        // is bounded by imageLimit.
        if (imageArrayList.isEmpty()) {
            MToast.makeTextShort(this, "请上传图片"); // 页面提示信息
            return;
        }

        // The signing map must hold the same keys and values as the form parameters below. Image
        // files and sign itself are not part of it.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("housing_id", String.valueOf(housingId));
        map.put("house_id", String.valueOf(houseId));
        map.put("house_number", houseNumber);
        map.put("name", houseName);
        map.put("mobile1", houseMobile1);
        map.put("mobile2", houseMobile2);
        map.put("idcard", houseIdcard);
        map.put("new_name", name);
        map.put("new_mobile1", mobile1);
        map.put("new_mobile2", mobile2);
        map.put("new_idcard", idcard);
        map.put("content", content);
        String sign = Util.getMd5Sign(map);

        // 显示进度条
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        String action = "ownerships/ownershipSubmit"; // 链接地址
        PostRequest request = EasyHttp.post(action);
        request.params("mid", String.valueOf(mid));
        request.params("company_id", String.valueOf(companyId));
        request.params("housing_id", String.valueOf(housingId));
        request.params("house_id", String.valueOf(houseId));
        request.params("house_number", houseNumber);
        request.params("name", houseName);
        request.params("mobile1", houseMobile1);
        request.params("mobile2", houseMobile2);
        request.params("idcard", houseIdcard);
        request.params("new_name", name);
        request.params("new_mobile1", mobile1);
        request.params("new_mobile2", mobile2);
        request.params("new_idcard", idcard);
        request.params("content", content);

        // 处理图片资源
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            File file = new File(imageArrayList.get(i).getImagePath());
            files.add(file);
        }
        // The upload progress callback is empty, so only the spinner shows activity.
        request.addFileParams("image[]", files, new ProgressResponseCallBack() { // 处理文件
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }
        });

        request.params("sign", sign);
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(OwnershipActivity.this, getResources().getString(R.string.app_request_error)); // 页面提示信息
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code"); // 错误代码
                    String msg = jsonObject.getString("msg"); // 提示信息
                    if (code == 0) {
                        // On success, the Marki photo and the compressed images are deleted before
                        // the screen closes. On any other code the inputs stay so the user can
                        // retry.
                        MarkiUtil.deletePhoto(OwnershipActivity.this);
                        AppImageUtil.deleteImage(OwnershipActivity.this);
                        MToast.makeTextShort(OwnershipActivity.this, msg); // 页面提示信息
                        finish();
                    } else {
                        MToast.makeTextShort(OwnershipActivity.this, msg); // 页面提示信息
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开始查询
     */
    private void search() {
        // 判断小区id是否合法
        if (housingId == 0) {
            MToast.makeTextShort(this, "请先选择小区"); // 页面提示信息
            return;
        }

        String houseNumberString = binding.houseNumberString.getText().toString().trim();
        if (TextUtils.isEmpty(houseNumberString)) {
            MToast.makeTextShort(this, "请输入房号/姓名/手机号"); // 页面提示信息
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("housing_id", String.valueOf(housingId));
        // String.valueOf on a String gives the same text, so this signed value matches the
        // house_number parameter sent below.
        map.put("house_number", String.valueOf(houseNumberString));
        String sign = Util.getMd5Sign(map);

        // 显示进度条
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        String action = "property/searchHouse"; // 链接地址
        PostRequest request = EasyHttp.post(action);
        request.params("mid", String.valueOf(mid));
        request.params("housing_id", String.valueOf(housingId));
        request.params("house_number", houseNumberString);
        request.params("sign", sign);
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(OwnershipActivity.this, getResources().getString(R.string.app_request_error)); // 页面提示信息
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code"); // 错误代码
                    String msg = jsonObject.getString("msg"); // 提示信息
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int arrayLength = listArray.length();
                        // Only the result count is checked here; the list is not passed on, and
                        // OwnershipHouseActivity reruns the same query from housing_id and
                        // house_number.
                        if (arrayLength > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("housing_id", housingId);
                            bundle.putString("house_number", houseNumberString);

                            Intent intent = new Intent(OwnershipActivity.this, OwnershipHouseActivity.class);
                            intent.putExtras(bundle);
                            // Request code 101 is matched in onActivityResult together with result
                            // code 1010.
                            startActivityForResult(intent, 101);
                        } else {
                            MToast.makeTextShort(OwnershipActivity.this, "未查询到房屋信息"); // 页面提示信息
                        }
                    } else {
                        MToast.makeTextShort(OwnershipActivity.this, msg); // 页面提示信息
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择小区
     */
    private void openHousingDialog() {
        // Both arrays are null until initHousing receives a non-empty list.
        if (housingNameArray == null || housingIdArray == null) {
            MToast.makeTextShort(this, "没有小区数据"); // 页面提示信息
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.ownership_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes both parallel arrays, so the stored id
                        // always matches the displayed name.
                        housingId = housingIdArray[position];
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // Handles the page's own buttons and the four bottom-sheet options in one dispatch.
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.housingParent) {
            openHousingDialog();
        } else if (viewId == R.id.search) {
            // Opens the gallery for 1 to imageLimit images with request code 30002.
            search();
        } else if (viewId == R.id.bottom_dialog_gallery) {
            // 打开相册
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            // 关闭选项
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_camera) {
            // 打开相机
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            // 关闭选项
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_marki) {
            // 判断马克水印相机是否安装
            if (MarkiUtil.isAppInstalled(this)) {
                // 设置拍照后的照片路径
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                // 关闭选项
                bottomSheetDialog.dismiss();
            } else {
                // When Marki is not installed the sheet stays open so another source can be
                // chosen.
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install)); // 页面提示信息
            }
        } else if (viewId == R.id.bottom_dialog_cancel) {
            // 关闭选项
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every selected image is compressed and appended, and imageLimit drops by the number
        // picked, e.g. 9 minus 4 selected leaves 5. A null or empty result changes nothing.
        if (requestCode == 30002) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null) {
                if (result.size() >= 1) {
                    for (int i = 0; i < result.size(); i++) {
                        String imagePath = AppImageUtil.compressImage(this, result.get(i).getRealPath());
                        imageArrayList.add(new ImageBean(imagePath));
                    }
                    imageLimit = imageLimit - result.size();
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 20002) {
            // The camera returns a single capture, so only the first entry is used and one slot is
            // consumed.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null) {
                if (result.size() >= 1) {
                    String imagePath = AppImageUtil.compressImage(this, result.get(0).getRealPath());
                    imageArrayList.add(new ImageBean(imagePath));
                    imageLimit = imageLimit - 1;
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 10002) {
            // An empty path means no photo could be recovered; the failure is shown and nothing is
            // added.
            String photoPath = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(photoPath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail)); // 页面提示信息
            } else {
                String imagePath = AppImageUtil.compressImage(this, photoPath);
                imageArrayList.add(new ImageBean(imagePath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101 && resultCode == 1010) {
            Bundle bundle = data.getExtras();
            houseId = bundle.getInt("house_id");
            houseNumber = bundle.getString("house_number");
            houseName = bundle.getString("house_name");
            houseMobile1 = bundle.getString("house_mobile1");
            houseMobile2 = bundle.getString("house_mobile2");
            houseIdcard = bundle.getString("house_idcard");

            binding.house.setText(houseNumber);
            binding.name.setText(houseName);
            binding.mobile1.setText(houseMobile1);
            binding.mobile2.setText(houseMobile2);
            binding.idcard.setText(houseIdcard);
        }
        // super is called after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int index) {
        // Only a tap whose index equals the current photo count opens the picker; taps on other
        // tiles do nothing here.
        int imageNumber = imageArrayList.size();
        if (index == imageNumber) {
            // From Android 13 (TIRAMISU) media access needs READ_MEDIA_IMAGES, while older
            // versions use WRITE_EXTERNAL_STORAGE. CAMERA is requested in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // RxPermissions emits true only when every requested permission is
                            // granted; on any denial the sheet is not shown.
                            if (granted) {
                                // All requested permissions are granted
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // All requested permissions are granted
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int index) {
        // Removing a photo frees one slot, keeping imageLimit plus the list size at nine.
        imageArrayList.remove(index);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }
}
