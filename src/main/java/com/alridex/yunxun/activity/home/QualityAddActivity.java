/*
 * Collects a text entry and up to nine photos for one inspection category and uploads them in one
 * multipart POST. Photos come from the gallery, the camera or MarkiUtil, chosen in a bottom sheet
 * that opens only after permissions are granted. Each result is compressed and added to
 * imageArrayList, which the ImageAdapter grid reads, while imageLimit tracks the free slots.
 * submit checks the input, signs the text fields and sends them with the files. On a success code
 * it deletes the temporary photos and closes.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityQualityAddBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品质检查录入：一个检查分类下的内容和照片
 */
public class QualityAddActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener,
        ImageAdapter.ImageDeleteListener {
    private ActivityQualityAddBinding binding;

    /**
     * Read from the launching intent; sent with the request and included in the sign.
     */
    private int cateId = 0;

    /**
     * Slots left: starts at 9, the same as ImageAdapter's maximum, drops by the number of photos
     * added and rises by one per delete; it caps how many the gallery may pick at once.
     */
    private int imageLimit = 9;
    private ImageAdapter imageAdapter;
    /**
     * Shared by reference with imageAdapter, which reads it to draw the grid; every change here is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ImageBean> imageArrayList;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Returned by MarkiUtil.startWithFileProvider when that sheet item is tapped and handed back
     * to MarkiUtil.activityResult when request 10002 returns, so it must keep its value between
     * the two calls.
     */
    private String markiPhotoPath = "";

    /**
     * These come from shared preferences with defaults of 0 and an empty token, and are sent
     * unchanged even when missing.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQualityAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        // The intent must carry extras with cate_id and cate_name; with no extras getExtras
        // returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        cateId = bundle.getInt("cate_id");
        binding.actionTitle.setText(bundle.getString("cate_name"));

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        // 3列
        int imageWidth = (DisplayUtil.getWindowsWidth(this) - 10) / 3;
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The activity serves as both listeners, so taps on the grid reach imageAdd and
        // imageDelete below.
        imageAdapter = new ImageAdapter(this, imageWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated without a parent because the dialog becomes its container.
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);

        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_gallery)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_camera)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_marki)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_cancel)).setOnClickListener(this);
    }

    private void submit() {
        // Trimmed first, so input of only spaces counts as empty.
        String contentString = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(contentString)) {
            MToast.makeTextShort(this, "请输入检查内容");
            return;
        }
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(this, "请上传图片");
            return;
        }

        //签名验证 文件不加入签名
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(mid));
        parameter.put("company_id", String.valueOf(companyId));
        parameter.put("housing_id", String.valueOf(housingId));
        parameter.put("cate_id", String.valueOf(cateId));
        parameter.put("content", contentString);
        // The map repeats the five text fields sent below, so the two must change together for the
        // sign to cover what is sent.
        String sign = Util.getMd5Sign(parameter);

        // The files are the compressed copies held in imageArrayList, read at submit time.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            files.add(new File(imageArrayList.get(i).getImagePath()));
        }

        // Shown before the request; both callbacks dismiss it if it is still showing.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("qualitys/qualitySubmit")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("cate_id", String.valueOf(cateId))
                .params("content", contentString)
                .addFileParams("image[]", files, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesRead, long contentLength, boolean done) {

                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(QualityAddActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    // A body without code or msg throws JSONException, which is only logged, so
                    // the form stays open.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    MToast.makeTextShort(QualityAddActivity.this, msg);
                    // Code 0 means success, and the temporary photos are deleted before finishing;
                    // any other code shows msg and keeps the form so it can be sent again.
                    if (code == 0) {
                        MarkiUtil.deletePhoto(QualityAddActivity.this);
                        AppImageUtil.deleteImage(QualityAddActivity.this);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles both the screen's own views and the four bottom-sheet items, all registered in
        // initView.
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.bottom_dialog_gallery) {
            // Lets the user pick between 1 and imageLimit photos, for example 3 when 6 are already
            // held; the result returns as request 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // Takes one photo; the result returns as request 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // The sheet closes only when the Marki flow starts; otherwise it stays open behind the
            // toast.
            if (MarkiUtil.isAppInstalled(this)) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from any source adds nothing and leaves imageLimit as it
        // is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 30002) {
            List<LocalMedia> localList = PictureSelector.obtainSelectorList(data);
            if (localList != null && localList.size() >= 1) {
                for (int i = 0; i < localList.size(); i++) {
                    // Each pick is compressed, and the copy's path is what gets listed and later
                    // uploaded.
                    String newImagePath = AppImageUtil.compressImage(this, localList.get(i).getRealPath());
                    imageArrayList.add(new ImageBean(newImagePath));
                }
                // For example, 9 free slots and 3 picks leave 6.
                imageLimit = imageLimit - localList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> localList = PictureSelector.obtainSelectorList(data);
            if (localList != null && localList.size() >= 1) {
                // Only the first returned item is used.
                String newImagePath = AppImageUtil.compressImage(this, localList.get(0).getRealPath());
                imageArrayList.add(new ImageBean(newImagePath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            // Combines the result with the path saved at launch; an empty path means no photo came
            // back, and nothing is added.
            String imagePath = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(imagePath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String newImagePath = AppImageUtil.compressImage(this, imagePath);
                imageArrayList.add(new ImageBean(newImagePath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void imageAdd(int position) {
        // Only the add cell passes: with 2 photos, positions 0 and 1 are photos and 2 is the add
        // cell, so taps on photos do nothing.
        if (position == imageArrayList.size()) {
            //Android 13起用READ_MEDIA_IMAGES
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The sheet opens only when both permissions are granted; a denial shows nothing.
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // position is the photo's index in imageArrayList, since only photo cells show a delete
        // icon. For example, deleting one of 9 photos leaves 8, brings back the add cell and frees
        // one slot.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
