/*
 * Shows a grouped bar chart of per-category repair counts fetched from the server. onCreate reads
 * the identity values from shared preferences and makes the chart display-only in initView, then
 * initData posts a signed request. When the request succeeds with a non-empty list, initData turns
 * the list into parallel arrays of names and two counts and passes them to initChart. initChart
 * builds one dataset per count and groups the two bars at each category index.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alridex.yunxun.R;
import com.alridex.yunxun.chart.CustomValueFormatter;
import com.alridex.yunxun.databinding.ActivityRepairChartBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairChartActivity extends AppCompatActivity{
    private ActivityRepairChartBinding binding;
    private BarChart chart;

    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.binding = ActivityRepairChartBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        this.initView();
        this.initData();
    }

    /**
     * Turns off scaling and highlighting on tap or drag so the chart only displays data, and
     * places the legend in a centred row at the top with 8-size circle markers.
     */
    private void initView(){
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        this.mid = sharedPreferences.getInt("mid", 0);
        this.companyId = sharedPreferences.getInt("companyid", 0);
        this.housingId = sharedPreferences.getInt("housingid", 0);
        this.token = sharedPreferences.getString("token", "");

        this.chart = this.binding.chart;
        this.chart.setScaleEnabled(false);
        this.chart.setClickable(false);
        this.chart.setHighlightPerDragEnabled(false);
        this.chart.setHighlightPerTapEnabled(false);

        Description description = this.chart.getDescription();
        description.setEnabled(false);

        Legend legend = this.chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8F);
    }

    /**
     * The MD5 sign is computed over mid and company_id, the same two values that are sent
     * alongside it.
     */
    private void initData(){
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mid", String.valueOf(this.mid));
        parameter.put("company_id", String.valueOf(this.companyId));
        String sign = Util.getMd5Sign(parameter);

        PostRequest postRequest = EasyHttp.post("repairs/chartData")
                .params("mid", String.valueOf(this.mid))
                .params("company_id", String.valueOf(this.companyId))
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>(){
            @Override
            public void onError(ApiException e){
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(RepairChartActivity.this, RepairChartActivity.this.getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s){
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if(code == 0){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("list");
                        int listCount = jsonArray.length();
                        // An empty list skips initChart, so the chart keeps no data.
                        if(listCount > 0){
                            String[] xValue = new String[listCount];
                            float[] numberOne = new float[listCount];
                            float[] numberTwo = new float[listCount];

                            // The same index i fills all three arrays, so label i and bar i of
                            // each dataset describe the same category. The integer counts are
                            // widened to float; an entry named A with number1 3 and number2 5 at
                            // index 0 gives label A with bars of 3 and 5.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                String name = jsonObject2.getString("name");
                                int number1 = jsonObject2.getInt("number1");
                                int number2 = jsonObject2.getInt("number2");

                                xValue[i] = name;
                                numberOne[i] = number1;
                                numberTwo[i] = number2;
                            }
                            RepairChartActivity.this.initChart(xValue, numberOne, numberTwo);
                        }
                    }else{
                        MToast.makeTextShort(RepairChartActivity.this, message);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The index formatter labels x position i with xValue[i], and a granularity of 1 keeps labels
     * on whole positions only, so each category name appears once.
     */
    private void initChart(String[] xValue, float[] numberOne, float[] numberTwo){
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValue));
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1F);

        YAxis yAxis = this.chart.getAxisLeft();
        yAxis.setDrawGridLines(false);

        // The right axis is disabled, so only the left axis shows the count scale.
        YAxis yAxisRight = this.chart.getAxisRight();
        yAxisRight.setEnabled(false);

        // Each number1 count becomes a red bar at x equal to its index, in a set labelled as not
        // completed. The number2 counts below follow the same pattern in green.
        List<BarEntry> entries1 = new ArrayList<>();
        for(int i = 0; i < numberOne.length; i++){
            entries1.add(new BarEntry(i, numberOne[i]));
        }
        BarDataSet dataSet1 = new BarDataSet(entries1, "未完成");
        dataSet1.setColor(Color.parseColor("#FF0000"));
        dataSet1.setValueFormatter(new CustomValueFormatter());

        List<BarEntry> entries2 = new ArrayList<>();
        for(int i = 0; i < numberTwo.length; i++){
            entries2.add(new BarEntry(i, numberTwo[i]));
        }
        BarDataSet dataSet2 = new BarDataSet(entries2, "已完成");
        dataSet2.setColor(Color.parseColor("#00FF00"));
        dataSet2.setValueFormatter(new CustomValueFormatter());

        BarData data = new BarData(dataSet1, dataSet2);
        // Grouping must follow setData. With two bars of 0.2, a bar space of 0.2 and a group space
        // of 0.2, each group is 2 × (0.2 + 0.2) + 0.2 = 1 wide, and starting at -0.5 centres each
        // group on its index. Changing the widths without keeping
        // this sum in mind would shift the groups away from the index labels.
        data.setBarWidth(0.2F);
        this.chart.setData(data);
        this.chart.groupBars(-0.5F, 0.2F, 0.2F);
        // Redraws the chart now, because the data arrives from the network after the first layout
        // has already been drawn.
        this.chart.invalidate();
    }
}
