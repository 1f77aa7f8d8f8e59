/*
 * Collects a case number entry for one proceeding (case name, judge name, a required and an
 * optional contact, the office and an acceptance date) and posts it to
 * proceedings/proceedingNumber. initView reads the proceeding id and labels from the Intent and
 * mid and token from shared preferences, then wires the back, date and submit controls to onClick.
 * submit validates, signs and sends the fields, and the page closes when the server answers with
 * code 0.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityProceedingNumberBinding;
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
 * Has no image handling. Every click on its controls comes to its own onClick.
 */
public class ProceedingNumberActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityProceedingNumberBinding binding;

    //Data(From Intent)
    private int proceedingId = 0;
    //Data(From Sharedpreferences) and Request
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        // The extras must carry proceedingId, mHousingName and mHouseNumber. Only proceedingId is
        // submitted; the other two are just displayed.
        this.proceedingId = bundle.getInt("proceedingId");
        String mHousingName = bundle.getString("mHousingName");
        String mHouseNumber = bundle.getString("mHouseNumber");
        this.binding.housing.setText(mHousingName);
        this.binding.houseNumber.setText(mHouseNumber);

        //Data(From Sharedpreferences) and Request
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Missing preferences give mid 0 and an empty token, and both are still sent with the
        // request.
        this.mid = sharedPreferences.getInt("mid", 0);
        this.token = sharedPreferences.getString("token", "");

        //ClickListener
        this.binding.actionBack.setOnClickListener(this);
        this.binding.dateParent.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
    }

    /**
     * Checks the case name, judge name, first contact, office and date in that order. The first
     * empty field shows its toast and stops, so the progress dialog appears only once all five are
     * filled. mobile2 is optional and is posted even when empty.
     */
    private void submit() {

        String numbername = this.binding.numbername.getText().toString().trim();
        if (TextUtils.isEmpty(numbername)) {
            MToast.makeTextShort(ProceedingNumberActivity.this, "请输入案号名");
            return;
        }
        String name = this.binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(ProceedingNumberActivity.this, "请输入法官姓名");
            return;
        }

        String mobile = this.binding.mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            MToast.makeTextShort(ProceedingNumberActivity.this, "请输入联系方式1");
            return;
        }
        String mobile2 = this.binding.mobile2.getText().toString().trim();

        String house = this.binding.house.getText().toString().trim();
        if (TextUtils.isEmpty(house)) {
            MToast.makeTextShort(ProceedingNumberActivity.this, "请输入办公室");
            return;
        }

        String acceptdate = this.binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(acceptdate)) {
            MToast.makeTextShort(ProceedingNumberActivity.this, "请选择受理时间");
            return;
        }

        MProgressDialog.showProgress(ProceedingNumberActivity.this, getResources().getString(R.string.app_request));
        // The sign map holds the same eight text values as the posted params, without the sign
        // itself.
        HashMap<String, String> mapPara = new HashMap<>();
        mapPara.put("mid", String.valueOf(this.mid));
        mapPara.put("proceeding_id", String.valueOf(this.proceedingId));
        mapPara.put("numbername", numbername);
        mapPara.put("name", name);
        mapPara.put("mobile", mobile);
        mapPara.put("mobile2", mobile2);
        mapPara.put("house", house);
        mapPara.put("acceptdate", acceptdate);
        String sign = Util.getMd5Sign(mapPara);
        EasyHttp.post("proceedings/proceedingNumber")
                .params("mid", String.valueOf(this.mid))
                .params("proceeding_id", String.valueOf(this.proceedingId))
                .params("numbername", numbername)
                .params("name", name)
                .params("mobile", mobile)
                .params("mobile2", mobile2)
                .params("house", house)
                .params("acceptdate", acceptdate)
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // A failed request shows only the generic error string, and the typed fields
                    // stay for another attempt.
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingNumberActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // If the body does not parse or lacks code or msg, the error is only
                        // logged, and the dialog is already dismissed.
                        try {
                            JSONObject jsonRootObject = new JSONObject(response);
                            int code = jsonRootObject.getInt("code");
                            String msg = jsonRootObject.getString("msg");
                            // Code 0 shows the server msg and closes the page. Any other code
                            // shows msg and keeps the form open for correction.
                            if (code == 0) {
                                MToast.makeTextShort(ProceedingNumberActivity.this, msg);
                                finish();
                            } else {
                                MToast.makeTextShort(ProceedingNumberActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.dateParent) {
            // Each tap builds a new picker. A chosen day is written as a four-digit year, month
            // and day joined by hyphens, and that text is what submit sends as acceptdate.
            TimePickerView pvTime = new TimePickerBuilder(ProceedingNumberActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String timeText = simpleDateFormat.format(date);
                    ProceedingNumberActivity.this.binding.date.setText(timeText);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.button) {
            submit();
        }
    }
}
