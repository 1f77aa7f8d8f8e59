/*
 * Lets the user write a daily report as two editable lists, one for work done and one for
 * unfinished items, and posts it to dailyreports/submit together with a date and a signature.
 * Non-empty rows in each list are joined with "|" before sending. Member id, company id and token
 * are read once in initView and reused by every request on this screen. On open, and again
 * whenever a DailyreportCplEvent arrives on RxBus, initData asks dailyreports/nofinish for a count
 * and shows the warning bar when it is above zero. Tapping that bar opens
 * DailyreportNofinishListActivity, which posts that event after an item is completed there.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.DailyreportContentAdapter;
import com.alridex.yunxun.adapter.home.DailyreportNofinishAdapter;
import com.alridex.yunxun.bean.home.DailyreportContentBean;
import com.alridex.yunxun.bean.home.DailyreportNofinishBean;
import com.alridex.yunxun.databinding.ActivityDailyreportBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.DailyreportCplEvent;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides handling clicks, the activity serves as the add and remove listener for both row
 * adapters, so every change to the row lists goes through the four callbacks at the end.
 */
public class DailyreportActivity extends AppCompatActivity implements View.OnClickListener, DailyreportContentAdapter.DailyreportContentAddClickListener, DailyreportContentAdapter.DailyreportContentRemoveClickListener, DailyreportNofinishAdapter.DailyreportNofinishAddClickListener, DailyreportNofinishAdapter.DailyreportNofinishRemoveClickListener {
    private ActivityDailyreportBinding binding;
    /**
     * Holds the RxBus subscription so that onDestroy can release it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Rows of finished work. The list starts with one empty row, and the remove callback never
     * takes it below one, so at least one input row is always shown.
     */
    private ArrayList<DailyreportContentBean> arrayList;
    private DailyreportContentAdapter adapter;
    private ArrayList<DailyreportNofinishBean> nofinishArrayList;
    private DailyreportNofinishAdapter nofinishAdapter;
    /**
     * These fall back to 0 and "" when the preferences lack the keys, and the requests are then
     * sent with those values.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyreportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order matters: initView creates compositeDisposable, which initRxBus's onSubscribe
        // adds to, and it also loads mid, companyId and token, which initData sends.
        initView();
        initRxBus();
        initData();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        compositeDisposable = new CompositeDisposable();

        binding.actionBack.setOnClickListener(this);
        binding.warnLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // Seeds a single empty row so the content list opens with one field to type into.
        DailyreportContentBean dailyreportContentBean = new DailyreportContentBean("");
        arrayList.add(dailyreportContentBean);

        adapter = new DailyreportContentAdapter(DailyreportActivity.this, arrayList, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DailyreportActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.contentRecyclerView.setLayoutManager(layoutManager);
        binding.contentRecyclerView.setAdapter(adapter);

        nofinishArrayList = new ArrayList<>();
        // Seeds the unfinished list with one empty row, the same way as the content list.
        DailyreportNofinishBean dailyreportNofinishBean = new DailyreportNofinishBean("");
        nofinishArrayList.add(dailyreportNofinishBean);

        nofinishAdapter = new DailyreportNofinishAdapter(DailyreportActivity.this, nofinishArrayList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DailyreportActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.nofinishRecyclerView.setLayoutManager(linearLayoutManager);
        binding.nofinishRecyclerView.setAdapter(nofinishAdapter);

        // Today's date, formatted as yyyy-MM-dd in the device's default time zone, is shown in
        // createdate, and submit later reads it back from that view as the createdate parameter.
        long systime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String createdate = simpleDateFormat.format(new Date(systime));
        binding.createdate.setText(createdate);
    }

    private void initRxBus() {
        // onSubscribe stores the disposable in compositeDisposable so it can be released in
        // onDestroy. onError is empty, so an error from the bus ends this subscription without any
        // message.
        RxBus.getInstance().toObservable(DailyreportCplEvent.class).subscribe(new Observer<DailyreportCplEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(DailyreportCplEvent dailyreportCplEvent) {
                // Another screen has completed an unfinished item, so the count is fetched again
                // to update the warning bar.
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
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        // The signature is built from the same names and values that are posted beside it, mid and
        // company_id here.
        String sign = Util.getMd5Sign(hashMap);

        EasyHttp.post("dailyreports/nofinish")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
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
                        MToast.makeTextShort(DailyreportActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            //实例化json
                            JSONObject jsonObject = new JSONObject(s);
                            //获取code
                            int code = jsonObject.getInt("code");
                            //获取msg
                            String msg = jsonObject.getString("msg");
                            //判断code
                            if (code == 0) {
                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                int count = dataObj.getInt("count");
                                // For example, a count of 3 shows the warning bar and a count of 0
                                // hides it. Any non-zero code leaves the bar as it was and only
                                // shows msg.
                                if (count > 0) {
                                    binding.warnLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.warnLayout.setVisibility(View.GONE);
                                }
                            } else {
                                MToast.makeTextShort(DailyreportActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed, so the user sees no message
                            // and the bar keeps its state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Collects the rows into one string, skipping empty ones. contentIndex counts the parts
     * already added, so "|" goes only before the second and later parts. For example, rows "a", ""
     * and "b" give "a|b".
     */
    private void submit() {
        String createdate = binding.createdate.getText().toString();
        String content = "";
        int contentIndex = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            String con = arrayList.get(i).getContent();
            if (!TextUtils.isEmpty(con)) {
                if (contentIndex == 0) {
                    content += con;
                } else {
                    content += "|" + con;
                }
                contentIndex++;
            }
        }
        // At least one non-empty content row is required. Unfinished items are optional, and when
        // all of them are empty, nofinish is sent as "".
        if (TextUtils.isEmpty(content)) {
            MToast.makeTextShort(DailyreportActivity.this, "请输入工作内容");
            return;
        }
        String nofinish = "";
        int nofinishIndex = 0;
        for (int i = 0; i < nofinishArrayList.size(); i++) {
            String nof = nofinishArrayList.get(i).getNofinish();
            if (!TextUtils.isEmpty(nof)) {
                if (nofinishIndex == 0) {
                    nofinish += nof;
                } else {
                    nofinish += "|" + nof;
                }
                nofinishIndex++;
            }
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("content", content);
        hashMap.put("nofinish", nofinish);
        hashMap.put("createdate", createdate);
        // This signature covers all five posted fields, not only mid and company_id as in
        // initData.
        String sign = Util.getMd5Sign(hashMap);
        //打开加载框
        MProgressDialog.showProgress(DailyreportActivity.this, getResources().getString(R.string.app_request));
        // content and nofinish are reassigned in the loops above, so copies that never change are
        // what gets posted.
        String finalContent = content;
        String finalNofinish = nofinish;
        EasyHttp.post("dailyreports/submit")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("content", finalContent)
                .params("nofinish", finalNofinish)
                .params("createdate", createdate)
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
                        MToast.makeTextShort(DailyreportActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            //实例化json
                            JSONObject jsonObject = new JSONObject(s);
                            //获取code
                            int code = jsonObject.getInt("code");
                            //获取msg
                            String msg = jsonObject.getString("msg");
                            //判断code
                            if (code == 0) {
                                //打开警告框
                                MToast.makeTextShort(DailyreportActivity.this, msg);

                                // On success both lists go back to a single empty row, as when the
                                // screen opened. The date text is left unchanged.
                                arrayList.clear();
                                DailyreportContentBean dailyreportContentBean = new DailyreportContentBean("");
                                arrayList.add(dailyreportContentBean);
                                adapter.notifyDataSetChanged();

                                nofinishArrayList.clear();
                                DailyreportNofinishBean dailyreportNofinishBean = new DailyreportNofinishBean("");
                                nofinishArrayList.add(dailyreportNofinishBean);
                                nofinishAdapter.notifyDataSetChanged();
                            } else {
                                // On a non-zero code the rows are kept, so the user can correct
                                // them and submit again.
                                MToast.makeTextShort(DailyreportActivity.this, msg);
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
        } else if (viewId == R.id.warnLayout) {
            Intent intent = new Intent(DailyreportActivity.this, DailyreportNofinishListActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription so that later completion events no longer call initData on
        // this destroyed screen.
        super.onDestroy();
        //注销Rxbus
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void dailyreportContentAddClick(int position) {
        // position is not used: a new empty row is always added at the end.
        DailyreportContentBean dailyreportContentBean = new DailyreportContentBean("");
        arrayList.add(dailyreportContentBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dailyreportContentRemoveClick(int position) {
        // Always removes the last row, whichever row's button was pressed, and does nothing when
        // only one row is left.
        if (arrayList.size() > 1) {
            arrayList.remove(arrayList.size() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dailyreportNofinishAddClick(int position) {
        DailyreportNofinishBean dailyreportNofinishBean = new DailyreportNofinishBean("");
        nofinishArrayList.add(dailyreportNofinishBean);
        nofinishAdapter.notifyDataSetChanged();
    }

    @Override
    public void dailyreportNofinishRemoveClick(int position) {
        // Same rule as for content rows: the last row goes, and one row always remains.
        if (nofinishArrayList.size() > 1) {
            nofinishArrayList.remove(nofinishArrayList.size() - 1);
            nofinishAdapter.notifyDataSetChanged();
        }
    }
}
