/*
 * Collects a purchase request (item name, spec, quantity, unit, expected price and optional
 * images) and posts it to goodbuys/goodbuySubmit. onCreate runs initView before initUnit because
 * initView loads the mid and token that initUnit needs to fetch the unit names openUnitDialog
 * offers. Images come from the gallery, camera or Marki options of a bottom sheet.
 * onActivityResult stores compressed copies in imageArrayList, and imageLimit counts the remaining
 * slots from a start of 9. submit validates and signs the fields, sends a multipart or plain
 * request depending on whether any images are held, and resets the form on a code 0 reply.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityGoodBuyBinding;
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
 * Acts as its own click listener for the toolbar, form and bottom-sheet views, and as the
 * ImageAdapter's add and delete listener, so every change to the image list passes through this
 * class.
 */
public class GoodBuyActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener{
    private ActivityGoodBuyBinding binding;
    /**
     * Member id and token from shared preferences: every request here sends mid as a signed
     * parameter and token as a header.
     */
    private int mid = 0;
    private String token = "";
    /**
     * Parallel arrays filled by initUnit, where index i of each describes the same unit; both stay
     * null until a non-empty unit list arrives.
     */
    private String[] unitNameArray;
    private int[] unitIdArray;
    private BottomSheetDialog bottomSheetDialog;

    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    private RxPermissions rxPermissions;
    /**
     * Remaining image slots, passed as the gallery's maximum selection; each added image lowers it
     * and each delete raises it, so picking 3 gallery images from 9 leaves 6 for the next gallery
     * pick.
     */
    private int imageLimit = 9;
    /**
     * Path returned when the Marki capture is launched, kept until onActivityResult hands it back
     * to MarkiUtil.activityResult for request 10002.
     */
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodBuyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Order matters: initUnit signs and sends the mid and token that initView has just loaded.
        initView();
        initUnit();
    }

    @SuppressLint({"CutPasteId", "InflateParams"})
    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");
        int windowsWidth = DisplayUtil.getWindowsWidth(this);
        // Splits the width into three grid columns after taking off 10 pixels, so a width of 1080
        // gives (1080 - 10) / 3 = 356 per image.
        int imageWidth = (windowsWidth - 10) / 3;
        rxPermissions = new RxPermissions(this);
        binding.actionBack.setOnClickListener(this);
        binding.unit.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        imageArrayList = new ArrayList<>();
        // The adapter is given imageArrayList itself, so later adds, removes and clears only need
        // notifyDataSetChanged to appear on screen.
        imageAdapter = new ImageAdapter(this, imageWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);
        // One bottom sheet is built here and reused; imageAdd shows it and most option clicks in
        // onClick dismiss it.
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView gallery = linearLayout.findViewById(R.id.bottom_dialog_gallery);
        gallery.setOnClickListener(this);
        TextView camera = linearLayout.findViewById(R.id.bottom_dialog_camera);
        camera.setOnClickListener(this);
        TextView marki = linearLayout.findViewById(R.id.bottom_dialog_marki);
        marki.setOnClickListener(this);
        TextView cancel = linearLayout.findViewById(R.id.bottom_dialog_cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * Loads the unit list once per screen; its only results are the two unit arrays, or a toast on
     * a request error or a non-zero code.
     */
    private void initUnit() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // The sign covers exactly the parameters sent, which here is only mid.
        String sign = Util.getMd5Sign(hashMap);
        PostRequest postRequest = EasyHttp.post("usergood/goodunitList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes a progress dialog only if one is showing, so the handler works whether or
                // not a spinner was started.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(GoodBuyActivity.this,getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        int length = jsonArray.length();
                        // An empty list leaves both arrays null rather than zero-length, which
                        // openUnitDialog reports as having no unit data.
                        if (length > 0) {
                            unitIdArray = new int[length];
                            unitNameArray = new String[length];
                            for (int i = 0; i < length; i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);
                                unitIdArray[i] = object.getInt("id");
                                unitNameArray[i] = object.getString("name");
                            }
                        }
                    } else {
                        MToast.makeTextShort(GoodBuyActivity.this, msg);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows unitNameArray as it is now. If the unit request has not finished or returned nothing,
     * the array is still null and a toast says so instead.
     */
    private void openUnitDialog() {
        if (unitNameArray == null) {
            MToast.makeTextShort(this, "没有物品单位数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle("物品单位")
                .setItems(unitNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the name is kept; submit reads this text back and sends it as the
                        // unit parameter.
                        binding.unit.setText(unitNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /*
     * 参数校验上传
     */
    private void submit() {
        // Fields are checked in screen order, and the first failure shows its toast and stops the
        // submit; spec is the only field allowed to be empty.
        String name = binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(this, "请输入物品名称");
            return;
        }

        String spec = binding.spec.getText().toString().trim();
        String number = binding.number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            MToast.makeTextShort(this, "请输入购买数量");
            return;
        }
        // Non-numeric or out-of-range text gets the same toast as a value <= 0.
        int numberValue;
        try {
            numberValue = Integer.valueOf(number);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(this, "购买数量错误");
            return;
        }
        if (numberValue <= 0) {
            MToast.makeTextShort(this, "购买数量错误");
            return;
        }

        // The unit text must not be empty; it is filled by choosing from the unit dialog.
        String unit = binding.unit.getText().toString();
        if (TextUtils.isEmpty(unit)) {
            MToast.makeTextShort(this, "请选择单位");
            return;
        }

        String price = binding.price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            MToast.makeTextShort(this, "请输入预计价格");
            return;
        }
        // Unparseable text gets the same toast as a value <= 0. The value is re-serialised with
        // String.valueOf, so "5" is sent as "5.0" in both the sign and the params.
        double priceValue = Util.parseAmount(price);
        if (priceValue <= 0) {
            MToast.makeTextShort(this, "预计价格错误");
            return;
        }

        // The spinner appears only after every check has passed, and each callback below dismisses
        // it.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // The sign must be built from the same values that are sent; number and price use their
        // parsed forms, so input "007" is signed and sent as "7".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("name", name);
        hashMap.put("spec", spec);
        hashMap.put("number", String.valueOf(numberValue));
        hashMap.put("unit", unit);
        hashMap.put("price", String.valueOf(priceValue));
        String sign = Util.getMd5Sign(hashMap);

        //有图片的网络请求
        if (imageArrayList.size() > 0) {
            // Each held image is sent from its stored compressed path, in list order, under the
            // repeated image[] field.
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < imageArrayList.size(); i++) {
                File file = new File(imageArrayList.get(i).getImagePath());
                fileList.add(file);
            }
            PostRequest postRequest = EasyHttp.post("goodbuys/goodbuySubmit")
                    .params("mid", String.valueOf(mid))
                    .params("name", name)
                    .params("spec", spec)
                    .params("number", String.valueOf(numberValue))
                    .params("unit", unit)
                    .params("price", String.valueOf(priceValue))
                    .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                        // Upload progress is ignored; the call expects a callback, so an empty one
                        // is passed.
                        @Override
                        public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                        }
                    })
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName());
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(GoodBuyActivity.this,getResources().getString(R.string.app_request_error));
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
                        // A code 0 reply returns the form, image list and slot count to their
                        // starting state, while any other reply keeps everything so the user can
                        // submit again.
                        if (code == 0) {
                            binding.name.setText("");
                            binding.spec.setText("");
                            binding.number.setText("");
                            binding.unit.setText("");
                            binding.price.setText("");
                            imageArrayList.clear();
                            imageAdapter.notifyDataSetChanged();
                            imageLimit = 9;
                            MarkiUtil.deletePhoto(GoodBuyActivity.this);
                            AppImageUtil.deleteImage(GoodBuyActivity.this);
                            MToast.makeTextShort(GoodBuyActivity.this, msg);
                        } else {
                            MToast.makeTextShort(GoodBuyActivity.this, msg);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                }
            });
        } else {
            //无图片的网络请求
            PostRequest postRequest = EasyHttp.post("goodbuys/goodbuySubmit")
                    .params("mid", String.valueOf(mid))
                    .params("name", name)
                    .params("spec", spec)
                    .params("number", String.valueOf(numberValue))
                    .params("price", String.valueOf(priceValue))
                    .params("unit", unit)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName());
            // Handled like the image branch, except that the image list is left alone because it
            // is already empty here.
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(GoodBuyActivity.this,getResources().getString(R.string.app_request_error));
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
                        if (code == 0) {
                            binding.name.setText("");
                            binding.spec.setText("");
                            binding.number.setText("");
                            binding.unit.setText("");
                            binding.price.setText("");
                            MarkiUtil.deletePhoto(GoodBuyActivity.this);
                            AppImageUtil.deleteImage(GoodBuyActivity.this);
                            MToast.makeTextShort(GoodBuyActivity.this, msg);
                        } else {
                            MToast.makeTextShort(GoodBuyActivity.this, msg);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * A single dispatch keyed by view id serves the back action, the unit field, the submit button
     * and the four bottom-sheet options.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.unit) {
            openUnitDialog();
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.bottom_dialog_gallery) {
            //相册专属ID：30002
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            // The picker is launched before the sheet closes, and imageLimit caps how many images
            // can be chosen in this pick.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            //相机专属ID：20002
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            //马克水印专属ID：10002
            boolean isInstalled = MarkiUtil.isAppInstalled(this);
            // If the app is missing, a toast is shown and the sheet stays open so another source
            // can be chosen.
            if (isInstalled) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch stores a compressed copy rather than the picked file, so submit uploads the
        // compressed files.
        super.onActivityResult(requestCode, resultCode, data);
        //从相册选择的图片result
        if (requestCode == 30002) {
            List<LocalMedia> obtainSelectorList = PictureSelector.obtainSelectorList(data);
            if(obtainSelectorList != null && obtainSelectorList.size() >= 1){
                for (int i = 0; i < obtainSelectorList.size(); i++) {
                    String sourceImagePath = obtainSelectorList.get(i).getRealPath();
                    String compressImagePath = AppImageUtil.compressImage(this, sourceImagePath);
                    imageArrayList.add(new ImageBean(compressImagePath));
                }
                // The slot count falls by the number picked in one go, so choosing 2 with 6 left
                // gives 4.
                imageLimit = imageLimit - obtainSelectorList.size();
                imageAdapter.notifyDataSetChanged();
            }
        }
        //从相机拍摄的图片result
        else if (requestCode == 20002) {
            List<LocalMedia> obtainSelectorList = PictureSelector.obtainSelectorList(data);
            if(obtainSelectorList != null && obtainSelectorList.size() >= 1){
                // Only the first entry of the camera result is read.
                String sourceImagePath = obtainSelectorList.get(0).getRealPath();
                String compressImagePath = AppImageUtil.compressImage(this, sourceImagePath);
                imageArrayList.add(new ImageBean(compressImagePath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
        //马克水印拍摄的图片result
        else if (requestCode == 10002) {
            String photoPath = MarkiUtil.activityResult(data, markiPhotoPath);

            // An empty path from MarkiUtil means no photo was obtained, so nothing is added and
            // the slot count stays the same.
            if (TextUtils.isEmpty(photoPath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String compressImagePath = AppImageUtil.compressImage(this, photoPath);
                imageArrayList.add(new ImageBean(compressImagePath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void imageAdd(int position) {
        // Only a position equal to the current image count opens the sheet; any other position
        // does nothing.
        if (position == imageArrayList.size()) {
            // From API 33 images are requested through READ_MEDIA_IMAGES instead of storage
            // access, and CAMERA is requested on both branches; the sheet opens only when every
            // requested permission is granted, and a denial does nothing further.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Removing an image shifts later images down by one, and the freed slot goes back into
        // imageLimit.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }
}
