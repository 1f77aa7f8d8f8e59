/*
 * Runs a two-mode form for requesting goods. The user picks a mode, optionally a project
 * (housing), and a good with its spec through other activities, enters a quantity, attaches
 * photos, and submits a signed multipart POST. Photos come from a bottom sheet with three sources:
 * gallery and camera through PictureSelector, with results in onActivityResult, and an external
 * capture activity through the launcher registered in initLauncher. State shared across these
 * paths is receivetype, the selected ids, imageArrayList (also held by ImageAdapter, so each
 * change is followed by notifyDataSetChanged) and imageLimit, the remaining photo slots, which is
 * kept in step with the list.
 */
package com.alridex.yunxun.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.GoodHousingActivity;
import com.alridex.yunxun.activity.home.GoodListActivity;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.FragmentGoodReceiveTwoBinding;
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

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodReceiveTwoFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Collects the disposables of the upload requests so that onDestroyView can clear them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentGoodReceiveTwoBinding binding;

    /**
     * Receive mode. Value 1 posts to goodReceiveApply without a project. Any other value goes
     * through submitFunc2, which posts to goodReceiveApply2 and requires housingId.
     */
    private int receivetype = 1;
    /**
     * For these ids, 0 means nothing is chosen yet. The submit methods reject goodId 0, and in
     * mode 2 also reject housingId 0; goodSpecId is never checked.
     */
    private int housingId = 0;
    private int goodId = 0;
    private int goodSpecId = 0;
    /**
     * Remaining photo slots, used as the gallery's maximum selection. Each added image lowers it
     * and each delete raises it; a successful submit resets it to 9. Example: two camera shots and
     * then a three-image gallery pick leave 9-2-3 = 4.
     */
    private int imageLimit = 9;

    /**
     * The same list instance is handed to ImageAdapter, so additions and removals here show in the
     * grid after notifyDataSetChanged.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Registered in initLauncher and used only for the external capture intent in onClick.
     */
    private ActivityResultLauncher launcher;

    /**
     * Target file path for the external capture. The launcher callback reads it back, so it has to
     * hold the path of the capture that is in progress.
     */
    private String markiPhotoPath = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public GoodReceiveTwoFragment() {
    }


    /**
     * No arguments bundle is set, so all state starts from the field defaults.
     */
    public static GoodReceiveTwoFragment newInstance() {
        GoodReceiveTwoFragment fragment = new GoodReceiveTwoFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentGoodReceiveTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the list, adapter and dialog that the launcher callback and onClick
        // rely on. registerForActivityResult is called here, before the fragment reaches STARTED,
        // as that API requires.
        initView();
        initLauncher();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }


    /**
     * 初始化view
     */
    private void initView() {
        // Screen width minus 10 of spacing, split across three grid columns. For example, a width
        // of 1080 gives (1080-10)/3 = 356 per cell under integer division.
        int itemWidth = (DisplayUtil.getWindowsWidth(getActivity()) - 10) / 3;//每列宽度
        rxPermissions = new RxPermissions(getActivity());

        binding.receivetypeOne.setOnClickListener(this);
        binding.receivetypeTwo.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.goodsParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // This fragment is passed as both the add listener and the delete listener, so taps in the
        // grid come back to imageAdd and imageDelete.
        imageAdapter = new ImageAdapter(getActivity(), itemWidth, imageArrayList, this, this);
        GridLayoutManager imageManager = new GridLayoutManager(getActivity(), 3);
        imageManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(imageManager);
        binding.imageList.setAdapter(imageAdapter);

        // The four entries of the sheet route into onClick, so their ids share one switch with the
        // form's buttons.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        LinearLayout bottomSheetView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetView);

        TextView albumTV = bottomSheetView.findViewById(R.id.bottom_dialog_gallery);
        albumTV.setOnClickListener(this);
        TextView cameraTV = bottomSheetView.findViewById(R.id.bottom_dialog_camera);
        cameraTV.setOnClickListener(this);
        TextView markiTV = bottomSheetView.findViewById(R.id.bottom_dialog_marki);
        markiTV.setOnClickListener(this);
        TextView cancleTV = bottomSheetView.findViewById(R.id.bottom_dialog_cancel);
        cancleTV.setOnClickListener(this);
    }


    /**
     * 注册启动
     */
    private void initLauncher() {
        // Only RESULT_OK continues; a cancelled capture leaves the list and limit untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent resultIntent = result.getData();
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The returned intent and the path saved before launch go to
                // MarkiUtil.activityResult. An empty result shows a failure toast; otherwise the
                // file is compressed, one image is appended and one slot is used.
                String uriMarki = MarkiUtil.activityResult(resultIntent, markiPhotoPath);
                if (TextUtils.isEmpty(uriMarki)) {
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                    return;
                }
                String markPath = AppImageUtil.compressImage(getActivity(), uriMarki);
                imageArrayList.add(new ImageBean(markPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 提交领取申请
     */
    private void submit() {
        // Any receivetype other than 1 takes the project-based path.
        if (receivetype == 1) {
            submitFunc();
        } else {
            submitFunc2();
        }
    }


    /**
     * 类型1领取
     */
    private void submitFunc() {
        // The checks run in order and stop at the first failure with a toast: a good is chosen,
        // the quantity is non-empty, it parses as an int, and at least one image is attached.
        if (goodId == 0) {
            MToast.makeTextShort(getActivity(), "请选择物品");
            return;
        }
        String number = binding.number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        int count;
        try {
            // Integer.valueOf accepts a sign, so "0" or "-3" pass. Text beyond int range throws
            // and shows the same toast as an empty field.
            count = Integer.valueOf(number);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "请上传图片");
            return;
        }

        // Shown before the request starts; both callbacks dismiss it.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));

        // Mode 0 is MODE_PRIVATE. Missing keys give mid 0, companyid 0 and an empty token.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, 0);
        int mid = preferences.getInt("mid", 0);
        int companyid = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");

        // This map only feeds Util.getMd5Sign and holds the same text fields the request sends
        // below, without the image files. The sign covers just what is put here, so the map and
        // the request's params have to change together.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id", String.valueOf(companyid));
        paramsMap.put("type", String.valueOf(2));
        paramsMap.put("receive_housing_id", String.valueOf(0));
        paramsMap.put("good_id", String.valueOf(goodId));
        paramsMap.put("good_spec_id", String.valueOf(goodSpecId));
        paramsMap.put("number", String.valueOf(count));

        String sign = Util.getMd5Sign(paramsMap);

        // Each stored path, which is the compressed copy, becomes one File sent under the repeated
        // field "image[]".
        ArrayList<File> imageFiles = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            ImageBean imageObject = imageArrayList.get(i);
            imageFiles.add(new File(imageObject.getImagePath()));
        }

        // The disposable returned by execute goes into compositeDisposable so onDestroyView can
        // clear it. The cache key is this class's simple name.
        compositeDisposable.add(EasyHttp.post("goods/goodReceiveApply")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("type", String.valueOf(2))
                .params("receive_housing_id", String.valueOf(0))
                .params("good_id", String.valueOf(goodId))
                .params("good_spec_id", String.valueOf(goodSpecId))
                .params("number", String.valueOf(count))
                .addFileParams("image[]", imageFiles, new ProgressResponseCallBack() {
                    // Upload progress is received but not shown.
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(GoodReceiveTwoFragment.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The check avoids dismissing a dialog that is already closed.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            // The body is read as JSON with an int "code" and a string "msg",
                            // where code 0 means success. A parse failure only prints the stack
                            // trace: the form is left as is and no toast appears.
                            JSONObject jsonObject = new JSONObject(resultData);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On success the good, spec, quantity and unit fields are emptied and
                            // the ids go back to 0. The images are cleared with the limit restored
                            // to 9, and local photo files are removed through
                            // MarkiUtil.deletePhoto and AppImageUtil.deleteImage. The server's msg
                            // is shown in both branches.
                            if (code == 0) {
                                binding.goods.setText("");
                                binding.goodspec.setText("");
                                binding.number.setText("");
                                binding.unit.setText("");
                                goodId = 0;
                                goodSpecId = 0;
                                imageArrayList.clear();
                                imageAdapter.notifyDataSetChanged();
                                imageLimit = 9;
                                MarkiUtil.deletePhoto(getActivity());
                                AppImageUtil.deleteImage(getActivity());
                                MToast.makeTextShort(getActivity(), msg);
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 类型2领取
     */
    private void submitFunc2() {
        // Runs the same checks as submitFunc, with a chosen project required first.
        if (housingId == 0) {
            MToast.makeTextShort(getActivity(), "请选择项目");
            return;
        }
        if (goodId == 0) {
            MToast.makeTextShort(getActivity(), "请选择物品");
            return;
        }
        String number = binding.number.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        int count;
        try {
            count = Integer.valueOf(number);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "请上传图片");
            return;
        }

        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));

        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, 0);
        int mid = preferences.getInt("mid", 0);
        int companyid = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");

        // Unlike mode 1, the signed fields include housing_id and leave out type and
        // receive_housing_id.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id", String.valueOf(companyid));
        paramsMap.put("housing_id", String.valueOf(housingId));
        paramsMap.put("good_id", String.valueOf(goodId));
        paramsMap.put("good_spec_id", String.valueOf(goodSpecId));
        paramsMap.put("number", String.valueOf(count));

        String sign = Util.getMd5Sign(paramsMap);

        ArrayList<File> imageFiles = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            ImageBean imageObject = imageArrayList.get(i);
            imageFiles.add(new File(imageObject.getImagePath()));
        }

        // Same request shape as submitFunc, sent to goodReceiveApply2 with housing_id.
        compositeDisposable.add(EasyHttp.post("goods/goodReceiveApply2")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("housing_id", String.valueOf(housingId))
                .params("good_id", String.valueOf(goodId))
                .params("good_spec_id", String.valueOf(goodSpecId))
                .params("number", String.valueOf(count))
                .addFileParams("image[]", imageFiles, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(GoodReceiveTwoFragment.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String resultData) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(resultData);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // The project text and housingId are cleared as well. receivetype
                            // stays 2, so the next submit uses this path again.
                            if (code == 0) {
                                binding.housing.setText("");
                                binding.goods.setText("");
                                binding.goodspec.setText("");
                                binding.number.setText("");
                                binding.unit.setText("");
                                housingId = 0;
                                goodId = 0;
                                goodSpecId = 0;
                                imageArrayList.clear();
                                imageAdapter.notifyDataSetChanged();
                                imageLimit = 9;
                                MarkiUtil.deletePhoto(getActivity());
                                AppImageUtil.deleteImage(getActivity());
                                MToast.makeTextShort(getActivity(), msg);
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    @SuppressLint({"ResourceAsColor", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        // One handler serves both the form and the bottom sheet; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.receivetypeOne:
                // Switching mode clears the project, good, spec and quantity text and all three
                // ids, so a selection made in one mode cannot be submitted under the other. The
                // unit text and attached images are kept.
                binding.housing.setText("");

                binding.goods.setText("");
                binding.goodspec.setText("");
                binding.number.setText("");

                receivetype = 1;
                housingId = 0;
                goodId = 0;
                goodSpecId = 0;

                // good_receive_bg_1 marks the active tab and good_receive_bg_2 the inactive one.
                binding.receivetypeOne.setBackgroundResource(R.drawable.good_receive_bg_1);
                binding.receivetypeTwo.setBackgroundResource(R.drawable.good_receive_bg_2);
                // Mode 1 hides the project row because its submit sends no project.
                binding.housingParent.setVisibility(View.GONE);
                break;
            case R.id.receivetypeTwo:
                binding.housing.setText("");

                binding.goods.setText("");
                binding.goodspec.setText("");
                binding.number.setText("");

                receivetype = 2;
                housingId = 0;
                goodId = 0;
                goodSpecId = 0;

                binding.receivetypeOne.setBackgroundResource(R.drawable.good_receive_bg_2);
                binding.receivetypeTwo.setBackgroundResource(R.drawable.good_receive_bg_1);
                binding.housingParent.setVisibility(View.VISIBLE);
                break;
            case R.id.housingParent:
                Intent housingIntent = new Intent(getActivity(), GoodHousingActivity.class);
                // The chosen project comes back in onActivityResult only as request 70001 with
                // result code 70002.
                startActivityForResult(housingIntent, 70001);
                break;
            case R.id.goodsParent:
                // In mode 2 a project must be chosen first. housingId (0 in mode 1) and the mode
                // travel as extras, and the pick returns as request 60001 with result code 60002.
                if (receivetype == 2 && housingId == 0) {
                    MToast.makeTextShort(getActivity(), "请先选择项目");
                    return;
                }
                Intent goodIntent = new Intent(getActivity(), GoodListActivity.class);
                Bundle bundleGood = new Bundle();
                bundleGood.putInt("housing_id", housingId);
                bundleGood.putInt("receivetype", receivetype);
                goodIntent.putExtras(bundleGood);
                startActivityForResult(goodIntent, 60001);
                break;
            case R.id.button:
                submit();
                break;

            case R.id.bottom_dialog_gallery:
                // The gallery allows from 1 up to imageLimit pictures; the picks come back as
                // request 30002.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMinSelectNum(1)
                        .setMaxSelectNum(imageLimit)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .forResult(30002);
                // The sheet is dismissed right after the picker is launched.
                bottomSheetDialog.dismiss();
                break;
            case R.id.bottom_dialog_camera:
                // A single camera shot, handled as request 20002 in onActivityResult.
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(20002);
                bottomSheetDialog.dismiss();
                break;
            case R.id.bottom_dialog_marki:
                // When MarkiUtil.isAppInstalled reports false, a toast is shown and the sheet
                // stays open.
                if (!MarkiUtil.isAppInstalled(getActivity())) {
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
                    return;
                }
                bottomSheetDialog.dismiss();
                Context mContext = getContext();
                // The capture target is a new file named "Media_" plus the current milliseconds,
                // under the marki_media folder in filesDir. The folder is created only when it is
                // missing.
                String storePath = mContext.getFilesDir().getAbsolutePath();
                File dirFile = new File(storePath, "marki_media");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();// 创建文件夹
                }
                File myCaptureFile = new File(dirFile, "Media_" + System.currentTimeMillis());
                String markiPath = myCaptureFile.getAbsolutePath();
                // The authority is the package name plus ".fileProvider" and must match a
                // FileProvider declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", myCaptureFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The explicit component sends the intent to one activity in another package. That
                // package is granted write access to the uri so it can fill the file.
                intent.setComponent(new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                mContext.grantUriPermission("com.ai.marki", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.resolveActivityInfo(mContext.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                launcher.launch(intent);
                // launch() only starts the activity and its result arrives later, so this path is
                // already in place when the callback reads it.
                markiPhotoPath = markiPath;
                break;
            case R.id.bottom_dialog_cancel:
                bottomSheetDialog.dismiss();
                break;
        }
    }


    /**
     * 回调获取内容
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Project and good picks count only with their own result codes, 70002 and 60002; anything
        // else, including a cancel, changes nothing. The gallery and camera branches ignore the
        // result code and act only when the selector list has at least one entry.
        if (requestCode == 70001 && resultCode == 70002) {
            Bundle bundle = data.getExtras();
            int housing_id = bundle.getInt("housing_id");
            String housing_name = bundle.getString("housing_name");
            housingId = housing_id;
            binding.housing.setText(housing_name);
        } else if (requestCode == 60001 && resultCode == 60002) {
            Bundle bundle = data.getExtras();
            int good_id = bundle.getInt("good_id");
            String good_name = bundle.getString("good_name");
            String good_unit = bundle.getString("good_unit");
            int good_spec_id = bundle.getInt("good_spec_id");
            String good_spec_name = bundle.getString("good_spec_name");
            // The spec label is the name followed by the price in parentheses. For example,
            // "Large" with 12.5 shows "Large(12.5元)".
            double good_spec_price = bundle.getDouble("good_spec_price");
            goodId = good_id;
            binding.goods.setText(good_name);
            binding.unit.setText(good_unit);
            goodSpecId = good_spec_id;
            binding.goodspec.setText(good_spec_name + "(" + good_spec_price + "元)");
        } else if (requestCode == 30002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia selectMedia = selectList.get(i);
                    String photoPath = selectMedia.getRealPath();
                    // Each real path is compressed and the compressed path is stored. Slots drop
                    // by the number picked: 4 slots with 3 pictures picked leave 1.
                    String markPath = AppImageUtil.compressImage(getActivity(), photoPath);
                    imageArrayList.add(new ImageBean(markPath));
                }
                imageLimit = imageLimit - selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() >= 1) {
                // Only the first entry of the camera result is used, and it costs one slot.
                LocalMedia selectMedia = selectList.get(0);
                String photoPath = selectMedia.getRealPath();
                String markPath = AppImageUtil.compressImage(getActivity(), photoPath);
                imageArrayList.add(new ImageBean(markPath));
                imageLimit = imageLimit - 1;
                imageAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void imageAdd(int size) {
        // Acts only when the given size equals the current number of images; other values do
        // nothing.
        if (size == imageArrayList.size()) {
            // API 33 and above asks for READ_MEDIA_IMAGES with CAMERA, and older versions ask for
            // WRITE_EXTERNAL_STORAGE with CAMERA. The sheet opens only when every requested
            // permission is granted.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }


    @Override
    public void imageDelete(int position) {
        // The position must lie within imageArrayList or remove throws. Each delete gives one slot
        // back.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }


}
