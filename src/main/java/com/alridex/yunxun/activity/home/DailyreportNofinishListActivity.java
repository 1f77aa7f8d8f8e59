/*
 * Shows a paged list of unfinished report items fetched from dailyreports/nofinishList, with
 * pull-to-refresh and load-more both driving one page counter. The flags isFirst, isRefresh and
 * isLoadMore tell the shared response handler whether to replace or append rows and which
 * indicator to finish. On a failure, finishFailedLoad ends those indicators and takes back the
 * page step made for load-more. A row's button opens a confirmation dialog; confirming calls
 * complete, which posts dailyreports/nofinishCpl, broadcasts DailyreportCplEvent so the report
 * screen rechecks its count, and then reloads page 1.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.DailyreportNofinishListAdapter;
import com.alridex.yunxun.bean.home.DailyreportNofinishListBean;
import com.alridex.yunxun.databinding.ActivityDailyreportNofinishListBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.DailyreportCplEvent;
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

public class DailyreportNofinishListActivity extends AppCompatActivity implements View.OnClickListener, DailyreportNofinishListAdapter.DailyreportNofinishListButtonClickListener {
    private ActivityDailyreportNofinishListBinding binding;
    private ArrayList<DailyreportNofinishListBean> arrayList;
    private DailyreportNofinishListAdapter adapter;

    /**
     * These int flags hold only 0 or 1. isFirst stays 1 until the first successful response, so
     * that the first load replaces the list instead of adding to it.
     */
    private int isFirst = 1;
    /**
     * Pages are numbered from 1. A refresh resets the page to 1, and load-more raises it before
     * the request is sent.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyreportNofinishListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag is set before the request so that the response handler clears the old
                // rows and finishes the refresh indicator.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. For example, going from page 2 to 3: if
                // page 3 comes back empty or fails, the page drops back to 2, so the next pull
                // asks for page 3 again.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new DailyreportNofinishListAdapter(DailyreportNofinishListActivity.this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("page", String.valueOf(page));
        // The signature covers mid, company_id and page, the same values that are posted.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("dailyreports/nofinishList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        //打开警告框
                        MToast.makeTextShort(DailyreportNofinishListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // On a plain load-more the rows are added after the existing ones;
                                // only the first load or a refresh starts from an empty list.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = dataObj.getJSONArray("list");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        int id = obj.getInt("id");
                                        String content = obj.getString("content");
                                        String createtime = obj.getString("createdate");
                                        DailyreportNofinishListBean dailyreportNofinishListBean = new DailyreportNofinishListBean(id, content, createtime);
                                        arrayList.add(dailyreportNofinishListBean);
                                    }
                                } else {
                                    // An empty page on load-more takes back the increment. The
                                    // load-more indicator is still finished as a success below.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Cleared only after a successful code 0, so a failed first load
                                // still replaces the list on the next try.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // The refresh and load-more indicators are finished here when code
                                // is 0. On errors finishFailedLoad finishes them.
                                if (isRefresh == 1) {
                                    // SmartRefreshLayout finishes the indicator after a 2000 ms
                                    // delay, and the flag is then reset for the next pull.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // On a non-zero code the rows already shown are kept, and only the
                                // pending indicator is ended as failed.
                                finishFailedLoad();
                                MToast.makeTextShort(DailyreportNofinishListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already have been cleared, with some rows added, before
                            // parsing failed, so the adapter is refreshed to match what is left.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(DailyreportNofinishListActivity.this, getResources().getString(R.string.app_request_error));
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

    /**
     * Unlike initData, this shows a progress dialog, which both callbacks dismiss.
     */
    private void complete(int id) {
        //打开加载框
        MProgressDialog.showProgress(DailyreportNofinishListActivity.this, getResources().getString(R.string.app_request));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("nofinish_id", String.valueOf(id));
        // Signed over mid and nofinish_id, the only two fields posted here.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("dailyreports/nofinishCpl")
                .params("mid", String.valueOf(mid))
                .params("nofinish_id", String.valueOf(id))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        //打开警告框
                        MToast.makeTextShort(DailyreportNofinishListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                //打开警告框
                                MToast.makeTextShort(DailyreportNofinishListActivity.this, msg);
                                // DailyreportActivity listens for this event and fetches its
                                // unfinished count again, so its warning bar follows the change.
                                DailyreportCplEvent dailyreportCplEvent = new DailyreportCplEvent();
                                RxBus.getInstance().post(dailyreportCplEvent);

                                // Reloads from page 1 with the refresh flag set, so the list is
                                // replaced by the server's current state rather than added to.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                // On a non-zero code the list is not reloaded, so the item stays
                                // as it was.
                                MToast.makeTextShort(DailyreportNofinishListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if ( viewId == R.id.actionBack) {
            finish();
        }
    }

    @Override
    public void dailyreportNofinishListButtonClick(int position) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定完成？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's id is read when the user confirms, using the position that was
                        // passed in when the dialog was built.
                        int id = arrayList.get(position).getId();
                        complete(id);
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
