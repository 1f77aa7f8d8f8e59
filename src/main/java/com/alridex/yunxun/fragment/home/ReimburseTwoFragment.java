/*
 * Runs a reimbursement form where the user picks a project and a two-level expense category loaded
 * from the server, enters an amount and a remark, lists goods picked in ReimburseGoodActivity,
 * attaches images, and posts everything to reimburses/reimburseSubmit. onViewCreated reads the
 * user ids and token from shared preferences before it starts the two list requests, and their
 * answers fill the fields the pickers read. Images arrive by three routes: gallery and camera
 * through PictureSelector, whose request codes onActivityResult reads, and an external capture app
 * through an ActivityResultLauncher; each path is compressed before it joins imageArrayList. Goods
 * rows live in goodArrayList and change through the adapter callbacks and the
 * ReimburseGoodActivity result, and that result also recomputes the amount. Every request is held
 * in compositeDisposable, which onDestroyView clears.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.ReimburseGoodActivity;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.adapter.home.ReimburseGoodAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.ReimburseCateBean;
import com.alridex.yunxun.bean.home.ReimburseGoodBean;
import com.alridex.yunxun.databinding.FragmentReimburseTwoBinding;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for view clicks, the image adapter's add and delete taps, and the goods
 * adapter's set, add and remove taps, so all of these change the same fields below.
 */
public class ReimburseTwoFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener, ReimburseGoodAdapter.ReimburseGoodSetClickListener, ReimburseGoodAdapter.ReimburseGoodAddClickListener, ReimburseGoodAdapter.ReimburseGoodRemoveClickListener {

    /**
     * Holds every request subscription started here so onDestroyView can cancel them together;
     * clear, unlike dispose, leaves it able to take new requests if the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set in onCreateView and used for all view access in this class.
     */
    private FragmentReimburseTwoBinding binding;
    /**
     * Built once in initView with gallery, camera, capture-app and cancel rows, all routed to
     * onClick; imageAdd shows it once permissions are granted.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ImageAdapter imageAdapter;
    /**
     * Paths of attached images in display order; submit uploads one file per entry.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ReimburseGoodAdapter goodAdapter;
    /**
     * Goods rows; initView and each successful submit leave exactly one blank row, and
     * reimburseGoodRemoveClick never removes the last one, so the list always holds at least one
     * row.
     */
    private ArrayList<ReimburseGoodBean> goodArrayList;
    /**
     * mid, companyId and token are read from shared preferences in initView, with 0 and an empty
     * string when absent, and the requests send them.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";
    /**
     * Remaining image slots: starts at 9, drops by one per added image and rises by one per
     * deletion; the gallery picker uses it as its maximum, so picking 4 with 9 free leaves 5.
     */
    private int imageLimit = 9;
    private RxPermissions rxPermissions;
    /**
     * Registered in initLauncher; only the capture-app row in onClick launches through it.
     */
    private ActivityResultLauncher launcher;
    //水印相机照片路径
    private String markiPhotoPath = "";
    /**
     * Parallel arrays filled by initHousing: the name at index i is shown in the dialog and the id
     * at the same index becomes housingId. Both stay null if the list is empty or the request
     * fails.
     */
    private int[] housingIdArray;
    private String[] housingNameArray;
    /**
     * Top-level expense categories, each with its own child list, filled by initCate and read by
     * index in openCateDialog.
     */
    private ArrayList<ReimburseCateBean> cateArrayList;
    /**
     * For housingId and cateId, 0 means nothing chosen; submit will not post until both are set,
     * and a successful submit sets both back to 0.
     */
    private int housingId = 0;
    private int cateId = 0;
    /**
     * Index of the goods row whose pick screen is open; reimburseGoodSetClick sets it and the code
     * 103 result reads it.
     */
    private int goodPosition = 0;

