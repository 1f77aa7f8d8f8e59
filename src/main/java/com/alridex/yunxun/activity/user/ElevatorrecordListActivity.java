/*
 * Shows a paged list of elevator records from the elevator/elevatorList endpoint, with an optional
 * start/end date filter, pull-to-refresh and pull-up load-more. onCreate builds the views and then
 * asks for page 1. initData is the one request path for the first load, refresh, load-more and
 * search; each trigger first sets page and the isRefresh/isLoadMore flags, and the callback reads
 * them to decide whether to clear or append rows and which indicator to close. Failed requests go
 * through finishFailedLoad, which also takes back the page step of a load-more. A row's button
 * opens that record's images in the gallery screen.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.ElevatorrecordListAdapter;
import com.alridex.yunxun.bean.user.ElevatorrecordListBean;
import com.alridex.yunxun.databinding.ActivityElevatorrecordListBinding;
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
 * 电梯记录列表
 */
public class ElevatorrecordListActivity extends AppCompatActivity implements
        View.OnClickListener,
        ElevatorrecordListAdapter.ElevatorrecordListButtonClickListener {

    private ActivityElevatorrecordListBinding binding;
    private ElevatorrecordListAdapter adapter;
    /**
     * The list is handed to the adapter once in initView, and after that it is only cleared and
     * appended in place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<ElevatorrecordListBean> arrayList;
    /**
     * Drops to 0 only after the first response with code 0. If the first load fails, it stays 1
     * and the next successful response still clears the list.
     */
    private int isFirst = 1;//0--否  1--是
    /**
     * 1-based page number sent with every request. Refresh and search reset it to 1, load-more
     * raises it, and an empty or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Set by the refresh listener and by search. The callback reads it to decide whether the rows
     * are replaced and whether the refresh indicator must be closed.
     */
    private int isRefresh = 0;//0--否  1--是
    private int isLoadMore = 0;//0--否  1--是
    /**
     * Dates are held as yyyy-MM-dd text from the pickers. An empty string means no bound and is
     * sent, and signed, as an empty value.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElevatorrecordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before initData because the response callback writes into arrayList
        // and adapter, which are created there.
        initView();
        // First request: page 1 with isFirst set and no progress dialog; only search shows one.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with whatever dates are currently set, and
                // isRefresh makes the response replace the rows instead of appending to them.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. For example, with pages 1 and 2 shown, a
                // pull-up asks for page 3; an empty or failed reply puts page back to 2, so the
                // next pull asks for 3 again.
                page++;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new ElevatorrecordListAdapter(ElevatorrecordListActivity.this,
                arrayList,
                ElevatorrecordListActivity.this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // mid, companyid and token are read fresh on every call. If they were never stored, 0, 0
        // and an empty token are sent as they are.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // The map holds the same five values as the params below, and the token travels only as a
        // header outside it. A param added to the request must also go into this map for the sign
        // to cover it.
        HashMap<String, String> signmap = new HashMap<>();
        signmap.put("mid", String.valueOf(mid));
        signmap.put("company_id", String.valueOf(companyid));
        signmap.put("page", String.valueOf(page));
        signmap.put("start_date", startDate);
        signmap.put("end_date", endDate);

        String sign = Util.getMd5Sign(signmap);

        // The cache key is the class's simple name, so every page and date range of this screen
        // uses the same key.
        EasyHttp.post("elevator/elevatorList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only search shows the progress dialog, but every reply dismisses it. The
                        // isShowing check makes this a no-op after the first load, a refresh or a
                        // load-more.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ElevatorrecordListActivity.this,
                                getResources().getString(R.string.app_request_error));
                        // Closes a pending indicator as failed and lowers the page of a load-more.
                        // On the first load neither flag is set, so the list just stays as it was.
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // A missing code or msg throws JSONException and lands in the catch
                            // below, which treats it like a failed request.
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 0) {
                                // The first page, refresh and search replace the rows, while
                                // load-more appends to them. Clearing happens before parsing, so a
                                // parse error later leaves the list empty or partly filled.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();//先清空先前的数据源
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                JSONArray array = dataObject.getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject everyObject = array.getJSONObject(i);
                                        // Every item must carry imageList, housing and
                                        // elevatornumber plus id, content and createtime. Any
                                        // missing key throws and stops parsing of the rest of this
                                        // page.
                                        JSONArray imageArray = everyObject.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        // The length check only skips an empty loop; an empty
                                        // imageList still gives the bean an empty list.
                                        if (imageArray.length() > 0) {
                                            for (int z = 0; z < imageArray.length(); z++) {
                                                String img = imageArray.getString(z);
                                                imageList.add(img);
                                            }
                                        }
                                        JSONObject housingObject = everyObject.getJSONObject("housing");
                                        JSONObject elevatornumberObject = everyObject.getJSONObject("elevatornumber");
                                        ElevatorrecordListBean.HousingBean housingBean = new ElevatorrecordListBean.HousingBean(
                                                housingObject.getInt("id"),
                                                housingObject.getString("name")
                                        );
                                        ElevatorrecordListBean.ElevatornumberBean elevatornumberBean = new ElevatorrecordListBean.ElevatornumberBean(
                                                elevatornumberObject.getInt("id"),
                                                elevatornumberObject.getString("number")
                                        );
                                        // createtime is read as an int, and the two nested objects
                                        // are stored as their own beans with an id and a name or
                                        // number.
                                        ElevatorrecordListBean elevatorrecordListBean = new ElevatorrecordListBean(
                                                everyObject.getInt("id"),
                                                everyObject.getString("content"),
                                                imageList,
                                                everyObject.getInt("createtime"),
                                                housingBean,
                                                elevatornumberBean
                                        );
                                        arrayList.add(elevatorrecordListBean);
                                    }
                                } else {
                                    //说明没数据了
                                    if (isLoadMore == 1) {
                                        page--;//请求无果，page不加1
                                    }
                                }
                                // Called even when nothing was added. A refresh or search that
                                // returns an empty list therefore shows the cleared, empty list.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // On a response with code 0 the refresh and load-more
                                    // indicators are closed here; on onError or a non-zero code
                                    // finishFailedLoad closes them and clears the flags.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    // As with the refresh above, the load-more indicator closes
                                    // after a 2000 ms delay. The raised page is kept unless the
                                    // empty-reply branch already lowered it.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // For a non-zero code the server's msg is shown and the current
                                // rows stay untouched.
                                MToast.makeTextShort(ElevatorrecordListActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The adapter is notified here because the list may already have been
                            // cleared or partly appended before the throw.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(ElevatorrecordListActivity.this,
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

    @Override
    public void onClick(View v) {
        // The clicked view's id selects the action: back, one of the two date pickers, clearing a
        // date, or search.
        int f = v.getId();
        if (f == R.id.actionBack) {
            finish();
        } else if (f == R.id.startDate) {
            // A new picker is built on every tap. Its selection is formatted as yyyy-MM-dd in the
            // default locale, stored and shown, and the clear button appears.
            TimePickerView pickerView = new TimePickerBuilder(ElevatorrecordListActivity.this,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            startDate = format.format(date);
                            binding.startDate.setText(String.valueOf(startDate));
                            binding.startClear.setVisibility(View.VISIBLE);
                        }
                    }).build();
            pickerView.show();
        } else if (f == R.id.startClear) {
            // Clearing only resets the filter and hides the button; no request is sent. The rows
            // for the old range stay until the next refresh or search.
            startDate = "";
            binding.startDate.setText(startDate);
            binding.startClear.setVisibility(View.GONE);
        } else if (f == R.id.endDate) {
            TimePickerView pickerView = new TimePickerBuilder(ElevatorrecordListActivity.this,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            endDate = format.format(date);
                            binding.endDate.setText(String.valueOf(endDate));
                            binding.endClear.setVisibility(View.VISIBLE);
                        }
                    }).build();
            pickerView.show();
        } else if (f == R.id.endClear) {
            endDate = "";
            binding.endDate.setText(endDate);
            binding.endClear.setVisibility(View.GONE);
        } else if (f == R.id.search) {
            // Search runs only when both dates are set; with either one empty the tap does nothing
            // and shows no message. To list without a filter, clear both dates and pull to
            // refresh.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(ElevatorrecordListActivity.this,
                        getResources().getString(R.string.app_request));
                // Search is handled like a refresh: page 1, rows replaced, and the dialog shown
                // above is dismissed by the callback.
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void elevatorrecordListButtonClick(int position) {
        // position indexes arrayList directly, the same list the adapter was built on. The gallery
        // gets the whole image list and opens at the first image; with no images a toast appears
        // instead.
        if (arrayList.get(position).getImageList().size() > 0) {
            Intent intent = new Intent(ElevatorrecordListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            MToast.makeTextShort(ElevatorrecordListActivity.this, "没有图片数据");
        }
    }

}
