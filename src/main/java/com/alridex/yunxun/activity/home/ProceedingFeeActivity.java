/*
 * Records a fee payment for one proceeding, with optional photos of the receipt, and posts it to
 * the server. initView reads ids and names, loads the member id and token, and sets up a
 * three-column photo grid and a bottom sheet that offers gallery, camera, Marki or cancel. A photo
 * is added in three steps: imageAdd asks for permissions and opens the sheet, onClick launches the
 * chosen source, and onActivityResult compresses each result and appends it to imageArrayList.
 * imageDelete removes a photo. imageLimit counts down from nine as photos are added and back up as
 * they are removed, and is passed to the gallery as its maximum selection.
 */
package com.alridex.yunxun.activity.home;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityProceedingFeeBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProceedingFeeActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    /**
     * Inflated in onCreate before initView, and all widget access goes through it.
     */
    private ActivityProceedingFeeBinding binding;
    /**
     * Photos still allowed: drops by one per camera or Marki photo, by the count of a gallery
     * pick, and rises by one per delete. For example, after four gallery picks and one camera shot
     * it is 9 - 4 - 1 = 4, so the next gallery opens with a maximum of 4.
     */
    private int imageLimit = 9;
    /**
     * Built once in initView and reused; imageAdd shows it only after the permission request
     * succeeds, and each option dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ImageAdapter imageAdapter;
    /**
     * Holds the compressed image paths in display order. The adapter holds this same list, so
     * changes show once notifyDataSetChanged runs, and submit turns each entry into a file part.
     */
    private ArrayList<ImageBean> imageArrayList;
    private RxPermissions rxPermissions;
    /**
     * Path returned when Marki is launched, kept until its result arrives so onActivityResult can
     * pass it back to MarkiUtil.activityResult.
     */
    private String markiPhotoPath = "";
    private int proceedingId = 0;
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingFeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        Bundle bundle = this.getIntent().getExtras();
        proceedingId = bundle.getInt("proceedingId");
        String mHousingName = bundle.getString("mHousingName");
        String mHouseNumber = bundle.getString("mHouseNumber");
        binding.housing.setText(mHousingName);
        binding.houseNumber.setText(mHouseNumber);

        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        int width = DisplayUtil.getWindowsWidth(this);
        // Cell width for the three-column grid: screen width minus 10, split in three with integer
        // division; for a width of 1080 that gives (1080 - 10) / 3 = 356.
        width = (width - 10) / 3;

        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.dateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //收费凭证照片
        imageArrayList = new ArrayList<>();
        // This activity is passed as both the add and the delete listener, which is how taps in
        // the grid reach imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(this, width, imageArrayList, this, this);
        GridLayoutManager imageManager = new GridLayoutManager(this, 3);
        imageManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(imageManager);
        binding.imageList.setAdapter(imageAdapter);

        //选择照片方式dialog
        bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with no parent because the sheet hosts it; the four options below send their
        // taps to the same onClick as the screen's own views.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(view);
        TextView bottomDialogGallery = view.findViewById(R.id.bottom_dialog_gallery);
        TextView bottomDialogCamera = view.findViewById(R.id.bottom_dialog_camera);
        TextView bottomDialogMarki = view.findViewById(R.id.bottom_dialog_marki);
        TextView bottomDialogCancel = view.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogGallery.setOnClickListener(this);
        bottomDialogCamera.setOnClickListener(this);
        bottomDialogMarki.setOnClickListener(this);
        bottomDialogCancel.setOnClickListener(this);
    }

    /**
     * Checks payer, amount and date in that order and stops at the first failure with a toast. The
     * bill number is not checked and is sent even when empty.
     */
    private void submit(){
        String name = binding.name.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            MToast.makeTextShort(this, "请输入缴费人");
            return;
        }

        String money = binding.money.getText().toString().trim();
        if(TextUtils.isEmpty(money)){
            MToast.makeTextShort(this, "请输入缴费金额");
            return;
        }

        if (Util.parseAmount(money) <= 0) {
            MToast.makeTextShort(this, "缴费金额错误");
            return;
        }

        String billnumber = binding.billnumber.getText().toString().trim();
        String date = binding.date.getText().toString().trim();
        if(TextUtils.isEmpty(date)){
            MToast.makeTextShort(this, "请选择缴费日期");
            return;
        }

        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        //参数
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("proceeding_id", String.valueOf(proceedingId));
        map.put("name", name);
        map.put("money", money);
        map.put("billnumber", billnumber);
        map.put("feedate", date);

        // The signature covers only the six text fields; the photo files and the token header are
        // outside it, so both request branches below share this one sign.
        String sign = Util.getMd5Sign(map);

        // Two request shapes with identical callbacks. With photos, the request carries the same
        // fields plus every image as a multipart file under image[]; without photos, it carries
        // the plain form.
        if(imageArrayList.size() > 0){
            List<File> fileList = new ArrayList<>();
            for(int i=0; i<imageArrayList.size(); i++){
                // Each path was produced by AppImageUtil.compressImage when the photo was added,
                // so the compressed copies are uploaded.
                fileList.add(new File(imageArrayList.get(i).getImagePath()));
            }
            //接口地址
            EasyHttp.post("proceedings/proceedingFee")
                    //表单参数
                    .params("mid", String.valueOf(mid))
                    .params("proceeding_id", String.valueOf(proceedingId))
                    .params("name", name)
                    .params("money", money)
                    .params("billnumber", billnumber)
                    .params("feedate", date)
                    .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                        // addFileParams requires a progress callback; it is left empty, so no
                        // upload progress is shown.
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                            //文件上传监听
                        }
                    })
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                            MToast.makeTextShort(ProceedingFeeActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String t) {
                            if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                            try {
                                JSONObject jo = new JSONObject(t);
                                int code = jo.getInt("code");
                                String msg = jo.getString("msg");
                                if(code == 0){
                                    MToast.makeTextShort(ProceedingFeeActivity.this, msg);
                                    // On success, the Marki photo and the app's compressed images
                                    // are cleaned up before the screen closes; on a non-zero code
                                    // they stay, so a retry uploads the same files.
                                    MarkiUtil.deletePhoto(ProceedingFeeActivity.this);
                                    AppImageUtil.deleteImage(ProceedingFeeActivity.this);
                                    finish();
                                }else{
                                    MToast.makeTextShort(ProceedingFeeActivity.this, msg);
                                }
                            } catch (JSONException ex) {
                                // A malformed reply is only logged; the dialog is already gone and
                                // the form stays open with no message.
                                ex.printStackTrace();
                            }
                        }
                    });
        }else{
            //接口地址
            EasyHttp.post("proceedings/proceedingFee")
                    //表单参数
                    .params("mid", String.valueOf(mid))
                    .params("proceeding_id", String.valueOf(proceedingId))
                    .params("name", name)
                    .params("money", money)
                    .params("billnumber", billnumber)
                    .params("feedate", date)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                            MToast.makeTextShort(ProceedingFeeActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String t) {
                            if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                            try {
                                JSONObject jo = new JSONObject(t);
                                int code = jo.getInt("code");
                                String msg = jo.getString("msg");
                                if(code == 0){
                                    MToast.makeTextShort(ProceedingFeeActivity.this, msg);
                                    // Same cleanup and close as in the photo branch.
                                    MarkiUtil.deletePhoto(ProceedingFeeActivity.this);
                                    AppImageUtil.deleteImage(ProceedingFeeActivity.this);
                                    finish();
                                }else{
                                    MToast.makeTextShort(ProceedingFeeActivity.this, msg);
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack){
            finish();
        }else if (id == R.id.dateParent) {
            // Same picker pattern as elsewhere: the date is written year-month-day with dashes and
            // sent as feedate.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    String time = sd.format(date);
                    binding.date.setText(time);
                }
            });

            TimePickerView timePickerView = timePickerBuilder.build();
            timePickerView.show();
        }else if (id == R.id.button){
            submit();
        }else if(id == R.id.bottom_dialog_gallery){
            // Multi-select from the gallery, at least one and at most imageLimit images; the picks
            // come back to onActivityResult under 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);

            bottomSheetDialog.dismiss();
        }else if(id == R.id.bottom_dialog_camera){
            // Opens the camera for a single shot, whose result returns under 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);

            bottomSheetDialog.dismiss();
        }else if(id == R.id.bottom_dialog_marki){
            // Marki is launched only if it is installed. Otherwise a toast shows and the sheet
            // stays open so another source can be chosen.
            if(MarkiUtil.isAppInstalled(this)){
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            }else{
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        }else if(id == R.id.bottom_dialog_cancel){
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Each branch turns its result into one compressed path per image, appends it, lowers
     * imageLimit by the number added and refreshes the grid. A missing or empty selection returns
     * early and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30002: gallery, 20002: camera, 10002: Marki camera app
        if(requestCode == 30002){
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if(list == null || list.size() < 1){
                return;
            }

            for(int i=0; i<list.size(); i++){
                String photopath = AppImageUtil.compressImage(this, list.get(i).getRealPath());
                imageArrayList.add(new ImageBean(photopath));
            }

            // Lowered by the number actually picked; for example, 9 minus a pick of 3 leaves 6.
            imageLimit = imageLimit - list.size();
            imageAdapter.notifyDataSetChanged();
        }else if(requestCode == 20002){
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if(list == null || list.size() < 1){
                return;
            }

            // A camera result carries one image, so only the first entry is used.
            String photopath = AppImageUtil.compressImage(this, list.get(0).getRealPath());
            imageArrayList.add(new ImageBean(photopath));
            imageLimit--;
            imageAdapter.notifyDataSetChanged();
        }else if(requestCode == 10002){
            String photopath = MarkiUtil.activityResult(data, markiPhotoPath);
            // An empty path means no usable photo came back, so the user is told and nothing is
            // added.
            if(TextUtils.isEmpty(photopath)){
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
                return;
            }
            photopath = AppImageUtil.compressImage(this, photopath);
            imageArrayList.add(new ImageBean(photopath));
            imageLimit--;
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void imageAdd(int position) {
        if(position == imageArrayList.size()){
            // API 33 and up asks for READ_MEDIA_IMAGES plus CAMERA; older versions ask for
            // WRITE_EXTERNAL_STORAGE plus CAMERA. The sheet opens only when the request reports
            // true, and a refusal shows no message.
            if(Build.VERSION.SDK_INT >= 33){
                rxPermissions.request(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            }else{
                rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
