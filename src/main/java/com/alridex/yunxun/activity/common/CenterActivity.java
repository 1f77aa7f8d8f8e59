/*
 * Lists centers from a paged endpoint on a separate base URL, with pull-to-refresh, load-more and
 * a text search, and returns the tapped center to its caller. Refresh, load-more and search all
 * set flags and the page number, then call the same initData. Its callback reads those flags to
 * choose between clearing and appending, ends the matching animation, and resets the flags.
 * finishFailedLoad undoes a pending load-more when a request or the server's code fails. Picking a
 * row sets result 1010 with the row's code, http and timestatus, then finishes.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.CenterAdapter;
import com.alridex.yunxun.bean.common.CenterBean;
import com.alridex.yunxun.databinding.ActivityCenterBinding;
import com.alridex.yunxun.util.Constant;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CenterActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ActivityCenterBinding binding;
    /**
     * These ints are used as booleans (1 or 0). isFirst stays 1 until the first successful load.
     * page is 1-based. isRefresh and isLoadMore record which gesture is waiting, so the shared
     * callback ends the right animation.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;
    /**
     * Sent as the "search" parameter on every request, including refresh and load-more. It is
     * empty until a search is run.
     */
    private String searchContent = "";
    private ArrayList<CenterBean> arrayList;
    private CenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and because isRefresh is 1 the success path clears
                // the list before adding the new rows.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. For example, 2 becomes 3, and it drops
                // back to 2 if page 3 comes back empty or the request fails, so the next pull asks
                // for page 3 again.
                page++;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new CenterAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        PostRequest request = EasyHttp.post("center/centerList");
        // This overrides the global base URL for this call only. Unlike the house list, it sends
        // no token header and no sign.
        request.baseUrl(Constant.REGISTER_CENTER_URL)
                .params("page", String.valueOf(page))
                .params("search", searchContent)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(CenterActivity.this, getResources().getString(R.string.app_request_error));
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
                            // Any nonzero code counts as failure. The server's msg is shown, and
                            // the list is left as it was.
                            if (code != 0) {
                                MToast.makeTextShort(CenterActivity.this, msg);
                                finishFailedLoad();
                                return;
                            }
                            // Only the first load or a refresh replaces the list. A load-more
                            // keeps the existing rows and appends to them.
                            if (isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }
                            JSONObject object = jsonObject.getJSONObject("data");
                            JSONArray array = object.getJSONArray("list");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject itemObject = array.getJSONObject(i);
                                    // Each getInt or getString throws if its field is missing.
                                    // Rows added before the failing item stay in the list but are
                                    // not shown until the adapter is next notified.
                                    CenterBean centerBean = new CenterBean(
                                            itemObject.getInt("id"),
                                            itemObject.getString("name"),
                                            itemObject.getString("code"),
                                            itemObject.getString("http"),
                                            itemObject.getString("start"),
                                            itemObject.getString("end"),
                                            itemObject.getInt("status"),
                                            itemObject.getInt("timestatus")
                                    );
                                    arrayList.add(centerBean);
                                }
                            } else {
                                // An empty page during load-more undoes the page++ from
                                // onLoadMore. During a refresh or search, an empty reply simply
                                // leaves the list cleared.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }
                            // The refresh or load-more animation is ended here on success, and
                            // above on a nonzero code or in onError on an error.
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
            // The trimmed text is stored before the empty check. So after an empty search, later
            // refreshes and load-mores send an empty "search" even though no request was made
            // here.
            searchContent = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                MToast.makeTextShort(this, "请输入公司编码搜索");
                return;
            }
            // This is the only place the progress dialog opens. Both callbacks close it.
            MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
            // A search behaves as a refresh from page 1, so results replace the current rows
            // instead of being appended.
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes arrayList directly, so the adapter's rows must stay in the same
        // order as the list.
        String code = arrayList.get(position).getCode();
        String http = arrayList.get(position).getHttp();
        int timestatus = arrayList.get(position).getTimestatus();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("http", http);
        bundle.putInt("timestatus", timestatus);
        intent.putExtras(bundle);
        // The result carries code, http and timestatus under result code 1010. finish() then
        // returns it to the activity that started this one for a result.
        setResult(1010, intent);
        finish();
    }
}
