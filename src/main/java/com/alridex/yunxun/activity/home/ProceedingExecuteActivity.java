/*
 * Collects an enforcement application for one proceeding and posts it to the server. onCreate
 * inflates the view binding and calls initView, which reads the proceeding id and display names
 * from the launching intent and the member id and token from shared preferences; submit later
 * sends these fields. onClick routes taps from the back arrow, the two date rows and the submit
 * button. The date rows fill their text views through a picker, and submit checks every field
 * before it sends one signed form request.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityProceedingExecuteBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProceedingExecuteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate before initView runs, and every other method reaches the widgets through it,
     * so none of them may run before onCreate.
     */
    private ActivityProceedingExecuteBinding binding;
    /**
     * Read once in initView from the intent extras; Bundle.getInt yields 0 when the key is absent,
     * and that 0 would then be sent as proceeding_id.
     */
    private int proceedingId = 0;
    /**
     * Member id and login token come from shared preferences in initView, defaulting to 0 and an
     * empty string when nothing is stored; mid goes into both the form and the signature, token
     * only into the request header.
     */
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingExecuteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        // Relies on the launching intent carrying extras; getExtras returns null otherwise and the
        // next line would throw.
        Bundle bundle = this.getIntent().getExtras();
        proceedingId = bundle.getInt("proceedingId");
        String mHousingName = bundle.getString("mHousingName");
        String mHouseNumber = bundle.getString("mHouseNumber");
        binding.housing.setText(mHousingName);
        binding.houseNumber.setText(mHouseNumber);

        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.applydateParent.setOnClickListener(this);
        binding.todateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Checks the six inputs in on-screen order and stops at the first failure with a toast, so at
     * most one message shows and no request goes out until every field passes.
     */
    private void submit(){
        String applydate = binding.applydate.getText().toString().trim();
        if(TextUtils.isEmpty(applydate)){
            MToast.makeTextShort(this, "请选择申请执行时间");
            return;
        }

        String fee = binding.fee.getText().toString().trim();
        if(TextUtils.isEmpty(fee)){
            MToast.makeTextShort(this, "请输入执行申请费");
            return;
        }

        // Only values that parse and are above zero get past this check, so ".", "1,5", "0" and
        // "-3" show the error.
        if(Util.parseAmount(fee) <= 0){
            MToast.makeTextShort(this, "执行申请费错误");
            return;
        }

        String name = binding.name.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            MToast.makeTextShort(this, "请输入缴费人");
            return;
        }

        String numbername = binding.numbername.getText().toString().trim();
        if(TextUtils.isEmpty(numbername)){
            MToast.makeTextShort(this, "请输入执行案号名称");
            return;
        }

        String judgename = binding.judgename.getText().toString().trim();
        if(TextUtils.isEmpty(judgename)){
            MToast.makeTextShort(this, "请输入执行法官姓名");
            return;
        }

        String todate = binding.todate.getText().toString().trim();
        if(TextUtils.isEmpty(todate)){
            MToast.makeTextShort(this, "请选择执行到账时间");
            return;
        }

        // The dialog stays up until one of the two callbacks below dismisses it.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        //参数
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("proceeding_id", String.valueOf(proceedingId));
        map.put("applydate", applydate);
        map.put("fee", fee);
        map.put("name", name);
        map.put("numbername", numbername);
        map.put("judgename", judgename);
        map.put("todate", todate);

        // The signature is computed over the same eight fields that are sent as form params. The
        // token travels only as a header and is not in the map, so a param added or renamed below
        // must also change here or the sign and body disagree.
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("proceedings/proceedingExecute")
                .params("mid", String.valueOf(mid))
                .params("proceeding_id", String.valueOf(proceedingId))
                .params("applydate", applydate)
                .params("fee", fee)
                .params("name", name)
                .params("numbername", numbername)
                .params("judgename", judgename)
                .params("todate", todate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The isShowing guard avoids dismissing a dialog that is already gone.
                        if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ProceedingExecuteActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String t) {
                        if(MProgressDialog.isShowing())MProgressDialog.dismissProgress();
                        try {
                            JSONObject jo = new JSONObject(t);
                            int code = jo.getInt("code");
                            String msg = jo.getString("msg");
                            // A code of 0 means the server accepted it, so its msg is shown and
                            // the screen closes; any other code shows msg and keeps the form open
                            // for correction and resubmission.
                            if(code == 0){
                                MToast.makeTextShort(ProceedingExecuteActivity.this, msg);
                                finish();
                            }else{
                                MToast.makeTextShort(ProceedingExecuteActivity.this, msg);
                            }
                        } catch (JSONException ex) {
                            // A malformed or incomplete reply is only logged: the dialog is
                            // already dismissed and the form stays as it is with no toast.
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack){
            finish();
        }else if (id == R.id.applydateParent) {
            // A new picker is built on each tap, and the chosen date is written as four-digit
            // year, two-digit month and two-digit day joined by dashes; submit sends that string
            // unchanged as applydate.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    String time = sd.format(date);
                    binding.applydate.setText(time);
                }
            });

            TimePickerView timePickerView = timePickerBuilder.build();
            timePickerView.show();
        }else if (id == R.id.todateParent) {
            // Same picker and format, but the result goes into the todate field.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    String time = sd.format(date);
                    binding.todate.setText(time);
                }
            });

            TimePickerView timePickerView = timePickerBuilder.build();
            timePickerView.show();
        }else if (id == R.id.button){
            submit();
        }
    }
}
