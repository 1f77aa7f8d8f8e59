/*
 * Runs the patrol screen: it loads the user's patrol addresses from the server, lets the user take
 * a photo for one address, optionally collects normal or abnormal marks for that address's inspect
 * items, and posts the photo and marks back. The stored ids and token from shared preferences go
 * into every request, and each request is signed with Util.getMd5Sign. A photo moves through these
 * steps in order: imageAdd, the bottom sheet, onActivityResult, imageUpload, the inspect button,
 * and finally the upload reply. The shared addressPosition and addressId fields tie each step to
 * one row.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageActivity;
import com.alridex.yunxun.adapter.home.AddressAdapter;
import com.alridex.yunxun.adapter.home.AddressImageAdapter;
import com.alridex.yunxun.adapter.home.AddressInspectAdapter;
import com.alridex.yunxun.bean.home.AddressBean;
import com.alridex.yunxun.bean.home.AddressImageBean;
import com.alridex.yunxun.bean.home.AddressInspectBean;
import com.alridex.yunxun.databinding.ActivityPatrolBinding;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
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
 * Serves as click listener for its own views and as callback target for the address list and
 * inspect dialog adapters, so the row positions those adapters report index straight into
 * arrayList.
 */
public class PatrolActivity extends AppCompatActivity implements View.OnClickListener, AddressAdapter.ImageClickListener, AddressAdapter.ImageAddListener, AddressImageAdapter.AddressImageClickListener, AddressInspectAdapter.AddressInspectNormalClickListener, AddressInspectAdapter.AddressInspectAbnormalClickListener {

    private ActivityPatrolBinding binding;
    private AddressAdapter adapter;
    private AddressInspectAdapter inspectAdapter;
    /**
     * One AddressBean per address from records/index; the adapter is built on this same list
     * object, so the list is cleared and refilled in place rather than replaced.
     */
    private ArrayList<AddressBean> arrayList;
    private RxPermissions rxPermissions;
    /**
     * Offers camera, Marki or cancel; it is shown only from imageAdd, after the camera permission
     * is granted.
     */
    private BottomSheetDialog bottomSheetDialog;
    // 巡查弹窗
    private BaseCircleDialog inspectDialog;
    private Gson gson;
    /**
     * Index into arrayList of the row the current photo belongs to; set by imageAdd, imageUpload
     * and the inspect button, and read when a photo result or an upload reply arrives.
     */
    private int addressPosition = 0;
    /**
     * Server id of the row at addressPosition, posted as address_id by uploadImage.
     */
    private int addressId = 0;
    /**
     * Path returned when the Marki app is launched; it is handed back to MarkiUtil.activityResult
     * for request 10002.
     */
    private String markiPhotoPath = "";
    /**
     * Copied from the last records/index reply into every AddressImageBean built, including those
     * from upload replies; it is 2 until the first reply arrives.
     */
    private int showimage = 2;


    // 本地存储的用户数据
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private int jobId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatrolBinding.inflate(getLayoutInflater());
        // The calls below depend on this order: initView reads the ids and token and creates the
        // arrayList and adapter that initData's reply fills, and initInspectDialog creates
        // inspectAdapter before any row can open the dialog.
        setContentView(binding.getRoot());

