/*
 * Shows a two-month calendar, fetched once from employments/calendar, in which the user picks one
 * selectable day and confirms it back to the caller. initData fills currentArrayList and
 * nextArrayList from the response and seeds the displayed dayArrayList with the first month. The
 * two month buttons rebuild dayArrayList from one of those stored lists and clear any pick.
 * employmentDateDayClick records the picked date and its duration count and lists that day's
 * durations below the grid. The confirm button checks those two fields and returns the date to the
 * caller with result code 1010.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.EmploymentDateDayAdapter;
import com.alridex.yunxun.adapter.home.EmploymentDateDurationAdapter;
import com.alridex.yunxun.bean.home.EmploymentDateDayBean;
import com.alridex.yunxun.bean.home.EmploymentDateDurationBean;
import com.alridex.yunxun.databinding.ActivityEmploymentDateBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 应聘日期
public class EmploymentDateActivity extends AppCompatActivity implements View.OnClickListener, EmploymentDateDayAdapter.EmploymentDateDayClickListener {

    private ActivityEmploymentDateBinding binding;

    /**
     * mid, companyId, housingId and token are read from shared preferences in initView; personId
     * and from are read from the launching intent's extras.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";
    private int personId = 0;
    private String from = "";

    private EmploymentDateDayAdapter dayAdapter;
    /**
     * Backs the grid adapter and is changed in place, so the adapter sees every change after
     * notifyDataSetChanged. At first it holds the same bean objects as currentArrayList; after any
     * month switch it holds new copies.
     */
    private ArrayList<EmploymentDateDayBean> dayArrayList;
    /**
     * True while the first month is shown. Each month button acts only when it would change this
     * flag, so pressing the same arrow twice does nothing the second time.
     */
    private boolean isCurrent = true;
    /**
     * Label and day list of the first month, filled once by initData and used to rebuild the grid
     * when the user goes back.
     */
    private String currentMonth = "";
    private ArrayList<EmploymentDateDayBean> currentArrayList;
    /**
     * Label and day list of the second month, filled once by initData and shown only after the
     * next-month button is pressed.
     */
    private String nextMonth = "";
    private ArrayList<EmploymentDateDayBean> nextArrayList;
    /**
     * Date string of the picked day, or empty while nothing is picked. The confirm button refuses
     * to finish while it is empty, and each month switch resets it.
     */
    private String date = "";
    /**
     * Number of durations on the picked day. When from is "rest", any value above zero blocks
     * confirmation.
     */
    private int dateDuration = 0;

    private EmploymentDateDurationAdapter durationAdapter;
    /**
     * Shared with the duration adapter and refilled in place on each day pick, so the list object
     * itself is never replaced.
     */
    private ArrayList<EmploymentDateDurationBean> durationArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmploymentDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first: initData reads mid, personId and token, and writes into lists
        // and adapters that initView creates.
        initView();
        initData();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        personId = bundle.getInt("person_id");
        // The from extra is compared with "rest" on confirm to decide whether days that already
        // have durations may be returned.
        from = bundle.getString("from");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        // Seven equal columns across the window width less 20 px. For example, a 1080 px window
        // gives (1080 - 20) / 7 = 151 with integer division.
        int itemWidth = (DisplayUtil.getWindowsWidth(this) - 20) / 7;

        ViewGroup.LayoutParams layoutParams = binding.weekLayout.getLayoutParams();
        // The week header row is made as tall as one column is wide.
        layoutParams.height = itemWidth;
        binding.weekLayout.setLayoutParams(layoutParams);

        binding.actionBack.setOnClickListener(this);
        binding.actionOk.setOnClickListener(this);
        binding.preMonth.setOnClickListener(this);
        binding.nextMonth.setOnClickListener(this);

        // 初始化显示月、当前月、下一个月
        dayArrayList = new ArrayList<>();
        currentArrayList = new ArrayList<>();
        nextArrayList = new ArrayList<>();
        // The adapter receives the column width and this activity as its click listener, so taps
        // on a day arrive at employmentDateDayClick with the row's position.
        dayAdapter = new EmploymentDateDayAdapter(this, itemWidth, dayArrayList, this);
        // Seven spans, so each grid row holds seven days in list order.
        GridLayoutManager dayGridLayoutManager = new GridLayoutManager(this, 7);
        dayGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.monthListView.setLayoutManager(dayGridLayoutManager);
        binding.monthListView.setAdapter(dayAdapter);

        // 初始化应聘日期段落
        durationArrayList = new ArrayList<>();
        durationAdapter = new EmploymentDateDurationAdapter(this, durationArrayList);
        LinearLayoutManager durationLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.durationListView.setLayoutManager(durationLinearLayoutManager);
        binding.durationListView.setAdapter(durationAdapter);
    }

    private void initData() {

        // 签名
        Map<String, String> paramsMap = new HashMap<>();
        // The sign is built from the same mid and person_id values that are posted below, so the
        // two maps must stay in step.
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("person_id", String.valueOf(personId));
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("employments/calendar")
                .params("mid", String.valueOf(mid))
                .params("person_id", String.valueOf(personId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog if one is open; the error toast is the only
                        // other effect, and the grid stays empty.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(EmploymentDateActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 is treated as success; any other code shows msg as a
                            // toast and leaves every list unchanged.
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            JSONObject data;
                            if (code == 0) {
                                data = jsonObject.getJSONObject("data");
                                JSONObject list = data.getJSONObject("list");
                                // month and month2 are the labels shown above the grid for the
                                // first and second month.
                                currentMonth = list.getString("month");
                                nextMonth = list.getString("month2");
                                JSONArray monthList = list.getJSONArray("monthList");
                                JSONArray monthList2 = list.getJSONArray("monthList2");
                                binding.month.setText(currentMonth);
                                // Each day of the first month is added to both dayArrayList and
                                // currentArrayList as the same object, so a pick made before any
                                // switch also sets the flag on the stored bean.
                                if (monthList.length() > 0) {
                                    for (int i = 0; i < monthList.length(); i++) {
                                        data = monthList.getJSONObject(i);
                                        JSONArray employmentList = data.getJSONArray("employmentList");
                                        ArrayList<EmploymentDateDurationBean> durationBeans = new ArrayList<>();
                                        if (employmentList.length() > 0) {
                                            for (int j = 0; j < employmentList.length(); j++) {
                                                JSONObject employmentJson = employmentList.getJSONObject(j);
                                                // Each employmentList entry becomes one duration
                                                // bean built from its starttime, timetype and
                                                // timelong; an empty array gives a day with no
                                                // durations.
                                                EmploymentDateDurationBean bean = new EmploymentDateDurationBean(
                                                        employmentJson.getString("starttime"),
                                                        employmentJson.getInt("timetype"),
                                                        employmentJson.getInt("timelong"));
                                                durationBeans.add(bean);
                                            }
                                        }
                                        // Every day starts unchecked; is_check decides later
                                        // whether the day can be picked at all.
                                        EmploymentDateDayBean dayBean = new EmploymentDateDayBean(
                                            data.getString("date"),
                                            data.getString("day"),
                                            data.getInt("is_check"),
                                            data.getInt("is_rest"),
                                            false,
                                            durationBeans
                                        );
                                        dayArrayList.add(dayBean);
                                        currentArrayList.add(dayBean);
                                    }
                                }
                                // Second-month days go only into nextArrayList and reach the grid
                                // when the next-month button copies them.
                                if (monthList2.length() > 0) {
                                    for (int i = 0; i < monthList2.length(); i++) {
                                        data = monthList2.getJSONObject(i);
                                        JSONArray employmentList = data.getJSONArray("employmentList");
                                        ArrayList<EmploymentDateDurationBean> durationBeans = new ArrayList<>();
                                        if (employmentList.length() > 0) {
                                            for (int j = 0; j < employmentList.length(); j++) {
                                                JSONObject employmentJson = employmentList.getJSONObject(j);
                                                EmploymentDateDurationBean bean = new EmploymentDateDurationBean(
                                                        employmentJson.getString("starttime"),
                                                        employmentJson.getInt("timetype"),
                                                        employmentJson.getInt("timelong"));
                                                durationBeans.add(bean);
                                            }
                                        }
                                        EmploymentDateDayBean dayBean = new EmploymentDateDayBean(
                                                data.getString("date"),
                                                data.getString("day"),
                                                data.getInt("is_check"),
                                                data.getInt("is_rest"),
                                                false,
                                                durationBeans
                                        );
                                        nextArrayList.add(dayBean);
                                    }
                                }
                                // A single notify after both loops; the duration list stays empty
                                // until a day is picked.
                                dayAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(EmploymentDateActivity.this, message);
                            }
                        } catch (JSONException e) {
                            // A malformed field ends parsing, and the grid keeps the days added
                            // before it, though it is not notified here.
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
        }
        else if (id == R.id.actionOk) {
            // 确认提交
            if (date.equals("")) {
                MToast.makeTextShort(EmploymentDateActivity.this, "请选择日期");
                return;
            }
            // In rest mode, a day that already has durations cannot be returned.
            if (from.equals("rest") && dateDuration > 0) {
                MToast.makeTextShort(EmploymentDateActivity.this, "该日期不能申请休息");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            intent.putExtras(bundle);
            // The picked date goes back under the key "date" with result code 1010.
            setResult(1010, intent);
            finish();
        }
        else if (id == R.id.preMonth) {
            // 上个月
            if (!isCurrent) {
                dayArrayList.clear();
                for (int i = 0; i < currentArrayList.size(); i++) {
                    EmploymentDateDayBean bean = currentArrayList.get(i);
                    // New beans with checked set to false, reusing each day's date, flags and
                    // duration list, so no old pick stays highlighted.
                    EmploymentDateDayBean dayBean = new EmploymentDateDayBean(bean.getDate(), bean.getDay(), bean.getIsCheck(), bean.getIsRest(), false, bean.getDurationList());
                    dayArrayList.add(dayBean);
                }
                dayAdapter.notifyDataSetChanged();
                isCurrent = true;
                binding.month.setText(currentMonth);
                // The left arrow shows its inactive icon and the right arrow its active one,
                // matching which move is still possible.
                binding.preMonth.setImageResource(R.drawable.icon_month_left);
                binding.nextMonth.setImageResource(R.drawable.icon_month_right_active);
                // The pick is cleared because its date belonged to the month just left.
                date = "";
                dateDuration = 0;
            }
        }
        else if (id == R.id.nextMonth) {
            // 下个月
            if (isCurrent) {
                // Acts only while the first month is shown; the second month is the last one
                // available.
                dayArrayList.clear();
                for (int i = 0; i < nextArrayList.size(); i++) {
                    EmploymentDateDayBean bean = nextArrayList.get(i);
                    EmploymentDateDayBean dayBean = new EmploymentDateDayBean(bean.getDate(), bean.getDay(), bean.getIsCheck(), bean.getIsRest(), false, bean.getDurationList());
                    dayArrayList.add(dayBean);
                }
                dayAdapter.notifyDataSetChanged();
                isCurrent = false;
                binding.month.setText(nextMonth);
                binding.preMonth.setImageResource(R.drawable.icon_month_left_active);
                binding.nextMonth.setImageResource(R.drawable.icon_month_right);
                date = "";
                dateDuration = 0;
            }
        }
    }

    @Override
    public void employmentDateDayClick(int position) {
        // Only selectable days (is_check 1) that are not already picked respond, so tapping the
        // picked day again changes nothing.
        if (dayArrayList.get(position).getIsCheck() == 1 && !dayArrayList.get(position).isChecked()) {
            // Single selection: every flag is cleared before the tapped day is set.
            for (int i = 0; i < dayArrayList.size(); i++) {
                dayArrayList.get(i).setChecked(false);
            }
            dayArrayList.get(position).setChecked(true);
            dayAdapter.notifyDataSetChanged();
            List<EmploymentDateDurationBean> durationBeans = dayArrayList.get(position).getDurationList();
            date = dayArrayList.get(position).getDate();
            // dateDuration is the picked day's number of durations, used by the rest check on
            // confirm.
            dateDuration = durationBeans.size();
            durationArrayList.clear();
            if (durationBeans.size() > 0) {
                durationArrayList.addAll(durationBeans);
            }
            durationAdapter.notifyDataSetChanged();
            // With no durations, the empty placeholder replaces the list. For example, a day with
            // two durations shows two rows and hides the placeholder.
            if (durationArrayList.size() > 0) {
                binding.durationEmpty.setVisibility(View.GONE);
                binding.durationListView.setVisibility(View.VISIBLE);
            }
            else {
                binding.durationEmpty.setVisibility(View.VISIBLE);
                binding.durationListView.setVisibility(View.GONE);
            }
        }

    }
}
