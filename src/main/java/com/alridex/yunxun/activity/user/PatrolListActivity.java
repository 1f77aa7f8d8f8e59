/*
 * Shows a paged list of patrol records from the "records/recordList" endpoint, with optional start
 * and end date filters and a gallery for each record's images. onCreate builds the list and
 * listeners in initView and then asks for page 1. Pull-to-refresh, load-more and the search button
 * each set the shared page, isRefresh and isLoadMore fields and then call initData again. The
 * response callback reads those same fields to decide whether to replace or append to arrayList
 * and which refresh-layout animation to end, and finishFailedLoad rolls that state back when a
 * request fails.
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
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.PatrolListAdapter;
import com.alridex.yunxun.bean.user.PatrolListBean;
import com.alridex.yunxun.databinding.ActivityPatrolListBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header views and as the adapter's image-button listener,
 * so the adapter reports row positions back to this activity.
 */
public class PatrolListActivity extends AppCompatActivity implements View.OnClickListener , PatrolListAdapter.PatrolListButtonClickListener {

    private ActivityPatrolListBinding binding;
    private PatrolListAdapter adapter;
    /**
     * Stays 1 until the first response with code 0 arrives. It makes the initial load replace the
     * list even though that load is neither a refresh nor a load-more. A failed first load leaves
     * it at 1, so the next successful response also clears the list.
     */
    private int isFirst = 1;
    private ArrayList<PatrolListBean> arrayList;
    /**
     * 1-based page number sent to the server. Refresh and search reset it to 1, load-more raises
     * it before the request, and an empty or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 0/1 flags for the pending request. They are set before initData
     * and cleared in the callback, and they also decide whether rows are cleared or appended.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Dates are yyyy-MM-dd strings set by the pickers, or empty when no date is chosen; empty
     * values are still sent. Every request, including pull-to-refresh, carries whatever is stored
     * here.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatrolListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first because it creates arrayList and adapter, which the callback of
        // initData writes to. This first request runs with isFirst 1, page 1 and both dates empty.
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
                // Refresh restarts from page 1, and because isRefresh is 1 the callback clears the
                // list before adding the new rows.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. For example, page 2 becomes 3; if
                // page 3 comes back empty or the request fails, the callback sets it back to 2, so
                // the next pull asks for 3 again.
                isLoadMore = 1;
                page = page + 1;
                initData();
            }
        });

        // The callback fills this same list in place and then calls notifyDataSetChanged on the
        // adapter built from it.
        arrayList = new ArrayList<>();
        adapter = new PatrolListAdapter(this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Missing keys fall back to 0 for mid and companyid and to an empty token, and the request
        // is still sent with those defaults.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int company_id = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // This map holds exactly the five form values that Util.getMd5Sign signs. The same values
        // are added to the request below along with the sign, while the token goes only into a
        // header and is not signed. A parameter added in one place but not the other makes the
        // signed set differ from the sent set.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(company_id));
        params.put("page", String.valueOf(page));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        String md5Sign = Util.getMd5Sign(params);

        PostRequest postRequest = EasyHttp.post("records/recordList");
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("company_id", String.valueOf(company_id));
        postRequest.params("page", String.valueOf(page));
        postRequest.params("start_date", startDate);
        postRequest.params("end_date", endDate);
        postRequest.params("sign", md5Sign);
        postRequest.headers("token", token);
        // The cache key is the simple class name, so every page and date range shares one key.
        postRequest.cacheKey(getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Only the search button shows the progress dialog, so it is dismissed only if it
                // is currently showing.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(PatrolListActivity.this, getResources().getString(R.string.app_request_error));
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

                    // A non-zero code is a server-side failure; msg is shown, the list is left
                    // unchanged and the refresh or load-more ends.
                    if (code != 0) {
                        MToast.makeTextShort(PatrolListActivity.this, msg);
                        finishFailedLoad();
                    } else {
                        // The first load and any refresh or search replace the list. A load-more
                        // keeps the existing rows and appends the new page.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        // Each getJSONObject, getJSONArray, getInt or getString call throws
                        // JSONException if its key is missing or has the wrong type, which sends
                        // control to the catch block.
                        JSONObject newJsonObj = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = newJsonObj.getJSONArray("list");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                JSONArray imageArr = jsonObj.getJSONArray("imageList");

                                // Image paths are copied into an ArrayList of strings so the list
                                // can later be put into a Bundle for the gallery.
                                ArrayList<String> imageList = new ArrayList<>();
                                if (imageArr.length() > 0) {
                                    for (int j = 0; j < imageArr.length(); j++) {
                                        imageList.add(imageArr.getString(j));
                                    }
                                }

                                JSONObject housingObj = jsonObj.getJSONObject("housing");
                                JSONObject addressObj = jsonObj.getJSONObject("address");

                                PatrolListBean.HousingBean housingBean = new PatrolListBean.HousingBean(housingObj.getInt("id"), housingObj.getString("name"));
                                PatrolListBean.AddressBean addressBean = new PatrolListBean.AddressBean(addressObj.getInt("id"), addressObj.getString("name"));

                                PatrolListBean patrolListBean = new PatrolListBean(
                                        jsonObj.getInt("id"),
                                        jsonObj.getInt("housing_id"),
                                        jsonObj.getInt("address_id"),
                                        imageList,
                                        jsonObj.getInt("status"),
                                        jsonObj.getInt("createtime"),
                                        housingBean,
                                        addressBean
                                );
                                arrayList.add(patrolListBean);
                            }
                        } else {
                            // An empty page during load-more lowers page again, so the next pull
                            // asks for the same page number. An empty first load or refresh simply
                            // leaves the list empty.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The header and footer close after a 2000 ms delay, and each flag is
                            // reset to 0 so the next request starts clean.
                            binding.smartRefreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        if (isLoadMore == 1) {
                            binding.smartRefreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error can occur after the list was cleared or after some rows were
                    // added. The adapter is refreshed to show whatever arrayList now holds, and
                    // any pending refresh or load-more is ended as failed.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(PatrolListActivity.this, getResources().getString(R.string.app_request_error));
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
            page = page - 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.startDate) {
            // The chosen date is stored as yyyy-MM-dd, shown in the field, and the clear button
            // appears. No request is made until search is pressed or the list is pulled.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = simpleDateFormat.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            });
            timePickerBuilder.build().show();
        } else if (id == R.id.startClear) {
            // Clearing resets the date to an empty string and hides its clear button, also without
            // reloading.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = simpleDateFormat.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            });
            timePickerBuilder.build().show();
        } else if (id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Search runs only when both dates are set. It shows the progress dialog and reloads
            // page 1 as a refresh, so the list is replaced.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void patrolListButtonClick(int position) {
        // position indexes arrayList directly, so it must come from the adapter built on that
        // list. A record with no images shows a short toast instead of opening the gallery.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(PatrolListActivity.this, "没有图片数据");
        } else {
            Intent intent = new Intent(PatrolListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery receives the record's full image path list and opens at index 0.
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
