/*
 * Collects an arrears report for one house and posts it with photos. On creation it reads the user
 * id, company id and token from shared preferences, builds a three-column photo grid and a bottom
 * sheet of photo sources, then requests the selectable projects into two parallel arrays. The user
 * picks a project, then a house number from HouseListActivity (allowed only once a project is
 * set), two dates and an amount. Photos from the gallery, camera or MarkiUtil flow return through
 * onActivityResult, are compressed and appended to one shared list, with remaining capacity
 * tracked in imageLimit. submit validates the fields in order, posts them with a signature and the
 * photo files, and resets the whole form on success.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.HouseListActivity;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityFeerecordBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click handler for the form and the bottom sheet, and the image adapter's
 * add and delete listener, so all user actions funnel into onClick, imageAdd and imageDelete.
 */
public class FeerecordActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    private ActivityFeerecordBinding feerecordBinding;
    private RxPermissions rxPermissions;
    /**
     * mid, companyId and token are loaded in initView and default to 0, 0 and "" when the
     * preferences hold no value; every request sends them.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";
    /**
     * Zero means no project is chosen: submit and the house-number row both refuse to continue
     * while it is 0, and a successful submit sets it back to 0.
     */
    private int housingId = 0;
    /**
     * Parallel to housingNameArray: the entry at index i is the id of the project named at index
     * i, so a dialog position picks from both.
     */
    private int[] housingIdArray;
    private String[] housingNameArray;
    /**
     * Both dates are "yyyy-MM-dd" strings set by the time pickers; they stay empty until picked
     * and are emptied again after a successful submit.
     */
    private String startdate = "";
    private String enddate = "";
    //自定底部弹窗
    private BottomSheetDialog bottomSheetDialog;
    //图片集合
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    /**
     * Remaining photo slots out of 9: each added photo lowers it by one, each delete raises it by
     * one, and it caps the gallery selection; with 3 photos added it is 6.
     */
    private int imageLimit = 9;
    /**
     * Set when the MarkiUtil flow is launched and handed back to MarkiUtil.activityResult for
     * request 10002, so the result can be located.
     */
    private String markiPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feerecordBinding = ActivityFeerecordBinding.inflate(getLayoutInflater());
        setContentView(feerecordBinding.getRoot());
        // initView must run first, because initHousing sends the mid, companyId and token that
        // initView reads.
        initView();
        initHousing();
    }

    private void initView() {
        int m = 10;
        int screenWidth = DisplayUtil.getWindowsWidth(this);
        // Width of one grid cell: the screen width less 10 pixels of spacing, split over three
        // columns with integer division; on a 1080 pixel screen (1080 - 10) / 3 = 356.
        int imageWidth = (screenWidth - m) / 3;
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");
        rxPermissions = new RxPermissions(this);
        feerecordBinding.actionBack.setOnClickListener(this);
        feerecordBinding.housingParent.setOnClickListener(this);
        feerecordBinding.houseNumberParent.setOnClickListener(this);
        feerecordBinding.startdate.setOnClickListener(this);
        feerecordBinding.enddate.setOnClickListener(this);
        feerecordBinding.button.setOnClickListener(this);
        imageArrayList = new ArrayList<>();
        // The adapter receives imageArrayList; the activity changes that list and then calls
        // notifyDataSetChanged to redraw the grid.
        imageAdapter = new ImageAdapter(this, imageWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        feerecordBinding.imageList.setLayoutManager(gridLayoutManager);
        feerecordBinding.imageList.setAdapter(imageAdapter);
        bottomSheetDialog = new BottomSheetDialog(this);
        // 设置显示的内容
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(view);
        TextView dialogGallery = view.findViewById(R.id.bottom_dialog_gallery);
        dialogGallery.setOnClickListener(this);
        TextView dialogCamera = view.findViewById(R.id.bottom_dialog_camera);
        dialogCamera.setOnClickListener(this);
        TextView dialogMarki = view.findViewById(R.id.bottom_dialog_marki);
        dialogMarki.setOnClickListener(this);
        TextView dialogCancel = view.findViewById(R.id.bottom_dialog_cancel);
        dialogCancel.setOnClickListener(this);
    }

    //查询可填报欠费的房屋所在项目
    private void initHousing() {
        //构造参数列表
        HashMap<String, String> params = new HashMap<>();
        // The signature is computed over these two pairs alone; the request then sends the same
        // pairs plus sign and carries the token as a header.
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        //获取签名字符串
        String sign = Util.getMd5Sign(params);
        PostRequest request = EasyHttp.post("feerecords/housingList")
                .params("mid", String.valueOf(mid))             //当前登录的用户id
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign) //sign
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The progress dialog is dismissed only when one is showing, so this is harmless
                // when no dialog was opened.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(FeerecordActivity.this, getResources().getString(R.string.app_request_error));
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
                    // A code of 0 means success; any other code shows the server's msg and leaves
                    // the arrays as they were.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");
                        int listLength = list.length();
                        // With an empty list the arrays stay null, and openHousingDialog then shows
                        // a toast instead of the list.
                        if (listLength > 0) {
                            housingIdArray = new int[listLength];
                            housingNameArray = new String[listLength];
                            // Each list entry gives one id and one name at the same index, keeping
                            // the two arrays aligned.
                            for (int i = 0; i < listLength; i++) {
                                JSONObject listJSONObject = list.getJSONObject(i);
                                int id = listJSONObject.getInt("id");
                                String name = listJSONObject.getString("name");
                                housingIdArray[i] = id;
                                housingNameArray[i] = name;
                            }

                        }
                    } else {
                        MToast.makeTextShort(FeerecordActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends parsing here with only a stack trace,
                    // and the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    //选择所在项目
    private void openHousingDialog() {
        // Both arrays are filled only after initHousing succeeds. If this opens earlier,
        // housingNameArray is still null and a toast is shown instead.
        if (housingNameArray == null) {
            MToast.makeTextShort(this, "没有项目数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择项目")
                .setItems(
                        housingNameArray,
                        new OnLvItemClickListener() {
                            @Override
                            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The clicked position indexes both parallel arrays, so the stored
                                // id and the displayed name always refer to the same project.
                                housingId = housingIdArray[position];
                                feerecordBinding.housing.setText(housingNameArray[position]);
                                return true;
                            }
                        }
                )
                .setGravity(Gravity.CENTER)//位置
                .show(getSupportFragmentManager());
    }

    private void submit() {
        // Checks run in this order and the first failure shows a toast and returns, so nothing is
        // sent until every required field is set.
        if (housingId == 0) {
            MToast.makeTextShort(this, "请选择项目名称");
            return;
        }
        String houseNumber = feerecordBinding.houseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(houseNumber)) {
            MToast.makeTextShort(this, "请选择房号");
            return;
        }
        if (TextUtils.isEmpty(startdate) || TextUtils.isEmpty(enddate)) {
            MToast.makeTextShort(this, "请选择欠费时段");
            return;
        }
        String tempMoney = feerecordBinding.money.getText().toString().trim();
        if (TextUtils.isEmpty(tempMoney)) {
            MToast.makeTextShort(this, "请输入欠费金额");
            return;
        }
        // Text that is not a number, such as a lone ".", is reported the same way as a
        // non-positive amount.
        double money = Util.parseAmount(tempMoney);
        if (money <= 0) {
            MToast.makeTextShort(this, "欠费金额错误");
            return;
        }
        // The description is optional and may be sent as an empty string, while at least one photo
        // is required.
        String content = feerecordBinding.content.getText().toString().trim();
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(this, "请上传图片");
            return;
        }
        //构造参数列表
        HashMap<String, String> params = new HashMap<>();
        // The signed map holds the eight text fields exactly as they are sent; the photo files are
        // not part of it.
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        params.put("house_number", houseNumber);
        params.put("startdate", startdate);
        params.put("enddate", enddate);
        // The amount goes out as String.valueOf of the parsed double, so "100" is sent as "100.0"
        // and "12.5" as "12.5".
        params.put("money", String.valueOf(money));
        params.put("content", content);
        //获取签名字符串
        String sign = Util.getMd5Sign(params);
        // The progress dialog opened here is closed in both callbacks below.
        MProgressDialog.showProgress(FeerecordActivity.this, getResources().getString(R.string.app_request));
        PostRequest request = EasyHttp.post("feerecords/submit")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("house_number", houseNumber)
                .params("startdate", startdate)
                .params("enddate", enddate)
                .params("money", String.valueOf(money))
                .params("content", content);
        //添加file参数
        List<File> files = new ArrayList<>();
        // Each entry's path is the compressed copy made in onActivityResult, not the original
        // picked file.
        for (int i = 0; i < imageArrayList.size(); i++) {
            File f = new File(imageArrayList.get(i).getImagePath());
            files.add(f);
        }
        // All photos are sent under the single field name "image[]"; the progress callback is left
        // empty, so upload progress is not shown.
        request.addFileParams("image[]", files, new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                //上传进度回调
            }
        });
        // The sign and token are added after the files, completing the same request object before
        // it is executed.
        request.params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(FeerecordActivity.this, getResources().getString(R.string.app_request_error));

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
                        // Success puts every field back to its starting state, including housingId
                        // 0 and imageLimit 9, so the next report starts empty.
                        feerecordBinding.housing.setText("");
                        feerecordBinding.houseNumber.setText("");
                        feerecordBinding.startdate.setText("");
                        feerecordBinding.enddate.setText("");
                        feerecordBinding.money.setText("");
                        feerecordBinding.content.setText("");
                        imageArrayList.clear();
                        imageAdapter.notifyDataSetChanged();
                        housingId = 0;
                        startdate = "";
                        enddate = "";
                        imageLimit = 9;
                        //删除马克水印照片
                        MarkiUtil.deletePhoto(FeerecordActivity.this);
                        //删除压缩图片
                        AppImageUtil.deleteImage(FeerecordActivity.this);
                        MToast.makeTextShort(FeerecordActivity.this, msg);
                    } else {
                        // On a non-zero code the form is kept as entered, so the user can correct
                        // it and submit again.
                        MToast.makeTextShort(FeerecordActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from the form and from the bottom sheet arrive here and are told apart only by
        // view id.
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.housingParent) {
            openHousingDialog();
        } else if (id == R.id.houseNumberParent) {
            // The house list is queried per project, so a project must be chosen before it can
            // open.
            if (housingId == 0) {
                MToast.makeTextShort(this, "请先选择项目");
                return;
            }
            //选择房号
            Intent intent = new Intent(FeerecordActivity.this, HouseListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("housing_id", housingId);
            intent.putExtras(bundle);
            // The result is read in onActivityResult only when it comes back with request code 101
            // and result code 1010.
            startActivityForResult(intent, 101);
        } else if (id == R.id.startdate) {
            //打开时间选择
            TimePickerView timePickerView = new TimePickerBuilder(FeerecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The chosen date is formatted as a zero-padded "yyyy-MM-dd" string and shown
                    // as entered text.
                    startdate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    feerecordBinding.startdate.setText(startdate);
                }
            }).build();
            timePickerView.show();
        } else if (id == R.id.enddate) {
            //打开时间选择
            TimePickerView timePickerView = new TimePickerBuilder(FeerecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The end date is stored on its own, in the same format as the start date.
                    enddate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    feerecordBinding.enddate.setText(enddate);
                }
            }).build();
            timePickerView.show();
        } else if (id == R.id.button) {
            // Validation and upload both happen in submit, which returns early on the first
            // missing field.
            submit();
        } else if (id == R.id.bottom_dialog_gallery) {
            //相册
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())//图片
                    .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .setMinSelectNum(1)// 最小选择数量
                    .setMaxSelectNum(imageLimit)// 最大图片选择数量
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)// 是否可预览图片
                    .forResult(30002);
            // The gallery was opened with imageLimit as its maximum, so the total stays within 9;
            // the sheet closes once the picker has launched.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            //相机
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())// 拍照
                    .forResultActivity(20002);
            // A camera shot comes back under request code 20002 and adds a single photo.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            //马克水印
            boolean isInstall = MarkiUtil.isAppInstalled(this);
            if (isInstall) {
                // The returned path is kept because the result handler needs it to find the taken
                // photo.
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                // When the app is missing the sheet stays open so another source can be picked.
                MToast.makeTextShort(FeerecordActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            //取消
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // All three photo sources compress each picture, append it to the shared list, lower
        // imageLimit by the number added and then redraw the grid.
        if (requestCode == 30002) {
            //图片选择返回
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // A cancelled pick yields no list or an empty one, and then nothing changes; with
            // imageLimit 9 and three pictures chosen, the limit becomes 6.
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    String path = AppImageUtil.compressImage(this, selectList.get(i).getRealPath());
                    imageArrayList.add(new ImageBean(path));
                }
                imageLimit -= selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            //拍照图片返回
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                // Only the first entry is read, because a camera capture returns one picture.
                String path = AppImageUtil.compressImage(this, selectList.get(0).getRealPath());
                imageArrayList.add(new ImageBean(path));
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            //马克水印返回
            String filePath = MarkiUtil.activityResult(data, markiPhotoPath);
            // An empty path means no photo came back from the MarkiUtil flow, so the user is told
            // and the list is left unchanged.
            if (TextUtils.isEmpty(filePath)) {
                MToast.makeTextShort(FeerecordActivity.this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String path = AppImageUtil.compressImage(this, filePath);
                imageArrayList.add(new ImageBean(path));
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101 && resultCode == 1010) {
            //选择房号返回
            Bundle bundle = data.getExtras();
            // Only the house number text is filled in; the chosen project in housingId stays as it
            // was.
            String houseNumber = bundle.getString("house_number");
            feerecordBinding.houseNumber.setText(houseNumber);
        }
        // super is called after the codes are handled, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // A position equal to the list size is the slot after the last image, which is treated as
        // the add tile; taps on existing images do nothing here.
        if (position == imageArrayList.size()) {
            //点击添加图片
            if (Build.VERSION.SDK_INT >= 33) {
                //READ_MEDIA_IMAGES CAMERA
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    // RxPermissions emits true only when every requested permission is granted,
                    // and only then does the source sheet open.
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                // Below API 33 storage access is requested as WRITE_EXTERNAL_STORAGE instead of
                // READ_MEDIA_IMAGES, together with the camera.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        //图片删除
        imageArrayList.remove(position);
        // Deleting frees one slot: with two photos imageLimit is 7, and after deleting one it is
        // 8.
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }
}
