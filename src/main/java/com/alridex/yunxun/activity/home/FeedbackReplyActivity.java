/*
 * Records an owner's feedback and the reply to it, then submits both to the server. On creation it
 * reads the session values, builds the form and loads the housing list. The user picks a housing,
 * gets a house number from HouseListActivity and fills in the text fields. Images go into two
 * separate grids, one for feedback and one for reply, through gallery, camera or Marki capture.
 * The imageType field remembers which grid asked for images, so returned pictures land in that
 * grid. Submit validates the form, sends a signed multipart POST, deletes the temporary image
 * files on success and closes the screen.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.HouseListActivity;
import com.alridex.yunxun.adapter.common.ImageMultipleAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityFeedbackReplyBinding;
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
 * Acts as the click listener for the screen and the bottom sheet, and as the add/delete callback
 * for both image adapters, so all user actions come back to this one class.
 */
public class FeedbackReplyActivity extends AppCompatActivity implements View.OnClickListener, ImageMultipleAdapter.ImageAddListener, ImageMultipleAdapter.ImageDeleteListener {

    /**
     * Set in onCreate before anything else, because every later step reaches views through it.
     */
    private ActivityFeedbackReplyBinding binding;

    private RxPermissions rxPermissions;

    /**
     * Adapter 1 and list 1 hold the owner-feedback images, and adapter 2 and list 2 hold the reply
     * images. Each adapter is built over its list, so code adds to or removes from the list and
     * then calls notifyDataSetChanged.
     */
    private ImageMultipleAdapter imageAdapter1;
    private ImageMultipleAdapter imageAdapter2;
    private ArrayList<ImageBean> imageArrayList1;
    private ArrayList<ImageBean> imageArrayList2;

    /**
     * One shared sheet serves both grids, and imageType decides which grid receives the chosen
     * images.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Zero means no housing is selected yet; onClick refuses to open the house list while it is
     * zero.
     */
    private int housingId = 0;
    /**
     * Holds 1 or 2, the grid that last called imageAdd. The gallery limit and every image branch
     * of onActivityResult read it.
     */
    private int imageType = 1;
    /**
     * Remaining free slots per grid, starting at 9. Each added image subtracts one and each delete
     * adds one back. For example, picking 3 photos into grid 1 leaves 6 as the next gallery
     * maximum.
     */
    private int imageLimit1 = 9;
    private int imageLimit2 = 9;
    /**
     * Path returned when the Marki capture starts, handed back to MarkiUtil.activityResult to
     * locate the resulting photo.
     */
    private String markiPhotoPath = "";

