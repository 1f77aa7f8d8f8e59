/*
 * Shows the signed-in user's repair requests as a paged list from the repairs/repairList endpoint,
 * filtered by an optional date range and a status tab. initData posts the current page, dates and
 * status with an MD5 sign and the stored token, and its callback turns each row into a
 * RepairListBean in the list the adapter shows. Pull-to-refresh, the search button and the status
 * tabs reset page to 1 and set isRefresh so the list is replaced, while load-more raises page and
 * sets isLoadMore so rows are appended. The callback reads these flags, page and the filter
 * fields, and resets the flags once it has finished the animation. Tapping a row's button opens
 * that row's images in ImageGalleryActivity.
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
import com.alridex.yunxun.adapter.user.RepairListAdapter;
import com.alridex.yunxun.bean.user.RepairListBean;
import com.alridex.yunxun.databinding.ActivityRepairListBinding;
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
 * 我的报修列表
 */
public class RepairListActivity extends AppCompatActivity implements View.OnClickListener, RepairListAdapter.RepairListButtonClickListener {

    private ActivityRepairListBinding binding;

    private RepairListAdapter adapter;
    /**
     * The adapter holds this same list object, and the callback changes it in place and then calls
     * notifyDataSetChanged, so it is never reassigned after initView; a new list here would leave
     * the adapter showing the old one.
     */
    private ArrayList<RepairListBean> arrayList;
    /**
     * Stays 1 until the first code-0 response, so that response clears the list even though
     * neither isRefresh nor isLoadMore is set for the onCreate load.
     */
    private int isFirst = 1;

