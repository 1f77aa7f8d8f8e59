/*
 * Collects the details of a new proceeding for one house and posts them to
 * proceedings/proceedingAdd. The house arrives as JSON in the launching intent and pre-fills the
 * form, while mid, company id and token come from shared preferences. The ownership type list is
 * fetched on start and picked from a dialog. Extra charge items come back one at a time from
 * ProceedingOtherActivity, are kept in otherArrayList and are summed into other. Each change to
 * the money or penalty field or to the item list runs calculate, which writes allmoney; submit
 * validates the form, sends these fields with a signature and closes the screen on success.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.ProceedingAddOtherAdapter;
import com.alridex.yunxun.bean.home.HouseSearchBean;
import com.alridex.yunxun.bean.home.ProceedingAddOtherBean;
import com.alridex.yunxun.databinding.ActivityProceedingAddBinding;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable view and as the remove callback of the items
 * adapter, so both kinds of event are handled by methods of this class.
 */
public class ProceedingAddActivity extends AppCompatActivity implements View.OnClickListener, ProceedingAddOtherAdapter.ProceedingAddOtherRemoveClickListener {

    private ActivityProceedingAddBinding binding;
    /**
     * Filled together with ownershipIdArray by initOwnership: the name at index i labels the id at
     * index i. Both stay null until a load succeeds with a non-empty list.
     */
    private String[] ownershipNameArray;
    private int[] ownershipIdArray;
    /**
     * Starts as the house's current ownership id from the intent and is replaced when a type is
     * picked in the dialog; submit sends this value, not the visible text.
     */
    private int ownershipId = 0;
    private Gson gson;

    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    /**
     * Set only by the date pickers, in the same step that writes the visible date, so a non-empty
     * date field means this value is set too.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * JSON form of the whole item list, rebuilt by otherChanged; stays an empty string until the
     * first item is added.
     */
    private String otherItem = "";
    /**
     * Sum of the money of all extra items, cut to two decimals after each addition.
     */
    private double other = 0;

    private ArrayList<ProceedingAddOtherBean> otherArrayList;
    private ProceedingAddOtherAdapter otherAdapter;

