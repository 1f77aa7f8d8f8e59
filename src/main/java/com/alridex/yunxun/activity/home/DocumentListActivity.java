/*
 * Shows a paged list of documents for the member's company and opens one in
 * DocumentContentActivity when tapped. initData posts the current page and, on success, either
 * replaces or appends rows in arrayList, which backs the adapter. Pull-to-refresh resets page to 1
 * and sets isRefresh, while pull-up raises page and sets isLoadMore. Each flag is cleared when its
 * request ends, and isFirst makes the opening load replace rather than append. finishFailedLoad
 * closes any pending pull and undoes the page step when a request fails, returns an error code or
 * cannot be parsed.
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
import com.alridex.yunxun.adapter.home.DocumentListAdapter;
import com.alridex.yunxun.bean.home.DocumentListBean;
import com.alridex.yunxun.databinding.ActivityDocumentListBinding;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ActivityDocumentListBinding binding;
    private ArrayList<DocumentListBean> arrayList;
    private DocumentListAdapter adapter;
    private int isFirst = 1; //是否首次加载 1 是 0 否
    private int page = 1; //当前页
    /**
     * Holds 1 only between a pull-down and the end of its request; while set, the response
     * replaces the list instead of extending it.
     */
    private int isRefresh = 0; //是否下拉刷新
    /**
     * Holds 1 only between a pull-up and the end of its request; while set, an empty or failed
     * page lowers page back.
     */
    private int isLoadMore = 0; //是否加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityDocumentListBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.initView();
        this.initData();
    }

    private void initView() {
        this.binding.actionBack.setOnClickListener(this);
        //下拉刷新、加载更多事件监听
        this.binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DocumentListActivity.this.isRefresh = 1;
                DocumentListActivity.this.page = 1; //初始化页面
                DocumentListActivity.this.initData();
            }
        });
        this.binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                DocumentListActivity.this.isLoadMore = 1;
                // page is raised before the request so initData asks for the next page, and it is
                // lowered again if that page comes back empty or fails.
                DocumentListActivity.this.page++;
                DocumentListActivity.this.initData();
            }
        });
        // The adapter is built over this list, and later code only clears and appends to it and
        // then calls notifyDataSetChanged.
        this.arrayList = new ArrayList<>();
        this.adapter = new DocumentListAdapter(this, this.arrayList);
        this.binding.listView.setAdapter(this.adapter);
        this.binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");
        Map<String,String> parameter = new HashMap<>();
        parameter.put("mid",String.valueOf(mid));
        parameter.put("company_id",String.valueOf(companyId));
        parameter.put("page",String.valueOf(this.page));
        // The sign covers mid, company_id and page, matching the three params sent with it.
        String sign = Util.getMd5Sign(parameter);
        PostRequest postRequest = EasyHttp.post("documents/documentList")
                .params("mid",String.valueOf(mid))
                .params("company_id",String.valueOf(companyId))
                .params("page",String.valueOf(page))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DocumentListActivity.this,getResources().getString(R.string.app_request_error));
                DocumentListActivity.this.finishFailedLoad();
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                //response就是返回的json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0) {
                        // The first load and each refresh replace the list, while load-more
                        // appends. Example: with pages 1 and 2 shown, a pull-down sets page to 1,
                        // and the rows of both pages are cleared before page 1's rows are added.
                        if (DocumentListActivity.this.isFirst == 1 || DocumentListActivity.this.isRefresh == 1) {
                            DocumentListActivity.this.arrayList.clear();
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");
                        if (list.length() > 0) {
                            for (int i=0; i<list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                DocumentListBean documentListBean = new DocumentListBean(
                                        item.getInt("id"),
                                        item.getString("title"),
                                        item.getInt("signnumber"),
                                        item.getInt("createtime")
                                );
                                DocumentListActivity.this.arrayList.add(documentListBean);
                            }
                        } else {
                            // Example: on page 3 a pull-up asks for page 4; if that page is empty,
                            // page returns to 3, so the next pull-up asks for page 4 again.
                            if (DocumentListActivity.this.isLoadMore == 1) {
                                DocumentListActivity.this.page--;
                            }
                        }
                        DocumentListActivity.this.adapter.notifyDataSetChanged();
                        //关闭首次加载
                        if (DocumentListActivity.this.isFirst == 1) {
                            DocumentListActivity.this.isFirst = 0;
                        }
                        //关闭刷新、加载更多
                        if (DocumentListActivity.this.isRefresh == 1) {
                            // finishRefresh(2000) closes the header after a 2000 ms delay, and the
                            // flag is cleared so the next plain load appends.
                            DocumentListActivity.this.binding.smartRefreshLayout.finishRefresh(2000);
                            DocumentListActivity.this.isRefresh = 0;
                        }
                        if (DocumentListActivity.this.isLoadMore == 1) {
                            DocumentListActivity.this.binding.smartRefreshLayout.finishLoadMore(2000);
                            DocumentListActivity.this.isLoadMore = 0;
                        }
                    } else {
                        MToast.makeTextShort(DocumentListActivity.this,message);
                        // A non-zero code goes through the same failure path, so a pending
                        // load-more also gives back its page.
                        DocumentListActivity.this.finishFailedLoad();
                    }
                } catch (JSONException je) {
                    // A malformed response still refreshes the list and closes any pending pull.
                    // Rows cleared or added before the parse failed stay as they are.
                    je.printStackTrace();
                    DocumentListActivity.this.adapter.notifyDataSetChanged();
                    DocumentListActivity.this.finishFailedLoad();
                    MToast.makeTextShort(DocumentListActivity.this,getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        if (this.isRefresh == 1) {
            // Passing false marks the pull as failed; a refresh leaves page alone because it was
            // already set to 1.
            this.binding.smartRefreshLayout.finishRefresh(false);
            this.isRefresh = 0;
        }
        if (this.isLoadMore == 1) {
            this.binding.smartRefreshLayout.finishLoadMore(false);
            this.isLoadMore = 0;
            this.page--;
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.actionBack) {
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into arrayList, and only the row's id is passed
        // on, under the document_id key that DocumentContentActivity reads.
        int documentId = this.arrayList.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putInt("document_id",documentId);
        Intent documentContentIntent = new Intent(this,DocumentContentActivity.class);
        documentContentIntent.putExtras(bundle);
        this.startActivity(documentContentIntent);
    }
}
