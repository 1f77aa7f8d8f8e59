/*
 * Collects a reimbursement of type 3 and posts it to reimburses/reimburseSubmit. The form covers a
 * project (housing), a category with a subcategory, an amount, a share period in years and months,
 * a share start date, a remark and optional photos. When the view is created it reads mid, company
 * id and token from shared preferences, registers a result launcher, and fetches the housing list
 * and category tree; those answers fill the arrays and list that the two pickers read later.
 * Photos come from a gallery picker, a camera, or an external capture activity; each is compressed
 * and appended to imageArrayList, while imageLimit counts the slots left. Each HTTP request
 * carries an MD5 sign over its parameters and a token header, and its disposable goes into
 * compositeDisposable, which is cleared when the view is destroyed.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.ReimburseCateBean;
import com.alridex.yunxun.bean.home.ReimburseCateBean.ReimburseChildcateBean;
import com.alridex.yunxun.databinding.FragmentReimburseThreeBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the form rows, the submit button and the bottom-sheet
 * buttons, and as the add and delete listener that ImageAdapter calls back. As a result, all UI
 * events land in onClick, imageAdd or imageDelete.
 */
public class ReimburseThreeFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Every EasyHttp request started here is added to this set so that onDestroyView can drop them
     * together. RxJava's clear, unlike dispose, leaves the set usable, so requests added after the
     * view is recreated are still tracked.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Offers the gallery, camera, MarkiUtil capture and cancel buttons. It is built once in
     * initView and shown from imageAdd only after the permission request succeeds.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Paths of the compressed photos, in the order they were added. ImageAdapter is constructed
     * with this same list, so every change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    private RxPermissions rxPermissions;
    private FragmentReimburseThreeBinding binding;
    /**
     * mid, companyId and token are read in initView with defaults of 0 and the empty string. They
     * go into every sign map and request, and the token is sent as a header.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";
    /**
     * Remaining photo slots. It starts at 9, drops by one per camera or capture photo and by the
     * count picked from the gallery, and rises by one per delete. It is passed as the gallery's
     * maximum, so with 3 photos already added the gallery allows 6.
     */
    private int imageLimit = 9;
    /**
     * Absolute path of the file handed to the external capture activity. It is set just before
     * launch and read by the launcher callback to find the result.
     */
    private String markiPhotoPath = "";
    /**
     * Registered in initLauncher and used only to start the capture intent built in onClick.
     */
    private ActivityResultLauncher launcher;
    /**
     * Parallel to housingIdArray: index i holds the name shown in the dialog and the id sent as
     * housing_id. Both arrays stay null until initHousing receives a non-empty list.
     */
    private String[] housingNameArray;
    private int[] housingIdArray;
    /**
     * Holds the id of the chosen project, where 0 means none chosen. submit rejects 0, and it
     * returns to 0 after a successful submit.
     */
    private int housingId = 0;
    private int[] cateIdArray;
    private String[] cateNameArray;
    /**
     * Holds the subcategory id chosen in the options picker, where 0 means none chosen. submit
     * rejects 0.
     */
    private int cateId = 0;
    /**
     * Category tree filled by initCate, each parent carrying its child list. The two indexes from
     * the options picker map straight onto this list and its children.
     */
    private ArrayList<ReimburseCateBean> cateArrayList;
    /**
     * Holds the picked share start date as formatted text, or the empty string until a date is
     * picked; submit rejects the empty string.
     */
    private String shareStarttime = "";

    public static ReimburseThreeFragment newInstance() {
        ReimburseThreeFragment fragment = new ReimburseThreeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned root to container
        // itself.
        binding = FragmentReimburseThreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first. It sets mid, companyId and token and creates cateArrayList, all
        // of which initHousing, initCate and their callbacks use. initLauncher registers here,
        // before the fragment is started, which the Activity Result API requires.
        initView();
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
        // Three columns share the window width after 10 is taken off. For example, a width of 1080
        // gives (1080 - 10) / 3 = 356 per tile, with integer division dropping any remainder.
        int windowsWidth = DisplayUtil.getWindowsWidth(getActivity());
        int imageWidth = (windowsWidth - 10) / 3;

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        // Bound to the host activity; imageAdd uses it to ask for the storage or media permission
        // and the camera permission.
        rxPermissions = new RxPermissions(getActivity());

        binding.housingParent.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.shareStarttime.setOnClickListener(this);

        // Recreated on every view creation, so a recreated view starts with an empty category list
        // before initCate refills it.
        cateArrayList = new ArrayList<>();
        imageArrayList = new ArrayList<>();
        // The adapter gets the same list object this fragment later mutates, plus this fragment as
        // both its add and its delete listener.
        imageAdapter = new ImageAdapter(getActivity(), imageWidth, imageArrayList, this, this);
        // Three columns, matching the three-way split used for imageWidth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The sheet's layout is inflated without a parent. Its four buttons all report to onClick,
        // which tells them apart by id.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(layout);
        layout.findViewById(R.id.bottom_dialog_gallery).setOnClickListener(this);
        layout.findViewById(R.id.bottom_dialog_camera).setOnClickListener(this);
        layout.findViewById(R.id.bottom_dialog_marki).setOnClickListener(this);
        layout.findViewById(R.id.bottom_dialog_cancel).setOnClickListener(this);
    }

    private void initLauncher() {
        // Handles only the capture intent launched from onClick. On RESULT_OK,
        // MarkiUtil.activityResult combines the returned intent with the prepared path to give a
        // photo path, where an empty path means failure. Any other result code, such as a cancel,
        // is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == Activity.RESULT_OK) {
                    String photoPath = MarkiUtil.activityResult(data, markiPhotoPath);
                    if (TextUtils.isEmpty(photoPath)) {
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                    } else {
                        // The compressed copy's path is what gets stored and later uploaded.
                        // imageLimit drops by one so the gallery maximum stays in step.
                        String newPhotoPath = AppImageUtil.compressImage(getActivity(), photoPath);
                        imageArrayList.add(new ImageBean(newPhotoPath));
                        imageLimit--;
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initHousing() {
        // signMap holds exactly the parameters sent with the request, apart from sign itself, and
        // Util.getMd5Sign derives the sign from them.
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(signMap);
        compositeDisposable.add(EasyHttp.post("reimburses/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is dismissed if it is showing, whichever request put
                        // it up, before the answer is handled.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The response is an envelope: code 0 means success and data.list
                            // holds objects with id and name. Any other code shows the server's
                            // msg.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int listLength = list.length();
                                // An empty list leaves both arrays as they were, which is null on
                                // first load, so openHousingDialog reports that there is no data
                                // instead of opening an empty dialog.
                                if (listLength > 0) {
                                    housingIdArray = new int[listLength];
                                    housingNameArray = new String[listLength];
                                    for (int i = 0; i < listLength; i++) {
                                        JSONObject object = list.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        housingIdArray[i] = id;
                                        housingNameArray[i] = name;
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

    private void initCate() {
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        // Type 3 is fixed here and in submit, so only the categories for this form's type are
        // fetched.
        signMap.put("type", String.valueOf(3));
        String sign = Util.getMd5Sign(signMap);
        compositeDisposable.add(EasyHttp.post("reimburses/reimbursecateList")
                .params("mid", String.valueOf(mid))
                .params("type", String.valueOf(3))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int listLength = list.length();

                                // Each top-level entry becomes a ReimburseCateBean that carries
                                // its childList converted to ReimburseChildcateBean items. An
                                // empty childList gives an empty child list, which the picker
                                // listener later refuses to accept as a choice.
                                if (listLength > 0) {
                                    for (int i = 0; i < listLength; i++) {
                                        JSONObject object = list.getJSONObject(i);
                                        JSONArray childList = object.getJSONArray("childList");
                                        int childListLength = childList.length();
                                        ArrayList<ReimburseChildcateBean> reimburseChildcateBeans = new ArrayList<>();
                                        if (childListLength > 0) {
                                            for (int j = 0; j < childListLength; j++) {
                                                JSONObject innerObject = childList.getJSONObject(j);
                                                ReimburseChildcateBean bean = new ReimburseChildcateBean(innerObject.getInt("id"), innerObject.getString("name"));
                                                reimburseChildcateBeans.add(bean);
                                            }
                                        }
                                        ReimburseCateBean cateBean = new ReimburseCateBean(object.getInt("id"), object.getString("name"), reimburseChildcateBeans);
                                        // Entries are appended, not replaced, to the list created
                                        // in initView.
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

    private void openHousingDialog() {
        // housingNameArray stays null until a non-empty housing list arrives, so this covers both
        // a pending request and a failed or empty one.
        if (housingNameArray == null) {
            MToast.makeTextShort(getActivity(), "没有项目数据");
            return;
        }
        OnLvItemClickListener itemClickListener = new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes both parallel arrays: the id is kept for submit and
                // the name is shown.
                housingId = housingIdArray[position];
                binding.housing.setText(housingNameArray[position]);
                return true;
            }
        };
        new CircleDialog.Builder()
                .setTitle(getString(R.string.reimburse_three_housing_hint))
                .setItems(housingNameArray, itemClickListener)
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    private void openCateDialog() {
        // An empty list means initCate has not filled it yet, or got nothing back.
        if (cateArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "没有报销分类数据");
            return;
        }
        // Builds the two-level data the options picker expects. options1Items holds the parent
        // names, and options2Items.get(i) holds the child names of parent i, in the same order as
        // cateArrayList.
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        int cateArrayListLength = cateArrayList.size();
        for (int i = 0; i < cateArrayListLength; i++) {
            ReimburseCateBean cateBean = cateArrayList.get(i);
            options1Items.add(cateBean.getName());
            List<String> options2ItemsChild = new ArrayList<>();
            List<ReimburseChildcateBean> list = cateBean.getList();
            int listSize = list.size();
            for (int j = 0; j < listSize; j++) {
                options2ItemsChild.add(list.get(j).getName());
            }
            options2Items.add(options2ItemsChild);
        }

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A parent without children yields no subcategory id, so the choice is refused and
                // cateId keeps its old value. For example, with parent A having children [B, C],
                // picking 0 then 1 sets cateId to C's id and shows "A/C".
                List<ReimburseChildcateBean> childList = cateArrayList.get(options1).getList();
                if (childList.isEmpty()) {
                    MToast.makeTextShort(getActivity(), "请选择报销类型");
                    return;
                }
                cateId = childList.get(options2).getId();
                String tx = options1Items.get(options1) + "/" + options2Items.get(options1).get(options2);
                binding.cate.setText(tx);
            }
        }).build();
        optionsPickerView.setPicker(options1Items, options2Items);
        optionsPickerView.show();
    }

    private void submit() {
        // Checks run in form order and stop at the first failure, each with its own toast, so
        // nothing is sent until all of them pass.
        if (housingId == 0) {
            MToast.makeTextShort(getActivity(), "请选择项目名称");
            return;
        }

        if (cateId == 0) {
            MToast.makeTextShort(getActivity(), "请选择报销类型");
            return;
        }

        // The trimmed text is sent as typed; parseAmount is used only to reject amounts that are
        // not above zero.
        String money = binding.money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            MToast.makeTextShort(getActivity(), "请输入报销金额");
            return;
        }

        double moneyDouble = Util.parseAmount(money);
        if (moneyDouble <= 0) {
            MToast.makeTextShort(getActivity(), "报销金额错误");
            return;
        }

        String shareYear = binding.shareYear.getText().toString().trim();
        String shareMonth = binding.shareMonth.getText().toString().trim();
        int shareYearInt;
        int shareMonthInt;
        // Integer.valueOf throws NumberFormatException for empty or non-numeric text, so a blank
        // year or month field lands in the catch.
        try {
            shareYearInt = Integer.valueOf(shareYear);
            shareMonthInt = Integer.valueOf(shareMonth);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(getActivity(), "分摊时长错误");
            return;
        }

        // The year must be at least 1 and the month 0 through 12. For example, 2 years and 0
        // months pass, while 0 years and 6 months fail, as do 1 year and 13 months.
        if (shareYearInt <= 0 || (shareMonthInt < 0 || shareMonthInt > 12)) {
            MToast.makeTextShort(getActivity(), "分摊时长错误");
            return;
        }

        if (shareStarttime.equals("")) {
            MToast.makeTextShort(getActivity(), "请输入分摊开始时间");
            return;
        }

        String remark = binding.remark.getText().toString().trim();
        // The sign map mirrors every text parameter of both submit branches; the image files are
        // not part of the sign.
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("type", String.valueOf(3));
        signMap.put("company_id", String.valueOf(companyId));
        signMap.put("housing_id", String.valueOf(housingId));
        signMap.put("reimbursecate_id", String.valueOf(cateId));
        signMap.put("money", money);
        signMap.put("share_year", String.valueOf(shareYearInt));
        signMap.put("share_month", String.valueOf(shareMonthInt));
        signMap.put("share_starttime", shareStarttime);
        signMap.put("remark", remark);

        String sign = Util.getMd5Sign(signMap);
        // The progress dialog shown here is dismissed in onError or onSuccess of whichever branch
        // runs.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        // With photos, the request carries the files as extra multipart parts; otherwise the same
        // text parameters go without files.
        if (imageArrayList.size() > 0) { //有图片
            ArrayList<File> files = new ArrayList<>();

            int imageArrayListSize = imageArrayList.size();
            for (int i = 0; i < imageArrayListSize; i++) {
                // One File per stored path, keeping the order the photos were added in.
                files.add(new File(imageArrayList.get(i).getImagePath()));
            }
            compositeDisposable.add(EasyHttp.post("reimburses/reimburseSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("type", String.valueOf(3))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("reimbursecate_id", String.valueOf(cateId))
                    .params("money", money)
                    .params("share_year", String.valueOf(shareYearInt))
                    .params("share_month", String.valueOf(shareMonthInt))
                    .params("share_starttime", shareStarttime)
                    .params("remark", remark)
                    .addFileParams("image[]", files, new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesRead, long contentLength, boolean done) {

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
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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
                                // On success the form goes back to its initial state: texts, ids,
                                // start date, photo list and imageLimit. This means the next
                                // submit fails validation until the user picks again.
                                if (code == 0) {
                                    binding.housing.setText("");
                                    binding.cate.setText("");
                                    binding.money.setText("");
                                    binding.shareYear.setText("");
                                    binding.shareMonth.setText("");
                                    binding.shareStarttime.setText("");
                                    binding.remark.setText("");
                                    imageArrayList.clear();
                                    imageAdapter.notifyDataSetChanged();
                                    imageLimit = 9;
                                    housingId = 0;
                                    cateId = 0;
                                    shareStarttime = "";
                                    // Removes the temporary files that MarkiUtil and AppImageUtil
                                    // produced, after the server has accepted the upload.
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
        } else {
            // Here imageArrayList is already empty, so the success branch resets only the fields,
            // ids and start date.
            compositeDisposable.add(EasyHttp.post("reimburses/reimburseSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("type", String.valueOf(3))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("reimbursecate_id", String.valueOf(cateId))
                    .params("money", money)
                    .params("share_year", String.valueOf(shareYearInt))
                    .params("share_month", String.valueOf(shareMonthInt))
                    .params("share_starttime", shareStarttime)
                    .params("remark", remark)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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
                                if (code == 0) {
                                    binding.housing.setText("");
                                    binding.cate.setText("");
                                    binding.money.setText("");
                                    binding.shareYear.setText("");
                                    binding.shareMonth.setText("");
                                    binding.shareStarttime.setText("");
                                    binding.remark.setText("");
                                    housingId = 0;
                                    cateId = 0;
                                    shareStarttime = "";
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
    public void onClick(View v) {
        // A single dispatcher serves the bottom-sheet buttons, the housing and category rows, the
        // submit button and the start-date field, telling them apart by view id.
        int viewId = v.getId();
        if (viewId == R.id.bottom_dialog_gallery) {
            // Lets the user pick between 1 and imageLimit images. The result comes back through
            // onActivityResult with request code 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true) //是否预览图片
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_camera) {
            // Takes one photo, returned through onActivityResult with request code 20002.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_marki) {
            // The capture path is offered only when MarkiUtil reports the app as installed;
            // otherwise a toast tells the user to install it.
            boolean isInstallMarki = MarkiUtil.isAppInstalled(getActivity());
            if (isInstallMarki) {
                bottomSheetDialog.dismiss();
                //构造File作为SpecialCaptureActivity的输出参数output
                // 获取应用内部存储目录
                Context context = getContext();
                // Builds a fresh output file in filesDir/marki_media, named Media_ followed by the
                // current milliseconds. The directory is created first if it does not exist.
                String appDir = context.getFilesDir().getAbsolutePath();
                // 创建特定目录
                File subDir = new File(appDir, "marki_media");
                if (!subDir.exists()) {
                    subDir.mkdirs();
                }
                // 创建文件名
                String fileName = "Media_" + System.currentTimeMillis() + "";

                File file = new File(subDir, fileName);
                // Saved before launch because the launcher callback needs this path to find the
                // photo.
                markiPhotoPath = file.getAbsolutePath();
                // FileProvider turns the private file into a content Uri under the authority
                // packageName + ".fileProvider". getUriForFile throws IllegalArgumentException if
                // that authority or directory is not configured for the app.
                Uri outputUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                //构造Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ComponentName componentName = new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity");
                intent.setComponent(componentName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                // Grants the target package write access to the Uri, since the file lives in this
                // app's private storage.
                context.grantUriPermission("com.ai.marki", outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                launcher.launch(intent);
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (viewId == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.housingParent) {
            openHousingDialog();
        } else if (viewId == R.id.cateParent) {
            openCateDialog();
        } else if (viewId == R.id.button) {
            submit();
        } else if (viewId == R.id.shareStarttime) {
            // The picked date is formatted as a four-digit year, a two-digit month and a two-digit
            // day joined by hyphens. It is stored in shareStarttime for submit and also shown in
            // the field.
            new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    shareStarttime = simpleDateFormat.format(date);
                    binding.shareStarttime.setText(shareStarttime);
                }
            })
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Receives the PictureSelector results started from this fragment. Only RESULT_OK with the
        // two request codes used in onClick is handled, and super is still called for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 30002) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && result.size() >= 1) {
                    for (int i = 0; i < result.size(); i++) {
                        String photoPath = result.get(i).getRealPath();
                        String newPhotoPath = AppImageUtil.compressImage(getActivity(), photoPath);
                        imageArrayList.add(new ImageBean(newPhotoPath));
                    }
                    // The limit drops by the number picked. For example, a limit of 6 with 2
                    // photos picked leaves 4.
                    imageLimit -= result.size();
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 20002) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && result.size() >= 1) {
                    // The camera returns a single photo, so only the first entry is read.
                    String photoPath = result.get(0).getRealPath();
                    String newPhotoPath = AppImageUtil.compressImage(getActivity(), photoPath);
                    imageArrayList.add(new ImageBean(newPhotoPath));
                    imageLimit--;
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageAdd(int position) {
        // Only the position equal to the list size, one past the last photo, opens the sheet;
        // other positions do nothing here.
        if (position == imageArrayList.size()) { //点击加号
            // From API 33, READ_MEDIA_IMAGES replaces the broad storage permission, so the pair
            // requested depends on the SDK level. RxPermissions emits true only when every
            // requested permission is granted, and only then does the sheet open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //Android13以上
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                bottomSheetDialog.show();
                            }
                        });
            } else { //Android13以下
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
        // The position must be a valid index into imageArrayList. Removing the photo frees one
        // slot, so imageLimit rises by one.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }

}
