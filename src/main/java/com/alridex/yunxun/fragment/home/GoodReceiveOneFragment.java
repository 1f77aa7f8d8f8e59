/*
 * Builds and sends a goods-receipt request made of a project, an item with its spec, a quantity
 * and a set of photos, posted as one multipart form. Project and item picks come back through
 * onActivityResult under request codes 70001 and 60001. Photos come from the library gallery, the
 * library camera or an external capture activity started through the registered launcher, and each
 * one is compressed before it joins imageArrayList. That list is shared with the grid adapter, and
 * imageLimit counts the slots still free, so every add, delete and reset updates both. submit
 * validates the fields, signs the parameters, uploads them, and on response code 0 clears the form
 * and deletes the temporary image files.
 */
package com.alridex.yunxun.fragment.home;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.GoodHousingActivity;
import com.alridex.yunxun.activity.home.GoodListActivity;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.databinding.FragmentGoodReceiveOneBinding;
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

public class GoodReceiveOneFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Holds the upload request started in submit, so onDestroyView can cancel it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentGoodReceiveOneBinding binding;

    private BottomSheetDialog bottomSheetDialog;

    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    private RxPermissions rxPermissions;

    /**
     * A value of 0 means nothing has been picked yet, and submit rejects the form in that state.
     * The three ids are set only by onActivityResult and are reset to 0 after a successful upload.
     */
    private int housingId = 0;
    private int goodId = 0;
    private int goodSpecId = 0;
    /**
     * Remaining photo slots. It starts at 9, drops by one per added photo, rises by one per
     * deleted photo and returns to 9 after a successful submit. Its current value is the gallery's
     * maximum selection.
     */
    private int imageLimit = 9;
    /**
     * Absolute path of the file the external capture activity was asked to write. The launcher
     * callback reads it back.
     */
    private String markiPhotoPath = "";

    public static GoodReceiveOneFragment newInstance() {
        return new GoodReceiveOneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoodReceiveOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initLauncher();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    private void initView() {
        // Cell size for a three-column grid, leaving 10 px for spacing. For example, a 1080 px
        // wide window gives (1080 - 10) / 3 = 356 px.
        int imageWidth = (DisplayUtil.getWindowsWidth(getActivity()) - 10) / 3;
        rxPermissions = new RxPermissions(getActivity());
        binding.housingParent.setOnClickListener(this);
        binding.goodsParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The adapter gets the same list instance that the add, delete and reset code changes, so
        // those changes appear after each notifyDataSetChanged. This fragment is both the add
        // listener and the delete listener.
        imageAdapter = new ImageAdapter(getActivity(), imageWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // A bottom sheet with four choices (gallery, camera, external capture, cancel). Its rows
        // share onClick with the form, and imageAdd shows it only after permissions are granted.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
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

    private ActivityResultLauncher launcher;

    private void initLauncher() {
        // Handles only the external capture flow. The gallery and camera results arrive in
        // onActivityResult instead.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                if (resultCode == Activity.RESULT_OK) {
                    // MarkiUtil turns the result intent and the path requested at launch into an
                    // image path. An empty path is treated as a failed capture, and the user is
                    // told so.
                    String imagePath = MarkiUtil.activityResult(intent, markiPhotoPath);
                    if (TextUtils.isEmpty(imagePath)) {
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                        return;
                    }
                    // The compressed copy is what gets stored and later uploaded, just as in the
                    // gallery and camera branches.
                    imagePath = AppImageUtil.compressImage(getActivity(), imagePath);
                    ImageBean imageBean = new ImageBean(imagePath);
                    imageArrayList.add(imageBean);
                    // Uses up one photo slot, matching the single image added above.
                    imageLimit--;
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void submit() {
        // Checks run in a fixed order (project, item, quantity text, quantity parse, photos), and
        // only the first failure is shown. The spec id is not checked here.
        if (housingId == 0) {
            MToast.makeTextShort(getActivity(), "请选择项目");
            return;
        }
        if (goodId == 0) {
            MToast.makeTextShort(getActivity(), "请选择物品");
            return;
        }
        // Trimming means input such as " 12 " is parsed as 12.
        String numberString = binding.number.getText().toString().trim();
        if (TextUtils.isEmpty(numberString)) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        // The field must be non-empty and hold a valid int; otherwise the same prompt is shown.
        int number;
        try {
            number = Integer.valueOf(numberString);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(getActivity(), "请输入领取数量");
            return;
        }
        if (imageArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "请上传图片");
            return;
        }
        // The progress dialog stays up until onError or onSuccess dismisses it.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));

        // User id, company id and token come from stored preferences. If a key is absent, the id
        // defaults to 0 and the token to an empty string.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // This map holds the same seven fields, with the same values, as the text parameters sent
        // below. Util.getMd5Sign derives the sign from it, so a field added to or changed in the
        // request also has to be added to or changed in this map.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("type", String.valueOf(1));
        map.put("receive_housing_id", String.valueOf(housingId));
        map.put("good_id", String.valueOf(goodId));
        map.put("good_spec_id", String.valueOf(goodSpecId));
        map.put("number", String.valueOf(number));
        String sign = Util.getMd5Sign(map);

        // Each stored path, which points at a compressed copy, becomes a File sent under the
        // repeated form field image[].
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imageArrayList.size(); i++) {
            fileList.add(new File(imageArrayList.get(i).getImagePath()));
        }

        // The request is kept in compositeDisposable so that leaving the view cancels it. The
        // cache key is the class's simple name.
        compositeDisposable.add(EasyHttp.post("goods/goodReceiveApply")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("type", String.valueOf(1))
                .params("receive_housing_id", String.valueOf(housingId))
                .params("good_id", String.valueOf(goodId))
                .params("good_spec_id", String.valueOf(goodSpecId))
                .params("number", String.valueOf(number))
                .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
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
                        // Dismisses only if a progress dialog is still showing, and then reports a
                        // generic request error.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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
                            // A response code of 0 means the request was accepted. The form
                            // labels, the ids, the photo list and the slot budget are then reset,
                            // so the next request starts empty. Any other code only shows the
                            // server's msg.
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
                                // Deletes the temporary captured and compressed files once they
                                // have been uploaded. This happens only on success, so a failed
                                // upload keeps them for a retry.
                                MarkiUtil.deletePhoto(getActivity());
                                AppImageUtil.deleteImage(getActivity());
                                MToast.makeTextShort(getActivity(), msg);
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged. The progress dialog has already
                            // been dismissed above, so the screen is not left blocked.
                            e.printStackTrace();
                        }
                    }
                }));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Project and item pickers are started with request codes 70001 and 60001.
        // onActivityResult accepts their answers only with the result codes 70002 and 60002.
        if (id == R.id.housingParent) {
            Intent intent = new Intent(getActivity(), GoodHousingActivity.class);
            startActivityForResult(intent, 70001);
        } else if (id == R.id.goodsParent) {
            Intent intent = new Intent(getActivity(), GoodListActivity.class);
            Bundle bundle = new Bundle();
            // Opens the item list with housing_id fixed at 0 and receivetype 1, whatever project
            // was chosen on this form.
            bundle.putInt("housing_id", 0);
            bundle.putInt("receivetype", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 60001);
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.bottom_dialog_gallery) {
            // Multi-select is capped at imageLimit. For example, after 3 photos the cap is 6, and
            // selecting 6 more brings imageLimit to 0.
            PictureSelector.create(GoodReceiveOneFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // Takes a single photo, which onActivityResult picks up under request code 20002.
            PictureSelector.create(GoodReceiveOneFragment.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // If the external capture app is not installed, the user only sees an install prompt
            // and the sheet stays open.
            if (MarkiUtil.isAppInstalled(getActivity())) {
                bottomSheetDialog.dismiss();
                Context context = getContext();
                // The target file lives in app-private storage, and the millisecond timestamp
                // gives each capture its own name.
                File mediaStorageDir = new File(context.getFilesDir().getAbsolutePath(), "marki_media");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                String fileName = "Media_" + System.currentTimeMillis();
                File photoFile = new File(mediaStorageDir, fileName);
                String photoPath = photoFile.getAbsolutePath();
                // The authority must match a FileProvider declared in the manifest with the name
                // package name + ".fileProvider", or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setComponent(new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the named external package write access to the content URI, so it can
                // store the picture at EXTRA_OUTPUT.
                context.grantUriPermission("com.ai.marki", photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                launcher.launch(intent);
                // The result is delivered later through the launcher callback, so saving the path
                // right after launch still happens before that callback reads it.
                markiPhotoPath = photoPath;
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both pickers answer with their own result codes rather than RESULT_OK, and any other
        // pairing is ignored. The data intent is expected to carry the extras read below.
        if (requestCode == 70001 && resultCode == 70002) {
            Bundle bundle = data.getExtras();
            housingId = bundle.getInt("housing_id");
            String housingName = bundle.getString("housing_name");
            binding.housing.setText(housingName);
        } else if (requestCode == 60001 && resultCode == 60002) {
            Bundle bundle = data.getExtras();
            goodId = bundle.getInt("good_id");
            String goodName = bundle.getString("good_name");
            String goodUnit = bundle.getString("good_unit");
            goodSpecId = bundle.getInt("good_spec_id");
            String goodSpecName = bundle.getString("good_spec_name");
            double price = bundle.getDouble("good_spec_price");
            binding.goods.setText(goodName);
            binding.unit.setText(goodUnit);
            // The spec label joins the spec name and the price. For example, a spec "A" with price
            // 2.5 shows as "A(2.5元)".
            binding.goodspec.setText(goodSpecName + "(" + price + "元)");
        } else if (requestCode == 30002) {
            // An empty or missing selection leaves both the list and the slot budget unchanged.
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.size() < 1) {
                return;
            }
            for (int i = 0; i < selectList.size(); i++) {
                String filePath = selectList.get(i).getRealPath();
                filePath = AppImageUtil.compressImage(getActivity(), filePath);
                ImageBean imageBean = new ImageBean(filePath);
                imageArrayList.add(imageBean);
            }
            // Subtracts the number of photos just added. For example, with 9 free slots and 4
            // photos picked, 5 remain.
            imageLimit = imageLimit - selectList.size();
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 20002) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.size() < 1) {
                return;
            }
            // The camera returns one image, so only the first entry is used and one slot is
            // consumed.
            String filePath = selectList.get(0).getRealPath();
            filePath = AppImageUtil.compressImage(getActivity(), filePath);
            ImageBean imageBean = new ImageBean(filePath);
            imageArrayList.add(imageBean);
            imageLimit = imageLimit - 1;
            imageAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void imageAdd(int position) {
        // Acts only when the tapped position equals the list size, which is one index past the
        // last photo. Taps at lower positions do nothing here.
        if (position == imageArrayList.size()) {
            // From API level 33, READ_MEDIA_IMAGES is requested; below that,
            // WRITE_EXTERNAL_STORAGE is requested. CAMERA is requested in both cases.
            // RxPermissions emits true only when all requested permissions are granted, so the
            // sheet opens only then.
            if (Build.VERSION.SDK_INT >= 33) {
                //android 13 and above
                rxPermissions.request(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                //below android 13
                rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Removing a photo shifts every later photo down by one index, so the full
        // notifyDataSetChanged refresh keeps the grid positions in line with the list.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        // Frees the slot the removed photo had used, which raises the gallery's next selection cap
        // by one.
        imageLimit++;
    }

}
