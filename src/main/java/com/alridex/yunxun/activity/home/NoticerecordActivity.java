/*
 * Form for entering a notice record: the user picks a housing project, types content and attaches
 * images, then submits everything in one multipart request. On start it loads the company's
 * housing list into two parallel arrays that the picker dialog reads. Tapping the add cell asks
 * for permissions and opens a bottom sheet offering gallery, camera or the marki app; each
 * returned photo is compressed and appended to imageArrayList, which the grid adapter displays,
 * while imageLimit counts the slots left. A successful submit clears the form and asks the helper
 * utilities to delete their photo files.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityNoticerecordBinding;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 告知单录入类
 */

public class NoticerecordActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener{

    private ActivityNoticerecordBinding binding;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    private ImageAdapter imageAdapter;
    /**
     * Backing list shared with ImageAdapter; each entry holds the path of a compressed photo, and
     * submit uploads the files in this order.
     */
    private ArrayList<ImageBean> imageArrayList;

    /**
     * Parallel arrays filled from the housing list reply, where index i in both refers to the same
     * project; they stay null until a non-empty list arrives.
     */
    private String[] housingNameArray;
    private int[] housingIdArray;

    /**
     * housingId 0 means no project chosen yet, which submit rejects; it is set from the picker and
     * reset to 0 after a successful submit.
     */
    private int mid = 0,companyId = 0,housingId = 0;
    private String token = "";
    /**
     * Slots left for images: starts at 9, drops by one for each photo added and rises by one for
     * each deletion, and is passed as the gallery's maximum selection; for example, after picking
     * 4 from the gallery it is 5.
     */
    private int imageLimit = 9;