    /**
     * Session values loaded in initView and sent with every request; they default to 0 and empty
     * when the preferences lack them.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    //小区信息
    private int[] housingIdArray;
    /**
     * Parallel to housingIdArray, so index i in both arrays describes the same housing. Both stay
     * null until a non-empty list arrives.
     */
    private String[] housingNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because initHousing sends the mid, companyId and token that
        // initView loads.
        initView();
        initHousing();
    }

    private void initView() {
        SharedPreferences preferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        token = preferences.getString("token", "");

        // Cell width for a three-column grid, using integer division. For example, a 1080 px
        // window gives (1080 - 10) / 3 = 356.
        int screenWidth = (DisplayUtil.getWindowsWidth(this) - 10) / 3;//网格宽度
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.houseNumberParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //图片1
        imageArrayList1 = new ArrayList<>();
        // The third argument is the grid type the adapter passes back through imageAdd and
        // imageDelete.
        imageAdapter1 = new ImageMultipleAdapter(this, screenWidth, 1, imageArrayList1, this, this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.imageList1.setLayoutManager(gridLayoutManager1);
        binding.imageList1.setAdapter(imageAdapter1);

        //图片2
        imageArrayList2 = new ArrayList<>();
        imageAdapter2 = new ImageMultipleAdapter(this, screenWidth, 2, imageArrayList2, this, this);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        binding.imageList2.setLayoutManager(gridLayoutManager2);
        binding.imageList2.setAdapter(imageAdapter2);

        //弹框
        bottomSheetDialog = new BottomSheetDialog(this);
        // The four sheet buttons (gallery, camera, Marki, cancel) all route to onClick.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView bottomDialogGallery = linearLayout.findViewById(R.id.bottom_dialog_gallery);
        bottomDialogGallery.setOnClickListener(this);
        TextView bottomDialogCamera = linearLayout.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCamera.setOnClickListener(this);
        TextView bottomDialogMarki = linearLayout.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarki.setOnClickListener(this);
        TextView bottomDialogCancel = linearLayout.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);
    }

    //拉取小区
    private void initHousing() {
        // The sign is computed over exactly the plain params being sent; the sign itself and the
        // token header are left out.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("property/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // Dismisses the progress dialog only if one is showing, then reports a generic
                    // request error.
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(FeedbackReplyActivity.this, FeedbackReplyActivity.this.getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // A code of 0 means success; any other code shows the server's msg
                            // instead.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = data.getJSONArray("list");
                                int length = jsonArray.length();
                                // For an empty list the arrays stay null, so openHousingDialog
                                // later reports that no housing data exists.
                                if (length > 0) {
                                    housingIdArray = new int[length];
                                    housingNameArray = new String[length];
                                    for (int i = 0; i < length; i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        housingIdArray[i] = id;
                                        housingNameArray[i] = name;
                                        // The first housing becomes the default selection, so the
                                        // form is usable without opening the picker.
                                        if (i == 0) {
                                            housingId = id;
                                            binding.housing.setText(name);
                                        }
                                    }
                                }
                            } else {
                                MToast.makeTextShort(FeedbackReplyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged, leaving housingId at 0 and no
                            // housing selected.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //提交
    private void submit() {
        String houseNumber = binding.houseNumber.getText().toString().trim();//房号
        String name = binding.name.getText().toString().trim();//姓名
        String nickname = binding.nickname.getText().toString().trim();//其他称呼
        // Requires at least one identifier: house number, name or other name.
        if (TextUtils.isEmpty(houseNumber) && TextUtils.isEmpty(name) && TextUtils.isEmpty(nickname)) {
            MToast.makeTextShort(this, "房号、姓名、其他称呼至少填一项");
            return;
        }

        String feedback = binding.feedback.getText().toString().trim();//业主意见
        if (TextUtils.isEmpty(feedback)) {
            MToast.makeTextShort(this, "请输入业主意见");
            return;
        }

        String reply = binding.reply.getText().toString().trim();//意见回复
        if (TextUtils.isEmpty(reply)) {
            MToast.makeTextShort(this, "请输入意见回复");
            return;
        }

        // Each grid needs at least one image before submitting.
        if (imageArrayList1.isEmpty()) {
            MToast.makeTextShort(this, "请上传业主意见图片");
            return;
        }
        if (imageArrayList2.isEmpty()) {
            MToast.makeTextShort(this, "请上传意见回复图片");
            return;
        }

        //提交
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("housing_id", String.valueOf(housingId));
        map.put("house_number", houseNumber);
        map.put("name", name);
        map.put("nickname", nickname);
        map.put("feedback", feedback);
        map.put("reply", reply);
        String sign = Util.getMd5Sign(map);
        // Shown here and dismissed in both response callbacks.
        MProgressDialog.showProgress(FeedbackReplyActivity.this, FeedbackReplyActivity.this.getResources().getString(R.string.app_request));

        // Each stored path is the compressed copy made in onActivityResult, so these are the files
        // that get uploaded.
        List<File> imageList1 = new ArrayList<>();
        List<File> imageList2 = new ArrayList<>();
        for (int i = 0; i < imageArrayList1.size(); i++) {
            File file = new File(imageArrayList1.get(i).getImagePath());
            imageList1.add(file);
        }
        for (int i = 0; i < imageArrayList2.size(); i++) {
            File file = new File(imageArrayList2.get(i).getImagePath());
            imageList2.add(file);
        }

        // Images go under the array fields image1[] and image2[], alongside the signed text
        // params; the progress callbacks do nothing.
        EasyHttp.post("feedbacks/feedbackSubmit")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("house_number", houseNumber)
                .params("name", name)
                .params("nickname", nickname)
                .params("feedback", feedback)
                .params("reply", reply)
                .addFileParams("image1[]", imageList1, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .addFileParams("image2[]", imageList2, new ProgressResponseCallBack() {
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
                        MToast.makeTextShort(FeedbackReplyActivity.this, FeedbackReplyActivity.this.getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Temporary files are removed only on success; after a failure they
                            // stay so the same images can be submitted again.
                            if (code == 0) {
                                //删除水印或压缩文件
                                MarkiUtil.deletePhoto(FeedbackReplyActivity.this);
                                AppImageUtil.deleteImage(FeedbackReplyActivity.this);

                                MToast.makeTextShort(FeedbackReplyActivity.this, msg);
                                FeedbackReplyActivity.this.finish();
                            } else {
                                MToast.makeTextShort(FeedbackReplyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //打开小区
    private void openHousingDialog() {
        // Null arrays mean the housing list never loaded or came back empty.
        if (housingNameArray == null || housingIdArray == null) {
            MToast.makeTextShort(this, "没有小区数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.feedback_reply_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes both parallel arrays, keeping the shown
                        // name and housingId in sync.
                        housingId = housingIdArray[position];
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                }).setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.actionBack) {
            finish();
        } else if (id1 == R.id.housingParent) {
            openHousingDialog();//选择小区
        } else if (id1 == R.id.houseNumberParent) {
            // HouseListActivity needs a housing id to list its houses.
            if (housingId == 0) {
                MToast.makeTextShort(this, "请先选择小区");
                return;
            }
            Intent intent = new Intent(this, HouseListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("housing_id", housingId);
            intent.putExtras(bundle);
            // The chosen number comes back to onActivityResult under request 101 with result code
            // 1010.
            startActivityForResult(intent, 101);
        } else if (id1 == R.id.bottom_dialog_gallery) {
            // The maximum is the remaining limit of the active grid, so a selection cannot exceed
            // the grid's free slots.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageType == 1 ? imageLimit1 : imageLimit2)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id1 == R.id.bottom_dialog_camera) {
            // Camera returns a single photo under request 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id1 == R.id.bottom_dialog_marki) {
            //判断是否安装水印相机
            boolean appInstalled = MarkiUtil.isAppInstalled(this);
            // If the Marki app is missing, a message is shown and the sheet stays open.
            if (appInstalled) {
                markiPhotoPath = MarkiUtil.startWithFileProvider(this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(this, this.getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id1 == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id1 == R.id.button) {
            submit();//提交
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //这里是从图库获取图片，可多选
        if (requestCode == 30002) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(intent);
            // An empty or missing selection changes nothing.
            if (result != null && result.size() >= 1) {
                if (imageType == 1) {
                    for (int i = 0; i < result.size(); i++) {
                        String image = AppImageUtil.compressImage(this, result.get(i).getRealPath());
                        ImageBean bean = new ImageBean(image);
                        imageArrayList1.add(bean);
                    }
                    // Subtracts the number of pictures added. For example, with 9 slots and 4
                    // selected, 5 remain.
                    imageLimit1 = imageLimit1 - result.size();
                    imageAdapter1.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < result.size(); i++) {
                        String image = AppImageUtil.compressImage(this, result.get(i).getRealPath());
                        ImageBean bean = new ImageBean(image);
                        imageArrayList2.add(bean);
                    }
                    imageLimit2 = imageLimit2 - result.size();
                    imageAdapter2.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 20002) {
            //这里是从拍照获取图片，只能单次
            List<LocalMedia> result = PictureSelector.obtainSelectorList(intent);
            if (result != null && result.size() >= 1) {
                if (imageType == 1) {
                    // Only the first result is used, since a camera capture yields one photo.
                    String image = AppImageUtil.compressImage(this, result.get(0).getRealPath());
                    ImageBean bean = new ImageBean(image);
                    imageArrayList1.add(bean);
                    imageLimit1 = imageLimit1 - 1;
                    imageAdapter1.notifyDataSetChanged();
                } else {
                    String image = AppImageUtil.compressImage(this, result.get(0).getRealPath());
                    ImageBean bean = new ImageBean(image);
                    imageArrayList2.add(bean);
                    imageLimit2 = imageLimit2 - 1;
                    imageAdapter2.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 10002) {
            //水印相机返回的图片加入列表
            String markiPath = MarkiUtil.activityResult(intent, markiPhotoPath);
            // An empty path means the Marki photo could not be found, so nothing is added.
            if (TextUtils.isEmpty(markiPath)) {
                MToast.makeTextShort(this, this.getResources().getString(R.string.dialog_marki_fail));
            } else {
                // Compressed once before the grid branch, because both grids use the same
                // compressed path.
                String image = AppImageUtil.compressImage(this, markiPath);
                if (imageType == 1) {
                    ImageBean bean = new ImageBean(image);
                    imageArrayList1.add(bean);
                    imageLimit1 = imageLimit1 - 1;
                    imageAdapter1.notifyDataSetChanged();
                } else {
                    ImageBean bean = new ImageBean(image);
                    imageArrayList2.add(bean);
                    imageLimit2 = imageLimit2 - 1;
                    imageAdapter2.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 101 && resultCode == 1010) {
            Bundle bundle = intent.getExtras();
            String houseNumber = bundle.getString("house_number");
            binding.houseNumber.setText(houseNumber);
        }
        // Called last, after this activity has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void imageAdd(int ImageType, int count) {
        // Stored before the permission prompt, so images picked later go to the grid that was
        // tapped.
        imageType = ImageType;
        if (imageType == 1) {
            if (count == imageArrayList1.size()) {
                if (Build.VERSION.SDK_INT >= 33) {
                    rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
                } else {
                    //存储权限和相机权限
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
                }
            }
        } else {
            if (count == imageArrayList2.size()) {
                if (Build.VERSION.SDK_INT >= 33) {
                    rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
                } else {
                    //存储权限和相机权限
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            bottomSheetDialog.show();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void imageDelete(int imageType, int count) {
        if (imageType == 1) {
            imageArrayList1.remove(count);
            imageAdapter1.notifyDataSetChanged();
            imageLimit1 = imageLimit1 + 1;
        } else {
            imageArrayList2.remove(count);
            imageAdapter2.notifyDataSetChanged();
            imageLimit2 = imageLimit2 + 1;
        }
    }


}
