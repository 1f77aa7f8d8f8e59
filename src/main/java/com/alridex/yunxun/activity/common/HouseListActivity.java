/*
 * Lists houses in one housing area, chosen by the "housing_id" extra, and returns the tapped house
 * number to the caller. Member id, company id and token come from shared preferences. Each request
 * is signed with an MD5 over its parameters and sends the token as a header. Refresh, load-more
 * and search set flags and the page number, then call the same initData. Its callback clears or
 * appends rows, ends the matching animation and resets the flags, while finishFailedLoad undoes a
 * failed load-more. Selection returns house_number plus child_number under result code 1010.
 */
package com.alridex.yunxun.activity.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.HouseListAdapter;
import com.alridex.yunxun.bean.common.HouseListBean;
import com.alridex.yunxun.databinding.ActivityHouseListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ActivityHouseListBinding binding;
    /**
     * The int flags act as booleans (1 or 0), and page is 1-based. mid and companyId default to 0
     * when preferences hold no value.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0, mid = 0, companyId = 0;
    private String token = "";
    private int housingId = 0;
    /**
     * Starts empty, so the first load requests the area's houses without a house-number filter.
     */
    private String houseNumber = "";
    private ArrayList<HouseListBean> arrayList;
    private HouseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHouseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        // Requires the launching intent to carry extras, because getExtras() is used without a
        // null check. A missing "housing_id" reads as 0.
        Bundle bundle = getIntent().getExtras();
        housingId = bundle.getInt("housing_id");
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        // An absent token is sent as an empty "token" header.
        token = preferences.getString("token", "");
        binding.actionBack.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1, and the success path then replaces the list.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Raised before the request. Going from 2 to 3, a failure or an empty page brings
                // it back to 2.
                page++;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new HouseListAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        // The signed map holds the same four values that are posted below, excluding sign itself.
        // A parameter added to or changed in one should change in the other too, or the two will
        // differ.
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("housing_id", String.valueOf(housingId));
        signMap.put("page", String.valueOf(page));
        signMap.put("house_number", String.valueOf(houseNumber));
        String sign = Util.getMd5Sign(signMap);
        PostRequest request = EasyHttp.post("feerecords/houseList");
        // house_number is posted as the raw string, which matches the String.valueOf value placed
        // in the map.
        request.params("mid", String.valueOf(mid))
                .params("housing_id", String.valueOf(housingId))
                .params("page", String.valueOf(page))
                .params("house_number", houseNumber)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(HouseListActivity.this, getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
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
                            // A nonzero code shows the server's msg and ends any pending
                            // animation. The list stays as it was.
                            if (code != 0) {
                                MToast.makeTextShort(HouseListActivity.this, msg);
                                finishFailedLoad();
                                return;
                            }
                            // Only the first load or a refresh clears the list, so load-more
                            // appends.
                            if (isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }
                            JSONObject object = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = object.getJSONArray("list");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject itemObject = jsonArray.getJSONObject(i);
                                    HouseListBean houseListBean = new HouseListBean(
                                            itemObject.getInt("id"),
                                            itemObject.getString("name"),
                                            itemObject.getString("house_number"),
                                            itemObject.getString("child_number")
                                    );
                                    arrayList.add(houseListBean);
                                }
                            } else {
                                // An empty load-more page undoes the increment, so the same page
                                // is requested next time.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }
                            // On success the refresh or load-more animation finishes here.
                            adapter.notifyDataSetChanged();
                            if (isFirst == 1) {
                                isFirst = 0;
                            }
                            if (isRefresh == 1) {
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If parsing fails partway, the list may already have been cleared or
                            // partly filled. Notifying here shows that state, and finishFailedLoad
                            // ends the pending animation.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(HouseListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.search) {
            // The text is stored before the empty check, so later refreshes also send it when the
            // check rejects the input.
            houseNumber = binding.houseNumber.getText().toString().trim();
            if (TextUtils.isEmpty(houseNumber)) {
                MToast.makeTextShort(this, "请输入房号/姓名/手机号");
                return;
            }
            // A search shows the progress dialog and reloads from page 1, replacing the current
            // rows.
            MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String houseNumber = arrayList.get(position).getHouseNumber();
        String childNumber = arrayList.get(position).getChildNumber();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Both parts are joined with no separator. For example, "A1" and "02" return "A102".
        bundle.putString("house_number", houseNumber + childNumber);
        intent.putExtras(bundle);
        setResult(1010, intent);
        finish();
    }
}
