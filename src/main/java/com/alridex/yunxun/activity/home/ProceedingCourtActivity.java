/*
 * Lets the user set the court date, time and place of one proceeding and posts them to
 * proceedings/proceedingCourt. The proceeding id and the house labels come from the launching
 * intent, while mid and token come from shared preferences. Date and time are filled only through
 * pickers and the address is typed; submit checks that all three are present, signs the parameters
 * and closes the screen when the server answers with code 0.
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
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityProceedingCourtBinding;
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

/**
 * Handles its own clicks: the date and time rows open pickers, the button submits and the back
 * action closes the screen.
 */
public class ProceedingCourtActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityProceedingCourtBinding binding;

    /**
     * Taken from the intent extra proceedingId and identifies which proceeding the court details
     * belong to; it is 0 if that extra is absent.
     */
    private int proceedingId = 0;
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingCourtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The extras must be present, since they are read without a null check; the house labels are
     * only shown, never sent.
     */
    private void initView(){
        Bundle bundle = getIntent().getExtras();
        proceedingId = bundle.getInt("proceedingId");
        String housing = bundle.getString("mHousingName");
        String houseNumber = bundle.getString("mHouseNumber");

        binding.housing.setText(housing);
        binding.houseNumber.setText(houseNumber);

        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token","");

        binding.actionBack.setOnClickListener(this);
        binding.dateParent.setOnClickListener(this);
        binding.timeParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Stops at the first empty field, checking date, then time, then address, with a toast;
     * otherwise shows a progress dialog and posts.
     */
    private void submit(){
        String date = binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            MToast.makeTextShort(this, "请选择开庭日期");
            return;
        }
        String time = binding.time.getText().toString().trim();
        if (TextUtils.isEmpty(time)){
            MToast.makeTextShort(this, "请选择开庭时间");
            return;
        }
        String address = binding.address.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            MToast.makeTextShort(this, "请输入开庭地点");
            return;
        }

        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // The signature is computed over this map, which mirrors the request parameters below, so
        // both must be changed together.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("proceeding_id", String.valueOf(proceedingId));
        paramsMap.put("courtdate", date);
        paramsMap.put("courttime",time);
        paramsMap.put("address",address);

        String md5Sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("proceedings/proceedingCourt")
                .params("mid", String.valueOf(mid))
                .params("proceeding_id", String.valueOf(proceedingId))
                .params("courtdate", date)
                .params("courttime",time)
                .params("address",address)
                .params("sign", md5Sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure and success both dismiss the progress dialog first, so no dialog
                        // stays open.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingCourtActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Only code 0 closes the screen; other codes show the message and keep
                            // the entries. A reply that is not JSON in this shape is only logged.
                            if (code == 0){
                                MToast.makeTextShort(ProceedingCourtActivity.this, msg);

                                finish();
                            }else {
                                MToast.makeTextShort(ProceedingCourtActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionBack:
                finish();
                break;
            case R.id.dateParent:
                TimePickerBuilder pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调
                        // The date is kept only as the displayed text, which submit reads back and
                        // sends as courtdate.
                        String courtDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        binding.date.setText(courtDate);
                    }
                });
                pvTime1.build().show();
                break;
            case R.id.timeParent:
                // The boolean array switches the year, month, day, hour, minute and second columns
                // in that order, so only hour and minute are shown; the time is sent as 24-hour
                // "HH:mm", for example "09:30" for half past nine in the morning.
                TimePickerBuilder pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调
                        String courtTime = new SimpleDateFormat("HH:mm").format(date);
                        binding.time.setText(courtTime);
                    }
                }).setType(new boolean[]{false, false, false, true, true, false});
                pvTime2.build().show();
                break;
            case R.id.button:
                submit();
                break;
        }
    }
}
