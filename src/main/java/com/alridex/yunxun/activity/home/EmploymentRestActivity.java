/*
 * Collects a rest date and an optional remark and posts them to employments/restAdd for the stored
 * user and company. The date is not typed: tapping its row starts EmploymentDateActivity for a
 * result, and onActivityResult writes the returned date into the field. submit checks that a date
 * is set, signs the params, posts them and clears both fields after a code 0 reply. The toolbar
 * list action opens EmploymentRestListActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityEmploymentRestBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EmploymentRestActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityEmploymentRestBinding binding;

    /**
     * Read from shared preferences in initView; mid and companyId go into each submit, token into
     * its header, and mid is also passed to the date picker as person_id.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmploymentRestBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionList.setOnClickListener(this);
        binding.dateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Sends whatever is in the two fields when the button is tapped; the date field is filled only
     * by onActivityResult, so an empty date means none was picked.
     */
    private void submit() {
        String date = binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            MToast.makeTextShort(EmploymentRestActivity.this, "请选择休息日期");
            return;
        }

        // The remark is optional; an empty remark is still posted and signed as an empty string.
        String remark = binding.remark.getText().toString().trim();

        //Loading
        MProgressDialog.showProgress(EmploymentRestActivity.this, getResources().getString(R.string.app_request));

        //参数签名
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("date", date);
        hashMap.put("remark", remark);
        // The map has the same four values as the posted params, and its signature is sent as
        // sign.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("employments/restAdd")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("date", date)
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
                        // The fields keep their values on a network error, so the user can tap
                        // submit again without picking the date again.
                        MToast.makeTextShort(EmploymentRestActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int resultCode = jsonObject.getInt("code");
                            String resultMsg = jsonObject.getString("msg");

                            if (resultCode == 0) {
                                MToast.makeTextShort(EmploymentRestActivity.this, resultMsg);

                                // Clearing the date means a second tap on submit is stopped by the
                                // empty-date check until a new date is picked, which avoids
                                // posting the same rest day twice by accident.
                                binding.date.setText("");
                                binding.remark.setText("");
                            } else {
                                MToast.makeTextShort(EmploymentRestActivity.this, resultMsg);
                            }
                        } catch (JSONException e) {
                            // On a parse failure the fields are left filled and no message is
                            // shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.actionList) {
            Intent intent = new Intent(EmploymentRestActivity.this, EmploymentRestListActivity.class);
            startActivity(intent);
        } else if (id == R.id.dateParent) {
            Intent intent = new Intent(EmploymentRestActivity.this, EmploymentDateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("person_id", mid);
            bundle.putString("from", "rest");
            intent.putExtras(bundle);
            // Request code 101 must match the check in onActivityResult; the picker gets person_id
            // and from="rest" as extras.
            startActivityForResult(intent, 101);
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply to request 101 carrying result code 1010 is used; any other result, such as
        // backing out of the picker, leaves the date field unchanged.
        if (requestCode == 101 && resultCode == 1010) {
            Bundle bundle = data.getExtras();
            // The returned "date" extra is shown as-is, and submit later sends it trimmed.
            String date = bundle.getString("date");
            binding.date.setText(date);
        }
    }
}
