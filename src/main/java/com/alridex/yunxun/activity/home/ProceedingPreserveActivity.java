/*
 * Records a security deposit against one expense bill, using the bill id and house details passed
 * in by the launching screen. At creation it loads the member id and token, then starts two signed
 * POSTs that fill parallel arrays of guarantee methods and guarantee accounts. Two pickers show
 * those arrays and stay closed until their lists arrive. A date picker fills in the payment date.
 * submit checks every field in screen order, then posts them all with a sign and a progress
 * dialog, and closes the screen when the server reports code 0.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityProceedingPreserveBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用订单
 */
public class ProceedingPreserveActivity extends AppCompatActivity implements View.OnClickListener {
    //数据绑定
    private ActivityProceedingPreserveBinding binding;
    //费用账单id
    private int proceedingId = 0;
    //担保方式
    private int [] guaranteeIdArray;
    /**
     * Index i matches guaranteeIdArray[i]. The array stays null until a guarantee response with at
     * least one entry arrives, and openTypeDialog checks for that.
     */
    private String [] guaranteeNameArray;
    //担保账户
    private int [] accountIdArray;
    /**
     * Holds display strings that combine the account name and number, matching accountIdArray by
     * index. It stays null until an account response with entries arrives.
     */
    private String [] accountNameArray;

