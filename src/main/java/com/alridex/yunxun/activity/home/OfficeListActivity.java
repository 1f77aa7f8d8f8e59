/*
 * Lists the entries of one office category chosen in OfficeCateActivity, and opens
 * OfficeContentActivity with a tapped row's url. A horizontal chip row starts with one chip for
 * the parent category and gets one chip per child category from offices/childCateList; choosing a
 * chip sets officecateId and reloads page 1. offices/officeList is requested page by page through
 * initData, which serves the first load, pull-to-refresh, load-more and chip switches. The 0/1
 * flags isFirst, isRefresh and isLoadMore are set before initData and read and reset by its
 * callback, while requestSeq lets that callback drop replies that a newer refresh has made stale.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.OfficeListAdapter;
import com.alridex.yunxun.adapter.home.OfficeListCateAdapter;
import com.alridex.yunxun.bean.home.OfficeListBean;
import com.alridex.yunxun.bean.home.OfficeListCateBean;
import com.alridex.yunxun.databinding.ActivityOfficeListBinding;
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

public class OfficeListActivity extends AppCompatActivity implements View.OnClickListener, OfficeListCateAdapter.OfficeListCateClickListener, AdapterView.OnItemClickListener {

    private ActivityOfficeListBinding binding;
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Raised only when a refresh-type request starts; each reply compares the value it captured
     * with this one to tell whether it is still current.
     */
    private int requestSeq = 0;
    /**
     * Starts as the category from the intent and is replaced by the id of whichever chip is
     * chosen; initData always sends the current value.
     */
    private int officecateId = 0;
    private String officecateName = "";

    /**
     * Read once in initView and reused by both requests, so values changed later in preferences
     * are not picked up by this screen.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    private ArrayList<OfficeListBean> arrayList;
    private OfficeListAdapter adapter;
    private ArrayList<OfficeListCateBean> cateArrayList;
    private OfficeListCateAdapter cateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOfficeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must come first: it reads the intent and credentials and builds the lists and
        // adapters that both requests use and fill.
        initView();
        initCate();
        initData();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        officecateId = extras.getInt("officecate_id");
        officecateName = extras.getString("officecate_name");
        binding.titleBar.setText(officecateName);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid",0);
        companyId = sharedPreferences.getInt("companyid",0);
        token = sharedPreferences.getString("token","");

        binding.actionBack.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // page is reset before initData, so both the request and the sign built from it
                // ask for page 1.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; finishFailedLoad or an empty reply lowers it
                // again.
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        cateArrayList = new ArrayList<>();
        //首项：全部
        OfficeListCateBean bean = new OfficeListCateBean(officecateId,"全部",true);
        cateArrayList.add(bean);

        cateAdapter = new OfficeListCateAdapter(OfficeListActivity.this,cateArrayList,OfficeListActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(OfficeListActivity.this,LinearLayoutManager.HORIZONTAL,false);
        binding.cateListView.setLayoutManager(manager);
        binding.cateListView.setAdapter(cateAdapter);

        arrayList = new ArrayList<>();
        adapter = new OfficeListAdapter(OfficeListActivity.this,arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(OfficeListActivity.this);
    }

    /**
     * Called only from onCreate, after initView has set mid, token and officecateId; it appends
     * chips after the leading one without clearing cateArrayList.
     */
    private void initCate() {
        HashMap<String,String> params = new HashMap<>();
        params.put("mid",String.valueOf(mid));
        params.put("pid",String.valueOf(officecateId));

        String sign = Util.getMd5Sign(params);

        EasyHttp.post("offices/childCateList")
                .params("mid", String.valueOf(mid))
                .params("pid", String.valueOf(officecateId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Failure only shows a toast and does not make the chip row visible.
                        MToast.makeTextShort(OfficeListActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject result = new JSONObject(s);
                            int code = result.getInt("code");
                            String msg = result.getString("msg");

                            if (code != 0) {
                                MToast.makeTextShort(OfficeListActivity.this,msg);
                                return;
                            }

                            JSONObject data = result.getJSONObject("data");
                            JSONArray array = data.getJSONArray("list");

                            // The chip row is made visible only when at least one child category
                            // comes back; with none, its visibility is left as the layout sets it.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    int id1 = item.getInt("id");
                                    String name1 = item.getString("name");

                                    OfficeListCateBean bean = new OfficeListCateBean(id1,name1,false);
                                    cateArrayList.add(bean);
                                }

                                cateAdapter.notifyDataSetChanged();

                                binding.cateListViewParent.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; chips parsed before the error stay
                            // in cateArrayList, but the adapter is not notified of them.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData() {
        HashMap<String,String> params = new HashMap<>();
        params.put("mid",String.valueOf(mid));
        params.put("company_id",String.valueOf(companyId));
        params.put("officecate_id",String.valueOf(officecateId));
        params.put("page",String.valueOf(page));

        String sign = Util.getMd5Sign(params);
        // A refresh or chip switch replaces the list, so replies to earlier requests are dropped;
        // a load-more builds on the pending reply and keeps it.
        final int seq = isRefresh == 1 ? ++requestSeq : requestSeq;

        EasyHttp.post("offices/officeList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("officecate_id", String.valueOf(officecateId))
                .params("page", String.valueOf(page))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(OfficeListActivity.this,getResources().getString(R.string.app_request_error));
                        // A failure for a stale request still shows the toast but leaves the flags
                        // and page alone, as they now belong to the newer request.
                        if (seq == requestSeq) {
                            finishFailedLoad();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Example: the first load goes out with seq 0; tapping a chip makes
                        // requestSeq 1, so the old category's reply arrives with seq 0 and is
                        // dropped, while the chip's reply, seq 1, is shown. A load-more sent after
                        // the chip also uses seq 1 and is kept.
                        if (seq != requestSeq) {
                            return;
                        }

                        try {
                            JSONObject result = new JSONObject(s);
                            int code = result.getInt("code");
                            String msg = result.getString("msg");

                            if (code != 0) {
                                MToast.makeTextShort(OfficeListActivity.this,msg);
                                finishFailedLoad();
                                return;
                            }

                            // Load-more replies are added after the rows already shown; for
                            // example, 20 rows plus a reply of 20 gives 40.
                            if (isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }

                            JSONObject data = result.getJSONObject("data");
                            JSONArray array = data.getJSONArray("list");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    int id = item.getInt("id");
                                    String name = item.getString("name");
                                    String url = item.getString("url");
                                    int createtime = item.getInt("createtime");

                                    OfficeListBean bean = new OfficeListBean(id,name,url,createtime);
                                    arrayList.add(bean);
                                }
                            } else {
                                // An empty load-more page undoes the page++ from onLoadMore: with
                                // pages 1 to 3 shown, page 4 is asked for, comes back empty and
                                // page returns to 3, so the next pull asks for page 4 again.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }

                            adapter.notifyDataSetChanged();

                            if (isFirst == 1) {
                                isFirst = 0;
                            }

                            if (isRefresh == 1) {
                                // The int argument is a delay in milliseconds before the header
                                // closes.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }

                        } catch (JSONException e) {
                            // If parsing fails after the clear, arrayList may be empty or half
                            // filled, so the adapter is notified before finishFailedLoad closes
                            // the indicator and, for load-more, lowers the page.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(OfficeListActivity.this,getResources().getString(R.string.app_request_error));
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

        if (v.getId() == R.id.actionBack) {
            finish();
        }

    }

    @Override
    public void officeListCateClick(int position) {

        // Unchecks every chip and then checks only the chosen one, so exactly one chip shows as
        // selected.
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setCheck(false);
        }
        cateArrayList.get(position).setCheck(true);

        cateAdapter.notifyDataSetChanged();

        // The chosen chip's id replaces officecateId for all later list requests, including
        // refresh and load-more.
        officecateId = cateArrayList.get(position).getId();

        // A chip switch is sent as a refresh, so it raises requestSeq, clears the list on reply,
        // and drops any reply still pending for the old category.
        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The url is a path relative to the domain; OfficeContentActivity reads it from the url
        // extra and prefixes DomainManager's current domain.
        String url = arrayList.get(position).getUrl();

        Intent intent = new Intent(OfficeListActivity.this,OfficeContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
