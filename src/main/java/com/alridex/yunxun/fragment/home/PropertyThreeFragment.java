/*
 * Records a property-fee payment for one house. After the view is built, initView reads the
 * member's id, name, mobile and token from shared preferences and wires the widgets. initDataFee
 * then posts to property/propertySix, which returns the area, unit price, last paid month, a
 * year/month/day table, the pay types and the last order. The user picks a start date and enters
 * an amount, and calculateDate turns that amount into a paid-through date and the price fields.
 * Photos from the gallery, the camera or an external capture activity collect in imageArrayList.
 * submit validates the form, signs it and posts it to property/propertySixPay, then reloads
 * through initDataFee.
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
import com.alridex.yunxun.adapter.home.PropertyAllPaytypeAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.PropertyAllPaytypeBean;
import com.alridex.yunxun.bean.home.YearMonthBean;
import com.alridex.yunxun.databinding.FragmentPropertyThreeBinding;
import com.alridex.yunxun.engine.GlideEngine;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.PropertyUtil;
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

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物业缴费
 * */
public class PropertyThreeFragment extends Fragment implements View.OnClickListener, PropertyAllPaytypeAdapter.PropertyAllPaytypeClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    /**
     * Every request's disposable goes in here so onDestroyView can drop callbacks that are still
     * pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentPropertyThreeBinding binding;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The pay types from the last load. Items carry a check flag, and propertyAllPaytypeClick
     * keeps at most one of them checked.
     */
    private ArrayList<PropertyAllPaytypeBean> paytypeArrayList;
    private PropertyAllPaytypeAdapter paytypeAdapter;
    private ActivityResultLauncher launcher;
    private ArrayList<ImageBean> imageArrayList;
    private ImageAdapter imageAdapter;
    /**
     * One YearMonthBean per year from the server. The three positions below index into it: the
     * year, a month within that year, and a day within dayList[monthPosition].
     */
    private ArrayList<YearMonthBean> yearMonthList;
    private int yearPosition = 0;
    private int monthPosition = 0;
    private int dayPosition = 0;
    /**
     * Sent as house_id with every request. It is restored from the arguments in onCreate.
     */
    private int propertyHouseId;
    /**
     * The year, month and day of the default start date parsed in initDataFee. They are used to
     * find the initial picker positions.
     */
    private int preYear = 0;
    private int preMonth = 0;
    private int preDay = 0;
    /**
     * houseArea times propertyPrice is the fee for one full month in calculateDate.
     */
    private double houseArea = 0;
    private double propertyPrice = 0;
    /**
     * The start and paid-through dates that submit posts. initDataFee sets both, and calculateDate
     * rewrites them.
     */
    private String predate = "";
    private String todate = "";
    /**
     * The amount last given to calculateDate. calculateDate always sets discountprice to the same
     * value.
     */
    private double allprice = 0;
    private double discountprice = 0;
    /**
     * Has the form "housing name-pay type name". An empty value blocks submit.
     */
    private String paytype = "";
    /**
     * Counts the free photo slots out of 9. It drops by one per added photo, rises on delete,
     * resets to 9 after a successful upload, and is the gallery's maximum selection.
     */
    private int imageLimit = 9;
    /**
     * The file that the external capture activity is asked to write. The launcher callback reads
     * it back.
     */
    private String markiPhotoPath = "";
    /**
     * Filled from shared preferences in initView, with 0 or "" when a key is missing. All are sent
     * with the payment.
     */
    private int mid = 0;
    private String mname = "";
    private String mmobile = "";
    private String token = "";

    /**
     * The framework rebuilds the fragment after a restore with this constructor; propertyHouseId,
     * which every request of this fragment uses, then comes back from the arguments.
     */
    public PropertyThreeFragment() {
    }

    /**
     * Stores the id in the arguments so that onCreate can read it back when the framework
     * recreates the fragment.
     */
    public PropertyThreeFragment(int propertyHouseId) {
        this.propertyHouseId = propertyHouseId;
        Bundle arguments = new Bundle();
        arguments.putInt("propertyHouseId", propertyHouseId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the fragment must have been built
        // through the int constructor.
        propertyHouseId = requireArguments().getInt("propertyHouseId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The framework adds the returned root
        // itself.
        this.binding = FragmentPropertyThreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initDataFee reads mid and token and fills the lists and adapters, and
        // initView creates all of them first.
        this.initView();
        this.initLauncher();
        this.initDataFee();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * Loads the stored member data, sets click listeners, builds the two grids, and prepares the
     * bottom sheet with its four photo options.
     */
    private void initView() {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.mid = preferences.getInt("mid", 0);
        this.mname = preferences.getString("mname", "");
        this.mmobile = preferences.getString("mmobile", "");
        this.token = preferences.getString("token", "");

        // Each image cell is a third of the window width minus 30 dp of padding. If the padding is
        // 90 px on a 1080 px window, each cell is (1080 - 90) / 3 = 330 px.
        int widthPadding = DisplayUtil.dip2px(getActivity(), 30);
        int windowWidth = DisplayUtil.getWindowsWidth(getActivity());
        int itemWidth = (windowWidth - widthPadding) / 3;

        // Bound to the activity. imageAdd uses it before the photo sheet may open.
        this.rxPermissions = new RxPermissions(getActivity());

        this.binding.startOneYear.setOnClickListener(this);
        this.binding.startOneMonth.setOnClickListener(this);
        this.binding.startOneDay.setOnClickListener(this);
        this.binding.priceEdit.setOnClickListener(this);
        this.binding.priceConfirm.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);

        // The adapters keep these same list objects. Later code therefore clears and refills them
        // in place and calls notifyDataSetChanged, and never swaps in a new list.
        this.yearMonthList = new ArrayList<>();
        this.paytypeArrayList = new ArrayList<>();
        this.paytypeAdapter = new PropertyAllPaytypeAdapter(getActivity(), this.paytypeArrayList, this);
        GridLayoutManager paytypeLayoutManager = new GridLayoutManager(getActivity(), 3);
        paytypeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.paytypeListView.setLayoutManager(paytypeLayoutManager);
        this.binding.paytypeListView.setAdapter(this.paytypeAdapter);

        this.imageArrayList = new ArrayList<>();
        this.imageAdapter = new ImageAdapter(getActivity(), itemWidth, this.imageArrayList, this, this);
        GridLayoutManager imageLayoutManager = new GridLayoutManager(getActivity(), 3);
        imageLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.imageList.setLayoutManager(imageLayoutManager);
        this.binding.imageList.setAdapter(this.imageAdapter);

        // The sheet's gallery, camera, external capture and cancel entries all route to onClick by
        // view id.
        this.bottomSheetDialog = new BottomSheetDialog(getActivity());
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        this.bottomSheetDialog.setContentView(dialogLayout);
        TextView gallery = dialogLayout.findViewById(R.id.bottom_dialog_gallery);
        TextView camera = dialogLayout.findViewById(R.id.bottom_dialog_camera);
        TextView marki = dialogLayout.findViewById(R.id.bottom_dialog_marki);
        TextView cancel = dialogLayout.findViewById(R.id.bottom_dialog_cancel);
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        marki.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * The launcher must be registered before the fragment is started, which is why it is set up
     * from onViewCreated. Only result code RESULT_OK adds a photo.
     */
    private void initLauncher() {
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // Any other result code, such as a cancel, leaves the photo list unchanged.
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // MarkiUtil.activityResult takes the result intent and the expected file
                        // path. An empty answer means no photo arrived, and a failure toast is
                        // shown.
                        String markiPhotoOutputPath = MarkiUtil.activityResult(data, markiPhotoPath);
                        if (!TextUtils.isEmpty(markiPhotoOutputPath)) {
                            // Only the compressed copy goes into the list, and one slot is used.
                            String compressImagePath = AppImageUtil.compressImage(getActivity(), markiPhotoOutputPath);
                            imageArrayList.add(new ImageBean(compressImagePath));
                            imageLimit--;
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Fetches the fee data for this house and resets the date pickers, pay types and last-order
     * panel from it. It runs on start and again after each successful payment.
     */
    private void initDataFee() {
        Map<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(this.mid));
        params.put("house_id", String.valueOf(this.propertyHouseId));
        // The sign covers exactly mid and house_id, the same pair posted below. Adding a posted
        // field without adding it here would break the signature.
        String sign = Util.getMd5Sign(params);

        compositeDisposable.add(EasyHttp.post("property/propertySix")
                .params("mid", String.valueOf(this.mid))
                .params("house_id", String.valueOf(this.propertyHouseId))
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is dismissed only when showing, since the first load opens no
                        // progress dialog. After a payment, submit's callback has already closed
                        // it.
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
                            // A code of 0 means success. Any other code only shows the server's
                            // msg.
                            if (code == 0) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                houseArea = jsonObjectData.getDouble("house_area");
                                propertyPrice = jsonObjectData.getDouble("property_price");
                                predate = jsonObjectData.getString("property_month");
                                binding.houseArea.setText(houseArea + " ㎡");
                                binding.propertyPrice.setText(propertyPrice + " / ㎡ * 月");
                                binding.propertyMonth.setText(predate);
                                // PropertyUtil.getNewDate(…, 0, 1) turns the last paid month into
                                // the default start date. todate begins equal to it, which means
                                // no amount has been entered yet.
                                predate = PropertyUtil.getNewDate(predate, 0, 1);
                                todate = predate;
                                binding.todate.setText(todate);

                                // Expects a "year-month-day" string. The three parts pick the
                                // initial year, month and day.
                                String split[] = predate.split("-");
                                preYear = Integer.valueOf(split[0]);
                                preMonth = Integer.valueOf(split[1]);
                                preDay = Integer.valueOf(split[2]);
                                JSONArray jsonArrayYear = jsonObjectData.getJSONArray("yearList");
                                yearMonthList.clear();
                                // Builds each year's month names and a parallel list of day lists.
                                // dayList[j] holds the days for monthList[j], so both are indexed
                                // with the same monthPosition.
                                for (int i = 0; i < jsonArrayYear.length(); i++) {
                                    JSONObject jsonObjectYear = jsonArrayYear.getJSONObject(i);
                                    int yearId = jsonObjectYear.getInt("yearId");
                                    String yearName = jsonObjectYear.getString("yearName");
                                    JSONArray jsonArrayMonth = jsonObjectYear.getJSONArray("monthList");
                                    JSONArray jsonArrayDay = jsonObjectYear.getJSONArray("dayList");
                                    ArrayList<String> monthArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArrayMonth.length(); j++) {
                                        String month = jsonArrayMonth.getString(j);
                                        monthArrayList.add(month);
                                    }
                                    ArrayList<ArrayList<String>> dayArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArrayDay.length(); j++) {
                                        JSONArray jsonArray = jsonArrayDay.getJSONArray(j);
                                        ArrayList<String> monthDay = new ArrayList<>();
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            String day = jsonArray.getString(k);
                                            monthDay.add(day);
                                        }
                                        dayArrayList.add(monthDay);
                                    }
                                    YearMonthBean yearMonthBean = new YearMonthBean(yearId, yearName, monthArrayList, dayArrayList);
                                    yearMonthList.add(yearMonthBean);
                                }

                                // Finds the year whose id equals preYear. If there is no match,
                                // yearPosition keeps its previous value, 0 at first.
                                for (int i = 0; i < yearMonthList.size(); i++) {
                                    if (yearMonthList.get(i).getYearId() == preYear) {
                                        yearPosition = i;
                                    }
                                }
                                // Assumes the month list starts at month 1 and each day list at
                                // day 1. For example, month 3 and day 5 give positions 2 and 4.
                                monthPosition = preMonth - 1;
                                dayPosition = preDay - 1;

                                binding.startOneYear.setText(yearMonthList.get(yearPosition).getYearName());
                                binding.startOneMonth.setText(yearMonthList.get(yearPosition).getMonthList().get(monthPosition));
                                binding.startOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));

                                //支付方式
                                JSONArray jsonArrayPaytype = jsonObjectData.getJSONArray("paytypeList");
                                // Every pay type arrives unchecked, so a reload clears the visible
                                // selection.
                                paytypeArrayList.clear();
                                if (jsonArrayPaytype.length() > 0) {
                                    for (int i = 0; i < jsonArrayPaytype.length(); i++) {
                                        JSONObject jsonObjectPaytype = jsonArrayPaytype.getJSONObject(i);
                                        JSONObject jsonObjectHousing = jsonObjectPaytype.getJSONObject("housing");
                                        PropertyAllPaytypeBean.HousingBean housingBean = new PropertyAllPaytypeBean.HousingBean(jsonObjectHousing.getInt("id"), jsonObjectHousing.getString("name"));
                                        PropertyAllPaytypeBean propertyPaytypeBean = new PropertyAllPaytypeBean(jsonObjectPaytype.getInt("id"), jsonObjectPaytype.getString("name"), housingBean, false);
                                        paytypeArrayList.add(propertyPaytypeBean);
                                    }
                                }
                                paytypeAdapter.notifyDataSetChanged();

                                // The last-order panel is shown only when lastCount > 0. Status 1
                                // and 2 pick their labels, and any other value leaves the status
                                // text as it was.
                                int lastCount = jsonObjectData.getInt("lastCount");
                                if (lastCount > 0) {
                                    JSONObject jsonObjectLast = jsonObjectData.getJSONObject("lastOrder");
                                    // These locals shadow the predate and todate fields. They are
                                    // for display only, so the form's dates are not touched.
                                    String predate = jsonObjectLast.getString("predate");
                                    String todate = jsonObjectLast.getString("todate");
                                    double price = jsonObjectLast.getDouble("price");
                                    double check_status = jsonObjectLast.getInt("check_status");
                                    binding.lastOrderTime.setText(predate + " 至 " + todate);
                                    binding.lastOrderMoney.setText("￥" + price);
                                    if (check_status == 1) {
                                        binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                                    } else if (check_status == 2) {
                                        binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
                                    }
                                    binding.lastOrderParent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure the pay-type grid is refreshed anyway, so it
                            // shows whatever items were added before the failure.
                            paytypeAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Checks, in order: a non-empty real price that parses to at least 0, the over-payment limit,
     * a bill number and a chosen pay type. It then posts the payment, with photos if any.
     */
    private void submit() {
        String realpriceString = this.binding.propertyRealprice.getText().toString().trim();
        if (TextUtils.isEmpty(realpriceString)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        double realprice = Util.parseAmount(realpriceString);
        if (realprice < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        }
        // Only payments above discountprice are limited. The excess is truncated to cents and may
        // not exceed 1. For example, with discountprice 300.00, a payment of 300.99 passes and
        // 301.50 is rejected.
        if (realprice > discountprice) {
            BigDecimal price = BigDecimal.valueOf(realprice);
            BigDecimal discount = BigDecimal.valueOf(discountprice);
            BigDecimal result = price.subtract(discount);
            result = result.setScale(2, BigDecimal.ROUND_DOWN);
            double diff = result.doubleValue();
            if (diff > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减优惠后金额不能超过1元");
                return;
            }
        }

        String billnumber = this.binding.propertyBillnumber.getText().toString().trim();
        if (TextUtils.isEmpty(billnumber)) {
            MToast.makeTextShort(getActivity(), "请输入票据号");
            return;
        }
        if (TextUtils.isEmpty(this.paytype)) {
            MToast.makeTextShort(getActivity(), "请选择支付方式");
            return;
        }
        // discount is allprice minus the real price, truncated toward zero at 2 decimals. For
        // example, 300 - 280.50 = 19.50, and an over-payment such as 300.99 gives -0.99.
        double discount;
        BigDecimal allpriceBDecimal = BigDecimal.valueOf(this.allprice);
        BigDecimal realpriceBDecimal = BigDecimal.valueOf(realprice);
        BigDecimal resultBDecimal = allpriceBDecimal.subtract(realpriceBDecimal);
        resultBDecimal = resultBDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        discount = resultBDecimal.doubleValue();

        // This map must carry the same fields as the request below, because the sign is computed
        // over it. Any change to the posted fields has to be made in both places.
        Map<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(this.mid));
        params.put("house_id", String.valueOf(this.propertyHouseId));
        params.put("predate", this.predate);
        params.put("todate", this.todate);
        params.put("allprice", String.valueOf(this.allprice));
        params.put("discountprice", String.valueOf(this.discountprice));
        params.put("price", String.valueOf(realprice));
        params.put("discount", String.valueOf(discount));
        params.put("billnumber", billnumber);
        params.put("paytype", this.paytype);
        params.put("zswy_create_id", String.valueOf(this.mid));
        params.put("zswy_create_name", String.valueOf(this.mname));
        params.put("zswy_create_mobile", String.valueOf(this.mmobile));
        String sign = Util.getMd5Sign(params);

        // Shown before either request. Each callback of both branches dismisses it.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        // Images go up as a multipart "image[]" upload. Only this branch deletes the local
        // temporary photos and empties the image list after a successful post.
        if (this.imageArrayList.size() > 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < this.imageArrayList.size(); i++) {
                // Points at the compressed copies made when the photos were added.
                File file = new File(this.imageArrayList.get(i).getImagePath());
                fileList.add(file);
            }

            compositeDisposable.add(EasyHttp.post("property/propertySixPay")
                    .params("mid", String.valueOf(this.mid))
                    .params("house_id", String.valueOf(this.propertyHouseId))
                    .params("predate", this.predate)
                    .params("todate", this.todate)
                    .params("allprice", String.valueOf(allprice))
                    .params("discountprice", String.valueOf(discountprice))
                    .params("price", String.valueOf(realprice))
                    .params("discount", String.valueOf(discount))
                    .params("billnumber", billnumber)
                    .params("paytype", this.paytype)
                    .params("zswy_create_id", String.valueOf(this.mid))
                    .params("zswy_create_name", this.mname)
                    .params("zswy_create_mobile", this.mmobile)
                    .addFileParams("image[]", fileList, new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {}
                    })
                    .params("sign", sign)
                    .headers("token", this.token)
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
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    // Deletes the temporary photo files, empties the grid and
                                    // frees all 9 slots before the form is cleared.
                                    MarkiUtil.deletePhoto(getActivity());
                                    AppImageUtil.deleteImage(getActivity());
                                    imageArrayList.clear();
                                    imageAdapter.notifyDataSetChanged();
                                    imageLimit = 9;
                                    MToast.makeTextShort(getActivity(), msg);
                                    binding.price.setText("0.00");
                                    binding.discountprice.setText("0.00");
                                    binding.propertyRealprice.setText("");
                                    binding.propertyBillnumber.setText("");
                                    // Reloading sets a new start date from the server and resets
                                    // the pickers, so the next payment starts after this one.
                                    initDataFee();
                                } else {
                                    MToast.makeTextShort(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } else {
            // Same fields and sign as the upload branch, sent as a plain form without files.
            compositeDisposable.add(EasyHttp.post("property/propertySixPay")
                    .params("mid", String.valueOf(this.mid))
                    .params("house_id", String.valueOf(this.propertyHouseId))
                    .params("predate", this.predate)
                    .params("todate", this.todate)
                    .params("allprice", String.valueOf(this.allprice))
                    .params("discountprice", String.valueOf(this.discountprice))
                    .params("price", String.valueOf(realprice))
                    .params("discount", String.valueOf(discount))
                    .params("billnumber", billnumber)
                    .params("paytype", this.paytype)
                    .params("zswy_create_id", String.valueOf(this.mid))
                    .params("zswy_create_name", this.mname)
                    .params("zswy_create_mobile", this.mmobile)
                    .params("sign", sign)
                    .headers("token", this.token)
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
                        public void onSuccess(String response) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    MToast.makeTextShort(getActivity(), msg);
                                    binding.price.setText("0.00");
                                    binding.discountprice.setText("0.00");
                                    binding.propertyRealprice.setText("");
                                    binding.propertyBillnumber.setText("");
                                    initDataFee();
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
        int viewId = view.getId();
        if (viewId == R.id.startOneYear) {
            // Unlike the month and day pickers, this one has no empty check, so an empty year list
            // shows a dialog with no items.
            String[] yearStringArray = new String[yearMonthList.size()];
            for (int i = 0; i < yearMonthList.size(); i++) {
                yearStringArray[i] = yearMonthList.get(i).getYearName();
            }
            new CircleDialog.Builder()
                    .setTitle("选择年")
                    .setItems(yearStringArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            yearPosition = position;
                            binding.startOneYear.setText(yearMonthList.get(yearPosition).getYearName());

                            // The month and day reset to the first entries, since the old
                            // positions may not exist in the new year's lists.
                            monthPosition = 0;
                            binding.startOneMonth.setText(yearMonthList.get(yearPosition).getMonthList().get(monthPosition));

                            dayPosition = 0;
                            binding.startOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));
                            // An amount of 0 clears the price fields and sets todate to the new
                            // start date, so an old amount is never kept for a changed start.
                            calculateDate(0);
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (viewId == R.id.startOneMonth) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            // Captured for the listener. It belongs to the year selected at the moment the dialog
            // opened.
            ArrayList<String> yearChildList = yearMonthList.get(yearPosition).getMonthList();
            String[] yearChildStringArray = new String[yearChildList.size()];
            for (int i = 0; i < yearChildList.size(); i++) {
                yearChildStringArray[i] = yearChildList.get(i);
            }
            new CircleDialog.Builder()
                    .setTitle("选择月")
                    .setItems(yearChildStringArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            monthPosition = position;
                            binding.startOneMonth.setText(yearChildList.get(monthPosition));

                            // The day resets to the first entry of the new month's day list.
                            dayPosition = 0;
                            binding.startOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));
                            calculateDate(0);
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (viewId == R.id.startOneDay) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            ArrayList<String> monthChildList = yearMonthList.get(yearPosition).getDayList().get(monthPosition);
            String[] monthChildStringArray = new String[monthChildList.size()];
            for (int i = 0; i < monthChildList.size(); i++) {
                monthChildStringArray[i] = monthChildList.get(i);
            }
            new CircleDialog.Builder()
                    .setTitle("选择日期")
                    .setItems(monthChildStringArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dayPosition = position;
                            binding.startOneDay.setText(monthChildList.get(position));
                            calculateDate(0);
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (viewId == R.id.priceEdit) {
            // Switches the amount row into edit mode. The input is emptied each time.
            this.binding.priceInput.setText("");
            this.binding.priceInput.setVisibility(View.VISIBLE);
            this.binding.priceEdit.setVisibility(View.GONE);
            this.binding.priceConfirm.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.priceConfirm) {
            String priceInput = this.binding.priceInput.getText().toString().trim();
            if (TextUtils.isEmpty(priceInput)) {
                MToast.makeTextShort(getActivity(), "请输入缴费金额");
                return;
            }
            // Only amounts above 0 are accepted. A valid amount goes to calculateDate, which
            // derives the paid-through date and fills the price fields.
            double priceInputAlter = Util.parseAmount(priceInput);
            if (priceInputAlter <= 0) {
                MToast.makeTextShort(getActivity(), "缴费金额错误");
                return;
            }
            // INVISIBLE rather than GONE keeps the input's space in the layout.
            this.binding.priceInput.setVisibility(View.INVISIBLE);
            this.binding.priceEdit.setVisibility(View.VISIBLE);
            this.binding.priceConfirm.setVisibility(View.GONE);
            calculateDate(priceInputAlter);
        } else if (viewId == R.id.bottom_dialog_gallery) {
            // Request code 30002 is handled in onActivityResult. The selection is capped at the
            // number of free slots.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(this.imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            this.bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_camera) {
            // Request code 20002 returns one camera photo to onActivityResult.
            PictureSelector.create(PropertyThreeFragment.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            this.bottomSheetDialog.dismiss();
        } else if (viewId == R.id.bottom_dialog_marki) {
            if (MarkiUtil.isAppInstalled(getActivity())) {
                this.bottomSheetDialog.dismiss();
                Context context = getContext();

                // The photo file lives under filesDir/marki_media with a millisecond time-stamped
                // name. It is shared through the FileProvider authority package name +
                // ".fileProvider", and the external activity gets a write grant.
                File shareFile = context.getFilesDir();
                String shareFilePath = shareFile.getAbsolutePath();
                File mediaDir = new File(shareFilePath, "marki_media");
                if (!mediaDir.exists()) {
                    mediaDir.mkdirs();
                }
                long ts = System.currentTimeMillis();
                String outputFileName = "Media_" + ts;
                File photofile = new File(mediaDir, outputFileName);
                String photofilePath = photofile.getAbsolutePath();
                Uri outputUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photofile);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ComponentName componentName = new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity");
                intent.setComponent(componentName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                context.grantUriPermission("com.ai.marki", outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                // The result comes back through the launcher registered in initLauncher, which
                // reads markiPhotoPath.
                this.launcher.launch(intent);

                // Set here, and read only later when the launcher callback runs.
                this.markiPhotoPath = photofilePath;
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (viewId == R.id.bottom_dialog_cancel) {
            this.bottomSheetDialog.dismiss();
        } else if (viewId == R.id.button) {
            this.submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. 30002 adds every picked image and 20002 adds the first camera
        // image, each compressed first.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                if (requestCode == 30002) {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result == null || result.size() < 1) {
                        break;
                    }
                    for (int i = 0; i < result.size(); i++) {
                        LocalMedia localMediaItem = result.get(i);
                        String imagePathItem = localMediaItem.getRealPath();
                        String compressImagePath = AppImageUtil.compressImage(getActivity(), imagePathItem);
                        this.imageArrayList.add(new ImageBean(compressImagePath));
                    }
                    // One slot is used per picked image. For example, 9 free slots and 4 picks
                    // leave 5.
                    this.imageLimit = this.imageLimit - result.size();
                    this.imageAdapter.notifyDataSetChanged();
                } else if (requestCode == 20002) {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result == null || result.size() < 1) {
                        break;
                    }
                    LocalMedia localMediaItem = result.get(0);
                    String imagePathItem = localMediaItem.getRealPath();
                    String compressImagePath = AppImageUtil.compressImage(getActivity(), imagePathItem);
                    this.imageArrayList.add(new ImageBean(compressImagePath));
                    this.imageLimit--;
                    this.imageAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                break;
            }
        }
        // The super call runs after handling so the framework's own result dispatch still takes
        // place.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recomputes the paid-through date (todate) from the selected start date and an amount. An
     * amount of 0 resets the form: todate becomes the start date, and the price fields show 0 with
     * the real-price box cleared. The start date is always taken from yearPosition, monthPosition
     * and dayPosition, so it does nothing until yearMonthList is loaded.
     */
    private void calculateDate(double allprice) {
        if (this.yearMonthList.isEmpty()) {
            return;
        }
        //开始
        int startYearNumber = this.yearMonthList.get(this.yearPosition).getYearId();
        // The month and day strings are used as they are listed, both to build predate and, once
        // parsed, to set the Calendar.
        String startMonthString = this.yearMonthList.get(this.yearPosition).getMonthList().get(this.monthPosition);
        int startMonthNumber = Integer.valueOf(startMonthString);
        String startDayString = this.yearMonthList.get(this.yearPosition).getDayList().get(this.monthPosition).get(this.dayPosition);
        int startDayNumber = Integer.valueOf(startDayString);
        this.predate = startYearNumber + "-" + startMonthString + "-" + startDayString;
        // Used as the number of days in the start month, both as the daily divisor and to count
        // the days left in that month.
        int startDayTotal = PropertyUtil.getMonthDayNumber(this.predate);

        // The Calendar is set to the start date and formatted yyyy-MM-dd. Despite its name,
        // startMonthLastDay holds the start date itself.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dfLong = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.YEAR, startYearNumber);
        calendar.set(Calendar.MONTH, startMonthNumber - 1);
        calendar.set(Calendar.DAY_OF_MONTH, startDayNumber);
        String startMonthLastDay = dfLong.format(calendar.getTime());

        // With an amount of 0, todate stays the start date.
        String todate = startMonthLastDay;

        // Example: area 100 and price 2.5 give a monthly fee of 250.00. Starting on day 11 of a
        // 30-day month leaves 20 days, so the first-month due is 250.00 * 20 / 30, truncated to
        // 166.66.
        if (allprice > 0) {
            //应交
            BigDecimal yingjiao = BigDecimal.valueOf(this.houseArea)
                    .multiply(BigDecimal.valueOf(this.propertyPrice))
                    .setScale(2, BigDecimal.ROUND_DOWN);
            //首月剩余应交
            BigDecimal shengji = BigDecimal.valueOf(this.houseArea)
                    .multiply(BigDecimal.valueOf(this.propertyPrice))
                    .multiply(BigDecimal.valueOf(startDayTotal - (startDayNumber - 1)))
                    .divide(BigDecimal.valueOf(startDayTotal), BigDecimal.ROUND_DOWN)
                    .setScale(2, BigDecimal.ROUND_DOWN);
            double monthPriceDouble = yingjiao.doubleValue();
            double monthPriceSingleDayDouble = yingjiao.doubleValue() / startDayTotal;
            double startPriceDouble = shengji.doubleValue();

            // The amount fits in the first month, so it buys whole days. For example, 90 / (250 /
            // 30) = 10.8 gives 10 days, minus one because the start day counts, so todate is 9
            // days after the start.
            if (allprice <= startPriceDouble) {
                double dayNumber = (allprice / monthPriceSingleDayDouble);
                int dayNumberInt = (int) Math.floor(dayNumber);
                if (dayNumberInt >= 1) {
                    dayNumberInt = dayNumberInt - 1;
                }
                todate = PropertyUtil.getNewDate(startMonthLastDay, 0, dayNumberInt);
            } else {
                // The amount left after the first month buys whole months plus a remainder. For
                // example, 700 - 166.66 = 533.34 buys 2 months and leaves 33.34.
                BigDecimal jiancunBDecimal = BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(startPriceDouble)).setScale(2, BigDecimal.ROUND_DOWN);
                double jiancunDouble = jiancunBDecimal.doubleValue();
                double monthNumber = jiancunDouble / monthPriceDouble;
                int monthNumberInt = (int) Math.floor(monthNumber);

                // Counting restarts from the first day of the start month.
                calendar.set(Calendar.YEAR, startYearNumber);
                calendar.set(Calendar.MONTH, startMonthNumber - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                String thisMonthFirstDay = dfLong.format(calendar.getTime());

                BigDecimal monthlastBDecimal = BigDecimal.valueOf(jiancunDouble).subtract(BigDecimal.valueOf(monthPriceDouble).multiply(BigDecimal.valueOf(monthNumberInt)));
                monthlastBDecimal = monthlastBDecimal.setScale(2, BigDecimal.ROUND_DOWN);
                double monthlastDouble = monthlastBDecimal.doubleValue();
                // The remainder buys whole days in the month after the full months. For example,
                // 33.34 at 250/31 a day buys 4 days, so todate is the 4th of the third following
                // month, with getNewDate adding the given months and then days.
                if (monthlastDouble > 0) {
                    String nextMonthFirstDay = PropertyUtil.getNewDate(thisMonthFirstDay, monthNumberInt + 1, 0);
                    int nextMonthDayNumber = PropertyUtil.getMonthDayNumber(nextMonthFirstDay);

                    double nextDayNumber = (monthlastDouble / (monthPriceDouble / nextMonthDayNumber));
                    int nextDayNumberInt = (int) Math.floor(nextDayNumber);
                    todate = PropertyUtil.getNewDate(thisMonthFirstDay, monthNumberInt + 1, nextDayNumberInt - 1);
                } else {
                    // With no remainder, todate is the last day of the final paid month, found by
                    // adding that month's day count minus one.
                    String newThisMonthFirstDay = PropertyUtil.getNewDate(thisMonthFirstDay, monthNumberInt, 0);
                    int newThisMonthDayNumber = PropertyUtil.getMonthDayNumber(newThisMonthFirstDay);
                    todate = PropertyUtil.getNewDate(thisMonthFirstDay, monthNumberInt, newThisMonthDayNumber - 1);
                }
            }
        }

        // The amount becomes both allprice and discountprice, which submit later compares with the
        // real price.
        this.todate = todate;
        this.allprice = allprice;
        this.discountprice = allprice;
        this.binding.todate.setText(this.todate);
        this.binding.price.setText(String.valueOf(this.allprice));
        this.binding.discountprice.setText(String.valueOf(this.discountprice));
        // Pre-fills the real price with the computed amount. A reset clears the box.
        if (allprice > 0) {
            this.binding.propertyRealprice.setText(String.valueOf(this.discountprice));
        } else {
            this.binding.propertyRealprice.setText("");
        }
    }

    @Override
    public void propertyAllPaytypeClick(int position) {
        boolean checkPosition = this.paytypeArrayList.get(position).isCheck();
        if (!checkPosition) {
            for (int i = 0; i < this.paytypeArrayList.size(); i++) {
                this.paytypeArrayList.get(i).setCheck(false);
            }
            this.paytypeArrayList.get(position).setCheck(true);
            this.paytypeAdapter.notifyDataSetChanged();

            String paytypeChild = this.paytypeArrayList.get(position).getHousingBean().getName() + "-" + this.paytypeArrayList.get(position).getName();
            this.paytype = paytypeChild;
        }
    }

    @Override
    public void imageAdd(int position) {
        if (position == this.imageArrayList.size()){
            if (Build.VERSION.SDK_INT >= 33) {
                this.rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        this.bottomSheetDialog.show();
                    }
                });
            } else {
                this.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        this.bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        this.imageArrayList.remove(position);
        this.imageAdapter.notifyDataSetChanged();
        this.imageLimit++;
    }

}
