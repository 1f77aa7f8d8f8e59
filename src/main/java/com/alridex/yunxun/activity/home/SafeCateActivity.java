/*
 * Loads the categories from safe/safecateList once, when the screen is created, and shows them in
 * a vertical list. Tapping a row passes that category's id and name to SafeActivity as the cate_id
 * and cate_name extras. The header's handle button opens SafeHandleActivity. The request posts
 * only mid with its sign from Util.getMd5Sign, plus the stored token as a header.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.SafeCateAdapter;
import com.alridex.yunxun.bean.home.SafeCateBean;
import com.alridex.yunxun.databinding.ActivitySafeCateBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeCateActivity extends AppCompatActivity implements View.OnClickListener, SafeCateAdapter.SafeCateClickListener {
    private ActivitySafeCateBinding binding;

    private SafeCateAdapter adapter;
    private ArrayList<SafeCateBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafeCateBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.actionHandle.setOnClickListener(this);

        // The adapter holds this same list, so rows appended in initData appear after
        // notifyDataSetChanged.
        arrayList = new ArrayList<SafeCateBean>();
        adapter = new SafeCateAdapter(this, arrayList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        int jobId = sp.getInt("jobid", 0);
        String token = sp.getString("token", "");

        // Only mid is signed and posted here, while the location and upload requests also send
        // company, housing and job ids.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("safe/safecateList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(SafeCateActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Rows are appended without clearing the list. This runs once from
                            // onCreate, so the list starts empty.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray arrayList1 = data.getJSONArray("list");

                                if (arrayList1.length() > 0) {
                                    for (int i = 0; i < arrayList1.length(); i++) {
                                        JSONObject object = arrayList1.getJSONObject(i);

                                        // Each entry needs an integer id and a string name. A bad
                                        // entry throws, keeping the rows added before it but
                                        // skipping notifyDataSetChanged.
                                        SafeCateBean bean = new SafeCateBean(object.getInt("id"), object.getString("name"));
                                        arrayList.add(bean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code shows the server's msg and leaves the list
                                // empty.
                                MToast.makeTextShort(SafeCateActivity.this, msg);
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
            finish();
        } else if (id == R.id.actionHandle) {
            Intent intent = new Intent(this, SafeHandleActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void safeCateClick(int id) {
        // id is the row position; the category's server id and name are what SafeActivity needs
        // for its request and its title.
        int cateId = arrayList.get(id).getId();
        String cateName = arrayList.get(id).getName();

        Intent intent = new Intent(this, SafeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", cateId);
        bundle.putString("cate_name", cateName);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
