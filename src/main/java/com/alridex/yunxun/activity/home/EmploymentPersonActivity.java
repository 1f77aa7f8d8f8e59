/*
 * Lists the employment entries whose to_person is the current user, paged from
 * employments/employmentList2 with pull-to-refresh and load-more, and lets each row be accepted.
 * The adapter reports a row's confirm tap through employmentPersonConfirmClick, which asks in a
 * dialog and then calls confirm. confirm posts employments/employmentConfirm and, on a code 0
 * reply, reloads from page 1 as a refresh. The paging state is kept the same way as on the person
 * list screen: the flags are set by the listeners, read by the initData callbacks and reset by
 * finishFailedLoad on failure. The bottom button opens EmploymentRestActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.EmploymentPersonAdapter;
import com.alridex.yunxun.bean.home.EmploymentPersonBean;
import com.alridex.yunxun.databinding.ActivityEmploymentPersonBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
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
 * Acts as the adapter's confirm listener; the adapter gets this activity as its third constructor
 * argument in initView.
 */
public class EmploymentPersonActivity extends AppCompatActivity implements View.OnClickListener, EmploymentPersonAdapter.EmploymentPersonConfirmClickListener {

    private ActivityEmploymentPersonBinding binding;
    private EmploymentPersonAdapter adapter;
    private ArrayList<EmploymentPersonBean> arrayList;

    /**
     * Read once in initView from shared preferences; 0 or empty if the key is missing. mid is sent
     * both as the caller and as the person whose entries are listed.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    /**
     * isFirst marks that no code 0 reply has been handled yet, page is the 1-based page to
     * request, and isRefresh and isLoadMore record which kind of pull is waiting, so the reply
     * knows whether to replace rows, append them or undo a page step.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEmploymentPersonBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // initView must come first: it loads mid and token and creates arrayList and adapter,
        // which initData and its callbacks use right away.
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
        // The same click handler serves both back and the bottom button, branching on the view id
        // in onClick.
        binding.button.setOnClickListener(this);

        //SmartRefreshLayout
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only page is reset here; the displayed rows are cleared later, inside a code 0
                // reply, so a failed refresh keeps the old rows on screen.
                isRefresh = 1;
                page = 1;

                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and lowered again if the page returns no entries or
                // the request fails. For example, page 3 requested and empty goes back to 2, so
                // the next pull retries 3.
                isLoadMore = 1;
                page++;

                initData();
            }
        });

        //EmploymentPersonAdapter
        arrayList = new ArrayList<>();
        // The adapter shares arrayList by reference and gets the activity as its confirm listener,
        // so row positions it reports index straight into arrayList.
        adapter = new EmploymentPersonAdapter(EmploymentPersonActivity.this, arrayList, EmploymentPersonActivity.this);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Fetches the current page; called from onCreate, the two pull listeners and after a
     * successful confirm, and never cancels an earlier request, so overlapping replies are merged
     * in the order they arrive.
     */
    private void initData() {
        //参数签名
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // to_person_id carries the same stored mid as the mid param, so the list is restricted to
        // entries addressed to the current user; the map mirrors the posted params for the
        // signature.
        hashMap.put("to_person_id", String.valueOf(mid));
        hashMap.put("page", String.valueOf(page));
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("employments/employmentList2")
                .params("mid", String.valueOf(mid))
                .params("to_person_id", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // Also reached after a confirm-triggered reload, where isRefresh is 1, so the
                    // refresh indicator is closed as failed even though the user did not pull.
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(EmploymentPersonActivity.this, getResources().getString(R.string.app_request_error));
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
                                // A first load or refresh starts from an empty list; a load-more
                                // keeps the existing rows and appends the new page after them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("list");
                                if (dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject object = dataArray.getJSONObject(i);

                                        // Every entry must contain a toperson object with id, name
                                        // and mobile, plus all the listed top-level fields; one
                                        // missing key throws JSONException, stops the loop, and
                                        // leaves the entries parsed so far in the list.
                                        JSONObject topersonObject = object.getJSONObject("toperson");
                                        EmploymentPersonBean.TopersonBean topersonBean = new EmploymentPersonBean.TopersonBean(
                                                topersonObject.getInt("id"),
                                                topersonObject.getString("name"),
                                                topersonObject.getString("mobile")
                                        );

                                        EmploymentPersonBean bean = new EmploymentPersonBean(
                                                object.getInt("id"),
                                                object.getString("date"),
                                                object.getString("starttime"),
                                                object.getInt("timetype"),
                                                object.getInt("timetype2"),
                                                object.getInt("timelong"),
                                                object.getInt("timelong2"),
                                                object.getString("content"),
                                                object.getInt("status"),
                                                object.getInt("createtime"),
                                                topersonBean
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // No entries on a load-more means the page did not exist, so
                                    // the increment from the listener is undone; for a refresh or
                                    // first load, page stays 1.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // Cleared only after a code 0 reply, so a failed first load still
                                // clears stale rows on the next success.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // The flags are cleared here on a code 0 reply, below on another
                                // code, in the catch on a parse failure and in onError on a
                                // network error.
                                if (isRefresh == 1) {
                                    // Closes the refresh header after a 2000 ms delay as a
                                    // success, which also happens after a confirm-triggered reload
                                    // where no pull is in progress.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(EmploymentPersonActivity.this, resultMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shows whatever rows were added before the parse failed; the toast
                            // then reports the failure like a network error.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(EmploymentPersonActivity.this, getResources().getString(R.string.app_request_error));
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

    /**
     * Posts the acceptance for one entry id with a blocking progress dialog; nothing changes
     * locally, and the rows only update through the reload that follows a code 0 reply.
     */
    private void confirm(int employmentId) {
        //Loading
        MProgressDialog.showProgress(EmploymentPersonActivity.this, getResources().getString(R.string.app_request));

        //参数签名
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("employment_id", String.valueOf(employmentId));
        // Signs mid and employment_id, the same two values posted below.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("employments/employmentConfirm")
                .params("mid", String.valueOf(mid))
                .params("employment_id", String.valueOf(employmentId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // The list is left untouched on a network failure, so the row can be
                        // confirmed again.
                        MToast.makeTextShort(EmploymentPersonActivity.this, getResources().getString(R.string.app_request_error));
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
                                MToast.makeTextShort(EmploymentPersonActivity.this, resultMsg);

                                // Setting the refresh flag makes the reload replace the rows
                                // instead of appending them, and page 1 restarts paging, so rows
                                // from later pages are dropped until they are loaded again.
                                isRefresh = 1;
                                page = 1;

                                initData();
                            } else {
                                MToast.makeTextShort(EmploymentPersonActivity.this, resultMsg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed gives no toast and no reload, so the
                            // list may not show an accepted entry until the next refresh.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.button) {
            Intent intent = new Intent(EmploymentPersonActivity.this, EmploymentRestActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void employmentPersonConfirmClick(int position) {
        // The id is read when the row is tapped and captured by the dialog listener, so the
        // request sends this entry even if a reload changes arrayList before the user presses
        // confirm.
        int employmentId = arrayList.get(position).getId();

        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认接受申请？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // confirm only runs from the positive button; the empty negative listener
                        // means cancelling sends no request.
                        confirm(employmentId);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
    }
}
