/*
 * Collects a safety-patrol handling report and posts it as a multipart request. The report has a
 * patrol number, handling text and photos, with a starting allowance of nine photos. Photos come
 * from a bottom sheet offering gallery, camera or a Marki capture. Each result returns through
 * onActivityResult, is compressed and appended to imageArrayList, and the grid adapter shows it
 * from that same shared list. imageLimit tracks the remaining photo slots and changes on every add
 * and delete. submit validates the form, reads the session from shared preferences, signs the text
 * fields and uploads, and on a zero response code it deletes the local photos and closes.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivitySafeHandleBinding;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeHandleActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    private ActivitySafeHandleBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private RxPermissions rxPermissions;
    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    /**
     * Remaining photo slots: starts at 9, each added image takes one and each deletion gives one
     * back. The gallery uses it as its maximum selection, so after adding 4 photos the picker
     * allows 5.
     */
    private int imageLimit = 9;
    /**
     * Output path returned when the Marki capture is launched, kept so the result for request
     * 10002 can be resolved against it.
     */
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafeHandleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        // Splits the window width into three grid columns after removing a fixed 10 pixels; a
        // 1080-wide window gives (1080 - 10) / 3 = 356 with integer division.
        int itemWidth = (DisplayUtil.getWindowsWidth(this) - (3 * 2 + 2 * 2)) / 3;
        rxPermissions = new RxPermissions(this);
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The adapter receives imageArrayList itself, so every add or remove below is followed by
        // notifyDataSetChanged to redraw the grid. This activity is both its add listener and its
        // delete listener.
        imageAdapter = new ImageAdapter(this, itemWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);
        //底部弹窗
        bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet is built once here and reused; its four entries all route to onClick, which
        // dismisses it after starting a picker.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView bottom_dialog_gallery = linearLayout.findViewById(R.id.bottom_dialog_gallery);
        bottom_dialog_gallery.setOnClickListener(this);
        TextView bottom_dialog_camera = linearLayout.findViewById(R.id.bottom_dialog_camera);
        bottom_dialog_camera.setOnClickListener(this);
        TextView bottom_dialog_marki = linearLayout.findViewById(R.id.bottom_dialog_marki);
        bottom_dialog_marki.setOnClickListener(this);
        TextView bottom_dialog_cancel = linearLayout.findViewById(R.id.bottom_dialog_cancel);
        bottom_dialog_cancel.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: patrol number, then handling
     * text, then at least one photo. The progress dialog appears only after all three pass, and
     * both request callbacks dismiss it.
     */
    private void submit(){
        String orderno = binding.orderno.getText().toString().trim();
        if (TextUtils.isEmpty(orderno)){
            MToast.makeTextShort(this, "请输入安全巡视编号");
            return;
        }
        String handle_content = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(handle_content)){
            MToast.makeTextShort(this, "请输入异常处理内容");
            return;
        }
        if (imageArrayList.size() == 0){
            MToast.makeTextShort(this, "请上传异常处理图片");
            return;
        }
        // Session values fall back to 0 and an empty token when absent, and the request is still
        // sent with those defaults.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        int housingid = sharedPreferences.getInt("housingid", 0);
        String token = sharedPreferences.getString("token", "");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("orderno", orderno);
        hashMap.put("handle_content", handle_content);

        // Only mid, orderno and handle_content go into the signature; the images, the token header
        // and the sign itself are outside it. Any new text parameter must be added both to this
        // map and to the request.
        String sign = Util.getMd5Sign(hashMap);

        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // Each ImageBean path is the compressed copy made in onActivityResult, sent in list order
        // under the repeated field image[].
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++){
            files.add(new File(imageArrayList.get(i).getImagePath()));
        }

        EasyHttp.post("safe/safeHandle")
                .params("mid", String.valueOf(mid))
                .params("orderno", orderno)
                .params("handle_content", handle_content)
                .addFileParams("image[]", files, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // Transport or API failures show only a generic error, and the form and photos
                    // stay in place so the user can retry.
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(SafeHandleActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Code 0 means success: the server message is shown, the Marki and
                            // compressed images are deleted through their utilities, and the
                            // screen closes. Any other code shows the message and keeps the form.
                            if (code == 0){
                                MToast.makeTextShort(SafeHandleActivity.this, msg);
                                MarkiUtil.deletePhoto(SafeHandleActivity.this);
                                AppImageUtil.deleteImage(SafeHandleActivity.this);
                                finish();
                            }else {
                                MToast.makeTextShort(SafeHandleActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();
        if (v_id == R.id.actionBack){
            finish();
        }else if (v_id == R.id.bottom_dialog_gallery){
            // Opens a multi-select gallery capped at the current imageLimit; its result returns
            // under request 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        }else if (v_id == R.id.bottom_dialog_camera){
            // Takes a single camera capture, returned under request 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        }else if (v_id == R.id.bottom_dialog_marki){
            // When the Marki app is absent, a toast is shown and the sheet stays open.
            if (MarkiUtil.isAppInstalled(this)){
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            }else {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        }else if (v_id == R.id.bottom_dialog_cancel){
            bottomSheetDialog.dismiss();
        }else if (v_id == R.id.button){
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return early, before super.onActivityResult is reached.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 30002){
            // Every selected item's real path is compressed and appended, then the slot count
            // drops by the number selected; for example, 3 picks from 9 slots leaves 6.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() >= 1){
                for (int i = 0; i < result.size(); i++){
                    LocalMedia media = result.get(i);
                    String path = media.getRealPath();
                    path = AppImageUtil.compressImage(this, path);
                    imageArrayList.add(new ImageBean(path));
                }
                imageLimit = imageLimit - result.size();
                imageAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == 20002){
            // Only the first item is taken from the camera result, so exactly one slot is used.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() >= 1){
                LocalMedia media = result.get(0);
                String path = media.getRealPath();
                path = AppImageUtil.compressImage(this, path);
                imageArrayList.add(new ImageBean(path));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == 10002){
            // An empty path from the Marki result is reported as a failure and nothing is added.
            String path =  MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(path)){
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            }else {
                path = AppImageUtil.compressImage(this, path);
                imageArrayList.add(new ImageBean(path));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Acts only when the tapped position equals the list size, the cell after the last image;
        // taps on existing images do nothing here.
        if (position == imageArrayList.size()){
            //判断相机权限
            if (Build.VERSION.SDK_INT >= 33){
                // From API 33 onward, reading media needs READ_MEDIA_IMAGES instead of storage
                // permission. The sheet opens only when every requested permission is granted;
                // otherwise nothing happens.
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        bottomSheetDialog.show();
                    }
                });
            } else{
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        bottomSheetDialog.show();
                    }
                });
            }

        }
    }

    @Override
    public void imageDelete(int position) {
        // Removes the image at its adapter position and frees one slot for the next picker.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }
}