    /**
     * Takes no arguments; all state comes from shared preferences and the server once the view
     * exists.
     */
    public static ReimburseTwoFragment newInstance() {
        return new ReimburseTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned root to
        // container itself.
        binding = FragmentReimburseTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first: it reads mid, companyId and token, which the two requests send,
        // and it creates cateArrayList, which initCate appends to.
        initView();
        // registerForActivityResult has to be called before the fragment reaches the started
        // state, and onViewCreated comes before that.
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

    private void initView() {
        // Width of one cell in the three-column image grid, with 10 taken off the window width
        // first: a 1080-wide window gives (1080 - 10) / 3 = 356 by integer division.
        int adapterWidth = (DisplayUtil.getWindowsWidth(getActivity()) - 10) / 3;

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");
        rxPermissions = new RxPermissions(getActivity());
        binding.housingParent.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // Starts empty and is filled when initCate's answer arrives, so opening the category
        // picker before then only shows a toast.
        cateArrayList = new ArrayList<>();

        imageArrayList = new ArrayList<>();
        // The adapter is given imageArrayList itself, so changing that list and calling
        // notifyDataSetChanged refreshes the grid; this fragment serves as both the add and the
        // delete listener.
        imageAdapter = new ImageAdapter(getActivity(), adapterWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        goodArrayList = new ArrayList<>();
        // Blank row: ids 0, empty names, number 0, price 0.00 and the good flag false, so submit
        // skips it and the amount sum counts it as 0 until a good is picked for it.
        ReimburseGoodBean goodBean = new ReimburseGoodBean(new ReimburseGoodBean.GoodBean(0, ""), new ReimburseGoodBean.GoodSpecBean(0, "", 0, 0.00), false);
        goodArrayList.add(goodBean);
        goodAdapter = new ReimburseGoodAdapter(getActivity(), goodArrayList, this, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.goodList.setLayoutManager(linearLayoutManager);
        binding.goodList.setAdapter(goodAdapter);

        // All four rows of the bottom sheet report to onClick, which tells them apart by view id.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(dialogView);
        TextView textGallery = dialogView.findViewById(R.id.bottom_dialog_gallery);
        textGallery.setOnClickListener(this);
        TextView textCamera = dialogView.findViewById(R.id.bottom_dialog_camera);
        textCamera.setOnClickListener(this);
        TextView textMarki = dialogView.findViewById(R.id.bottom_dialog_marki);
        textMarki.setOnClickListener(this);
        TextView textCancel = dialogView.findViewById(R.id.bottom_dialog_cancel);
        textCancel.setOnClickListener(this);
    }

    /**
     * Sets up the launcher for the capture app; its callback turns the captured file into an
     * attached image.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // Only RESULT_OK is handled; any other result leaves the image list and the slot
                // count unchanged.
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                if (resultCode == Activity.RESULT_OK) {
                    //处理返回的数据
                    String filePath = MarkiUtil.activityResult(intent, markiPhotoPath);
                    if (TextUtils.isEmpty(filePath)) {
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                    } else {
                        // The compressed copy, not the captured file, is stored and later
                        // uploaded, and one slot is used up.
                        String newFilePath = AppImageUtil.compressImage(getActivity(), filePath);
                        ImageBean imageBean = new ImageBean(newFilePath);
                        imageArrayList.add(imageBean);
                        imageLimit--;
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the project list once per view creation and stores it in the two parallel arrays
     * that openHousingDialog reads.
     */
    private void initHousing() {
        String url = "reimburses/housingList";

        // The sign is computed from exactly the key/value pairs that are posted, leaving out sign
        // itself and the token header.
        HashMap<String, String> treeMap = new HashMap<>();
        treeMap.put("mid", String.valueOf(mid));
        treeMap.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(treeMap);

        // cacheKey is the class's simple name, which every request in this fragment uses.
        PostRequest postRequest = EasyHttp.post(url).params("mid", String.valueOf(mid)).params("company_id", String.valueOf(companyId)).params("sign", sign).headers("token", token).cacheKey(getClass().getSimpleName());
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    //隐藏进度条
                    MProgressDialog.dismissProgress();
                }
                // Any failure of the request ends here with a generic toast, and the housing
                // arrays stay null.
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    // The answer is read as {code, msg, data: {list: [{id, name}]}}; code 0 means
                    // success and any other code shows msg. A missing key throws JSONException,
                    // which is only printed.
                    JSONObject rootObject = new JSONObject(response);
                    int code = rootObject.getInt("code");
                    String msg = rootObject.getString("msg");

                    if (code == 0) {
                        JSONObject dataObject = rootObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");

                        int listCount = listArray.length();
                        // With an empty list the arrays are never created, so openHousingDialog
                        // still sees null and shows its toast.
                        if (listCount > 0) {
                            housingIdArray = new int[listCount];
                            housingNameArray = new String[listCount];
                            for (int i = 0; i < listCount; i++) {
                                JSONObject listObject = listArray.getJSONObject(i);
                                int housingId = listObject.getInt("id");
                                String housingName = listObject.getString("name");
                                housingIdArray[i] = housingId;
                                housingNameArray[i] = housingName;
                            }
                        }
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
     * Fetches the category tree once per view creation and appends each category, with its
     * children, to cateArrayList.
     */
    private void initCate() {
        String url = "reimburses/reimbursecateList";

        HashMap<String, String> treeMap = new HashMap<>();
        treeMap.put("mid", String.valueOf(mid));
        treeMap.put("type", String.valueOf(2));
        String sign = Util.getMd5Sign(treeMap);

        PostRequest postRequest = EasyHttp.post(url).params("mid", String.valueOf(mid)).params("type", String.valueOf(2)).params("sign", sign).headers("token", token).cacheKey(getClass().getSimpleName());
        compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    //隐藏进度条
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
                    // Same envelope as initHousing, but each item also needs a childList array; if
                    // a key is missing the exception ends the loop, keeping only the categories
                    // added before it.
                    JSONObject rootObject = new JSONObject(response);
                    int code = rootObject.getInt("code");
                    String msg = rootObject.getString("msg");
                    
                    if (code == 0) {
                        JSONObject dataObject = rootObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");

                        int listCount = listArray.length();
                        if (listCount > 0) {
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject listObject = listArray.getJSONObject(i);
                                int cateId = listObject.getInt("id");
                                String cateName = listObject.getString("name");
                                JSONArray childlistArray = listObject.getJSONArray("childList");
                                ArrayList<ReimburseCateBean.ReimburseChildcateBean> childList = new ArrayList<>();
                                if (childlistArray.length() > 0) {
                                    for (int j = 0; j < childlistArray.length(); j++) {
                                        JSONObject childlistObject = childlistArray.getJSONObject(j);
                                        int childlistId = childlistObject.getInt("id");
                                        String childlistName = childlistObject.getString("name");
                                        ReimburseCateBean.ReimburseChildcateBean childcateBean = new ReimburseCateBean.ReimburseChildcateBean(childlistId, childlistName);
                                        childList.add(childcateBean);
                                    }
                                }
                                // A category with an empty childList is still added;
                                // openCateDialog lists it but refuses it as a choice.
                                ReimburseCateBean cateBean = new ReimburseCateBean(cateId, cateName, childList);
                                cateArrayList.add(cateBean);
                            }
                        }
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
     * Shows the project names in a dialog; a tap stores the matching id and label.
     */
    private void openHousingDialog() {
        // Null until initHousing succeeds with at least one project.
        if (housingNameArray == null) {
            MToast.makeTextShort(getActivity(), "没有项目数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.reimburse_two_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Index i is valid in both arrays because one loop filled them; the name
                        // goes to the label and the id to housingId for submit.
                        housingId = housingIdArray[i];
                        binding.housing.setText(housingNameArray[i]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    /**
     * Builds a two-level picker from cateArrayList and stores the chosen child category's id.
     */
    private void openCateDialog() {
        // Empty until initCate succeeds with at least one category.
        if (cateArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "没有报销分类数据");
            return;
        }
        // options1Items holds category names, and options2Items holds at the same index the list
        // of that category's child names, the shape the two-level picker takes.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < cateArrayList.size(); i++) {
            ReimburseCateBean cateBean = cateArrayList.get(i);
            options1Items.add(cateBean.getName());

            List<String> options2ItemsChild = new ArrayList<>();
            List<ReimburseCateBean.ReimburseChildcateBean> childList = cateBean.getList();
            for (int j = 0; j < childList.size(); j++) {
                ReimburseCateBean.ReimburseChildcateBean childcateBean = childList.get(j);
                options2ItemsChild.add(childcateBean.getName());
            }
            options2Items.add(options2ItemsChild);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 and option2 index cateArrayList and the child list directly, since the
                // picker lists were built from them in the same order.
                ReimburseCateBean cateBean = cateArrayList.get(options1);
                List<ReimburseCateBean.ReimburseChildcateBean> childList = cateBean.getList();
                // A category without children cannot be chosen, because cateId must hold a child's
                // id.
                if (childList.isEmpty()) {
                    MToast.makeTextShort(getActivity(), "请选择报销类型");
                    return;
                }
                ReimburseCateBean.ReimburseChildcateBean childcateBean = childList.get(option2);

                cateId = childcateBean.getId();
                // Shows parent and child names joined by a slash, so parent A with child B shows
                // A/B.
                String content = options1Items.get(options1) + "/" + options2Items.get(options1).get(option2);
                binding.cate.setText(content);
            }
        }).build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Checks the form, packs the goods into comma-joined strings, signs the fields and posts them,
     * as multipart when images are attached.
     */
    private void submit() {
        // Checks run in the order project, category, amount, goods; the first that fails shows its
        // toast and returns before any request is made.
        if (housingId == 0) {
            MToast.makeTextShort(getActivity(), "请选择项目名称");
            return;
        }

        if (cateId == 0) {
            MToast.makeTextShort(getActivity(), "请选择报销类型");
            return;
        }

        // The trimmed text, not the parsed number, is what gets posted and signed.
        String money = binding.money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            MToast.makeTextShort(getActivity(), "报销金额错误");
            return;
        } else {
            // Text that is not a number, such as ".", gets the same message as a zero amount.
            double moneyDouble = Util.parseAmount(money);
            if (moneyDouble <= 0) {
                MToast.makeTextShort(getActivity(), "报销金额错误");
                return;
            }
        }

        String goodId = "";
        String goodSpecId = "";
        String goodNumber = "";
        String goodPrice = "";
        int goodCount = 0;
        int otherCount = 0;
        // Builds four comma-joined strings in step, one entry per row whose good flag is set.
        // otherCount counts entries already written, so the first entry gets no leading comma and
        // blank rows add nothing: rows [good 5, blank, good 8] give good_id "5,8". Prices are
        // appended as Java doubles, so a price of 12 becomes "12.0".
        for (int i = 0; i < goodArrayList.size(); i++) {
            if (goodArrayList.get(i).isGood()) {
                goodCount = goodCount + 1;

                if (otherCount == 0) {
                    goodId = goodId + goodArrayList.get(i).getGoodBean().getId();
                    goodSpecId = goodSpecId + goodArrayList.get(i).getGoodSpecBean().getId();
                    goodNumber = goodNumber + goodArrayList.get(i).getGoodSpecBean().getNumber();
                    goodPrice = goodPrice + goodArrayList.get(i).getGoodSpecBean().getPrice();
                } else {
                    goodId = goodId + "," + goodArrayList.get(i).getGoodBean().getId();
                    goodSpecId = goodSpecId + "," + goodArrayList.get(i).getGoodSpecBean().getId();
                    goodNumber = goodNumber + "," + goodArrayList.get(i).getGoodSpecBean().getNumber();
                    goodPrice = goodPrice + "," + goodArrayList.get(i).getGoodSpecBean().getPrice();
                }
                otherCount = otherCount + 1;
            }
        }
        if (goodCount == 0) {
            MToast.makeTextShort(getActivity(), "至少添加一个商品");
            return;
        }
        String remark = binding.remark.getText().toString().trim();

        String url = "reimburses/reimburseSubmit";
        // The sign covers every text field posted below; the image files are not part of it.
        HashMap<String, String> treeMap = new HashMap<String, String>();
        treeMap.put("mid", String.valueOf(mid));
        treeMap.put("type", String.valueOf(2));
        treeMap.put("company_id", String.valueOf(companyId));
        treeMap.put("housing_id", String.valueOf(housingId));
        treeMap.put("reimbursecate_id", String.valueOf(cateId));
        treeMap.put("money", money);
        treeMap.put("remark", remark);
        treeMap.put("good_id", goodId);
        treeMap.put("good_spec_id", goodSpecId);
        treeMap.put("number", goodNumber);
        treeMap.put("price", goodPrice);
        String sign = Util.getMd5Sign(treeMap);
        //显示进度条
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));

        // The progress dialog shown just above is closed by whichever callback runs. With images,
        // every file goes under the image[] key of a multipart request; without images, the same
        // text fields go alone.
        if (imageArrayList.size() > 0) {
            ArrayList<File> fileArrayList = new ArrayList<>();
            for (int i = 0; i < imageArrayList.size(); i++) {
                File file = new File(imageArrayList.get(i).getImagePath());
                fileArrayList.add(file);
            }
            // Upload progress goes to an empty callback, so nothing displays it.
            PostRequest postRequest = EasyHttp.post(url).params("mid", String.valueOf(mid)).params("type", String.valueOf(2)).params("company_id", String.valueOf(companyId)).params("housing_id", String.valueOf(housingId)).params("reimbursecate_id", String.valueOf(cateId)).params("money", money).params("remark", remark).params("good_id", goodId).params("good_spec_id", goodSpecId).params("number", goodNumber).params("price", goodPrice).addFileParams("image[]", fileArrayList, new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                        }
                    }).params("sign", sign).headers("token", token).cacheKey(getClass().getSimpleName());

            compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {

                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        //隐藏进度条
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
                        JSONObject rootObject = new JSONObject(response);
                        int code = rootObject.getInt("code");
                        String msg = rootObject.getString("msg");

                        // On success the form goes back to its start state: texts cleared, images
                        // removed with imageLimit back to 9, both ids 0, and goods reduced to one
                        // blank row as initView builds them; the stored files are deleted only
                        // after this reset.
                        if (code == 0) {
                            binding.housing.setText("");
                            binding.cate.setText("");
                            binding.money.setText("");
                            binding.remark.setText("");
                            imageArrayList.clear();
                            imageAdapter.notifyDataSetChanged();
                            imageLimit = 9;
                            housingId = 0;
                            cateId = 0;
                            goodArrayList.clear();
                            ReimburseGoodBean goodBean = new ReimburseGoodBean(new ReimburseGoodBean.GoodBean(0, ""), new ReimburseGoodBean.GoodSpecBean(0, "", 0, 0.00), false);
                            goodArrayList.add(goodBean);
                            goodAdapter.notifyDataSetChanged();

                            MarkiUtil.deletePhoto(getActivity());
                            AppImageUtil.deleteImage(getActivity());
                            MToast.makeTextShort(getActivity(), msg);
                        } else {
                            // A nonzero code keeps everything as entered, so the user can correct
                            // it and submit again.
                            MToast.makeTextShort(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
        } else {
            PostRequest postRequest = EasyHttp.post(url).params("mid", String.valueOf(mid)).params("type", String.valueOf(2)).params("company_id", String.valueOf(companyId)).params("housing_id", String.valueOf(housingId)).params("reimbursecate_id", String.valueOf(cateId)).params("money", money).params("remark", remark).params("good_id", goodId).params("good_spec_id", goodSpecId).params("number", goodNumber).params("price", goodPrice).params("sign", sign).headers("token", token).cacheKey(getClass().getSimpleName());

            compositeDisposable.add(postRequest.execute(new SimpleCallBack<String>() {

                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        //隐藏进度条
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
                        JSONObject rootObject = new JSONObject(response);
                        int code = rootObject.getInt("code");
                        String msg = rootObject.getString("msg");

                        // The image list needs no reset here because this branch only runs when it
                        // is empty; the remaining fields are reset as in the upload branch.
                        if (code == 0) {
                            binding.housing.setText("");
                            binding.cate.setText("");
                            binding.money.setText("");
                            binding.remark.setText("");
                            housingId = 0;
                            cateId = 0;
                            goodArrayList.clear();
                            ReimburseGoodBean goodBean = new ReimburseGoodBean(new ReimburseGoodBean.GoodBean(0, ""), new ReimburseGoodBean.GoodSpecBean(0, "", 0, 0.00), false);
                            goodArrayList.add(goodBean);
                            goodAdapter.notifyDataSetChanged();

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
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The gallery accepts 1 to imageLimit images at a time, and its answer comes back to
        // onActivityResult with code 30002.
        if (id == R.id.bottom_dialog_gallery) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMinSelectNum(1).setMaxSelectNum(imageLimit).setSelectionMode(SelectModeConfig.MULTIPLE).isPreviewImage(true).forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // The camera's photo comes back to onActivityResult with code 20002.
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // The capture-app route creates a new file in the app's files directory, named with
            // the current time in milliseconds, shares it through FileProvider and grants the
            // external package write access to it.
            if (MarkiUtil.isAppInstalled(getActivity()) == true) {
                bottomSheetDialog.dismiss();
                Context context = getContext();
                String mediaDir = context.getFilesDir().getAbsolutePath();
                File dir = new File(mediaDir, "marki_media");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String fileName = "Media_" + System.currentTimeMillis();
                File file = new File(dir, fileName);
                String filePath = file.getAbsolutePath();
                // The authority is the package name plus ".fileProvider"; it must match a provider
                // declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ComponentName name = new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity");
                intent.setComponent(name);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                context.grantUriPermission("com.ai.marki", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                int flags = PackageManager.MATCH_DEFAULT_ONLY;
                intent.resolveActivityInfo(context.getPackageManager(), flags);
                launcher.launch(intent);
                // The launcher's callback runs only after this handler has returned, so it reads
                // the path stored here.
                markiPhotoPath = filePath;
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id == R.id.housingParent) {
            openHousingDialog();
        } else if (id == R.id.cateParent) {
            openCateDialog();
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 30002 and 20002 match the PictureSelector calls in onClick, and 103 matches
        // reimburseGoodSetClick.
        if (requestCode == 30002) {
            List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
            if (selectResult != null && selectResult.size() >= 1) {
                for (int i = 0; i < selectResult.size(); i++) {
                    LocalMedia media = selectResult.get(i);
                    //累计压缩后的图片
                    String newFilePath = AppImageUtil.compressImage(getActivity(), media.getRealPath());
                    ImageBean imageBean = new ImageBean(newFilePath);
                    imageArrayList.add(imageBean);
                }
                // Each picked image uses one slot, so picking 3 with 9 free leaves 6.
                imageLimit = imageLimit - selectResult.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
            if (selectResult != null && selectResult.size() >= 1) {
                // Only the first entry is used, because the camera hands back a single photo.
                LocalMedia media = selectResult.get(0);
                //累计压缩后的图片
                String newFilePath = AppImageUtil.compressImage(getActivity(), media.getRealPath());
                ImageBean imageBean = new ImageBean(newFilePath);
                imageArrayList.add(imageBean);
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10002) {
        } else if (requestCode == 103) {
            // Only result code 1030 carries a picked good; any other code leaves the row
            // unchanged.
            if (resultCode == 1030) {
                Bundle bundle = data.getExtras();
                int goodId = bundle.getInt("good_id");
                String goodName = bundle.getString("good_name");
                int goodSpecId = bundle.getInt("spec_id");
                String goodSpecName = bundle.getString("spec_name");
                int goodSpecNumber = bundle.getInt("spec_number");
                double goodSpecPrice = bundle.getDouble("spec_price");

                // Fills the row chosen in reimburseGoodSetClick and sets its good flag, which
                // makes submit include it.
                goodArrayList.get(goodPosition).getGoodBean().setId(goodId);
                goodArrayList.get(goodPosition).getGoodBean().setName(goodName);
                goodArrayList.get(goodPosition).getGoodSpecBean().setId(goodSpecId);
                goodArrayList.get(goodPosition).getGoodSpecBean().setName(goodSpecName);
                goodArrayList.get(goodPosition).getGoodSpecBean().setNumber(goodSpecNumber);
                goodArrayList.get(goodPosition).getGoodSpecBean().setPrice(goodSpecPrice);
                goodArrayList.get(goodPosition).setGood(true);
                goodAdapter.notifyDataSetChanged();

                // Recomputes the amount from all rows and overwrites whatever was typed. Each line
                // is price times number, cut down (not rounded) to 2 decimals, and the running
                // total is cut the same way: 12.345 x 3 = 37.035 gives 37.03, plus 5.5 x 2 = 11.00
                // gives 48.03. Blank rows add 0.
                double goodMoney = 0;
                for (int i = 0; i < goodArrayList.size(); i++) {
                    int number = goodArrayList.get(i).getGoodSpecBean().getNumber();
                    double price = BigDecimal.valueOf(goodArrayList.get(i).getGoodSpecBean().getPrice()).multiply(BigDecimal.valueOf(number)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    goodMoney = BigDecimal.valueOf(goodMoney).add(BigDecimal.valueOf(price)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                }
                // String.valueOf on a double drops trailing zeros, so a total of 48.10 shows as
                // 48.1.
                binding.money.setText(String.valueOf(goodMoney));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Only a tap at a position equal to the list size, one past the last image, starts adding;
        // taps at other positions are ignored here.
        if (position == imageArrayList.size()) {
            // From API 33 the media-images permission is requested in place of external storage,
            // together with the camera in both branches; the sheet opens only when every requested
            // permission is granted.
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean == true) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean == true) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Frees one slot, so the next gallery pick may take one more image.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }

    @Override
    public void reimburseGoodSetClick(int position) {
        // Stored so that the code 103 result fills this row.
        goodPosition = position;
        Intent intent = new Intent(getActivity(), ReimburseGoodActivity.class);
        startActivityForResult(intent, 103);
    }

    @Override
    public void reimburseGoodAddClick(int position) {
        // The position is not used; a blank row is always appended at the end.
        ReimburseGoodBean goodBean = new ReimburseGoodBean(new ReimburseGoodBean.GoodBean(0, ""), new ReimburseGoodBean.GoodSpecBean(0, "", 0, 0.00), false);
        goodArrayList.add(goodBean);
        goodAdapter.notifyDataSetChanged();
    }

    @Override
    public void reimburseGoodRemoveClick(int position) {
        // Ignores the position and removes the last row, never the only one.
        if (goodArrayList.size() > 1) {
            goodArrayList.remove(goodArrayList.size() - 1);
            goodAdapter.notifyDataSetChanged();
        }
    }
}
