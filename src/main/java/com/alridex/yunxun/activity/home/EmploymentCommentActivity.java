/*
 * Records an evaluation of one existing employment and posts it to employments/employmentComment.
 * initView reads the employment id and its originally requested duration type and length from the
 * intent extras, shows that request as text, and loads the saved member id and token. Three yes/no
 * flags start at 1 and are switched by paired buttons; after every flag click, checkRadio shows
 * the duration section when any flag is 2 and hides it otherwise. submit validates the duration
 * only in that case, signs and sends the form, and on a zero code returns result 1020 to the
 * caller and closes.
 */
package com.alridex.yunxun.activity.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityEmploymentCommentBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity listens to its own buttons, and the switch on the view id in onClick routes every
 * tap.
 */
public class EmploymentCommentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; initView, checkRadio, submit and onClick all depend on it being set
     * first.
     */
    private ActivityEmploymentCommentBinding binding;

    /**
     * Loaded from shared preferences with 0 as the default; mid is sent both in the signed map and
     * as a parameter.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    /**
     * Sent only as the token header, outside the signed map.
     */
    private String token = "";

    /**
     * Identifies the employment being evaluated; sent as employment_id.
     */
    private int employmentId = 0;
    /**
     * The duration type and length from the original request, used only to build the text in
     * timelongOld.
     */
    private int timetypeOld = 0;
    private int timelongOld = 0;
    /**
     * Each flag is 1 for yes or 2 for no. initView does not call checkRadio, so the duration
     * section's first visibility comes from the layout until the first flag click.
     */
    private int isTime = 1;
    private int isQuantity = 1;
    private int isQuality = 1;
    /**
     * The corrected duration type, 1 to 3, chosen with the three type buttons; it is always sent,
     * even when every flag is yes.
     */
    private int timetype = 1;
    /**
     * Parsed in submit only when some flag is no and timetype is 1; otherwise the default 0, or a
     * value parsed by an earlier submit, is sent.
     */
    private int timelong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmploymentCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /** 初始化 */
    private void initView() {
        // Bundle.getInt returns 0 for any of these keys that the caller did not supply.
        Bundle bundle = getIntent().getExtras();
        employmentId = bundle.getInt("employment_id");
        timetypeOld = bundle.getInt("timetype");
        timelongOld = bundle.getInt("timelong");
        // Example: type 1 with length 4 shows the label, then 4, then the hour unit. Types 2 and 3
        // show the half-day or full-day text without a number, and any other type leaves the text
        // as laid out.
        if(timetypeOld == 1) {
            binding.timelongOld.setText(new StringBuffer().append("申请用工时长：").append(timelongOld).append("小时"));
        } else if(timetypeOld == 2) {
            binding.timelongOld.setText(new StringBuffer().append("申请用工时长：").append("半天"));
        } else if(timetypeOld == 3) {
            binding.timelongOld.setText(new StringBuffer().append("申请用工时长：").append("一天"));
        }

        SharedPreferences sharedPreferences = EmploymentCommentActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this); // 返回
        binding.isTimeYes.setOnClickListener(this); // 是否按照用工时长 - 是
        binding.isTimeNo.setOnClickListener(this); // 是否按照用工时长 - 否
        binding.isQuantityYes.setOnClickListener(this); // 是否按照用工数量 - 是
        binding.isQuantityNo.setOnClickListener(this); // 是否按照用工数量 - 否
        binding.isQualityYes.setOnClickListener(this); // 是否按照用工质量 - 是
        binding.isQualityNo.setOnClickListener(this); // 是否按照用工质量 - 否
        binding.timetypeOne.setOnClickListener(this); // 用工时长类型 - 小时
        binding.timetypeTwo.setOnClickListener(this); // 用工时长类型 - 半天
        binding.timetypeThree.setOnClickListener(this); // 用工时长类型 - 一天
        binding.button.setOnClickListener(this); // 提交
    }

    /** 取值 1-是 2-否，任一项为否时显示用工时长输入 */
    private void checkRadio() {
        // A single no is enough to show the original request text, the duration label, the type
        // buttons and the input; only three yes answers hide them.
        if(isTime == 2 || isQuantity == 2 || isQuality == 2) {
            binding.timelongOld.setVisibility(View.VISIBLE);
            binding.timelongTextView.setVisibility(View.VISIBLE);
            binding.timetypeLayout.setVisibility(View.VISIBLE);
            binding.timelong.setVisibility(View.VISIBLE);
        } else {
            binding.timelongOld.setVisibility(View.GONE);
            binding.timelongTextView.setVisibility(View.GONE);
            binding.timetypeLayout.setVisibility(View.GONE);
            binding.timelong.setVisibility(View.GONE);
        }
    }

    /** 提交 */
    private void submit() {
        // When every flag is yes, no duration is checked and submit goes straight to the request.
        if(isTime == 2 || isQuantity == 2 || isQuality == 2) {
            // The half-day and full-day types need no typed number.
            if (timetype == 1) {
                String timelongString = binding.timelong.getText().toString().trim();
                if (TextUtils.isEmpty(timelongString)) {
                    MToast.makeTextShort(EmploymentCommentActivity.this, "请输入时长");
                    return;
                } else {
                    // Non-numeric or out-of-range text is rejected the same way as a zero count.
                    try {
                        timelong = Integer.valueOf(timelongString);
                    } catch (NumberFormatException e) {
                        MToast.makeTextShort(EmploymentCommentActivity.this, "时长输入错误");
                        return;
                    }
                    if (timelong == 0) {
                        MToast.makeTextShort(EmploymentCommentActivity.this, "时长输入错误");
                        return;
                    }
                }
            }
        }

        // The remark is optional; an empty string is signed and sent unchanged.
        String remark = binding.remark.getText().toString().trim();

        MProgressDialog.showProgress(EmploymentCommentActivity.this, getResources().getString(R.string.app_request));
        // The eight entries mirror the params chain below and feed getMd5Sign; both must change
        // together so the sign matches what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("employment_id", String.valueOf(employmentId));
        map.put("is_time", String.valueOf(isTime));
        map.put("is_quantity", String.valueOf(isQuantity));
        map.put("is_quality", String.valueOf(isQuality));
        map.put("timetype", String.valueOf(timetype));
        map.put("timelong", String.valueOf(timelong));
        map.put("remark", remark);
        String sign = Util.getMd5Sign(map);
        // Posts the eight fields plus sign; the cache key is the class's simple name.
        EasyHttp.post("employments/employmentComment")
                .params("mid", String.valueOf(mid))
                .params("employment_id", String.valueOf(employmentId))
                .params("is_time", String.valueOf(isTime))
                .params("is_quantity", String.valueOf(isQuantity))
                .params("is_quality", String.valueOf(isQuality))
                .params("timetype", String.valueOf(timetype))
                .params("timelong", String.valueOf(timelong))
                .params("remark", remark)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the dialog closes and the generic error string appears; the
                        // screen stays open with its choices intact.
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(EmploymentCommentActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            // A body that is not JSON, or that lacks code or msg, throws a
                            // JSONException, which is only printed.
                            JSONObject resonseObject = new JSONObject(response);
                            int code = resonseObject.getInt("code");
                            String msg = resonseObject.getString("msg");

                            // Code 0 is success; any other code shows msg and keeps the screen
                            // open for another try.
                            if(code == 0) {
                                MToast.makeTextShort(EmploymentCommentActivity.this, msg);
                                // Returns result code 1020, with no data intent, to the launching
                                // activity before finishing.
                                setResult(1020);
                                finish();
                            } else {
                                MToast.makeTextShort(EmploymentCommentActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.actionBack:
                finish();
                break;

            // 是否按照用工时长 - 是
            case R.id.isTimeYes:
                // The image and the flag change only when the state actually flips, but checkRadio
                // runs on every click so visibility always follows all three flags.
                if(isTime == 2) {
                    binding.isTimeYesImage.setImageResource(R.drawable.icon_checked);
                    binding.isTimeNoImage.setImageResource(R.drawable.icon_check);
                    isTime = 1;
                }
                checkRadio();
                break;

            // 是否按照用工时长 - 否
            case R.id.isTimeNo:
                // Each pair below works the same way: the tapped option gets the checked icon and
                // its partner gets the unchecked one.
                if(isTime == 1) {
                    binding.isTimeYesImage.setImageResource(R.drawable.icon_check);
                    binding.isTimeNoImage.setImageResource(R.drawable.icon_checked);
                    isTime = 2;
                }
                checkRadio();
                break;

            // 是否按照用工数量 - 是
            case R.id.isQuantityYes:
                if(isQuantity == 2) {
                    binding.isQuantityYesImage.setImageResource(R.drawable.icon_checked);
                    binding.isQuantityNoImage.setImageResource(R.drawable.icon_check);
                    isQuantity = 1;
                }
                checkRadio();
                break;

            // 是否按照用工数量 - 否
            case R.id.isQuantityNo:
                if(isQuantity == 1) {
                    binding.isQuantityYesImage.setImageResource(R.drawable.icon_check);
                    binding.isQuantityNoImage.setImageResource(R.drawable.icon_checked);
                    isQuantity = 2;
                }
                checkRadio();
                break;

            // 是否按照用工质量 - 是
            case R.id.isQualityYes:
                if(isQuality == 2) {
                    binding.isQualityYesImage.setImageResource(R.drawable.icon_checked);
                    binding.isQualityNoImage.setImageResource(R.drawable.icon_check);
                    isQuality = 1;
                }
                checkRadio();
                break;

            // 是否按照用工质量 - 否
            case R.id.isQualityNo:
                if(isQuality == 1) {
                    binding.isQualityYesImage.setImageResource(R.drawable.icon_check);
                    binding.isQualityNoImage.setImageResource(R.drawable.icon_checked);
                    isQuality = 2;
                }
                checkRadio();
                break;

            // 用工时长类型 - 小时
            case R.id.timetypeOne:
                // Clicking the type that is already selected does nothing; otherwise the tapped
                // button is highlighted and the other two return to the plain style.
                if(timetype != 1) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_comment_bg_1);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_ff666666));
                    // The input is shown for the hourly type, which matches submit parsing it only
                    // when timetype is 1.
                    binding.timelong.setVisibility(View.VISIBLE);
                    timetype = 1;
                }
                break;

            // 用工时长类型 - 半天
            case R.id.timetypeTwo:
                if(timetype != 2) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_comment_bg_1);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_ff666666));
                    // The field is hidden but keeps its text, which submit ignores for this type.
                    binding.timelong.setVisibility(View.GONE);
                    timetype = 2;
                }
                break;

            // 用工时长类型 - 一天
            case R.id.timetypeThree:
                if(timetype != 3) {
                    binding.timetypeOne.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeOne.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeTwo.setBackgroundResource(R.drawable.employment_comment_bg_2);
                    binding.timetypeTwo.setTextColor(getResources().getColor(R.color.color_ff666666));
                    binding.timetypeThree.setBackgroundResource(R.drawable.employment_comment_bg_1);
                    binding.timetypeThree.setTextColor(getResources().getColor(R.color.color_white));
                    binding.timelong.setVisibility(View.GONE);
                    timetype = 3;
                }
                break;

            // 提交
            case R.id.button:
                // submit may return early on a missing or bad duration without sending anything.
                submit();
                break;
        }
    }
}
