/*
 * Collects a court judgment for one proceeding (total amount, five fee fields, judgment date and
 * effective days) together with photos, and posts it as a signed form to the server. On start the
 * screen reads the proceeding and house details from the launching intent and the member id and
 * token from shared preferences, then fetches the effective-day options. Photos come from the
 * gallery, the camera or a separate camera app through one bottom sheet; each result is compressed
 * and appended to the list behind a three-column grid, while a counter tracks the free slots.
 * Submitting validates the fields in order, shows a progress dialog and sends one request, adding
 * the photos as file parts when any exist; on success the temporary photos are deleted and the
 * screen closes.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityProceedingDocumentBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the toolbar, form and bottom-sheet views, and as the image
 * adapter's add and delete listener, so all user input comes into the methods below.
 */
public class ProceedingDocumentActivity extends AppCompatActivity implements View.OnClickListener,ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {


    private ActivityProceedingDocumentBinding binding;
    private ImageAdapter imageAdapter;
    /**
     * Backs the grid, and the adapter holds this same list, so every change here is followed by a
     * notify call.
     */
    private ArrayList<ImageBean> imageArrayList;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Free image slots, starting at nine. Each add path lowers it by the number of images added
     * and each delete raises it by one, so it stays nine minus the list size. It caps how many
     * images one gallery pick may return.
     */
    private int imageLimit = 9;
    /**
     * Set when the separate camera app is launched and passed back to MarkiUtil when its result
     * arrives under request code 10002.
     */
    private String markiPhotoPath = "";
    /**
     * Read from the intent extras; getInt yields 0 when the key is absent.
     */
    private int proceedingId = 0;
    /**
     * Parallel to dayNameArray: same length, filled entry by entry from the same server list. It
     * stays null until that list loads.
     */
    private int[] dayIdArray;
    private String[] dayNameArray;
    /**
     * mid and token are read from shared preferences in initView and used by every request: mid as
     * a parameter and inside the signature, token as a header.
     */
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView has to run first because it reads mid and token, which the day-list request
        // needs.
        initView();
        initProceedingDay();
    }


    private void initView() {

        Bundle extras = getIntent().getExtras();
        proceedingId = extras.getInt("proceedingId");
        String houseName = extras.getString("mHousingName");
        String houseNumber = extras.getString("mHouseNumber");

        binding.housing.setText(houseName);
        binding.houseNumber.setText(houseNumber);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        // Leaves a margin of 10 and splits the rest across the three grid columns with integer
        // division; a window 1080 wide gives 1070 / 3 = 356 per thumbnail.
        int windowWidth = DisplayUtil.getWindowsWidth(this) - 10;
        int thumbnailWidth = windowWidth / 3;

        // Created here, before any tap can reach imageAdd, which uses it to ask for permissions.
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.dateParent.setOnClickListener(this);
        binding.dayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // The adapter gets the activity as both its add and its delete listener, so taps on its
        // cells end up in imageAdd and imageDelete.
        imageArrayList = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, thumbnailWidth, imageArrayList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // Built once and reused: the same sheet is shown each time the add cell is tapped, and all
        // four of its entries are routed to onClick.
        bottomSheetDialog = new BottomSheetDialog(this);
        LinearLayout bottomDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomDialogLayout);
        TextView gallery = bottomDialogLayout.findViewById(R.id.bottom_dialog_gallery);
        TextView camera = bottomDialogLayout.findViewById(R.id.bottom_dialog_camera);
        TextView marki = bottomDialogLayout.findViewById(R.id.bottom_dialog_marki);
        TextView cancel = bottomDialogLayout.findViewById(R.id.bottom_dialog_cancel);
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        marki.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    /**
     * This loads the options for the effective-days dialog. The two arrays are filled only when
     * the server returns code 0 with a non-empty list. Until then they stay null, so openDayDialog
     * shows a toast instead of the list.
     */
    private void initProceedingDay() {
        // The signature covers only mid, the one request parameter besides the signature itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(map);
        EasyHttp.post("proceedings/proceedingDayList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This request never opens a progress dialog itself, so the check only
                        // closes one that another request may have left showing.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingDocumentActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            // msg is read before code is checked, so a response without msg throws
                            // JSONException and is only logged, even when code is 0.
                            String msg = object.getString("msg");
                            if (code == 0) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray array = data.getJSONArray("list");
                                int length = array.length();
                                // An empty list leaves both arrays as they were, so openDayDialog
                                // keeps reporting that no data exists.
                                if (length > 0){
                                    dayIdArray = new int[length];
                                    dayNameArray = new String[length];
                                    for (int i = 0; i < length; i++) {
                                        JSONObject object1 = array.getJSONObject(i);
                                        int id = object1.getInt("id");
                                        String name = object1.getString("name");
                                        dayIdArray[i] = id;
                                        dayNameArray[i] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(ProceedingDocumentActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, so a malformed response leaves the
                            // day arrays unchanged and shows the user nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @SuppressLint({"RtlHardcoded", "SimpleDateFormat"})
    @Override
    public void onClick(View v) {

        // Every clickable view, including the four bottom-sheet entries, is dispatched here by its
        // view id.
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.dateParent) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stores the date as text: a four-digit year, then month and day, joined by
                    // hyphens. submit later sends that exact text as judgmentdate.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(date);
                    binding.date.setText(format);
                }
            });
            timePickerBuilder.build().show();
        } else if (v.getId() == R.id.dayParent) {
            openDayDialog();
        } else if (v.getId() == R.id.button) {
            submit();
        } else if (v.getId() == R.id.bottom_dialog_gallery) {
            // Allows at most imageLimit images in one pick, so the gallery cannot push the total
            // past nine. The result arrives in onActivityResult under 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_camera) {
            // Takes a single photo, and the result comes back under 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_marki) {
            //检测 拍大师 是否安装
            if (MarkiUtil.isAppInstalled(this)) {
                // Keeps the path returned at launch, because the result for 10002 is resolved
                // against it. When the app is missing, the sheet stays open so the user can pick
                // another source.
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (v.getId() == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }

    }

    private void openDayDialog() {
        // Null means the day list never loaded: its request failed, returned a non-zero code or
        // returned no entries.
        if (dayNameArray == null) {
            MToast.makeTextShort(this, "没有生效天数数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择生效天数")
                .setItems(dayNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the display name goes into the field, and submit sends that name as
                        // effectday; the matching entry of dayIdArray is not read here.
                        binding.day.setText(dayNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(this.getSupportFragmentManager());
    }

    private void submit() {

        // Fields are checked in screen order, and the first failure shows its toast and returns,
        // so at most one message appears per tap.
        String allMoney = binding.allmoney.getText().toString().trim();
        if (TextUtils.isEmpty(allMoney)){
            MToast.makeTextShort(this,"请输入判决金额");
            return;
        }
        // Text that cannot be parsed counts as an invalid amount and gets the same toast as a
        // negative one. The same is true of each fee parse below.
        double allDouble = Util.parseAmount(allMoney);
        // The total must be strictly positive, while each fee below may be zero. For example, a
        // total of 0 is rejected but a penalty of 0 passes.
        if (allDouble <= 0){
            MToast.makeTextShort(this,"判决金额错误");
            return;
        }

        String property = binding.property.getText().toString().trim();
        if (TextUtils.isEmpty(property)){
            MToast.makeTextShort(this,"请输入物业费");
            return;
        }
        double propertyDouble = Util.parseAmount(property);
        if (propertyDouble < 0){
            MToast.makeTextShort(this,"物业费错误");
            return;
        }

        String penalty = binding.penalty.getText().toString().trim();

        if (TextUtils.isEmpty(penalty)){
            MToast.makeTextShort(this,"请输入违约金");
            return;
        }

        double penaltyDouble = Util.parseAmount(penalty);
        if (penaltyDouble < 0){
            MToast.makeTextShort(this,"违约金错误");
            return;
        }

        String other = binding.other.getText().toString().trim();

        if (TextUtils.isEmpty(other)){
            MToast.makeTextShort(this,"请输入其他费用");
            return;
        }

        double otherDouble = Util.parseAmount(other);
        if (otherDouble < 0){
            MToast.makeTextShort(this,"其他费用错误");
            return;
        }

        String proceeding = binding.proceeding.getText().toString().trim();


        if (TextUtils.isEmpty(proceeding)){
            MToast.makeTextShort(this,"请输入诉讼费");
            return;
        }

        double proceedingDouble = Util.parseAmount(proceeding);
        if (proceedingDouble < 0){
            MToast.makeTextShort(this,"诉讼费错误");
            return;
        }

        String notice = binding.notice.getText().toString().trim();


        if (TextUtils.isEmpty(notice)){
            MToast.makeTextShort(this,"请输入公告费");
            return;
        }

        double noticeDouble = Util.parseAmount(notice);
        if (noticeDouble < 0){
            MToast.makeTextShort(this,"公告费错误");
            return;
        }



        String judgmentDate = binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(judgmentDate)) {
            MToast.makeTextShort(this, "请判决判决日期");
            return;
        }

        String effectDay = binding.day.getText().toString().trim();

        if (TextUtils.isEmpty(effectDay)) {
            MToast.makeTextShort(this, "请判决生效天数");
            return;
        }



        // Shown only after every check passes; each callback below dismisses it before handling
        // the response.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // The map holds the same ten fields that are sent as parameters below. All of them are the
        // trimmed text the user typed, not the parsed numbers, so the signature covers exactly
        // those strings. For example, 12.50 typed with spaces around it is signed and sent as
        // 12.50.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("proceeding_id", String.valueOf(proceedingId));
        map.put("property", property);
        map.put("penalty", penalty);
        map.put("other", other);
        map.put("proceeding", proceeding);
        map.put("notice", notice);
        map.put("allmoney", allMoney);
        map.put("judgmentdate", judgmentDate);
        map.put("effectday", effectDay);

        String sign = Util.getMd5Sign(map);
        // With images, the request carries them as multipart file parts named image[]; without
        // them, the same fields go out with no files. The files are not part of the signature in
        // either case.
        if (imageArrayList.size() > 0) {
            ArrayList<File> list = new ArrayList<>();
            // Each bean holds the path of the compressed copy made in onActivityResult, so the
            // upload sends those copies, not the originals.
            for (int i = 0; i < imageArrayList.size(); i++) {
                ImageBean imageBean = imageArrayList.get(i);
                String imagePath = imageBean.getImagePath();
                File file = new File(imagePath);
                list.add(file);
            }

            EasyHttp.post("proceedings/proceedingDocument")
                    .params("mid", String.valueOf(mid))
                    .params("proceeding_id", String.valueOf(proceedingId))
                    .params("property", property)
                    .params("penalty", penalty)
                    .params("other", other)
                    .params("proceeding", proceeding)
                    .params("notice", notice)
                    .params("allmoney", allMoney)
                    .params("judgmentdate", judgmentDate)
                    .params("effectday", effectDay)
                    .addFileParams("image[]", list, new ProgressResponseCallBack() {
                        // Upload progress is reported here but not shown.
                        @Override
                        public void onResponseProgress(long bytesWritten, long totalSize, boolean done) {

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
                            MToast.makeTextShort(ProceedingDocumentActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                // Code 0 is the only success: the temporary photo files are
                                // removed and the screen closes. Any other code shows the server
                                // message and keeps the form filled in for another try.
                                if (code == 0) {
                                    MToast.makeTextShort(ProceedingDocumentActivity.this, msg);
                                    MarkiUtil.deletePhoto(ProceedingDocumentActivity.this);
                                    AppImageUtil.deleteImage(ProceedingDocumentActivity.this);
                                    //成功返回上一页
                                    finish();
                                } else {
                                    MToast.makeTextShort(ProceedingDocumentActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Matches the branch above except for the file parts, so any change to the fields,
            // signature or response handling has to be made in both.
            EasyHttp.post("proceedings/proceedingDocument")
                    .params("mid", String.valueOf(mid))
                    .params("proceeding_id", String.valueOf(proceedingId))
                    .params("property", property)
                    .params("penalty", penalty)
                    .params("other", other)
                    .params("proceeding", proceeding)
                    .params("notice", notice)
                    .params("allmoney", allMoney)
                    .params("judgmentdate", judgmentDate)
                    .params("effectday", effectDay)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(ProceedingDocumentActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    MToast.makeTextShort(ProceedingDocumentActivity.this, msg);
                                    MarkiUtil.deletePhoto(ProceedingDocumentActivity.this);
                                    AppImageUtil.deleteImage(ProceedingDocumentActivity.this);
                                    //成功返回上一页
                                    finish();
                                } else {
                                    MToast.makeTextShort(ProceedingDocumentActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each branch instead checks its result before using it: the
        // list for null and size, or the path for emptiness.
        if (requestCode == 30002) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // Each picked image is compressed, and the path of the compressed copy is
                    // stored, not the original.
                    String path = AppImageUtil.compressImage(this, media.getRealPath());
                    ImageBean bean = new ImageBean(path);
                    imageArrayList.add(bean);
                }
                // Lowers the free slots by the number picked: with 9 free and 4 picked, 5 remain,
                // and the next gallery launch allows at most 5.
                imageLimit = imageLimit - selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            // 拍照结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                // Only the first entry is used, matching the single shot the camera was opened
                // for.
                String path = AppImageUtil.compressImage(this, selectList.get(0).getRealPath());
                ImageBean imageBean = new ImageBean(path);
                imageArrayList.add(imageBean);
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            //拍照返回
            String sourcePath = MarkiUtil.activityResult(data, markiPhotoPath);
            if (TextUtils.isEmpty(sourcePath)) {
                //拍照失败
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String path = AppImageUtil.compressImage(this,sourcePath);
                ImageBean imageBean = new ImageBean(path);
                imageArrayList.add(imageBean);
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void imageAdd(int position) {
        // Only the cell just past the last image, where position equals the list size, starts
        // adding; taps on existing images do nothing here.
        if (position == imageArrayList.size()) {
            // From API 33 the media-image read permission takes the place of the storage
            // permission, and the camera permission is requested in both cases. RxPermissions
            // emits true only when every requested permission is granted, so a denial just leaves
            // the sheet closed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // position indexes imageArrayList directly, and the freed slot goes back to imageLimit.
        // With 3 images and 6 free slots, one delete leaves 2 images and 7 free.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
