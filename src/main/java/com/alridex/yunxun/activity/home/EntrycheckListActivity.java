/*
 * Shows the rows that home/personPublicList returns for the name and ID card number passed in the
 * launching intent. Tapping a row dials that row's HR mobile number once the CALL_PHONE permission
 * is granted. onCreate runs initView to read the extras and preferences and set up the adapter,
 * then initData sends the request. Its callback appends the parsed rows to arrayList, which backs
 * the adapter.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.EntrycheckListAdapter;
import com.alridex.yunxun.bean.home.EntrycheckListBean;
import com.alridex.yunxun.databinding.ActivityEntrycheckListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntrycheckListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityEntrycheckListBinding binding;

    private int mid = 0;
    private String token = "";
    private String name = "";
    private String idcard = "";

    private EntrycheckListAdapter adapter;
    private ArrayList<EntrycheckListBean> arrayList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrycheckListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        // Expects the name and idcard extras that EntrycheckActivity puts in the intent. They are
        // used as given in both the signed map and the posted parameters.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        idcard = bundle.getString("idcard");

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        token = sp.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new EntrycheckListAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        // The map holds exactly the posted fields other than sign, so the signature covers the
        // same mid, name and idcard values that are sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("name", name);
        map.put("idcard", idcard);
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("home/personPublicList")
                .params("mid", String.valueOf(mid))
                .params("name", name)
                .params("idcard", idcard)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismisses a progress dialog only if one is open.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(EntrycheckListActivity.this, getResources().getString(R.string.app_request_error));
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
                            // Rows are appended without clearing the list; initData is called only
                            // from onCreate here.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if(list.length() > 0){
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject1 = list.getJSONObject(i);
                                        // getInt and getString throw JSONException on a missing
                                        // field; that ends the loop and is only logged in the
                                        // catch below.
                                        EntrycheckListBean bean = new EntrycheckListBean(
                                                jsonObject1.getInt("id"),
                                                jsonObject1.getString("company_name"),
                                                jsonObject1.getString("company_hr_name"),
                                                jsonObject1.getString("company_hr_mobile"),
                                                jsonObject1.getString("name"),
                                                jsonObject1.getString("mobile")
                                        );
                                        arrayList.add(bean);
                                    }
                                }
                                // Runs even for an empty list, which leaves no rows to show.
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(EntrycheckListActivity.this, msg);
                            }
                        } catch (JSONException e) {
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
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The HR mobile is read before the permission request and captured by the lambda, so the
        // number dialed is the one for the tapped row.
        String phone = arrayList.get(position).getCompanyHrMobile();
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions asks the system for CALL_PHONE when needed and emits the result; a denial
        // starts nothing. ACTION_CALL places the call directly, which is why the permission is
        // needed. Example: a mobile of 12345 becomes the URI tel:12345.
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
