/*
 * Collects an employment request for one person and posts it to the employments/employmentAdd
 * endpoint. onCreate inflates the view binding, and initView reads the person_id extra and the
 * saved member, company, housing and token values, then sends every clickable view to onClick.
 * onClick dispatches on the view id. The date comes back from EmploymentDateActivity through
 * onActivityResult, the start time comes from a two-column picker, and the duration type comes
 * from three mutually exclusive buttons tracked in timetype. submit validates the form, signs the
 * parameters and sends them; a zero result code resets the form to its starting state so another
 * request can be entered.
 */
package com.alridex.yunxun.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityEmploymentApplyBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for all its buttons, so the switch on the view id in onClick
 * is the one place where taps are routed.
 */
public class EmploymentApplyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs; every other method reads views through it, so
     * none may run before onCreate.
     */
    private ActivityEmploymentApplyBinding binding;

    /**
     * Loaded from shared preferences in initView; a missing key leaves 0, which is still sent to
     * the server as "0".
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    /**
     * Sent as the token request header rather than as a form parameter, so it is not part of the
     * signed map.
     */
    private String token = "";

    /**
     * Target person from the launching intent; forwarded to the list and date screens and sent as
     * to_person_id.
     */
    private int personId = 0;
    /**
     * Selected duration type, 1, 2 or 3, matching the three buttons; it starts at 1, the same
     * state the success handler restores.
     */
    private int timetype = 1;
    /**
     * Parsed from the duration field only when timetype is 1; for the other types the last parsed
     * value, or 0 after a successful submission, is what gets sent.
     */
    private int timelong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmploymentApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /** 初始化 */
    private void initView() {
        // Bundle.getInt returns 0 if the launching intent carries no person_id.
        personId = getIntent().getExtras().getInt("person_id");

        SharedPreferences sharedPreferences = EmploymentApplyActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this); // 返回
        binding.actionList.setOnClickListener(this); // 列表
        binding.dateParent.setOnClickListener(this); // 用工日期
        binding.starttimeParent.setOnClickListener(this); // 开始时间
        binding.timetypeOne.setOnClickListener(this); // 用工时长类型 - 小时
        binding.timetypeTwo.setOnClickListener(this); // 用工时长类型 - 半天
        binding.timetypeThree.setOnClickListener(this); // 用工时长类型 - 一天
        binding.button.setOnClickListener(this); // 提交
    }

    /** 开始时间 - 小时 */
    private List<String> getOptionOne() {
        // Builds the hour column from 0 to 23 as two-digit strings, so 7 becomes "07" and 15 stays
        // "15".
        List<String> options1Items = new ArrayList();
        for (int i = 0; i < 24; i ++) {
            String value = String.valueOf(i);
            if(i < 10) {
                value = "0"+value;
            }
            options1Items.add(value);
        }
        return options1Items;
    }

    /** 开始时间 - 分钟 */
    private List<List<String>> getOptionTwo() {
        // The picker ties its second column to the first by index, so one minute list is needed
        // per hour; each of the 24 lists holds only "00" and "30", which limits start times to
        // half hours.
        List<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < 24; i ++) {
            List<String> options2ItemsOne = new ArrayList<>();
            options2ItemsOne.add("00");
            options2ItemsOne.add("30");
            options2Items.add(options2ItemsOne);
        }
        return options2Items;
    }

    /** 提交 */
    private void submit() {
        // Checks run in the order date, start time, duration, content; the first empty or bad
        // field shows a prompt and returns before any dialog or request.
        String date = binding.date.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            MToast.makeTextShort(EmploymentApplyActivity.this, "请选择用工日期");
            return;
        }

        String starttime = binding.starttime.getText().toString().trim();
        if (TextUtils.isEmpty(starttime)) {
            MToast.makeTextShort(EmploymentApplyActivity.this, "请选择开始时间");
            return;
        }

        // Only the hourly type needs a typed count; the half-day and full-day types skip this
        // block.
        if(timetype == 1) {
            String timelongString = binding.timelong.getText().toString().trim();
            if (TextUtils.isEmpty(timelongString)) {
                MToast.makeTextShort(EmploymentApplyActivity.this, "请输入时长");
                return;
            } else {
                // Integer.valueOf throws NumberFormatException on text that is not a whole number
                // or exceeds int range; that case and zero both show the input error message.
                try {
                    timelong = Integer.valueOf(timelongString);
                } catch (NumberFormatException e) {
                    MToast.makeTextShort(EmploymentApplyActivity.this, "时长输入错误");
                    return;
                }
                // Zero parses successfully, so it is rejected separately with the same message.
                if(timelong == 0) {
                    MToast.makeTextShort(EmploymentApplyActivity.this, "时长输入错误");
                    return;
                }
            }
        }

        String content = binding.content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(EmploymentApplyActivity.this, "请输入工作内容");
            return;
        }

        // The progress dialog stays up until one of the two callbacks dismisses it.
        MProgressDialog.showProgress(EmploymentApplyActivity.this, getResources().getString(R.string.app_request));
        // The map holds the same nine name/value pairs as the params chain below and is the only
        // input to getMd5Sign; a parameter added or renamed in one place must change in the other
        // so the sign is computed over the values actually sent.
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("housing_id", String.valueOf(housingId));
        map.put("to_person_id", String.valueOf(personId));
        map.put("date", date);
        map.put("starttime", starttime);
        map.put("timetype", String.valueOf(timetype));
        map.put("timelong", String.valueOf(timelong));
        map.put("content", content);
        String sign = Util.getMd5Sign(map);
        // Posts the nine fields plus sign as parameters and the token as a header; the cache key
        // is the class's simple name.
        EasyHttp.post("employments/employmentAdd")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("to_person_id", String.valueOf(personId))
                .params("date", date)
                .params("starttime", starttime)
                .params("timetype", String.valueOf(timetype))
                .params("timelong", String.valueOf(timelong))
                .params("content", content)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network or API failure, closes the dialog and shows the generic
                        // request error string; the form keeps its contents so the user can retry.
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(EmploymentApplyActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject resonseObject = new JSONObject(response);
                            // The body must be JSON with an integer code and a string msg; if
                            // either is missing, or the body is not JSON, the JSONException is
                            // only printed and the user sees nothing beyond the closed dialog.
                            int code = resonseObject.getInt("code");
                            String msg = resonseObject.getString("msg");

                            // Code 0 counts as success; any other code only shows the server's msg
                            // and leaves the form filled in.
                            if(code == 0) {
                                MToast.makeTextShort(EmploymentApplyActivity.this, msg);
                                // Returns every field to the state the screen starts in: empty
                                // texts, the hourly button highlighted, the duration field
                                // visible, timetype 1 and timelong 0.
                                binding.date.setText("");
                                binding.starttime.setText("");
                                binding.timetypeOne.setBackgroundResource(R.drawable.employment_apply_bg_1);
                                binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_white));
                                binding.timetypeTwo.setBackgroundResource(R.drawable.employment_apply_bg_2);
                                binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_ff666666));
                                binding.timetypeThree.setBackgroundResource(R.drawable.employment_apply_bg_2);
                                binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_ff666666));
                                binding.timelong.setText("");
                                binding.timelong.setVisibility(View.VISIBLE);
                                binding.content.setText("");
                                timetype = 1;
                                timelong = 0;
                            } else {
                                MToast.makeTextShort(EmploymentApplyActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each case below matches one listener registered in initView.
        switch (v.getId()) {
            // 返回
            case R.id.actionBack:
                finish();
                break;

            // 列表
            case R.id.actionList:
                // Opens the list screen for the same person; this screen stays on the back stack
                // underneath it.
                Intent employmentListActivityIntent = new Intent(EmploymentApplyActivity.this, EmploymentListActivity.class);
                Bundle employmentListActivityBundle = new Bundle();
                employmentListActivityBundle.putInt("person_id", personId);
                employmentListActivityIntent.putExtras(employmentListActivityBundle);
                startActivity(employmentListActivityIntent);
                break;

            // 用工日期
            case R.id.dateParent:
                // The from value "apply" is passed along with the person; the chosen date comes
                // back in onActivityResult under request code 101.
                Intent employmentDateActivityIntent = new Intent(EmploymentApplyActivity.this, EmploymentDateActivity.class);
                Bundle employmentDateActivityBundle = new Bundle();
                employmentDateActivityBundle.putInt("person_id", personId);
                employmentDateActivityBundle.putString("from", "apply");
                employmentDateActivityIntent.putExtras(employmentDateActivityBundle);
                startActivityForResult(employmentDateActivityIntent, 101);
                break;

            // 开始时间
            case R.id.starttimeParent:
                // Both lists are rebuilt on every tap; the listener captures these locals to turn
                // the picked indexes back into text.
                List<String> options1Items = getOptionOne(); // 小时
                List<List<String>> options2Items = getOptionTwo(); // 分钟

                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int option3, View v) {
                        // Example: options1 9 and options2 1 give "09" + ":" + "30", so the field
                        // shows "09:30".
                        String time = options1Items.get(options1) + ":" + options2Items.get(options1).get(options2);
                        binding.starttime.setText(time);
                    }
                }).build();
                optionsPickerView.setPicker(options1Items, options2Items);
                optionsPickerView.show();
                break;

            // 用工时长类型 - 小时
            case R.id.timetypeOne:
                // Clicking the type that is already selected does nothing; otherwise the chosen
                // button gets the highlighted background and white text, and the other two get the
                // plain style.
                if(timetype != 1) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_apply_bg_1);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_ff666666));
                    // Only the hourly type shows the duration field, and submit validates the
                    // field only for that type.
                    binding.timelong.setVisibility(View.VISIBLE);
                    timetype = 1;
                }
                break;

            // 用工时长类型 - 半天
            case R.id.timetypeTwo:
                if(timetype != 2) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_apply_bg_1);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_ff666666));
                    // Hiding the field does not clear it; submit ignores its text while timetype
                    // is not 1.
                    binding.timelong.setVisibility(View.GONE);
                    timetype = 2;
                }
                break;

            // 用工时长类型 - 一天
            case R.id.timetypeThree:
                if(timetype != 3) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_apply_bg_2);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_apply_bg_1);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timelong.setVisibility(View.GONE);
                    timetype = 3;
                }
                break;

            // 提交
            case R.id.button:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from the date screen with result code 1010 is used; any other result code
        // leaves the date unchanged.
        if(requestCode == 101 && resultCode == 1010) {
            // The date string is shown as returned, and submit later sends the trimmed text of
            // this field.
            String date = data.getExtras().getString("date");
            binding.date.setText(date);
        }
    }
}
