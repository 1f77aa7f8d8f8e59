/*
 * Shows a paged list of meetings for the stored member and company, fetched from
 * meetings/meetingList into one ArrayList shared with MeetingAdapter. initData is the only loader.
 * The first load in onCreate, pull-to-refresh, load-more, a MeetingCreateEvent from RxBus and a
 * 1010 result from MeetingContentActivity all go through it, and all but the first set page and
 * one of the isRefresh/isLoadMore flags beforehand. The reply callback reads isFirst and those
 * flags to decide whether to clear the list, which animation to end and whether to step page back.
 * Row taps open the detail, QR code or content screen with that row's meeting id, and only the
 * content screen is started for a result.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.MeetingAdapter;
import com.alridex.yunxun.bean.home.MeetingBean;
import com.alridex.yunxun.databinding.ActivityMeetingBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.MeetingCreateEvent;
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

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter's three row-click callbacks arrive here, each with a position into arrayList.
 */
public class MeetingActivity extends AppCompatActivity implements View.OnClickListener,
        MeetingAdapter.MeetingDetailClickListener,
        MeetingAdapter.MeetingQrcodeClickListener,
        MeetingAdapter.MeetingContentClickListener {

    private ActivityMeetingBinding binding;

    private MeetingAdapter adapter;

    /**
     * This is the same list instance handed to MeetingAdapter, so every change to it must be
     * followed by notifyDataSetChanged, and the row-click callbacks index it by adapter position.
     */
    private ArrayList<MeetingBean> arrayList;

    /**
     * Stays 1 until the first successful reply, so the initial load clears the list just as a
     * refresh does; it is set to 0 after that reply and never raised again.
     */
    private int isFirst = 1;

    /**
     * A 1-based page number sent to the server: load-more raises it before the request, and an
     * empty or failed load-more lowers it again, e.g. 3 → 4 on the pull, then back to 3.
     */
    private int page = 1;

    /**
     * Flags are 1 while a pull-refresh or load-more request is pending; the reply or the failure
     * clears them after ending the matching animation.
     */
    private int isRefresh = 0;

    private int isLoadMore = 0;

    /**
     * Collects the RxBus subscription made in initRxBus so onDestroy can hand it back to RxBus.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters here: initView creates compositeDisposable and the adapter, which
        // initRxBus and the initData reply both use.
        initView();
        initRxBus();
        initData();
    }

    private void initView() {
        //RxBus
        compositeDisposable = new CompositeDisposable();

        //点击事件
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //刷新加载更多监听
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // A refresh restarts at page 1, and because isRefresh is 1 the reply clears the
                // list before adding rows.
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // page is raised before the request; an empty reply or finishFailedLoad lowers it,
                // so a load-more past the last page does not skip ahead.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new MeetingAdapter(this, arrayList, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initRxBus() {
        RxBus
                .getInstance()
                .toObservable(MeetingCreateEvent.class)
                .subscribe(new Observer<MeetingCreateEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MeetingCreateEvent meetingCreateEvent) {
                        // A newly created meeting reloads page 1 exactly as a pull-to-refresh
                        // would, including the finishRefresh call in the reply.
                        isRefresh = 1;
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initData() {
        // When nothing is stored, mid and companyId default to 0 and token to an empty string, and
        // the request is still sent with those values.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        //签名
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("page", String.valueOf(page));
        // The signature covers exactly the three values also sent below, so a parameter added to
        // or changed in the request must be changed here too or the two no longer match.
        String paramsSign = Util.getMd5Sign(params);

        EasyHttp.post("meetings/meetingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("sign", paramsSign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // A failed request shows a toast, ends any pending animation, clears the
                    // flags and undoes the page advanced by load-more.
                    @Override
                    public void onError(ApiException e) {
                        //隐藏Progress
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        //Toast
                        MToast.makeTextShort(MeetingActivity.this,
                                getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //隐藏Progress
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject responseObject = new JSONObject(s);
                            int code = responseObject.getInt("code");
                            String message = responseObject.getString("msg");
                            if (code == 0) {
                                // The first load and a refresh replace the list with page 1; a
                                // load-more reply appends to what is already shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    //清空记录
                                    arrayList.clear();
                                }
                                //记录数
                                JSONObject dataObject = responseObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject object = listArray.getJSONObject(i);
                                        //公司信息
                                        JSONObject companyObject = object.getJSONObject("company");
                                        //小区信息
                                        JSONObject housingObject = object.getJSONObject("housing");

                                        MeetingBean.CompanyBean company = new MeetingBean.CompanyBean(companyObject.getInt("id"), companyObject.getString("name"));
                                        MeetingBean.HousingBean housing = new MeetingBean.HousingBean(housingObject.getInt("id"), housingObject.getString("name"));

                                        // Any missing key in a row throws JSONException, which
                                        // abandons the rest of the page; the catch then resets
                                        // the flags.
                                        MeetingBean arrayBean = new MeetingBean(object.getInt("id"),
                                                object.getString("subject"),
                                                object.getString("address"),
                                                object.getString("meeting_date"),
                                                object.getString("meeting_time"),
                                                object.getInt("status"),
                                                object.getInt("number"),
                                                company,
                                                housing);
                                        arrayList.add(arrayBean);
                                    }
                                } else {
                                    //没有数据 Page-1
                                    if (isLoadMore == 1) {
                                        // An empty load-more page means no more rows, so page
                                        // returns to the last page that had data, e.g. page 5
                                        // empty → 4, and the next pull asks for 5 again.
                                        page--;
                                    }
                                }
                                // Runs even when nothing was added, so a cleared list from a
                                // refresh that returned no rows is redrawn empty.
                                adapter.notifyDataSetChanged();

                                //刷新记录
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                //刷新状态
                                if (isRefresh == 1) {
                                    //刷新动画
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    // finishRefresh(2000) closes the header after a 2000 ms delay;
                                    // clearing the flag means a later load-more reply appends
                                    // instead of clearing.
                                    isRefresh = 0;
                                }

                                //加载状态
                                if (isLoadMore == 1) {
                                    //刷新动画
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // Nonzero code shows the server message, ends any pending
                                // animation, clears the flags and undoes a load-more's page.
                                finishFailedLoad();
                                MToast.makeTextShort(MeetingActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parsing may stop after the list was cleared or partly filled, so the
                            // adapter is redrawn with whatever rows remain.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(MeetingActivity.this,
                                    getResources().getString(R.string.app_request_error));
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

    public void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.actionBack) {
            this.finish();
        } else if (clickId == R.id.button) {
            Intent intent = new Intent(this, MeetingCreateActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used in meetingContentClick, and 1010 is the result
        // MeetingContentActivity sets after a successful upload; any other pair leaves the list as
        // it is.
        if (requestCode == 101 && resultCode == 1010) {
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void meetingDetailClick(int position) {
        // position must index the same arrayList the adapter is showing; the clicked row's id is
        // the only value passed on.
        int meetingId = arrayList.get(position).getId();

        Intent intent = new Intent(this, MeetingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("meeting_id", meetingId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void meetingQrcodeClick(int position) {
        int meetingId = arrayList.get(position).getId();

        Intent intent = new Intent(this, MeetingQrcodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("meeting_id", meetingId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void meetingContentClick(int position) {
        int meetingId = arrayList.get(position).getId();

        Intent intent = new Intent(this, MeetingContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("meeting_id", meetingId);
        intent.putExtras(bundle);
        // Started for request 101 so that onActivityResult can reload the list after content is
        // submitted.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onDestroy() {
        // compositeDisposable holds the subscription added in onSubscribe, which is what the
        // unbind call below receives, so MeetingCreateEvent no longer reaches this screen.
        super.onDestroy();
        //清除RxBus
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
