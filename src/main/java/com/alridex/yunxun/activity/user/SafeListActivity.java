/*
 * Shows the signed-in user's safety inspection records as a paged list from the safe/recordList
 * endpoint, filtered by an optional date range. initData posts the page and dates with an MD5 sign
 * and the stored token, and its callback turns each record into a SafeListBean in the list the
 * adapter shows. Pull-to-refresh and the search button reset page to 1 and set isRefresh so the
 * list is replaced, while load-more sets isLoadMore so rows are appended. The callback reads these
 * flags and then sets them back to 0. Tapping a record's button opens its images in
 * ImageGalleryActivity.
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
import com.alridex.yunxun.adapter.user.SafeListAdapter;
import com.alridex.yunxun.bean.user.SafeListBean;
import com.alridex.yunxun.databinding.ActivitySafeListBinding;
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
 * 安全巡检记录页面
 */
public class SafeListActivity extends AppCompatActivity implements View.OnClickListener, SafeListAdapter.SafeListButtonClickListener {

    private ActivitySafeListBinding binding;

    private SafeListAdapter adapter;
    /**
     * The adapter holds this same list object, which the callback changes in place; it is never
     * reassigned after initView.
     */
    private ArrayList<SafeListBean> arrayList;
    /**
     * Stays 1 until the first code-0 response, so the onCreate load clears the list even with
     * neither refresh flag set.
     */
    private int isFirst = 1;

    private int page = 1;
    /**
     * isRefresh and isLoadMore are used as 0/1 flags for the kind of request in flight; the
     * callback uses them to choose between clearing and appending and to pick which animation to
     * finish.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * An empty string means no bound; it is still posted and still goes into the sign. The pickers
     * set these as yyyy-MM-dd.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come first, because the callback uses the list and adapter that initView
        // creates.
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
                // A pull-down restarts at page 1, and isRefresh makes the callback replace the
                // list.
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Raised before the request and lowered again if the page comes back empty or the
                // request fails.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        // The adapter reports a record's button tap back to safeListButtonClick on this activity.
        adapter = new SafeListAdapter(SafeListActivity.this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // A missing mid or companyid is sent as 0, and a missing token is sent as an empty header.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = preferences.getInt("mid", 0);
        int companyid = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");

        // The map mirrors the posted params key for key, so the sign covers exactly what is sent;
        // a new request param belongs in both places.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id", String.valueOf(companyid));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("start_date", startDate);
        paramsMap.put("end_date", endDate);
        String sign = Util.getMd5Sign(paramsMap);

        // The cache key is the class's simple name, which is the same for every page and date
        // range.
        EasyHttp.post("safe/recordList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)    //签名加密
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the search button shows the dialog, so it is dismissed only when it
                        // is showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(SafeListActivity.this, getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body without an integer code or a string msg ends in the catch
                            // below.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // A first load or a refresh replaces the list, and a load-more
                                // appends to it. Example: 10 shown rows plus a 10-row load-more
                                // gives 20, while a refresh gives 10.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject object = listArray.getJSONObject(i);

                                        // The strict getters throw JSONException when imageList,
                                        // housing, safeaddress or any scalar field is missing,
                                        // which ends the page there; the catch updates the adapter.
                                        JSONArray imageListArray = object.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        if (imageListArray.length() > 0) {
                                            for (int j = 0; j < imageListArray.length(); j++) {
                                                imageList.add(imageListArray.getString(j));
                                            }
                                        }

                                        JSONObject housingObject = object.getJSONObject("housing");
                                        JSONObject safeaddressObject = object.getJSONObject("safeaddress");


                                        // Each record's nested housing and safeaddress objects
                                        // supply an id and a name.
                                        SafeListBean.HousingBean housingBean = new SafeListBean.HousingBean(housingObject.getInt("id"), housingObject.getString("name"));
                                        SafeListBean.AddressBean addressBean = new SafeListBean.AddressBean(safeaddressObject.getInt("id"), safeaddressObject.getString("name"));

                                        SafeListBean bean = new SafeListBean(object.getInt("id"), object.getInt("housing_id"), object.getInt("address_id"), imageList,
                                                object.getInt("result"), object.getString("content"), object.getString("orderno"), object.getInt("status"), object.getInt("createtime"),
                                                housingBean, addressBean);

                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page means the end of the records, so
                                    // page returns to the last page with data. Example: page 3
                                    // empty sets page back to 2.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                // This notify runs even for an empty page, so a refresh with no
                                // rows shows the cleared list.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // These finish calls run on code 0; errors are finished by
                                // finishFailedLoad.
                                if (isRefresh == 1) {
                                    // finishRefresh(2000) ends the refresh animation after a 2000
                                    // ms delay.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(SafeListActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(SafeListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // On the onCreate load neither flag is set, so this does nothing except on refresh, search
        // or load-more.
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Example: load-more raised page from 2 to 3; after a failure it goes back to 2.
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler serves the views registered in initView and branches on the view id.
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.startDate) {
            // Each tap builds a new picker; a confirmed date takes effect on the next request.
            TimePickerView pickerView = new TimePickerBuilder(SafeListActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The format uses the device's default locale and time zone and keeps only the
                    // day.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = format.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pickerView.show();
        } else if (id == R.id.startClear) {
            // Clearing does not reload; the list changes only on the next refresh or search.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerView pickerView = new TimePickerBuilder(SafeListActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = format.format(date);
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
            // Search runs only when both dates are set; if either is empty, the tap does nothing.
            if (!startDate.equals("") && !endDate.equals("")) {
                // This is the only path that shows the progress dialog; the callbacks dismiss it.
                MProgressDialog.showProgress(SafeListActivity.this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void safeListButtonClick(int position) {
        // position indexes arrayList directly, which matches the adapter's rows because they share
        // the same list.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(SafeListActivity.this, "没有图片数据");
        } else {
            Intent intent = new Intent(SafeListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery gets the record's image paths and opens at the first one (index 0).
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
