/*
 * Shows a property-fee payment form for one house and posts the payment. On load it fetches the
 * area, fee rate, selectable dates, payment types, prepay discounts and the last order, and
 * separately fetches the vacancy discount choices. Both answers fill shared fields such as
 * yearMonthList, houseArea and propertyPrice. The first load, each date picker and each discount
 * switch or choice then call calculatePrice, which rebuilds predate, todate, allprice, every
 * discount field and discountprice from those fields. submit sends the values of the last
 * calculatePrice run, with any receipt photos taken from the gallery, the camera or an external
 * capture app; imageLimit tracks how many of nine photo slots remain.
 */
package com.alridex.yunxun.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllDiscountAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllPaytypeAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.PropertyAllDiscountBean;
import com.alridex.yunxun.bean.home.PropertyAllPaytypeBean;
import com.alridex.yunxun.bean.home.YearMonthBean;
import com.alridex.yunxun.databinding.FragmentPropertyTwoBinding;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every form button and every bottom-sheet entry, so onClick
 * dispatches on view id; it also receives payment-type taps and photo add and delete taps from the
 * two adapters.
 */
public class PropertyTwoFragment extends Fragment implements View.OnClickListener, PropertyAllPaytypeAdapter.PropertyAllPaytypeClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Holds every request started here, so onDestroyView can drop all pending ones in one call;
     * clear, unlike dispose, leaves the container usable when the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentPropertyTwoBinding binding;

    /**
     * The six position fields index into yearMonthList: the year position picks a YearMonthBean,
     * the month position picks an entry in its monthList and dayList, and the day position picks
     * an entry in that day list. preYear, preMonth, preDay and preDayNumber describe the start
     * date and are rewritten on each calculatePrice run.
     */
    private int propertyHouseId, startYearPosition = 0, startMonthPosition = 0, startDayPosition = 0, endYearPosition = 0, endMonthPosition = 0, endDayPosition = 0, preYear = 0, preMonth = 0, preDay = 0, preDayNumber = 0;
    /**
     * Filled by the first load; houseArea times propertyPrice is the monthly fee of the whole
     * house, the base of every amount calculatePrice derives.
     */
    private double houseArea = 0, propertyPrice = 0;
    /**
     * Labels for the vacancy discount dialog; vacantDiscountArray holds the rate at the same
     * index, and both stay null until the vacancy list returns at least one entry.
     */
    private String[] vacantArray;
    /**
     * predate and todate are the year-month-day strings of the billing period sent with the
     * payment; nowdate is the server date; the two vacant dates are year-month strings from the
     * month picker; markiPhotoPath is the file the external capture app is asked to write.
     */
    private String predate = "", todate = "", nowdate = "", vacantStartdate = "", vacantEnddate = "", markiPhotoPath = "";

    /**
     * Results of calculatePrice: the four discount fields are subtracted from allprice to give
     * discountprice, and every value is rounded down to two decimals.
     */
    private double allprice = 0, discountprice = 0, vacantPercent = 0, vacantDiscount = 0, couponDiscount = 0, monthDiscount = 0, discountDiscount = 0;

    private double[] vacantDiscountArray;

    /**
     * nowYear and nowMonth come from the server date; monthLong is the chosen month count, from 1
     * to 12, for the month discount; imageLimit is the number of photo slots left and caps the
     * gallery selection.
     */
    private int mid = 0, nowYear = 0, nowMonth = 0, monthLong = 0, imageLimit = 9;

    private PropertyAllDiscountAdapter discountAdapter;

    private PropertyAllPaytypeAdapter paytypeAdapter;

    private ImageAdapter imageAdapter;

    /**
     * paytype stays empty until a payment type is tapped, and submit refuses to send while it is
     * empty.
     */
    private String mname = "", mmobile = "", token = "", paytype = "";

    /**
     * One entry per selectable year, each carrying its month labels and, per month, its day
     * labels; every date picker and calculatePrice index into it.
     */
    private ArrayList<YearMonthBean> yearMonthList;

    /**
     * Switch states; only the prepay discount starts switched on.
     */
    private boolean isVacant = false, isCoupon = false, isMonth = false, isDiscount = true;

    /**
     * Prepay discounts from the server; calculatePrice applies one only when this list holds
     * exactly one entry.
     */
    private ArrayList<PropertyAllDiscountBean> discountArrayList;

    /**
     * Backing list for the payment-type grid; the adapter reads this same list, so each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<PropertyAllPaytypeBean> paytypeArrayList;

    /**
     * Photo paths shown in the grid and uploaded by submit; its size plus imageLimit stays at nine
     * through every add, delete and reset below.
     */
    private ArrayList<ImageBean> imageArrayList;

    /**
     * Created in initView from the host activity; imageAdd uses it to ask for the photo and camera
     * permissions.
     */
    private RxPermissions rxPermissions;

    /**
     * Registered in initLauncher; it starts the external capture app and delivers that app's
     * result.
     */
    private ActivityResultLauncher launcher;

    /**
     * Built once in initView with gallery, camera, capture-app and cancel entries; imageAdd shows
     * it only after the permissions are granted.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * The framework rebuilds the fragment after a restore with this constructor; propertyHouseId,
     * which every request of this fragment uses, then comes back from the arguments.
     */
    public PropertyTwoFragment() {
    }

    /**
     * Stores the id in the arguments as well as in the field, so onCreate reads it back the same
     * way after a restore.
     */
    public PropertyTwoFragment(int propertyHouseId) {
        this.propertyHouseId = propertyHouseId;
        Bundle arguments = new Bundle();
        arguments.putInt("propertyHouseId", propertyHouseId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments on every creation; requireArguments throws when the fragment has
        // no arguments, so it must be created with a bundle holding propertyHouseId.
        propertyHouseId = requireArguments().getInt("propertyHouseId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPropertyTwoBinding.inflate(inflater, container ,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first, because it builds the lists and adapters that the request
        // callbacks fill. The launcher is registered before the fragment is started, as the
        // activity result API requires. The two requests run in parallel and may answer in either
        // order.
        super.onViewCreated(view, savedInstanceState);
        //初始化
        initView();
        //初始化ActivityResultLauncher
        initLauncher();
        //初始化加载数据
        initDataFee();
        //初始化加载停工折扣数据
        initVacant();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Session values stored by other screens; a missing mid reads as 0 and a missing string
        // reads as empty.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        mname = sharedPreferences.getString("mname", "");
        mmobile = sharedPreferences.getString("mmobile", "");
        token = sharedPreferences.getString("token", "");
        // Cell width for the three-column photo grid: screen width minus 30 dp, split three ways.
        // If the screen is 1080 px and 30 dp is 90 px, each cell gets (1080 - 90) / 3 = 330 px.
        int width = (DisplayUtil.getWindowsWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 30)) / 3;
        rxPermissions = new RxPermissions(getActivity());
        binding.startOneYear.setOnClickListener(this);
        binding.startOneMonth.setOnClickListener(this);
        binding.startOneDay.setOnClickListener(this);
        binding.endOneYear.setOnClickListener(this);
        binding.endOneMonth.setOnClickListener(this);
        binding.endOneDay.setOnClickListener(this);
        binding.vacantSwitch.setOnClickListener(this);
        binding.vacantStartdate.setOnClickListener(this);
        binding.vacantEnddate.setOnClickListener(this);
        binding.vacantPercent.setOnClickListener(this);
        binding.couponSwitch.setOnClickListener(this);
        binding.couponConfirm.setOnClickListener(this);
        binding.monthSwitch.setOnClickListener(this);
        binding.monthLong.setOnClickListener(this);
        binding.discountSwitch.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        // The lists are created empty and filled by the request callbacks; the adapters hold these
        // same list objects.
        yearMonthList = new ArrayList<>();
        paytypeArrayList = new ArrayList<>();
        paytypeAdapter = new PropertyAllPaytypeAdapter(getActivity(), paytypeArrayList, this);
        GridLayoutManager paytypeLayoutManager = new GridLayoutManager(getActivity(), 3);
        paytypeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.paytypeListView.setLayoutManager(paytypeLayoutManager);
        binding.paytypeListView.setAdapter(paytypeAdapter);
        discountArrayList = new ArrayList<>();
        discountAdapter = new PropertyAllDiscountAdapter(getActivity(), discountArrayList);
        LinearLayoutManager discountLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.discountListView.setLayoutManager(discountLayoutManager);
        binding.discountListView.setAdapter(discountAdapter);
        imageArrayList = new ArrayList<>();
        imageAdapter = new ImageAdapter(getActivity(), width, imageArrayList, this, this);
        GridLayoutManager imageLayoutManager = new GridLayoutManager(getActivity(), 3);
        imageLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(imageLayoutManager);
        binding.imageList.setAdapter(imageAdapter);
        // The sheet's four entries route back to onClick by id, just as the form buttons do.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(view);
        TextView gallery = view.findViewById(R.id.bottom_dialog_gallery);
        gallery.setOnClickListener(this);
        TextView camera = view.findViewById(R.id.bottom_dialog_camera);
        camera.setOnClickListener(this);
        TextView marki = view.findViewById(R.id.bottom_dialog_marki);
        marki.setOnClickListener(this);
        TextView cancel = view.findViewById(R.id.bottom_dialog_cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * 初始化ActivityResultLauncher
     */
    private void initLauncher() {
        // Receives the capture app's result. That app writes into the file at markiPhotoPath, and
        // MarkiUtil.activityResult turns the intent and that path into a usable path. An empty
        // path shows the failure message, and a cancelled capture is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == Activity.RESULT_OK) {
                    String path = MarkiUtil.activityResult(data, markiPhotoPath);
                    if (TextUtils.isEmpty(path)) MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                    else {
                        // The compressed path replaces the original, so the grid and the upload
                        // both use the compressed file; adding it takes one slot.
                        path = AppImageUtil.compressImage(getActivity(), path);
                        imageArrayList.add(new ImageBean(path));
                        imageLimit--;
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 初始化加载数据
     */
    private void initDataFee() {
        // The sign is built over the same mid and house_id values that are sent as parameters, so
        // the two must stay in step.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("house_id", String.valueOf(propertyHouseId));
        String sign = Util.getMd5Sign(hashMap);
        // Added to compositeDisposable so that leaving the view cancels it.
        compositeDisposable.add(EasyHttp.post("property/propertyFive").params("mid", String.valueOf(mid)).params("house_id", String.valueOf(propertyHouseId)).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // MProgressDialog is shared across requests, so each callback closes it only when
                // one is showing.
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String responseData) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // Any code other than 0 shows the server's msg; a missing JSON field throws
                    // JSONException, which is only printed and leaves the form unfilled.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        houseArea = data.getDouble("house_area");
                        propertyPrice = data.getDouble("property_price");
                        predate = data.getString("property_month");
                        nowdate = data.getString("date");
                        todate = data.getString("todate");
                        binding.houseArea.setText(houseArea + " ㎡");
                        binding.propertyPrice.setText(propertyPrice + " / ㎡ * 月");
                        // The label shows property_month as received. The field is then replaced
                        // with the result of PropertyUtil.getNewDate, which is split into year,
                        // month and day and becomes the default start date.
                        binding.propertyMonth.setText(predate);
                        predate = PropertyUtil.getNewDate(predate, 0, 1);
                        String[] predateArray = predate.split("-");
                        preYear = Integer.valueOf(predateArray[0]);
                        preMonth = Integer.valueOf(predateArray[1]);
                        preDay = Integer.valueOf(predateArray[2]);
                        preDayNumber = PropertyUtil.getMonthDayNumber(predate);
                        String[] nowdateArray = nowdate.split("-");
                        nowYear = Integer.valueOf(nowdateArray[0]);
                        nowMonth = Integer.valueOf(nowdateArray[1]);
                        // Each year entry carries a monthList and a parallel dayList, whose j-th
                        // element lists the days of the j-th month.
                        JSONArray yearArray = data.getJSONArray("yearList");
                        for (int i = 0; i < yearArray.length(); i++) {
                            JSONObject yearJSONObject = yearArray.getJSONObject(i);
                            int yearId = yearJSONObject.getInt("yearId");
                            String yearName = yearJSONObject.getString("yearName");
                            JSONArray monthArray = yearJSONObject.getJSONArray("monthList");
                            JSONArray dayArray = yearJSONObject.getJSONArray("dayList");
                            ArrayList<String> monthList = new ArrayList<>();
                            for (int j = 0; j < monthArray.length(); j++) {
                                monthList.add(monthArray.getString(j));
                            }
                            ArrayList<ArrayList<String>> dayList = new ArrayList<>();
                            for (int j = 0; j < dayArray.length(); j++) {
                                JSONArray dayJSONArray = dayArray.getJSONArray(j);
                                ArrayList<String> childDayList = new ArrayList<>();
                                for (int k = 0; k < dayJSONArray.length(); k++) {
                                    childDayList.add(dayJSONArray.getString(k));
                                }
                                dayList.add(childDayList);
                            }
                            YearMonthBean yearMonthBean = new YearMonthBean(yearId, yearName, monthList, dayList);
                            yearMonthList.add(yearMonthBean);
                        }
                        // Finds the list entry for the default start year; if several entries
                        // match, the last one wins, and if none match, the position keeps its
                        // previous value (0 on the first load).
                        for (int i = 0; i < yearMonthList.size(); i++) {
                            if (yearMonthList.get(i).getYearId() == preYear) {
                                startYearPosition = i;
                            }
                        }
                        // Month and day positions come straight from the date numbers, so each
                        // year's monthList must begin at month 1 and each day list at day 1; a
                        // start in month 3 on day 15 gives positions 2 and 14.
                        startMonthPosition = preMonth - 1;
                        startDayPosition = preDay - 1;
                        binding.startOneYear.setText(yearMonthList.get(startYearPosition).getYearName());
                        binding.startOneMonth.setText(yearMonthList.get(startYearPosition).getMonthList().get(startMonthPosition));
                        binding.startOneDay.setText(yearMonthList.get(startYearPosition).getDayList().get(startMonthPosition).get(startDayPosition));
                        for (int i = 0; i < yearMonthList.size(); i++) {
                            if (yearMonthList.get(i).getYearId() == nowYear) {
                                endYearPosition = i;
                            }
                        }
                        endMonthPosition = nowMonth - 1;
                        // The default end is the last entry in the current month's day list; a
                        // 30-entry day list gives position 29.
                        endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                        binding.endOneYear.setText(yearMonthList.get(endYearPosition).getYearName());
                        binding.endOneMonth.setText(yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition));
                        binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));
                        // Each payment type starts unchecked, so paytype stays empty until the
                        // user taps one.
                        JSONArray paytypeArray = data.getJSONArray("paytypeList");
                        if (paytypeArray.length() > 0) {
                            for (int i = 0; i < paytypeArray.length(); i++) {
                                JSONObject paytypeObject = paytypeArray.getJSONObject(i);
                                JSONObject housingObject = paytypeObject.getJSONObject("housing");
                                PropertyAllPaytypeBean.HousingBean housingBean = new PropertyAllPaytypeBean.HousingBean(housingObject.getInt("id"), housingObject.getString("name"));
                                PropertyAllPaytypeBean propertyAllPaytypeBean = new PropertyAllPaytypeBean(paytypeObject.getInt("id"), paytypeObject.getString("name"), housingBean, false);
                                paytypeArrayList.add(propertyAllPaytypeBean);
                            }
                        }
                        paytypeAdapter.notifyDataSetChanged();
                        JSONArray discountArray = data.getJSONArray("discountList");
                        if (discountArray.length() > 0) {
                            for (int i = 0; i < discountArray.length(); i++) {
                                JSONObject discountObject = discountArray.getJSONObject(i);
                                int id = discountObject.getInt("id");
                                String name = discountObject.getString("name");
                                String description = discountObject.getString("description");
                                String startdate = discountObject.getString("startdate");
                                String enddate = discountObject.getString("enddate");
                                int month = discountObject.getInt("month");
                                double money = discountObject.getDouble("money");
                                int type = discountObject.getInt("type");
                                double discountMoney = discountObject.getDouble("discount_money");
                                double discountPercent = discountObject.getDouble("discount_percent");
                                int discountMonth = discountObject.getInt("discount_month");
                                double discountMinus = discountObject.getDouble("discount_minus");
                                PropertyAllDiscountBean propertyAllDiscountBean = new PropertyAllDiscountBean(id, name, description, startdate, enddate, month, money, type, discountMoney, discountPercent, discountMonth, discountMinus);
                                discountArrayList.add(propertyAllDiscountBean);
                            }
                            discountAdapter.notifyDataSetChanged();
                            // The header shows only the first discount's dates, and the section
                            // stays hidden when the list is empty.
                            String description = "预缴优惠 [" + discountArrayList.get(0).getStartdate() + " 至 " + discountArrayList.get(0).getEnddate() +  "]";
                            binding.discountParent.setVisibility(View.VISIBLE);
                            binding.discountDesc.setText(description);
                        }
                        // The previous-order section appears only when lastCount is positive; a
                        // check_status other than 1 or 2 leaves the status text as the layout set
                        // it.
                        int lastCount = data.getInt("lastCount");
                        if (lastCount > 0) {
                            JSONObject lastOrderObject = data.getJSONObject("lastOrder");
                            String predate = lastOrderObject.getString("predate");
                            String todate = lastOrderObject.getString("todate");
                            double price = lastOrderObject.getDouble("price");
                            double check_status = lastOrderObject.getInt("check_status");
                            binding.lastOrderTime.setText(predate + " 至 " + todate);
                            binding.lastOrderMoney.setText("￥" + price);
                            if (check_status == 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            } else if (check_status == 2) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
                            }
                            binding.lastOrderParent.setVisibility(View.VISIBLE);
                        }
                        // Runs once the lists and rates are in place, so the totals shown match
                        // the default period; before this answer arrives, calculatePrice returns
                        // at once because yearMonthList is empty.
                        calculatePrice();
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
     * 初始化加载停工折扣数据
     */
    private void initVacant() {
        // Loads the vacancy discount choices. No recalculation follows, because a rate only takes
        // effect when it is picked in the vacantPercent dialog.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("house_id", String.valueOf(propertyHouseId));
        String sign = Util.getMd5Sign(hashMap);
        compositeDisposable.add(EasyHttp.post("property/vacantList").params("mid", String.valueOf(mid)).params("house_id", String.valueOf(propertyHouseId)).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String responseData) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int length = listArray.length();
                        // An empty list leaves both arrays null, and the vacantPercent click then
                        // reports that there is no data.
                        if (length > 0) {
                            vacantArray = new String[length];
                            vacantDiscountArray = new double[length];
                            for (int i = 0; i < length; i++) {
                                JSONObject listObject = listArray.getJSONObject(i);
                                String startdate = listObject.getString("startdate");
                                String enddate = listObject.getString("enddate");
                                double discount_percent = listObject.getDouble("discount_percent");
                                // Each label joins the start and end with 至 and appends the rate
                                // with 折, so a rate of 8.5 ends the label with " 8.5折".
                                vacantArray[i] = startdate + "至" + enddate + " " + discount_percent + "折";
                                vacantDiscountArray[i] = discount_percent;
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
     * 提交数据
     */
    private void submit() {
        // Validation stops at the first failure, in this order: amount present, not negative, at
        // most 1 above discountprice, bill number present, payment type chosen.
        String realpriceStr = binding.propertyRealprice.getText().toString().trim();
        if (TextUtils.isEmpty(realpriceStr)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        // Text that is not a number, such as ".", gets the same message as a negative amount.
        double realprice = Util.parseAmount(realpriceStr);
        if (realprice < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        }
        // Overpaying by up to 1 is accepted; the excess is rounded down to cents before the test.
        // With discountprice 643.00, paying 643.80 passes (0.80) and paying 644.50 is refused
        // (1.50); paying less is not limited here.
        if (realprice > discountprice) {
            double max_realprice_double = BigDecimal.valueOf(realprice).subtract(BigDecimal.valueOf(discountprice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (max_realprice_double > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减优惠后金额不能超过1元");
                return;
            }
        }
        String billnumber = binding.propertyBillnumber.getText().toString().trim();
        if (TextUtils.isEmpty(billnumber)) {
            MToast.makeTextShort(getActivity(), "请输入票据号");
            return;
        }
        if (TextUtils.isEmpty(paytype)) {
            MToast.makeTextShort(getActivity(), "请选择支付方式");
            return;
        }
        // discount is the part of the full fee that was not paid, allprice minus realprice rounded
        // down to cents; it is negative when more than allprice is paid, and the success handlers
        // reuse it to choose the status text.
        double discount = BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(realprice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // The signed map repeats every form parameter sent below except sign and the image files,
        // so a parameter added to the requests must also be added here.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("house_id", String.valueOf(propertyHouseId));
        hashMap.put("predate", predate);
        hashMap.put("todate", todate);
        hashMap.put("allprice", String.valueOf(allprice));
        hashMap.put("discountprice", String.valueOf(discountprice));
        hashMap.put("price", String.valueOf(realprice));
        hashMap.put("discount", String.valueOf(discount));
        hashMap.put("discount1", String.valueOf(vacantDiscount));
        hashMap.put("discount2", String.valueOf(couponDiscount));
        hashMap.put("discount3", String.valueOf(monthDiscount));
        hashMap.put("discount4", String.valueOf(discountDiscount));
        hashMap.put("billnumber", billnumber);
        hashMap.put("paytype", paytype);
        hashMap.put("zswy_create_id", String.valueOf(mid));
        hashMap.put("zswy_create_name", String.valueOf(mname));
        hashMap.put("zswy_create_mobile", String.valueOf(mmobile));
        String sign = Util.getMd5Sign(hashMap);
        // The progress dialog opened here is closed by the callbacks of whichever request is sent.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        // The two requests differ only in the image[] file part; with no photos, the plain form
        // request is sent.
        if (imageArrayList.size() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < imageArrayList.size(); i++) {
                files.add(new File(imageArrayList.get(i).getImagePath()));
            }
            // Each photo path becomes a File under the image[] key; the progress callback ignores
            // upload progress.
            compositeDisposable.add(EasyHttp.post("property/propertyFivePay").params("mid", String.valueOf(mid)).params("house_id", String.valueOf(propertyHouseId)).params("predate", predate).params("todate", todate).params("allprice", String.valueOf(allprice)).params("discountprice", String.valueOf(discountprice)).params("price", String.valueOf(realprice)).params("discount", String.valueOf(discount)).params("discount1", String.valueOf(vacantDiscount)).params("discount2", String.valueOf(couponDiscount)).params("discount3", String.valueOf(monthDiscount)).params("discount4", String.valueOf(discountDiscount)).params("billnumber", billnumber).params("paytype", paytype).params("zswy_create_id", String.valueOf(mid)).params("zswy_create_name", mname).params("zswy_create_mobile", mmobile).addFileParams("image[]", files, new ProgressResponseCallBack() {
                @Override
                public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                }
            }).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String responseData) {
                    if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // On success, the bill number, the payment choice and the photos are reset
                        // but the period and amounts stay; the previous-order section is filled
                        // from this payment rather than reloaded from the server.
                        if (code == 0) {
                            // Both cleanup helpers run before the photo list is cleared and
                            // imageLimit returns to nine.
                            MarkiUtil.deletePhoto(getActivity());
                            AppImageUtil.deleteImage(getActivity());
                            MToast.makeTextShort(getActivity(), msg);
                            binding.propertyBillnumber.setText("");
                            for (int i = 0; i < paytypeArrayList.size(); i++) {
                                paytypeArrayList.get(i).setCheck(false);
                            }
                            paytypeAdapter.notifyDataSetChanged();
                            paytype = "";
                            imageArrayList.clear();
                            imageAdapter.notifyDataSetChanged();
                            imageLimit = 9;
                            binding.lastOrderTime.setText(predate + " 至 " + todate);
                            binding.lastOrderMoney.setText("￥" + realprice);
                            // The status follows the size of discount: within 1 either way shows
                            // status_2, otherwise status_1. Paying 643.00 against an allprice of
                            // 643.00 gives discount 0 and status_2.
                            if (Math.abs(discount) <= 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
                            } else {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            }
                            binding.lastOrderParent.setVisibility(View.VISIBLE);
                        } else {
                            MToast.makeTextShort(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
        } else {
            // The same request without file parts; on success there are no photos to reset.
            compositeDisposable.add(EasyHttp.post("property/propertyFivePay").params("mid", String.valueOf(mid)).params("house_id", String.valueOf(propertyHouseId)).params("predate", predate).params("todate", todate).params("allprice", String.valueOf(allprice)).params("discountprice", String.valueOf(discountprice)).params("price", String.valueOf(realprice)).params("discount", String.valueOf(discount)).params("discount1", String.valueOf(vacantDiscount)).params("discount2", String.valueOf(couponDiscount)).params("discount3", String.valueOf(monthDiscount)).params("discount4", String.valueOf(discountDiscount)).params("billnumber", billnumber).params("paytype", paytype).params("zswy_create_id", String.valueOf(mid)).params("zswy_create_name", mname).params("zswy_create_mobile", mmobile).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String responseData) {
                    if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            MToast.makeTextShort(getActivity(), msg);
                            binding.propertyBillnumber.setText("");
                            for (int i = 0; i < paytypeArrayList.size(); i++) {
                                paytypeArrayList.get(i).setCheck(false);
                            }
                            paytypeAdapter.notifyDataSetChanged();
                            paytype = "";
                            binding.lastOrderTime.setText(predate + " 至 " + todate);
                            binding.lastOrderMoney.setText("￥" + realprice);
                            if (Math.abs(discount) <= 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
                            } else {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            }
                            binding.lastOrderParent.setVisibility(View.VISIBLE);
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
        int id = v.getId();
        // Each date field opens a list dialog of the choices at its level; picking a year or month
        // resets the lower levels, so the positions always point into lists that exist.
        if (id == R.id.startOneYear) {
            String[] yearArr = new String[yearMonthList.size()];
            for (int i = 0; i < yearMonthList.size(); i++) {
                yearArr[i] = yearMonthList.get(i).getYearName();
            }
            new CircleDialog.Builder().setTitle("选择年").setItems(yearArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new start year resets month and day to the first entries, so old positions
                    // never index past a shorter list in the new year.
                    startYearPosition = position;
                    binding.startOneYear.setText(yearMonthList.get(startYearPosition).getYearName());
                    startMonthPosition = 0;
                    binding.startOneMonth.setText(yearMonthList.get(startYearPosition).getMonthList().get(startMonthPosition));
                    startDayPosition = 0;
                    binding.startOneDay.setText(yearMonthList.get(startYearPosition).getDayList().get(startMonthPosition).get(startDayPosition));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.startOneMonth) {
            // The month and day dialogs need a year entry to read from; the year dialogs skip this
            // check and show an empty list instead.
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            ArrayList<String> yearchildlist = yearMonthList.get(startYearPosition).getMonthList();
            String[] yearchildArr = new String[yearchildlist.size()];
            for (int i = 0; i < yearchildlist.size(); i++) {
                yearchildArr[i] = yearchildlist.get(i);
            }
            new CircleDialog.Builder().setTitle("选择月").setItems(yearchildArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The day resets to the first entry of the new month, because the old day
                    // position may not exist there.
                    startMonthPosition = position;
                    binding.startOneMonth.setText(yearchildlist.get(startMonthPosition));
                    startDayPosition = 0;
                    binding.startOneDay.setText(yearMonthList.get(startYearPosition).getDayList().get(startMonthPosition).get(startDayPosition));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.startOneDay) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            ArrayList<String> monthchildlist = yearMonthList.get(startYearPosition).getDayList().get(startMonthPosition);
            String[] yearchildArr = new String[monthchildlist.size()];
            for (int i = 0; i < monthchildlist.size(); i++) {
                yearchildArr[i] = monthchildlist.get(i);
            }
            new CircleDialog.Builder().setTitle("选择日期").setItems(yearchildArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startDayPosition = position;
                    binding.startOneDay.setText(monthchildlist.get(position));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.endOneYear) {
            String[] yearArr = new String[yearMonthList.size()];
            for (int i = 0; i < yearMonthList.size(); i++) {
                yearArr[i] = yearMonthList.get(i).getYearName();
            }
            new CircleDialog.Builder().setTitle("选择年").setItems(yearArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For the end date, the month defaults to the current month when the chosen
                    // year is the current year or one of the next two, and to the first month
                    // otherwise; the day then defaults to the month's last entry. With a current
                    // month of 6, picking the next year selects month 6 and its last day.
                    endYearPosition = position;
                    binding.endOneYear.setText(yearMonthList.get(endYearPosition).getYearName());
                    int year = yearMonthList.get(endYearPosition).getYearId();
                    if (year == nowYear || year == nowYear + 1 || year == nowYear + 2) {
                        endMonthPosition = nowMonth - 1;
                    } else {
                        endMonthPosition = 0;
                    }
                    binding.endOneMonth.setText(yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition));
                    endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                    binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.endOneMonth) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            ArrayList<String> yearchildlist = yearMonthList.get(endYearPosition).getMonthList();
            String[] yearchildArr = new String[yearchildlist.size()];
            for (int i = 0; i < yearchildlist.size(); i++) {
                yearchildArr[i] = yearchildlist.get(i);
            }
            new CircleDialog.Builder().setTitle("选择月").setItems(yearchildArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing an end month moves the end day to that month's last entry, so the
                    // default period covers whole months.
                    endMonthPosition = position;
                    binding.endOneMonth.setText(yearchildlist.get(endMonthPosition));
                    endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                    binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.endOneDay) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            ArrayList<String> monthchildlist = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition);
            String[] yearchildArr = new String[monthchildlist.size()];
            for (int i = 0; i < monthchildlist.size(); i++) {
                yearchildArr[i] = monthchildlist.get(i);
            }
            new CircleDialog.Builder().setTitle("选择日期").setItems(yearchildArr, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    endDayPosition = position;
                    binding.endOneDay.setText(monthchildlist.get(position));
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.vacantSwitch) {
            // Each switch flips its flag, shows or hides its section and recalculates; values
            // entered in a hidden section are kept but ignored while the flag is off.
            if (!isVacant) {
                isVacant = true;
                binding.vacantSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.vacantParent.setVisibility(View.VISIBLE);
            } else {
                isVacant = false;
                binding.vacantSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.vacantParent.setVisibility(View.GONE);
            }
            calculatePrice();
        } else if (id == R.id.vacantStartdate) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            // The picker gets the year labels and, per year, a copy of that year's month labels;
            // no days are offered, so the vacancy period runs by month.
            List<String> options1Items = new ArrayList<>();
            List<List<String>> options2Items = new ArrayList<>();
            for (int i = 0; i < yearMonthList.size(); i++) {
                YearMonthBean bean = yearMonthList.get(i);
                options1Items.add(bean.getYearName());
                ArrayList<String> childlist = bean.getMonthList();
                List<String> childlist2 = new ArrayList<>();
                for (int j = 0; j < childlist.size(); j++) {
                    childlist2.add(childlist.get(j));
                }
                options2Items.add(childlist2);
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String year = options1Items.get(options1);
                    String month = options2Items.get(options1).get(options2);
                    // The stored value is the year label and the month label joined by a dash;
                    // calculatePrice passes both strings to getVacantMonthDiff.
                    vacantStartdate = year + "-" + month;
                    binding.vacantStartdate.setText(vacantStartdate);
                    calculatePrice();
                }
            }).build();
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        } else if (id == R.id.vacantEnddate) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            List<String> options1Items = new ArrayList<>();
            List<List<String>> options2Items = new ArrayList<>();
            for (int i = 0; i < yearMonthList.size(); i++) {
                YearMonthBean bean = yearMonthList.get(i);
                options1Items.add(bean.getYearName());
                ArrayList<String> childlist = bean.getMonthList();
                List<String> childlist2 = new ArrayList<>();
                for (int j = 0; j < childlist.size(); j++) {
                    childlist2.add(childlist.get(j));
                }
                options2Items.add(childlist2);
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String year = options1Items.get(options1);
                    String month = options2Items.get(options1).get(options2);
                    vacantEnddate = year + "-" + month;
                    binding.vacantEnddate.setText(vacantEnddate);
                    calculatePrice();
                }
            }).build();
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        } else if (id == R.id.vacantPercent) {
            if (vacantArray == null) {
                MToast.makeTextShort(getActivity(), "没有空置折扣数据");
                return;
            }
            new CircleDialog.Builder().setTitle("选择折扣").setItems(vacantArray, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The same position indexes the rate array, which was filled in step with the
                    // labels.
                    vacantPercent = vacantDiscountArray[position];
                    binding.vacantPercent.setText(vacantPercent + "折");
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.couponSwitch) {
            if (!isCoupon) {
                isCoupon = true;
                binding.couponSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.couponParent.setVisibility(View.VISIBLE);
            } else {
                isCoupon = false;
                binding.couponSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.couponParent.setVisibility(View.GONE);
            }
            calculatePrice();
        } else if (id == R.id.couponConfirm) {
            // Checks that the typed amount is positive and then recalculates; calculatePrice reads
            // the amount again from the field.
            String couponDiscountStr = binding.couponDiscountInput.getText().toString().trim();
            if (TextUtils.isEmpty(couponDiscountStr)) {
                MToast.makeTextShort(getActivity(), "请输入优惠金额");
                return;
            }
            double couponDiscount = Util.parseAmount(couponDiscountStr);
            if (couponDiscount <= 0) {
                MToast.makeTextShort(getActivity(), "优惠金额错误");
                return;
            }
            calculatePrice();
        } else if (id == R.id.monthSwitch) {
            if (!isMonth) {
                isMonth = true;
                binding.monthSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.monthParent.setVisibility(View.VISIBLE);
            } else {
                isMonth = false;
                binding.monthSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.monthParent.setVisibility(View.GONE);
            }
            calculatePrice();
        } else if (id == R.id.monthLong) {
            // The choices run from 1 to 12 months; position 0 maps to 1.
            int[] monthchildlistint = new int[12];
            String[] monthchildlist = new String[12];
            for (int i = 0; i < 12; i++) {
                monthchildlistint[i] = i + 1;
                int monthNum = i + 1;
                monthchildlist[i] = monthNum + "个月";
            }
            new CircleDialog.Builder().setTitle("选择时长").setItems(monthchildlist, new OnLvItemClickListener() {
                @Override
                public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    monthLong = monthchildlistint[position];
                    binding.monthLong.setText(monthchildlist[position]);
                    calculatePrice();
                    return true;
                }
            }).setGravity(Gravity.CENTER).show(getChildFragmentManager());
        } else if (id == R.id.discountSwitch) {
            // The prepay discount switch starts on and has no section to show or hide.
            if (!isDiscount) {
                isDiscount = true;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_on);
            } else {
                isDiscount = false;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_off);
            }
            calculatePrice();
        } else if (id == R.id.bottom_dialog_gallery) {
            // The gallery lets the user select up to imageLimit photos, and the selection returns
            // through onActivityResult under request code 30002.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // The camera photo returns under request code 20002 through the same onActivityResult
            // path.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // When the capture app is installed, a new file under the app's files directory, named
            // with the current time in milliseconds, is shared through FileProvider with write
            // permission, and the app is started through the launcher to save its photo into that
            // file.
            if (MarkiUtil.isAppInstalled(getActivity())) {
                bottomSheetDialog.dismiss();
                File filesDir = getContext().getFilesDir();
                String mediaDirPath = filesDir.getAbsolutePath();
                File mediaDir = new File(mediaDirPath, "marki_media");
                if (!mediaDir.exists()) mediaDir.mkdirs();
                String mediaFileName = "Media_" + System.currentTimeMillis();
                File mediaPhoto = new File(mediaDir, mediaFileName);
                String imagePath = mediaPhoto.getAbsolutePath();
                // The authority is the package name plus ".fileProvider"; it must match a provider
                // declared for this app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", mediaPhoto);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ComponentName componentName = new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity");
                intent.setComponent(componentName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Write access to the URI is granted to the receiving package by name.
                getContext().grantUriPermission("com.ai.marki", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.resolveActivityInfo(getContext().getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                launcher.launch(intent);
                // Setting the path after launch still works, because the result callback runs only
                // after the capture app returns, and it reads this path to find the photo.
                markiPhotoPath = imagePath;
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled selection changes nothing, and the call to super is skipped as well.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 30002) {
            List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
            // Each selected image is compressed before it is listed, and the slot count drops by
            // the number selected: with 9 slots and 4 photos chosen, 5 remain for the next pick.
            if (medias != null && medias.size() >= 1) {
                for (int i = 0; i < medias.size(); i++) {
                    String realPath = medias.get(i).getRealPath();
                    realPath = AppImageUtil.compressImage(getActivity(), realPath);
                    imageArrayList.add(new ImageBean(realPath));
                }
                imageLimit = imageLimit - medias.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
            if (medias != null && medias.size() >= 1) {
                // The camera returns one photo, so only the first entry is used.
                String realPath = medias.get(0).getRealPath();
                realPath = AppImageUtil.compressImage(getActivity(), realPath);
                imageArrayList.add(new ImageBean(realPath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 计算价格
     */
    private void calculatePrice() {
        // There is nothing to compute until the first load fills yearMonthList; this also covers
        // clicks made before that answer arrives.
        if (yearMonthList.isEmpty()) {
            return;
        }
        // Rebuilds the start date from the current positions, replacing the values set by the
        // first load.
        preYear = yearMonthList.get(startYearPosition).getYearId();
        String startMonthStr = yearMonthList.get(startYearPosition).getMonthList().get(startMonthPosition);
        preMonth = Integer.valueOf(startMonthStr);
        String startDayStr = yearMonthList.get(startYearPosition).getDayList().get(startMonthPosition).get(startDayPosition);
        preDay = Integer.valueOf(startDayStr);
        // predate and todate are rebuilt from the labels on every run, so submit always sends the
        // period last shown.
        predate = preYear + "-" + startMonthStr + "-" + startDayStr;
        preDayNumber = PropertyUtil.getMonthDayNumber(predate);
        int endYear = yearMonthList.get(endYearPosition).getYearId();
        String endMonthStr = yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition);
        int endMonth = Integer.valueOf(endMonthStr);
        String endDayStr = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition);
        int endDay = Integer.valueOf(endDayStr);
        // endDayNumber is the count getMonthDayNumber gives for the end date; it is compared below
        // with the end day to tell a whole final month from a partial one.
        int endDayNumber = PropertyUtil.getMonthDayNumber(todate = endYear + "-" + endMonthStr + "-" + endDayStr);
        int monthNumber = 0, dayNumberPartStart = 0, dayNumberPartEnd = 0;
        // The period splits into whole months at the full monthly fee, the start month's days from
        // preDay onward, and the end month's days when the end day is not the last of its month.
        // In one year, starting month 3 on day 15 of 31 and ending month 6 on its last day 30
        // gives monthNumber 3, a start part of 31 - 14 = 17 days and no end part; ending on day 20
        // instead gives monthNumber 2 and an end part of 20 days.
        if (endYear > preYear) {
            // Across years, months count from the start month to the end month: start month 11 and
            // end month 2 of the next year give 12 + 2 - 11 = 3.
            monthNumber = (endYear - preYear) * 12 + endMonth - preMonth;
            dayNumberPartStart = preDayNumber - (preDay - 1);
            // end day not the last of its month: last month is counted by days
            if (endDayNumber != endDay) {
                monthNumber = monthNumber - 1;
                dayNumberPartEnd = endDay;
            }
        } else if (endYear == preYear) {
            if (endMonth > preMonth) {
                monthNumber = endMonth - preMonth;
                dayNumberPartStart = preDayNumber - (preDay - 1);
                if (endDayNumber != endDay) {
                    monthNumber = monthNumber - 1;
                    dayNumberPartEnd = endDay;
                }
            } else if (endMonth == preMonth) {
                // Within one month only the end part is used, counting both ends: days 15 to 20
                // give 20 - 14 = 6 days. An end day not after the start day, or any end before the
                // start, leaves all three counts at 0 and allprice at 0.
                if (endDay > preDay) {
                    dayNumberPartEnd = endDay - (preDay - 1);
                }
            }
        }
        // Each price step rounds down to cents. With houseArea 100 and propertyPrice 2 the monthly
        // fee is 200, so three whole months cost 600.00.
        allprice = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(monthNumber)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // Partial months are prorated by day: 200 × 17 ÷ 31 rounds down to 109.67, and an end part
        // of 20 days in a 30-day month gives 133.33. The divide keeps the scale of the product and
        // rounds down, then setScale cuts the result to two places.
        double dayNumberPartStartPrice = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(dayNumberPartStart)).divide(BigDecimal.valueOf(preDayNumber), BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        double dayNumberPartEndPrice = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(dayNumberPartEnd)).divide(BigDecimal.valueOf(endDayNumber), BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // With the example parts, 600.00 + 109.67 = 709.67; in the end-day-20 case, 400.00 +
        // 109.67 + 133.33 = 643.00.
        allprice = BigDecimal.valueOf(allprice).add(BigDecimal.valueOf(dayNumberPartStartPrice)).add(BigDecimal.valueOf(dayNumberPartEndPrice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        vacantDiscount = 0;
        // The vacancy discount needs the switch on, both months picked and a rate chosen. A rate
        // of 8 takes (10 - 8) / 10 = 0.2 of the fee off each vacant month, so 200 × 3 × 0.2 =
        // 120.00 when getVacantMonthDiff returns 3. A decimal divided by 10 always terminates, so
        // the exact divide cannot fail.
        if (isVacant && !vacantStartdate.equals("") && !vacantEnddate.equals("") && vacantPercent != 0) {
            int vacantMonthDiff = PropertyUtil.getVacantMonthDiff(vacantStartdate, vacantEnddate);
            BigDecimal sub = BigDecimal.valueOf(10.0 - vacantPercent);
            sub = sub.divide(BigDecimal.valueOf(10));
            vacantDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(vacantMonthDiff)).multiply(sub).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            binding.vacantDiscount.setText("-" + vacantDiscount);
        }
        couponDiscount = 0;
        // The coupon counts only while its switch is on; its label is updated even when the field
        // is empty, and then shows -0.0.
        if (isCoupon) {
            String couponDiscountStr = binding.couponDiscountInput.getText().toString().trim();
            if (!TextUtils.isEmpty(couponDiscountStr)) {
                // The coupon amount is read fresh from the input field on every recalculation, not
                // from the confirm handler. An empty field or non-numeric text counts as 0.
                couponDiscount = Math.max(Util.parseAmount(couponDiscountStr), 0);
            }
            binding.couponDiscount.setText("-" + couponDiscount);
        }
        monthDiscount = 0;
        // The month discount waives monthLong whole months of fee, and only when the chosen count
        // is smaller than the period's whole months: with monthNumber 3, choosing 1 or 2 takes off
        // 200.00 or 400.00, and choosing 3 takes off nothing.
        if (isMonth && monthLong > 0 && monthLong < monthNumber) {
            monthDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(monthLong)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            binding.monthDiscount.setText("-" + monthDiscount);
        }
        discountDiscount = 0;
        // A prepay discount applies only when the server sent exactly one, and only while its
        // switch is on. Types 1 to 3 require the month count from PropertyUtil.getMonthDiff to
        // reach the discount's month threshold; type 4 instead requires allprice to reach money.
        if (discountArrayList.size() == 1 && isDiscount) {
            PropertyAllDiscountBean propertyAllDiscountBean = discountArrayList.get(0);
            int type = propertyAllDiscountBean.getType();
            int month = propertyAllDiscountBean.getMonth();
            double money = propertyAllDiscountBean.getMoney();
            // Type 1 takes off the fixed discountMoney.
            if (type == 1) {
                int nowTodateYear = nowYear;
                int nowTodateMonth = nowMonth;
                int diffMonth = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endDayNumber, nowTodateYear, nowTodateMonth, preYear, preMonth, nowdate, predate);
                if (diffMonth >= month) discountDiscount = propertyAllDiscountBean.getDiscountMoney();
            } else if (type == 2) {
                int nowTodateYear = nowYear;
                int nowTodateMonth = nowMonth;
                int diffMonth = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endDayNumber, nowTodateYear, nowTodateMonth, preYear, preMonth, nowdate, predate);
                // Type 2 takes a rate off each counted month: a discountPercent of 9 over a
                // diffMonth of 12 gives 200 × 12 × 0.1 = 240.00.
                if (diffMonth >= month) {
                    double discountPercent = propertyAllDiscountBean.getDiscountPercent();
                    BigDecimal divide = BigDecimal.valueOf(10.0 - discountPercent).divide(BigDecimal.valueOf(10));
                    discountDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(diffMonth)).multiply(divide).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                }
            } else if (type == 3) {
                int nowTodateYear = nowYear;
                int nowTodateMonth = nowMonth;
                int diffMonth = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endDayNumber, nowTodateYear, nowTodateMonth, preYear, preMonth, nowdate, predate);
                // Type 3 waives discountMonth months of fee; one month at the example rate is
                // 200.00.
                if (diffMonth >= month) {
                    int discountMonth = propertyAllDiscountBean.getDiscountMonth();
                    discountDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(discountMonth)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                }
            } else if (type == 4) {
                // Type 4 subtracts discountMinus once allprice reaches money; an allprice of
                // 709.67 against a money of 500 qualifies.
                if (allprice >= money) discountDiscount = propertyAllDiscountBean.getDiscountMinus();
            }
        }
        // This label is written on every run, unlike the other discount labels, which only change
        // while their feature is on.
        binding.discountDiscount.setText("-" + discountDiscount);
        // Example: 709.67 - 120.00 - 0 - 200.00 - 0 = 389.67.
        discountprice = BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(vacantDiscount)).subtract(BigDecimal.valueOf(couponDiscount)).subtract(BigDecimal.valueOf(monthDiscount)).subtract(BigDecimal.valueOf(discountDiscount)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        binding.price.setText(String.valueOf(allprice));
        binding.discountprice.setText(String.valueOf(discountprice));
        // The paid-amount field is overwritten with discountprice on each recalculation, so an
        // amount typed earlier is replaced whenever a date or discount changes.
        binding.propertyRealprice.setText(String.valueOf(discountprice));
    }

    /**
     * 支付方式 Adapter
     */
    @Override
    public void propertyAllPaytypeClick(int position) {
        // Single choice: tapping an unchecked type unchecks all the others and checks it, while
        // tapping the checked one does nothing, so the choice can be changed but not cleared.
        if (!paytypeArrayList.get(position).isCheck()) {
            for (int i = 0; i < paytypeArrayList.size(); i++) paytypeArrayList.get(i).setCheck(false);
            paytypeArrayList.get(position).setCheck(true);
            paytypeAdapter.notifyDataSetChanged();
            // The value is the housing name, a dash and the type name; housing "A" with type "B"
            // gives "A-B".
            paytype = paytypeArrayList.get(position).getHousingBean().getName() + "-" + paytypeArrayList.get(position).getName();
        }
    }

    /**
     * 凭证 Adapter
     */
    @Override
    public void imageAdd(int position) {
        // Only the cell whose position equals the list size, the one after the last photo, opens
        // the picker; taps on existing photos do nothing here.
        if (position == imageArrayList.size()) {
            // Android 13 and later ask for READ_MEDIA_IMAGES in place of the storage permission;
            // in both cases the sheet opens only when every requested permission is granted,
            // because RxPermissions' request emits true only then.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission) bottomSheetDialog.show();
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission) bottomSheetDialog.show();
                });
            }
        }
    }

    @Override
    public void imageDelete(int position) {
        // Removing a photo frees one slot, so the next gallery pick may select one more.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
