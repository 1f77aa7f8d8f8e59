/*
 * Records a loss report against the spec whose id comes in the launch extras: a positive count, a
 * chosen person, a time stamped when the page opens, an optional reason and at least one photo,
 * then posts them with the images to usergood/goodSpecClose. Photos come from the gallery, the
 * system camera or the Marki camera through a bottom sheet opened from the image grid. Each result
 * passes through AppImageUtil.compressImage before joining imageArrayList, which ImageAdapter
 * displays. imageLimit counts how many more photos may be added: new results lower it and
 * deletions raise it. The person comes back from UserSpecPersonActivity, and a successful post
 * clears cached photos and ends the page with result 1040.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityUserSpecCloseBinding;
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

public class UserSpecCloseActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    private ActivityUserSpecCloseBinding binding;
    //图片选择bottomSheetDialog
    private BottomSheetDialog bottomSheetDialog;
    //可选图片数量
    private int imageLimit = 1;
    //调用马奇相机拍照
    private String markiPhotoPath = "";
    //会员id
    private int mid = 0;
    //企业id
    private int companyId = 0;
    //令牌
    private String token = "";
    //商品规格id
    private int specId = 0;
    //报损人员id
    private int personId = 0;
    //图片集合
    private ArrayList<ImageBean> imageArrayList;
    //图片集合适配器
    private ImageAdapter imageAdapter;
    //动态权限申请返回信息
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        //获取页面数据
        Bundle bundle = getIntent().getExtras();
        // The extras must carry spec_id; a missing key reads as 0, and with no extras at all the
        // bundle is null and this throws.
        specId = bundle.getInt("spec_id");
        //获取缓存数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");
        //获取屏幕宽度
        int screenWidth = DisplayUtil.getWindowsWidth(UserSpecCloseActivity.this);
        //图片等分宽度
        int imageItemWidth = (screenWidth - 10) / 3;
        //动态权限申请
        rxPermissions = new RxPermissions(UserSpecCloseActivity.this);
        //控件设置监听
        binding.actionBack.setOnClickListener(this);
        binding.personParent.setOnClickListener(this);
        binding.timeParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        //报损时间
        long time = System.currentTimeMillis();
        // The report time is stamped once here, and submit reads it back from this view; nothing
        // else in this class changes it, so on a page left open it stays the opening time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        binding.time.setText(simpleDateFormat.format(new Date(time)));
        //图片集合
        imageArrayList = new ArrayList<>();
        //图片集合适配器
        imageAdapter = new ImageAdapter(UserSpecCloseActivity.this, imageItemWidth, imageArrayList, this, this);
        // Three columns match imageItemWidth, which is (screenWidth - 10) / 3 in whole pixels,
        // e.g. a 1080 px screen gives 356 px per cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UserSpecCloseActivity.this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);
        //图片选择bottomSheetDialog初始化
        bottomSheetDialog = new BottomSheetDialog(UserSpecCloseActivity.this);
        // The sheet is built once and reused. All four options route to this activity's onClick,
        // which dismisses it after each choice except a Marki tap when that app is not installed.
        LinearLayout bottomDialogLinearLayout = (LinearLayout) LayoutInflater.from(UserSpecCloseActivity.this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomDialogLinearLayout);
        TextView bottomDialogGallery = bottomDialogLinearLayout.findViewById(R.id.bottom_dialog_gallery);
        bottomDialogGallery.setOnClickListener(this);
        TextView bottomDialogCamera = bottomDialogLinearLayout.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCamera.setOnClickListener(this);
        TextView bottomDialogMaki = bottomDialogLinearLayout.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMaki.setOnClickListener(this);
        TextView bottomDialogCancel = bottomDialogLinearLayout.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);
    }

    //提交数据
    private void submit() {
        //报损数量
        String number = binding.number.getText().toString().trim();
        try {
            // An empty or unparsable count ("abc", "2.5", or beyond int range) and any count of 0
            // or less are all rejected before the other checks.
            if (TextUtils.isEmpty(number)) {
                MToast.makeTextShort(UserSpecCloseActivity.this, "请输入报损数量");
                return;
            } else if (Integer.parseInt(number) <= 0) {
                MToast.makeTextShort(UserSpecCloseActivity.this, "报损数量大于0");
                return;
            }
        } catch (NumberFormatException e) {
            MToast.makeTextShort(UserSpecCloseActivity.this, "请输入报损数量");
            return;
        }
        //报损人员
        if (personId == 0) {
            // personId stays 0 until the person picker returns result 1010, so submission is
            // blocked until a person has been chosen.
            MToast.makeTextShort(UserSpecCloseActivity.this, "请选择报损人员");
            return;
        }
        //报损时间
        String time = binding.time.getText().toString().trim();
        //报损缘由
        String remark = binding.remark.getText().toString().trim();
        //检查图片
        if (imageArrayList.size() == 0) {
            // At least one photo is required, while the remark may be empty and is then sent and
            // signed as an empty string.
            MToast.makeTextShort(UserSpecCloseActivity.this, "请上传图片");
            return;
        }
        //签名数据
        HashMap<String, String> hashMap = new HashMap<>();
        // The signature covers only these text fields; the image files attached below are not part
        // of the signed map.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("spec_id", String.valueOf(specId));
        hashMap.put("number", number);
        hashMap.put("person_id", String.valueOf(personId));
        hashMap.put("time", time);
        hashMap.put("remark", remark);
        String sign = Util.getMd5Sign(hashMap);
        //显示加载动画
        MProgressDialog.showProgress(UserSpecCloseActivity.this, getResources().getString(R.string.app_request));
        //上传图片
        List<File> imageFileArrayList = new ArrayList<>();
        // Each ImageBean path is the compressed copy made in onActivityResult, and the files go
        // out as a multipart list under image[] with an empty progress callback.
        for (int x = 0; x < imageArrayList.size(); x++) {
            imageFileArrayList.add(new File(imageArrayList.get(x).getImagePath()));
        }
        //请求接口
        EasyHttp.post("usergood/goodSpecClose")
                .params("mid", String.valueOf(mid))
                .params("spec_id", String.valueOf(specId))
                .params("number", number)
                .params("person_id", String.valueOf(personId))
                .params("time", time)
                .params("remark", remark)
                .addFileParams("image[]", imageFileArrayList, (currentSize, totalSize, done) -> {
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //取消加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //请求失败
                        MToast.makeTextShort(UserSpecCloseActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        //取消加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //接口返回数据
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Marki camera and compressed photo caches are cleared only on code 0,
                            // so after a failed report the listed files are still there to send
                            // again.
                            if (code == 0) {
                                //删除Marki相机缓存图片
                                MarkiUtil.deletePhoto(UserSpecCloseActivity.this);
                                //删除本地缓存图片
                                AppImageUtil.deleteImage(UserSpecCloseActivity.this);
                                //操作成功
                                MToast.makeTextShort(UserSpecCloseActivity.this, msg);
                                //退出页面
                                setResult(1040);
                                finish();
                            } else {
                                //操作失败
                                MToast.makeTextShort(UserSpecCloseActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.personParent) {
            // Request code 101 is matched in onActivityResult, which takes the person only when
            // the picker returns result 1010.
            Intent intent = new Intent(UserSpecCloseActivity.this, UserSpecPersonActivity.class);
            startActivityForResult(intent, 101);
        } else if (id == R.id.timeParent) {
        } else if (id == R.id.bottom_dialog_gallery) {
            //相册
            PictureSelector.create(UserSpecCloseActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            // setMaxSelectNum uses the current imageLimit, so with its starting value of 1 and no
            // photos yet at most one image can be picked.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            //拍照
            PictureSelector.create(UserSpecCloseActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            //调用马奇相机拍照
            if (MarkiUtil.isAppInstalled(UserSpecCloseActivity.this)) {
                // The returned path is kept in markiPhotoPath because the result for request 10002
                // is resolved against it in onActivityResult.
                markiPhotoPath = MarkiUtil.startWithFileProvider(UserSpecCloseActivity.this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(UserSpecCloseActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            //取消
            bottomSheetDialog.dismiss();
        } else if (id == R.id.button) {
            //提交数据
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those in onClick: 30002 gallery, 20002 system camera, 10002 Marki
        // camera, 101 person picker. Only the person branch checks resultCode; the two picker
        // branches skip when the returned list is null or empty.
        if (requestCode == 30002) {
            //从相册选择图片返回
            List<LocalMedia> localMediaGalleryList = PictureSelector.obtainSelectorList(data);
            if (localMediaGalleryList != null && localMediaGalleryList.size() >= 1) {
                for (int x = 0; x < localMediaGalleryList.size(); x++) {
                    //相册
                    String uploadPath = AppImageUtil.compressImage(UserSpecCloseActivity.this, localMediaGalleryList.get(x).getRealPath());
                    imageArrayList.add(new ImageBean(uploadPath));
                }
                // The limit drops by the number picked, e.g. one photo picked with a limit of 1
                // leaves 0.
                imageLimit = imageLimit - localMediaGalleryList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            //拍照返回
            List<LocalMedia> localMediaCameraList = PictureSelector.obtainSelectorList(data);
            if (localMediaCameraList != null && localMediaCameraList.size() >= 1) {
                // Only the first camera result is used, and the limit drops by one.
                String resultPath = AppImageUtil.compressImage(UserSpecCloseActivity.this, localMediaCameraList.get(0).getRealPath());
                imageArrayList.add(new ImageBean(resultPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            //马奇相机返回数据
            String resultPath = MarkiUtil.activityResult(data, markiPhotoPath);
            // An empty path from MarkiUtil.activityResult counts as a failed capture: only a toast
            // shows, and the list and limit stay unchanged.
            if (TextUtils.isEmpty(resultPath)) {
                MToast.makeTextShort(UserSpecCloseActivity.this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String uploadPath = AppImageUtil.compressImage(UserSpecCloseActivity.this, resultPath);
                imageArrayList.add(new ImageBean(uploadPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101) {
            if (resultCode == 1010) {
                // The picker must put person_id and person_name in its result extras. The name is
                // only displayed, while personId is what submit checks and sends.
                Bundle bundle = data.getExtras();
                personId = bundle.getInt("person_id");
                String personName = bundle.getString("person_name");
                binding.person.setText(personName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Only a tap at a position equal to the list size opens the photo sheet; taps at positions
        // of existing images do nothing here.
        if (position == imageArrayList.size()) {
            // From Android 13 (API 33) on, image access uses READ_MEDIA_IMAGES instead of the
            // storage permission. RxPermissions emits true only when every listed permission is
            // granted, so refusing either one leaves the sheet closed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                //添加图片
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                //添加图片
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Removing an image frees one slot, so the limit rises by one, e.g. from 0 back to 1 after
        // deleting the only photo; the file on disk is not touched here.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }
}
