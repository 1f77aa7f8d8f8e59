/*
 * Lets a signed-in user set a new password: two fields are checked against each other, then mid
 * and the password are posted to user/updatePassword with a sign and the stored token. An eye
 * button next to each field switches that field between plain text and masked input.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityUserPasswordBinding;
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

public class UserPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserPasswordBinding binding;
    private int mid = 0;
    private String token = "";

    //密码显示
    private boolean passwordShow = false;
    private boolean repasswordShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        //获取数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        //设置监听
        binding.actionBack.setOnClickListener(this);
        binding.passwordEye.setOnClickListener(this);
        binding.repasswordEye.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void submit() {
        // Trimmed before checking, so the trimmed text is both what is checked and what is sent; "
        // 123456 " passes as "123456".
        String password = binding.password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            MToast.makeTextShort(UserPasswordActivity.this, "请输入登录密码");
            return;
        }
        // Only exactly six characters after trimming are accepted; for example "12345" and
        // "1234567" both show the input-error toast.
        if (password.length() != 6) {
            MToast.makeTextShort(UserPasswordActivity.this, "登录密码输入错误");
            return;
        }
        String repassword = binding.repassword.getText().toString().trim();
        if (TextUtils.isEmpty(repassword)) {
            MToast.makeTextShort(UserPasswordActivity.this, "请输入确认密码");
            return;
        }
        // Compared after both values are trimmed, so differences only in leading or trailing
        // spaces do not count as a mismatch.
        if (!repassword.equals(password)) {
            MToast.makeTextShort(UserPasswordActivity.this, "两次密码不一致");
            return;
        }

        //参数
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("password", password);
        // The sign covers the same mid and password that are posted below, so the two must stay in
        // step.
        String sign = Util.getMd5Sign(paramsMap);

        // Shown before the request; both callbacks dismiss it, while a JSON parse failure is only
        // logged after the dialog is already closed.
        MProgressDialog.showProgress(UserPasswordActivity.this, getResources().getString(R.string.app_request));
        EasyHttp.post("user/updatePassword")
                .params("mid", String.valueOf(mid))
                .params("password", password)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserPasswordActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObjectResponse = new JSONObject(response);
                            int code = jsonObjectResponse.getInt("code");
                            String msg = jsonObjectResponse.getString("msg");
                            if (code == 0) {
                                // On success, both fields are cleared and the screen stays open;
                                // the server's msg is shown either way.
                                binding.password.setText("");
                                binding.repassword.setText("");

                                MToast.makeTextShort(UserPasswordActivity.this, msg);
                            } else {
                                MToast.makeTextShort(UserPasswordActivity.this, msg);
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
        } else if (id == R.id.passwordEye) {
            if (!passwordShow) {
                passwordShow = true;
                binding.passwordEye.setImageResource(R.drawable.icon_show);
                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod in the else branch masks it again.
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordShow = false;
                binding.passwordEye.setImageResource(R.drawable.icon_hide);
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.repasswordEye) {
            if (!repasswordShow) {
                repasswordShow = true;
                binding.repasswordEye.setImageResource(R.drawable.icon_show);
                binding.repassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                repasswordShow = false;
                binding.repasswordEye.setImageResource(R.drawable.icon_hide);
                binding.repassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.button) {
            submit();
        }
    }
}
