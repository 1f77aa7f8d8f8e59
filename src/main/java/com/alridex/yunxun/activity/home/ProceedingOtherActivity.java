/*
 * Lets the user pick an expense category and a start and end date, type an amount, and hand these
 * back to the screen that opened it. The category names come from a signed POST sent as soon as
 * the screen is created; the response fills two parallel arrays. The category picker reads those
 * arrays and stays closed until a non-empty list has arrived. The date pickers and the category
 * picker write into the form's views. submit reads those views back and returns them as the
 * activity result.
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
import com.alridex.yunxun.databinding.ActivityProceedingOtherBinding;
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
 * 其它费用界面
 */
public class ProceedingOtherActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate before initView registers the click listeners, all of which reach the
     * form's views through it.
     */
    private ActivityProceedingOtherBinding binding;
    //费用类型
    private int[] cateIdArray;
    /**
     * Filled together with cateIdArray from the category response, so index i in both arrays
     * describes the same entry. It stays null until a response with at least one entry arrives,
     * and a later non-empty response replaces both arrays.
     */
    private String [] cateNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //初始化控件
        initView();
        //初始化物业费用类型
        initPropertyCate();
    }

    /**
     * 初始化控件
     */
    private void initView(){
        //返回
        binding.actionBack.setOnClickListener(this);
        //费用类型
        binding.cateParent.setOnClickListener(this);
        //开始时间
        binding.startdate.setOnClickListener(this);
        //结束时间
        binding.enddate.setOnClickListener(this);
        //提交
        binding.button.setOnClickListener(this);
    }

    /**
     * 初始化物业费用类型
     */
    private void initPropertyCate(){
        // With no stored login the defaults still send the request, with mid "0" and an empty
        // token header.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        String token = sp.getString("token", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        // The sign is derived from a map that holds only mid, so the posted fields other than sign
        // must stay the same as this map.
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("proceedings/propertyCateList")
                .params("mid",String.valueOf(mid))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This request never opens a progress dialog; the check only closes one
                        // that is already showing.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingOtherActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            // Expects a body with code, msg and data.list, where each entry holds
                            // id and name. Any missing key throws JSONException, which is only
                            // logged.
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            // Only code 0 counts as success; any other code shows the server's msg
                            // as a toast.
                            if (code == 0){
                                //请求成功
                                JSONObject data = res.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int count = list.length();
                                // An empty list leaves the arrays as they were, so on first load
                                // the category picker stays closed.
                                if (count > 0){
                                    // Both arrays are sized and assigned before the loop, so an
                                    // entry missing id or name stops the loop and leaves the later
                                    // slots at 0 and null.
                                    cateIdArray = new int[count];
                                    cateNameArray = new String[count];
                                    for (int i = 0; i < count; i++){
                                        JSONObject json = list.getJSONObject(i);
                                        int id = json.getInt("id");
                                        String name = json.getString("name");
                                        cateIdArray[i] = id;
                                        cateNameArray[i] = name;
                                    }
                                }
                            } else {
                                //请求失败
                                MToast.makeTextShort(ProceedingOtherActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 打开费用类型列表
     */
    private void openCateDialog() {
        // cateNameArray is null until the category request succeeds with a non-empty list, so
        // the picker is not opened before then.
        if (cateNameArray == null){
            return;
        }
        // Items are the names in server order. A tap writes the chosen name into the cate view,
        // and submit returns that text.
        new CircleDialog.Builder()
                .setTitle("选择费用类型")
                .setItems(cateNameArray, new OnLvItemClickListener(){
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //费用类型
                        binding.cate.setText(cateNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * 选择结果提交
     */
    private void submit(){
        // Each check returns silently on the first empty field, so the screen stays open and shows
        // no message.
        String cate = binding.cate.getText().toString().trim();
        //判断是否选择费用类型
        if (TextUtils.isEmpty(cate)){
            return;
        }
        String starttime = binding.startdate.getText().toString().trim();
        //判断开始时间是否为空
        if (TextUtils.isEmpty(starttime)){
            return;
        }
        String endtime = binding.enddate.getText().toString().trim();
        //判断结束时间是否为空
        if (TextUtils.isEmpty(endtime)){
            return;
        }
        String str_money = binding.money.getText().toString().trim();
        //判断是否输入金额
        if (TextUtils.isEmpty(str_money)){
            return;
        }
        // The amount is parsed with no range check, so zero or a negative number passes; text that
        // is not a number returns without any message, like the empty checks.
        double money;
        try {
            // Double.valueOf accepts forms such as "12.50", stored as 12.5, or "1e3", stored as
            // 1000.0.
            money = Double.valueOf(str_money);
        } catch (NumberFormatException e) {
            return;
        }

        //返回参数
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //费用类型
        bundle.putString("cate",cate);
        //开始时间
        bundle.putString("starttime",starttime);
        //结束时间
        bundle.putString("endtime",endtime);
        //费用金额
        bundle.putDouble("money",money);
        intent.putExtras(bundle);
        // Returns result code 1010 with the extras cate, starttime, endtime and money. cate holds
        // the category name, not its id, and a caller reads the result by this code and these
        // keys.
        setResult(1010,intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        int id = view.getId();
        if (id == R.id.actionBack){
            //返回
            finish();
        } else if (id == R.id.cateParent){
            //费用类型
            openCateDialog();
        } else if (id == R.id.startdate){
            //开始时间
            TimePickerBuilder startBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formats the picked date as a four-digit year, then a two-digit month and a
                    // two-digit day, joined by hyphens. submit passes this text back unchanged.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String month = simpleDateFormat.format(date);
                    binding.startdate.setText(month);
                }
            });
            // A new picker is built on every tap, so no picker state is kept between selections.
            TimePickerView startView = startBuilder.build();
            startView.show();
        } else if (id == R.id.enddate){
            //结束时间
            TimePickerBuilder startBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Uses the same format as the start date, so both strings reach the result in
                    // the same layout.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String month = simpleDateFormat.format(date);
                    binding.enddate.setText(month);
                }
            });
            TimePickerView startView = startBuilder.build();
            startView.show();
        } else if (id == R.id.button){
            //提交
            submit();
        }
    }
}
