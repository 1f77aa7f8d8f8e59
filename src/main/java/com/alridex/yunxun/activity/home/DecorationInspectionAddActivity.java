/*
 * Collects one new inspection record for a house and uploads it. initView reads houseId and the
 * stored login values, sets up a three-column image grid and builds a bottom sheet offering
 * gallery, camera or Marki capture. initPosition then loads the position ids and names that the
 * picker dialog needs. Each capture result returns through onActivityResult, is compressed and is
 * appended to imageArrayList, which the grid adapter shares, while imageLimit tracks how many more
 * images may be picked. submit checks the position, content and images, posts them as a signed
 * multipart request, and on success deletes the captured photos, sets result 1010 for the list
 * screen and closes.
 */
package com.alridex.yunxun.activity.home;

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
import com.alridex.yunxun.databinding.ActivityDecorationInspectionAddBinding;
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
 * Acts as the listener for its own views, the bottom sheet entries and the image grid's add and
 * delete callbacks.
 */
public class DecorationInspectionAddActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityDecorationInspectionAddBinding binding;
    /**
     * Id of the chosen position, which stays 0 until a row is picked in the position dialog; that
     * pick also fills the position text that submit checks.
     */
    private int positionId = 0;
    private int mid = 0, companyId = 0;
    private String token = "";
    /**
     * status is 1 or 2, toggled by the two radio rows and posted with the record; it starts at 1.
     */
    private int houseId = 0, status = 1;
    /**
     * Parallel arrays in which the same index gives a position's id and its display name.
     * initPosition fills both together, and they stay null until a non-empty list arrives.
     */
    private int[] positionIdArray;
    private String[] positionNameArray;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    /**
     * Remaining image slots. The count starts at 9, drops by one for each image added, rises by
     * one for each deletion, and is used as the gallery's maximum selection. For example, three
     * gallery picks leave 6, and deleting one of them gives 7.
     */
    private int imageLimit = 9;
    /**
     * Path returned when the Marki camera is launched, kept so that its result callback can locate
     * the photo.
     */
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecorationInspectionAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Runs after initView because the request sends the mid and token read there.
        initPosition();
    }

    private void initView() {
        houseId = getIntent().getExtras().getInt("house_id", 0);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        // Each grid cell is a third of the window width after subtracting 10; a 1080-wide window
        // gives (1080 - 10) / 3 = 356 with integer division.
        int imageWidth = (DisplayUtil.getWindowsWidth(DecorationInspectionAddActivity.this) - 10) / 3;
        rxPermissions = new RxPermissions(DecorationInspectionAddActivity.this);

        binding.actionBack.setOnClickListener(this);
        binding.positionLayout.setOnClickListener(this);
        binding.oneLayout.setOnClickListener(this);
        binding.twoLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // The adapter holds this same list, so every change to it is followed by a
        // notifyDataSetChanged call.
        imageArrayList = new ArrayList<>();
        imageAdapter = new ImageAdapter(DecorationInspectionAddActivity.this, imageWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DecorationInspectionAddActivity.this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // 底部弹窗
        bottomSheetDialog = new BottomSheetDialog(DecorationInspectionAddActivity.this);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(DecorationInspectionAddActivity.this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView textViewGallery = linearLayout.findViewById(R.id.bottom_dialog_gallery);
        TextView textViewCamera = linearLayout.findViewById(R.id.bottom_dialog_camera);
        TextView textViewMarki = linearLayout.findViewById(R.id.bottom_dialog_marki);
        TextView textViewCancel = linearLayout.findViewById(R.id.bottom_dialog_cancel);
        // All four sheet entries are routed to onClick, which tells them apart by view id.
        textViewGallery.setOnClickListener(this);
        textViewCamera.setOnClickListener(this);
        textViewMarki.setOnClickListener(this);
        textViewCancel.setOnClickListener(this);
    }

    // 初始化验房位置列表
    private void initPosition() {
        String signInitPosition = "";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // Signed over mid alone, the only other parameter that is posted.
        signInitPosition = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("decoration/housePosition")
                .params("mid", String.valueOf(mid))
                .params("sign", signInitPosition)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DecorationInspectionAddActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                        int len = jsonArrayList.length();
                        // An empty list leaves both arrays null, and openPositionDialog then
                        // reports that there is no position data.
                        if (len > 0) {
                            positionIdArray = new int[len];
                            positionNameArray = new String[len];
                            for (int i = 0; i < len; i++) {
                                JSONObject object = jsonArrayList.getJSONObject(i);
                                positionIdArray[i] = object.getInt("id");
                                positionNameArray[i] = object.getString("name");
                            }
                        }
                    } else {
                        MToast.makeTextShort(DecorationInspectionAddActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Called from the submit button; builds a multipart upload from the form fields and the image
     * list.
     */
    private void submit() {
        // Validation checks the position, then the content, then the images, and stops with a
        // toast at the first one that fails.
        String position = binding.position.getText().toString().trim();
        if (TextUtils.isEmpty(position)) {
            MToast.makeTextShort(DecorationInspectionAddActivity.this, "请选择位置");
            return;
        }
        String content = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(DecorationInspectionAddActivity.this, "请输入内容");
            return;
        }
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(DecorationInspectionAddActivity.this, "请上传图片");
            return;
        }

        // Each image is sent from the path of its compressed copy.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            files.add(new File(imageArrayList.get(i).getImagePath()));
        }

        String signAdd = "";
        // The sign covers every text parameter that is posted, but not the image files or the sign
        // itself.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("house_id", String.valueOf(houseId));
        hashMap.put("position_id", String.valueOf(positionId));
        hashMap.put("position", position);
        hashMap.put("content", content);
        hashMap.put("status", String.valueOf(status));
        signAdd = Util.getMd5Sign(hashMap);

        // The progress dialog shown here is closed by whichever callback runs.
        MProgressDialog.showProgress(DecorationInspectionAddActivity.this, getResources().getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("decoration/addInspection")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(houseId))
                .params("position_id", String.valueOf(positionId))
                .params("position", position)
                .params("content", content)
                .params("status", String.valueOf(status))
                .addFileParams("image[]", files, new ProgressResponseCallBack() {

                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }

                })
                .params("sign", signAdd)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DecorationInspectionAddActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        MToast.makeTextShort(DecorationInspectionAddActivity.this, msg);
                        // 删除已拍摄的照片
                        MarkiUtil.deletePhoto(DecorationInspectionAddActivity.this);
                        // Captured and compressed copies are removed only after the server accepts
                        // the record; on failure they remain, along with the grid.
                        AppImageUtil.deleteImage(DecorationInspectionAddActivity.this);
                        // Result 1010 tells the list screen, which started this one with request
                        // code 101, to reload its records.
                        setResult(1010);
                        finish();
                    } else {
                        MToast.makeTextShort(DecorationInspectionAddActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 弹出位置选择对话框
    private void openPositionDialog() {
        // Both arrays are null until initPosition has loaded a non-empty list, including while its
        // request is still pending.
        if (positionNameArray == null || positionIdArray == null) {
            MToast.makeTextShort(DecorationInspectionAddActivity.this, "没有位置数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.decoration_inspection_add_position))
                .setItems(positionNameArray, new OnLvItemClickListener() {

                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped row index selects both the id and the name from the parallel
                        // arrays, which keeps positionId and the displayed text in step.
                        positionId = positionIdArray[position];
                        binding.position.setText(positionNameArray[position]);
                        return true;
                    }

                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.positionLayout) {
            openPositionDialog();
        } else if (v.getId() == R.id.oneLayout) {
            // Picking the row that is already selected changes nothing; otherwise status flips and
            // the two radio images swap.
            if (status != 1) {
                if (status == 2) {
                    status = 1;
                    binding.oneRadio.setImageResource(R.drawable.icon_checked);
                    binding.twoRadio.setImageResource(R.drawable.icon_check);
                }
            }
        } else if (v.getId() == R.id.twoLayout) {
            // Mirror of the branch above, for status 2.
            if (status != 2) {
                if (status == 1) {
                    status = 2;
                    binding.oneRadio.setImageResource(R.drawable.icon_check);
                    binding.twoRadio.setImageResource(R.drawable.icon_checked);
                }
            }
        } else if (v.getId() == R.id.bottom_dialog_gallery) {
            // 图库导入
            PictureSelector.create(DecorationInspectionAddActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            // The sheet is dismissed right after launch; up to imageLimit picks arrive in
            // onActivityResult under request code 30002.
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_camera) {
            // 相机拍摄
            PictureSelector.create(DecorationInspectionAddActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            // A camera shot returns under request code 20002.
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_marki) {
            // Marki 相机
            if (MarkiUtil.isAppInstalled(DecorationInspectionAddActivity.this)) {
                // The returned path is kept in markiPhotoPath for the 10002 result; if the app is
                // not installed, the sheet stays open.
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(DecorationInspectionAddActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (v.getId() == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.button) {
            submit();
        }
    }

    // 回调接收
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, and in that case the superclass method
        // is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 30002) {
            // 图库导入图片回调
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // Every picked image is compressed and appended, and the limit drops by the number of
            // images picked.
            if (result != null && result.size() >= 1) {
                for (int i = 0; i < result.size(); i++) {
                    // 图片压缩
                    String imagePath = AppImageUtil.compressImage(DecorationInspectionAddActivity.this, result.get(i).getRealPath());
                    ImageBean imageBean = new ImageBean(imagePath);
                    imageArrayList.add(imageBean);
                }
                imageLimit -= result.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            // 相机拍摄图片回调
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // For a camera shot only the first returned item is used.
            if (result != null && result.size() >= 1) {
                // 图片压缩
                String imagePath = AppImageUtil.compressImage(DecorationInspectionAddActivity.this, result.get(0).getRealPath());
                ImageBean imageBean = new ImageBean(imagePath);
                imageArrayList.add(imageBean);
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            // Marki 相机拍摄图片回调
            String path = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(path)) {
                MToast.makeTextShort(DecorationInspectionAddActivity.this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String imagePath = AppImageUtil.compressImage(DecorationInspectionAddActivity.this, path);
                ImageBean imageBean = new ImageBean(imagePath);
                imageArrayList.add(imageBean);
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 图片适配器图片添加按钮回调
    @Override
    public void imageAdd(int position) {
        // Only the slot whose index equals the image count responds, which is the slot just past
        // the last image.
        if (position == imageArrayList.size()) {
            // API 33 and later request READ_MEDIA_IMAGES in place of external storage access; in
            // both branches the sheet opens only when RxPermissions reports every requested
            // permission granted.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    // 图片适配器图片删除按钮回调
    @Override
    public void imageDelete(int position) {
        // position indexes imageArrayList directly, and freeing a slot raises imageLimit by one.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }

}
