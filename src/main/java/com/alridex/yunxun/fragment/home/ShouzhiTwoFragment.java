/*
 * Runs an expense-entry form: the user picks a project and a category from lists fetched from the
 * server, types an amount and a remark, attaches images, and submits. onViewCreated loads the
 * member id, company id and token from SharedPreferences before the two list requests that fill
 * the parallel id and name arrays behind the picker dialogs. Images come from the gallery, the
 * system camera through PictureSelector, or an external camera app started through the result
 * launcher, and each is compressed before it joins imageArrayList while imageLimit counts the
 * remaining slots. Submission chains two requests: the files are uploaded first, then the
 * comma-joined server paths are posted with the form fields and an MD5 sign.
 */
package com.alridex.yunxun.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.FragmentShouzhiTwoBinding;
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

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金管理 -- 支出
 */
public class ShouzhiTwoFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Holds the disposables of every request this fragment starts, so one clear() can cut off all
     * pending callbacks.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentShouzhiTwoBinding binding;

    /**
     * Zero means no project has been chosen; the submit check and the reset after a successful
     * submit both rely on that value.
     */
    private int housingId = 0; // 项目id
    /**
     * Stays null until the list request returns at least one entry, and showItemDialog uses that
     * null to report that no data is available.
     */
    private String[] housingNameArray; // 项目列表-名称集合
    /**
     * Parallel to housingNameArray: the same index gives the id of the name shown in the dialog.
     */
    private int[] housingIdArray; // 项目列表-id集合

    /**
     * Zero means no category has been chosen, as with housingId.
     */
    private int cateId = 0; // 分类id
    /**
     * Stays null while the category request has not returned a non-empty list.
     */
    private String[] cateNameArray; // 分类列表-名称集合
    /**
     * Index-aligned with cateNameArray.
     */
    private int[] cateIdArray; // 分类列表-id集合

    // 图片上传
    private RxPermissions rxPermissions;
    /**
     * Built once in initView and shown only after the image permissions are granted in imageAdd.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Backing list shared with imageAdapter; it is changed in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    /**
     * Slots left for new images; it caps the gallery's multi-select and goes down by one per photo
     * added and up by one per delete.
     */
    private int imageLimit = 9; // 图片限制数量

    /**
     * Registered in initLauncher and used only for the external camera capture started from
     * onClick.
     */
    private ActivityResultLauncher launcher;
    /**
     * Set in onClick right after the capture is launched and read in the launcher callback, which
     * runs later, to locate the file the camera wrote.
     */
    private String markiPhotoPath = ""; // 麦基相机拍摄的图片路径

    /**
     * Member id, company id and token are read from SharedPreferences in initView and sent with
     * every request.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    public static ShouzhiTwoFragment newInstance() {
        return new ShouzhiTwoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding stays valid only while the view exists; the click handlers and network
        // callbacks all reach the views through it.
        binding = FragmentShouzhiTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because it loads mid, companyId and token, which initHousing
        // and initCate put into their requests and signs.
        initView();
        // registerForActivityResult has to be called before the fragment is started, which this
        // point in the lifecycle satisfies.
        initLauncher();
        initHousing();
        initCate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * 初始化+获取控件
     */
    private void initView() {
        // Defaults of 0 and "" are used when the login values have never been stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        int screenWidth = DisplayUtil.getWindowsWidth(getActivity()); // 屏幕宽度
        // Splits the screen width into three columns after 10 pixels of spacing, using integer
        // division; for example 1080 gives (1080 - 10) / 3 = 356.
        int itemWidth = (screenWidth - 10) / 3; // 横向3个

        // 请求权限
        rxPermissions = new RxPermissions(getActivity());

        // 点击事件
        binding.itemParent.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // 图片上传窗口
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The sheet layout offers gallery, camera, external camera and cancel; each of those
        // buttons is routed to onClick by its view id.
        LinearLayout bottomSheetView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        TextView dialogGalleryView = bottomSheetView.findViewById(R.id.bottom_dialog_gallery);
        dialogGalleryView.setOnClickListener(this);
        TextView dialogCameraView = bottomSheetView.findViewById(R.id.bottom_dialog_camera);
        dialogCameraView.setOnClickListener(this);
        TextView dialogMarkiView = bottomSheetView.findViewById(R.id.bottom_dialog_marki);
        dialogMarkiView.setOnClickListener(this);
        TextView dialogCancelView = bottomSheetView.findViewById(R.id.bottom_dialog_cancel);
        dialogCancelView.setOnClickListener(this);

        // 图片列表
        imageArrayList = new ArrayList<>();
        // The fragment is passed as both the add and the delete listener, so adapter taps arrive
        // at imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(getActivity(), itemWidth, imageArrayList,
                this, this); // 自定义适配器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3); // 垂直
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(imageAdapter);
    }

    // 初始化启动器
    private void initLauncher() {
        // The callback handles only the external camera result; gallery and system camera results
        // arrive through onActivityResult.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(@NonNull ActivityResult result) {
                        int resultCode = result.getResultCode();
                        Intent data = result.getData();
                        // A cancelled or failed capture changes nothing, so the image count and
                        // imageLimit stay as they were.
                        if (resultCode != Activity.RESULT_OK)
                            return;
                        // MarkiUtil resolves the captured photo from the returned intent and the
                        // path saved before launch; an empty result is treated as a failed
                        // capture.
                        String photoUrl = MarkiUtil.activityResult(data, markiPhotoPath);
                        if (TextUtils.isEmpty(photoUrl)) {
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                        } else {
                            // The compressed copy is stored instead of the original, and one slot
                            // is used from imageLimit, as on the camera path.
                            String imagePath = AppImageUtil.compressImage(getActivity(), photoUrl);
                            imageArrayList.add(new ImageBean(imagePath));
                            imageLimit--;
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // 获取项目列表
    private void initHousing() {
        // 加密
        HashMap<String, String> paramMap = new HashMap<>();
        // The sign is computed over exactly the parameters sent below, minus sign itself, so any
        // parameter added to the request must also go into this map.
        paramMap.put("mid", String.valueOf(mid));
        paramMap.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(paramMap);

        // Fetches the project list; the token travels as a header instead of a form field.
        PostRequest postRequest = EasyHttp.post("shouzhis/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Adding the returned disposable lets onDestroyView cancel the request if the view goes
        // away first.
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    // No progress dialog is opened by this request, so this only closes one that
                    // is already on screen.
                    MProgressDialog.dismissProgress();
                }

                // 失败信息
                String requestErrorMsg = getResources().getString(R.string.app_request_error);
                MToast.makeTextShort(getActivity(), requestErrorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // A non-zero code is a server-side failure, and its msg is shown as is.
                    if (code != 0) {
                        MToast.makeTextShort(getActivity(), msg);
                    } else {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int listLen = listArray.length();
                        // An empty list leaves both arrays as they were, null on first load, so
                        // the picker reports no data instead of showing an empty dialog.
                        if (listLen > 0) {
                            housingIdArray = new int[listLen];
                            housingNameArray = new String[listLen];
                            for (int i = 0; i < listLen; i++) {
                                JSONObject listObject = listArray.getJSONObject(i);
                                int id = listObject.getInt("id");
                                String name = listObject.getString("name");
                                housingIdArray[i] = id;
                                housingNameArray[i] = name;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the arrays keep their earlier state.
                    e.printStackTrace();
                }
            }
        }));
    }

    // 获取分类列表
    private void initCate() {
        // 加密
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("mid", String.valueOf(mid));
        // Type 2 asks for expense categories; the same value is sent as type when submitting.
        paramMap.put("type", String.valueOf(2));
        String sign = Util.getMd5Sign(paramMap);

        // Same request, sign and parsing pattern as initHousing, but the results go into the
        // category arrays.
        PostRequest postRequest = EasyHttp.post("shouzhis/cateList")
                .params("mid", String.valueOf(mid))
                .params("type", String.valueOf(2))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                // 失败信息
                String requestErrorMsg = getResources().getString(R.string.app_request_error);
                MToast.makeTextShort(getActivity(), requestErrorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code != 0) {
                        MToast.makeTextShort(getActivity(), msg);
                    } else {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int listLen = listArray.length();
                        // Both category arrays are replaced only when at least one category comes
                        // back, which keeps them the same length.
                        if (listLen > 0) {
                            cateIdArray = new int[listLen];
                            cateNameArray = new String[listLen];
                            for (int i = 0; i < listLen; i++) {
                                JSONObject listObject = listArray.getJSONObject(i);
                                int id = listObject.getInt("id");
                                String name = listObject.getString("name");
                                cateIdArray[i] = id;
                                cateNameArray[i] = name;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 展示 -- 项目名称
     */
    private void showItemDialog() {
        if (housingNameArray == null) {
            MToast.makeTextShort(getActivity(), "没有项目数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.shouzhi_item_title_2))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes both parallel arrays, so the stored id
                        // always matches the name put into itemView.
                        housingId = housingIdArray[position];
                        binding.itemView.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * 展示 -- 收入类型
     */
    private void showCateDialog() {
        if (cateNameArray == null) {
            MToast.makeTextShort(getActivity(), "没有支出分类数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.shouzhi_cate_title_2))
                .setItems(cateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps cateId and the shown category name in step through the shared
                        // index.
                        cateId = cateIdArray[position];
                        binding.cateView.setText(cateNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getActivity().getSupportFragmentManager());
    }

    // 提交申请
    private void submit(double money, String remark) {
        // Every attached image becomes a File from its compressed path; the button handler has
        // already required at least one.
        List<File> imageList = new ArrayList<>();
        if (!imageArrayList.isEmpty()) {
            int imageSize = imageArrayList.size();
            for (int i = 0; i < imageSize; i++) {
                File imageFile = new File(imageArrayList.get(i).getImagePath());
                imageList.add(imageFile);
            }
        }
        // The dialog opened here is closed in the upload callback before submitFunc starts.
        MProgressDialog.showProgress(getContext(), getResources().getString(R.string.app_request));
        // The upload sends all files in one multipart request under the array field name, without
        // token or sign.
        PostRequest postRequest = EasyHttp.post("communal/uploadMultipleImage")
                .addFileParams("file[]", imageList, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                // 失败信息
                String requestErrorMsg = getResources().getString(R.string.app_request_error);
                MToast.makeTextShort(getActivity(), requestErrorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code != 0) {
                        MToast.makeTextShort(getActivity(), msg);
                    } else {
                        // 图片路径，放在字符串变量中
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray pathArray = dataObject.getJSONArray("path");
                        String images = "";
                        // Joins the returned paths with commas; for example ["a.jpg", "b.jpg"]
                        // becomes "a.jpg,b.jpg" and a single path stays as it is.
                        for (int i = 0; i < pathArray.length(); i++) {
                            String path = pathArray.getString(i);
                            if (i == 0) {
                                images += path;
                            } else {
                                images = images + "," + path;
                            }
                        }
                        // 提交申请
                        submitFunc(money, remark, images);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    // 提交申请
    private void submitFunc(double money, String remark, String images) {
        // 加密
        HashMap<String, String> paramMap = new HashMap<>();
        // The map must match the params sent below field for field, including images and remark,
        // for the sign to check out.
        paramMap.put("mid", String.valueOf(mid));
        paramMap.put("type", String.valueOf(2));
        paramMap.put("housing_id", String.valueOf(housingId));
        paramMap.put("cate_id", String.valueOf(cateId));
        // No account is chosen in this form, so 0 is sent.
        paramMap.put("account_id", String.valueOf(0)); // 默认是0
        paramMap.put("money", String.valueOf(money));
        paramMap.put("images", images);
        paramMap.put("remark", remark);
        String sign = Util.getMd5Sign(paramMap);

        // Posts the expense with type 2, the selected ids, the amount as a decimal string and the
        // comma-joined image paths.
        PostRequest postRequest = EasyHttp.post("shouzhis/submit")
                .params("mid", String.valueOf(mid))
                .params("type", String.valueOf(2))
                .params("housing_id", String.valueOf(housingId))
                .params("cate_id", String.valueOf(cateId))
                .params("account_id", String.valueOf(0)) // 默认是0
                .params("money", String.valueOf(money))
                .params("remark", remark)
                .params("images", images)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                // 失败信息
                String requestErrorMsg = getResources().getString(R.string.app_request_error);
                MToast.makeTextShort(getActivity(), requestErrorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // 关闭Dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On success the form is cleared completely so the next entry starts empty.
                    if (code == 0){
                        // 数据清空
                        binding.itemView.setText("");
                        binding.cateView.setText("");
                        binding.moneyView.setText("");
                        binding.remarkView.setText("");
                        // Resetting the ids to 0 makes the submit checks ask for a fresh
                        // selection.
                        housingId = 0;
                        cateId = 0;
                        imageArrayList.clear();
                        // Restores the starting slot count to match the now empty image list.
                        imageLimit = 9;
                        imageAdapter.notifyDataSetChanged();
                        // 清除拍摄记录
                        MarkiUtil.deletePhoto(getActivity());
                        // 清空记录
                        AppImageUtil.deleteImage(getActivity());
                        // 成功提示
                        MToast.makeTextShort(getActivity(), msg);
                    } else {
                        // 失败提示
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes clicks from the form rows, the submit button and the four bottom-sheet buttons,
        // all registered in initView.
        int viewId = v.getId();
        if (viewId == R.id.itemParent) {
            // 展示 -- 项目名称
            showItemDialog();
        } else if (viewId == R.id.cateParent) {
            // 展示 -- 收入类型
            showCateDialog();
        } else if (viewId == R.id.bottom_dialog_gallery) {
            // 打开相册
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true) // 是否可预览图片，true or false
                    .forResult(30002);
            // The request code 30002 used above is matched in onActivityResult to add every
            // selected image.
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_camera) {
            // 打开相机
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            // Request code 20002 is matched in onActivityResult, which keeps only the first
            // returned item.
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_marki) {
            // 麦基相机
            boolean isAppInstalled = MarkiUtil.isAppInstalled(getActivity());
            // When the external camera app is missing, the sheet stays open and only an install
            // hint is shown.
            if (isAppInstalled) {
                bottomSheetDialog.dismiss();

                // 文件路径
                Context context = getContext();
                // The photo file goes under the app's private files directory, so the camera app
                // can write it only through the content Uri granted below.
                String mediaFolder = context.getFilesDir().getAbsolutePath();
                File mediaDir = new File(mediaFolder, "marki_media");
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs();
                }
                // A millisecond timestamp in the name keeps each capture in its own file.
                File mediaFile = new File(mediaDir, "Media_" + System.currentTimeMillis());
                String photoUrl = mediaFile.getAbsolutePath();
                // The authority string must equal the FileProvider authority declared in the
                // manifest, or getUriForFile throws.
                Uri mediaUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileProvider",
                        mediaFile);

                // Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // An explicit component targets one capture activity of that package instead of
                // letting the system choose a camera.
                ComponentName componentName = new ComponentName("com.ai.marki",
                        "com.ai.marki.camera2.task.SpecialCaptureActivity");
                intent.setComponent(componentName);
                // 将拍摄结果保存的路径 Uri 通过 intent 传递给相机
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
                // Write access is granted to that package for this single Uri so it can save the
                // photo into the private file.
                context.grantUriPermission("com.ai.marki", mediaUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.resolveActivityInfo(context.getPackageManager(),
                        PackageManager.MATCH_DEFAULT_ONLY);

                // 跳转
                launcher.launch(intent);

                // 保存路径值
                markiPhotoPath = photoUrl;
            } else {
                // 失败提示
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (viewId == R.id.bottom_dialog_cancel) {
            // Cancel only closes the sheet, leaving the images and imageLimit unchanged.
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.button) {
            // 项目验证
            if (housingId == 0) {
                // Checks run in form order and stop at the first missing field with its own hint.
                MToast.makeTextShort(getActivity(), "请选择项目名称");
                return;
            }
            // 收入验证
            if (cateId == 0) {
                MToast.makeTextShort(getActivity(), "请选择收入类型");
                return;
            }
            // 金额验证
            String moneyStr = binding.moneyView.getText().toString().trim();
            double money;
            try {
                // Text that does not parse, including an empty field, falls back to 0 and is then
                // rejected; for example "abc" gives 0, while "12.5" passes.
                money = Double.valueOf(moneyStr);
            } catch (NumberFormatException e) {
                money = 0;
            }
            // Zero and negative amounts are both refused.
            if (money <= 0) {
                MToast.makeTextShort(getActivity(), "请输入支出金额");
                return;
            }

            // 图片上传验证
            if (imageArrayList.size() == 0) {
                // At least one image is required before the upload and submit chain starts.
                MToast.makeTextShort(getActivity(), "请上传图片");
                return;
            }
            // 备注
            String remark = binding.remarkView.getText().toString().trim();

            // 提交
            submit(money, remark);
        }
    }

    /**
     * @param requestCode 相机（20002 图片）或相册（30002 多选）
     * @param resultCode  返回码，Activity.RESULT_OK
     * @param data        相册数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker or camera leaves the list and imageLimit untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 30002) {
            // 相册
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            // Every picked image is compressed and added; the gallery's max selection of
            // imageLimit keeps the batch inside the remaining slots.
            if (list != null && list.size() >= 1) {
                for (int i = 0; i < list.size(); i++) {
                    LocalMedia media = list.get(i);
                    String imagePath = media.getRealPath();
                    // 压缩以及重命名
                    String compressImagePath = AppImageUtil.compressImage(getActivity(), imagePath);
                    imageArrayList.add(new ImageBean(compressImagePath));
                }
                // 每添加一次-限制次数
                imageLimit = imageLimit - list.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            // 相机
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if (list != null && list.size() >= 1) {
                // Only the first item is used, and one slot is taken from imageLimit.
                LocalMedia media = list.get(0);
                String imagePath = media.getRealPath();
                // 压缩以及重命名
                String compressImagePath = AppImageUtil.compressImage(getActivity(), imagePath);
                imageArrayList.add(new ImageBean(compressImagePath));
                // 每添加一次-限制次数
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
        // Forwarding to the superclass keeps any other registered result handling running.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加事件
     */
    @Override
    public void imageAdd(int position) {
        // Only a tap at the position equal to the list size, one past the last image, opens the
        // picker; taps on existing images do nothing here.
        if (position == imageArrayList.size()) {
            // From API level 33 read access to images is requested with READ_MEDIA_IMAGES; older
            // levels ask for storage access instead.
            if (Build.VERSION.SDK_INT >= 33) {
                // 申请权限
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA).subscribe(granted -> {
                    // RxPermissions emits true only when all requested permissions are granted, so
                    // a single denial keeps the sheet closed.
                    if (granted) {
                        // 同意后
                        bottomSheetDialog.show();
                    }
                });
            } else {
                // 申请权限
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        // 同意后
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    /**
     * 删除事件
     */
    @Override
    public void imageDelete(int position) {
        // Removing first and then notifying keeps the adapter in step with the shared list before
        // the slot is given back.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        // 每删除一次+限制次数
        imageLimit++;
    }
}
