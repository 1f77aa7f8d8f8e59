/*
 * Runs the fee-collection screen for one house, identified by the propertyHouseId intent extra,
 * and posts the payments a staff user records there. onCreate fires four signed POST requests at
 * once. Their callbacks fill the omission rows, the other-charge rows and the vacancy discount
 * options, and the fee response supplies area, unit price, the paid-up date, the year/month/day
 * choice lists, pay types and prepay discounts before it runs calculatePrice. calculatePrice turns
 * the selected end date and the enabled discount switches into allprice, discountprice and four
 * discount amounts held in fields, which submit later posts as they stand. The chosen pay type
 * lives in one field shared by submit, submit3 and submit4, and each successful post clears it and
 * unchecks every pay-type item.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.PropertyAllDiscountAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllOmissionAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllOtherAdapter;
import com.alridex.yunxun.adapter.home.PropertyAllPaytypeAdapter;
import com.alridex.yunxun.bean.home.PropertyAllDiscountBean;
import com.alridex.yunxun.bean.home.PropertyAllOmissionBean;
import com.alridex.yunxun.bean.home.PropertyAllOtherBean;
import com.alridex.yunxun.bean.home.PropertyAllPaytypeBean;
import com.alridex.yunxun.bean.home.YearMonthBean;
import com.alridex.yunxun.databinding.ActivityPropertyAllBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on its own views and for pay-type, omission-row and other-row taps that the
 * adapters pass back by list position. Every handler works on the fields below, so all screen
 * state lives in this one instance.
 */
