/*
 * Fetches the company's office categories from offices/officecateList, shows them in a list, and
 * opens OfficeListActivity for the tapped row with its id and name as extras. initView wires the
 * back button, the pull-to-refresh and load-more handlers, and the adapter over arrayList.
 * initData is the one request path for the first load, refresh and load-more alike. The isFirst,
 * isRefresh and isLoadMore ints act as 0/1 flags: a handler sets one before calling initData, and
 * the response callback reads it to decide whether to clear the list and which indicator to close,
 * then resets it.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.OfficeCateAdapter;
import com.alridex.yunxun.bean.home.OfficeCateBean;
import com.alridex.yunxun.databinding.ActivityOfficeCateBinding;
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

public class OfficeCateActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityOfficeCateBinding binding;
    /**
     * Stays 1 until the first successful reply, so every reply before then replaces the list; it
     * is set to 0 afterwards and never raised again.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    private ArrayList<OfficeCateBean> arrayList;
    private OfficeCateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOfficeCateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first: it creates arrayList and the adapter that the response callback
        // in initData fills.
        initView();
        initData();
    }

    private void initView() {

        binding.actionBack.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // The flag tells the response handler to clear the list and close the refresh
                // header; it is reset to 0 when that reply, or a failure, is handled.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new OfficeCateAdapter(OfficeCateActivity.this,arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(OfficeCateActivity.this);
    }

    private void initData() {
        // Preferences are read on every call, so values changed since the screen opened are picked
        // up; missing keys fall back to 0 and an empty token, and the request is still sent.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        int mid = preferences.getInt("mid",0);
        int companyId = preferences.getInt("companyid",0);
        String token = preferences.getString("token","");

        HashMap<String,String> params = new HashMap<>();
        params.put("mid",String.valueOf(mid));
        params.put("company_id",String.valueOf(companyId));

        // Util.getMd5Sign receives exactly the mid and company_id pairs that are posted below
        // alongside the resulting sign.
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("offices/officecateList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // MProgressDialog is static, so this closes it if anything left it
                        // showing, even though this screen never opens it.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Closes the refresh or load-more indicator in its failure state and
                        // clears its flag; the list keeps its rows.
                        finishFailedLoad();
                        MToast.makeTextShort(OfficeCateActivity.this,getResources().getString(R.string.app_request_error));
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

                            // A non-zero code shows the server's msg, closes any open indicator
                            // and returns before the list is touched.
                            if (code != 0) {
                                finishFailedLoad();
                                MToast.makeTextShort(OfficeCateActivity.this,msg);
                                return;
                            }

                            // Clearing happens only after the code check, so a rejected refresh
                            // keeps the old rows on screen.
                            // The list is not paged, so a load-more response also replaces it.
                            if (isFirst == 1 || isRefresh == 1 || isLoadMore == 1) {
                                arrayList.clear();
                            }

                            JSONObject data = result.getJSONObject("data");
                            JSONArray array = data.getJSONArray("list");

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    int id = item.getInt("id");
                                    String name = item.getString("name");
                                    int number = item.getInt("number");

                                    OfficeCateBean bean = new OfficeCateBean(id,name,number);
                                    arrayList.add(bean);
                                }
                            } else {
                                // An empty reply to load-more undoes the page++ from onLoadMore;
                                // since the list was already cleared above, the screen then shows
                                // no rows.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }

                            adapter.notifyDataSetChanged();

                            if (isFirst == 1) {
                                isFirst = 0;
                            }

                            if (isRefresh == 1) {
                                // The int argument is a delay in milliseconds, so the header stays
                                // on screen for 2 seconds after the data is shown.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }

                        } catch (JSONException e) {
                            // If parsing fails after the clear above, arrayList may be empty or
                            // half filled, so the adapter is notified to keep the ListView in step
                            // with it.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(OfficeCateActivity.this,getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request. The page is not lowered, as
     * this list is not paged.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {

        // Only the back action is registered with this listener.
        if (v.getId() == R.id.actionBack) {
            finish();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id and name go to OfficeListActivity under the keys officecate_id and
        // officecate_name, which it reads in initView.
        int id1 = arrayList.get(position).getId();
        String name = arrayList.get(position).getName();

        Intent intent = new Intent(OfficeCateActivity.this,OfficeListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("officecate_id", id1);
        bundle.putString("officecate_name",name);
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
