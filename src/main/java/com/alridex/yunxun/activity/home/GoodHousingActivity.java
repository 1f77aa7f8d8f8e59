/*
 * Shows a paged list of housing entries from goods/housingList; tapping one returns its id and
 * name to the caller with result code 70002 and closes the screen. initData loads whatever page is
 * stored in page: pull-to-refresh resets it to 1 and load-more raises it before the call. The int
 * flags isFirst, isRefresh and isLoadMore are each 0 or 1. They tell the shared callback whether
 * to replace or append rows and which indicator to end, and finishFailedLoad undoes them after a
 * failed request.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.GoodHousingAdapter;
import com.alridex.yunxun.bean.home.GoodHousingBean;
import com.alridex.yunxun.databinding.ActivityGoodHousingBinding;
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

public class GoodHousingActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ActivityGoodHousingBinding binding;
    /**
     * isFirst stays 1 until the first successful load, while isRefresh and isLoadMore mark a pull
     * in progress until its reply has been handled.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent to the server and included in the sign.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    private GoodHousingAdapter adapter;
    private ArrayList<GoodHousingBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodHousingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        //下拉刷新上拉加载监听
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request and lowered again if the reply is empty or
                // fails, so a failed load-more does not skip a page.
                page = page + 1;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new GoodHousingAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        // mid, company id and token are read again on every call rather than kept in fields.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("page",String.valueOf(page));
        // The sign covers mid, company_id and page, the same values that are sent as parameters.
        String sign = Util.getMd5Sign(hashMap);
        PostRequest postRequest = EasyHttp.post("goods/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(GoodHousingActivity.this,getResources().getString(R.string.app_request_error));
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // Rows are replaced only on the first load or a refresh, and a load-more
                        // appends to the rows already shown.
                        if (isFirst == 1 || isRefresh == 1){
                            arrayList.clear();
                        }
                        JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        int length = dataArray.length();
                        if (length > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.getJSONObject(i);
                                GoodHousingBean bean = new GoodHousingBean(object.getInt("id"), object.getString("name"));
                                arrayList.add(bean);
                            }
                        } else {
                            // An empty load-more page is not kept as the current page: if page 3
                            // comes back empty, page drops to 2 and the next pull asks for 3
                            // again.
                            if (isLoadMore == 1){
                                page = page - 1;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // Cleared after the first successful load, so later load-mores add to the
                        // list instead of replacing it.
                        if (isFirst == 1){
                            isFirst = 0;
                        }
                        if (isRefresh == 1){
                            // Indicators and flags are also reset after a request error, a
                            // non-zero code or a parse failure.
                            binding.smartRefreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1){
                            binding.smartRefreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                    } else {
                        MToast.makeTextShort(GoodHousingActivity.this, msg);
                        finishFailedLoad();
                    }
                } catch (JSONException jsonException) {
                    // A malformed reply still refreshes the list view and ends the pending pull
                    // through finishFailedLoad.
                    jsonException.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(GoodHousingActivity.this,getResources().getString(R.string.app_request_error));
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
            page = page - 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly; the caller receives the row's id and name under
        // housing_id and housing_name with result code 70002, and this screen closes right after.
        int housingId = arrayList.get(position).getId();
        String housingName = arrayList.get(position).getName();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("housing_id",housingId);
        bundle.putString("housing_name",housingName);
        intent.putExtras(bundle);
        setResult(70002,intent);
        finish();
    }

}
