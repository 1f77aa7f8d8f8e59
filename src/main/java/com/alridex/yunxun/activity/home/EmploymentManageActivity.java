/*
 * Shows a paged list of people for the stored company, fetched from the employments/personList
 * endpoint, with pull-to-refresh and load-more, and opens EmploymentApplyActivity for a tapped
 * person. onCreate runs initView, which reads the stored ids and token and builds the list and
 * adapter, and then initData, which posts the request for the current page. The refresh and
 * load-more listeners set a flag, adjust page and call initData again. The response callbacks use
 * those flags to decide whether to replace or append rows, and then close the indicator. A failed
 * request ends in finishFailedLoad, which resets the flags and rolls back the page.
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
import com.alridex.yunxun.adapter.home.EmploymentManageAdapter;
import com.alridex.yunxun.bean.home.EmploymentManageBean;
import com.alridex.yunxun.databinding.ActivityEmploymentManageBinding;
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

public class EmploymentManageActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityEmploymentManageBinding binding;
    private EmploymentManageAdapter adapter;
    private ArrayList<EmploymentManageBean> arrayList;

    /**
     * Filled from shared preferences in initView and 0 or empty when a key is absent; mid and
     * companyId are sent with every list request and token goes in its header.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    /**
     * Request state shared by the listeners and callbacks: isFirst stays 1 until the first code 0
     * reply, page is the 1-based page asked for next, and isRefresh and isLoadMore are 1 only
     * while a pull-to-refresh or load-more is waiting for its reply.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmploymentManageBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // initView has to run before initData, because the request reads mid, companyId and token,
        // and the callbacks write into arrayList and adapter, all of which initView sets up.
        initView();

        initData();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        //SmartRefreshLayout
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 only chooses what is fetched; the old rows stay until a
                // code 0 reply clears them, so a failed refresh leaves the list as it was.
                isRefresh = 1;
                page = 1;

                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, with page 1 shown, a pull
                // asks for page 2; if page 2 comes back empty or fails, page drops back to 1, so
                // the next pull asks for 2 again.
                isLoadMore = 1;
                page++;

                initData();
            }
        });

        //EmploymentManageAdapter
        arrayList = new ArrayList<>();
        // The adapter is given this same list object, so the callbacks change arrayList in place
        // and then call notifyDataSetChanged rather than building a new adapter.
        adapter = new EmploymentManageAdapter(EmploymentManageActivity.this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    /**
     * Posts one request for the current page; it is called from onCreate, from both refresh
     * listeners and with no guard against a request already in flight, so the flags set just
     * before the call decide how the reply is merged.
     */
    private void initData() {
        //参数签名
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("page", String.valueOf(page));
        // The map holds the same three keys and values that are posted below, and its signature
        // travels as the sign param, so a param added to the request also has to be added here to
        // be covered.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("employments/personList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Only a pending refresh or load-more is closed here; the first load from
                        // onCreate has no flag set, so only the toast marks its failure.
                        finishFailedLoad();
                        MToast.makeTextShort(EmploymentManageActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int resultCode = jsonObject.getInt("code");
                            String resultMsg = jsonObject.getString("msg");

                            if (resultCode == 0) {
                                // The first load and a refresh replace the rows, while a load-more
                                // appends to them; if the first load fails, isFirst stays 1, so
                                // the next successful reply still starts from an empty list.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                // Any missing field in a list entry throws JSONException and stops
                                // parsing, so the entries before it stay added and the catch
                                // below redraws them.
                                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("list");
                                if (dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject object = dataArray.getJSONObject(i);

                                        EmploymentManageBean bean = new EmploymentManageBean(
                                                object.getInt("id"),
                                                object.getString("name"),
                                                object.getString("mobile"),
                                                object.getDouble("employment_hour"),
                                                object.getDouble("employment_day")
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page on load-more undoes the page++ from the
                                    // listener, because nothing was shown for that page; an empty
                                    // first load or refresh leaves page at 1 and the list already
                                    // cleared.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                // Runs for empty pages too, so a refresh that returns no rows
                                // redraws the cleared list.
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // A code 0 reply finishes the indicator and clears the flags here;
                                // an error reply or a JSON failure does so in finishFailedLoad.
                                if (isRefresh == 1) {
                                    // The int overload closes the refresh header after a 2000 ms
                                    // delay and counts as success, unlike the false overload used
                                    // for failures.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // A non-zero code is handled like a network failure, so a
                                // load-more that was refused drops page back by one.
                                finishFailedLoad();
                                MToast.makeTextShort(EmploymentManageActivity.this, resultMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Redraws any rows appended before the parse error, and also the
                            // cleared list if the error came after a refresh emptied it.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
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
            page--;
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
        // The position indexes arrayList directly, which matches the adapter's order, since the
        // list view is given this adapter and no header rows are added here.
        int personId = arrayList.get(position).getId();

        Intent intent = new Intent(EmploymentManageActivity.this, EmploymentApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("person_id", personId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
