/*
 * Lets a signed-in user file a work record: pick a work category, type content and an optional
 * order number, attach up to nine images, then post everything to the server. onCreate inflates
 * the view binding, reads the user identifiers and token from shared preferences, wires the click
 * handlers and the image grid, and then fetches the category list into two parallel arrays. Images
 * arrive through onActivityResult from a gallery picker, the camera or the Marki app. Each one is
 * compressed, appended to imageArrayList and uses up one slot of imageLimit, and deleting one
 * gives the slot back. submit validates the form, signs the fields and uploads them with the image
 * files, clearing the form on success.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.ActivityWorkrecordBinding;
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
 * Acts as its own click listener for the back action, the category row, the submit button and the
 * four bottom-sheet entries, and as the ImageAdapter's add and delete listener, so all UI events
 * come in through onClick, imageAdd and imageDelete.
 */
public class WorkrecordActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    private ActivityWorkrecordBinding binding;
    /**
     * Created in initView and used by imageAdd to ask for media and camera permissions before the
     * bottom sheet opens.
     */
    private RxPermissions rxPermissions;

    /**
     * Bottom sheet with gallery, camera, Marki and cancel entries; built once in initView, shown
     * from imageAdd and dismissed from onClick after an entry is chosen.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ImageAdapter imageAdapter;
    /**
     * Backing list shared with imageAdapter, so every change here is followed by
     * notifyDataSetChanged to keep the grid in step. Each ImageBean holds the path of a compressed
     * copy, and submit turns these paths into the uploaded files.
     */
    private ArrayList<ImageBean> imageArrayList;

    /**
     * Id of the chosen category; 0 means none is chosen, which submit rejects, and a successful
     * submit resets it to 0.
     */
    private int workcateId = 0;
    /**
     * Parallel to workcateIdArray by index: entry i names the category whose id is
     * workcateIdArray[i]. Both stay null until initCate gets a non-empty list, which the category
     * dialog checks for.
     */
    private String[] workcateNameArray;
    private int[] workcateIdArray;

    /**
     * Slots left for new images out of nine, and the gallery picker's maximum selection. For
     * example, picking 4 from the gallery leaves 5, a camera shot then leaves 4, and deleting one
     * image brings it back to 5.
     */
    private int imageLimit = 9;
    /**
     * Path returned when the Marki app is launched, kept so onActivityResult can hand it back to
     * MarkiUtil.activityResult for request code 10002.
     */
    private String markiPhotoPath = "";

    /**
     * Identifiers and token read from shared preferences in initView; missing entries fall back to
     * 0 and an empty string. They go with every request, the token as a header rather than as a
     * signed field.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkrecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first because initCate reads mid and token, which initView loads from
        // shared preferences.
        initView();
        initCate();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        int width = DisplayUtil.getWindowsWidth(this);
        // Three columns share the screen width less 10 pixels with integer division; a
        // 1080-pixel-wide screen gives (1080 - 10) / 3 = 356 per cell.
        int imageSize = (width - 10) / 3;

        rxPermissions = new RxPermissions(this);
        binding.actionBack.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The adapter gets this same list and this activity as both add and delete listener, so
        // taps on grid items come back to imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(this, imageSize, imageArrayList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent, so the layout is attached to a window only through
        // setContentView on the sheet.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(WorkrecordActivity.this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);

        TextView gallery = linearLayout.findViewById(R.id.bottom_dialog_gallery);
        TextView camera = linearLayout.findViewById(R.id.bottom_dialog_camera);
        TextView marki = linearLayout.findViewById(R.id.bottom_dialog_marki);
        TextView cancel = linearLayout.findViewById(R.id.bottom_dialog_cancel);
        // All four entries go to onClick, which tells them apart by view id.
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        marki.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Loads the category list once, when the activity is created. The request signs only mid. On
     * code 0 it copies each item's id and name into the two parallel arrays at the same index, and
     * any other code shows the server's msg.
     */
    private void initCate() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(headerMap);

        // Uses the same cache key, the class's simple name, as the submit requests.
        EasyHttp.post("workrecords/workcateList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This request opens no progress dialog of its own, so the dismiss only
                        // matters if one is already showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(WorkrecordActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject datajson = jsonObject.getJSONObject("data");
                                JSONArray array = datajson.getJSONArray("list");
                                int length = array.length();
                                // An empty list leaves both arrays as they were, which is null on
                                // first load, so the category dialog then reports that there is no
                                // data.
                                if (length > 0) {
                                    workcateIdArray = new int[length];
                                    workcateNameArray = new String[length];
                                    for (int i = 0; i < length; i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        workcateIdArray[i] = id;
                                        workcateNameArray[i] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(WorkrecordActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks the form in order (category, then content, then at least one image), showing a toast
     * and returning at the first failure; the order number may be empty. It then builds the MD5
     * sign, shows the progress dialog and posts the fields, with every image path sent as a file
     * under the image[] key.
     */
    private void submit() {
        if (workcateId == 0) {
            MToast.makeTextShort(WorkrecordActivity.this, "请选择工作类型");
            return;
        }
        String content = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(WorkrecordActivity.this, "请输入工作内容");
            return;
        }
        // Trimmed but not checked, so an empty order number is signed and sent as an empty string.
        String orderno = binding.orderno.getText().toString().trim();
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(WorkrecordActivity.this, "请上传图片");
            return;
        }

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("mid", String.valueOf(mid));
        headerMap.put("company_id", String.valueOf(companyId));
        headerMap.put("housing_id", String.valueOf(housingId));
        headerMap.put("workcate_id", String.valueOf(workcateId));
        headerMap.put("content", content);
        headerMap.put("orderno", orderno);
        // The map mirrors the posted params field for field; the sign itself and the token header
        // are left out of it.
        String sign = Util.getMd5Sign(headerMap);

        // Shown here and dismissed in both onError and onSuccess of the request below.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        if (imageArrayList.size() > 0) {
            ArrayList<File> fileArrayList = new ArrayList<>();
            for (int i = 0; i < imageArrayList.size(); i++) {
                // These paths point at the compressed copies made in onActivityResult, so the
                // upload sends those and not the originals.
                String path = imageArrayList.get(i).getImagePath();
                File file = new File(path);
                fileArrayList.add(file);
            }

            EasyHttp.post("workrecords/workrecordSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("workcate_id", String.valueOf(workcateId))
                    .params("content", content)
                    .params("orderno", orderno)
                    .addFileParams("image[]", fileArrayList, new ProgressResponseCallBack() {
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
                            MToast.makeTextShort(WorkrecordActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // On code 0 the form goes back to its starting state: fields
                                // emptied, images cleared, nine slots restored and no category
                                // chosen, and the temporary photo files are deleted through
                                // MarkiUtil and AppImageUtil. Any other code leaves the form as it
                                // is and only shows the server message.
                                if (code == 0) {
                                    binding.cate.setText("");
                                    binding.content.setText("");
                                    binding.orderno.setText("");
                                    imageArrayList.clear();
                                    imageAdapter.notifyDataSetChanged();
                                    imageLimit = 9;
                                    workcateId = 0;
                                    MarkiUtil.deletePhoto(WorkrecordActivity.this);
                                    AppImageUtil.deleteImage(WorkrecordActivity.this);
                                    MToast.makeTextShort(WorkrecordActivity.this, msg);
                                } else {
                                    MToast.makeTextShort(WorkrecordActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                // A malformed body is only logged, leaving the form and images as
                                // they were.
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Posts the same signed fields as the branch above, without any file parts.
            EasyHttp.post("workrecords/workrecordSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("workcate_id", String.valueOf(workcateId))
                    .params("content", content)
                    .params("orderno", orderno)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(WorkrecordActivity.this, getResources().getString(R.string.app_request_error));
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    binding.cate.setText("");
                                    binding.content.setText("");
                                    binding.orderno.setText("");
                                    imageLimit = 9;
                                    workcateId = 0;
                                    MarkiUtil.deletePhoto(WorkrecordActivity.this);
                                    AppImageUtil.deleteImage(WorkrecordActivity.this);
                                    MToast.makeTextShort(WorkrecordActivity.this, msg);
                                } else {
                                    MToast.makeTextShort(WorkrecordActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.bottom_dialog_gallery) {
            // Multiple selection of 1 up to imageLimit images; the result comes back to
            // onActivityResult with request code 30002.
            PictureSelector.create(WorkrecordActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // Opens the camera for an image; its result comes back with request code 20002.
            PictureSelector.create(WorkrecordActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            if (MarkiUtil.isAppInstalled(WorkrecordActivity.this)) {
                // The returned path is stored for the 10002 result.
                markiPhotoPath = MarkiUtil.startWithFileProvider(WorkrecordActivity.this, 10002);
                bottomSheetDialog.dismiss();
            } else {
                MToast.makeTextShort(WorkrecordActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.cateParent) {
            openWorkrecordcateDialog();
        }
    }

    /**
     * Shows the category names in a centered list. Tapping position p sets workcateId to
     * workcateIdArray[p] and shows workcateNameArray[p] in the category field, which relies on the
     * two arrays sharing indexes.
     */
    private void openWorkrecordcateDialog() {
        // Null means initCate has not filled the arrays: the request failed, is still running or
        // returned an empty list.
        if (workcateNameArray == null) {
            MToast.makeTextShort(WorkrecordActivity.this, "没有工作类型数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.workrecord_cate_title))
                .setItems(workcateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        workcateId = workcateIdArray[position];
                        binding.cate.setText(workcateNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Dispatches on the request codes set in onClick: 30002 adds every gallery pick, 20002 adds
     * the first camera result and 10002 adds the Marki photo. Each added image is first compressed
     * through AppImageUtil, and imageLimit drops by the number added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed pick leaves the image list and imageLimit unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30002) {
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list != null && list.size() >= 1) {
                    for (int i = 0; i < list.size(); i++) {
                        // The picked file's real path goes to compressImage, and the path it
                        // returns is what the list stores.
                        String compressPath = list.get(i).getRealPath();
                        String path = AppImageUtil.compressImage(WorkrecordActivity.this, compressPath);
                        ImageBean item = new ImageBean(path);
                        imageArrayList.add(item);
                    }
                    // Subtracts the count added; for example, 9 slots minus 3 picks leaves 6 as
                    // the maximum for the next gallery pick.
                    imageLimit -= list.size();
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 20002) {
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list != null && list.size() >= 1) {
                    // Only the first entry of the camera result is taken.
                    String compressPath = list.get(0).getRealPath();
                    String path = AppImageUtil.compressImage(WorkrecordActivity.this, compressPath);
                    ImageBean item = new ImageBean(path);
                    imageArrayList.add(item);
                    imageLimit -= 1;
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10002) {
                String marki = MarkiUtil.activityResult(data, markiPhotoPath);
                // An empty result from MarkiUtil means no photo came back, so a failure toast
                // shows and nothing is added.
                if (TextUtils.isEmpty(marki)) {
                    MToast.makeTextShort(WorkrecordActivity.this, getResources().getString(R.string.dialog_marki_fail));
                } else {
                    String path = AppImageUtil.compressImage(WorkrecordActivity.this, marki);
                    ImageBean item = new ImageBean(path);
                    imageArrayList.add(item);
                    imageLimit -= 1;
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        // The superclass call runs for every request and result code, after this activity's own
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int imageSize) {
        if (imageSize == imageArrayList.size()) {
            // API 33 and up asks for READ_MEDIA_IMAGES and older versions ask for
            // WRITE_EXTERNAL_STORAGE; both also ask for CAMERA.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(accept -> {
                    if (accept) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(accept -> {
                    if (accept) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int i) {
        imageArrayList.remove(i);
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }
}
