/*
 * Collects a name and an ID card number, checks them against the home/personPublicList endpoint,
 * and opens EntrycheckListActivity only when that search returns at least one row. The list screen
 * gets the same two trimmed values in its extras and repeats the request itself to show the rows.
 * This screen uses the response only to decide whether to navigate or to show a message.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityEntrycheckBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntrycheckActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityEntrycheckBinding binding;

    /**
     * mid and token are read from shared preferences in initView; mid is posted and signed, and
     * token is sent as a header.
     */
    private int mid = 0;
    private String token = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrycheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        token = sp.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Both inputs are trimmed, and the name is checked before the ID card number. With both fields
     * blank, only the name prompt appears and no request is made.
     */
    private void search(){
        String name = binding.name.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            MToast.makeTextShort(this, "请输入姓名");
            return;
        }
        String idcard = binding.idcard.getText().toString().trim();
        if(TextUtils.isEmpty(idcard)){
            MToast.makeTextShort(this, "请输入身份证号");
            return;
        }

        // The map holds exactly the posted fields other than sign, so Util.getMd5Sign signs the
        // same name, idcard and mid values that are sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("name", name);
        map.put("idcard", idcard);
        String sign = Util.getMd5Sign(map);
        // The dialog is shown only after both checks pass, so an early return leaves no dialog
        // open.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        EasyHttp.post("home/personPublicList")
                .params("mid", String.valueOf(mid))
                .params("name", name)
                .params("idcard", idcard)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(EntrycheckActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                // Only a non-empty list opens the next screen, and the rows in
                                // this response are not passed on. The trimmed name and idcard
                                // captured above go in the extras.
                                if(list.length() > 0){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("name", name);
                                    bundle.putString("idcard", idcard);
                                    Intent intent = new Intent(EntrycheckActivity.this, EntrycheckListActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    // An empty list shows a message and stays on this screen.
                                    MToast.makeTextShort(EntrycheckActivity.this, "暂无数据");
                                }
                            } else {
                                // A nonzero code shows the server's msg.
                                MToast.makeTextShort(EntrycheckActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, with no message to the user;
                            // the dialog was already dismissed above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.actionBack){
            finish();
        } else if(i == R.id.button){
            search();
        }
    }
}
