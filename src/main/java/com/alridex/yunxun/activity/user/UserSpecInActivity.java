/*
 * Lets the user record a stock-in for one spec: a quantity, a purchasing person, a time, a remark
 * and at least one photo, then posts them as a multipart form to "usergood/goodSpecIn". Photos
 * enter through a bottom sheet (gallery, camera or the Marki app), each result comes back through
 * onActivityResult, is compressed, added to imageArrayList and shown by ImageAdapter. The person
 * comes from UserSpecPersonActivity under request 101. The caller's spec_id extra and the stored
 * mid and token must be in place before submit runs. On a server code of 0 the screen clears its
 * temporary photos, returns 1030 and finishes.
 */
package com.alridex.yunxun.activity.user;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityUserSpecInBinding;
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

/**
 * One object handles every click: the toolbar and form views, the four bottom-sheet entries, and
 * the adapter's add and delete callbacks.
 */
public class UserSpecInActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityUserSpecInBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private RxPermissions rxPermissions;
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    /**
     * How many more photos may be picked: it starts at 1, drops by one per added photo and rises
     * by one per deleted photo, so with one photo attached it is 0.
     */
    private int imageLimit = 1;
    /**
     * The path returned when the Marki app is launched; it is handed back to
     * MarkiUtil.activityResult to find the photo under request 10002.
     */
    private String markiPhotoPath = "";

    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    /**
     * Taken from the "spec_id" extra and posted unchanged; getInt gives 0 if the extra is absent.
     */
    private int specId = 0;
    /**
     * 0 means no person has been chosen yet, which submit rejects; a real value arrives only
     * through request 101 with result 1010.
     */
    private int personId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The launching intent must carry extras, or getInt below fails on a null bundle.
        Bundle bundle = getIntent().getExtras();
        specId = bundle.getInt("spec_id");

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        token = sp.getString("token", "");

        int width = DisplayUtil.getWindowsWidth(this);
        // Three grid columns share the window width minus 10 px of gaps, e.g. a 1080 px window
        // gives (1080 - 10) / 3 = 356 px per item.
        int itemWidth = (width - 5 * 2) / 3;

        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.personParent.setOnClickListener(this);
        binding.timeParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // The time field starts at the moment the screen opens, and submit sends whatever text it
        // holds at that point.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sysTime = simpleDateFormat.format(new Date(currentTime));
        binding.time.setText(sysTime);

        imageArrayList = new ArrayList<>();
        // The activity is passed twice, once as the add listener and once as the delete listener;
        // the adapter reads the same imageArrayList this class edits.
        imageAdapter = new ImageAdapter(this, itemWidth, imageArrayList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // The sheet is built once here and reused; each entry below routes into onClick, where it
        // is told apart by its view id.
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(dialogLayout);

        TextView galleryTv = (TextView) dialogLayout.findViewById(R.id.bottom_dialog_gallery);
        TextView cameraTv = (TextView) dialogLayout.findViewById(R.id.bottom_dialog_camera);
        TextView markiTv = (TextView) dialogLayout.findViewById(R.id.bottom_dialog_marki);
        TextView cancelTv = (TextView) dialogLayout.findViewById(R.id.bottom_dialog_cancel);

        galleryTv.setOnClickListener(this);
        cameraTv.setOnClickListener(this);
        markiTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    private void submit() {
        String numberString = binding.number.getText().toString().trim();
        if(TextUtils.isEmpty(numberString)) {
            MToast.makeTextShort(this, "请输入入库数量");
            return;
        }
        // The number field is parsed here. Input that is not an integer, or is too large for an
        // int, is rejected with the same toast as an empty field.
        int numberInt;
        try {
            numberInt = Integer.parseInt(numberString);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(this, "请输入入库数量");
            return;
        }
        // numberInt is used only for these checks; the trimmed text is what gets posted, so "007"
        // passes and is sent as "007".
        if(numberInt <= 0) {
            MToast.makeTextShort(this, "入库数量大于0");
            return;
        }
        if(personId == 0) {
            MToast.makeTextShort(this, "请选择采购人员");
            return;
        }
        String timeString = binding.time.getText().toString().trim();
        String remarkString = binding.remark.getText().toString().trim();
        // Time and remark may be empty, but at least one photo is required.
        if(imageArrayList.size() == 0) {
            MToast.makeTextShort(this, "请上传图片");
            return;
        }
        // The signature is computed from the same six values that are posted below, so a field
        // added to the request must also be added here or the sign will not cover it.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("spec_id", String.valueOf(specId));
        params.put("number", numberString);
        params.put("person_id", String.valueOf(personId));
        params.put("time", timeString);
        params.put("remark", remarkString);
        String sign = Util.getMd5Sign(params);

        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        // Each ImageBean path is the compressed copy made in onActivityResult, not the picked
        // original.
        ArrayList<File> fileList = new ArrayList<>();
        for(int i=0; i<imageArrayList.size(); i++) {
            fileList.add(new File(imageArrayList.get(i).getImagePath()));
        }
        // All photos go under the single "image[]" key, the signature goes beside the plain
        // fields, and the token goes as a header.
        EasyHttp.post("usergood/goodSpecIn")
                .params("mid", String.valueOf(mid))
                .params("spec_id", String.valueOf(specId))
                .params("number", numberString)
                .params("person_id", String.valueOf(personId))
                .params("time", timeString)
                .params("remark", remarkString)
                .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is closed on both outcomes so a failed request does
                        // not leave it on screen.
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserSpecInActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 clears the temporary photos and closes the screen; any
                            // other code shows the server message and keeps the form so it can be
                            // sent again.
                            if(code == 0) {
                                MarkiUtil.deletePhoto(UserSpecInActivity.this);
                                AppImageUtil.deleteImage(UserSpecInActivity.this);
                                MToast.makeTextShort(UserSpecInActivity.this, msg);
                                // 1030 is the result code the list screen expects with its request
                                // 103 before it reloads.
                                setResult(1030);
                                finish();
                            } else {
                                MToast.makeTextShort(UserSpecInActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Every click, whether from the form or the bottom sheet, arrives here and is split by
        // view id.
        if(v.getId() == R.id.actionBack) {
            finish();
        } else if(v.getId() == R.id.personParent) {
            Intent intent = new Intent(this, UserSpecPersonActivity.class);
            startActivityForResult(intent, 101);
        } else if(v.getId() == R.id.timeParent) {

        } else if(v.getId() == R.id.bottom_dialog_gallery) {
            // The picker's maximum is the current imageLimit, so it never offers more slots than
            // remain.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if(v.getId() == R.id.bottom_dialog_camera) {
            // The camera result comes back through onActivityResult under 20002, the same path as
            // a gallery pick.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if(v.getId() == R.id.bottom_dialog_marki) {
            // When the Marki app is missing, only a toast is shown and the sheet stays open so
            // another source can be chosen.
            boolean isAppInstalled = MarkiUtil.isAppInstalled(this);
            if(isAppInstalled) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if(v.getId() == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if(v.getId() == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked for the three photo sources; an empty or missing
        // selection simply adds nothing.
        if(requestCode == 30002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if(selectList != null && selectList.size() >= 1) {
                for (int i = 0; i<selectList.size(); i++) {
                    String compressPath = AppImageUtil.compressImage(this, selectList.get(i).getRealPath());
                    ImageBean bean = new ImageBean(compressPath);
                    imageArrayList.add(bean);
                }
                // The limit drops by the number of photos picked, e.g. one photo taken from a
                // limit of 1 leaves 0.
                imageLimit -= selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == 20002) {
            List<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
            if(resultList != null && resultList.size() >= 1) {
                String compressPath = AppImageUtil.compressImage(this, resultList.get(0).getRealPath());
                ImageBean bean = new ImageBean(compressPath);
                imageArrayList.add(bean);
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == 10002) {
            // An empty path means no photo came back, and the user is told so.
            String filePath = MarkiUtil.activityResult(data, markiPhotoPath);
            if(TextUtils.isEmpty(filePath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String compressPath = AppImageUtil.compressImage(this, filePath);
                ImageBean bean = new ImageBean(compressPath);
                imageArrayList.add(bean);
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == 101 && resultCode == 1010) {
            Bundle bundle = data.getExtras();
            personId = bundle.getInt("person_id");
            String personName = bundle.getString("person_name");
            binding.person.setText(personName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Only a tap at the position equal to the list size, one past the last photo, opens the
        // sheet; taps on existing photos do nothing here.
        if(position == imageArrayList.size()) {
            // From Android 13 on, media read access replaces the storage permission; the sheet
            // opens only if every requested permission is granted, and a denial does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if(granted) bottomSheetDialog.show();
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if(granted) bottomSheetDialog.show();
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Position must index an existing photo; removing one frees a slot by raising imageLimit
        // again.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }

}
