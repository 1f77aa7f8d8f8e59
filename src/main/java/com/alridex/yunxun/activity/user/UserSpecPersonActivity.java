/*
 * Shows a paged, searchable list of persons from the usergood/personList endpoint and hands the
 * tapped person back to the calling screen. initView reads mid and token from shared preferences
 * once and wires the back and search buttons, pull-to-refresh, load-more and row taps; onCreate
 * then sends the first request. Every request goes through initData, which signs mid, page and
 * search_name, posts them with a token header, and in its callback clears or extends arrayList
 * before redrawing the adapter. The flags isFirst, isRefresh and isLoadMore tell the callback
 * whether to clear the list and which indicator to close, so callers set them and page before
 * calling initData. Picking a row finishes the activity with result code 1010.
 */
package com.alridex.yunxun.activity.user;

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
import com.alridex.yunxun.adapter.user.UserSpecPersonAdapter;
import com.alridex.yunxun.bean.user.UserSpecPersonBean;
import com.alridex.yunxun.databinding.ActivityUserSpecPersonBinding;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSpecPersonActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityUserSpecPersonBinding binding;

    private ArrayList<UserSpecPersonBean> arrayList;

    private UserSpecPersonAdapter adapter;

    /**
     * Stays 1 until the first response with code 0; while it is 1 that response replaces the list
     * instead of appending to it.
     */
    private int isFirst = 1;

    /**
     * One-based page sent to the server; load-more raises it, refresh and search reset it to 1,
     * and an empty or failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Set to 1 by pull-to-refresh and by search just before initData; the callback or
     * finishFailedLoad sets it back to 0 after closing the refresh indicator.
     */
    private int isRefresh = 0;

    private int isLoadMore = 0;

    /**
     * Read once in initView, so preference changes made while this screen is open are not sent.
     */
    private int mid = 0;

    private int companyId = 0;

    private String token = "";

    /**
     * Last submitted search term; it is sent on every request, including refresh and load-more, so
     * paging stays inside the current search results.
     */
    private String searchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecPersonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        SharedPreferences preferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.search.setOnClickListener(this);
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
                page ++;
                initData();
            }
        });
        // The callbacks change this list in place and then call notifyDataSetChanged, so rows
        // shown and indexes used in onItemClick come from the same list.
        arrayList = new ArrayList<UserSpecPersonBean>();
        adapter = new UserSpecPersonAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("page", String.valueOf(page));
        params.put("search_name", String.valueOf(searchName));
        // The sign covers exactly the three pairs posted below, and the sign itself is left out of
        // the map; adding or renaming a posted parameter means changing both places.
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("usergood/personList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("search_name", searchName)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is shown only by a search, so the check avoids
                        // dismissing when a pull or the first load started the request.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserSpecPersonActivity.this, UserSpecPersonActivity.this.getResources().getString(R.string.app_request_error));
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
                            if (code == 0) {
                                // A first load or refresh replaces the rows, and load-more
                                // appends; for example, 10 rows plus a load-more page of 10 rows
                                // gives 20.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray array = data.getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i ++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        UserSpecPersonBean bean = new UserSpecPersonBean(
                                                obj.getInt("id"),
                                                obj.getString("name"),
                                                obj.getString("mobile"));
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page undoes the increment; for example,
                                    // page 3 returning no rows sets page back to 2, so the next
                                    // pull asks for page 3 again.
                                    if (isLoadMore == 1) {
                                        page --;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // Refresh and load-more indicators are finished here on code 0; an
                                // error or a non-zero code finishes them in finishFailedLoad.
                                if (isRefresh == 1) {
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(UserSpecPersonActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            // Any missing key throws here. Rows parsed before the bad one stay in
                            // the list, and isFirst stays 1; for example, if row 3 lacks mobile,
                            // rows 1 and 2 are kept and redrawn.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserSpecPersonActivity.this, UserSpecPersonActivity.this.getResources().getString(R.string.app_request_error));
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
            binding.smartRefreshLayout.finishLoadMore(false);
            page --;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.search){
            // An empty search term is refused unless a name was searched before; then it clears
            // the filter and reloads the full list.
            String input = binding.searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(input) || !TextUtils.isEmpty(searchName)) {
                // An empty input clears searchName, so the reload below fetches the unfiltered
                // list.
                searchName = input;
                MProgressDialog.showProgress(UserSpecPersonActivity.this, UserSpecPersonActivity.this.getResources().getString(R.string.app_request));
                // The search reuses the refresh path, so the response replaces the list starting
                // from page 1.
                isRefresh = 1;
                page = 1;
                initData();
            } else {
                MToast.makeTextShort(UserSpecPersonActivity.this, "请输入姓名或手机号搜索");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes arrayList directly, which relies on the adapter showing rows in
        // list order.
        int pid = arrayList.get(position).getId();
        String name = arrayList.get(position).getName();
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putInt("person_id", pid);
        mBundle.putString("person_name", name);
        mIntent.putExtras(mBundle);
        // The caller reads person_id and person_name from the extras when the result code is 1010.
        setResult(1010, mIntent);
        finish();
    }
}
