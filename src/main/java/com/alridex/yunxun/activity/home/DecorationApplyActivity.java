/*
 * Gathers a decoration application for a single house: photos of the property certificate or
 * purchase contract, a choice between two procedure types, and two handwritten signatures, which
 * are posted together as one multipart request. Photos come from a bottom sheet offering gallery,
 * camera or the Marki camera app. Each result reaches onActivityResult, which compresses the image
 * with AppImageUtil and appends it to imageArrayList, a list shared with the grid adapter. The
 * signature pad listeners keep two flags that submit checks before it encodes both pads as Base64
 * PNG strings. On a success code the temporary photos are deleted, result code 1010 is set and the
 * screen closes.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityDecorationApplyBinding;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 装修申请
public class DecorationApplyActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityDecorationApplyBinding binding;

    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set when the Marki app is launched and passed back to MarkiUtil.activityResult with request
     * code 10002 to resolve where the photo went.
     */
    private String markiPhotoPath = "";
    /**
     * Tracks whether the owner pad holds a signature: onSigned sets it true and onClear sets it
     * false, so the clear button resets it through the pad's own callback.
     */
    private boolean isSignature = false;
    /**
     * Same role as isSignature, but for the second pad, which holds the on-site responsible
     * person's signature.
     */
    private boolean isSignature2 = false;

    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    private int houseId = 0;
    private int type = 1;// 1已办理施工手续，房屋已验收，2未办理施工手续，房屋后期再验收
    /**
     * Remaining photo slots rather than a fixed maximum: each added photo lowers it and each
     * deletion raises it, and the gallery uses it as its maximum selection. Example: choosing 4
     * from the gallery leaves 5, and deleting one gives 6. Camera and Marki additions lower it by
     * 1 without checking it.
     */
    private int imageLimit = 9;// 图片最多9张

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecorationApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        int padding = 5 * 2;
        int windowsWidth = DisplayUtil.getWindowsWidth(this);
        // Cell size handed to ImageAdapter for the 3-column grid is a third of the window width
        // after subtracting 10; a 1080 px wide window gives (1080 - 10) / 3 = 356.
        int sizeWidth = (windowsWidth - padding) / 3;
        // The launching intent must carry extras; house_id falls back to 0 when that key is
        // missing.
        houseId = getIntent().getExtras().getInt("house_id", 0);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        // Created here in onCreate because imageAdd later calls request on it when the add cell is
        // tapped.
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.oneLayout.setOnClickListener(this);
        binding.twoLayout.setOnClickListener(this);
        binding.lookView.setOnClickListener(this);
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {// 签名
                isSignature = true;
            }

            @Override
            public void onClear() {// 清空
                isSignature = false;
            }
        });
        binding.signatureClear.setOnClickListener(this);
        binding.signaturePad2.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {// 签名
                isSignature2 = true;
            }

            @Override
            public void onClear() {// 清空
                isSignature2 = false;
            }
        });
        binding.signatureClear2.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The activity serves as both add and delete listener, so grid taps come back to imageAdd
        // and imageDelete with the cell position.
        imageAdapter = new ImageAdapter(this, sizeWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet's four options are routed to onClick by their ids; each option that opens a
        // picker also dismisses the sheet.
        LinearLayout bottomSheetView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        TextView bottomDialogGallery = bottomSheetView.findViewById(R.id.bottom_dialog_gallery);
        bottomDialogGallery.setOnClickListener(this);
        TextView bottomDialogCamera = bottomSheetView.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCamera.setOnClickListener(this);
        TextView bottomDialogMarki = bottomSheetView.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarki.setOnClickListener(this);
        TextView bottomDialogCancel = bottomSheetView.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);
    }

    // 提交申请
    private void submit() {
        // Validation order is photos, then owner signature, then site signature, and only the
        // first failure is reported.
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(DecorationApplyActivity.this, "请上传房产证或购房合同照片");
            return;
        }
        if (!isSignature) {
            MToast.makeTextShort(DecorationApplyActivity.this, "请业主签名");
            return;
        }
        if (!isSignature2) {
            MToast.makeTextShort(DecorationApplyActivity.this, "请现场负责人签名");
            return;
        }
        // The progress dialog is shown before the bitmaps are encoded, so it stays up during that
        // work as well as the upload.
        MProgressDialog.showProgress(DecorationApplyActivity.this, getResources().getString(R.string.app_request));
        Bitmap bitmap = binding.signaturePad.getTransparentSignatureBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A PNG keeps the transparent background from getTransparentSignatureBitmap; Android
        // ignores the quality value for this lossless format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String signature = Base64.encodeToString(bytes, Base64.DEFAULT);
        // Base64.DEFAULT breaks its output into lines. The character class removes all whitespace
        // and any '*', so the field is sent as one continuous string.
        signature = signature.replaceAll("[\\s*\t\n\r]", "");

        Bitmap bitmap2 = binding.signaturePad2.getTransparentSignatureBitmap();
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
        byte[] bytes2 = baos2.toByteArray();
        String signature2 = Base64.encodeToString(bytes2, Base64.DEFAULT);
        signature2 = signature2.replaceAll("[\\s*\t\n\r]", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("house_id", String.valueOf(houseId));
        map.put("type", String.valueOf(type));
        // Only mid, house_id and type go into the signed map; the two signature strings and the
        // image files are posted without being part of it.
        String sign = Util.getMd5Sign(map);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            // Paths are the compressed copies made in onActivityResult, in the order they were
            // added, and are uploaded together under the "image[]" field.
            files.add(new File(imageArrayList.get(i).getImagePath()));
        }
        EasyHttp.post("decoration/decorationSubmit")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(houseId))
                .params("type", String.valueOf(type))
                .params("signature", signature)
                .params("signature2", signature2)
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
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DecorationApplyActivity.this, getResources().getString(R.string.app_request_error));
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
                            // Both temporary photo sets are removed only on a success code. A
                            // failure code shows msg and keeps the photos and signatures so the
                            // user can retry.
                            if (code == 0) {
                                MToast.makeTextShort(DecorationApplyActivity.this, msg);
                                // 删除Marki拍摄的照片
                                MarkiUtil.deletePhoto(DecorationApplyActivity.this);
                                // 删除应用目录的已压缩的图片
                                AppImageUtil.deleteImage(DecorationApplyActivity.this);
                                // Result code 1010 is returned to whichever activity started this
                                // one for a result.
                                setResult(1010);
                                finish();
                            } else {
                                MToast.makeTextShort(DecorationApplyActivity.this, msg);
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
        } else if (id == R.id.bottom_dialog_gallery) {// 相册选取
            // The gallery allows up to imageLimit photos and returns them with request code 30002;
            // the camera uses 20002 and Marki uses 10002, the codes onActivityResult branches on.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {// 拍照
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {// Marki拍照
            // When the Marki app is absent the sheet stays open and only a toast is shown.
            if (MarkiUtil.isAppInstalled(this)) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(DecorationApplyActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {// 取消
            bottomSheetDialog.dismiss();
        } else if (id == R.id.oneLayout) {// 已办理施工手续，房屋已验收
            // Only a switch from type 2 to type 1 changes anything, so tapping the option that is
            // already selected leaves the state and radio icons as they are.
            if (type != 1 && type == 2) {
                type = 1;
                binding.oneRadio.setImageResource(R.drawable.icon_checked);
                binding.twoRadio.setImageResource(R.drawable.icon_check);
            }
        } else if (id == R.id.twoLayout) {// 未办理施工手续，房屋后期再验收
            // The mirror of the branch above: it only switches from type 1 to type 2 and swaps the
            // two radio images.
            if (type != 2 && type == 1) {
                type = 2;
                binding.oneRadio.setImageResource(R.drawable.icon_check);
                binding.twoRadio.setImageResource(R.drawable.icon_checked);
            }
        } else if (id == R.id.lookView) {// 预览合同
            Intent intent = new Intent(this, DecorationApplyContractActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("decoration_id", 0);// id为0
            bundle.putInt("house_id", houseId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.signatureClear) {// 清空-业主
            // Clearing the pad fires its onClear callback, which resets isSignature, so submit
            // will again ask for the owner's signature.
            binding.signaturePad.clear();
        } else if (id == R.id.signatureClear2) {// 清空-现场负责人
            binding.signaturePad2.clear();
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker returns before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 30002) {// 相册选取，多张
            List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
            if (mediaList != null && mediaList.size() >= 1) {
                for (int i = 0; i < mediaList.size(); i++) {
                    String realPath = mediaList.get(i).getRealPath();
                    // Each chosen image is compressed first, and only the path of the compressed
                    // copy is stored, which is what submit later uploads.
                    String compressPath = AppImageUtil.compressImage(this, realPath);
                    imageArrayList.add(new ImageBean(compressPath));
                }
                // The slot count drops by the number of photos actually returned, not by the
                // maximum that was offered.
                imageLimit = imageLimit - mediaList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {// 拍照，单张
            List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
            if (mediaList != null && mediaList.size() >= 1) {
                String realPath = mediaList.get(0).getRealPath();
                String compressPath = AppImageUtil.compressImage(this, realPath);
                imageArrayList.add(new ImageBean(compressPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {// Marki拍照，单张
            // An empty path means the Marki photo could not be resolved; a toast is shown and no
            // image is added.
            String markiPath = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(markiPath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String compressPath = AppImageUtil.compressImage(this, markiPath);
                imageArrayList.add(new ImageBean(compressPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 添加图片
    @Override
    public void imageAdd(int position) {
        // Only a tap on the cell one past the last image, where position equals the list size,
        // opens the picker; taps on existing images do nothing here.
        if (position == imageArrayList.size()) {
            // On API 33 and above the read-media-images permission replaces external storage. In
            // both branches the camera permission is requested too, and the sheet opens only when
            // the request reports granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted){
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    // 删除图片
    @Override
    public void imageDelete(int position) {
        // Removing the entry only takes it out of the list; the compressed file on disk stays
        // until AppImageUtil.deleteImage runs after a successful submit.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        // Each deletion returns one slot to imageLimit, allowing one more photo from the gallery.
        imageLimit = imageLimit + 1;
    }

}