    /**
     * Last total written by calculate; submit sends it, so it stays 0 until money and penalty both
     * parse at least once.
     */
    private double allmoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initOwnership();
    }

    /**
     * Reads extras and preferences, fills the form and wires listeners. The extras must hold
     * mHouse as JSON that parses to a HouseSearchBean, since its fields are read straight away.
     */
    private void initView(){
        gson = new Gson();

        Bundle bundle = getIntent().getExtras();
        String mHousingName = bundle.getString("mHousingName");
        String mHouse = bundle.getString("mHouse");

        // Missing values fall back to 0 and an empty token; all three are sent with every request
        // from this screen.
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token","");

        HouseSearchBean item = gson.fromJson(mHouse, new TypeToken<HouseSearchBean>(){}.getType());

        // The house id is sent with the new proceeding, and the ownership id becomes the default
        // until the dialog is used.
        housingId = item.getHousingId();
        ownershipId = item.getOwnershipId();

        binding.housing.setText(mHousingName);
        binding.houseNumber.setText(item.getHouseNumber());
        binding.name.setText(item.getName());
        binding.mobile.setText(item.getMobile());
        binding.mobile2.setText(item.getMobile2());
        binding.idcard.setText(item.getIdcard());
        // Area and price are written back as text, so submit later reads and revalidates whatever
        // the user leaves in these fields.
        binding.houseArea.setText(String.valueOf(item.getHouseArea()));
        binding.propertyPrice.setText(String.valueOf(item.getPropertyPrice()));
        binding.ownership.setText(item.getOwnership());

        binding.actionBack.setOnClickListener(this);
        binding.ownershipParent.setOnClickListener(this);
        binding.startdate.setOnClickListener(this);
        binding.enddate.setOnClickListener(this);
        binding.otherAdd.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // Recalculates the total on each keystroke in the money field; calculate simply returns
        // while the text is not yet a number.
        binding.money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Same for the penalty field, so the total follows either field as it changes.
        binding.penalty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculate();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // The adapter is given this list itself, so otherChanged only has to change the list and
        // notify the adapter.
        otherArrayList = new ArrayList<>();
        otherAdapter = new ProceedingAddOtherAdapter(this, otherArrayList, this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.otherListView.setLayoutManager(mLinearLayoutManager);
        binding.otherListView.setAdapter(otherAdapter);
    }

    /**
     * Loads the ownership types. The mid parameter is signed over a map holding the same value
     * sent, and the token goes in a header. On code 0 with a non-empty list both arrays are
     * rebuilt; with an empty list they keep their earlier state; any other code shows the server
     * message.
     */
    private void initOwnership(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));

        String md5Sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("proceedings/ownershipList")
                .params("mid", String.valueOf(mid))
                .params("sign", md5Sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load leaves the arrays as they were, so the ownership dialog
                        // stays unavailable until a later load succeeds.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingAddActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        // A reply that is not the expected JSON is only logged, leaving the arrays
                        // unchanged.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0){
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = data.getJSONArray("list");
                                int length = jsonArray.length();
                                if (length > 0){
                                    ownershipIdArray = new int[length];
                                    ownershipNameArray = new String[length];

                                    for (int i = 0; i < length; i++){
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        int id = item.getInt("id");
                                        String name = item.getString("name");

                                        ownershipIdArray[i] = id;
                                        ownershipNameArray[i] = name;
                                    }
                                }
                            }else {
                                MToast.makeTextShort(ProceedingAddActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the ownership types as a list dialog. If they are not loaded, it starts another load
     * and returns without a dialog, so the user has to tap again once that load has finished.
     */
    private void openOwnershipDialog(){
        if (ownershipNameArray == null || ownershipIdArray == null){
            // the list has not been loaded yet, so request it again
            initOwnership();
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择产权类型")
                .setItems(ownershipNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes both arrays, which have the same length, so the
                        // chosen name and id stay paired.
                        ownershipId = ownershipIdArray[position];
                        binding.ownership.setText(ownershipNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Adds money, penalty and the extra items' total and cuts the result to two decimals. Example:
     * money "100.129", penalty "0" and other 5.5 give 105.629, which ROUND_DOWN turns into 105.62.
     * If either field is empty or not a number it returns before touching allmoney, so the total
     * shown and sent is the last one that did parse.
     */
    private void calculate(){
        double money;
        double penalty;
        try {
            money = Double.valueOf(binding.money.getText().toString().trim());
            penalty = Double.valueOf(binding.penalty.getText().toString().trim());
        } catch (NumberFormatException e) {
            // amounts are empty or not yet a complete number
            return;
        }

        // BigDecimal.valueOf uses each double's shortest decimal string, so 0.1 plus 0.2 gives 0.3
        // here rather than 0.30000000000000004.
        allmoney = BigDecimal.valueOf(money).add(BigDecimal.valueOf(penalty)).add(BigDecimal.valueOf(other)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        binding.allmoney.setText(String.valueOf(allmoney));
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast, then shows a
     * progress dialog and posts. House number and second mobile may be empty. Area and price must
     * parse to more than zero, while money and penalty may be zero but not negative.
     */
    private void submit(){
        String ownershipName = binding.ownership.getText().toString().trim();

        String name = binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            MToast.makeTextShort(this, "请输入姓名");
            return;
        }

        String mobile = binding.mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            MToast.makeTextShort(this, "请输入联系方式1");
            return;
        }
        String mobile2 = binding.mobile2.getText().toString().trim();

        String idCard = binding.idcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)){
            MToast.makeTextShort(this, "请输入身份证号");
            return;
        }

        String houseNumber = binding.houseNumber.getText().toString().trim();

        String houseArea = binding.houseArea.getText().toString().trim();
        if (TextUtils.isEmpty(houseArea)){
            MToast.makeTextShort(this, "请输入房屋面积");
            return;
        }
        if (Util.parseAmount(houseArea) <= 0){
            MToast.makeTextShort(this, "房屋面积错误");
            return;
        }

        String propertyPrice = binding.propertyPrice.getText().toString().trim();
        if (TextUtils.isEmpty(propertyPrice)){
            MToast.makeTextShort(this, "请输入收费标准");
            return;
        }
        if (Util.parseAmount(propertyPrice) <= 0){
            MToast.makeTextShort(this, "收费标准错误");
            return;
        }

        // Checks the visible ownership text, which was read first; the id actually sent is
        // ownershipId, pre-filled from the house or set by the dialog.
        if (TextUtils.isEmpty(ownershipName)){
            MToast.makeTextShort(this, "请选择产权类型");
            return;
        }

        // These checks read the visible dates, but the request sends the starttime and endtime
        // fields, which the pickers set together with the text.
        String startdate = binding.startdate.getText().toString().trim();
        if (TextUtils.isEmpty(startdate)){
            MToast.makeTextShort(this, "请选择开始时间");
            return;
        }
        String enddate = binding.enddate.getText().toString().trim();
        if (TextUtils.isEmpty(enddate)){
            MToast.makeTextShort(this, "请选择截止时间");
            return;
        }

        String money = binding.money.getText().toString().trim();
        if (TextUtils.isEmpty(money)){
            MToast.makeTextShort(this, "请输入欠费金额");
            return;
        }
        if (Util.parseAmount(money) < 0){
            MToast.makeTextShort(this, "欠费金额错误");
            return;
        }
        String penalty = binding.penalty.getText().toString().trim();
        if (TextUtils.isEmpty(penalty)){
            MToast.makeTextShort(this, "请输入违约金");
            return;
        }
        if (Util.parseAmount(penalty) < 0){
            MToast.makeTextShort(this, "违约金错误");
            return;
        }

        // Both callbacks below dismiss it first, so an error or a reply leaves no dialog open.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // The signature is computed over this map, which holds the same keys and values as the
        // request parameters below; changing a parameter in one place but not the other makes the
        // two differ.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id",String.valueOf(companyId));
        paramsMap.put("housing_id", String.valueOf(housingId));
        paramsMap.put("ownership_id", String.valueOf(ownershipId));
        paramsMap.put("name", name);
        paramsMap.put("mobile", mobile);
        paramsMap.put("mobile2", mobile2);
        paramsMap.put("idcard", idCard);
        paramsMap.put("house_number", houseNumber);
        paramsMap.put("house_area", houseArea);
        paramsMap.put("property_price", propertyPrice);
        paramsMap.put("starttime", starttime);
        paramsMap.put("endtime", endtime);
        paramsMap.put("other_item", otherItem);
        paramsMap.put("money", money);
        paramsMap.put("penalty", penalty);
        // Both totals are sent as String.valueOf of a double, so 3.99 becomes "3.99" and 0 becomes
        // "0.0".
        paramsMap.put("other", String.valueOf(other));
        paramsMap.put("allmoney", String.valueOf(allmoney));

        String md5Sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("proceedings/proceedingAdd")
                .params("mid", String.valueOf(mid))
                .params("company_id",String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("ownership_id", String.valueOf(ownershipId))
                .params("name", name)
                .params("mobile", mobile)
                .params("mobile2", mobile2)
                .params("idcard", idCard)
                .params("house_number", houseNumber)
                .params("house_area", houseArea)
                .params("property_price", propertyPrice)
                .params("starttime", starttime)
                .params("endtime", endtime)
                .params("other_item", otherItem)
                .params("money", money)
                .params("penalty", penalty)
                .params("other", String.valueOf(other))
                .params("allmoney", String.valueOf(allmoney))
                .params("sign", md5Sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingAddActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        // A reply that is not JSON in this shape is only logged, so the form stays
                        // open with no message.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // On code 0 the message is shown and the screen closes; any other code
                            // only shows the message and keeps the form for another try.
                            if (code == 0){
                                MToast.makeTextShort(ProceedingAddActivity.this, msg);

                                finish();
                            }else {
                                MToast.makeTextShort(ProceedingAddActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Dispatches taps by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionBack:
                finish();
                break;
            case R.id.ownershipParent:
                openOwnershipDialog();
                break;
            case R.id.startdate:
                TimePickerBuilder pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调
                        // Field and visible text come from one formatted value, so submit's check
                        // on the text also covers the field it sends.
                        starttime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        binding.startdate.setText(starttime);
                    }
                });
                pvTime1.build().show();
                break;
            case R.id.enddate:
                TimePickerBuilder pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调
                        endtime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        binding.enddate.setText(endtime);
                    }
                });
                pvTime2.build().show();
                break;
            case R.id.otherAdd:
                // Opens the item entry screen with request code 101, the only request code
                // onActivityResult accepts.
                startActivityForResult(new Intent(this, ProceedingOtherActivity.class), 101);
                break;
            case R.id.button:
                submit();
                break;
        }
    }

    /**
     * Adds one extra item only when the entry screen returns with request code 101 and result code
     * 1010; any other result, such as backing out, changes nothing. The returned extras must hold
     * cate, starttime, endtime and money.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (101 == requestCode && 1010 == resultCode){
            Bundle bundle = data.getExtras();
            String cate = bundle.getString("cate");
            String start = bundle.getString("starttime");
            String end = bundle.getString("endtime");
            double money = bundle.getDouble("money");

            ProceedingAddOtherBean item = new ProceedingAddOtherBean(start, end,cate,money);

            otherArrayList.add(item);
            otherChanged();
        }
    }

    /**
     * Called by the adapter with the position of the row to drop; otherChanged then refreshes the
     * list, its JSON and the totals.
     */
    @Override
    public void proceedingAddOtherRemoveClick(int position) {
        otherArrayList.remove(position);
        otherChanged();
    }

    /**
     * Shared by add and remove, so the list, its JSON, the extra total and the overall total are
     * always updated together.
     */
    private void otherChanged() {
        otherAdapter.notifyDataSetChanged();

        // The whole list is serialized again, so the other_item value always reflects every
        // item in it.
        otherItem = gson.toJson(otherArrayList);

        // recompute the total of all other items
        other = 0;
        for (int i = 0; i < otherArrayList.size(); i++){
            ProceedingAddOtherBean otherBean = otherArrayList.get(i);
            double otherMoney = otherBean.getMoney();
            // The running sum is cut to two decimals after each addition, not once at the end.
            // Example: items 1.005 and 2.999 give 1.005 cut to 1.00, then 3.999 cut to 3.99.
            other = BigDecimal.valueOf(other).add(BigDecimal.valueOf(otherMoney)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        }
        // Recomputes allmoney with the new extra total; if money or penalty does not parse yet,
        // allmoney keeps its earlier value.
        calculate();
    }
}