        // 初始化界面
        initView();
        // 初始化巡查弹窗
        initInspectDialog();
        // 网络请求
        initData();
    }

    /**
     * Reads the stored ids (0 when absent) and token (empty when absent), then wires the address
     * list and the photo-source bottom sheet with this activity as listener.
     */
    private void initView() {
        // 读取本地存储的数据
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        housingId = preferences.getInt("housingid", 0);
        jobId = preferences.getInt("jobid", 0);
        token = preferences.getString("token", "");
        // 权限申请
        rxPermissions = new RxPermissions(this);
        // Gson
        gson = new Gson();


        // 返回事件
        binding.actionBack.setOnClickListener(this);

        // 集合
        arrayList = new ArrayList<>();

        // 适配器
        adapter = new AddressAdapter(this, arrayList, (AddressAdapter.ImageClickListener) this, (AddressAdapter.ImageAddListener) this, (AddressImageAdapter.AddressImageClickListener) this);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);

        // 加载适配器
        binding.listView.setAdapter(adapter);

        // 第一步：创建BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(this);
        // 第二步：加载布局文件
        LinearLayout bottomLinear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        // 第三步：设置布局
        bottomSheetDialog.setContentView(bottomLinear);


        // 拍照
        TextView bottomDialogCamera = bottomLinear.findViewById(R.id.bottom_dialog_camera);
        // All three sheet entries route to onClick, which tells them apart by view id.
        bottomDialogCamera.setOnClickListener(this);

        // Marki
        TextView bottomDialogMarki = bottomLinear.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarki.setOnClickListener(this);

        // 取消
        TextView bottomDialogCancel = bottomLinear.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);

    }

    /**
     * Builds the inspect dialog once and reuses it; each time it opens, imageUpload refills
     * inspectAdapter with the chosen row's items.
     */
    private void initInspectDialog() {
        View bodyView = LayoutInflater.from(this).inflate(R.layout.address_inspect_dialog, null);

        RecyclerView listView = bodyView.findViewById(R.id.inspectListView);
        Button button = bodyView.findViewById(R.id.inspectButton);

        // 适配器
        inspectAdapter = new AddressInspectAdapter(this, this, this);

        //  设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        // 加载适配器
        listView.setAdapter(inspectAdapter);

        // 点击事件
        button.setOnClickListener(this);

        // 巡查弹窗
        inspectDialog = new CircleDialog.Builder()
                .setBodyView(bodyView)
                .create();
    }

    /**
     * Posts the stored ids plus their signature to records/index and rebuilds arrayList from the
     * reply.
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("housing_id", String.valueOf(housingId));
        hashMap.put("job_id", String.valueOf(jobId));
        // The signed map holds exactly the four fields posted below; the token goes only as a
        // header and is not part of the signature.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("records/index")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("job_id", String.valueOf(jobId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // On any request error the loading dialog is closed if it is showing, a
                    // generic error toast appears, and arrayList keeps its old rows.
                    @Override
                    public void onError(ApiException e) {
                        // 关闭Loading
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(PatrolActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    // Only code 0 rebuilds the list; any other code shows the server's msg. A
                    // missing or mistyped key throws JSONException, which is printed, and the rest
                    // of the reply is ignored.
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String s) {
                        // 关闭加载Loading
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            switch (code) {
                                // 加载成功
                                case 0:
                                    // 清空数据
                                    arrayList.clear();

                                    // 获取地址信息
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    JSONArray addressList = object.getJSONArray("addressList");
                                    // showimage is read before the loop because every image bean
                                    // built below takes its current value.
                                    showimage = object.getInt("showimage");
                                    if (addressList.length() > 0) {
                                        for (int i = 0; i < addressList.length(); i++) {
                                            JSONObject addressObject = addressList.getJSONObject(i);
                                            // This local addressId shadows the field of the same
                                            // name, so loading the list never changes the field.
                                            int addressId = addressObject.getInt("id");
                                            String addressName = addressObject.getString("name");
                                            String addressImage = addressObject.getString("image");
                                            int number = addressObject.getInt("number");
                                            int cplNumber = addressObject.getInt("cplnumber");
                                            String nexttime = addressObject.getString("nexttime");

                                            // 请求图片结果
                                            JSONArray recordList = addressObject.getJSONArray("recordList");
                                            ArrayList<AddressImageBean> beanArrayList = new ArrayList<>();
                                            if (recordList.length() > 0) {
                                                for (int j = 0; j < recordList.length(); j++) {
                                                    JSONObject recordObject = recordList.getJSONObject(j);
                                                    // Each record becomes one image bean in the row's
                                                    // preview list; for example, three records give a
                                                    // preList of three beans.
                                                    AddressImageBean imageBean = new AddressImageBean(recordObject.getInt("id"),
                                                            recordObject.getString("image"),
                                                            recordObject.getInt("recordtime"),
                                                            recordObject.getInt("status"),
                                                            showimage);
                                                    beanArrayList.add(imageBean);
                                                }
                                            }

                                            // 看是否需要巡查
                                            ArrayList<AddressInspectBean> inspectList = new ArrayList<>();
                                            JSONArray inspectItem = addressObject.getJSONArray("inspect_item");
                                            if (inspectItem.length() > 0) {
                                                for (int j = 0; j < inspectItem.length(); j++) {
                                                    String inspectName = inspectItem.getString(j);
                                                    // Every inspect item starts with status 1; the
                                                    // dialog's buttons later set status 1 or 2 on these
                                                    // same beans.
                                                    inspectList.add(new AddressInspectBean(inspectName, 1));
                                                }
                                            }

                                            // 存储数据
                                            AddressBean bean = new AddressBean(addressId, addressName, addressImage, number, cplNumber, nexttime, beanArrayList, "add", inspectList);
                                            arrayList.add(bean);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                default:
                                    MToast.makeTextShort(PatrolActivity.this, msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the photo at addressImagePath together with the inspect JSON for addressId, and the
     * reply updates the row at addressPosition, so both fields must name the same row before this
     * is called. inspectJson is "" when the row has no inspect items.
     */
    private void uploadImage(String addressImagePath, String inspectJson) {

        // MD5校验
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("housing_id", String.valueOf(housingId));
        hashMap.put("job_id", String.valueOf(jobId));
        hashMap.put("address_id", String.valueOf(addressId));
        // The inspect string is signed as well as posted, so an empty string is signed too when
        // the row has no items.
        hashMap.put("inspect", inspectJson);
        String sign = Util.getMd5Sign(hashMap);

        // 上传图片
        File file = new File(addressImagePath);
        // The progress dialog shown here is closed by whichever callback runs.
        MProgressDialog.showProgress(PatrolActivity.this, getResources().getString(R.string.app_request));
        EasyHttp.post("records/addRecord")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("job_id", String.valueOf(jobId))
                .params("address_id", String.valueOf(addressId))
                .params("inspect", inspectJson)
                .params("image", file, file.getName(), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // On error the selected photo stays set on the row, so imageUpload can send it
                    // again.
                    @Override
                    public void onError(ApiException e) {
                        // 关闭Loading
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PatrolActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // 关闭加载Loading
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            switch (code) {
                                // 加载成功
                                case 0:
                                    // 提示上传成功
                                    MToast.makeTextShort(PatrolActivity.this, msg);
                                    // 清理缓存图片
                                    MarkiUtil.deletePhoto(PatrolActivity.this);
                                    // Both cleanups run on code 0 before the data object is
                                    // parsed, so the cached photos are deleted even if parsing
                                    // then throws.
                                    AppImageUtil.deleteImage(PatrolActivity.this);

                                    // 处理上传成功逻辑
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    int cplNumber = jsonObject1.getInt("cplnumber");
                                    String nexttime = jsonObject1.getString("nexttime");
                                    JSONArray recordList = jsonObject1.getJSONArray("recordList");

                                    // 添加上传成功之后的数据
                                    ArrayList<AddressImageBean> beanArrayList = new ArrayList<>();
                                    // The row is updated only when the reply's recordList has
                                    // entries; its completed count, next time and preview list are
                                    // then replaced, and its selection is reset to "add".
                                    if (recordList.length() > 0) {
                                        for (int i = 0; i < recordList.length(); i++) {
                                            JSONObject recordObject = recordList.getJSONObject(i);
                                            // Uses the showimage value from the last list load,
                                            // since the upload reply does not carry one.
                                            AddressImageBean imageBean = new AddressImageBean(recordObject.getInt("id"), recordObject.getString("image"), recordObject.getInt("recordtime"), recordObject.getInt("status"), showimage);
                                            beanArrayList.add(imageBean);
                                        }
                                        arrayList.get(addressPosition).setCplnumber(cplNumber);
                                        arrayList.get(addressPosition).setNexttime(nexttime);
                                        arrayList.get(addressPosition).setPreList(beanArrayList);
                                        arrayList.get(addressPosition).setImageselect("add");
                                        // addressPosition was set when the upload was started.
                                        // The list must not be reloaded between picking
                                        // and this callback, or the index may point at a different
                                        // address or be out of range.
                                        adapter.notifyItemChanged(addressPosition);
                                    }
                                    break;
                                default:
                                    MToast.makeTextShort(PatrolActivity.this, msg);
                                    break;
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
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.bottom_dialog_camera) {
            // Request code 20002 is matched in onActivityResult to the camera branch; the sheet is
            // dismissed after the launch call.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // 判断是否安装了Marki
            if (MarkiUtil.isAppInstalled(this)) {
                // The returned path is kept for the 10002 result; when Marki is not installed, the
                // sheet stays open and a toast is shown.
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id == R.id.inspectButton) {
            // 关闭弹窗
            inspectDialog.dismiss();
            // 上传图片
            int addresPosition = inspectAdapter.getAddressPosition();
            // The position comes from the inspect adapter, which was given it in imageUpload. The
            // row's position and id are stored here so that the upload and its reply use this row.
            addressPosition = addresPosition;
            addressId = arrayList.get(addresPosition).getId();
            String imagePath = arrayList.get(addresPosition).getImageselect();
            ArrayList<AddressInspectBean> inspectList = arrayList.get(addresPosition).getInspectList();
            // Gson turns the row's inspect beans, with the statuses set in the dialog, into the
            // inspect string; for example, two items with the second marked abnormal give a
            // two-entry array whose second status is 2.
            String json = gson.toJson(inspectList);
            uploadImage(imagePath, json);
        }
    }

    /**
     * Opens ImageActivity with the row's own image field under "imagePath".
     */
    @Override
    public void imageClick(int position) {
        Intent intent = new Intent(this, ImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", arrayList.get(position).getImage());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void imageAdd(int position) {
        // The row is recorded and the sheet shown only when the permission is granted; if it is
        // refused, nothing else happens.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        addressPosition = position;
                        addressId = arrayList.get(position).getId();
                        bottomSheetDialog.show();
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void imageUpload(int position) {
        String selectImage = arrayList.get(position).getImageselect();
        ArrayList<AddressInspectBean> inspectList = arrayList.get(position).getInspectList();
        if (selectImage != "add") {
            if (inspectList.size() > 0) {
                // The position is kept in inspectAdapter, not in addressPosition, so opening the
                // dialog leaves the shared row fields untouched until the button is pressed.
                inspectAdapter.setAddressPosition(position);
                inspectAdapter.setList(inspectList);
                inspectAdapter.notifyDataSetChanged();
                inspectDialog.show(getSupportFragmentManager());
            } else {
                addressPosition = position;
                addressId = arrayList.get(position).getId();
                uploadImage(selectImage, "");
            }
        }
    }

    @Override
    public void addressImageClick(int position1, int position2) {
        Intent intent = new Intent(this, ImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", arrayList.get(position1).getPreList().get(position2).getImage());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void addressInspectNormalClick(int position1, int position2) {
        // 修改数据
        arrayList.get(position1).getInspectList().get(position2).setStatus(1);
        inspectAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void addressInspectAbnormalClick(int position1, int position2) {
        // 修改数据
        arrayList.get(position1).getInspectList().get(position2).setStatus(2);
        inspectAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // When no media comes back, the row is left unchanged.
            if (selectList != null && selectList.size() >= 1) {
                LocalMedia media = selectList.get(0);
                String compressImage = AppImageUtil.compressImage(this, media.getRealPath());
                arrayList.get(addressPosition).setImageselect(compressImage);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
            // An empty path from MarkiUtil counts as failure and only shows a toast.
            String realPath = MarkiUtil.activityResult(data, markiPhotoPath);

            // 是否添加水印
            if (TextUtils.isEmpty(realPath)) {
                MToast.makeTextShort(this, getResources().getString(R.string.dialog_marki_fail));
            } else {
                String compressImage = AppImageUtil.compressImage(this, realPath);
                arrayList.get(addressPosition).setImageselect(compressImage);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
