/*
 * Collects a fee payment entry for one proceeding (payer name, amount, optional bill number, a
 * picked date and images) and posts it to proceedings/proceedingNotice. initView takes the
 * proceeding id and labels from the launching Intent, takes mid and token from shared preferences,
 * and wires the image grid and the bottom sheet. Images come from the sheet's gallery, camera or
 * Marki option into onActivityResult, which compresses each one and appends it to imageArrayList,
 * the list the grid adapter draws. imageDelete removes entries, and imageLimit is kept in step
 * with that list and caps the gallery picks. On a success response the temporary photos are
 * cleared and the page closes.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityProceedingNoticeBinding;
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
 * The activity is its own click listener for both the page controls and the bottom sheet options,
 * and it is also the image adapter's add and delete listener, so every user action comes back to
 * the methods below.
 */
public class ProceedingNoticeActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityProceedingNoticeBinding binding;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Holds the compressed image paths in display order. The adapter is given this same list
     * instance, so each change here must be followed by notifyDataSetChanged before the grid shows
     * it.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;

    //Remaining image slots
    private int imageLimit = 9;
    //Marki
    private String markiPhotoPath = "";
    //Data(From Intent)
    private int proceedingId = 0;
    //Data(From Sharedpreferences) and Request
    private int mid = 0;
    /**
     * Sent as the token header on every request from this page.
     */
    private String token = "";

    /**
     * The binding must be set as content before initView runs, because initView reads the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

        // The extras must carry proceedingId, mHousingName and mHouseNumber. Only proceedingId is
        // submitted; the two labels are just displayed.
        Bundle bundle = getIntent().getExtras();
        this.proceedingId = bundle.getInt("proceedingId");
        String mHousingName = bundle.getString("mHousingName");
        String mHouseNumber = bundle.getString("mHouseNumber");
        this.binding.housing.setText(mHousingName);
        this.binding.houseNumber.setText(mHouseNumber);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Missing preferences give mid 0 and an empty token, and both are still sent unchanged.
        this.mid = sharedPreferences.getInt("mid", 0);
        this.token = sharedPreferences.getString("token", "");

        //图片的宽度
        int width = (DisplayUtil.getWindowsWidth(this) - 10) / 3;

        //动态权限申请
        this.rxPermissions = new RxPermissions(this);

        //ClickListener
        this.binding.actionBack.setOnClickListener(this);
        this.binding.dateParent.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);

        //Image Module
        this.imageArrayList = new ArrayList<>();
        // width is each grid cell's size: a third of the window width after subtracting 10. A
        // 1080-pixel window gives (1080 - 10) / 3 = 356 after integer division. The activity is
        // passed twice, once as the add listener and once as the delete listener.
        this.imageAdapter = new ImageAdapter(this, width, imageArrayList, this, this);
        // Three columns matches the divisor used for the cell width above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.imageList.setLayoutManager(gridLayoutManager);
        this.binding.imageList.setAdapter(this.imageAdapter);

        //BottomSheetDialog
        this.bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet layout is inflated without a parent. All four of its options report to
        // onClick, which dismisses the sheet after each one, except the Marki option when that app
        // is not installed.
        LinearLayout bottomLinear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        this.bottomSheetDialog.setContentView(bottomLinear);
        TextView bottomDialogGallery = bottomLinear.findViewById(R.id.bottom_dialog_gallery);
        TextView bottomDialogCamera = bottomLinear.findViewById(R.id.bottom_dialog_camera);
        TextView bottomDialogMarki = bottomLinear.findViewById(R.id.bottom_dialog_marki);
        TextView bottomDialogCancel = bottomLinear.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogGallery.setOnClickListener(this);
        bottomDialogCamera.setOnClickListener(this);
        bottomDialogMarki.setOnClickListener(this);
        bottomDialogCancel.setOnClickListener(this);
    }

    /**
     * Validates the payer name, then the amount, then the date. The first failure shows a toast
     * and returns, so no progress dialog or request happens until all of them pass. The bill
     * number is optional and may be posted as an empty string.
     */
    private void submit() {

        String name = this.binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(ProceedingNoticeActivity.this, "请输入缴费人");
            return;
        }

        String money = this.binding.money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            MToast.makeTextShort(ProceedingNoticeActivity.this, "请输入缴费金额");
            return;
        }

        // Text that does not parse, such as ".", gets the same message as a zero amount.
        if (Util.parseAmount(money) <= 0) {
            MToast.makeTextShort(ProceedingNoticeActivity.this, "缴费金额错误");
            return;
        }

        String billnumber = this.binding.billnumber.getText().toString().trim();

        String feedate = this.binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(feedate)) {
            MToast.makeTextShort(ProceedingNoticeActivity.this, "请选择缴费日期");
            return;
        }

        // The progress dialog shown here is dismissed only inside the request callbacks.
        MProgressDialog.showProgress(ProceedingNoticeActivity.this, getResources().getString(R.string.app_request));
        // The map mirrors the six text parameters posted below. The image files and the sign
        // itself are not part of it.
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("mid", String.valueOf(this.mid));
        mapPara.put("proceeding_id", String.valueOf(this.proceedingId));
        mapPara.put("name", name);
        mapPara.put("money", money);
        mapPara.put("billnumber", billnumber);
        mapPara.put("feedate", feedate);
        String sign = Util.getMd5Sign(mapPara);

        // There are two request forms. When any image has been added, the same fields are posted
        // together with every file under the image[] key; otherwise a plain form is posted.
        // Response handling is identical in both.
        if (this.imageArrayList.size() > 0) {
            ArrayList<File> fileList = new ArrayList<>();
            for (int i = 0; i < this.imageArrayList.size(); i++) {
                // Each path is the compressed copy made in onActivityResult, not the file
                // originally picked.
                fileList.add(new File(this.imageArrayList.get(i).getImagePath()));
            }
            EasyHttp.post("proceedings/proceedingNotice")
                    .params("mid", String.valueOf(this.mid))
                    .params("proceeding_id", String.valueOf(this.proceedingId))
                    .params("name", name)
                    .params("money", money)
                    .params("billnumber", billnumber)
                    .params("feedate", feedate)
                    .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                        // Upload progress is ignored.
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        }
                    })
                    .params("sign", sign)
                    .headers("token", this.token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        // A network or API failure shows only the generic error string and leaves
                        // the form and images in place for another attempt.
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(ProceedingNoticeActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // If the body is not JSON or lacks code or msg, the stack trace is
                            // only logged. The dialog is already gone, so the user sees no
                            // message.
                            try {
                                JSONObject jsonRootObject = new JSONObject(response);
                                int code = jsonRootObject.getInt("code");
                                String msg = jsonRootObject.getString("msg");
                                // Code 0 shows the server msg, deletes temporary photos through
                                // both helpers and closes the page. Any other code shows msg and
                                // keeps the form and images, so the files stay available for a
                                // resubmission.
                                if (code == 0) {
                                    MToast.makeTextShort(ProceedingNoticeActivity.this, msg);
                                    MarkiUtil.deletePhoto(ProceedingNoticeActivity.this);
                                    AppImageUtil.deleteImage(ProceedingNoticeActivity.this);
                                    finish();
                                } else {
                                    MToast.makeTextShort(ProceedingNoticeActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Same post without files. On success it still runs both delete helpers before
            // finishing.
            EasyHttp.post("proceedings/proceedingNotice")
                    .params("mid", String.valueOf(this.mid))
                    .params("proceeding_id", String.valueOf(this.proceedingId))
                    .params("name", name)
                    .params("money", money)
                    .params("billnumber", billnumber)
                    .params("feedate", feedate)
                    .params("sign", sign)
                    .headers("token", this.token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(ProceedingNoticeActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonRootObject = new JSONObject(response);
                                int code = jsonRootObject.getInt("code");
                                String msg = jsonRootObject.getString("msg");
                                if (code == 0) {
                                    MToast.makeTextShort(ProceedingNoticeActivity.this, msg);
                                    MarkiUtil.deletePhoto(ProceedingNoticeActivity.this);
                                    AppImageUtil.deleteImage(ProceedingNoticeActivity.this);
                                    finish();
                                } else {
                                    MToast.makeTextShort(ProceedingNoticeActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Dispatches by view id across the page's back, date and submit controls and the four sheet
     * options.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.dateParent) {
            // Each tap builds a new picker. A chosen day is written as a four-digit year, month
            // and day joined by hyphens, replacing any earlier date, and submit sends that text as
            // feedate.
            TimePickerView pvTime = new TimePickerBuilder(ProceedingNoticeActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String timeText = simpleDateFormat.format(date);
                    ProceedingNoticeActivity.this.binding.date.setText(timeText);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.button) {
            submit();
        }
        //BottomSheetDialog(Choose Image)
        else if (v.getId() == R.id.bottom_dialog_gallery) {
            // The gallery allows between one and imageLimit picks, so with three images already
            // added at most 9 - 3 = 6 more can be chosen. The result returns under 30002.
            PictureSelector.create(ProceedingNoticeActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(this.imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            this.bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_camera) {
            // A camera capture returns under 20002.
            PictureSelector.create(ProceedingNoticeActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            this.bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_marki) {
            //跳转到Marki
            boolean markiFlag = MarkiUtil.isAppInstalled(ProceedingNoticeActivity.this);
            if (markiFlag) {
                // The returned path is kept in markiPhotoPath because onActivityResult passes it
                // to MarkiUtil.activityResult for request 10002. A later launch overwrites it.
                this.markiPhotoPath = MarkiUtil.startWithFileProvider(ProceedingNoticeActivity.this, 10002);
                this.bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(ProceedingNoticeActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (v.getId() == R.id.bottom_dialog_cancel) {
            this.bottomSheetDialog.dismiss();
        }
    }

    //Camera & Marki & Gallery
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches by request code. A null or empty selector list, or an empty Marki path, adds
        // nothing to the list.
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = "";
        if (requestCode == 30002) {
            List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
            if (selectResult != null) {
                if (selectResult.size() >= 1) {
                    // Every picked item is compressed and appended, then imageLimit drops by the
                    // number picked. For example, a limit of 9 falls to 5 after four picks.
                    for (int i = 0; i < selectResult.size(); i++) {
                        imagePath = AppImageUtil.compressImage(ProceedingNoticeActivity.this, selectResult.get(i).getRealPath());
                        this.imageArrayList.add(new ImageBean(imagePath));
                    }
                    this.imageLimit -= selectResult.size();
                    this.imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
            if (selectResult != null) {
                if (selectResult.size() >= 1) {
                    // Only the first item of a camera result is used, and it uses up one slot.
                    imagePath = AppImageUtil.compressImage(ProceedingNoticeActivity.this, selectResult.get(0).getRealPath());
                    this.imageArrayList.add(new ImageBean(imagePath));
                    this.imageLimit -= 1;
                    this.imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 10002) {
            //marki
            String markiPath = MarkiUtil.activityResult(data, this.markiPhotoPath);
            // An empty path from MarkiUtil.activityResult shows a failure toast and adds nothing.
            if (TextUtils.isEmpty(markiPath)) {
                MToast.makeTextShort(ProceedingNoticeActivity.this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                imagePath = AppImageUtil.compressImage(ProceedingNoticeActivity.this, markiPath);
                this.imageArrayList.add(new ImageBean(imagePath));
                this.imageLimit -= 1;
                this.imageAdapter.notifyDataSetChanged();
            }
        }
    }

    //Add The Image ImageAddListener
    @Override
    public void imageAdd(int position) {
        // Acts only on the position one past the last image; a tap on any existing image does
        // nothing here.
        if (position == this.imageArrayList.size()) {
            //动态权限申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                this.bottomSheetDialog.show();
                            }
                        });
            } else {
                this.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                this.bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    //Delete The Image ImageDeleteListener
    @Override
    public void imageDelete(int position) {
        // position indexes imageArrayList directly, so it must match the adapter's current list.
        // Each removal returns one slot to imageLimit.
        this.imageArrayList.remove(position);
        this.imageAdapter.notifyDataSetChanged();
        this.imageLimit += 1;
    }
}
