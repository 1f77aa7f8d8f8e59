/*
 * Collects a new spec's name, remaining quantity and unit price for the good whose id comes in the
 * launch extras, checks them, and posts them with a signature to usergood/goodSpecAdd. initView
 * must run first: it loads good_id plus the member id and token saved in shared preferences, and
 * submit later reads them for both the signed map and the request. A tap on the button runs
 * submit. A reply with code 0 ends the page with result 1010, while any other code only shows the
 * server's message.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityUserSpecAddBinding;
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

public class UserSpecAddActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserSpecAddBinding binding;
    //会员id
    private int mid = 0;
    //企业id
    private int companyId = 0;
    //令牌
    private String token = "";
    //商品id
    private int goodId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        //获取页面数据
        Bundle bundle = getIntent().getExtras();
        // The caller must pass extras with "good_id"; with no extras bundle is null and this
        // throws, and a missing key reads as 0.
        goodId = bundle.getInt("good_id");
        //获取缓存数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Each read falls back to 0 or an empty string when the key was never saved, so the
        // request would then go out with mid 0 and an empty token.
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
        // Quantity and price are trimmed, so " 5 " is checked and sent as "5". The checks run in
        // the order name, quantity, price and stop at the first failure with a toast, before
        // anything is signed or sent.
        String number = binding.number.getText().toString().trim();
        String price = binding.price.getText().toString().trim();
        //检查数据
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(UserSpecAddActivity.this, "请输入规格名称");
            return;
        }
        // Integer.parseInt throws NumberFormatException for text such as "abc", "1.5" or
        // "3000000000" (beyond int range), which lands in the catch with the same message as a
        // negative count; zero passes.
        try {
            if (TextUtils.isEmpty(number)) {
                MToast.makeTextShort(UserSpecAddActivity.this, "请输入剩余数量");
                return;
            } else if (Integer.parseInt(number) < 0) {
                MToast.makeTextShort(UserSpecAddActivity.this, "剩余数量输入错误");
                return;
            }
        } catch (NumberFormatException e) {
            MToast.makeTextShort(UserSpecAddActivity.this, "剩余数量输入错误");
            return;
        }
        // The price must come out above 0 from Util.parseAmount, but the trimmed text, not the
        // parsed amount, is what gets signed and posted.
        if (TextUtils.isEmpty(price)) {
            MToast.makeTextShort(UserSpecAddActivity.this, "请输入单价");
            return;
        } else if (Util.parseAmount(price) <= 0) {
            MToast.makeTextShort(UserSpecAddActivity.this, "单价输入错误");
            return;
        }
        //签名数据
        HashMap<String, String> hashMap = new HashMap<>();
        // The map holds exactly the fields posted below, with identical values. getMd5Sign sees
        // only this map, so a field added to the request but not here is left out of the
        // signature.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("good_id", String.valueOf(goodId));
        hashMap.put("name", name);
        hashMap.put("number", number);
        hashMap.put("price", price);
        String sign = Util.getMd5Sign(hashMap);
        //显示加载动画
        MProgressDialog.showProgress(UserSpecAddActivity.this, getResources().getString(R.string.app_request));
        //请求接口
        EasyHttp.post("usergood/goodSpecAdd")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("name", name)
                .params("number", number)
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
                        MToast.makeTextShort(UserSpecAddActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String data) {
                        //取消加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //接口返回数据
                        try {
                            // The body must be JSON with an integer code and a string msg;
                            // otherwise the JSONException is only logged, so the dialog is gone
                            // but no toast appears and the page stays open.
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                //操作成功
                                MToast.makeTextShort(UserSpecAddActivity.this, msg);
                                //退出页面
                                setResult(1010);
                                // setResult comes before finish so the opener receives 1010.
                                finish();
                            } else {
                                //操作失败
                                MToast.makeTextShort(UserSpecAddActivity.this, msg);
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