    /**
     * Path returned when the marki app is launched, kept until the result for request 10002
     * arrives and is handed back to MarkiUtil.activityResult.
     */
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNoticerecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initHousing();
    }

    private void initView(){
        int margin = 5;
        // Cell width for the three-column grid: window width minus two 5-unit gaps, divided by 3
        // with integer division; a width of 1080 gives (1080 - 10) / 3 = 356.
        int width = (DisplayUtil.getWindowsWidth(this) - 2 * margin) / 3;

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid",0);
        companyId = preferences.getInt("companyid",0);
        token = preferences.getString("token","");

        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The activity is passed as both the add and the delete listener, so grid taps come back
        // to imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(this,width,imageArrayList,this,this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        // The bottom sheet is inflated once and reused; its four entries all route to onClick.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog,null);
        bottomSheetDialog.setContentView(layout);

        TextView gallery = layout.findViewById(R.id.bottom_dialog_gallery);
        TextView camera = layout.findViewById(R.id.bottom_dialog_camera);
        TextView marki = layout.findViewById(R.id.bottom_dialog_marki);
        TextView cancel = layout.findViewById(R.id.bottom_dialog_cancel);

        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        marki.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void initHousing(){
        HashMap<String,String> map = new HashMap<>();
        map.put("mid",String.valueOf(mid));
        map.put("company_id",String.valueOf(companyId));
        // The sign covers the same mid and company_id values that are posted below, so both must
        // change together.
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("noticerecords/housingList")
                .params("mid",String.valueOf(mid))
                .params("company_id",String.valueOf(companyId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(NoticerecordActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject data = new JSONObject(s);
                            int code = data.getInt("code");
                            String msg = data.getString("msg");
                            if(code == 0){
                                JSONObject object = data.getJSONObject("data");
                                JSONArray array = object.getJSONArray("list");
                                int length = array.length();
                                // An empty list leaves the arrays untouched (null on the first
                                // load), so opening the picker then shows the no-data toast.
                                if(length > 0){
                                    housingIdArray = new int[length];
                                    housingNameArray = new String[length];

                                    for(int i=0;i<length;i++){
                                        JSONObject temp = array.getJSONObject(i);
                                        int id = temp.getInt("id");
                                        String name = temp.getString("name");
                                        housingIdArray[i] = id;
                                        housingNameArray[i] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(NoticerecordActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void openHousingDialog(){
        // Reached before the housing reply arrives or when it returned no projects.
        if(housingNameArray == null || housingIdArray == null){
            MToast.makeTextShort(this,"没有小区数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.noticerecord_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes both arrays, keeping the chosen id and the
                        // displayed name in step.
                        housingId = housingIdArray[position];
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private void submit(){
        // Checks run in order: chosen project, non-blank trimmed content, at least one image; the
        // first that fails shows a toast and stops before any request.
        if(housingId == 0){
            MToast.makeTextShort(this,"请选择项目名称");
            return;
        }

        String content = binding.content.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            MToast.makeTextShort(this,"请输入内容");
            return;
        }

        if(imageArrayList.size() == 0){
            MToast.makeTextShort(this,"请上传图片");
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("mid",String.valueOf(mid));
        map.put("company_id",String.valueOf(companyId));
        map.put("housing_id",String.valueOf(housingId));
        map.put("content",content);
        // The sign covers the four text fields only; the image files and the sign itself are not
        // part of it.
        String sign = Util.getMd5Sign(map);

        // Shown before the upload and dismissed in whichever callback runs.
        MProgressDialog.showProgress(this,getResources().getString(R.string.app_request));

        ArrayList<File> files = new ArrayList<>();
        for(int i=0;i<imageArrayList.size();i++){
            // Each file is built from the compressed path stored when the photo was added, not
            // from the original picture.
            File file = new File(imageArrayList.get(i).getImagePath());
            files.add(file);
        }

        EasyHttp.post("noticerecords/submit")
                .params("mid",String.valueOf(mid))
                .params("company_id",String.valueOf(companyId))
                .params("housing_id",String.valueOf(housingId))
                .params("content",content)
                .addFileParams("image[]", files, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(NoticerecordActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject data = new JSONObject(s);
                            int code = data.getInt("code");
                            String msg = data.getString("msg");
                            if(code == 0){
                                // Success resets the project, content, image list and imageLimit
                                // so the next record starts empty; the photo cleanup runs only
                                // after the upload has finished reading those files.
                                binding.housing.setText("");
                                binding.content.setText("");
                                imageArrayList.clear();
                                imageAdapter.notifyDataSetChanged();
                                housingId = 0;
                                imageLimit = 9;
                                MarkiUtil.deletePhoto(NoticerecordActivity.this);
                                AppImageUtil.deleteImage(NoticerecordActivity.this);

                                MToast.makeTextShort(NoticerecordActivity.this,msg);
                            } else {
                                MToast.makeTextShort(NoticerecordActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionBack){
            finish();
        } else if(id == R.id.bottom_dialog_gallery){
            // Gallery request 30002 allows picking between 1 and imageLimit images in
            // multiple-selection mode; the sheet is dismissed once the picker is launched.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if(id == R.id.bottom_dialog_camera){
            // Camera request 20002 returns a single photo, handled as one slot in
            // onActivityResult.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if(id == R.id.bottom_dialog_marki){
            // The marki option only works when that app is installed; otherwise a toast is shown
            // and the sheet stays open.
            if(MarkiUtil.isAppInstalled(this)){
                markiPhotoPath = MarkiUtil.startWithFileProvider(this,10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this,getResources().getString(R.string.dialog_marki_install));
            }
        } else if(id == R.id.bottom_dialog_cancel){
            bottomSheetDialog.dismiss();
        } else if(id == R.id.housingParent){
            openHousingDialog();
        } else if(id == R.id.button){
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results return early, which also skips the super call at the end.
        if(resultCode != RESULT_OK){
            return;
        }

        if(requestCode == 30002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if(selectList != null && selectList.size() >= 1){
                for(int i=0;i<selectList.size();i++){
                    LocalMedia media = selectList.get(i);
                    // Each selected image is compressed from its real path, and only the
                    // compressed copy's path is kept in the list.
                    String newPath = AppImageUtil.compressImage(this,media.getRealPath());
                    imageArrayList.add(new ImageBean(newPath));
                }
                // One slot is used per picked image: with 9 left and 3 picked, 6 remain for the
                // next gallery open.
                imageLimit = imageLimit - selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == 20002){
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if(selectList != null && selectList.size() >= 1){
                // Only the first entry of the camera result is used, consuming one slot.
                LocalMedia media = selectList.get(0);
                String path = AppImageUtil.compressImage(this,media.getRealPath());
                imageArrayList.add(new ImageBean(path));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == 10002){
            // An empty result path means no usable photo came back, so the failure toast is shown
            // and no slot is consumed.
            String markiPhoto = MarkiUtil.activityResult(data,markiPhotoPath);
            if(TextUtils.isEmpty(markiPhoto)){
                MToast.makeTextShort(this,getResources().getString(R.string.dialog_marki_fail));
            } else {
                String newPath = AppImageUtil.compressImage(this,markiPhoto);
                imageArrayList.add(new ImageBean(newPath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Only a tap at an index equal to the list size, one past the last image, opens the sheet;
        // taps on existing images are ignored here.
        if(position == imageArrayList.size()){
            // From Android 13 (TIRAMISU) on, image access is requested through READ_MEDIA_IMAGES,
            // while older versions request WRITE_EXTERNAL_STORAGE; CAMERA is asked for in both
            // cases, and the sheet opens only when every requested permission is granted.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if(granted){
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if(granted){
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // position must be a valid index into the list; removing the image frees one slot for the
        // next selection.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
