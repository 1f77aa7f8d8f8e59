/*
 * Shows a paged list of work records from the workrecords/workrecordList endpoint, filtered by
 * optional start and end dates, and opens an image gallery for a record's pictures. initView wires
 * the back, date, clear and search buttons, pull-to-refresh and load-more, and passes this
 * activity to the adapter as the handler for row buttons; onCreate then sends the first request.
 * initData reads mid, companyid and token from preferences on each call, signs and posts them with
 * page and both dates, and in its callback parses each record with its images, housing and work
 * category into arrayList. Dates chosen in the pickers sit in startDate and endDate and are sent
 * on every later request. The isFirst, isRefresh and isLoadMore flags decide whether a response
 * replaces or extends the list and which indicator is closed.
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
import com.alridex.yunxun.adapter.user.WorkrecordListAdapter;
import com.alridex.yunxun.bean.user.WorkrecordListBean;
import com.alridex.yunxun.databinding.ActivityWorkrecordListBinding;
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

public class WorkrecordListActivity extends AppCompatActivity implements View.OnClickListener, WorkrecordListAdapter.WorkrecordListButtonClickListener {

    private ActivityWorkrecordListBinding binding;

    private ArrayList<WorkrecordListBean> arrayList;

    private WorkrecordListAdapter adapter;

    /**
     * Stays 1 until the first response with code 0; while it is 1 that response replaces the list.
     */
    private int isFirst = 1;

    /**
     * One-based page sent to the server; load-more raises it, refresh and search reset it to 1,
     * and an empty or failed load-more lowers it.
     */
    private int page = 1;

    private int isRefresh = 0;

    private int isLoadMore = 0;

    /**
     * yyyy-MM-dd from the picker, or empty for no bound. It is sent as start_date on every
     * request, so a picked date also filters a pull-to-refresh or load-more, not only a search.
     */
    private String startDate = "";

    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkrecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page ++;
                initData();
            }
        });
        arrayList = new ArrayList<WorkrecordListBean>();
        // The third argument makes this activity the receiver of workrecordListButtonClick, which
        // is given a row position.
        adapter = new WorkrecordListAdapter(this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Read on every request, so a login stored while the screen is open is used by the next
        // request.
        SharedPreferences preferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = preferences.getInt("mid", 0);
        int companyId = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("page", String.valueOf(page));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // The sign covers the five pairs posted below and not the sign itself; any change to the
        // posted parameters must be made in both places.
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("workrecords/workrecordList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(WorkrecordListActivity.this, WorkrecordListActivity.this.getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // A first load or refresh replaces the rows, and load-more appends
                                // them to the ones already shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray array = data.getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i ++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        // imageList must be present for every record, or the
                                        // JSONException path fails the whole response; an empty
                                        // array gives an empty list, which
                                        // workrecordListButtonClick checks for.
                                        JSONArray imageList = obj.getJSONArray("imageList");
                                        ArrayList<String> imgList = new ArrayList<String>();
                                        if (imageList.length() > 0) {
                                            for (int j = 0; j < imageList.length(); j ++) {
                                                imgList.add(imageList.getString(j));
                                            }
                                        }
                                        // Both nested objects, with their id and name, are
                                        // required for each record; a missing one fails the
                                        // response like any other missing key.
                                        JSONObject jsonObject1 = obj.getJSONObject("housing");
                                        JSONObject jsonObject2 = obj.getJSONObject("workcate");
                                        WorkrecordListBean.HousingBean housingBean = new WorkrecordListBean.HousingBean(
                                                jsonObject1.getInt("id"),
                                                jsonObject1.getString("name")
                                        );
                                        WorkrecordListBean.WorkcateBean workcateBean = new WorkrecordListBean.WorkcateBean(
                                                jsonObject2.getInt("id"),
                                                jsonObject2.getString("name")
                                        );
                                        WorkrecordListBean bean = new WorkrecordListBean(
                                                obj.getInt("id"),
                                                obj.getInt("workcate_id"),
                                                obj.getString("content"),
                                                imgList,
                                                obj.getInt("createtime"),
                                                housingBean,
                                                workcateBean);
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page undoes the increment, so the next
                                    // pull asks for the same page number again.
                                    if (isLoadMore == 1) {
                                        page --;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(WorkrecordListActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            // Rows parsed before the failing record stay in the list and are
                            // redrawn, while the indicators are closed as for a failed request.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(WorkrecordListActivity.this, WorkrecordListActivity.this.getResources().getString(R.string.app_request_error));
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
            page --;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.startDate) {
            //弹出时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The chosen day is formatted as a four-digit year, two-digit month and
                    // two-digit day joined by dashes, the form sent to the server.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = sdf1.format(date);
                    binding.startDate.setText(startDate);
                    // The clear button is shown only while a start date is set.
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.startClear) {
            // Clearing only resets the field and label; the list reloads without this bound at the
            // next search, refresh or load-more.
            startDate = "";
            binding.startDate.setText(startDate);
            binding.startClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.endDate) {
            //弹出时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = sdf1.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.endClear) {
            endDate = "";
            binding.endDate.setText(endDate);
            binding.endClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.search) {
            // A search runs only when both dates are set; otherwise the tap does nothing and shows
            // no message.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(WorkrecordListActivity.this, WorkrecordListActivity.this.getResources().getString(R.string.app_request));
                // The search reuses the refresh path, so the response replaces the list starting
                // from page 1.
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void workrecordListButtonClick(int position) {
        // A record without images gets a short message instead of opening an empty gallery.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(WorkrecordListActivity.this, "没有图片数据");
            return;
        }
        //跳转至图片预览界面
        Intent intent = new Intent(WorkrecordListActivity.this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        // The gallery receives the record's image list and a start index of 0, so it opens on the
        // first image.
        bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
        bundle.putInt("imagePathIndex", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
