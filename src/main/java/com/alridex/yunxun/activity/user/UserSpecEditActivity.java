/*
 * Changes the name and unit price of an existing spec whose id, name and price come in the launch
 * extras, which also prefill the fields. initView must run before submit, since it also loads the
 * member id and token from shared preferences. submit checks the fields, signs mid, spec_id, name
 * and price with Util.getMd5Sign and posts them to usergood/goodSpecEdit. Code 0 closes the page
 * with result 1020, and any other code only shows the server's message.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityUserSpecEditBinding;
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

public class UserSpecEditActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserSpecEditBinding binding;
    //会员id
    private int mid = 0;
    //企业id
    private int companyId = 0;
    //令牌
    private String token = "";
    //规格id
    private int specId = 0;
    //规格名称
    private String specName = "";
    //规格单价
    private double specPrice = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        //获取页面数据
        Bundle bundle = getIntent().getExtras();
        specId = bundle.getInt("spec_id");
        specName = bundle.getString("spec_name");
        // Missing keys read as 0 and 0.0, and with no extras at all the bundle is null and this
        // throws.
        specPrice = bundle.getDouble("spec_price");
        //设置规格名称和单价
        binding.name.setText(specName);
        // String.valueOf(double) shows 12 as "12.0" and 12.5 as "12.5"; submit sends whatever text
        // the field holds at that time, not this double.
        binding.price.setText(String.valueOf(specPrice));
        //获取缓存数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");
        //控件设置监听
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    //提交数据
    private void submit() {
        //获取数据
        String name = binding.name.getText().toString().trim();
        // The trimmed text is both validated and sent; quantity is not part of this edit.
        String price = binding.price.getText().toString().trim();
        //检查数据
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(UserSpecEditActivity.this, "请输入规格名称");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            MToast.makeTextShort(UserSpecEditActivity.this, "请输入单价");
            return;
        } else if (Util.parseAmount(price) <= 0) {
            // The price must parse above 0 through Util.parseAmount; only then is the trimmed text
            // signed and posted.
            MToast.makeTextShort(UserSpecEditActivity.this, "单价输入错误");
            return;
        }
        //签名数据
        HashMap<String, String> hashMap = new HashMap<>();
        // These four entries mirror the posted params. getMd5Sign sees only this map, so any field
        // added to the request must also be added here to be covered by the sign.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("spec_id", String.valueOf(specId));
        hashMap.put("name", name);
        hashMap.put("price", price);
        String sign = Util.getMd5Sign(hashMap);
        //显示加载动画
        MProgressDialog.showProgress(UserSpecEditActivity.this, getResources().getString(R.string.app_request));
        //请求接口
        EasyHttp.post("usergood/goodSpecEdit")
                .params("mid", String.valueOf(mid))
                .params("spec_id", String.valueOf(specId))
                .params("name", name)
                .params("price", price)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //取消加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //请求失败
                        MToast.makeTextShort(UserSpecEditActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        //取消加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //接口返回数据
                        try {
                            // A body that is not JSON, or lacks an integer code or a string msg,
                            // only logs the JSONException after the dialog closes, so no toast
                            // appears and the page stays open.
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                //操作成功
                                MToast.makeTextShort(UserSpecEditActivity.this, msg);
                                //退出页面
                                setResult(1020);
                                // setResult comes before finish so the opener receives 1020.
                                finish();
                            } else {
                                //操作失败
                                MToast.makeTextShort(UserSpecEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.button) {
            submit();
        }
    }
}
