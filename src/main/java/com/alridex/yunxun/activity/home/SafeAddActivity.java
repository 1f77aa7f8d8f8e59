/*
 * Collects one photo, a choice of result 1 or 2 and a note for a location, and uploads them to
 * safe/addRecord. The photo comes from the camera through PictureSelector or from the Marki app,
 * after camera permission is granted. Both paths compress the image and add it to imageArrayList,
 * which the grid adapter shows. submit checks the inputs, signs the text fields and posts the
 * first image as a file. On a success code it deletes the local photos, sets result 1010 and
 * closes, so the calling list reloads.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.alridex.yunxun.databinding.ActivitySafeAddBinding;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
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

public class SafeAddActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    private ActivitySafeAddBinding binding;

    /**
     * Taken from the address_id extra; the screen has to be started with extras, as
     * SafeActivity.imageAdd does.
     */
    private int addressId = 0;
    /**
     * Either 1 or 2, switched by the two radio rows in onClick; 2 makes the note mandatory in
     * submit.
     */
    private int result = 1;

    private RxPermissions rxPermissions;

    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    /**
     * Lowered when a photo is added and raised when one is deleted.
     */
    private int imageLimit = 1;

    //选择相机或Marki拍照时显示的底部弹框
    private BottomSheetDialog bottomSheetDialog;

    //Marki拍照
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        addressId = bundle.getInt("address_id");

        // Cell width for the three-column grid. On a window 1080 px wide, (1080 - 10) / 3 gives
        // 356 px with integer division.
        int width = (DisplayUtil.getWindowsWidth(this) - 10) / 3;
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.oneLayout.setOnClickListener(this);
        binding.twoLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //初始化图片
        imageArrayList = new ArrayList<ImageBean>();
        imageAdapter = new ImageAdapter(this, width, imageArrayList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // The sheet is built once and reused; its three items route back through onClick by view
        // id.
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        bottomSheetDialog.setContentView(dialogView);

        TextView camera = dialogView.findViewById(R.id.bottom_dialog_camera);
        camera.setOnClickListener(this);
        TextView album = dialogView.findViewById(R.id.bottom_dialog_marki);
        album.setOnClickListener(this);
        TextView cancel = dialogView.findViewById(R.id.bottom_dialog_cancel);
        cancel.setOnClickListener(this);
    }

    private void submit() {
        // Checks run before anything is read or sent. A photo is always required, but a note only
        // when result is 2, and a note of only spaces counts as empty after trim.
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(SafeAddActivity.this, "请上传图片");
            return;
        }

        String content = binding.content.getText().toString().trim();
        if (result == 2 && TextUtils.isEmpty(content)) {
            MToast.makeTextShort(SafeAddActivity.this, "请输入异常说明");
            return;
        }

        // Same preference keys SafeActivity reads; missing keys post 0 or an empty token header.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        int companyId = sp.getInt("companyid", 0);
        int housingId = sp.getInt("housingid", 0);
        int jobId = sp.getInt("jobid", 0);
        String token = sp.getString("token", "");

        // The sign map lists exactly the posted text fields; the image file is not part of it.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        params.put("job_id", String.valueOf(jobId));
        params.put("address_id", String.valueOf(addressId));
        params.put("result", String.valueOf(result));
        params.put("content", content);
        String sign = Util.getMd5Sign(params);

        // Only the first photo is sent; imageAdd keeps the list to at most one entry.
        String imagePath = imageArrayList.get(0).getImagePath();
        File imageFile = new File(imagePath);

        // Dismissed in both callbacks before any toast is shown.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        EasyHttp.post("safe/addRecord")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("job_id", String.valueOf(jobId))
                .params("address_id", String.valueOf(addressId))
                .params("result", String.valueOf(result))
                .params("content", content)
                .params("image", imageFile, imageFile.getName(), new ProgressResponseCallBack() {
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
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(SafeAddActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // On success the toast shows the server message, the local photo files
                            // are removed and 1010 is returned so SafeActivity.onActivityResult
                            // reloads its list. On a non-zero code the screen stays open with the
                            // entered data.
                            if (code == 0) {
                                MToast.makeTextShort(SafeAddActivity.this, msg);

                                //删除图片
                                MarkiUtil.deletePhoto(SafeAddActivity.this);
                                AppImageUtil.deleteImage(SafeAddActivity.this);

                                setResult(1010);
                                finish();
                            } else {
                                MToast.makeTextShort(SafeAddActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed leaves the screen open; the progress
                            // dialog was already closed above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.oneLayout) {
            // Only a change of choice updates the icons; tapping the row already selected does
            // nothing.
            if (result != 1) {
                if (result == 2) {
                    result = 1;
                    binding.oneRadio.setImageResource(R.drawable.icon_checked);
                    binding.twoRadio.setImageResource(R.drawable.icon_check);
                }
            }
        } else if (id == R.id.twoLayout) {
            if (result != 2) {
                if (result == 1) {
                    result = 2;
                    binding.oneRadio.setImageResource(R.drawable.icon_check);
                    binding.twoRadio.setImageResource(R.drawable.icon_checked);
                }
            }
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.bottom_dialog_camera) {
            // The capture result arrives in onActivityResult under request code 20002.
            PictureSelector.create(SafeAddActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // If the Marki app is absent, the sheet stays open and only a toast is shown.
            boolean installResult = MarkiUtil.isAppInstalled(SafeAddActivity.this);
            if (installResult) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(SafeAddActivity.this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(SafeAddActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than RESULT_OK, such as a cancelled capture, adds no photo.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20002) {
                // This local list shadows the result field, so the choice made with the radio rows
                // is untouched here.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && result.size() >= 1) {
                    // Only the first captured item is used. The path of its compressed copy is
                    // what gets stored and later uploaded.
                    String newPath = AppImageUtil.compressImage(SafeAddActivity.this, result.get(0).getRealPath());
                    imageArrayList.add(new ImageBean(newPath));
                    imageLimit--;
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10002) {
                // An empty path from MarkiUtil means no photo was obtained, and only the failure
                // toast appears.
                String newPath = MarkiUtil.activityResult(data, markiPhotoPath);
                if (TextUtils.isEmpty(newPath)) {
                    MToast.makeTextShort(SafeAddActivity.this, getResources().getString(R.string.dialog_marki_fail));
                } else {
                    String newPath1 = AppImageUtil.compressImage(SafeAddActivity.this, newPath);
                    imageArrayList.add(new ImageBean(newPath1));
                    imageLimit--;
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int id) {
        // With one photo already present, any tap on the grid only shows the one-photo toast.
        if (imageArrayList.size() == 1) {
            MToast.makeTextShort(this, "只能上传一张图片");
            return;
        }

        // Only the slot after the last photo, whose position equals the list size, opens the
        // sheet, and only once camera permission is granted. A denial does nothing.
        if (id == imageArrayList.size()) {
            rxPermissions.request(android.Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
        }
    }

    @Override
    public void imageDelete(int id) {
        // id is the grid position of the photo. Removing it frees the single slot again, so
        // imageAdd can open the sheet.
        imageArrayList.remove(id);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