    //会员id
    private int mid = 0;
    //TOKEN
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingPreserveBinding.inflate(getLayoutInflater());
        // initView must run before the two list requests, because it loads mid and token into the
        // fields those requests send. The two requests are then started without waiting for each
        // other, so they may finish in either order.
        setContentView(binding.getRoot());
        //初始化控件
        initView();
        //请求担保方式
        initProceedingGuarantee();
        //请求担保账户
        initProceedingAccount();
    }

    /**
     * 初始化控件
     */
    private void initView(){
        // The launching screen must put extras in the intent, because a null bundle here makes the
        // next read throw. A missing proceedingId reads as 0 and is sent that way.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        //费用账单id
        proceedingId = bundle.getInt("proceedingId");
        // The housing name and house number are only shown on screen; submit does not send them.
        String mHousingName = bundle.getString("mHousingName");
        String mHouseNumber = bundle.getString("mHouseNumber");
        //设置房源名称
        binding.housing.setText(mHousingName);
        //设置房号
        binding.houseNumber.setText(mHouseNumber);

        //用户身份
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //会员ID
        mid = sp.getInt("mid",0);
        //TOKEN
        token = sp.getString("token","");

        //返回
        binding.actionBack.setOnClickListener(this);
        //担保类型
        binding.typeParent.setOnClickListener(this);
        //担保账户
        binding.accountParent.setOnClickListener(this);
        //缴费日期
        binding.feedateParent.setOnClickListener(this);
        //提交
        binding.button.setOnClickListener(this);
    }

    /**
     * 初始化担保方式
     */
    private void initProceedingGuarantee(){
        // Reads the mid field that initView filled. The sign covers only mid, so the posted fields
        // other than sign must match this map.
        HashMap<String,String> params = new HashMap<>();
        params.put("mid",String.valueOf(mid));
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("proceedings/proceedingGuaranteeList")
                .params("mid",String.valueOf(mid))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(ProceedingPreserveActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            // Expects code, msg and data.list with id and name in each entry. Any
                            // missing key is only logged, which leaves the arrays unchanged, or
                            // partly filled if the loop had started.
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if (code == 0){
                                //请求成功
                                JSONObject data = res.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int count = list.length();
                                // An empty list leaves guaranteeNameArray null on first load, so
                                // openTypeDialog returns without showing anything.
                                if (count > 0){
                                    // Both arrays are sized before the loop, so a bad entry stops
                                    // it and leaves the later slots at 0 and null.
                                    guaranteeIdArray = new int[count];
                                    guaranteeNameArray = new String[count];
                                    for (int i = 0; i < count; i++){
                                        JSONObject object = list.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        //担保方式id
                                        guaranteeIdArray[i] = id;
                                        //担保方式名称
                                        guaranteeNameArray[i] = name;
                                    }
                                }
                            } else {
                                //请求失败
                                MToast.makeTextShort(ProceedingPreserveActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化担保账户
     */
    private void initProceedingAccount(){
        // Built the same way as the guarantee request: a map holding only mid is signed, and the
        // token header comes from initView.
        HashMap<String,String> params = new HashMap<>();
        params.put("mid",String.valueOf(mid));
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("proceedings/proceedingAccountList")
                .params("mid",String.valueOf(mid))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingPreserveActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if (code == 0){
                                //请求成功
                                JSONObject data = res.getJSONObject("data");
                                // Same response layout as the guarantee list, except that each
                                // entry also needs a number field.
                                JSONArray list = data.getJSONArray("list");
                                int count = list.length();
                                if (count > 0){
                                    accountIdArray = new int[count];
                                    accountNameArray = new String[count];
                                    for (int i = 0; i < count; i++){
                                        JSONObject object = list.getJSONObject(i);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        // Without a number field the loop stops with
                                        // JSONException. Otherwise the name and number are joined,
                                        // so name "Main" with number "001" becomes "Main(001)".
                                        String number = object.getString("number");
                                        //担保账户id
                                        accountIdArray[i] = id;
                                        //担保账户名称
                                        accountNameArray[i] = name + "(" + number + ")";
                                    }
                                }
                            } else {
                                //请求失败
                                MToast.makeTextShort(ProceedingPreserveActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 打开担保方式列表
     */
    private void openTypeDialog() {
        // Null until the guarantee request succeeds with entries, so tapping earlier does nothing.
        if (guaranteeNameArray == null){
            return;
        }
        // submit later sends the chosen name text as type, not its id.
        new CircleDialog.Builder()
                .setTitle("选择担保方式")
                .setItems(guaranteeNameArray, new OnLvItemClickListener(){
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //设置担保方式
                        binding.type.setText(guaranteeNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * 打开担保账户列表
     */
    private void openAccountDialog() {
        // Null until the account request succeeds with entries, so tapping earlier does nothing.
        if (accountNameArray == null){
            return;
        }
        // The chosen text includes the number in parentheses, and submit sends that whole string
        // as account.
        new CircleDialog.Builder()
                .setTitle("选择担保账户")
                .setItems(accountNameArray, new OnLvItemClickListener(){
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //设置担保账户
                        binding.account.setText(accountNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * 提交结果
     */
    private void submit(){
        // Fields are checked in screen order. Only the first empty or invalid one is reported as a
        // toast, and nothing is sent until all of them pass.
        String type = binding.type.getText().toString().trim();
        //判断是否选择担保方式
        if (TextUtils.isEmpty(type)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请选择担保方式");
            return;
        }
        String account = binding.account.getText().toString().trim();
        //担保账户
        if (TextUtils.isEmpty(account)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请选择担保账户");
            return;
        }
        String str_money = binding.money.getText().toString().trim();
        //判断是否输入金额
        if (TextUtils.isEmpty(str_money)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请输入保全金额");
            return;
        }
        // Text that is not a number gets the same message as an out-of-range amount.
        double money = Util.parseAmount(str_money);
        // Zero and negative amounts are rejected here. A valid amount is still sent as the
        // original trimmed text, not as this parsed value, so "100.00" goes out as "100.00".
        if (money <= 0){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"保全金额错误");
            return;
        }
        String name = binding.name.getText().toString().trim();
        //判断是否输入缴费人
        if (TextUtils.isEmpty(name)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请输入缴费人");
            return;
        }
        String billnumber = binding.billnumber.getText().toString().trim();
        //判断是否输入票据号
        if (TextUtils.isEmpty(billnumber)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请输入票据号");
            return;
        }
        String feedate = binding.feedate.getText().toString().trim();
        //判断是否选择缴费日期
        if (TextUtils.isEmpty(feedate)){
            MToast.makeTextShort(ProceedingPreserveActivity.this,"请选择缴费日期");
            return;
        }

        //提示网络请求中
        MProgressDialog.showProgress(ProceedingPreserveActivity.this,getResources().getString(R.string.app_request));

        // The progress dialog opened just above is closed in both callbacks below.
        HashMap<String,String> params = new HashMap<>();
        //会员id
        params.put("mid",String.valueOf(mid));
        //账单
        params.put("proceeding_id",String.valueOf(proceedingId));
        //担保方式
        params.put("type",type);
        //担保账户
        params.put("account",account);
        //保全金额
        params.put("money",str_money);
        //缴费人名称
        params.put("name",name);
        //票据编号
        params.put("billnumber",billnumber);
        //缴费日期
        params.put("feedate",feedate);
        // The sign is computed from this map alone, so its keys and values must stay the same as
        // the fields posted below, which repeat them one by one.
        String sign = Util.getMd5Sign(params);

        // Posts the signed fields with the token header; mid, proceedingId and token all come from
        // initView.
        EasyHttp.post("proceedings/proceedingPreserve")
                .params("mid",String.valueOf(mid))
                .params("proceeding_id",String.valueOf(proceedingId))
                .params("type",type)
                .params("account",account)
                .params("money",str_money)
                .params("name",name)
                .params("billnumber",billnumber)
                .params("feedate",feedate)
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingPreserveActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The dialog is dismissed before parsing, so a JSONException leaves no
                        // dialog and keeps the screen open with no message.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            // On code 0 the server's msg is shown and the screen closes without
                            // setting a result. On any other code the screen stays open with the
                            // filled form, so the user can submit again.
                            if (code == 0){
                                //请求成功
                                MToast.makeTextShort(ProceedingPreserveActivity.this,msg);
                                //返回上一页面
                                finish();
                            } else {
                                //请求失败
                                MToast.makeTextShort(ProceedingPreserveActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        int id = view.getId();
        if (id == R.id.actionBack){
            //返回
            finish();
        } else if (id == R.id.typeParent){
            //担保方式
            openTypeDialog();
        } else if (id == R.id.accountParent){
            //担保账户
            openAccountDialog();
        } else if (id == R.id.feedateParent){
            //缴费日期
            TimePickerBuilder feedateBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formats the payment date as a four-digit year, then a two-digit month and a
                    // two-digit day, joined by hyphens. submit sends this text as feedate.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String month = simpleDateFormat.format(date);
                    binding.feedate.setText(month);
                }
            });
            // A new picker is built on every tap, so no selection state is kept between taps.
            TimePickerView feedateView = feedateBuilder.build();
            feedateView.show();
        } else if (id == R.id.button){
            //提交
            submit();
        }
    }
}
