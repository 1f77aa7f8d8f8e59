/*
 * Shows a paged list of proceedings loaded from the server, with pull-to-refresh and load-more,
 * and opens a detail screen when one of an item's buttons is tapped. onCreate builds the views and
 * listeners, then initData posts a signed request for the current page. The response handler
 * either replaces or extends arrayList, which the adapter shares, and then closes whichever
 * indicator is pending. The page, isFirst, isRefresh and isLoadMore fields are shared by the
 * listeners, the callback and finishFailedLoad, and they decide whether a response clears the list
 * and which indicator is ended. The seven click callbacks read the tapped entry and start a screen
 * with its id, housing name and house number.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.ProceedingAdapter;
import com.alridex.yunxun.bean.home.ProceedingBean;
import com.alridex.yunxun.databinding.ActivityProceedingBinding;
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

public class ProceedingActivity extends AppCompatActivity implements View.OnClickListener, ProceedingAdapter.ProceedingFeeClickListener,
        ProceedingAdapter.ProceedingNumberClickListener, ProceedingAdapter.ProceedingNoticeClickListener, ProceedingAdapter.ProceedingCourtClickListener,
        ProceedingAdapter.ProceedingDocumentClickListener, ProceedingAdapter.ProceedingExecuteClickListener, ProceedingAdapter.ProceedingPreserveClickListener {

    /**
     * Assigned in onCreate before initView runs, because initView reads its views.
     */
    private ActivityProceedingBinding binding;

    /**
     * Reads from arrayList, so notifyDataSetChanged must follow every change to that list.
     */
    private ProceedingAdapter adapter;

    /**
     * The adapter holds this same instance, so it is only cleared or appended to and never
     * replaced. Click positions index into it.
     */
    private ArrayList<ProceedingBean> arrayList;

    /**
     * Stays 1 until the first response with code 0, which then replaces the list. After that, only
     * a refresh clears it.
     */
    private int isFirst = 1;

    /**
     * Page number sent to the server. It starts at 1, a refresh resets it to 1, and load-more
     * raises it before the request.
     */
    private int page = 1;

    /**
     * Each is 1 while a refresh or load-more request is pending. They tell the response handler
     * whether to clear or append, and which indicator to close.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The first load runs with both flags at 0, so no refresh or load-more indicator is
        // finished for it.
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page back to 1 together with isRefresh makes the response replace the
                // list with the first page.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // page is advanced before the request is made; the empty-page branch below undoes
                // the step when the new page comes back empty.
                page = page + 1;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        // The activity is passed seven times, once for each item-button listener interface it
        // implements.
        adapter = new ProceedingAdapter(ProceedingActivity.this, arrayList, this, this, this, this, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Falls back to mid 0 and an empty token when nothing is stored, and the request is still
        // sent with those values.
        int mid = sp.getInt("mid", 0);
        String token = sp.getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("page", String.valueOf(page));
        // The map holds the same mid and page values that are posted as params, so the sign is
        // computed over exactly the values the request carries.
        String sign = Util.getMd5Sign(map);

        // The callback runs after the request completes and reads page and the flags at that
        // moment, not at the time of the call.
        EasyHttp.post("proceedings/proceedingList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // Network or API failure: hides the progress dialog, shows the generic error
                    // text, then lets finishFailedLoad close a pending indicator and undo a
                    // load-more page step.
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingActivity.this,
                                ProceedingActivity.this.getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String s) {
                        //关闭加载动画
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt and getString throw JSONException when a key is missing; the
                            // catch below handles it.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {//请求数据成功
                                // A load-more response is appended instead. For example, page 2
                                // items go after the page 1 items already shown.
                                if (isFirst == 1 || isRefresh == 1) {//第一次或是刷新清空原来的数据
                                    arrayList.clear();
                                }

                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if (list.length() > 0) {//请求的数据不为空
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject proceedingObject = list.getJSONObject(i);
                                        // Each item needs a housing object with id and name, plus
                                        // its own id, name, mobile, house_number and allmoney. A
                                        // missing key throws, and items added earlier from the
                                        // same response stay in the list.
                                        JSONObject housingObject = proceedingObject.getJSONObject("housing");
                                        ProceedingBean.HousingBean housingBean = new ProceedingBean.HousingBean(housingObject.getInt("id"),
                                                housingObject.getString("name"));
                                        ProceedingBean proceedingBean = new ProceedingBean(proceedingObject.getInt("id"), proceedingObject.getString("name"),
                                                proceedingObject.getString("mobile"), proceedingObject.getString("house_number"),
                                                proceedingObject.getDouble("allmoney"), housingBean);
                                        arrayList.add(proceedingBean);
                                    }
                                } else {//请求的数据为空
                                    if (isLoadMore == 1) {//如果是加载更多
                                        // Undoes the step made in onLoadMore. For example, page 2
                                        // is raised to 3; if page 3 comes back empty it returns to
                                        // 2, so the next pull asks for page 3 again. An empty
                                        // refresh leaves the list empty.
                                        page = page - 1;
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                // Cleared only after a code-0 response, so a failed first load
                                // still replaces the list on its next success.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                // isRefresh and isLoadMore go back to 0 here after a response
                                // with code 0, and in finishFailedLoad after onError, a
                                // non-zero code or a JSONException.
                                if (isRefresh == 1) {
                                    // Closes the header with a 2000 ms delay.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                            } else {//请求数据失败
                                // A non-zero code shows the server's msg text instead of the
                                // generic error.
                                MToast.makeTextShort(ProceedingActivity.this, msg);
                                finishFailedLoad();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Needed because the list may already have been cleared or partly
                            // filled before the parse failed.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(ProceedingActivity.this,
                                    ProceedingActivity.this.getResources().getString(R.string.app_request_error));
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
            // Passing false ends the refresh as unsuccessful. page is already 1 here, so it is
            // left as is.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
            // Returns page to the value it had before onLoadMore raised it.
            page = page - 1;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes this screen, and the search button opens the search screen on top
        // of it.
        int id = v.getId();
        if (id == R.id.actionBack) {//返回
            finish();
        } else if (id == R.id.button) {//搜索
            startActivity(new Intent(ProceedingActivity.this, ProceedingSearchActivity.class));
        }
    }

    //收费
    @Override
    public void proceedingFeeClick(int position) {
        // Each of the seven item callbacks sends the same three extras, under the keys
        // proceedingId, mHousingName and mHouseNumber; only the target activity differs. position
        // must be a valid index into arrayList.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingFeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void proceedingNumberClick(int position) {
        // Same extras as the fee callback, sent to ProceedingNumberActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //通知
    @Override
    public void proceedingNoticeClick(int position) {
        // Same extras, sent to ProceedingNoticeActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //法庭
    @Override
    public void proceedingCourtClick(int position) {
        // Same extras, sent to ProceedingCourtActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingCourtActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //文件
    @Override
    public void proceedingDocumentClick(int position) {
        // Same extras, sent to ProceedingDocumentActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingDocumentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //执行
    @Override
    public void proceedingExecuteClick(int position) {
        // Same extras, sent to ProceedingExecuteActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingExecuteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //保全
    @Override
    public void proceedingPreserveClick(int position) {
        // Same extras, sent to ProceedingPreserveActivity.
        int proceedingId = arrayList.get(position).getId();
        String mHousingName = arrayList.get(position).getHousingBean().getName();
        String mHouseNumber = arrayList.get(position).getHouseNumber();
        Intent intent = new Intent(ProceedingActivity.this, ProceedingPreserveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("proceedingId", proceedingId);
        bundle.putString("mHousingName", mHousingName);
        bundle.putString("mHouseNumber", mHouseNumber);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