    /**
     * 1-based page number sent to the server; it starts at 1 for the load made from onCreate.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are used as booleans (0 or 1) marking the kind of request in
     * flight; the callback uses them to choose between clearing and appending and to pick which
     * animation to finish, then sets them back to 0.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * An empty string means no bound on that side; it is still posted and still goes into the
     * sign. The date pickers set these as yyyy-MM-dd.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Posted as the status filter: 0 for the All tab and 1, 2 or 3 for the other three tabs, as
     * set in onClick.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRepairListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before initData, because the callback writes into arrayList and the
        // adapter, which initView creates.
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
        binding.statusAll.setOnClickListener(this);
        binding.statusOne.setOnClickListener(this);
        binding.statusTwo.setOnClickListener(this);
        binding.statusThree.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1, and isRefresh makes the callback clear the list
                // before adding rows.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Raised before the request so initData asks for the next page; the callback
                // lowers it again when that page is empty, and finishFailedLoad lowers it when the
                // request fails.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        // The adapter gets this activity as its button listener, so a row's button lands in
        // repairListButtonClick.
        adapter = new RepairListAdapter(RepairListActivity.this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // User id, company id and token come from shared preferences; a missing entry falls back
        // to 0 or an empty token, and those values are sent as they are.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = preferences.getInt("mid", 0);
        int companyid = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");

        // The map mirrors the posted params key for key, so the sign covers exactly the values
        // sent; a param added to the post below has to be added here too or the sign won't include
        // it.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id", String.valueOf(companyid));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("start_date", startDate);
        paramsMap.put("end_date", endDate);
        paramsMap.put("status", String.valueOf(status));
        String sign = Util.getMd5Sign(paramsMap);

        // The cache key is the class's simple name, which is the same for every page, date range
        // and status.
        EasyHttp.post("repairs/repairList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("status", String.valueOf(status))
                .params("sign", sign)    //签名加密
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only the search button shows the progress dialog, so it is dismissed
                        // only when it is actually showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Stops a pending refresh or load-more spinner and rolls back a load-more
                        // page before the error toast.
                        finishFailedLoad();
                        MToast.makeTextShort(RepairListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The body must be a JSON object with an integer code and a string
                            // msg; if either is missing, the catch below handles it.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Code 0 means success; any other code shows the server's msg as a
                            // toast.
                            if (code == 0) {
                                // A first load or a refresh replaces the list, and a load-more
                                // appends to it. Example: with 20 rows from two pages of 10, a
                                // refresh leaves 10 rows and a load-more leaves 30.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject object = listArray.getJSONObject(i);

                                        // imageList, housing and repaircate are read with strict
                                        // getters, so a missing or null field throws
                                        // JSONException, which stops the loop; the rows read
                                        // before it are still shown.
                                        JSONArray imageListArray = object.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        if (imageListArray.length() > 0) {
                                            for (int j = 0; j < imageListArray.length(); j++) {
                                                imageList.add(imageListArray.getString(j));
                                            }
                                        }

                                        JSONObject housingObject = object.getJSONObject("housing");
                                        JSONObject repaircateObject = object.getJSONObject("repaircate");

                                        // The nested housing and repaircate objects each supply an
                                        // id and a name; createtime is read as an int.
                                        RepairListBean.HousingBean housingBean = new RepairListBean.HousingBean(housingObject.getInt("id"), housingObject.getString("name"));
                                        RepairListBean.RepaircateBean repaircateBean = new RepairListBean.RepaircateBean(repaircateObject.getInt("id"), repaircateObject.getString("name"));
                                        RepairListBean bean = new RepairListBean(object.getInt("id"), object.getInt("repaircate_id"), object.getString("content"),
                                                imageList, object.getInt("status"), object.getInt("createtime"), housingBean, repaircateBean);

                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more means there are no more rows,
                                    // so page goes back to the last page that had data. Example:
                                    // page 4 comes back empty, page returns to 3, and the next
                                    // pull asks for 4 again.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                // This notify runs even when the page is empty, so a refresh that
                                // returns no rows shows the cleared list.
                                adapter.notifyDataSetChanged();
                                // Cleared only after a code-0 response, so if the first load
                                // fails, the next successful response still clears the list.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // On code 0 the animations finish here; an error code or a parse
                                // failure finishes them through finishFailedLoad.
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
                                finishFailedLoad();
                                MToast.makeTextShort(RepairListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(RepairListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // Called from onError, on a non-zero code and on a JSON parse failure. For the onCreate
        // load neither flag is set, so it does nothing there.
        if (isRefresh == 1) {
            // Passing false ends the animation as failed.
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
        // A single handler serves all the views registered in initView and branches on the view
        // id.
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.startDate) {
            // Each tap builds a new picker. Only a date confirmed in it changes startDate, and the
            // new date is used from the next request on.
            TimePickerView pickerView = new TimePickerBuilder(RepairListActivity.this, new OnTimeSelectListener() {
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
            // Clearing only resets the field and hides the clear button; the list reloads with no
            // lower bound only on the next refresh or status tab.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerView pickerView = new TimePickerBuilder(RepairListActivity.this, new OnTimeSelectListener() {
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
                // This is the only path that shows the progress dialog; both callbacks dismiss it.
                MProgressDialog.showProgress(RepairListActivity.this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        } else if (id == R.id.statusAll) {
            // The selected tab gets repair_list_bg_3 and white text, and the other three get
            // repair_list_bg_4 and black text.
            binding.statusAll.setBackgroundResource(R.drawable.repair_list_bg_3);
            binding.statusOne.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusTwo.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusThree.setBackgroundResource(R.drawable.repair_list_bg_4);

            binding.statusAll.setTextColor(getResources().getColor(R.color.color_white));
            binding.statusOne.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusTwo.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusThree.setTextColor(getResources().getColor(R.color.color_black));

            // Choosing a tab reloads page 1 with the new status and the current dates, without the
            // progress dialog.
            status = 0;
            isRefresh = 1;
            page = 1;
            initData();
        } else if (id == R.id.statusOne) {
            binding.statusAll.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusOne.setBackgroundResource(R.drawable.repair_list_bg_3);
            binding.statusTwo.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusThree.setBackgroundResource(R.drawable.repair_list_bg_4);

            binding.statusAll.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusOne.setTextColor(getResources().getColor(R.color.color_white));
            binding.statusTwo.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusThree.setTextColor(getResources().getColor(R.color.color_black));

            // Same steps as the All tab, with status 1.
            status = 1;
            isRefresh = 1;
            page = 1;
            initData();
        } else if (id == R.id.statusTwo) {
            binding.statusAll.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusOne.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusTwo.setBackgroundResource(R.drawable.repair_list_bg_3);
            binding.statusThree.setBackgroundResource(R.drawable.repair_list_bg_4);

            binding.statusAll.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusOne.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusTwo.setTextColor(getResources().getColor(R.color.color_white));
            binding.statusThree.setTextColor(getResources().getColor(R.color.color_black));

            // Same steps as the All tab, with status 2.
            status = 2;
            isRefresh = 1;
            page = 1;
            initData();
        } else if (id == R.id.statusThree) {
            binding.statusAll.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusOne.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusTwo.setBackgroundResource(R.drawable.repair_list_bg_4);
            binding.statusThree.setBackgroundResource(R.drawable.repair_list_bg_3);

            binding.statusAll.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusOne.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusTwo.setTextColor(getResources().getColor(R.color.color_black));
            binding.statusThree.setTextColor(getResources().getColor(R.color.color_white));

            // Same steps as the All tab, with status 3.
            status = 3;
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void repairListButtonClick(int position) {
        // position indexes arrayList directly; this matches the adapter's rows because both share
        // the same list.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(RepairListActivity.this, "没有图片数据");
        } else {
            Intent intent = new Intent(RepairListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery gets the row's image paths and opens at the first one (index 0).
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
