/*
 * Collects one elevator maintenance record and posts it as a multipart request. The record is an
 * elevator number picked from a list loaded at start, a content text returned by
 * ElevatorContentActivity, an optional remark, and at least one photo. Photos come from the camera
 * through PictureSelector or from the Marki app. Each photo is compressed and added to
 * imageArrayList, which the grid adapter shows. Every request signs its parameters with
 * Util.getMd5Sign over a map holding the same values it sends. After a successful submit the form
 * is reset and the cached photo files are deleted.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityElevatorBinding;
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
 * 电梯保养
 */
public class ElevatorActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * View binding inflated in onCreate; every view on this screen is reached through it.
     */
    private ActivityElevatorBinding binding;

    /**
     * Read from shared preferences in initView and default to 0 when a key is missing; sent with
     * every request and included in each signature.
     */
    private int mid = 0, companyId = 0, housingId = 0;
    private String token = "";

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Path returned by MarkiUtil.startWithFileProvider when the Marki app is launched; handed back
     * to MarkiUtil.activityResult under request 10002 to find the taken photo.
     */
    private String markiPhotoPath = "";

    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    /**
     * Starts at 9, goes down by one for each added photo and up by one for each deletion, and is
     * set back to 9 after a successful submit.
     */
    private int imageLimit = 9;

    /**
     * Parallel arrays filled by initNumber: numberNameArray[i] is the label shown in the picker
     * and numberIdArray[i] is the id that is submitted. They stay null until a load returns a
     * non-empty list.
     */
    private int[] numberIdArray;
    private String[] numberNameArray;
    /**
     * 0 means no elevator chosen; submit refuses to send while it is 0, and a successful submit
     * sets it back to 0.
     */
    private int numberId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElevatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initNumber sends the mid, housingId and token that
        // initView reads.
        initView();
        initNumber();
    }

    /**
     * 初始化
     */
    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        // Cell size for three columns after subtracting 10 px; for a width of 1080 this gives
        // (1080 - 10) / 3 = 356 by integer division.
        int itemSize = (DisplayUtil.getWindowsWidth(this) - 10) / 3;

        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.numberParent.setOnClickListener(this);
        binding.contentParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        ///图片列表
        imageArrayList = new ArrayList<>();
        // The adapter holds this same list, so adding or removing here and then calling
        // notifyDataSetChanged updates the grid; this activity is passed as both the add and the
        // delete listener.
        imageAdapter = new ImageAdapter(this, itemSize, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        ///弹框
        bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent because setContentView on the bottom sheet attaches it.
        @SuppressLint("InflateParams")
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        bottomSheetDialog.setContentView(view);
        TextView bottomDialogCamera = view.findViewById(R.id.bottom_dialog_camera);
        TextView bottomDialogMarki = view.findViewById(R.id.bottom_dialog_marki);
        TextView bottomDialogCancel = view.findViewById(R.id.bottom_dialog_cancel);
        // The three sheet items share this activity's onClick, which tells them apart by view id.
        bottomDialogCamera.setOnClickListener(this);
        bottomDialogMarki.setOnClickListener(this);
        bottomDialogCancel.setOnClickListener(this);
    }

    /**
     * 加载电梯编号
     */
    private void initNumber() {
        ///加密签名
        HashMap<String, String> param = new HashMap<>();
        // The signed map mirrors the .params calls below, key for key, except for sign itself.
        param.put("mid", String.valueOf(mid));
        param.put("housing_id", String.valueOf(housingId));
        String sign = Util.getMd5Sign(param);

        EasyHttp.post("elevator/elevatorNumber")
                .params("mid", String.valueOf(mid))
                .params("housing_id", String.valueOf(housingId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // No progress dialog is shown for this load; the dismiss only covers one
                        // left open by some other request.
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ElevatorActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            // A non-zero code shows the server message and leaves the arrays as
                            // they were.
                            if (code != 0) {
                                MToast.makeTextShort(ElevatorActivity.this, message);
                            } else {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                int arrayLength = listArray.length();
                                // An empty list leaves the arrays untouched, so openNumberDialog
                                // still reports that no data is available.
                                if (arrayLength > 0) {
                                    numberIdArray = new int[arrayLength];
                                    numberNameArray = new String[arrayLength];
                                    for (int i = 0; i < arrayLength; i++) {
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        numberIdArray[i] = listObject.getInt("id");
                                        numberNameArray[i] = listObject.getString("number");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交
     */
    private void submit() {
        // The checks run in order: number, content, photos. The first failing check shows a toast
        // and returns before the progress dialog appears. The remark may be empty.
        if (numberId == 0) {
            MToast.makeTextShort(ElevatorActivity.this, "请选择电梯编号");
            return;
        }
        String content = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(ElevatorActivity.this, "请选择保养内容");
            return;
        }
        String remark = binding.remark.getText().toString().trim();
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(ElevatorActivity.this, "请上传图片");
            return;
        }

        // Shown only after validation passes; both callbacks dismiss it.
        MProgressDialog.showProgress(ElevatorActivity.this, getResources().getString(R.string.app_request));

        ///加密签名
        HashMap<String, String> param = new HashMap<>();
        // The signed map mirrors the .params calls below, including the trimmed content and
        // remark.
        param.put("mid", String.valueOf(mid));
        param.put("company_id", String.valueOf(companyId));
        param.put("housing_id", String.valueOf(housingId));
        param.put("number_id", String.valueOf(numberId));
        param.put("content", content);
        param.put("remark", remark);
        String sign = Util.getMd5Sign(param);

        ///添加多张图片并设置上传进度监听
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            files.add(new File(imageArrayList.get(i).getImagePath()));
        }

        // addFileParams sends every file under the single field name image[]. The progress
        // callback is empty, so no upload progress is shown.
        EasyHttp.post("elevator/elevatorSubmit")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("number_id", String.valueOf(numberId))
                .params("content", content)
                .params("remark", remark)
                .addFileParams("image[]", files, new ProgressResponseCallBack() {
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
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ElevatorActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            // On code 0 the number, content, photo list, imageLimit and numberId
                            // are reset, while the remark text is left as typed. The photo list is
                            // cleared before MarkiUtil and AppImageUtil delete their cached files.
                            // Any other code only shows the server message and keeps the form.
                            if (code == 0) {
                                binding.number.setText("");
                                binding.content.setText("");
                                imageArrayList.clear();
                                imageAdapter.notifyDataSetChanged();
                                imageLimit = 9;
                                numberId = 0;
                                ///删除缓存文件
                                MarkiUtil.deletePhoto(ElevatorActivity.this);
                                AppImageUtil.deleteImage(ElevatorActivity.this);
                                ///提示
                                MToast.makeTextShort(ElevatorActivity.this, message);
                            } else {
                                MToast.makeTextShort(ElevatorActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from both the page views and the bottom-sheet items, told apart by view
        // id.
        int id = v.getId();
        if (id == R.id.actionBack) {
            ElevatorActivity.this.finish();
        } else if (id == R.id.numberParent) {
            openNumberDialog();
        } else if (id == R.id.contentParent) {
            Intent intent = new Intent(this, ElevatorContentActivity.class);
            // Request 101; onActivityResult reads the chosen text only when the result code is
            // 1010.
            startActivityForResult(intent, 101);
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.bottom_dialog_camera) {
            // Request 20002 opens the camera for images only; the sheet is closed once the camera
            // is launched.
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // If the Marki app is missing, a toast is shown and the sheet stays open.
            if (MarkiUtil.isAppInstalled(ElevatorActivity.this)) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(ElevatorActivity.this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(ElevatorActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * openNumberDialog 打开选择编号弹框
     */
    private void openNumberDialog() {
        // Relies on numberNameArray being filled by initNumber; a tap before that, or after an
        // empty or failed load, only shows a toast.
        if (numberNameArray == null) {
            MToast.makeTextShort(ElevatorActivity.this, "没有电梯编号数据");
            return;
        }
        // Picking row position sets numberId from the id array and shows the matching label, so
        // the two arrays must stay the same length.
        new CircleDialog.Builder().setTitle(getString(R.string.elevator_number_title))
                .setItems(numberNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numberId = numberIdArray[position];
                        binding.number.setText(numberNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled: 20002 for the camera, 10002 for Marki, and 101 for the
        // content picker.
        if (requestCode == 20002) {
            List<LocalMedia> selectedImages = PictureSelector.obtainSelectorList(data);

            // Only the first returned item is used; a null or empty list adds nothing.
            if (selectedImages != null && selectedImages.size() >= 1) {
                ///压缩图片
                String photoPath = AppImageUtil.compressImage(this, selectedImages.get(0).getRealPath());
                imageArrayList.add(new ImageBean(photoPath));

                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            String photoPath = MarkiUtil.activityResult(data, markiPhotoPath);
            // An empty path from MarkiUtil means no photo was obtained, so a failure toast is
            // shown and nothing is added.
            if (TextUtils.isEmpty(photoPath)) {
                MToast.makeTextShort(ElevatorActivity.this, getResources().getString(R.string.dialog_marki_fail));
                return;
            }

            String newPhotoPath = AppImageUtil.compressImage(this, photoPath);
            imageArrayList.add(new ImageBean(newPhotoPath));

            imageLimit--;
            imageAdapter.notifyDataSetChanged();
        } else {
            if (requestCode == 101) {
                // Only result code 1010, set by ElevatorContentActivity.onItemClick, fills the
                // content field; any other result leaves it unchanged.
                if (resultCode == 1010) {
                    Bundle bundle = data.getExtras();
                    binding.content.setText(bundle.getString("content"));
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void imageAdd(int position) {
        // Only a position equal to the list size, one past the last photo, opens the photo source
        // sheet; other positions are ignored. Camera permission is requested on every such tap,
        // and a denial does nothing.
        if (position == imageArrayList.size()) {
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void imageDelete(int position) {
        // Removes the photo at that grid position and raises imageLimit by one, matching the
        // decrease made when a photo is added.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
