/*
 * Shows a paged list of handover records for the stored member and company, optionally bounded by
 * a start and end date, and opens an image gallery for a record's photos. onCreate wires the views
 * and then fires the first initData request. Pull-to-refresh, load-more and the search button each
 * set a flag and the page number before calling initData again. The reply callback reads isFirst,
 * isRefresh and isLoadMore to decide whether to clear the shared list before appending, then
 * resets those flags and ends the animations, with finishFailedLoad undoing that state on a
 * failure. The adapter holds the same ArrayList instance, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.HandoverListAdapter;
import com.alridex.yunxun.bean.user.HandoverListBean;
import com.alridex.yunxun.databinding.ActivityHandoverListBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for its own views and as the button listener the adapter calls
 * back with a row position.
 */
public class HandoverListActivity extends AppCompatActivity implements View.OnClickListener,
        HandoverListAdapter.HandoverListButtonClickListener
{
    private ActivityHandoverListBinding binding;

    /**
     * Stays 1 until the first code-0 reply parses fully; while it is 1, any successful reply
     * replaces the list instead of appending to it.
     */
    private int isFirst = 1; //0不是，1是
    /**
     * One-based page sent to the server; refresh and search reset it to 1, load-more raises it
     * before the request, and it is lowered again when that page comes back empty or fails.
     */
    private int page = 1;
    private int isRefresh = 0; //0不是，1是
    private int isLoadMore = 0; //0不是，1是

    /**
     * Dates in yyyy-MM-dd form set by the pickers, or empty when cleared; both are sent with every
     * request, and search only runs when both are non-empty.
     */
    private String startDate = "";
    private String endDate = "";

    private HandoverListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView, so it is cleared and filled in
     * place rather than replaced.
     */
    private ArrayList<HandoverListBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHandoverListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);

        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);

        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);

        binding.search.setOnClickListener(this);

        // A refresh starts again from page 1, and the reply then clears the list because isRefresh
        // is 1.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        // With pages 1 and 2 shown, this requests page 3; if page 3 comes back empty or fails,
        // page drops back to 2, so the next pull asks for page 3 again.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new HandoverListAdapter(this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Builds the request from the stored member id, company id and token plus the current page and
     * date range. Page and the flags must be set before this runs, since the callback reads them
     * when the reply arrives. Missing stored ids are sent as 0 and a missing token as an empty
     * string.
     */
    private void initData() {
        SharedPreferences sharedPreferences = this.
                getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        HashMap<String, String> param = new HashMap<>(); //请求参数
        param.put("mid", String.valueOf(mid));
        param.put("company_id", String.valueOf(companyId));
        param.put("page", String.valueOf(page));
        param.put("start_date", startDate);
        param.put("end_date", endDate);

        // The sign is computed from the five values in param, which match the five params sent
        // below; param itself is only input for the sign and is not sent.
        String sign = Util.getMd5Sign(param);

        // The cache key is the class's simple name, the same for every page and date range.
        EasyHttp.post("handovers/handoverList").
                params("mid", String.valueOf(mid)).
                params("company_id", String.valueOf(companyId)).
                params("page", String.valueOf(page)).
                params("start_date", startDate).
                params("end_date", endDate).
                params("sign", sign).
                headers("token", token).
                cacheKey(this.getClass().getSimpleName()).
                execute(new SimpleCallBack<String>() {
                    // On a failed request the refresh or load-more animation is finished, its flag
                    // is reset, and a raised load-more page is rolled back.
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        finishFailedLoad();
                        MToast.makeTextShort(HandoverListActivity.this,
                                getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            int code = responseObject.getInt("code");
                            String msg = responseObject.getString("msg");
                            if (code == 0) {
                                // The list is emptied before appending on the first load and on
                                // refresh or search; load-more keeps it and appends the new page.
                                if (isFirst == 1 || isRefresh == 1)
                                    arrayList.clear();
                                JSONObject dataObject = responseObject.getJSONObject("data");
                                JSONArray jsonArray = dataObject.getJSONArray("list");
                                if (jsonArray.length() > 0) {
                                    for (int i=0;i<jsonArray.length();i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // Each image entry is copied as a string; an empty
                                        // imageList gives an empty list, which
                                        // handoverListButtonClick later reports instead of opening
                                        // the gallery.
                                        JSONArray imageArray = object.getJSONArray("imageList");
                                        ArrayList<String> list = new ArrayList<>();
                                        if (imageArray.length() > 0) {
                                            for (int j=0;j<imageArray.length();j++) {
                                                list.add(imageArray.getString(j));
                                            }
                                        }

                                        JSONObject housingObject = object.getJSONObject("housing");
                                        HandoverListBean.HousingBean housingBean;
                                        housingBean = new HandoverListBean.HousingBean(
                                                housingObject.getInt("id"), housingObject.getString("name"));

                                        // A missing or mistyped field in any record throws
                                        // JSONException, handled by the catch below; records
                                        // parsed before it stay in the list.
                                        HandoverListBean handoverListBean; handoverListBean =
                                                new HandoverListBean(object.getInt("id"),
                                                object.getInt("housing_id"), object.getString("person_name"),
                                                object.getString("handover_name"), object.getString("content"),
                                                list, object.getInt("createtime"), housingBean);
                                        arrayList.add(handoverListBean);
                                    }
                                } else {
                                    // An empty page on load-more lowers page back, so the next
                                    // pull asks for the same page again; on the first load or a
                                    // refresh, an empty page just leaves the cleared list empty.
                                    if (isLoadMore == 1)
                                        page = page - 1;
                                }
                                adapter.notifyDataSetChanged();
                                // isFirst is only cleared here, so a reply that fails to parse
                                // leaves it at 1, and the next successful load of any kind
                                // replaces the list.
                                if (isFirst == 1)
                                    isFirst = 0;
                                if (isRefresh == 1) {
                                    // The refresh and load-more animations are finished here on
                                    // code 0. On a parse failure the catch ends them.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    // Both animations are finished after a 2000 ms delay.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(HandoverListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Records appended before the exception are already in the list, so
                            // the adapter is told to redraw them before the failure state is
                            // undone.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(HandoverListActivity.this,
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
            page = page - 1;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.startDate) {
            // A new picker is built on each tap; the chosen date is formatted as yyyy-MM-dd, shown
            // in the field, and the clear button becomes visible.
            TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = simpleDateFormat.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pickerView.show();
        } else if (id == R.id.startClear) {
            // Clearing sets the date back to empty, which blocks search and sends an empty value
            // on later refresh or load-more requests.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = simpleDateFormat.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pickerView.show();
        } else if (id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Search needs both dates; with either one empty, the tap does nothing. It runs as a
            // refresh from page 1, so the reply clears the list, and the progress dialog shown
            // here is dismissed by either callback.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void handoverListButtonClick(int position) {
        // A row without images shows a toast instead of opening an empty gallery.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(HandoverListActivity.this, "没有图片数据");
            return;
        }
        Intent intent = new Intent(HandoverListActivity.this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        // The gallery gets the record's full image list and starts at the first image.
        bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
        bundle.putInt("imagePathIndex", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