public class PropertyAllActivity extends AppCompatActivity implements View.OnClickListener, PropertyAllPaytypeAdapter.PropertyAllPaytypeClickListener,
        PropertyAllOmissionAdapter.PropertyAllOmissionButtonClickListener, PropertyAllOtherAdapter.PropertyAllOtherButtonClickListener {

    /**
     * View binding inflated in onCreate. Every widget this class reads or writes is reached
     * through it, so it must be set before initView runs.
     */
    private ActivityPropertyAllBinding binding;
    /**
     * Indices into yearMonthList, into that year's month list, and into the day list of that
     * month. Together they name the end date that calculatePrice prices up to. dayPosition is only
     * valid for the current monthPosition, so every year or month change resets it to the last day
     * of the new month.
     */
    private int yearPosition=0;
    private int monthPosition=0;
    private int dayPosition=0;
    /**
     * Year, month and day of predate, split out once when the fee response arrives so
     * calculatePrice can compare them with the picked date without parsing again.
     */
    private int preYear=0;
    private int preMonth=0;
    private int preDay=0;
    /**
     * Number of days in predate's month. calculatePrice divides the leftover days of that month by
     * it to price the partial first month.
     */
    private int preDayNumber=0;
    /**
     * Area and unit price from the fee response. Their product is one month's fee and is the base
     * of every amount calculatePrice derives, discounts included.
     */
    private double houseArea=0.0;
    private double propertyPrice=0.0;
    /**
     * predate is the paid-up date from the server and todate the end date. calculatePrice
     * overwrites todate from the pickers on every run, and submit posts both.
     */
    private String predate="";
    private String todate="";
    /**
     * allprice is the gross fee from predate to todate, and discountprice is that fee less the
     * four discounts. submit checks the typed amount against discountprice but derives the posted
     * discount from allprice.
     */
    private double allprice=0.0;
    private double discountprice=0.0;
    /**
     * Selected pay type, stored as "housing name-pay type name". Empty means nothing is selected,
     * which all three submit paths reject.
     */
    private String paytype="";
    /**
     * Current date as sent by the server, with its year and month. They choose the default year
     * and month in the pickers and serve as the start point of getMonthDiff.
     */
    private String nowdate="";
    private int nowYear=0;
    private int nowMonth=0;
    /**
     * Vacancy discount state: the switch, a "year-month" start and end from the option picker, and
     * the chosen rate from vacantDiscountArray. vacantDiscount is recomputed by calculatePrice and
     * posted as discount1.
     */
    private boolean isVacant=false;
    private String vacantStartdate="";
    private String vacantEnddate="";
    private double vacantPercent=0.0;
    private double vacantDiscount=0.0;
    /**
     * Coupon switch and the amount calculatePrice last read from the coupon input, posted as
     * discount2.
     */
    private boolean isCoupon=false;
    private double couponDiscount=0.0;
    /**
     * Month discount switch, the chosen length of 1 to 12 months, and the resulting amount, posted
     * as discount3.
     */
    private boolean isMonth=false;
    private int monthLong=0;
    private double monthDiscount=0.0;
    /**
     * Starts true, so a single prepay discount from the fee response applies until the user turns
     * its switch off. discountDiscount is posted as discount4.
     */
    private boolean isDiscount=true;
    private double discountDiscount=0.0;

    /**
     * Logged-in user values read from shared preferences in initView. mid is both the request user
     * and the creator id on payment posts, and token goes in every request header.
     */
    private int mid=0;
    private String mname="";
    private String mmobile="";
    private String token="";
    /**
     * House whose fees this screen handles, taken from the intent extras and sent as house_id with
     * every request.
     */
    private int propertyHouseId =0;

    /**
     * One entry per year from the fee response. Each holds its month names and, in a list parallel
     * to them, the day names of each month, so getDayList().get(m) belongs to
     * getMonthList().get(m).
     */
    private ArrayList<YearMonthBean> yearMonthList;
    /**
     * Rows for the omission list. The adapter is built on this same list instance, so callbacks
     * add or edit entries here and then call notifyDataSetChanged to redraw.
     */
    private ArrayList<PropertyAllOmissionBean> omissionArrayList;
    private PropertyAllOmissionAdapter omissionAdapter;
    /**
     * Rows for the other-charges list, filled and redrawn the same way as the omission rows.
     */
    private ArrayList<PropertyAllOtherBean> otherArrayList;
    private PropertyAllOtherAdapter otherAdapter;
    /**
     * Pay-type options shown in a three-column grid. The check flag on each bean is what the
     * adapter draws as selected.
     */
    private ArrayList<PropertyAllPaytypeBean> paytypeArrayList;
    private PropertyAllPaytypeAdapter paytypeAdapter;
    /**
     * Prepay discount entries from the fee response. calculatePrice applies one only when this
     * list holds exactly one entry.
     */
    private ArrayList<PropertyAllDiscountBean> discountArrayList;
    private PropertyAllDiscountAdapter discountAdapter;
    /**
     * Vacancy options: display labels for the picker and, at the same index, the rate each label
     * stands for. Both stay null until a non-empty vacancy list arrives.
     */
    private String [] vacantArray;
    private double [] vacantDiscountArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPropertyAllBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        // initView must run first. It reads the house id, user id and token that every request
        // below signs and sends, and it creates the lists and adapters the response callbacks
        // fill.
        initView();
        // The four requests start back to back without waiting, so their responses can arrive in
        // any order. Each callback touches only its own section of the screen, and only the fee
        // response triggers calculatePrice.
        initData4();
        initDataFee();
        initData3();
        initVacant();
    }

    private void initView(){
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // The caller must pass propertyHouseId in the extras. Bundle.getInt gives 0 when the key
        // is missing.
        propertyHouseId =bundle.getInt("propertyHouseId");

        // Session values stored under Constant.SHARED_PREFERENCES_NAME. The defaults, 0 and the
        // empty string, are used when nothing is stored.
        SharedPreferences sharedPreferences=this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        mid=sharedPreferences.getInt("mid",0);
        mname=sharedPreferences.getString("mname","");
        mmobile=sharedPreferences.getString("mmobile","");
        token=sharedPreferences.getString("token","");

        // All of these views share the single onClick below, which dispatches by view id.
        binding.actionBack.setOnClickListener(PropertyAllActivity.this);
        binding.actionList.setOnClickListener(PropertyAllActivity.this);
        binding.propertyOneYear.setOnClickListener(PropertyAllActivity.this);
        binding.propertyOneMonth.setOnClickListener(PropertyAllActivity.this);
        binding.propertyOneDay.setOnClickListener(PropertyAllActivity.this);
        binding.vacantSwitch.setOnClickListener(PropertyAllActivity.this);
        binding.vacantStartdate.setOnClickListener(PropertyAllActivity.this);
        binding.vacantEnddate.setOnClickListener(PropertyAllActivity.this);
        binding.vacantPercent.setOnClickListener(PropertyAllActivity.this);
        binding.couponSwitch.setOnClickListener(PropertyAllActivity.this);
        binding.couponConfirm.setOnClickListener(PropertyAllActivity.this);
        binding.monthSwitch.setOnClickListener(PropertyAllActivity.this);
        binding.monthLong.setOnClickListener(PropertyAllActivity.this);
        binding.discountSwitch.setOnClickListener(PropertyAllActivity.this);
        binding.button.setOnClickListener(PropertyAllActivity.this);

        // Left empty until the fee response fills it. calculatePrice and the month, day and
        // vacancy pickers check for emptiness before indexing into it.
        yearMonthList=new ArrayList<>();

        omissionArrayList=new ArrayList<>();
        // Passing the activity as the listener lets a row button call back into
        // propertyAllOmissionButtonClick with the row position.
        omissionAdapter=new PropertyAllOmissionAdapter(PropertyAllActivity.this,omissionArrayList,
                PropertyAllActivity.this);
        LinearLayoutManager omissionLinearLayoutManager=new LinearLayoutManager(
                PropertyAllActivity.this,LinearLayoutManager.VERTICAL,false);
        binding.omissionListView.setLayoutManager(omissionLinearLayoutManager);
        binding.omissionListView.setAdapter(omissionAdapter);

        otherArrayList=new ArrayList<>();
        otherAdapter=new PropertyAllOtherAdapter(PropertyAllActivity.this,otherArrayList,
                PropertyAllActivity.this);
        LinearLayoutManager otherLinearLayoutManager=new LinearLayoutManager(
                PropertyAllActivity.this,LinearLayoutManager.VERTICAL,false);
        binding.otherListView.setLayoutManager(otherLinearLayoutManager);
        binding.otherListView.setAdapter(otherAdapter);

        paytypeArrayList=new ArrayList<>();
        paytypeAdapter=new PropertyAllPaytypeAdapter(PropertyAllActivity.this,paytypeArrayList,
                PropertyAllActivity.this);
        // Three columns in a vertical grid for the pay-type buttons.
        GridLayoutManager paytypeGridLayoutManager=new GridLayoutManager(
                PropertyAllActivity.this,3);
        paytypeGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.paytypeListView.setLayoutManager(paytypeGridLayoutManager);
        binding.paytypeListView.setAdapter(paytypeAdapter);

        discountArrayList=new ArrayList<>();
        // The discount adapter gets no listener. Its rows only display, and the switch in onClick
        // decides whether the discount applies.
        discountAdapter=new PropertyAllDiscountAdapter(PropertyAllActivity.this,discountArrayList);
        LinearLayoutManager discountLinearLayoutManager=new LinearLayoutManager(
                PropertyAllActivity.this,LinearLayoutManager.VERTICAL,false);
        binding.discountListView.setLayoutManager(discountLinearLayoutManager);
        binding.discountListView.setAdapter(discountAdapter);
    }

    private void initData4(){
        // Util.getMd5Sign computes sign from rawParams, which holds exactly the fields posted
        // below apart from sign itself. Every request in this class keeps that pairing, so a field
        // added to a post also goes into its map.
        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        String sign=Util.getMd5Sign(rawParams);

        EasyHttp.post("property/propertyFour")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Closed only when showing. The load requests open no dialog themselves,
                        // but a submit may have opened one.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            // Code 0 is the success case. Any other code shows the server's msg as
                            // a toast and leaves the list as it was.
                            if(code==0){
                                JSONObject data=jsonObject.getJSONObject("data");
                                JSONArray list=data.getJSONArray("list");
                                // The section stays hidden for an empty list and is made visible
                                // only after at least one row is added.
                                if (list.length()>0){
                                    for (int i=0;i<list.length();i++){
                                        JSONObject one=list.getJSONObject(i);
                                        int id=one.getInt("id");
                                        String starttime=one.getString("starttime");
                                        String endtime=one.getString("endtime");
                                        String reason=one.getString("reason");
                                        double money=one.getDouble("money");
                                        int status=one.getInt("submit_status");
                                        // The row's real-price text starts as the full money
                                        // value, so submit4 accepts that amount unless it is
                                        // edited. The bill number starts empty and must be entered
                                        // in the row before submit4 accepts it.
                                        String realprice=String.valueOf(one.getDouble("money"));
                                        String billnumber="";

                                        PropertyAllOmissionBean eachBean=
                                                new PropertyAllOmissionBean(id,starttime,endtime,reason,
                                                        money,status,realprice,billnumber);
                                        omissionArrayList.add(eachBean);
                                    }
                                    omissionAdapter.notifyDataSetChanged();
                                    binding.omissionParent.setVisibility(View.VISIBLE);
                                }
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Transport or HTTP failures show the generic request-error string, and
                        // the section keeps its earlier state.
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    private void initDataFee(){
        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        String sign=Util.getMd5Sign(rawParams);

        EasyHttp.post("property/propertyFee")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                JSONObject data=jsonObject.getJSONObject("data");

                                // These values feed every later step: houseArea and propertyPrice
                                // for all amounts, predate as the start of billing, nowdate for
                                // picker defaults and getMonthDiff, and todate as the end date
                                // until calculatePrice rebuilds it.
                                houseArea=data.getDouble("house_area");
                                propertyPrice=data.getDouble("property_price");
                                predate=data.getString("property_month");
                                nowdate=data.getString("date");
                                todate=data.getString("todate");

                                binding.houseArea.setText(houseArea+" ㎡");
                                binding.propertyPrice.setText(propertyPrice+" / ㎡ * 月");
                                binding.propertyMonth.setText(predate);
                                // predate must be "yyyy-MM-dd". Its three parts become preYear,
                                // preMonth and preDay, and getMonthDayNumber gives the length of
                                // that month. A predate on day 10 of a 30-day month gives preDay
                                // 10 and preDayNumber 30.
                                String [] preSplit=predate.split("-");
                                preYear=Integer.valueOf(preSplit[0]);
                                preMonth=Integer.valueOf(preSplit[1]);
                                preDay=Integer.valueOf(preSplit[2]);
                                preDayNumber=getMonthDayNumber(predate);
                                // Only the year and month of nowdate are kept.
                                String [] nowSplit=nowdate.split("-");
                                nowYear=Integer.valueOf(nowSplit[0]);
                                nowMonth=Integer.valueOf(nowSplit[1]);

                                // Each yearList entry becomes one YearMonthBean. dayList holds one
                                // array per month, in the same order as monthList, so index m of
                                // the day lists belongs to month m.
                                JSONArray yearList=data.getJSONArray("yearList");
                                for (int i=0;i<yearList.length();i++){
                                    JSONObject eachYear=yearList.getJSONObject(i);
                                    int yearId=eachYear.getInt("yearId");
                                    String yearName=eachYear.getString("yearName");
                                    JSONArray monthList=eachYear.getJSONArray("monthList");
                                    JSONArray dayList=eachYear.getJSONArray("dayList");

                                    ArrayList<String> yearMonthChildList=new ArrayList<>();
                                    for (int j=0;j<monthList.length();j++){
                                        yearMonthChildList.add(monthList.getString(j));
                                    }

                                    ArrayList<ArrayList<String>> yearDayParentList=new ArrayList<>();
                                    for (int m=0;m<dayList.length();m++){
                                        JSONArray eachMonth=dayList.getJSONArray(m);
                                        ArrayList<String>monthDayChildList=new ArrayList<>();
                                        for (int n=0;n<eachMonth.length();n++){
                                            monthDayChildList.add(eachMonth.getString(n));
                                        }
                                        yearDayParentList.add(monthDayChildList);
                                    }

                                    YearMonthBean eachItem=new YearMonthBean(yearId,yearName,
                                            yearMonthChildList,yearDayParentList);
                                    yearMonthList.add(eachItem);
                                }

                                // Selects the year whose id equals the current year. The loop does
                                // not break, so with duplicate ids the last match wins, and with
                                // no match the first year (index 0) stays selected.
                                for (int i=0;i<yearMonthList.size();i++){
                                    if(yearMonthList.get(i).getYearId()==nowYear){
                                        yearPosition=i;
                                    }
                                }

                                // The default month is found by position, so the year's month list
                                // must have month n at index n-1. The default day is the last
                                // entry of that month's day list, so the opening end date is the
                                // last listed day of the current month.
                                monthPosition=nowMonth-1;
                                dayPosition=yearMonthList.get(yearPosition).getDayList().get(monthPosition).size()-1;

                                // Shows the default year, month and day. calculatePrice reads the
                                // same indices when it runs at the end of this callback.
                                binding.propertyOneYear.setText(yearMonthList.get(yearPosition).getYearName());
                                binding.propertyOneMonth.setText(yearMonthList.get(yearPosition).getMonthList().get(monthPosition));
                                binding.propertyOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));

                                // Pay types arrive with a nested housing object. Each is added
                                // unchecked, so paytype stays empty until the user taps one.
                                JSONArray paytypeList=data.getJSONArray("paytypeList");
                                if(paytypeList.length()>0){
                                    for (int k=0;k<paytypeList.length();k++){
                                        JSONObject eachPaytype=paytypeList.getJSONObject(k);
                                        JSONObject eachHousing=eachPaytype.getJSONObject("housing");
                                        PropertyAllPaytypeBean.HousingBean housingBean=
                                                new PropertyAllPaytypeBean.HousingBean(eachHousing.getInt("id"),eachHousing.getString("name"));
                                        PropertyAllPaytypeBean eachItem=new PropertyAllPaytypeBean(eachPaytype.getInt("id"),
                                                eachPaytype.getString("name"),housingBean,false);
                                        paytypeArrayList.add(eachItem);
                                    }
                                }
                                paytypeAdapter.notifyDataSetChanged();

                                // Prepay discounts are shown only when present, and the header
                                // shows the date span of the first entry. calculatePrice uses an
                                // entry only when there is exactly one.
                                JSONArray discountList=data.getJSONArray("discountList");
                                if(discountList.length()>0){
                                    for (int n=0;n<discountList.length();n++){
                                        JSONObject eachDiscount=discountList.getJSONObject(n);
                                        PropertyAllDiscountBean eachItem=new PropertyAllDiscountBean(
                                                eachDiscount.getInt("id"),eachDiscount.getString("name"),
                                                eachDiscount.getString("description"),eachDiscount.getString("startdate"),
                                                eachDiscount.getString("enddate"),eachDiscount.getInt("month"),
                                                eachDiscount.getDouble("money"),eachDiscount.getInt("type"),
                                                eachDiscount.getDouble("discount_money"),eachDiscount.getDouble("discount_percent"),
                                                eachDiscount.getInt("discount_month"),eachDiscount.getDouble("discount_minus"));
                                        discountArrayList.add(eachItem);
                                    }
                                    discountAdapter.notifyDataSetChanged();
                                    String discountDate="预缴优惠 ["+discountArrayList.get(0).getStartdate()+
                                            " 至 "+discountArrayList.get(0).getEnddate()+"]";
                                    binding.discountParent.setVisibility(View.VISIBLE);
                                    binding.discountDesc.setText(discountDate);
                                }

                                // A lastCount above 0 means a lastOrder object is present to fill
                                // the last-payment card. Status 1 and 2 map to the two
                                // check-status strings, and any other value leaves that text as it
                                // was.
                                int lastCount=data.getInt("lastCount");
                                if(lastCount>0){
                                    JSONObject lastOrder=data.getJSONObject("lastOrder");
                                    String predate=lastOrder.getString("predate");
                                    String todate=lastOrder.getString("todate");
                                    double price=lastOrder.getDouble("price");
                                    double status=lastOrder.getInt("check_status");

                                    binding.lastOrderTime.setText(predate+" 至 "+todate);
                                    binding.lastOrderMoney.setText("￥"+price);
                                    if(status==1){
                                        binding.lastOrderStatus.setText(
                                                getResources().getString(R.string.property_record_check_status_1));
                                    }else if(status==2){
                                        binding.lastOrderStatus.setText(
                                                getResources().getString(R.string.property_record_check_status_2));
                                    }
                                    binding.lastOrderParent.setVisibility(View.VISIBLE);
                                }

                                // Runs last, after yearMonthList, the date indices, area, price
                                // and discountArrayList are all set, because calculatePrice reads
                                // every one of them.
                                calculatePrice();
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    private void initData3(){
        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        String sign=Util.getMd5Sign(rawParams);

        EasyHttp.post("property/propertyThree")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                JSONObject data=jsonObject.getJSONObject("data");
                                JSONArray list=data.getJSONArray("list");
                                if (list.length()>0){
                                    for (int i=0;i<list.length();i++){
                                        JSONObject one=list.getJSONObject(i);
                                        // Each row carries its category object (name, time and
                                        // number units, unit price), built into a nested bean
                                        // before the row bean.
                                        JSONObject propertycateObject=one.getJSONObject("propertycate");
                                        PropertyAllOtherBean.PropertycateBean propertycateBean=
                                                new PropertyAllOtherBean.PropertycateBean(propertycateObject.getInt("id"),
                                                        propertycateObject.getString("name"),propertycateObject.getInt("is_time"),
                                                        propertycateObject.getString("time_unit"),propertycateObject.getInt("is_number"),
                                                        propertycateObject.getString("number_unit"),propertycateObject.getDouble("price"));

                                        // As with the omission rows, the real-price text starts as
                                        // the money value and the bill number starts empty.
                                        // submit3 reads both back from this bean.
                                        PropertyAllOtherBean eachBean=new PropertyAllOtherBean(one.getInt("id"),
                                                one.getString("starttime"),one.getString("endtime"),
                                                one.getDouble("startnumber"),one.getDouble("endnumber"),
                                                one.getDouble("money"),one.getInt("submit_status"),
                                                String.valueOf(one.getDouble("money")),"",propertycateBean);
                                        otherArrayList.add(eachBean);
                                    }
                                    otherAdapter.notifyDataSetChanged();
                                    binding.otherParent.setVisibility(View.VISIBLE);
                                }
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    private void initVacant(){
        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        String sign=Util.getMd5Sign(rawParams);

        EasyHttp.post("property/vacantList")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                JSONObject data=jsonObject.getJSONObject("data");
                                JSONArray list=data.getJSONArray("list");
                                // The arrays are sized to the list length and created only for a
                                // non-empty list. vacantArray therefore stays null when the server
                                // returns no options, and the picker then shows a toast instead.
                                int count=list.length();
                                if(count>0){
                                    vacantArray=new String[count];
                                    vacantDiscountArray=new double[count];
                                    for (int i=0;i<list.length();i++){
                                        JSONObject one=list.getJSONObject(i);
                                        String startdate=one.getString("startdate");
                                        String enddate=one.getString("enddate");
                                        double discount_percent=one.getDouble("discount_percent");
                                        // Label and rate share index i, so the picker's chosen
                                        // position maps straight back to the rate in
                                        // vacantDiscountArray.
                                        vacantArray[i]=startdate+"至"+enddate+" "+discount_percent+"折";
                                        vacantDiscountArray[i]=discount_percent;
                                    }
                                }
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    /**
     * Validates the omission row at position and posts it to property/propertyFourPay. Each failed
     * check shows one toast and stops before any request is sent.
     */
    private void submit4(int position){
        int status=omissionArrayList.get(position).getStatus();
        double money=omissionArrayList.get(position).getMoney();
        String realprice=omissionArrayList.get(position).getRealprice();
        String billnumber=omissionArrayList.get(position).getBillnumber();

        // Status 1 or 2 marks a row already submitted. A successful post below sets status 1, so a
        // second tap on the same row is refused here.
        if(status==1||status==2){
            MToast.makeTextShort(PropertyAllActivity.this,"该数据已提交，不能重复申请");
            return;
        }

        if(TextUtils.isEmpty(realprice)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入实缴金额");
            return;
        }

        // A value that is not a number, such as ".", gets the same message as a negative one.
        double rprice= Util.parseAmount(realprice);
        if(rprice<0){
            MToast.makeTextShort(PropertyAllActivity.this,"实缴金额错误");
            return;
        }

        // Underpaying by any amount passes, but overpaying is capped: the excess is truncated to
        // cents and may be at most 1.00. With money 100.00, a real price of 101.00 gives 1.00 and
        // passes, while 101.01 gives 1.01 and is refused.
        if(rprice>money){
            BigDecimal bigDecimal1=BigDecimal.valueOf(rprice).subtract(BigDecimal.valueOf(money));
            double value=bigDecimal1.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            if(value>1){
                MToast.makeTextShort(PropertyAllActivity.this,"实缴金额减总金额不能超过1元");
                return;
            }
        }

        if(TextUtils.isEmpty(billnumber)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入票据号");
            return;
        }

        // The pay type is shared with the other forms, so whatever was last tapped in the grid
        // applies here.
        if (TextUtils.isEmpty(paytype)){
            MToast.makeTextShort(PropertyAllActivity.this,"请选择支付方式");
            return;
        }

        // discount is money minus the real price, truncated to cents, and negative on overpayment.
        // 100.00 - 95.50 gives 4.50, and 100.00 - 100.50 gives -0.50.
        BigDecimal bigDecimal2=BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(rprice));
        double discount=bigDecimal2.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        String id=String.valueOf(omissionArrayList.get(position).getId());
        String startdate=omissionArrayList.get(position).getStarttime();
        String enddate=omissionArrayList.get(position).getEndtime();
        // Here oneprice and allprice are both the row's money.
        String oneprice=String.valueOf(omissionArrayList.get(position).getMoney());

        // The signed map and the posted fields hold the same keys, with type "4" for this path.
        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        rawParams.put("type","4");
        rawParams.put("property_omission_id",id);
        rawParams.put("startdate",startdate);
        rawParams.put("todate",enddate);
        rawParams.put("oneprice",oneprice);
        rawParams.put("allprice",String.valueOf(money));
        rawParams.put("price",String.valueOf(rprice));
        rawParams.put("discount",String.valueOf(discount));
        rawParams.put("billnumber",billnumber);
        rawParams.put("paytype",paytype);
        rawParams.put("zswy_create_id",String.valueOf(mid));
        rawParams.put("zswy_create_name",String.valueOf(mname));
        rawParams.put("zswy_create_mobile",String.valueOf(mmobile));
        String sign=Util.getMd5Sign(rawParams);

        // The dialog opened here is closed by whichever callback arrives.
        MProgressDialog.showProgress(PropertyAllActivity.this,
                getResources().getString(R.string.app_request));

        EasyHttp.post("property/propertyFourPay")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("type","4")
                .params("property_omission_id",id)
                .params("startdate",startdate)
                .params("todate",enddate)
                .params("oneprice",oneprice)
                .params("allprice",String.valueOf(money))
                .params("price",String.valueOf(rprice))
                .params("discount",String.valueOf(discount))
                .params("billnumber",billnumber)
                .params("paytype",paytype)
                .params("zswy_create_id",String.valueOf(mid))
                .params("zswy_create_name",mname)
                .params("zswy_create_mobile",mmobile)
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                MToast.makeTextShort(PropertyAllActivity.this,msg);

                                // Marks the row as submitted and clears its bill number, so the
                                // status check above refuses the row from now on. The pay-type
                                // selection is reset for the next payment.
                                omissionArrayList.get(position).setStatus(1);
                                omissionArrayList.get(position).setBillnumber("");
                                omissionAdapter.notifyDataSetChanged();

                                for (int k=0;k<paytypeArrayList.size();k++){
                                    paytypeArrayList.get(k).setCheck(false);
                                }
                                paytypeAdapter.notifyDataSetChanged();
                                paytype="";
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    /**
     * Posts the main fee for predate to todate using the amounts calculatePrice last stored. It
     * does not recompute them, so the posted values match what the screen shows.
     */
    private void submit(){
        // Every calculatePrice run refills this box with discountprice, so it holds the computed
        // figure unless the user edited it after the last recalculation.
        String realprice=binding.propertyRealprice.getText().toString().trim();
        if(TextUtils.isEmpty(realprice)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入实缴金额");
            return;
        }

        double rprice= Util.parseAmount(realprice);
        if(rprice<0){
            MToast.makeTextShort(PropertyAllActivity.this,"实缴金额错误");
            return;
        }

        // Same 1.00 overpay tolerance as the row submits, measured against the discounted price.
        if(rprice>discountprice){
            BigDecimal bigDecimal1=BigDecimal.valueOf(rprice).subtract(BigDecimal.valueOf(discountprice));
            double value=bigDecimal1.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            if(value>1){
                MToast.makeTextShort(PropertyAllActivity.this,"实缴金额减优惠后金额不能超过1元");
                return;
            }
        }

        String billnumber=binding.propertyBillnumber.getText().toString().trim();
        if(TextUtils.isEmpty(billnumber)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入票据号");
            return;
        }

        if(TextUtils.isEmpty(paytype)){
            MToast.makeTextShort(PropertyAllActivity.this,"请选择支付方式");
            return;
        }

        // Unlike the tolerance check, the posted discount is taken from the gross allprice, so it
        // covers the four discounts plus any underpayment. With allprice 533.33 and a real price
        // of 500.00 it is 33.33.
        BigDecimal bigDecimal2=BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(rprice));
        double discount=bigDecimal2.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();

        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        rawParams.put("predate",predate);
        rawParams.put("todate",todate);
        rawParams.put("allprice",String.valueOf(allprice));
        rawParams.put("discountprice",String.valueOf(discountprice));
        rawParams.put("price",String.valueOf(rprice));
        rawParams.put("discount",String.valueOf(discount));
        // discount1 to discount4 are the vacancy, coupon, month and prepay amounts from
        // calculatePrice, in that order.
        rawParams.put("discount1",String.valueOf(vacantDiscount));
        rawParams.put("discount2",String.valueOf(couponDiscount));
        rawParams.put("discount3",String.valueOf(monthDiscount));
        rawParams.put("discount4",String.valueOf(discountDiscount));
        rawParams.put("billnumber",billnumber);
        rawParams.put("paytype",paytype);
        rawParams.put("zswy_create_id",String.valueOf(mid));
        rawParams.put("zswy_create_name",String.valueOf(mname));
        rawParams.put("zswy_create_mobile",String.valueOf(mmobile));
        String sign=Util.getMd5Sign(rawParams);

        MProgressDialog.showProgress(PropertyAllActivity.this,
                getResources().getString(R.string.app_request));

        EasyHttp.post("property/propertyFeePay")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("predate",predate)
                .params("todate",todate)
                .params("allprice",String.valueOf(allprice))
                .params("discountprice",String.valueOf(discountprice))
                .params("price",String.valueOf(rprice))
                .params("discount",String.valueOf(discount))
                .params("discount1",String.valueOf(vacantDiscount))
                .params("discount2",String.valueOf(couponDiscount))
                .params("discount3",String.valueOf(monthDiscount))
                .params("discount4",String.valueOf(discountDiscount))
                .params("billnumber",billnumber)
                .params("paytype",paytype)
                .params("zswy_create_id",String.valueOf(mid))
                .params("zswy_create_name",mname)
                .params("zswy_create_mobile",mmobile)
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                MToast.makeTextShort(PropertyAllActivity.this,msg);

                                // The bill number and pay type are cleared for the next entry,
                                // while the amount box and the date choices are kept.
                                binding.propertyBillnumber.setText("");
                                for (int k=0;k<paytypeArrayList.size();k++){
                                    paytypeArrayList.get(k).setCheck(false);
                                }
                                paytypeAdapter.notifyDataSetChanged();
                                paytype="";

                                // Updates the last-payment card locally instead of reloading it. A
                                // discount beyond 1.00 in either direction shows check status 1,
                                // and anything within that range shows status 2. It uses the
                                // rprice and discount computed before the request, not values from
                                // the response.
                                binding.lastOrderTime.setText(predate+" 至 "+todate);
                                binding.lastOrderMoney.setText("￥"+rprice);
                                if(discount>1||discount<-1){
                                    binding.lastOrderStatus.setText(
                                            getResources().getString(R.string.property_record_check_status_1));
                                }else{
                                    binding.lastOrderStatus.setText(
                                            getResources().getString(R.string.property_record_check_status_2));
                                }
                                binding.lastOrderParent.setVisibility(View.VISIBLE);
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    /**
     * Same checks and flow as submit4 for an other-charges row, posted to
     * property/propertyThreePay with type "3" plus the row's category id and name.
     */
    private void submit3(int position){
        int status=otherArrayList.get(position).getStatus();
        double money=otherArrayList.get(position).getMoney();
        String realprice=otherArrayList.get(position).getRealprice();
        String billnumber=otherArrayList.get(position).getBillnumber();

        if(status==1||status==2){
            MToast.makeTextShort(PropertyAllActivity.this,"该数据已提交，不能重复申请");
            return;
        }

        if(TextUtils.isEmpty(realprice)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入实缴金额");
            return;
        }

        double rprice= Util.parseAmount(realprice);
        if(rprice<0){
            MToast.makeTextShort(PropertyAllActivity.this,"实缴金额错误");
            return;
        }

        if(rprice>money){
            BigDecimal bigDecimal1=BigDecimal.valueOf(rprice).subtract(BigDecimal.valueOf(money));
            double value=bigDecimal1.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            if(value>1){
                MToast.makeTextShort(PropertyAllActivity.this,"实缴金额减总金额不能超过1元");
                return;
            }
        }

        if(TextUtils.isEmpty(billnumber)){
            MToast.makeTextShort(PropertyAllActivity.this,"请输入票据号");
            return;
        }

        if (TextUtils.isEmpty(paytype)){
            MToast.makeTextShort(PropertyAllActivity.this,"请选择支付方式");
            return;
        }

        BigDecimal bigDecimal2=BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(rprice));
        double discount=bigDecimal2.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        String id=String.valueOf(otherArrayList.get(position).getId());
        // Category id and name come from the nested category bean built when the row was loaded.
        String cateid=String.valueOf(otherArrayList.get(position).getPropertycateBean().getId());
        String catename=otherArrayList.get(position).getPropertycateBean().getName();
        String startdate=otherArrayList.get(position).getStarttime();
        String enddate=otherArrayList.get(position).getEndtime();
        String oneprice=String.valueOf(otherArrayList.get(position).getMoney());

        HashMap<String,String> rawParams=new HashMap<String,String>();
        rawParams.put("mid",String.valueOf(mid));
        rawParams.put("house_id", String.valueOf(propertyHouseId));
        rawParams.put("type","3");
        rawParams.put("property_other_id",id);
        rawParams.put("property_cate_id",cateid);
        rawParams.put("property_cate_name",catename);
        rawParams.put("startdate",startdate);
        rawParams.put("todate",enddate);
        rawParams.put("oneprice",oneprice);
        rawParams.put("allprice",String.valueOf(money));
        rawParams.put("price",String.valueOf(rprice));
        rawParams.put("discount",String.valueOf(discount));
        rawParams.put("billnumber",billnumber);
        rawParams.put("paytype",paytype);
        rawParams.put("zswy_create_id",String.valueOf(mid));
        rawParams.put("zswy_create_name",String.valueOf(mname));
        rawParams.put("zswy_create_mobile",String.valueOf(mmobile));
        String sign=Util.getMd5Sign(rawParams);

        MProgressDialog.showProgress(PropertyAllActivity.this,
                getResources().getString(R.string.app_request));

        EasyHttp.post("property/propertyThreePay")
                .params("mid",String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("type","3")
                .params("property_other_id",id)
                .params("property_cate_id",cateid)
                .params("property_cate_name",catename)
                .params("startdate",startdate)
                .params("todate",enddate)
                .params("oneprice",oneprice)
                .params("allprice",String.valueOf(money))
                .params("price",String.valueOf(rprice))
                .params("discount",String.valueOf(discount))
                .params("billnumber",billnumber)
                .params("paytype",paytype)
                .params("zswy_create_id",String.valueOf(mid))
                .params("zswy_create_name",mname)
                .params("zswy_create_mobile",mmobile)
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            if(code==0){
                                MToast.makeTextShort(PropertyAllActivity.this,msg);

                                // Same reset as submit4 after success: the row gets status 1, and
                                // its bill number and the shared pay type are cleared.
                                otherArrayList.get(position).setStatus(1);
                                otherArrayList.get(position).setBillnumber("");
                                otherAdapter.notifyDataSetChanged();

                                for (int k=0;k<paytypeArrayList.size();k++){
                                    paytypeArrayList.get(k).setCheck(false);
                                }
                                paytypeAdapter.notifyDataSetChanged();
                                paytype="";
                            }else{
                                MToast.makeTextShort(PropertyAllActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyAllActivity.this,getResources().getString(R.string.app_request_error));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The back button closes this screen.
        if(v.getId()==R.id.actionBack){
            finish();
        }else if(v.getId()==R.id.actionList){
            // Opens the payment record list for the same house, passing the id under the same
            // extra key this screen reads.
            Intent intent=new Intent(PropertyAllActivity.this,PropertyRecordActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("propertyHouseId", propertyHouseId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(v.getId()==R.id.propertyOneYear){
            // Year names become the dialog items, and the chosen position indexes yearMonthList
            // directly.
            final String [] yearArray=new String[yearMonthList.size()];
            for (int i=0;i<yearMonthList.size();i++){
                yearArray[i]=yearMonthList.get(i).getYearName();
            }
            new CircleDialog.Builder()
                    .setTitle("选择年")
                    .setItems(yearArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            yearPosition=position;
                            binding.propertyOneYear.setText(yearMonthList.get(yearPosition).getYearName());

                            int selectYearId=yearMonthList.get(yearPosition).getYearId();
                            // For the current year and the two following years the month jumps to
                            // the current month's position, and for any other year it goes to the
                            // first month. With a current month of 5, picking next year selects
                            // index 4.
                            if(selectYearId==nowYear||selectYearId==nowYear+1||selectYearId==nowYear+2){
                                monthPosition=nowMonth-1;
                            }else{
                                monthPosition=0;
                            }
                            binding.propertyOneMonth.setText(yearMonthList.get(yearPosition).getMonthList().get(monthPosition));
                            // The day resets to the last entry of the new month, since the old
                            // dayPosition may not exist in that month's list.
                            dayPosition=yearMonthList.get(yearPosition).getDayList().get(monthPosition).size()-1;
                            binding.propertyOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }else if(v.getId()==R.id.propertyOneMonth){
            // Guard for taps that come before the fee response has arrived.
            if(yearMonthList.isEmpty()){
                MToast.makeTextShort(PropertyAllActivity.this,"没有日期数据");
                return;
            }
            final ArrayList<String> yearChildList=yearMonthList.get(yearPosition).getMonthList();
            final String [] monthArray=new String[yearChildList.size()];
            for (int i=0;i<yearChildList.size();i++){
                monthArray[i]=yearChildList.get(i);
            }
            new CircleDialog.Builder()
                    .setTitle("选择月")
                    .setItems(monthArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            monthPosition=position;
                            binding.propertyOneMonth.setText(yearChildList.get(monthPosition));
                            // Changing the month resets the day to the new month's last entry,
                            // which keeps dayPosition inside its list.
                            dayPosition=yearMonthList.get(yearPosition).getDayList().get(monthPosition).size()-1;
                            binding.propertyOneDay.setText(yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }else if(v.getId()==R.id.propertyOneDay){
            if(yearMonthList.isEmpty()){
                MToast.makeTextShort(PropertyAllActivity.this,"没有日期数据");
                return;
            }
            // Day choices come from the list of the currently selected month.
            final ArrayList<String> monthChildList=yearMonthList.get(yearPosition).getDayList().get(monthPosition);
            final String [] dayArray=new String[monthChildList.size()];
            for (int i=0;i<monthChildList.size();i++){
                dayArray[i]=monthChildList.get(i);
            }
            new CircleDialog.Builder()
                    .setTitle("选择日期")
                    .setItems(dayArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dayPosition=position;
                            binding.propertyOneDay.setText(monthChildList.get(dayPosition));
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }else if(v.getId()==R.id.vacantSwitch){
            // The vacancy, coupon and month switches each flip their flag, swap the icon, show or
            // hide their input area and recalculate. Turning one off zeroes its discount in
            // calculatePrice but keeps the values already chosen.
            if(isVacant==false){
                isVacant=true;
                binding.vacantSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.vacantParent.setVisibility(View.VISIBLE);
            }else{
                isVacant=false;
                binding.vacantSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.vacantParent.setVisibility(View.GONE);
            }
            calculatePrice();
        }else if(v.getId()==R.id.vacantStartdate){
            if(yearMonthList.isEmpty()){
                MToast.makeTextShort(PropertyAllActivity.this,"没有日期数据");
                return;
            }
            // Builds a two-level picker: the first column lists year names and the second lists
            // that year's month names, with two.get(i) belonging to one.get(i).
            List<String> one = new ArrayList<>();
            List<List<String>> two = new ArrayList<>();
            for (int i=0;i<yearMonthList.size();i++){
                YearMonthBean yearMonthBean=yearMonthList.get(i);
                one.add(yearMonthBean.getYearName());
                ArrayList<String> monthList=yearMonthBean.getMonthList();
                List<String> innerList=new ArrayList<>();
                for (int j=0;j<monthList.size();j++){
                    innerList.add(monthList.get(j));
                }
                two.add(innerList);
            }
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(PropertyAllActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 picks the year and options2 the month inside that year.
                    String yearName=one.get(options1);
                    String monthName=two.get(options1).get(options2);
                    // Stored as "yearName-monthName". getVacantMonthDiff later splits on '-' and
                    // parses both parts as numbers.
                    vacantStartdate=yearName+"-"+monthName;
                    binding.vacantStartdate.setText(vacantStartdate);
                    calculatePrice();
                }
            }).build();
            optionsPickerView.setPicker(one, two);
            optionsPickerView.show();
        }else if(v.getId()==R.id.vacantEnddate){
            if(yearMonthList.isEmpty()){
                MToast.makeTextShort(PropertyAllActivity.this,"没有日期数据");
                return;
            }
            // Same picker as the start date, with the result stored in vacantEnddate.
            List<String> one = new ArrayList<>();
            List<List<String>> two = new ArrayList<>();
            for (int i=0;i<yearMonthList.size();i++){
                YearMonthBean yearMonthBean=yearMonthList.get(i);
                one.add(yearMonthBean.getYearName());
                ArrayList<String> monthList=yearMonthBean.getMonthList();
                List<String> innerList=new ArrayList<>();
                for (int j=0;j<monthList.size();j++){
                    innerList.add(monthList.get(j));
                }
                two.add(innerList);
            }
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(PropertyAllActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String yearName=one.get(options1);
                    String monthName=two.get(options1).get(options2);
                    vacantEnddate=yearName+"-"+monthName;
                    binding.vacantEnddate.setText(vacantEnddate);
                    calculatePrice();
                }
            }).build();
            optionsPickerView.setPicker(one, two);
            optionsPickerView.show();
        }else if(v.getId()==R.id.vacantPercent){
            // vacantArray stays null until initVacant receives a non-empty list.
            if(vacantArray==null){
                MToast.makeTextShort(PropertyAllActivity.this,"没有空置折扣数据");
                return;
            }
            new CircleDialog.Builder()
                    .setTitle("选择折扣")
                    .setItems(vacantArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The label and rate arrays share positions, so the tapped index picks
                            // the rate directly.
                            vacantPercent=vacantDiscountArray[position];
                            binding.vacantPercent.setText(vacantPercent+"折");
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }else if(v.getId()==R.id.couponSwitch){
            if(isCoupon==false){
                isCoupon=true;
                binding.couponSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.couponParent.setVisibility(View.VISIBLE);
            }else{
                isCoupon=false;
                binding.couponSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.couponParent.setVisibility(View.GONE);
            }
            calculatePrice();
        }else if(v.getId()==R.id.couponConfirm){
            // Checks the coupon input before recalculating. Empty input and values that parse to 0
            // or below are refused with a toast, and calculatePrice reads the box again itself.
            String discount=binding.couponDiscountInput.getText().toString().trim();
            if (TextUtils.isEmpty(discount)){
                MToast.makeTextShort(PropertyAllActivity.this,"请输入优惠金额");
                return;
            }

            double value= Util.parseAmount(discount);
            if(value<=0){
                MToast.makeTextShort(PropertyAllActivity.this,"优惠金额错误");
                return;
            }
            calculatePrice();
        }else if(v.getId()==R.id.monthSwitch){
            if(isMonth==false){
                isMonth=true;
                binding.monthSwitch.setImageResource(R.drawable.icon_switch_on);
                binding.monthParent.setVisibility(View.VISIBLE);
            }else{
                isMonth=false;
                binding.monthSwitch.setImageResource(R.drawable.icon_switch_off);
                binding.monthParent.setVisibility(View.GONE);
            }
            calculatePrice();
        }else if(v.getId()==R.id.monthLong){
            // Offers lengths of 1 to 12 months. longArray[i] is i+1, so position 0 means one
            // month.
            final int [] longArray=new int[12];
            final String [] nameArray=new String[12];
            for (int i=0;i<12;i++){
                longArray[i]=i+1;
                nameArray[i]=(i+1)+"个月";
            }
            new CircleDialog.Builder()
                    .setTitle("选择时长")
                    .setItems(nameArray, new OnLvItemClickListener() {
                        @Override
                        public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            monthLong=longArray[position];
                            binding.monthLong.setText(nameArray[position]);
                            calculatePrice();
                            return true;
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .show(getSupportFragmentManager());
        }else if(v.getId()==R.id.discountSwitch){
            // The prepay switch has no input area to show or hide. It only flips isDiscount, which
            // starts true.
            if(isDiscount==true){
                isDiscount=false;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_off);
            }else{
                isDiscount=true;
                binding.discountSwitch.setImageResource(R.drawable.icon_switch_on);
            }
            calculatePrice();
        }else if(v.getId()==R.id.button){
            // The main pay button submits the fee form. Row payments go through the adapter
            // callbacks instead.
            submit();
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date in the default time zone and returns epoch milliseconds.
     * getMonthDiff uses it only to compare nowdate with predate.
     */
    private long getUnix(String date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date dateOne=null;
        try {
            dateOne=sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  dateOne.getTime();
    }

    /**
     * Returns how many days the month of a "yyyy-MM-dd" date has, using Calendar.getActualMaximum:
     * 31 for a date in a 31-day month, and 28 or 29 for February depending on the year. Callers
     * compare it with the day to detect a month-end pick and use it as the divisor for partial
     * months.
     */
    private int getMonthDayNumber(String date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date dateOne=null;
        try {
            dateOne=sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(dateOne);
        int days=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }

    // Whole months from the current date (or from the paid-up date when that is later) to the selected date
    private int getMonthDiff(int selectYear,int selectMonth,int selectDay,int selectDayNumber){
        int nowMonthDiff=0;
        // A later year counts (years * 12 + selectMonth) - nowMonth, so current month 11 and month
        // 2 of next year gives 12 + 2 - 11 = 3. The count drops by one when the picked day is not
        // the last day of its month, so only complete months count.
        if(selectYear>nowYear){
            nowMonthDiff=((selectYear-nowYear)*12+selectMonth)-nowMonth;
            if(selectDayNumber!=selectDay){
                nowMonthDiff=nowMonthDiff-1;
            }
        }else if(selectYear==nowYear){
            // In the same year, current month 4 and month 7 give 3 on a month-end day and 2
            // otherwise. The same or an earlier month gives 0.
            if(selectMonth>nowMonth){
                nowMonthDiff=selectMonth-nowMonth;
                if(selectDayNumber!=selectDay){
                    nowMonthDiff=nowMonthDiff-1;
                }
            }else{
                nowMonthDiff=0;
            }
        }else{
            nowMonthDiff=0;
        }

        int preMonthDiff=0;
        // When nowdate is on or after predate, the count above is the answer. Only a predate still
        // in the future switches to counting from preYear and preMonth, with the same rules.
        if(getUnix(nowdate)>=getUnix(predate)){
            return nowMonthDiff;
        }else{
            if(selectYear>preYear){
                preMonthDiff=((selectYear-preYear)*12+selectMonth)-preMonth;
                if(selectDayNumber!=selectDay){
                    preMonthDiff=preMonthDiff-1;
                }
            }else if(selectYear==preYear){
                if(selectMonth>preMonth){
                    preMonthDiff=selectMonth-preMonth;
                    if(selectDayNumber!=selectDay){
                        preMonthDiff=preMonthDiff-1;
                    }
                }else{
                    preMonthDiff=0;
                }
            }else{
                preMonthDiff=0;
            }
            return preMonthDiff;
        }
    }

    /**
     * Counts vacant months inclusively from the start "year-month" to the end one. Months 3 to 5
     * of one year give 3, and month 11 to month 2 of the next year gives 12 + 2 - 11 + 1 = 4. An
     * end in the same month as the start, or earlier, gives 0.
     */
    private int getVacantMonthDiff(String start,String end){
        String [] startSplit=start.split("-");
        int startYear=Integer.valueOf(startSplit[0]);
        int startMonth=Integer.valueOf(startSplit[1]);
        String [] endSplit=end.split("-");
        int endYear=Integer.valueOf(endSplit[0]);
        int endMonth=Integer.valueOf(endSplit[1]);

        int value=0;
        if(endYear>startYear){
            value=((endYear-startYear)*12+endMonth)-startMonth+1;
        }else if(endYear==startYear){
            if(endMonth>startMonth){
                value=endMonth-startMonth+1;
            }else{
                value=0;
            }
        }else{
            value=0;
        }
        return value;
    }

    // Fee from the paid-up date to the selected date: whole months plus prorated days at both ends, minus enabled discounts
    private void calculatePrice(){
        // There is nothing to price until the fee response has filled yearMonthList. The switch
        // handlers can call this earlier, and it then returns at once.
        if(yearMonthList.isEmpty()){
            return;
        }
        // The year id, month name and day name are parsed as integers, so the month and day lists
        // must hold numeric text.
        int selectYear=yearMonthList.get(yearPosition).getYearId();
        String monthS=yearMonthList.get(yearPosition).getMonthList().get(monthPosition);
        int selectMonth=Integer.valueOf(monthS);
        String dayS=yearMonthList.get(yearPosition).getDayList().get(monthPosition).get(dayPosition);
        int selectDay=Integer.valueOf(dayS);
        // todate is rebuilt from the current picks on every run, so submit always posts the date
        // behind the price on screen.
        todate=selectYear+"-"+monthS+"-"+dayS;

        // selectDayNumber equal to selectDay means the picked day is the last day of its month.
        int selectDayNumber=getMonthDayNumber(todate);

        // The fee is split into monthAdd whole months, preAdd days left in the paid-up month after
        // preDay, and nowAdd days of the picked month. Each day part is priced as a share of its
        // own month's length.
        int monthAdd=0;
        int preAdd=0;
        int nowAdd=0;
        // A later month counts the months after preMonth up to selectMonth. On a month-end pick
        // that month is whole and nowAdd is 0; otherwise it leaves monthAdd and its selectDay days
        // go to nowAdd. With preMonth 3 and preDay 10 in a 30-day month, a pick on the last day of
        // month 5 gives monthAdd 2, preAdd 20 and nowAdd 0, while day 15 of a 31-day month 5 gives
        // monthAdd 1, preAdd 20 and nowAdd 15.
        if(selectYear>preYear){
            monthAdd=((selectYear-preYear)*12+selectMonth)-preMonth;
            nowAdd=selectDay;
            preAdd=preDayNumber-preDay;
            if(selectDayNumber==selectDay){
                nowAdd=0;
            }else{
                monthAdd=monthAdd-1;
            }
        }else if(selectYear==preYear){
            if(selectMonth>preMonth){
                monthAdd=selectMonth-preMonth;
                nowAdd=selectDay;
                preAdd=preDayNumber-preDay;
                if(selectDayNumber==selectDay){
                    nowAdd=0;
                }else{
                    monthAdd=monthAdd-1;
                }
            }else if(selectMonth==preMonth){
                // In the same month as predate, only the days after preDay are charged, all as
                // nowAdd over that month's length. Picking preDay or an earlier day charges
                // nothing.
                if(selectDay>preDay){
                    nowAdd=selectDay-preDay;
                }else{
                    nowAdd=0;
                }
            }else{
                // An end before the paid-up month leaves every count at 0, so allprice becomes 0.
                nowAdd=0;
            }
        }else{
            nowAdd=0;
        }
        // Whole months cost area * price * monthAdd, truncated to cents. With area 100 and price
        // 2, two months give 400.00.
        BigDecimal bigDecimal1=BigDecimal.valueOf(houseArea)
                .multiply(BigDecimal.valueOf(propertyPrice))
                .multiply(BigDecimal.valueOf(monthAdd));
        allprice=bigDecimal1.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        // The int overload divide(divisor, 1) uses rounding mode 1, ROUND_DOWN, and keeps the
        // dividend's scale. With area 100.0 and price 2.0 the product has scale 2, so 20 leftover
        // days of a 30-day month give 4000.00 / 30 = 133.33.
        BigDecimal bigDecimal2=BigDecimal.valueOf(houseArea)
                .multiply(BigDecimal.valueOf(propertyPrice))
                .multiply(BigDecimal.valueOf(preAdd))
                .divide(BigDecimal.valueOf(preDayNumber),1);
        double preAllPrice=bigDecimal2.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        // The picked month's days are priced over that month's own length. 15 days of a 31-day
        // month at area 100 and price 2 give 3000.00 / 31 = 96.77.
        BigDecimal bigDecimal3=BigDecimal.valueOf(houseArea)
                .multiply(BigDecimal.valueOf(propertyPrice))
                .multiply(BigDecimal.valueOf(nowAdd))
                .divide(BigDecimal.valueOf(selectDayNumber),1);
        double nowAllPrice=bigDecimal3.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        // Sum of the three parts. The month-end example above gives 400.00 + 133.33 + 0 = 533.33.
        BigDecimal bigDecimal4=BigDecimal.valueOf(allprice)
                .add(BigDecimal.valueOf(preAllPrice))
                .add(BigDecimal.valueOf(nowAllPrice));
        allprice=bigDecimal4.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();

        // Each discount is reset to 0 before its switch is checked, so a switch turned off removes
        // its amount from discountprice and from the posted fields.
        vacantDiscount=0.0;
        if(isVacant==true){
            // Needs both vacancy months and a nonzero rate; otherwise the discount stays 0 and its
            // label is not rewritten.
            if((!vacantStartdate.equals(""))&&(!vacantEnddate.equals(""))&&(vacantPercent!=0)){
                int vacantMonthDiff=getVacantMonthDiff(vacantStartdate,vacantEnddate);
                // Rate p takes (10 - p) / 10 of the monthly fee for each vacant month. Rate 8 over
                // 3 vacant months at area 100 and price 2 gives 0.2 * 200 * 3 = 120.00. Dividing
                // by 10 always ends, so the exact divide needs no rounding mode.
                BigDecimal bigDecimal5=BigDecimal.valueOf(10-vacantPercent).divide(BigDecimal.valueOf(10));
                BigDecimal bigDecimal6=BigDecimal.valueOf(houseArea)
                        .multiply(BigDecimal.valueOf(propertyPrice))
                        .multiply(BigDecimal.valueOf(vacantMonthDiff))
                        .multiply(bigDecimal5);
                vacantDiscount=bigDecimal6.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                binding.vacantDiscount.setText("-"+vacantDiscount);
            }
        }

        couponDiscount=0.0;
        if(isCoupon==true){
            String discount=binding.couponDiscountInput.getText().toString().trim();
            // The coupon is read straight from the input box, not from couponConfirm's check. An
            // empty or non-numeric box, such as ".", leaves it at 0.
            if(!TextUtils.isEmpty(discount)){
                couponDiscount= Math.max(Util.parseAmount(discount),0);
            }
            binding.couponDiscount.setText("-"+couponDiscount);
        }

        monthDiscount=0.0;
        if(isMonth==true){
            // Waives monthLong months of fee, but only while monthLong is below the whole-month
            // count monthAdd. With monthAdd 6 and monthLong 2 at area 100 and price 2 it is
            // 400.00, and with monthLong 6 or more it stays 0.
            if(monthLong>0&&monthLong<monthAdd){
                BigDecimal bigDecimal7=BigDecimal.valueOf(houseArea)
                        .multiply(BigDecimal.valueOf(propertyPrice))
                        .multiply(BigDecimal.valueOf(monthLong));
                monthDiscount=bigDecimal7.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                binding.monthDiscount.setText("-"+monthDiscount);
            }
        }

        discountDiscount=0.0;
        // A prepay discount applies only when exactly one entry came from the server and the
        // switch is on. Types 1 to 3 need at least month months from getMonthDiff, and type 4
        // needs allprice at or above the entry's money.
        if(discountArrayList.size()==1){
            if(isDiscount==true){
                PropertyAllDiscountBean onlyOne=discountArrayList.get(0);
                int type=onlyOne.getType();
                int month=onlyOne.getMonth();
                double installmentmoney=onlyOne.getMoney();
                if(type==1){
                    int diffMonth=getMonthDiff(selectYear,selectMonth,selectDay,selectDayNumber);
                    if(diffMonth>=month){
                        // Type 1 gives the fixed amount discount_money.
                        discountDiscount=onlyOne.getDiscountMoney();
                    }
                }else if(type==2){
                    int diffMonth=getMonthDiff(selectYear,selectMonth,selectDay,selectDayNumber);
                    if(diffMonth>=month){
                        // Type 2 takes (10 - rate) / 10 of the fee for every counted month, the
                        // same form as the vacancy rate. Rate 9.5 over 12 months at area 100 and
                        // price 2 gives 0.05 * 200 * 12 = 120.00.
                        BigDecimal bigDecimal8=BigDecimal.valueOf(10-onlyOne.getDiscountPercent()).divide(BigDecimal.valueOf(10));
                        BigDecimal bigDecimal9=BigDecimal.valueOf(houseArea)
                                .multiply(BigDecimal.valueOf(propertyPrice))
                                .multiply(BigDecimal.valueOf(diffMonth))
                                .multiply(bigDecimal8);
                        discountDiscount=bigDecimal9.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                    }
                }else if(type==3){
                    int diffMonth=getMonthDiff(selectYear,selectMonth,selectDay,selectDayNumber);
                    if(diffMonth>=month){
                        // Type 3 waives discount_month months of fee, so 1 month at area 100 and
                        // price 2 is 200.00.
                        int discount_month=onlyOne.getDiscountMonth();
                        BigDecimal bigDecimal10=BigDecimal.valueOf(houseArea)
                                .multiply(BigDecimal.valueOf(propertyPrice))
                                .multiply(BigDecimal.valueOf(discount_month));
                        discountDiscount=bigDecimal10.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
                    }
                }else if(type==4){
                    // Type 4 gives the flat discount_minus once the gross fee reaches the entry's
                    // money threshold.
                    if(allprice>=installmentmoney){
                        discountDiscount=onlyOne.getDiscountMinus();
                    }
                }
            }
        }
        // The prepay label is written on every run, 0 included, while the vacancy and month labels
        // change only when their amount is computed.
        binding.discountDiscount.setText("-"+discountDiscount);

        // discountprice is allprice minus all four discounts, truncated to cents. With 533.33 and
        // only a 120.00 vacancy discount, it is 413.33.
        BigDecimal bigDecimal11=BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(vacantDiscount))
                .subtract(BigDecimal.valueOf(couponDiscount))
                .subtract(BigDecimal.valueOf(monthDiscount))
                .subtract(BigDecimal.valueOf(discountDiscount));
        discountprice=bigDecimal11.setScale(2,BigDecimal.ROUND_DOWN).doubleValue();

        binding.price.setText(String.valueOf(allprice));
        binding.discountprice.setText(String.valueOf(discountprice));
        // The real-price box is refilled with discountprice, replacing any edited value each time
        // a picker or switch triggers this method.
        binding.propertyRealprice.setText(String.valueOf(discountprice));
    }


    /**
     * Only a tap on an unchecked item acts: it unchecks all items, checks the tapped one and
     * stores "housing name-name" in paytype. Tapping the checked item again does nothing, so a
     * choice can be changed but not removed.
     */
    @Override
    public void propertyAllPaytypeClick(int position) {
        if(paytypeArrayList.get(position).isCheck()==false){
                for (int i=0;i<paytypeArrayList.size();i++){
                    paytypeArrayList.get(i).setCheck(false);
                }
                paytypeArrayList.get(position).setCheck(true);
                paytypeAdapter.notifyDataSetChanged();
                paytype=paytypeArrayList.get(position).getHousingBean().getName()+
                        "-"+paytypeArrayList.get(position).getName();
        }
    }

    /**
     * Omission row buttons hand their position straight to submit4.
     */
    @Override
    public void propertyAllOmissionButtonClick(int position) {
        submit4(position);
    }

    /**
     * Other-charge row buttons hand their position straight to submit3.
     */
    @Override
    public void propertyAllOtherButtonClick(int position) {
        submit3(position);
    }
}
