/*
 * Shows the houses that match a community and a search text passed in by the caller, and returns
 * the chosen house's details. On start it reads housing_id and house_number from the intent extras
 * and reruns the property/searchHouse query. The matches are loaded into a shared list shown by
 * OwnershipHouseAdapter. Tapping an item's button puts that house's fields into a bundle, sets
 * result code 1010 and closes the screen, so the caller must check for 1010 and read the house_*
 * keys.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.OwnershipHouseAdapter;
import com.alridex.yunxun.bean.home.OwnershipHouseBean;
import com.alridex.yunxun.databinding.ActivityOwnershipHouseBinding;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋选择页面
 */
public class OwnershipHouseActivity extends AppCompatActivity implements View.OnClickListener, OwnershipHouseAdapter.OwnershipHouseButtonClickListener {

    private ActivityOwnershipHouseBinding binding;

    /**
     * Shared with the adapter by reference; rows appear only after notifyDataSetChanged.
     */
    private ArrayList<OwnershipHouseBean> arrayList;
    private OwnershipHouseAdapter adapter;

    // 小区ID
    private int housingId = 0;
    private String houseNumber = "";
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOwnershipHouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initList reads housingId, houseNumber, mid and token,
        // which initView sets.
        initView();
        initList();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects the extras that OwnershipActivity.search supplies; started without them,
        // getExtras has nothing to read.
        housingId = bundle.getInt("housing_id");
        houseNumber = bundle.getString("house_number");

        // 获取SharedPreferences对象
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0); // 获取会员id
        token = sp.getString("token", ""); // 获取token

        binding.actionBack.setOnClickListener(this);

        arrayList = new ArrayList<>();

        adapter = new OwnershipHouseAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    /**
     * 房屋列表
     */
    private void initList() {
        // The signature covers the same three values sent as parameters; sign is added separately.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("housing_id", String.valueOf(housingId));
        map.put("house_number", String.valueOf(houseNumber));
        String sign = Util.getMd5Sign(map);

        // 显示进度条
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        String action = "property/searchHouse"; // 链接地址
        PostRequest request = EasyHttp.post(action);
        request.params("mid", String.valueOf(mid));
        request.params("housing_id", String.valueOf(housingId));
        request.params("house_number", houseNumber);
        request.params("sign", sign);
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(OwnershipHouseActivity.this, getResources().getString(R.string.app_request_error)); // 页面提示信息
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code"); // 错误代码
                    String msg = jsonObject.getString("msg"); // 提示信息
                    if (code == 0) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        // Every item needs all six keys; the server's "mobile" field becomes the
                        // bean's first mobile number.
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject listObject = listArray.getJSONObject(i);
                            int listId = listObject.getInt("id");
                            String listName = listObject.getString("name");
                            String listMobile1 = listObject.getString("mobile");
                            String listMobile2 = listObject.getString("mobile2");
                            String listIdcard = listObject.getString("idcard");
                            String listHouseNumber = listObject.getString("house_number");

                            OwnershipHouseBean bean = new OwnershipHouseBean(listId, listName, listMobile1, listMobile2, listIdcard, listHouseNumber);
                            arrayList.add(bean);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // On a non-zero code the list stays empty and only the server message is
                        // shown.
                        MToast.makeTextShort(OwnershipHouseActivity.this, msg); // 页面提示信息
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        }
    }

    @Override
    public void ownershipHouseButtonClick(int index) {
        // index is the adapter position of the tapped item within arrayList.
        OwnershipHouseBean bean = arrayList.get(index);

        // These keys are the ones OwnershipActivity reads when request 101 returns.
        Bundle bundle = new Bundle();
        bundle.putInt("house_id", bean.getId());
        bundle.putString("house_number", bean.getHouseNumber());
        bundle.putString("house_name", bean.getName());
        bundle.putString("house_mobile1", bean.getMobile1());
        bundle.putString("house_mobile2", bean.getMobile2());
        bundle.putString("house_idcard", bean.getIdcard());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        // 1010 is the only result code the caller accepts; leaving by the back button sets no
        // result, so the caller keeps its previous house.
        setResult(1010, intent);
        finish();
    }
}
