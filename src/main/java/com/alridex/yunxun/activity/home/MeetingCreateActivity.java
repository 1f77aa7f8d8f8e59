/*
 * Lets the user schedule a meeting. It prefills the date and time with the current moment, loads
 * the user's companies with their housing and job lists from home/companyList, and preselects the
 * company and housing whose ids were stored in shared preferences. The housing dialog, the date
 * and time pickers and the submit button all route through onClick. Submitting looks up arrayList
 * through companyIndex and housingIndex, posts the form to meetings/meetingAdd, sends a
 * MeetingCreateEvent on RxBus and replaces this screen with MeetingQrcodeActivity for the new
 * meeting id.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.JobChangeBean;
import com.alridex.yunxun.databinding.ActivityMeetingCreateBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.MeetingCreateEvent;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 发起会议
public class MeetingCreateActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityMeetingCreateBinding binding;
    /**
     * These are read from shared preferences in initView. companyId and housingId only steer the
     * preselection after the company list loads, while submit sends ids taken from the chosen list
     * entry.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";
    private ArrayList<JobChangeBean> arrayList;
    /**
     * Date and time are captured once in initView. The month is zero-based as Calendar returns it,
     * and the date picker uses these values as its earliest selectable day.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;
    /**
     * These are positions into arrayList and into that entry's housing list. -1 means nothing is
     * chosen, which openHousingDialog and submit both reject.
     */
    private int companyIndex = -1;
    private int housingIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first: it loads mid and token and creates arrayList, and initData's
        // request and callback use all three.
        this.initView();
        this.initData();
    }

    private void initView() {
        SharedPreferences sharedPreferences = MeetingCreateActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.date.setOnClickListener(this);
        binding.time.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // Calendar months run 0 to 11, so one is added before padding. A reading of 2 becomes 3
        // and then "03", and an hour of 9 becomes "09", so the labels take the yyyy-MM-dd and
        // HH:mm shapes that the pickers also write.
        int months = month + 1;
        String monthString = String.valueOf(months);
        if (months < 10) {
            monthString = "0" + monthString;
        }

        String daysString = String.valueOf(day);
        if (day < 10) {
            daysString = "0" + daysString;
        }

        String hourString = String.valueOf(hour);
        if (hour < 10) {
            hourString = "0" + hourString;
        }

        String minuteString = String.valueOf(minute);
        if (minute < 10) {
            minuteString = "0" + minuteString;
        }

        binding.date.setText(year + "-" + monthString + "-" + daysString);
        binding.time.setText(hourString + ":" + minuteString);
    }

    private void initData() {
        // The sign is computed over the same mid value sent as a parameter, and sign itself is
        // left out of the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(map);
        (EasyHttp.post("home/companyList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any progress dialog still showing is hidden before a generic error toast
                        // reports the failure.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(MeetingCreateActivity.this, MeetingCreateActivity.this.getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 counts as success; any other code shows the server's
                            // msg. A body missing a read key throws JSONException, which is only
                            // logged, so the labels stay blank and both indexes stay -1.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");

                                if (list.length() > 0) {
                                    // 遍历公司
                                    for (int i = 0; i < list.length(); i++) {
                                        // Each list entry becomes one JobChangeBean holding its
                                        // company, housing list and job list. Entries are appended
                                        // to arrayList in server order, so positions match the
                                        // indexes used later.
                                        JSONObject listObject = list.getJSONObject(i);
                                        // 公司
                                        JSONObject companyObject = listObject.getJSONObject("company");
                                        // 小区集合
                                        JSONArray housingList = listObject.getJSONArray("housingList");
                                        // 部门集合
                                        JSONArray jobList = listObject.getJSONArray("jobList");

                                        // 公司实体类
                                        int companyId = companyObject.getInt("id");
                                        // The companyId and housingId declared inside these loops
                                        // hide the fields only within them. The matching below
                                        // runs outside the loops and compares against the
                                        // preference values.
                                        String companyName = companyObject.getString("name");
                                        JobChangeBean.CompanyBean companyBean = new JobChangeBean.CompanyBean(companyId, companyName);

                                        // 小区集合
                                        List<JobChangeBean.HousingBean> housingBeanList = new ArrayList<>();
                                        for(int j = 0; j < housingList.length();j++){
                                            JSONObject housingObject = housingList.getJSONObject(j);
                                            int housingId = housingObject.getInt("id");
                                            String housingName = housingObject.getString("name");
                                            JobChangeBean.HousingBean housingBean = new JobChangeBean.HousingBean(housingId, housingName);
                                            housingBeanList.add(housingBean);
                                        }

                                        // 部门集合
                                        List<JobChangeBean.JobBean> jobBeanList = new ArrayList<>();
                                        for(int k = 0; k < jobList.length();k++){
                                            JSONObject jobObject = jobList.getJSONObject(k);
                                            int jobId = jobObject.getInt("id");
                                            String jobName = jobObject.getString("name");
                                            JobChangeBean.JobBean jobBean = new JobChangeBean.JobBean(jobId, jobName);
                                            jobBeanList.add(jobBean);
                                        }

                                        // 最终的数据对象
                                        JobChangeBean jobChangeBean = new JobChangeBean(
                                                listObject.getInt("id"),
                                                listObject.getInt("company_id"),
                                                listObject.getString("job_id"),
                                                companyBean,
                                                housingBeanList,
                                                jobBeanList
                                        );

                                        arrayList.add(jobChangeBean);
                                    }
                                }

                                // This preselects the stored company and, within it, the stored
                                // housing. The loops do not stop at a match, so with duplicate ids
                                // the last one wins. If nothing matches, the labels stay empty and
                                // the indexes stay -1.
                                if(arrayList.size() > 0){
                                    for(int i = 0; i < arrayList.size(); i++){
                                        if(arrayList.get(i).getCompanyBean().getId() == companyId) {
                                            companyIndex = i;
                                            binding.company.setText(arrayList.get(i).getCompanyBean().getName());

                                            List<JobChangeBean.HousingBean> housingBeanList = arrayList.get(i).getHousingBeanList();
                                            if(housingBeanList.size() > 0){
                                                for(int j = 0; j < housingBeanList.size(); j++){
                                                    if(housingBeanList.get(j).getId() == housingId) {
                                                        housingIndex = j;
                                                        binding.housing.setText(housingBeanList.get(j).getName());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                MToast.makeTextShort(MeetingCreateActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the housing list of the company picked in initData; while companyIndex is still unset
     * it shows a toast and opens no dialog.
     */
    private void openHousingDialog() {
        if(companyIndex < 0){
            MToast.makeTextShort(MeetingCreateActivity.this, "没有小区数据");
            return;
        }
        List<JobChangeBean.HousingBean> housingBeanList = arrayList.get(companyIndex).getHousingBeanList();
        if(housingBeanList.size() == 0){
            MToast.makeTextShort(MeetingCreateActivity.this, "没有小区数据");
            return;
        }

        // The names keep the bean order, so the position the dialog reports can serve directly as
        // housingIndex into the same list.
        String[] housingArray = new String[housingBeanList.size()];
        for(int i = 0; i < housingBeanList.size(); i++){
            housingArray[i] = housingBeanList.get(i).getName();
        }

        new CircleDialog.Builder()
                .setTitle("选择小区部门")
                .setItems(housingArray, (parent, view, position, id) -> {
                    // companyIndex is left untouched here, so only housings of the preselected
                    // company can be chosen.
                    housingIndex = position;
                    binding.housing.setText(housingArray[position]);
                    return true;
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private void submit(){
        // The ids are looked up through companyIndex and housingIndex before any input check, so
        // the submit stops with a toast while either index is still unset.
        if(companyIndex < 0 || housingIndex < 0){
            MToast.makeTextShort(MeetingCreateActivity.this, "请选择小区");
            return;
        }
        // These locals hide the fields, so the request sends the ids of the chosen entries rather
        // than the preference values.
        int companyId = arrayList.get(companyIndex).getCompanyBean().getId();
        int housingId = arrayList.get(companyIndex).getHousingBeanList().get(housingIndex).getId();
        // Subject, address and compere are trimmed and checked in that order. The first blank one
        // stops the submit with its own toast.
        String subject = binding.subject.getText().toString().trim();
        if(TextUtils.isEmpty(subject)){
            MToast.makeTextShort(MeetingCreateActivity.this, "请输入会议主题");
            return;
        }

        String address = binding.address.getText().toString().trim();
        if(TextUtils.isEmpty(address)){
            MToast.makeTextShort(MeetingCreateActivity.this, "请输入会议地点");
            return;
        }

        String compere = binding.compere.getText().toString().trim();
        if(TextUtils.isEmpty(compere)){
            MToast.makeTextShort(MeetingCreateActivity.this, "请输入会议主持人");
            return;
        }

        // Date and time are sent as the label text, which initView and the pickers keep in
        // yyyy-MM-dd and HH:mm form.
        String meeting_date = binding.date.getText().toString();
        String meeting_time = binding.time.getText().toString();

        // The progress dialog opened here is closed first thing in both callbacks.
        MProgressDialog.showProgress(this, this.getResources().getString(R.string.app_request));
        // The map must hold exactly the values passed to params below, because the sign is
        // computed from it. A field added to one must also be added to the other.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("housing_id", String.valueOf(housingId));
        map.put("subject", subject);
        map.put("address", address);
        map.put("compere", compere);
        map.put("meeting_date", meeting_date);
        map.put("meeting_time", meeting_time);
        String sign = Util.getMd5Sign(map);
        (EasyHttp.post("meetings/meetingAdd")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("subject", subject)
                .params("address", address)
                .params("compere", compere)
                .params("meeting_date", meeting_date)
                .params("meeting_time", meeting_time)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(MeetingCreateActivity.this, MeetingCreateActivity.this.getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(MeetingCreateActivity.this, msg);
                                JSONObject data = jsonObject.getJSONObject("data");
                                // On success the new meeting id comes from data.id. The event is
                                // posted before the screen changes, and the QR screen receives the
                                // id under meeting_id.
                                int id = data.getInt("id");
                                // 发送RxBus
                                MeetingCreateEvent meetingCreateEvent = new MeetingCreateEvent();
                                RxBus.getInstance().post(meetingCreateEvent);
                                // 跳转二维码页面
                                Intent intent = new Intent(MeetingCreateActivity.this, MeetingQrcodeActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("meeting_id", id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // finish takes the form off the back stack, so going back from the
                                // QR screen does not land on this form again.
                                finish();
                            } else {
                                MToast.makeTextShort(MeetingCreateActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            this.finish();
        } else if (id == R.id.housingParent) {
            this.openHousingDialog();
        } else if (id == R.id.date) {
            Calendar startDate = Calendar.getInstance();
            // The earliest selectable day is the one captured in initView. The upper bound is year
            // 2100, month 11, day 31, which Calendar reads as the last day of that year because
            // months are zero-based.
            startDate.set(year,month,day);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100,11,31);
            TimePickerView pvTime = new TimePickerBuilder(MeetingCreateActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The pick is reformatted to yyyy-MM-dd, so the label keeps the shape that
                    // initView gave it and that submit sends.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String text = dateFormat.format(date);
                    binding.date.setText(text);
                }
            })
                    .setRangDate(startDate,endDate)
                    .build();
            pvTime.show();
        } else if(id == R.id.time){
            TimePickerView pvTime = new TimePickerBuilder(MeetingCreateActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                    String text = dateFormat.format(date);
                    binding.time.setText(text);
                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .build();
            pvTime.show();
        } else if(id == R.id.button){
            this.submit();
        }
    }
}
