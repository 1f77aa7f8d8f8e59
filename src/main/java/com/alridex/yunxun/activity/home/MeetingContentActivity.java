/*
 * Collects meeting content as one or more text fields plus a set of photos, then uploads both for
 * one meeting in a signed multipart POST to meetings/meetingContent. Photos come from a bottom
 * sheet offering the gallery or camera through PictureSelector, or MarkiUtil. Each photo is
 * compressed by AppImageUtil before its path joins imageArrayList, and imageLimit tracks how many
 * more the gallery may pick. The meeting id comes from the launching intent, and mid and token
 * come from shared preferences. A successful upload deletes temporary photos and finishes with
 * result 1010, which MeetingActivity uses to reload its list.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.adapter.home.MeetingContentInputAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.MeetingContentInputBean;
import com.alridex.yunxun.databinding.ActivityMeetingContentBinding;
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

/**
 * Both adapters call back here with positions into imageArrayList and inputArrayList respectively.
 */
public class MeetingContentActivity extends AppCompatActivity implements View.OnClickListener,
        ImageAdapter.ImageAddListener,
        ImageAdapter.ImageDeleteListener,
        MeetingContentInputAdapter.MeetingContentInputAddClickListener,
        MeetingContentInputAdapter.MeetingContentInputRemoveClickListener {

    private ActivityMeetingContentBinding binding;

    private RxPermissions rxPermissions;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Holds paths of compressed photos in the order they were added; submit uploads every one as
     * image[] and refuses to send while the list is empty.
     */
    private ArrayList<ImageBean> imageArrayList;

    private ImageAdapter imageAdapter;

    /**
     * Starts with one empty field, and the remove callback never lets it drop below one.
     */
    private ArrayList<MeetingContentInputBean> inputArrayList;

    private MeetingContentInputAdapter inputAdapter;

    //图片限制最大数
    private int imageLimit = 9;

    //Marki照片暂存Path
    private String markiPhotoPath = "";

    private int mid = 0;

    private String token = "";

    /**
     * Set once from the intent extras in initView and sent with the upload both as a parameter and
     * inside the signature.
     */
    private int meetingId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // meeting_id is the extra put by MeetingActivity when it starts this screen for result
        // 101.
        meetingId = bundle.getInt("meeting_id");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        //GirdView布局间隔
        int gridMargin = 10;
        //GridView列数
        int gridNumber = 3;
        //RecyclerView子项宽度
        int gridWidth = (DisplayUtil.getWindowsWidth(this) - gridMargin) / 3;

        rxPermissions = new RxPermissions(this);

        //点击事件
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //初始化输入框
        inputArrayList = new ArrayList<>();
        // One empty field is added up front so the content list is never blank on first display.
        MeetingContentInputBean inputBean = new MeetingContentInputBean("");
        inputArrayList.add(inputBean);
        inputAdapter = new MeetingContentInputAdapter(this, inputArrayList, this, this);
        LinearLayoutManager inputLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.contentRecyclerView.setLayoutManager(inputLayoutManager);
        binding.contentRecyclerView.setAdapter(inputAdapter);

        //初始化照片项
        imageArrayList = new ArrayList<>();

        // The cell width passed here is (window width − 10) / 3 using integer division, e.g. 1080
        // → 356.
        imageAdapter = new ImageAdapter(this, gridWidth, imageArrayList, this, this);

        // Three columns, matching the divisor used for the cell width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, gridNumber);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        //初始化弹窗
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(dialogView);

        //布局内视图点击事件
        TextView bottomDialogGalleryTextView = dialogView.findViewById(R.id.bottom_dialog_gallery);
        // All four sheet entries route to onClick, which dismisses the sheet after gallery,
        // camera, a launched Marki capture or cancel.
        bottomDialogGalleryTextView.setOnClickListener(this);
        TextView bottomDialogCameraTextView = dialogView.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCameraTextView.setOnClickListener(this);
        TextView bottomDialogMarkiTextView = dialogView.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarkiTextView.setOnClickListener(this);
        TextView bottomDialogCancelTextView = dialogView.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancelTextView.setOnClickListener(this);
    }

    private void submit() {
        //获取输入框内容
        String content = "";
        // Counts the non-empty fields appended so far; it only decides whether a "|" goes before
        // the next one.
        int contentError = 0;
        // Empty fields are skipped, e.g. fields "a", "", "b" give "a|b", and all-empty fields give
        // "", which is rejected just below.
        for (int i = 0; i < inputArrayList.size(); i++) {
            String inputContent = inputArrayList.get(i).getContent();
            if (!TextUtils.isEmpty(inputContent)) {
                if (contentError == 0) {
                    content += inputContent;
                } else {
                    content += "|" + inputContent;
                }
                contentError++;
            }
        }

        //提交内容检查
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(this, "请输入会议内容");
            return;
        }

        // At least one photo is required before anything is sent or the progress dialog appears.
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(this, "请上传会议照片");
            return;
        }

        //显示Progress
        MProgressDialog.showProgress(MeetingContentActivity.this, getResources().getString(R.string.app_request));

        //签名
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("meeting_id", String.valueOf(meetingId));
        params.put("content", content);
        // The signature covers mid, meeting_id and content only; the image files and the token
        // header are not part of it.
        String paramsSign = Util.getMd5Sign(params);

        //上传会议回复内容
        ArrayList<File> fileList = new ArrayList<>();
        // Each stored path is the compressed copy produced in onActivityResult, not the file the
        // user originally picked.
        for (int i = 0; i < imageArrayList.size(); i++) {
            String imagePath = imageArrayList.get(i).getImagePath();
            File file = new File(imagePath);
            fileList.add(file);
        }
        //发送POST请求
        EasyHttp.post("meetings/meetingContent")
                .params("mid", String.valueOf(mid))
                .params("meeting_id", String.valueOf(meetingId))
                .params("content", content)
                .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                    // Upload progress is not reported; the progress dialog simply stays until the
                    // reply or error callback.
                    @Override
                    public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                    }
                })
                .params("sign", paramsSign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //隐藏Progress
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //Toast
                        MToast.makeTextShort(MeetingContentActivity.this,
                                getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //隐藏Progress
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject responseObject = new JSONObject(s);
                            int code = responseObject.getInt("code");
                            String message = responseObject.getString("msg");
                            if (code == 0) {
                                //清理临时文件
                                MarkiUtil.deletePhoto(MeetingContentActivity.this);
                                // Temporary files are cleared only on code 0, so after a failed
                                // upload the stored paths still point at the files for another
                                // try.
                                AppImageUtil.deleteImage(MeetingContentActivity.this);

                                MToast.makeTextShort(MeetingContentActivity.this, message);
                                // 1010 is the result MeetingActivity checks, together with request
                                // 101, to reload its list from page 1.
                                setResult(1010);
                                finish();
                            } else {
                                // A nonzero code shows the server message and leaves the screen
                                // open with all inputs kept.
                                MToast.makeTextShort(MeetingContentActivity.this, message);
                            }
                        } catch (JSONException e) {
                            // A reply that is not the expected JSON is only logged; the progress
                            // dialog was already dismissed above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.actionBack) {
            // 关闭当前Activity
            this.finish();
        } else if (clickId == R.id.button) {
            // submit validates the inputs itself and may return without sending.
            submit();
        } else if (clickId == R.id.bottom_dialog_gallery) {
            // 从相册选择
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .isPreviewImage(true) // 是否开启预览功能
                    .setMinSelectNum(1)// 最小选中图片数量
                    .setMaxSelectNum(imageLimit)// 最大选中图片数量
                    .setSelectionMode(SelectModeConfig.MULTIPLE)// 图片选择模式 SelectModeConfig.MULTIPLE多选、SelectModeConfig.SINGLE单选
                    .forResult(30002);// 结果回调 onActivityResult
            // The gallery's maximum is imageLimit, the remaining room, e.g. 9 less 4 photos
            // already added allows 5 more.
            bottomSheetDialog.dismiss();
        } else if (clickId == R.id.bottom_dialog_camera) {
            // 拍照
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            // The camera result comes back to onActivityResult as request 20002, and only its
            // first item is used.
            bottomSheetDialog.dismiss();
        } else if (clickId == R.id.bottom_dialog_marki) {
            if (MarkiUtil.isAppInstalled(this)) {
                String path = MarkiUtil.startWithFileProvider(this, 10002);
                // The path is kept because onActivityResult needs it to resolve the 10002 result.
                markiPhotoPath = path;
                bottomSheetDialog.dismiss();
            } else {
                // When the app is not installed, a toast is shown and the sheet stays open so
                // another source can be chosen.
                MToast.makeTextShort(this,
                        getResources().getString(R.string.dialog_marki_install));
            }
        } else if (clickId == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code; a null or empty selection adds
        // nothing.
        if (requestCode == 30002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getRealPath();
                    // The compressed path replaces the original, so uploads and later cleanup use
                    // the compressed copy.
                    path = AppImageUtil.compressImage(MeetingContentActivity.this, path);
                    imageArrayList.add(new ImageBean(path));
                }
                // Reduced by the number just added, e.g. 5 → 2 after three picks; imageDelete
                // gives one back per removed photo.
                imageLimit -= selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                String path = selectList.get(0).getRealPath();
                path = AppImageUtil.compressImage(MeetingContentActivity.this, path);
                imageArrayList.add(new ImageBean(path));
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            // Combines the returned intent with the path stored when Marki was launched; an empty
            // result shows the failure toast and adds nothing.
            String path = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(path)) {
                MToast.makeTextShort(this,
                        getResources().getString(R.string.dialog_marki_fail));
            } else {
                //压缩图片
                path = AppImageUtil.compressImage(MeetingContentActivity.this, path);
                imageArrayList.add(new ImageBean(path));
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void imageAdd(int position) {
        // Only the position equal to the image count, one past the last photo, opens the sheet;
        // other positions do nothing here.
        if (position == imageArrayList.size()) {
            // From API 33, READ_MEDIA_IMAGES is requested in place of WRITE_EXTERNAL_STORAGE,
            // along with CAMERA in both cases.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions
                        .request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // RxPermissions emits true only when every requested permission is
                            // granted; a denial leaves the sheet closed with no message.
                            if (granted) {
                                //获得权限
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                //获得权限
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Removing a photo frees one slot, so the next gallery pick may select one more.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }

    @Override
    public void meetingContentInputAddClick(int position) {
        // The new empty field is always appended at the end; the clicked position is not used.
        MeetingContentInputBean inputBean = new MeetingContentInputBean("");
        inputArrayList.add(inputBean);
        inputAdapter.notifyDataSetChanged();
    }

    @Override
    public void meetingContentInputRemoveClick(int position) {
        if (inputArrayList.size() > 1) {
            // Removes the last field whatever row was clicked, and only while more than one
            // remains.
            inputArrayList.remove(inputArrayList.size() - 1);
            inputAdapter.notifyDataSetChanged();
        }
    }
}
