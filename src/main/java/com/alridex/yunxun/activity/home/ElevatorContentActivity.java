/*
 * Shows a paged, searchable list of maintenance content texts and returns the tapped one to its
 * caller under the key "content" with result code 1010. Pull-to-refresh, load-more and the search
 * button each set page and the isRefresh or isLoadMore flag, then call initData. On success,
 * isFirst and isRefresh decide whether the returned rows replace the list or are appended to it.
 * Failures and non-zero codes go through finishFailedLoad, which clears the pending flag and rolls
 * back a page advanced by load-more.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.ElevatorContentAdapter;
import com.alridex.yunxun.bean.home.ElevatorContentBean;
import com.alridex.yunxun.databinding.ActivityElevatorContentBinding;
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

/**
 * 电梯保养内容
 */
public class ElevatorContentActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityElevatorContentBinding binding;

    /**
     * Backing list shared with the adapter; it is replaced on the first load, a refresh or a
     * search, and appended to on load-more.
     */
    private ArrayList<ElevatorContentBean> arrayList;
    private ElevatorContentAdapter adapter;
    /**
     * Ints used as 1/0 flags. isFirst stays 1 until the first successful load; isRefresh and
     * isLoadMore mark a pending pull; page starts at 1.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;
    private int mid = 0;
    private String token = "";

    /**
     * Sent with every page request but updated only when search is tapped, so later refreshes and
     * loads keep the last searched term; empty for the initial load.
     */
    private String searchContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElevatorContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // The initial load asks for page 1 with isFirst set and no progress dialog.
        initData();
    }

    /**
     * 初始化
     */
    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        ///下拉刷新,上拉加载
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes a refresh fetch the first page, and isRefresh makes
                // the success path clear the list before filling it.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. If the page comes back empty or the
                // request fails, it is lowered again; for example, at page 3 load-more asks for 4,
                // and an empty reply sets it back to 3.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new ElevatorContentAdapter(ElevatorContentActivity.this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    /**
     * 加载列表
     */
    private void initData() {
        ///加密签名
        HashMap<String, String> param = new HashMap<>();
        param.put("mid", String.valueOf(mid));
        param.put("page", String.valueOf(page));
        param.put("search", searchContent);
        // The signature covers mid, page and search, the same values sent as params below.
        String sign = Util.getMd5Sign(param);

        EasyHttp.post("elevator/elevatorContent")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("search", searchContent)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        finishFailedLoad();
                        MToast.makeTextShort(ElevatorContentActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            if (code != 0) {
                                finishFailedLoad();
                                MToast.makeTextShort(ElevatorContentActivity.this, message);
                            } else {
                                ///如果是第一次加载数据,下拉刷新成功后需要清空列表数据
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        ElevatorContentBean elevatorContentBean = new ElevatorContentBean(listObject.getInt("id"), listObject.getString("content"));
                                        arrayList.add(elevatorContentBean);
                                    }
                                } else {
                                    ///没有更多数据，页码减一
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                ///刷新适配器
                                adapter.notifyDataSetChanged();
                                ///设置状态等
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // The flags are cleared here on success. After a failure or a
                                // non-zero code, finishFailedLoad clears them and rolls back the
                                // page.
                                if (isRefresh == 1) {
                                    //延迟2秒后关闭头部刷新
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    //延迟2秒后关闭底部加载
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already have been cleared or partly filled when parsing
                            // failed, so the adapter is refreshed before the failure is reported.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(ElevatorContentActivity.this, getResources().getString(R.string.app_request_error));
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
            isLoadMore = 0;
            // Undoes the increment from onLoadMore; for example, a failed request for page 4 sets
            // page back to 3.
            page--;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            ElevatorContentActivity.this.finish();
        } else if (id == R.id.search) {
            searchContent = binding.searchInput.getText().toString().trim();
            // The search shows a progress dialog, which either callback dismisses, and is handled
            // as a refresh, so page 1 of the results replaces the list.
            MProgressDialog.showProgress(ElevatorContentActivity.this, getResources().getString(R.string.app_request));
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String content = arrayList.get(position).getContent();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        intent.putExtras(bundle);
        // 1010 is the result code that ElevatorActivity accepts for request 101, and the text goes
        // under the key "content".
        setResult(1010, intent);
        ElevatorContentActivity.this.finish();
    }
}
