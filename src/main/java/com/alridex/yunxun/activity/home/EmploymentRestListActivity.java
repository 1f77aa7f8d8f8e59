/*
 * Shows a paged list of rest records from the employments/restList endpoint for the member id kept
 * in shared preferences, and lets the user delete a record after confirming in a dialog. initData
 * is the single loader. onCreate, pull-to-refresh, load-more and a successful delete all call it.
 * It is steered through the shared fields page, isFirst, isRefresh and isLoadMore, which decide
 * whether the list is cleared or appended to, which indicator is closed and whether page is rolled
 * back. The adapter reads from arrayList, so each change to that list is followed by
 * notifyDataSetChanged.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.EmploymentRestListAdapter;
import com.alridex.yunxun.bean.home.EmploymentRestListBean;
import com.alridex.yunxun.databinding.ActivityEmploymentRestListBinding;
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
 * The activity is its own listener twice: once for the back button, and once for the adapter's
 * delete callback, which is why it passes itself to the adapter in initView.
 */
public class EmploymentRestListActivity extends AppCompatActivity implements View.OnClickListener,EmploymentRestListAdapter.EmploymentRestListDeleteClickListener {

    private ActivityEmploymentRestListBinding binding;

    /**
     * mid, companyId, housingId and token are filled once in initView from shared preferences; mid
     * is posted with every request and token is sent as a header.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    /**
     * Stays 1 until the first response with code 0 has been handled, and while it is 1 that
     * response replaces the list instead of appending to it. If the first request fails it stays
     * 1, so the next successful response still clears the list.
     */
    private int isFirst = 1;
    /**
     * The next page to request, starting at 1. Refresh resets it to 1 and load-more raises it
     * before the request. It is lowered again when a load-more returns no rows or fails. Example:
     * page is 3 and the user pulls up, so 4 is sent; an empty list sets it back to 3, so the next
     * pull asks for 4 again.
     */
    private int page = 1;
    /**
     * The success path with code 0 sets this back to 0, and finishFailedLoad does the same after
     * an error or a nonzero code.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by the load-more listener for the span of one request, and set back to 0 once the
     * load-more indicator is closed on either the success or the failure path.
     */
    private int isLoadMore = 0;

    private EmploymentRestListAdapter adapter;
    private ArrayList<EmploymentRestListBean> arrayList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmploymentRestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first: it loads mid and token and creates arrayList and adapter, which
        // the callback in initData writes to.
        initView();
        initData();
    }

    private void initView() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        housingId = sp.getInt("housingid", 0);
        token = sp.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flag and page are set before initData so that its success path clears the
                // list and closes the refresh indicator.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The increment comes before the request, so initData posts the new page; an empty
                // result or a failure undoes it.
                page += 1;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        // The third argument registers this activity for delete taps, which arrive in
        // employmentRestListDeleteClick with the row position.
        adapter = new EmploymentRestListAdapter(this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // The map holds exactly the posted fields other than sign, and Util.getMd5Sign computes
        // the signature from it, so the map and the params must carry the same values.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("page", String.valueOf(page));
        String sign = Util.getMd5Sign(map);

        // Both requests in this class use the class's simple name as their cache key.
        EasyHttp.post("employments/restList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        finishFailedLoad();
                        // The check makes the dismissal run only when a progress dialog is open.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(EmploymentRestListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // Only the first load or a refresh clears the list; a load-more
                                // keeps the existing rows and appends the new page.
                                if(isFirst == 1 || isRefresh == 1){
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if(list.length() > 0){
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject1 = list.getJSONObject(i);
                                        // getInt and getString throw on a missing field. A
                                        // JSONException from one bad row stops the loop, so the
                                        // rows before it are already added; the catch then
                                        // notifies the adapter and ends the load.
                                        EmploymentRestListBean bean = new EmploymentRestListBean(
                                                jsonObject1.getInt("id"),
                                                jsonObject1.getString("date"),
                                                jsonObject1.getString("remark"),
                                                jsonObject1.getInt("createtime")
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more undoes the page increment, so
                                    // the next pull requests the same page number again.
                                    if(isLoadMore == 1){
                                        page -= 1;
                                    }
                                }
                                // Runs even when nothing was added, so a refresh that returns an
                                // empty list shows no rows.
                                adapter.notifyDataSetChanged();
                                if(isFirst == 1){
                                    isFirst = 0;
                                }
                                if(isRefresh == 1){
                                    // The indicators are closed here on success with code 0. After
                                    // an error or a nonzero code, finishFailedLoad closes the
                                    // refresh or load-more indicator.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if(isLoadMore == 1){
                                    // The argument 2000 is a delay in milliseconds before the
                                    // layout closes the indicator.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // With a nonzero code the rows are left as they were and only the
                                // server's msg is shown.
                                finishFailedLoad();
                                MToast.makeTextShort(EmploymentRestListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(EmploymentRestListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        if(isRefresh == 1){
            // Passing false tells the layout that the refresh did not succeed.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore == 1){
            page -= 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Shows a progress dialog and posts the rest id for deletion. With code 0 it reloads from page
     * 1 as a refresh, which clears arrayList and refills it, so the deleted row disappears only
     * after that reload succeeds. On an error or a nonzero code the list is not touched.
     */
    private void restDelete(int restId){
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("rest_id", String.valueOf(restId));
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("employments/restDel")
                .params("mid", String.valueOf(mid))
                .params("rest_id", String.valueOf(restId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(EmploymentRestListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(EmploymentRestListActivity.this, msg);
                                // Setting isRefresh and resetting page before initData makes the
                                // reload take the refresh path: the list is cleared and the
                                // refresh indicator is closed.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                MToast.makeTextShort(EmploymentRestListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged; the progress dialog was already
                            // dismissed above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.actionBack){
            finish();
        }
    }

    @Override
    public void employmentRestListDeleteClick(int position) {
        // The id is read when the delete icon is tapped and captured for the dialog, so the
        // request sends this row's id even if the list is reloaded before the user confirms.
        int restId = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认删除？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only when the user confirms.
                        restDelete(restId);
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
