/*
 * Calculates and submits the property-fee payment for one house, and also lists and submits that
 * house's back-payment rows and other-charge rows. When the view is created it reads the signed-in
 * user from shared preferences, then sends four signed POST requests whose callbacks fill the
 * adapters' lists, the selectable end dates and the vacancy-discount options; the fee response
 * also runs the first price calculation. Every end-date pick, discount switch or discount option
 * calls calculatePrice, which rebuilds the total, four discounts and the amount due in shared
 * fields that submit later sends. Each request is signed over the form fields it sends, other than
 * images, and is held in compositeDisposable until the view is destroyed. Photos from the gallery,
 * the camera or an outside capture app are compressed into imageArrayList and uploaded with the
 * fee payment.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllDiscountAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllOmissionAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllOtherAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllPaytypeAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.PropertyAllDiscountBean;
import com.alridex.yunxun.bean.home.PropertyAllOmissionBean;
import com.alridex.yunxun.bean.home.PropertyAllOtherBean;
import com.alridex.yunxun.bean.home.PropertyAllPaytypeBean;
import com.alridex.yunxun.bean.home.YearMonthBean;
import com.alridex.yunxun.databinding.FragmentPropertyOneBinding;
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

public class PropertyOneFragment extends Fragment implements View.OnClickListener,
        PropertyAllPaytypeAdapter.PropertyAllPaytypeClickListener, PropertyAllOmissionAdapter.PropertyAllOmissionButtonClickListener
        , PropertyAllOtherAdapter.PropertyAllOtherButtonClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {
    /**
     * Every request method adds its subscription here; onDestroyView calls clear rather than
     * dispose, so a recreated view can add new requests to the same container.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set in onCreateView and read by every callback and click handler; nothing here sets it back
     * to null, so late callbacks rely on the clear in onDestroyView.
     */
    private FragmentPropertyOneBinding binding;

    //租赁时间
    private int propertyHouseId;
    /**
     * Indexes into yearMonthList, that year's month list and that month's day list; together they
     * name the chosen end date that calculatePrice turns into todate. They start at 0 and get real
     * values only when the fee response arrives.
     */
    private int endYearPosition = 0;
    private int endMonthPosition = 0;
    private int endDayPosition = 0;
    /**
     * Year, month and day of predate, the first date still to pay, parsed from the fee response;
     * calculatePrice compares the chosen end date against them.
     */
    private int preYear = 0;
    private int preMonth = 0;
    private int preDay = 0;
    /**
     * The value PropertyUtil.getMonthDayNumber gives for predate; calculatePrice subtracts preDay
     * from it to count the start month's days and divides by it to prorate that month.
     */
    private int preDayNumber = 0;
    /**
     * Square metres and price per square metre per month from the fee response; their product is
     * the charge for one whole month in every calculation. Example: 100 and 2.0 give 200 a month.
     */
    private double houseArea = 0;
    private double propertyPrice = 0;
    /**
     * predate comes from the server; todate is rewritten by each calculatePrice call from the
     * chosen end date. Both are sent by submit.
     */
    private String predate = "";
    private String todate = "";
    /**
     * allprice is the undiscounted total and discountprice is allprice minus the four discounts;
     * calculatePrice sets both and submit reads them for its checks and parameters.
     */
    private double allprice = 0;
    private double discountprice = 0;
    /**
     * Housing name, a dash and the pay type name of the checked pay type, or empty when none is
     * checked; all three submit methods refuse an empty value and empty it again after a success.
     */
    private String paytype = "";
    /**
     * Server date from the fee response, split into nowYear and nowMonth; these choose the default
     * end month and feed the prepaid-discount month count.
     */
    private String nowdate = "";
    private int nowYear = 0;
    private int nowMonth = 0;

    /**
     * One entry per year from the fee response, each with its month names and a day list per
     * month. It stays empty until that response, which is why the pickers and calculatePrice check
     * it first.
     */
    private ArrayList<YearMonthBean> yearMonthList;


    //空置期
    private boolean isVacant = false;
    /**
     * Vacancy range as year-month strings from the two pickers, plus the chosen percent; the
     * vacancy discount is computed only when the switch is on and all three are set.
     */
    private String vacantStartdate = "";
    private String vacantEnddate = "";
    private double vacantPercent = 0;
    private double vacantDiscount = 0;
    /**
     * Parallel arrays from the vacancy list response: the label shown in the picker and the
     * percent at the same index. Both stay null when that list is empty.
     */
    private String[] vacantArray;
    private double[] vacantDiscountArray;

    //优选券
    private boolean isCoupon = false;
    /**
     * Read from the coupon input at each recalculation; 0 while the switch is off or the input is
     * empty. Sent as discount2.
     */
    private double couponDiscount = 0;

    //整月
    private boolean isMonth = false;
    /**
     * Length from the 1 to 12 picker; 0 means none chosen, and calculatePrice then takes no
     * whole-month discount.
     */
    private int monthLong = 0;
    private double monthDiscount = 0;

    //预缴优惠
    private boolean isDiscount = true;
    /**
     * Prepaid discount computed by calculatePrice from the single entry in discountArrayList; sent
     * as discount4.
     */
    private double discountDiscount = 0;
    private ArrayList<PropertyAllDiscountBean> discountArrayList;

    //补缴业务组件
    private ArrayList<PropertyAllOmissionBean> omissionArrayList;

    //其他业务组件
    private ArrayList<PropertyAllOtherBean> otherArrayList;

    //交款方式
    private ArrayList<PropertyAllPaytypeBean> paytypeArrayList;

    //图片组件
    private int imageLimit = 9;
    /**
     * Paths of compressed copies of the attached photos, uploaded as image[] by submit. imageLimit
     * starts at 9, drops by one per photo added and rises by one per removal, and it is the
     * maximum the gallery picker allows.
     */
    private ArrayList<ImageBean> imageArrayList;

    //用户信息组件
    private int mid = 0;
    /**
     * mid, mname, mmobile and token are read in initView; mid and the token header go with every
     * request, the name and mobile only with the three submissions.
     */
    private String mname = "";
    private String mmobile = "";
    private String token = "";

    /**
     * Registered in initLauncher and used only for the outside capture app, whose result is found
     * through markiPhotoPath.
     */
    private ActivityResultLauncher launcher;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Absolute path of the file handed to the capture app; set right after launch and read by the
     * launcher callback when the result comes back.
     */
    private String markiPhotoPath = "";

    /**
     * Built in initView over the lists above; callbacks add to or change those lists and then call
     * notifyDataSetChanged, so the lists must stay the same objects for the whole view.
     */
    private PropertyAllOmissionAdapter omissionAdapter;
    private PropertyAllOtherAdapter otherAdapter;
    private PropertyAllPaytypeAdapter paytypeAdapter;
    private PropertyAllDiscountAdapter discountAdapter;
    private ImageAdapter imageAdapter;

    /**
     * The framework rebuilds the fragment after a restore with this constructor; propertyHouseId,
     * which every request of this fragment uses, then comes back from the arguments.
     */
    public PropertyOneFragment() {
    }

    /**
     * Stores the id in the arguments as well as the field, so onCreate finds it again when the
     * framework recreates the fragment through the no-argument constructor.
     */
    public PropertyOneFragment(int propertyHouseId) {
        this.propertyHouseId = propertyHouseId;
        Bundle arguments = new Bundle();
        arguments.putInt("propertyHouseId", propertyHouseId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the no-argument constructor only
        // works when a bundle holding propertyHouseId has been supplied.
        propertyHouseId = requireArguments().getInt("propertyHouseId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPropertyOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first: it reads the mid and token that every request signs and sends,
        // and it creates the lists and adapters the callbacks fill. initLauncher registers before
        // the fragment starts, as registerForActivityResult requires, and the four loads then run
        // side by side with responses in any order.
        super.onViewCreated(view, savedInstanceState);
        //初始化
        initView();
        //初始化启动器
        initLauncher();
        //初始化补缴业务
        initData4();
        //初始化租赁费用
        initDataFee();
        //初始化其他业务
        initData3();
        //初始化空置期折扣
        initVacant();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * Reads the stored user, wires the click listeners, builds the five lists with their adapters
     * and prepares the photo-source bottom sheet. The lists start empty and are only filled by
     * later responses or photo picks.
     */
    private void initView() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        mname = sharedPreferences.getString("mname", "");
        mmobile = sharedPreferences.getString("mmobile", "");
        token = sharedPreferences.getString("token", "");
        //图片显示宽度
        int windowsWidth = DisplayUtil.getWindowsWidth(getActivity());
        // Three photo cells share the width left after 30 dp. Example: a 1080 px window where
        // dip2px turns 30 dp into 90 px gives (1080 − 90) / 3 = 330 px per cell.
        int itemWidth = (windowsWidth - DisplayUtil.dip2px(getActivity(), 30.0F)) / 3;

        // imageAdd requests the photo permissions through this before the photo sheet opens.
        rxPermissions = new RxPermissions(getActivity());

        // All these views send their clicks to onClick, which branches on the view id.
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

        yearMonthList = new ArrayList<>();

        //补缴业务
        omissionArrayList = new ArrayList<>();
        // The fragment is the row-button listener for back-payment and other-charge rows; each tap
        // comes back with the row position.
        omissionAdapter = new PropertyAllOmissionAdapter(getActivity(), omissionArrayList, this);
        LinearLayoutManager omissionManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.omissionListView.setLayoutManager(omissionManager);
        binding.omissionListView.setAdapter(omissionAdapter);

        //其他业务
        otherArrayList = new ArrayList<>();
        otherAdapter = new PropertyAllOtherAdapter(getActivity(), otherArrayList, this);
        LinearLayoutManager otherManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.otherListView.setLayoutManager(otherManager);
        binding.otherListView.setAdapter(otherAdapter);

        //交款方式
        paytypeArrayList = new ArrayList<>();
        paytypeAdapter = new PropertyAllPaytypeAdapter(getActivity(), paytypeArrayList, this);
        // Pay types, like the photos below, are laid out three per row.
        GridLayoutManager paytypeManager = new GridLayoutManager(getActivity(), 3);
        paytypeManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.paytypeListView.setLayoutManager(paytypeManager);
        binding.paytypeListView.setAdapter(paytypeAdapter);

        //预缴优惠
        discountArrayList = new ArrayList<>();
        discountAdapter = new PropertyAllDiscountAdapter(getActivity(), discountArrayList);
        LinearLayoutManager discountManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.discountListView.setLayoutManager(discountManager);
        binding.discountListView.setAdapter(discountAdapter);

        //系统相册和相机
        imageArrayList = new ArrayList<>();
        // The fragment is both the add and the delete listener; imageAdd and imageDelete keep
        // imageLimit in step with the list.
        imageAdapter = new ImageAdapter(getActivity(), itemWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        //系统相册和相机的弹窗
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The sheet offers gallery, camera, the outside capture app and cancel; its four rows also
        // go to onClick.
        LinearLayout bottomSheetDialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomSheetDialogView);
        TextView gallery = bottomSheetDialogView.findViewById(R.id.bottom_dialog_gallery);
        TextView camera = bottomSheetDialogView.findViewById(R.id.bottom_dialog_camera);
        TextView marki = bottomSheetDialogView.findViewById(R.id.bottom_dialog_marki);
        TextView cancel = bottomSheetDialogView.findViewById(R.id.bottom_dialog_cancel);
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        marki.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Registered from onViewCreated, before the fragment reaches STARTED, which
     * registerForActivityResult requires.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // A cancelled capture is ignored without a message.
                if (resultCode == Activity.RESULT_OK) {
                    // The helper resolves the photo from the returned intent and the path given at
                    // launch; an empty answer shows a failure toast and adds nothing.
                    String imagePath = MarkiUtil.activityResult(data, markiPhotoPath);
                    if (TextUtils.isEmpty(imagePath)) {
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                    } else {
                        //对图片进行压缩
                        String savePath = AppImageUtil.compressImage(getActivity(), imagePath);
                        imageArrayList.add(new ImageBean(savePath));
                        // One of the free photo slots is used, matching the gallery and camera
                        // paths in onActivityResult.
                        imageLimit--;
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads the back-payment rows for the house. Each row becomes a bean whose editable fields
     * start with realprice at the full money and an empty bill number; submit4 reads them back by
     * position.
     */
    private void initData4() {
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        // The sign covers exactly the two form fields sent; it goes with them while the token
        // travels in a header.
        String sign = Util.getMd5Sign(signMap);
        PostRequest request = EasyHttp
                .post("property/propertyFour")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // None of the initial loads opens the progress dialog, but a submission may have
                // one open, so each callback closes it if shown.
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
                    // Only code 0 counts as success; any other code shows the server's msg, and a
                    // parse error is printed while the screen stays as it was.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        if (listArray.length() > 0) {
                            for (int x = 0; x < listArray.length(); x++) {
                                JSONObject object = listArray.getJSONObject(x);
                                int omissionId = object.getInt("id");
                                String starttime = object.getString("starttime");
                                String endtime = object.getString("endtime");
                                String reason = object.getString("reason");
                                double money = object.getDouble("money");
                                int status = object.getInt("submit_status");
                                // realprice starts as the full amount, so submitting the row
                                // unchanged pays all of it once a bill number is typed.
                                String realprice = String.valueOf(object.getDouble("money"));
                                String billnumber = "";
                                PropertyAllOmissionBean bean = new PropertyAllOmissionBean(omissionId, starttime, endtime, reason, money, status, realprice, billnumber);
                                omissionArrayList.add(bean);
                            }
                            // With an empty list the section stays hidden.
                            omissionAdapter.notifyDataSetChanged();
                            binding.omissionParent.setVisibility(View.VISIBLE);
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
     * Loads everything the fee calculation needs: area, unit price, start date, server date, the
     * selectable end dates, pay types, prepaid discounts and the last order. It ends with
     * calculatePrice, the first point at which totals appear.
     */
    private void initDataFee() {
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        String sign = Util.getMd5Sign(signMap);
        PostRequest request = EasyHttp
                .post("property/propertyFee")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The area, unit price and start date set here feed every later
                        // calculation. calculatePrice does nothing before this response, and the
                        // date selectors need yearMonthList, which stays empty until it arrives.
                        houseArea = dataObject.getDouble("house_area");
                        propertyPrice = dataObject.getDouble("property_price");
                        predate = dataObject.getString("property_month");
                        nowdate = dataObject.getString("date");
                        todate = dataObject.getString("todate");
                        binding.houseArea.setText(houseArea + " ㎡");
                        binding.propertyPrice.setText(propertyPrice + " / ㎡ * 月");
                        binding.propertyMonth.setText(predate);
                        // predate needs three dash-separated numeric parts and nowdate at least
                        // two; a missing part or a non-number throws an exception that the
                        // JSONException catch does not take.
                        String[] month = predate.split("-");
                        preYear = Integer.valueOf(month[0]);
                        preMonth = Integer.valueOf(month[1]);
                        preDay = Integer.valueOf(month[2]);
                        preDayNumber = PropertyUtil.getMonthDayNumber(predate);
                        String[] nowdates = nowdate.split("-");
                        nowYear = Integer.valueOf(nowdates[0]);
                        nowMonth = Integer.valueOf(nowdates[1]);
                        // Each year carries its months and, per month, its days, all as strings;
                        // they become YearMonthBean entries in response order.
                        JSONArray yearListArray = dataObject.getJSONArray("yearList");
                        for (int x = 0; x < yearListArray.length(); x++) {
                            JSONObject object = yearListArray.getJSONObject(x);
                            int yearId = object.getInt("yearId");
                            String yearName = object.getString("yearName");
                            JSONArray monthListArray = object.getJSONArray("monthList");
                            JSONArray dayListArray = object.getJSONArray("dayList");
                            ArrayList<String> monthList = new ArrayList<>();
                            for (int y = 0; y < monthListArray.length(); y++) {
                                monthList.add(monthListArray.getString(y));
                            }
                            ArrayList<ArrayList<String>> dayList = new ArrayList<>();
                            for (int y = 0; y < dayListArray.length(); y++) {
                                JSONArray dayJsonArray = dayListArray.getJSONArray(y);
                                ArrayList<String> dayChildList = new ArrayList<>();
                                for (int z = 0; z < dayJsonArray.length(); z++) {
                                    dayChildList.add(dayJsonArray.getString(z));
                                }
                                dayList.add(dayChildList);
                            }
                            YearMonthBean yearMonthBean = new YearMonthBean(yearId, yearName, monthList, dayList);
                            yearMonthList.add(yearMonthBean);
                        }
                        // Picks the year whose id equals the server year; with several matches the
                        // last one wins, and with none position 0 stays.
                        for (int x = 0; x < yearMonthList.size(); x++) {
                            int yearId = yearMonthList.get(x).getYearId();
                            if (yearId == nowYear) {
                                endYearPosition = x;
                            }
                        }
                        // Index nowMonth − 1 is taken as the server month, so each year's month
                        // list must start with month 1. The day defaults to the last listed day:
                        // server month 7 gives index 6, and a 31-entry day list gives
                        // endDayPosition 30.
                        endMonthPosition = nowMonth - 1;
                        endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                        binding.endOneYear.setText(yearMonthList.get(endYearPosition).getYearName());
                        binding.endOneMonth.setText(yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition));
                        binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));

                        //交款方式
                        JSONArray paytypeListArray = dataObject.getJSONArray("paytypeList");
                        // Each pay type comes with its housing object; all start unchecked, so
                        // paytype stays empty until the user taps one.
                        int paytypeListLength = paytypeListArray.length();
                        if (paytypeListLength > 0) {
                            for (int x = 0; x < paytypeListLength; x++) {
                                JSONObject object = paytypeListArray.getJSONObject(x);
                                JSONObject housingObject = object.getJSONObject("housing");
                                PropertyAllPaytypeBean.HousingBean housingBean = new PropertyAllPaytypeBean.HousingBean(housingObject.getInt("id"), housingObject.getString("name"));
                                PropertyAllPaytypeBean paytypeBean = new PropertyAllPaytypeBean(object.getInt("id"), object.getString("name"), housingBean, false);
                                paytypeArrayList.add(paytypeBean);
                            }
                        }
                        paytypeAdapter.notifyDataSetChanged();

                        //预缴优惠
                        JSONArray discountListArray = dataObject.getJSONArray("discountList");
                        int discountListLength = discountListArray.length();
                        if (discountListLength > 0) {
                            for (int x = 0; x < discountListLength; x++) {
                                JSONObject object = discountListArray.getJSONObject(x);
                                PropertyAllDiscountBean discountBean = new PropertyAllDiscountBean(object.getInt("id"),
                                        object.getString("name"),
                                        object.getString("description"),
                                        object.getString("startdate"),
                                        object.getString("enddate"),
                                        object.getInt("month"),
                                        object.getDouble("money"),
                                        object.getInt("type"),
                                        object.getDouble("discount_money"),
                                        object.getDouble("discount_percent"),
                                        object.getInt("discount_month"),
                                        object.getDouble("discount_minus"));
                                discountArrayList.add(discountBean);
                            }
                            discountAdapter.notifyDataSetChanged();
                            // The header shows the date range of the first entry only;
                            // calculatePrice likewise uses the entry only when the list holds
                            // exactly one.
                            String desc = "预缴优惠 [" + discountArrayList.get(0).getStartdate() + " 至 " + discountArrayList.get(0).getEnddate() + "]";
                            binding.discountParent.setVisibility(View.VISIBLE);
                            binding.discountDesc.setText(desc);
                        }

                        //最近一笔订单
                        int lastCount = dataObject.getInt("lastCount");
                        // The last-order section appears only when the server reports at least one
                        // order.
                        if (lastCount > 0) {
                            JSONObject lastOrderObject = dataObject.getJSONObject("lastOrder");
                            String lastPredate = lastOrderObject.getString("predate");
                            String lastTodate = lastOrderObject.getString("todate");
                            double lastPrice = lastOrderObject.getDouble("price");
                            double lastCheckStatus = lastOrderObject.getInt("check_status");
                            binding.lastOrderTime.setText(lastPredate + " 至 " + lastTodate);
                            binding.lastOrderMoney.setText("￥" + lastPrice);
                            // Status 1 and 2 map to the two status strings; any other value leaves
                            // the text as laid out.
                            if (lastCheckStatus == 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            } else if (lastCheckStatus == 2) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
                            }
                            binding.lastOrderParent.setVisibility(View.VISIBLE);
                        }
                        //计算费用
                        calculatePrice();
                    } else {
                        // A non-zero code leaves the totals and pickers empty, so every later
                        // calculatePrice call returns at once.
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Loads the other-charge rows; each becomes a bean holding its charge category, with realprice
     * starting at the full money and an empty bill number. submit3 reads the edited fields back by
     * position.
     */
    private void initData3() {
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        String sign = Util.getMd5Sign(signMap);
        PostRequest request = EasyHttp
                .post("property/propertyThree")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        if (listArray.length() > 0) {
                            for (int x = 0; x < listArray.length(); x++) {
                                JSONObject object = listArray.getJSONObject(x);
                                // The nested category supplies the id and name that submit3 sends.
                                JSONObject propertycateObject = object.getJSONObject("propertycate");
                                PropertyAllOtherBean.PropertycateBean propertycateBean =
                                        new PropertyAllOtherBean.PropertycateBean(propertycateObject.getInt("id"),
                                                propertycateObject.getString("name"),
                                                propertycateObject.getInt("is_time"),
                                                propertycateObject.getString("time_unit"),
                                                propertycateObject.getInt("is_number"),
                                                propertycateObject.getString("number_unit"),
                                                propertycateObject.getDouble("price"));
                                PropertyAllOtherBean otherBean =
                                        new PropertyAllOtherBean(object.getInt("id"),
                                                object.getString("starttime"),
                                                object.getString("endtime"),
                                                object.getDouble("startnumber"),
                                                object.getDouble("endnumber"),
                                                object.getDouble("money"),
                                                object.getInt("submit_status"),
                                                String.valueOf(object.getDouble("money")), "",
                                                propertycateBean);
                                otherArrayList.add(otherBean);
                            }
                            // With an empty list the section stays hidden.
                            otherAdapter.notifyDataSetChanged();
                            binding.otherParent.setVisibility(View.VISIBLE);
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
     * Loads the vacancy discount choices into vacantArray and vacantDiscountArray. Nothing is
     * recalculated here; a percent takes effect only once the user picks it.
     */
    private void initVacant() {
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        String sign = Util.getMd5Sign(signMap);
        PostRequest request = EasyHttp
                .post("property/vacantList")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        int length = listArray.length();
                        if (length > 0) {
                            // When the list is empty both arrays stay null, and the percent picker
                            // then says there is no data.
                            vacantArray = new String[length];
                            vacantDiscountArray = new double[length];
                            for (int x = 0; x < length; x++) {
                                JSONObject object = listArray.getJSONObject(x);
                                String startdate = object.getString("startdate");
                                String enddate = object.getString("enddate");
                                double percent = object.getDouble("discount_percent");
                                // The label joins both dates and the percent; since the percent is
                                // a double, 8 shows as 8.0.
                                vacantArray[x] = startdate + "至" + enddate + " " + percent + "折";
                                vacantDiscountArray[x] = percent;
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
     * Validates and posts one back-payment row as type 4. Checks run in order: already sent, empty
     * amount, negative amount or more than 1 over the row's money, empty bill number, no pay type;
     * the first failure shows a toast and stops.
     */
    private void submit4(int position) {
        int status = omissionArrayList.get(position).getStatus();
        double money = omissionArrayList.get(position).getMoney();
        String realprice = omissionArrayList.get(position).getRealprice();
        String billnumber = omissionArrayList.get(position).getBillnumber();
        // Status 1 or 2 marks a row as already sent; a successful submit sets 1 locally, so the
        // same row cannot be sent twice while this view lives.
        if (status == 1 || status == 2) {
            MToast.makeTextShort(getActivity(), "该数据已提交，不能重复申请");
            return;
        }
        if (TextUtils.isEmpty(realprice)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        // The text comes from the row's editable field. A non-numeric value, such as ".", gets the
        // same message as a negative one.
        double inputPrice = Util.parseAmount(realprice);
        if (inputPrice < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        } else if (inputPrice > money) {
            //计算多缴金额
            BigDecimal inputBigDecimal = BigDecimal.valueOf(inputPrice);
            BigDecimal moneyBigDecimal = BigDecimal.valueOf(money);
            double discountPrice = inputBigDecimal.subtract(moneyBigDecimal).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            // Overpaying by up to 1 is allowed, measured after truncating the difference to two
            // places. Example: money 150 and input 150.80 give 0.80 and pass; 151.20 gives 1.20
            // and is refused.
            if (discountPrice > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减总金额不能超过1元");
                return;
            }
        }
        if (TextUtils.isEmpty(billnumber)) {
            MToast.makeTextShort(getActivity(), "请输入票据号");
            return;
        }
        if (TextUtils.isEmpty(paytype)) {
            MToast.makeTextShort(getActivity(), "请选择支付方式");
            return;
        }
        //优惠金额
        double discount = BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(inputPrice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        //房屋补缴id
        String property_omission_id = String.valueOf(omissionArrayList.get(position).getId());
        //房屋补缴开始时间
        String startdate = omissionArrayList.get(position).getStarttime();
        //房屋补缴结束时间
        String todate = omissionArrayList.get(position).getEndtime();
        //房屋补缴单价
        String oneprice = String.valueOf(omissionArrayList.get(position).getMoney());
        //房屋补缴总金额
        String allprice = String.valueOf(money);
        //支付方式
        String paytype = this.paytype;
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        // discount is money minus the amount paid, truncated to two places, so an overpayment
        // sends a negative discount: money 150 paid as 150.80 gives −0.80. oneprice and allprice
        // both carry the row's money.
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        signMap.put("type", "4");
        signMap.put("property_omission_id", property_omission_id);
        signMap.put("startdate", startdate);
        signMap.put("todate", todate);
        signMap.put("oneprice", oneprice);
        signMap.put("allprice", allprice);
        signMap.put("price", String.valueOf(inputPrice));
        signMap.put("discount", String.valueOf(discount));
        signMap.put("billnumber", billnumber);
        signMap.put("paytype", paytype);
        signMap.put("zswy_create_id", String.valueOf(mid));
        signMap.put("zswy_create_name", String.valueOf(mname));
        signMap.put("zswy_create_mobile", String.valueOf(mmobile));
        // The sign is built over the same keys and values as the form fields below, so a field
        // added to one must be added to the other.
        String sign = Util.getMd5Sign(signMap);
        // The progress dialog opened here is closed by whichever callback runs.
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        PostRequest request = EasyHttp
                .post("property/propertyFourPay")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("type", "4")
                .params("property_omission_id", property_omission_id)
                .params("startdate", startdate)
                .params("todate", todate)
                .params("oneprice", oneprice)
                .params("allprice", allprice)
                .params("price", String.valueOf(inputPrice))
                .params("discount", String.valueOf(discount))
                .params("billnumber", billnumber)
                .params("paytype", paytype)
                .params("zswy_create_id", String.valueOf(mid))
                .params("zswy_create_name", mname)
                .params("zswy_create_mobile", mmobile)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                        // Status 1 and an emptied bill number make a second tap on this row stop
                        // at the status check.
                        omissionArrayList.get(position).setStatus(1);
                        omissionArrayList.get(position).setBillnumber("");
                        omissionAdapter.notifyDataSetChanged();
                        //清空选中的支付方式
                        for (int x = 0; x < paytypeArrayList.size(); x++) {
                            paytypeArrayList.get(x).setCheck(false);
                        }
                        paytypeAdapter.notifyDataSetChanged();
                        // Qualified with PropertyOneFragment.this because submit4 has a local
                        // named paytype, which would otherwise be the one assigned.
                        PropertyOneFragment.this.paytype = "";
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
     * Validates the main fee payment against the figures of the last calculatePrice run and posts
     * it, with photos as multipart image[] when any are attached. The real price field is
     * prefilled with discountprice by each calculation and may be edited.
     */
    private void submit() {
        String realprice = binding.propertyRealprice.getText().toString().trim();
        if (TextUtils.isEmpty(realprice)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        double inputPrice = Util.parseAmount(realprice);
        if (inputPrice < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        } else if (inputPrice > discountprice) {
            //计算多缴金额
            BigDecimal inputBigDecimal = BigDecimal.valueOf(inputPrice);
            BigDecimal priceBigDecimal = BigDecimal.valueOf(discountprice);
            double discountPrice = inputBigDecimal.subtract(priceBigDecimal).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            // Example: discountprice 703.22 and input 704.50 give 1.28 and are refused; 704.00
            // gives 0.78 and passes.
            if (discountPrice > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减优惠后金额不能超过1元");
                return;
            }
        }
        String billNumber = binding.propertyBillnumber.getText().toString().trim();
        if (TextUtils.isEmpty(billNumber)) {
            MToast.makeTextShort(getActivity(), "请输入票据号");
            return;
        }
        if (TextUtils.isEmpty(paytype)) {
            MToast.makeTextShort(getActivity(), "请选择支付方式");
            return;
        }
        //优惠的差额
        BigDecimal allBigDecimal = BigDecimal.valueOf(allprice);
        // This discount is measured from the undiscounted allprice, not from discountprice.
        // Example: allprice 703.22 paid as 650.00 gives 53.22.
        BigDecimal priceBigDecimal = BigDecimal.valueOf(inputPrice);
        double discount = allBigDecimal.subtract(priceBigDecimal).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        // The four separate discounts go as discount1 to discount4 next to the overall discount,
        // all from the last calculation.
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        signMap.put("predate", predate);
        signMap.put("todate", todate);
        signMap.put("allprice", String.valueOf(allprice));
        signMap.put("discountprice", String.valueOf(discountprice));
        signMap.put("price", String.valueOf(inputPrice));
        signMap.put("discount", String.valueOf(discount));
        signMap.put("discount1", String.valueOf(vacantDiscount));
        signMap.put("discount2", String.valueOf(couponDiscount));
        signMap.put("discount3", String.valueOf(monthDiscount));
        signMap.put("discount4", String.valueOf(discountDiscount));
        signMap.put("billnumber", billNumber);
        signMap.put("paytype", paytype);
        signMap.put("zswy_create_id", String.valueOf(mid));
        signMap.put("zswy_create_name", String.valueOf(mname));
        signMap.put("zswy_create_mobile", String.valueOf(mmobile));
        // One sign serves both branches below; the photo files are not part of it.
        String sign = Util.getMd5Sign(signMap);
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        // The two branches differ only in the image[] files and in what success clears: the photo
        // branch also deletes stored photos and empties the image list.
        if (imageArrayList.size() > 0) {
            ArrayList<File> fileArrayList = new ArrayList<>();
            for (int x = 0; x < imageArrayList.size(); x++) {
                // Each path points to the compressed copy made when the photo was added.
                File file = new File(imageArrayList.get(x).getImagePath());
                fileArrayList.add(file);
            }
            PostRequest request = EasyHttp
                    .post("property/propertyFeePay")
                    .params("mid", String.valueOf(mid))
                    .params("house_id", String.valueOf(propertyHouseId))
                    .params("predate", predate)
                    .params("todate", todate)
                    .params("allprice", String.valueOf(allprice))
                    .params("discountprice", String.valueOf(discountprice))
                    .params("price", String.valueOf(inputPrice))
                    .params("discount", String.valueOf(discount))
                    .params("discount1", String.valueOf(vacantDiscount))
                    .params("discount2", String.valueOf(couponDiscount))
                    .params("discount3", String.valueOf(monthDiscount))
                    .params("discount4", String.valueOf(discountDiscount))
                    .params("billnumber", billNumber)
                    .params("paytype", paytype)
                    .params("zswy_create_id", String.valueOf(mid))
                    .params("zswy_create_name", mname)
                    .params("zswy_create_mobile", mmobile)
                    .addFileParams("image[]", fileArrayList, new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                        }
                    })
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName());
            compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                            //删除图片
                            MarkiUtil.deletePhoto(getActivity());
                            // The photos have been uploaded, so both photo helpers remove their
                            // stored files before the list is emptied.
                            AppImageUtil.deleteImage(getActivity());
                            MToast.makeTextShort(getActivity(), msg);
                            binding.propertyBillnumber.setText("");
                            //清空选中的支付方式
                            for (int x = 0; x < paytypeArrayList.size(); x++) {
                                paytypeArrayList.get(x).setCheck(false);
                            }
                            paytypeAdapter.notifyDataSetChanged();
                            // Inside this anonymous class paytype names the field, since submit
                            // has no local of that name.
                            paytype = "";
                            //清空图片
                            imageArrayList.clear();
                            imageAdapter.notifyDataSetChanged();
                            // All nine slots are free again, matching the emptied list.
                            imageLimit = 9;
                            //更新最近一笔订单
                            binding.lastOrderTime.setText(predate + " 至 " + todate);
                            binding.lastOrderMoney.setText("￥" + inputPrice);
                            // The shown status follows the discount size: more than 1 in either
                            // direction shows the first status string, otherwise the second.
                            if (Math.abs(discount) > 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            } else {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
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
            PostRequest request = EasyHttp
                    .post("property/propertyFeePay")
                    .params("mid", String.valueOf(mid))
                    .params("house_id", String.valueOf(propertyHouseId))
                    .params("predate", predate)
                    .params("todate", todate)
                    .params("allprice", String.valueOf(allprice))
                    .params("discountprice", String.valueOf(discountprice))
                    .params("price", String.valueOf(inputPrice))
                    .params("discount", String.valueOf(discount))
                    .params("discount1", String.valueOf(vacantDiscount))
                    .params("discount2", String.valueOf(couponDiscount))
                    .params("discount3", String.valueOf(monthDiscount))
                    .params("discount4", String.valueOf(discountDiscount))
                    .params("billnumber", billNumber)
                    .params("paytype", paytype)
                    .params("zswy_create_id", String.valueOf(mid))
                    .params("zswy_create_name", mname)
                    .params("zswy_create_mobile", mmobile)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(PropertyOneFragment.this.getClass().getSimpleName());
            compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                            // Same success handling as the photo branch, leaving photos untouched.
                            MToast.makeTextShort(getActivity(), msg);
                            binding.propertyBillnumber.setText("");
                            //清空选中的支付方式
                            for (int x = 0; x < paytypeArrayList.size(); x++) {
                                paytypeArrayList.get(x).setCheck(false);
                            }
                            paytypeAdapter.notifyDataSetChanged();
                            paytype = "";
                            //更新最近一笔订单
                            binding.lastOrderTime.setText(predate + " 至 " + todate);
                            binding.lastOrderMoney.setText("￥" + inputPrice);
                            if (Math.abs(discount) > 1) {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_1));
                            } else {
                                binding.lastOrderStatus.setText(getResources().getString(R.string.property_record_check_status_2));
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

    /**
     * Same checks and discount rule as submit4, for an other-charge row; it also sends the row's
     * category id and name and posts type 3.
     */
    private void submit3(int position) {
        int status = otherArrayList.get(position).getStatus();
        double money = otherArrayList.get(position).getMoney();
        String realprice = otherArrayList.get(position).getRealprice();
        String billnumber = otherArrayList.get(position).getBillnumber();
        if (status == 1 || status == 2) {
            MToast.makeTextShort(getActivity(), "该数据已提交，不能重复申请");
            return;
        }
        if (TextUtils.isEmpty(realprice)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        double inputPrice = Util.parseAmount(realprice);
        if (inputPrice < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        } else if (inputPrice > money) {
            //计算多缴金额
            BigDecimal inputBigDecimal = BigDecimal.valueOf(inputPrice);
            BigDecimal moneyBigDecimal = BigDecimal.valueOf(money);
            double discountPrice = inputBigDecimal.subtract(moneyBigDecimal).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if (discountPrice > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减总金额不能超过1元");
                return;
            }
        }
        if (TextUtils.isEmpty(billnumber)) {
            MToast.makeTextShort(getActivity(), "请输入票据号");
            return;
        }
        if (TextUtils.isEmpty(paytype)) {
            MToast.makeTextShort(getActivity(), "请选择支付方式");
            return;
        }
        //优惠金额
        double discount = BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(inputPrice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        //其他业务id
        String property_other_id = String.valueOf(otherArrayList.get(position).getId());
        //其他业务费用种类id
        String property_cate_id = String.valueOf(otherArrayList.get(position).getPropertycateBean().getId());
        //其他业务费用种类名称
        String property_cate_name = otherArrayList.get(position).getPropertycateBean().getName();
        //其他业务开始时间
        String startdate = otherArrayList.get(position).getStarttime();
        //其他业务结束时间
        String todate = otherArrayList.get(position).getEndtime();
        //其他业务单价
        String oneprice = String.valueOf(otherArrayList.get(position).getMoney());
        //其他业务总金额
        String allprice = String.valueOf(money);
        // The local copy is what the request sends; the callback reaches the field through
        // PropertyOneFragment.this to clear it.
        String paytype = this.paytype;
        //验签参数
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("house_id", String.valueOf(propertyHouseId));
        signMap.put("type", "3");
        signMap.put("property_other_id", property_other_id);
        signMap.put("property_cate_id", property_cate_id);
        signMap.put("property_cate_name", property_cate_name);
        signMap.put("startdate", startdate);
        signMap.put("todate", todate);
        signMap.put("oneprice", oneprice);
        signMap.put("allprice", allprice);
        signMap.put("price", String.valueOf(inputPrice));
        signMap.put("discount", String.valueOf(discount));
        signMap.put("billnumber", billnumber);
        signMap.put("paytype", paytype);
        signMap.put("zswy_create_id", String.valueOf(mid));
        signMap.put("zswy_create_name", String.valueOf(mname));
        signMap.put("zswy_create_mobile", String.valueOf(mmobile));
        // The sign is built over the same keys and values as the form fields below, so both must
        // change together.
        String sign = Util.getMd5Sign(signMap);
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        PostRequest request = EasyHttp
                .post("property/propertyThreePay")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("type", "3")
                .params("property_other_id", property_other_id)
                .params("property_cate_id", property_cate_id)
                .params("property_cate_name", property_cate_name)
                .params("startdate", startdate)
                .params("todate", todate)
                .params("oneprice", oneprice)
                .params("allprice", allprice)
                .params("price", String.valueOf(inputPrice))
                .params("discount", String.valueOf(discount))
                .params("billnumber", billnumber)
                .params("paytype", paytype)
                .params("zswy_create_id", String.valueOf(mid))
                .params("zswy_create_name", mname)
                .params("zswy_create_mobile", mmobile)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(PropertyOneFragment.this.getClass().getSimpleName());
        compositeDisposable.add(request.execute(new SimpleCallBack<String>() {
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
                        // Status 1 and an emptied bill number make a second tap on this row stop
                        // at the status check.
                        otherArrayList.get(position).setStatus(1);
                        otherArrayList.get(position).setBillnumber("");
                        otherAdapter.notifyDataSetChanged();
                        //清空选中的支付方式
                        for (int x = 0; x < paytypeArrayList.size(); x++) {
                            paytypeArrayList.get(x).setCheck(false);
                        }
                        paytypeAdapter.notifyDataSetChanged();
                        PropertyOneFragment.this.paytype = "";
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Branches on the view id; each branch that changes an end date or a discount setting ends
        // with calculatePrice, so the totals and the prefilled real price follow the last choice.
        int id = view.getId();
        // Unlike the month and day branches this one has no empty check; with no data the dialog
        // just lists nothing.
        if (id == R.id.endOneYear) {
            //显示年
            String[] yearChildList = new String[yearMonthList.size()];
            for (int x = 0; x < yearMonthList.size(); x++) {
                yearChildList[x] = yearMonthList.get(x).getYearName();
            }
            new CircleDialog.Builder()
                    .setTitle("选择年")
                    .setItems(yearChildList, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Choosing a year resets the month and day, because the old indexes
                            // may not exist in the new year's lists.
                            endYearPosition = position;
                            binding.endOneYear.setText(yearMonthList.get(endYearPosition).getYearName());
                            //当前年、明年、后年默认选中当前月，否则从1月开始
                            int yearId = yearMonthList.get(endYearPosition).getYearId();
                            // For the server year and the next two, the month defaults to the
                            // server month's index, otherwise to the first month. Example: server
                            // month 9 in a year two ahead selects index 8.
                            if (yearId == nowYear) {
                                endMonthPosition = nowMonth - 1;
                            } else if (yearId == (nowYear + 1)) {
                                endMonthPosition = nowMonth - 1;
                            } else if (yearId == (nowYear + 2)) {
                                endMonthPosition = nowMonth - 1;
                            } else {
                                endMonthPosition = 0;
                            }
                            binding.endOneMonth.setText(yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition));
                            // The day jumps to the last entry of that month's list, so the default
                            // end is a whole month.
                            endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                            binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (id == R.id.endOneMonth) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            // Months come from the currently chosen year only.
            ArrayList<String> yearChildList = yearMonthList.get(endYearPosition).getMonthList();
            String[] monthChildList = new String[yearChildList.size()];
            for (int x = 0; x < yearChildList.size(); x++) {
                monthChildList[x] = yearChildList.get(x);
            }
            new CircleDialog.Builder()
                    .setTitle("选择月")
                    .setItems(monthChildList, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // A new month invalidates the day index, so it is reset to that
                            // month's last listed day before recalculating.
                            endMonthPosition = position;
                            binding.endOneMonth.setText(yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition));
                            endDayPosition = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).size() - 1;
                            binding.endOneDay.setText(yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (id == R.id.endOneDay) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            // The list is captured when the dialog opens, and the click handler reads from this
            // same list.
            ArrayList<String> monthChildList = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition);
            String[] dayChildList = new String[monthChildList.size()];
            for (int x = 0; x < monthChildList.size(); x++) {
                dayChildList[x] = monthChildList.get(x);
            }
            new CircleDialog.Builder()
                    .setTitle("选择日期")
                    .setItems(dayChildList, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            endDayPosition = position;
                            binding.endOneDay.setText(monthChildList.get(endDayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (id == R.id.vacantSwitch) {
            // Each switch flips its flag, swaps the icon and shows or hides its inputs;
            // calculatePrice then adds or drops that discount.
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
            // Two-level picker data: years in order and, at the same index, that year's month
            // names, so options1 and options2 index straight back into them.
            List<String> yearList = new ArrayList<>();
            List<List<String>> monthList = new ArrayList<>();
            for (int x = 0; x < yearMonthList.size(); x++) {
                YearMonthBean yearMonthBean = yearMonthList.get(x);
                yearList.add(yearMonthBean.getYearName());
                ArrayList<String> monthChildList = yearMonthBean.getMonthList();
                List<String> monthChild = new ArrayList<>();
                for (int y = 0; y < monthChildList.size(); y++) {
                    monthChild.add(monthChildList.get(y));
                }
                monthList.add(monthChild);
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String yearName = yearList.get(options1);
                    String monthName = monthList.get(options1).get(options2);
                    // Stored as year-month with no day; PropertyUtil.getVacantMonthDiff receives
                    // these two strings.
                    vacantStartdate = yearName + "-" + monthName;
                    binding.vacantStartdate.setText(vacantStartdate);
                    calculatePrice();
                }
            }).build();
            pickerView.setPicker(yearList, monthList);
            pickerView.show();
        } else if (id == R.id.vacantEnddate) {
            if (yearMonthList.isEmpty()) {
                MToast.makeTextShort(getActivity(), "没有日期数据");
                return;
            }
            List<String> yearList = new ArrayList<>();
            List<List<String>> monthList = new ArrayList<>();
            for (int x = 0; x < yearMonthList.size(); x++) {
                YearMonthBean yearMonthBean = yearMonthList.get(x);
                yearList.add(yearMonthBean.getYearName());
                ArrayList<String> monthChildList = yearMonthBean.getMonthList();
                List<String> monthChild = new ArrayList<>();
                for (int y = 0; y < monthChildList.size(); y++) {
                    monthChild.add(monthChildList.get(y));
                }
                monthList.add(monthChild);
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String yearName = yearList.get(options1);
                    String monthName = monthList.get(options1).get(options2);
                    // Same picker as the start; the end is not compared with the start here.
                    vacantEnddate = yearName + "-" + monthName;
                    binding.vacantEnddate.setText(vacantEnddate);
                    calculatePrice();
                }
            }).build();
            pickerView.setPicker(yearList, monthList);
            pickerView.show();
        } else if (id == R.id.vacantPercent) {
            // vacantArray stays null until the vacancy list response brings at least one entry.
            if (vacantArray == null) {
                MToast.makeTextShort(getActivity(), "没有空置折扣数据");
                return;
            }
            new CircleDialog.Builder()
                    .setTitle("选择折扣")
                    .setItems(vacantArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // The click position indexes both parallel arrays, so label and
                            // percent match.
                            vacantPercent = vacantDiscountArray[position];
                            binding.vacantPercent.setText(vacantPercent + "折");
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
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
            // Confirm stores nothing: it only checks that the text is a positive amount and
            // recalculates.
            String coupon = binding.couponDiscountInput.getText().toString().trim();
            if (TextUtils.isEmpty(coupon)) {
                MToast.makeTextShort(getActivity(), "请输入优惠金额");
                return;
            }
            double couponDouble = Util.parseAmount(coupon);
            if (couponDouble <= 0) {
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
            // Options 1 to 12; the value array and the label array share indexes.
            int[] longIdArray = new int[12];
            String[] longNameArray = new String[12];
            for (int x = 0; x < 12; x++) {
                int month = x + 1;
                longIdArray[x] = month;
                longNameArray[x] = month + "个月";
            }
            new CircleDialog.Builder()
                    .setTitle("选择时长")
                    .setItems(longNameArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            monthLong = longIdArray[position];
                            binding.monthLong.setText(longNameArray[position]);
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getChildFragmentManager());
        } else if (id == R.id.discountSwitch) {
            // isDiscount starts true, so the prepaid discount applies from the first calculation
            // and the first tap turns it off.
            if (!isDiscount) {
                isDiscount = true;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_on);
            } else {
                isDiscount = false;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_off);
            }
            calculatePrice();
        } else if (id == R.id.bottom_dialog_gallery) {
            // Request code 30002 is matched in onActivityResult, and imageLimit caps how many more
            // photos may be picked.
            PictureSelector.create(PropertyOneFragment.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_camera) {
            // The camera result comes back with code 20002, where only the first returned item is
            // used.
            PictureSelector.create(PropertyOneFragment.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.bottom_dialog_marki) {
            // The install check comes first; without the app only a toast shows and the sheet
            // stays open.
            if (MarkiUtil.isAppInstalled(getActivity())) {
                bottomSheetDialog.dismiss();
                Context context = getContext();
                // The photo file goes into a subfolder of the app's private files directory,
                // created on first use, with a millisecond timestamp in its name so each capture
                // gets a new file.
                String folderDirPath = context.getFilesDir().getAbsolutePath();
                File folder = new File(folderDirPath, "marki_media");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String fileName = "Media_" + System.currentTimeMillis();
                File newFile = new File(folder, fileName);
                String mediaPath = newFile.getAbsolutePath();
                // FileProvider turns the private file into a content URI; the authority must match
                // a provider the app declares, or getUriForFile throws.
                Uri mediaUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", newFile);
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // An explicit component sends the capture request to one named activity of the
                // other app instead of any camera app.
                mIntent.setComponent(new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity"));
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
                // Without this write grant the other app could not write into the private file
                // behind the URI.
                context.grantUriPermission("com.ai.marki", mediaUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mIntent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                launcher.launch(mIntent);
                // The path is stored after launch; the result arrives later, so the launcher
                // callback sees it.
                markiPhotoPath = mediaPath;
            } else {
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (id == R.id.bottom_dialog_cancel) {
            bottomSheetDialog.dismiss();
        } else if (id == R.id.button) {
            submit();
        }
    }

    /**
     * Handles the gallery and camera results of the picker library; the capture-app result goes
     * through the launcher instead. Any result other than OK is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 30002) {
            List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            // Every picked item is compressed and added, then imageLimit drops by the number
            // added. Example: limit 9 and three picks leave 6.
            if (localMedias != null && localMedias.size() >= 1) {
                for (int x = 0; x < localMedias.size(); x++) {
                    String realPath = localMedias.get(x).getRealPath();
                    //对图片进行压缩
                    String savePath = AppImageUtil.compressImage(getActivity(), realPath);
                    imageArrayList.add(new ImageBean(savePath));
                }
                imageLimit -= localMedias.size();
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            if (localMedias != null && localMedias.size() >= 1) {
                // The camera path takes only the first item, so it uses one slot.
                String realPath = localMedias.get(0).getRealPath();
                //对图片进行压缩
                String savePath = AppImageUtil.compressImage(getActivity(), realPath);
                imageArrayList.add(new ImageBean(savePath));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }
        // The super call runs only for OK results, since other results return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds every figure from the current end-date selection: base months plus partial first
     * and last months, then subtracts the four discounts. Needs yearMonthList loaded and the three
     * end positions valid, so it does nothing until the fee response has been parsed.
     */
    private void calculatePrice() {
        if (yearMonthList.isEmpty()) {
            return;
        }
        // endMonth and endDay are parsed from the listed strings, so those strings must be plain
        // integers or Integer.valueOf throws.
        int endYear = yearMonthList.get(endYearPosition).getYearId();
        String endMonthString = yearMonthList.get(endYearPosition).getMonthList().get(endMonthPosition);
        int endMonth = Integer.valueOf(endMonthString);
        String endDayString = yearMonthList.get(endYearPosition).getDayList().get(endMonthPosition).get(endDayPosition);
        int endDay = Integer.valueOf(endDayString);
        // This value is both the last-day test below and the divisor that prorates the end month.
        int endMonthDayNumber = PropertyUtil.getMonthDayNumber(endYear + "-" + endMonthString + "-" + endDayString);
        // todate is built from the listed month and day strings as they are, and submit sends it.
        todate = endYear + "-" + endMonthString + "-" + endDayString;
        //根据起始日期和结束日期计算月份,和每月天数
        int monthNum = 0;
        // Three counts come out: monthNum whole months, preDayNum days charged in the start month,
        // endDayNum days charged in the end month. All stay 0 when the end is not after the start,
        // giving a total of 0.
        int preDayNum = 0;
        int endDayNum = 0;
        if (endYear > preYear) {
            // Months strictly between the start and end months. Example: start month 11 and end
            // month 2 of the next year give 12 + 2 − 11 − 1 = 2.
            monthNum = ((endYear - preYear) * 12 + endMonth - preMonth) - 1;
            // The start month pays for its days after preDay: 30 from getMonthDayNumber and preDay
            // 10 give 20 days.
            preDayNum = preDayNumber - preDay;
            endDayNum = endDay;
            //如果结束时间刚好是一个月的最后一天，则可以算作整月，否则为月减一
            if (endDay == endMonthDayNumber) {
                //算作整月
                monthNum++;
                // Ending on the month's last day makes the end month whole: in the example above
                // monthNum becomes 3 and no end-month days remain.
                endDayNum = 0;
            }
        } else {
            if (endYear == preYear) {
                if (endMonth > preMonth) {
                    // Same rule inside one year. Example: start month 3 day 15 with 31 from
                    // getMonthDayNumber, end month 6 day 30 of a 30-day month: monthNum 6 − 3 − 1
                    // = 2 and preDayNum 16, then the last-day rule gives monthNum 3 and endDayNum
                    // 0.
                    monthNum = endMonth - preMonth;
                    monthNum--;
                    preDayNum = preDayNumber - preDay;
                    endDayNum = endDay;
                    //如果结束时间刚好是一个月的最后一天，则可以算作整月，否则为月减一
                    if (endDay == endMonthDayNumber) {
                        //算作整月
                        monthNum++;
                        endDayNum = 0;
                    }
                } else {
                    if (endMonth == preMonth) {
                        // Start and end in the same month: only the days after preDay count,
                        // prorated over the end month. Example: preDay 5 and endDay 20 give 15
                        // days.
                        if (endDay > preDay) {
                            preDayNum = 0;
                            endDayNum = endDay - preDay;
                        }
                    }
                }
            }
        }
        //计算价格
        //缴费月份费用
        BigDecimal allpriceBig = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(monthNum)).setScale(2, BigDecimal.ROUND_DOWN);
        // allprice first holds only the whole months; the next lines add the start share, monthly
        // charge × preDayNum ÷ preDayNumber, and the end share over endMonthDayNumber. Each divide
        // keeps the dividend's scale, then everything is truncated to two places. Example: 200 a
        // month, 3 whole months and 16 of 31 start days: 600.00 + 103.22 + 0 = 703.22.
        allprice = allpriceBig.doubleValue();
        //首个月份费用
        double onePrice = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(preDayNum)).divide(BigDecimal.valueOf(preDayNumber), 1).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        //最后一个月份费用
        double lastPrice = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(endDayNum)).divide(BigDecimal.valueOf(endMonthDayNumber), 1).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        //总共费用
        allprice = BigDecimal.valueOf(allprice).add(BigDecimal.valueOf(onePrice)).add(BigDecimal.valueOf(lastPrice)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        //空置期
        vacantDiscount = 0;
        // vacantDiscount was just reset to 0, so a switch turned off or an incomplete input drops
        // it. Percent p gives a share of (10 − p) ÷ 10; dividing by 10 always terminates, so the
        // exact divide cannot throw. Example: p 8, 3 vacant months, 200 a month: 200 × 3 × 0.2 =
        // 120.00.
        if (isVacant) {
            if (!vacantStartdate.equals("") && !vacantEnddate.equals("")) {
                if (vacantPercent != 0) {
                    int vacantMonth = PropertyUtil.getVacantMonthDiff(vacantStartdate, vacantEnddate);
                    BigDecimal discountPercent = BigDecimal.valueOf(10 - vacantPercent).divide(BigDecimal.valueOf(10));
                    vacantDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(vacantMonth)).multiply(discountPercent).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    binding.vacantDiscount.setText("-" + vacantDiscount);
                }
            }
        }
        //优选券
        couponDiscount = 0;
        // Needs the switch on and a non-empty input; otherwise couponDiscount stays 0.
        if (isCoupon) {
            String coupon = binding.couponDiscountInput.getText().toString().trim();
            //未输入金额时不计优惠
            if (!TextUtils.isEmpty(coupon)) {
                // Uses the raw input on every recalculation, even if the confirm button's
                // positive-value check was never passed; text that is not a number counts as 0.
                couponDiscount = Math.max(Util.parseAmount(coupon), 0);
                binding.couponDiscount.setText("-" + couponDiscount);
            }
        }
        //整月
        monthDiscount = 0;
        if (isMonth) {
            // Applies only when the chosen length is below monthNum, the whole months being paid.
            // Example: 200 a month, monthLong 1, monthNum 3 gives 200.00; monthLong 3 takes
            // nothing off.
            if (monthLong > 0) {
                if (monthLong < monthNum) {
                    monthDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(monthLong)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    binding.monthDiscount.setText("-" + monthDiscount);
                }
            }
        }
        //预缴优惠
        discountDiscount = 0;
        // Used only when the server sent exactly one entry and the switch is on. Types 1 to 3
        // first compare a month count from PropertyUtil.getMonthDiff with the entry's month; type
        // 4 compares allprice with the entry's money.
        if (discountArrayList.size() == 1) {
            if (isDiscount) {
                PropertyAllDiscountBean discountBean = discountArrayList.get(0);
                int type = discountBean.getType();
                int month = discountBean.getMonth();
                double money = discountBean.getMoney();
                if (type == 1) {
                    int currentMonthNum = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endMonthDayNumber, nowYear, nowMonth, preYear, preMonth, nowdate, predate);
                    if (currentMonthNum >= month) {
                        // Type 1 takes off the fixed discount_money.
                        discountDiscount = discountBean.getDiscountMoney();
                    }
                } else if (type == 2) {
                    int currentMonthNum = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endMonthDayNumber, nowYear, nowMonth, preYear, preMonth, nowdate, predate);
                    if (currentMonthNum >= month) {
                        // Type 2 takes the percent share over the counted months. Example:
                        // discount_percent 9.5, 12 months, 200 a month: 200 × 12 × 0.05 = 120.00.
                        BigDecimal discountPercent = BigDecimal.valueOf(10 - discountBean.getDiscountPercent()).divide(BigDecimal.valueOf(10));
                        discountDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(currentMonthNum)).multiply(discountPercent).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    }
                } else if (type == 3) {
                    int currentMonthNum = PropertyUtil.getMonthDiff(endYear, endMonth, endDay, endMonthDayNumber, nowYear, nowMonth, preYear, preMonth, nowdate, predate);
                    if (currentMonthNum >= month) {
                        int discountMonth = discountBean.getDiscountMonth();
                        // Type 3 takes off discount_month months at the full monthly charge.
                        // Example: 1 month at 200 gives 200.00.
                        discountDiscount = BigDecimal.valueOf(houseArea).multiply(BigDecimal.valueOf(propertyPrice)).multiply(BigDecimal.valueOf(discountMonth)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    }
                } else if (type == 4) {
                    // Type 4 takes off discount_minus once the undiscounted total reaches money.
                    // Example: money 600 and allprice 703.22 qualify.
                    if (allprice >= money) {
                        discountDiscount = discountBean.getDiscountMinus();
                    }
                }
            }
        }
        // Written even when 0; the other three discount labels are only written when their
        // discount is computed.
        binding.discountDiscount.setText("-" + discountDiscount);

        // Amount due is allprice minus the four discounts, truncated. Example: 703.22 − 120.00 − 0
        // − 0 − 0 = 583.22.
        discountprice = BigDecimal.valueOf(allprice).
                subtract(BigDecimal.valueOf(vacantDiscount))
                .subtract(BigDecimal.valueOf(couponDiscount))
                .subtract(BigDecimal.valueOf(monthDiscount))
                .subtract(BigDecimal.valueOf(discountDiscount))
                .setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        binding.price.setText(String.valueOf(allprice));
        binding.discountprice.setText(String.valueOf(discountprice));
        // Each recalculation overwrites the real-price field with the amount due, so a typed
        // amount is replaced by any later date or discount change.
        binding.propertyRealprice.setText(String.valueOf(discountprice));
    }

    @Override
    public void propertyAllPaytypeClick(int position) {
        // Single choice: tapping an unchecked type clears all others and checks it; tapping the
        // checked one does nothing, so a choice is only replaced here or cleared by a successful
        // submit.
        if (!paytypeArrayList.get(position).isCheck()) {
            for (int x = 0; x < paytypeArrayList.size(); x++) {
                paytypeArrayList.get(x).setCheck(false);
            }
            paytypeArrayList.get(position).setCheck(true);
            paytypeAdapter.notifyDataSetChanged();
            //保存支付方式字符用于提交
            String housing = paytypeArrayList.get(position).getHousingBean().getName();
            String name = paytypeArrayList.get(position).getName();
            // Example: housing name "A" and pay type name "B" give "A-B", the form sent as
            // paytype.
            paytype = housing + "-" + name;
        }
    }

    /**
     * Row buttons submit that row by position; its typed amount and bill number live in the row's
     * bean.
     */
    @Override
    public void propertyAllOmissionButtonClick(int position) {
        submit4(position);
    }

    @Override
    public void propertyAllOtherButtonClick(int position) {
        submit3(position);
    }

    @Override
    public void imageAdd(int position) {
        // Reacts only when the position equals the photo count, a position past every stored
        // photo; other positions do nothing here.
        if (position == imageArrayList.size()) {
            // API 33 and later ask for READ_MEDIA_IMAGES, earlier versions for
            // WRITE_EXTERNAL_STORAGE, with CAMERA in both; RxPermissions emits true only when
            // every requested permission is granted, and only then does the sheet open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bottomSheetDialog.show();
                    }
                });
            }

        }
    }

    @Override
    public void imageDelete(int position) {
        // Removes by adapter position and frees one slot, so the next gallery pick may take one
        // more photo.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
