/*
 * Lists a person's employment applications page by page from employments/employmentList and lets
 * the user call the listed person, delete an application or open a comment screen for it. initData
 * is the one loader. onCreate, pull-to-refresh, load-more, a successful delete and a matching
 * activity result each set page and the isRefresh or isLoadMore flag first, then call it. Its
 * callback uses isFirst and isRefresh to decide whether to replace arrayList or append to it, and
 * finishFailedLoad undoes the page step when a load-more fails. The adapter's three click
 * callbacks receive row positions that index arrayList.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.EmploymentListAdapter;
import com.alridex.yunxun.bean.home.EmploymentListBean;
import com.alridex.yunxun.databinding.ActivityEmploymentListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 应聘列表
public class EmploymentListActivity extends AppCompatActivity implements View.OnClickListener,
        EmploymentListAdapter.EmploymentListCallClickListener,
        EmploymentListAdapter.EmploymentListDeleteClickListener,
        EmploymentListAdapter.EmploymentListCommentClickListener {

    private ActivityEmploymentListBinding binding;

    /**
     * mid, companyId, housingId and token are read from shared preferences in initView.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";
    /**
     * 1 until the first code 0 response, which clears arrayList before adding rows and then sets
     * this to 0.
     */
    private int isFirst = 1;
    /**
     * One-based page number that is sent and signed. Load-more raises it before the request, and
     * it is lowered again when that load returns no rows or fails.
     */
    private int page = 1;
    /**
     * Flags set by the refresh and load-more gestures. Each is reset to 0 after a code==0
     * response, a nonzero code or a request error.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private RxPermissions rxPermissions;
    private EmploymentListAdapter adapter;
    /**
     * Backs the list adapter; the positions passed to the click callbacks index into it.
     */
    private ArrayList<EmploymentListBean> arrayList;
    /**
     * Read from the launching intent and sent as to_person_id.
     */
    private int personId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmploymentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because initData uses personId, the preference values and the
        // adapter it creates.
        initView();
        initData();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        personId = bundle.getInt("person_id");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");
        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1; the callback clears the old rows only once
                // the new page has arrived.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Page is raised before the request. For example, with page 2 loaded the request
                // asks for 3, and if page 3 is empty, page goes back to 2 so the next pull asks
                // for 3 again.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new EmploymentListAdapter(this, arrayList, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {

        // 签名
        Map<String, String> paramsMap = new HashMap<>();
        // The sign is built from the same mid, to_person_id and page values that are posted below.
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("to_person_id", String.valueOf(personId));
        paramsMap.put("page", String.valueOf(page));
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("employments/employmentList")
                .params("mid", String.valueOf(mid))
                .params("to_person_id", String.valueOf(personId))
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
                        finishFailedLoad();
                        MToast.makeTextShort(EmploymentListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            if (code == 0) {
                                // 第一次请求或刷新时，清空数组数据
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if (list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonItem = list.getJSONObject(i);
                                        // The nested toperson object carries the mobile number
                                        // later used by the call button.
                                        JSONObject toperson = jsonItem.getJSONObject("toperson");
                                        EmploymentListBean.TopersonBean toPerson = new EmploymentListBean.TopersonBean(
                                                toperson.getInt("id"),
                                                toperson.getString("name"),
                                                toperson.getString("mobile")
                                        );
                                        EmploymentListBean bean = new EmploymentListBean(
                                                jsonItem.getInt("id"),
                                                jsonItem.getString("date"),
                                                jsonItem.getString("starttime"),
                                                jsonItem.getInt("timetype"),
                                                jsonItem.getInt("timetype2"),
                                                jsonItem.getInt("timelong"),
                                                jsonItem.getInt("timelong2"),
                                                jsonItem.getString("content"),
                                                jsonItem.getInt("status"),
                                                jsonItem.getInt("createtime"),
                                                toPerson
                                        );
                                        arrayList.add(bean);
                                    }
                                }
                                else {
                                    // An empty page during load-more lowers page back, so the
                                    // empty page number is asked for again on the next pull.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // 第一次请求
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // 刷新数据
                                if (isRefresh == 1) {
                                    // Ends the refresh animation with a 2000 ms delay.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                // 加载更多数据
                                if (isLoadMore == 1) {
                                    // Ends the load-more animation with the same 2000 ms delay.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(EmploymentListActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already be cleared or partly filled when a field fails
                            // to parse, so the adapter is notified before the pending gesture is
                            // closed as failed.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(EmploymentListActivity.this, getResources().getString(R.string.app_request_error));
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
            // Ends the refresh as failed, and the rows already shown stay in place.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Undoes the page increment made in onLoadMore. For example, a failed request for page
            // 4 leaves page at 3.
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    // 应聘申请删除
    private void employmentDelete(int employmentId) {

        // This dialog is closed by whichever callback runs.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        // 签名
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("employment_id", String.valueOf(employmentId));
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("employments/employmentDel")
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
                        MToast.makeTextShort(EmploymentListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            if (code == 0) {
                                // After a successful delete the list reloads from page 1 as a
                                // refresh, so the removed row disappears and paging restarts.
                                MToast.makeTextShort(EmploymentListActivity.this, message);
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                MToast.makeTextShort(EmploymentListActivity.this, message);
                            }
                        } catch (JSONException e) {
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1010 for request 101, or 1020 from the comment screen started with request
        // 102, reloads the list from page 1.
        if (requestCode == 101 && resultCode == 1010) {
            isRefresh = 1;
            page = 1;
            initData();
        }
        else if (requestCode == 102 && resultCode == 1020) {
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void employmentListCallClick(int position) {
        // The number is read before the permission prompt; the call starts only if CALL_PHONE is
        // granted, and a denial does nothing.
        final String userPhone = arrayList.get(position).getTopersonBean().getMobile();
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // ACTION_CALL with a tel: URI places the call directly rather than opening the
                // dialer, which is why the permission is requested first.
                intent.setData(Uri.parse("tel:" + userPhone));
                startActivity(intent);
            }
        });
    }

    @Override
    public void employmentListDeleteClick(int position) {
        // 获取应聘 id
        final int employmentId = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认删除？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 应聘申请删除请求
                        employmentDelete(employmentId);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());

    }

    @Override
    public void employmentListCommentClick(int position) {
        // The comment screen receives the application's id, timetype and timelong, and is started
        // with request 102 so that a 1020 result reloads the list.
        final int employmentId = arrayList.get(position).getId();
        final int type = arrayList.get(position).getTimetype();
        final int timelong = arrayList.get(position).getTimelong();
        Intent intent = new Intent(EmploymentListActivity.this, EmploymentCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("employment_id", employmentId);
        bundle.putInt("timetype", type);
        bundle.putInt("timelong", timelong);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
    }
}
