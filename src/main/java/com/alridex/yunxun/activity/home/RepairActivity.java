/*
 * Lets a resident file a repair request with a chosen category, a text description and one or more
 * photos, sent to the server as a signed multipart POST. onCreate reads the identity values from
 * shared preferences and wires the views, then fetches the category list into two parallel arrays
 * that feed the category dialog. Photos come from the gallery, the camera or an external app
 * started through MarkiUtil. onActivityResult compresses each returned image, appends it to
 * imageArrayList and lowers imageLimit, while imageDelete removes one and raises the limit again.
 * submit checks the form, and on a success code it clears the form, resets the counters and
 * deletes the temporary photos.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.alridex.yunxun.databinding.ActivityRepairBinding;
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
 * Serves as the click listener for the activity's own views and for the four bottom-sheet options,
 * and as the add and delete callback of the image grid adapter.
 */
public class RepairActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener,
        ImageAdapter.ImageDeleteListener{
    private ActivityRepairBinding binding;

    /**
     * 0 means no category chosen yet; submit refuses to send while it is 0, and a successful
     * submit sets it back to 0.
     */
    private int repaircateId = 0;
    /**
     * Parallel to repaircateNameArray: index i of each holds the id and name of the same category.
     * initCate fills both, and openRepaircateDialog reads both by the clicked position. Both stay
     * null until a non-empty list arrives.
     */
    private int[] repaircateIdArray;
    private String[] repaircateNameArray;

    /**
     * Photos still allowed, used as the gallery's maximum selection. It starts at 9, each added
     * photo lowers it and each deletion raises it; picking 3 from the gallery and then 1 from the
     * camera leaves 5.
     */
    private int imageLimit = 9;
    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Path returned by MarkiUtil.startWithFileProvider when the external app is launched, kept so
     * the 10002 result can be resolved against it.
     */
    private String markiPhotoPath = "";

    /**
     * Loaded from shared preferences in initView, falling back to 0 or an empty token when a key
     * is missing. initView must run before initCate because the request sends mid and token.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.binding = ActivityRepairBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        this.initView();
        this.initCate();
    }

    private void initView(){
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        this.mid = sharedPreferences.getInt("mid", 0);
        this.companyId = sharedPreferences.getInt("companyid", 0);
        this.housingId = sharedPreferences.getInt("housingid", 0);
        this.token = sharedPreferences.getString("token", "");

        // Cell width for the three-column grid: the window width minus 10, divided by 3, so a
        // 1080-pixel window gives cells 356 pixels wide.
        int windowsWidth = (DisplayUtil.getWindowsWidth(this) - 10) / 3;
        this.rxPermissions = new RxPermissions(this);

        this.binding.actionBack.setOnClickListener(this);
        this.binding.cateParent.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
        this.binding.chart.setOnClickListener(this);

        this.imageArrayList = new ArrayList<>();
        // The adapter keeps this same list instance, so every add or remove on imageArrayList is
        // followed by notifyDataSetChanged to redraw the grid.
        this.imageAdapter = new ImageAdapter(this, windowsWidth, this.imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.imageList.setLayoutManager(gridLayoutManager);
        this.binding.imageList.setAdapter(imageAdapter);

        this.bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated without a parent because the bottom sheet supplies the container; its four
        // options are handled in onClick.
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        this.bottomSheetDialog.setContentView(linearLayout);

        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_gallery)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_camera)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_marki)).setOnClickListener(this);
        ((TextView) linearLayout.findViewById(R.id.bottom_dialog_cancel)).setOnClickListener(this);
    }

    /**
     * Loads the repair categories. The MD5 sign is computed over the same mid value that is sent,
     * and the token goes in a header.
     */
    private void initCate(){
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(this.mid));
        String sign = Util.getMd5Sign(parameter);

        PostRequest postRequest = EasyHttp.post("repairs/repaircateList")
                .params("mid", String.valueOf(this.mid))
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>(){
            @Override
            public void onError(ApiException e){
                // Closes a progress dialog if one is open before showing the error toast, so a
                // failed request never leaves a spinner on screen.
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(RepairActivity.this, RepairActivity.this.getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s){
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    // A code of 0 means success; any other code shows the server's msg text and
                    // leaves the arrays unchanged.
                    if(code == 0){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("list");
                        int listCount = jsonArray.length();
                        // With an empty list no arrays are built, so they keep their earlier state
                        // and openRepaircateDialog can report that there is no data.
                        if(listCount > 0){
                            RepairActivity.this.repaircateIdArray = new int[listCount];
                            RepairActivity.this.repaircateNameArray = new String[listCount];
                            for (int i = 0; i < listCount; i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                RepairActivity.this.repaircateIdArray[i] = jsonObject2.getInt("id");
                                RepairActivity.this.repaircateNameArray[i] = jsonObject2.getString("name");
                            }
                        }
                    }else{
                        MToast.makeTextShort(RepairActivity.this, message);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the checks in this order: category chosen, trimmed content not empty, at least one
     * photo. The first check that fails shows a toast and stops the submit before any request is
     * sent.
     */
    private void submit(){
        if(this.repaircateId == 0){
            MToast.makeTextShort(this, "请选择报修类型");
            return;
        }

        String contentString = this.binding.content.getText().toString().trim();
        if(TextUtils.isEmpty(contentString)){
            MToast.makeTextShort(this, "请输入报修内容");
            return;
        }
        if(this.imageArrayList.size() == 0){
            MToast.makeTextShort(this, "请上传图片");
            return;
        }

        // The sign covers the five text fields only; the image files are not part of it.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(this.mid));
        parameter.put("company_id", String.valueOf(this.companyId));
        parameter.put("housing_id", String.valueOf(this.housingId));
        parameter.put("repaircate_id", String.valueOf(this.repaircateId));
        parameter.put("content", contentString);
        String sign = Util.getMd5Sign(parameter);

        MProgressDialog.showProgress(RepairActivity.this, RepairActivity.this.getResources().getString(R.string.app_request));
        if(this.imageArrayList.size() > 0){
            // Each ImageBean path becomes a File, and all of them are sent under the repeated
            // image[] field. The progress callback ignores the byte counts.
            List<File> files = new ArrayList<>();
            for(int i = 0; i < this.imageArrayList.size(); i++){
                File file = new File(this.imageArrayList.get(i).getImagePath());
                files.add(file);
            }

            PostRequest postRequest = EasyHttp.post("repairs/repairSubmit")
                    .params("mid", String.valueOf(this.mid))
                    .params("company_id", String.valueOf(this.companyId))
                    .params("housing_id", String.valueOf(this.housingId))
                    .params("repaircate_id", String.valueOf(this.repaircateId))
                    .params("content", contentString)
                    .addFileParams("image[]", files, new ProgressResponseCallBack(){
                        @Override
                        public void onResponseProgress(long bytesRead, long contentLength, boolean done){

                        }
                    })
                    .params("sign", sign)
                    .headers("token", this.token)
                    .cacheKey(this.getClass().getSimpleName());

            postRequest.execute(new SimpleCallBack<String>(){
                @Override
                public void onError(ApiException e){
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(RepairActivity.this, RepairActivity.this.getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String s){
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("msg");
                        // On success the form returns to its starting state. The category and
                        // content text are cleared, the image list is emptied and redrawn, the
                        // limit goes back to 9, the category id goes back to 0, and the temporary
                        // files made by MarkiUtil and AppImageUtil are deleted.
                        if(code == 0){
                            RepairActivity.this.binding.cate.setText("");
                            RepairActivity.this.binding.content.setText("");
                            RepairActivity.this.imageArrayList.clear();
                            RepairActivity.this.imageAdapter.notifyDataSetChanged();
                            RepairActivity.this.imageLimit = 9;
                            RepairActivity.this.repaircateId = 0;
                            MarkiUtil.deletePhoto(RepairActivity.this);
                            AppImageUtil.deleteImage(RepairActivity.this);

                            MToast.makeTextShort(RepairActivity.this, message);
                        }else{
                            MToast.makeTextShort(RepairActivity.this, message);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
        }else{
            PostRequest postRequest = EasyHttp.post("repairs/repairSubmit")
                    .params("mid", String.valueOf(this.mid))
                    .params("company_id", String.valueOf(this.companyId))
                    .params("housing_id", String.valueOf(this.housingId))
                    .params("repaircate_id", String.valueOf(this.repaircateId))
                    .params("content", contentString)
                    .params("sign", sign)
                    .headers("token", this.token)
                    .cacheKey(this.getClass().getSimpleName());

            postRequest.execute(new SimpleCallBack<String>(){
                @Override
                public void onError(ApiException e){
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(RepairActivity.this, RepairActivity.this.getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String s){
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("msg");
                        if(code == 0){
                            RepairActivity.this.binding.cate.setText("");
                            RepairActivity.this.binding.content.setText("");
                            RepairActivity.this.imageLimit = 9;
                            RepairActivity.this.repaircateId = 0;
                            MarkiUtil.deletePhoto(RepairActivity.this);
                            AppImageUtil.deleteImage(RepairActivity.this);

                            MToast.makeTextShort(RepairActivity.this, message);
                        }else{
                            MToast.makeTextShort(RepairActivity.this, message);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view){
        // Dispatches by view id, which covers both the activity's views and the options inside the
        // bottom sheet.
        int id = view.getId();
        if(id == R.id.actionBack){
            this.finish();
        }else if(id == R.id.cateParent){
            this.openRepaircateDialog();
        }else if(id == R.id.bottom_dialog_gallery){
            // Multi-select gallery picker capped at the current imageLimit. Its result comes back
            // through onActivityResult with request code 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(this.imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            this.bottomSheetDialog.dismiss();
        }else if(id == R.id.bottom_dialog_camera){
            // Camera capture returns a single image through onActivityResult with request code
            // 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            this.bottomSheetDialog.dismiss();
        }else if(id == R.id.bottom_dialog_marki){
            // The external app is launched only when it is installed, and the returned path is
            // stored for the 10002 result. If it is missing, the sheet stays open and a toast is
            // shown.
            if(MarkiUtil.isAppInstalled(this)){
                this.markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                this.bottomSheetDialog.dismiss();
            }else{
                MToast.makeTextShort(this, this.getResources().getString(R.string.dialog_marki_install));
            }
        }else if(id == R.id.bottom_dialog_cancel){
            this.bottomSheetDialog.dismiss();
        }else if(id == R.id.button){
            this.submit();
        }else if(id == R.id.chart){
            Intent intent = new Intent(RepairActivity.this, RepairChartActivity.class);
            RepairActivity.this.startActivity(intent);
        }
    }

    /**
     * Shows the category list. It stops with a toast while no category list has been loaded,
     * because the dialog needs repaircateNameArray.
     */
    private void openRepaircateDialog(){
        if(this.repaircateNameArray == null){
            MToast.makeTextShort(this, "没有报修类型数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(this.getString(R.string.repair_cate_title))
                .setItems(this.repaircateNameArray, new OnLvItemClickListener(){
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id){
                        // The names were handed to the dialog in array order, so the clicked
                        // position indexes both arrays for the matching id and name.
                        RepairActivity.this.repaircateId = RepairActivity.this.repaircateIdArray[position];
                        RepairActivity.this.binding.cate.setText(RepairActivity.this.repaircateNameArray[position]);
                        return true;
                    }

                })
                .setGravity(Gravity.CENTER)
                .show(this.getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // Non-OK results return here, so the image list and the limit change only on an OK result.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        if(requestCode == 30002){
            List<LocalMedia> localList = PictureSelector.obtainSelectorList(data);
            // Each selected image is compressed and appended, then the limit drops by the number
            // picked; a limit of 9 with 4 picked leaves 5.
            if(localList != null && localList.size() >= 1){
                for (int i = 0; i < localList.size(); i++) {
                    String imagePath = localList.get(i).getRealPath();
                    String newImagePath = AppImageUtil.compressImage(this, imagePath);
                    ImageBean imageBean = new ImageBean(newImagePath);

                    this.imageArrayList.add(imageBean);
                }
                this.imageLimit = this.imageLimit - localList.size();
                this.imageAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 20002){
            List<LocalMedia> localList = PictureSelector.obtainSelectorList(data);
            if(localList != null && localList.size() >= 1){
                // The camera returns one image, so only the first entry is used and the limit
                // drops by 1.
                String imagePath = localList.get(0).getRealPath();
                String newImagePath = AppImageUtil.compressImage(this, imagePath);
                ImageBean imageBean = new ImageBean(newImagePath);

                this.imageArrayList.add(imageBean);
                this.imageLimit = this.imageLimit - 1;
                this.imageAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 10002){
            // Resolves the result against the path stored when the app was launched. An empty path
            // counts as a failure, shows a toast and adds nothing.
            String imagePath = MarkiUtil.activityResult(data, this.markiPhotoPath);
            if(TextUtils.isEmpty(imagePath)){
                MToast.makeTextShort(this, this.getResources().getString(R.string.dialog_marki_fail));
            }else{
                String newImagePath = AppImageUtil.compressImage(this, imagePath);
                ImageBean imageBean = new ImageBean(newImagePath);

                this.imageArrayList.add(imageBean);
                this.imageLimit = this.imageLimit - 1;
                this.imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position){
        // Acts only when the tapped position equals the list size, which is the slot just past the
        // last photo.
        if(position == this.imageArrayList.size()){
            // Android 13+ replaces the storage permission with the media images permission
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // Both permissions are requested together, and the source sheet opens only when
                // the emitted result is true; on a refusal nothing is shown.
                this.rxPermissions.request(new String[]{Manifest.permission.READ_MEDIA_IMAGES ,Manifest.permission.CAMERA})
                        .subscribe(res -> {
                            if(res){
                                this.bottomSheetDialog.show();
                            }
                        });
            }else{
                this.rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.CAMERA})
                        .subscribe(res -> {
                            if(res){
                                this.bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position){
        // Removes the photo, redraws the grid and gives one slot back to the limit, so the gallery
        // may select one more next time.
        this.imageArrayList.remove(position);
        this.imageAdapter.notifyDataSetChanged();
        this.imageLimit ++;
    }
}
