/*
 * Shows a paged list of feedback entries with their replies from the feedbacks/feedbackList
 * endpoint, optionally filtered by a start and end date, with pull-to-refresh and pull-up
 * load-more. onCreate sets up the views and requests page 1. initData serves every trigger, and
 * the triggers differ only in the page value and the isRefresh/isLoadMore flags they set
 * beforehand, which the callback uses to decide between replacing and appending rows and to close
 * the right indicator. Error replies and parse failures end in finishFailedLoad. Each row holds
 * two image lists, and two separate row buttons open them in the gallery screen.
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
import com.alridex.yunxun.adapter.user.FeedbackReplyListAdapter;
import com.alridex.yunxun.bean.user.FeedbackReplyListBean;
import com.alridex.yunxun.databinding.ActivityFeedbackReplyListBinding;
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
 * 反馈信息的回复列表
 */
public class FeedbackReplyListActivity extends AppCompatActivity implements
        View.OnClickListener,
        FeedbackReplyListAdapter.FeedbackReplyListButtonClickListener {

    private ActivityFeedbackReplyListBinding binding;
    private FeedbackReplyListAdapter adapter;
    /**
     * The adapter receives this list once in initView. From then on rows are only cleared and
     * added in place, with notifyDataSetChanged after each change.
     */
    private ArrayList<FeedbackReplyListBean> arrayList;
    /**
     * Reset to 0 only by the first response with code 0. A failed first load leaves it at 1, so
     * the first later success still clears the list before filling it.
     */
    private int isFirst = 1;//0--否  1--是
    /**
     * Page number starting at 1. Refresh and search set it back to 1, and load-more moves it up by
     * one.
     */
    private int page = 1;
    /**
     * Raised by pull-to-refresh and by search. It makes the next successful response replace the
     * rows and close the refresh indicator.
     */
    private int isRefresh = 0;//0--否  1--是
    private int isLoadMore = 0;//0--否  1--是
    /**
     * yyyy-MM-dd text chosen in the pickers. An empty string stands for no bound and is still sent
     * and put in the sign map.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackReplyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The views, list and adapter have to exist before initData, because its callback fills
        // arrayList and notifies adapter.
        initView();
        // The first page loads without a progress dialog and with isFirst still 1.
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
                // Pulling down reloads from page 1 with the dates currently set, and isRefresh
                // makes the response replace the rows.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page number is raised before the request and lowered again if the reply is
                // empty or the request fails.
                page++;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new FeedbackReplyListAdapter(FeedbackReplyListActivity.this,
                arrayList,
                FeedbackReplyListActivity.this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Values are read from shared preferences on every request. When absent, mid and companyid
        // default to 0 and the token to an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // The sign map repeats the five request params one for one, while the token goes only into
        // the header. A new param must be added to both places for the sign to include it.
        HashMap<String, String> signmap = new HashMap<>();
        signmap.put("mid", String.valueOf(mid));
        signmap.put("company_id", String.valueOf(companyid));
        signmap.put("page", String.valueOf(page));
        signmap.put("start_date", startDate);
        signmap.put("end_date", endDate);

        String sign = Util.getMd5Sign(signmap);

        // All pages and date ranges of this screen share one cache key, the class's simple name.
        EasyHttp.post("feedbacks/feedbackList")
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
                        // Only search opens the dialog, so for the first load, refresh and
                        // load-more the isShowing check skips the dismiss.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // The pending indicator is closed as failed, and a load-more gets its page
                        // lowered before the error toast shows. For example, a failed pull for
                        // page 4 leaves page at 3.
                        finishFailedLoad();
                        MToast.makeTextShort(FeedbackReplyListActivity.this,
                                getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // Reading code and msg throws JSONException if either key is absent,
                            // and the catch below then handles the reply as a failure.
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 0) {
                                // Rows are replaced for the first page, a refresh or a search, and
                                // appended for load-more. The clear runs before any item is
                                // parsed.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();//先清空先前的数据源
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                JSONArray array = dataObject.getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject everyObject = array.getJSONObject(i);
                                        // Both image arrays are required in every item. A missing
                                        // key throws JSONException, which abandons the whole page:
                                        // rows cleared before the throw stay cleared, and the
                                        // catch notifies the adapter.
                                        JSONArray imageList1Array = everyObject.getJSONArray("imageList1");
                                        JSONArray imageList2Array = everyObject.getJSONArray("imageList2");
                                        // The two lists are kept apart and in the server's order;
                                        // the first button's handler reads imageList1 and the
                                        // second button's handler reads imageList2.
                                        ArrayList<String> imageList1 = new ArrayList<>();
                                        ArrayList<String> imageList2 = new ArrayList<>();
                                        for (int z = 0; z < imageList1Array.length(); z++) {
                                            imageList1.add(imageList1Array.getString(z));
                                        }
                                        for (int z = 0; z < imageList2Array.length(); z++) {
                                            imageList2.add(imageList2Array.getString(z));
                                        }
                                        // housing is required too and becomes a nested bean with
                                        // its id and name; a missing key throws like the image
                                        // arrays above.
                                        JSONObject housingObject = everyObject.getJSONObject("housing");
                                        FeedbackReplyListBean.HousingBean housingBean = new FeedbackReplyListBean.HousingBean(
                                                housingObject.getInt("id"),
                                                housingObject.getString("name")
                                        );
                                        // Text fields are taken as strings and createtime as an
                                        // int. Every one of these keys must be present in each
                                        // item.
                                        FeedbackReplyListBean feedbackReplyListBean = new FeedbackReplyListBean(
                                                everyObject.getInt("id"),
                                                everyObject.getString("house_number"),
                                                everyObject.getString("name"),
                                                everyObject.getString("nickname"),
                                                everyObject.getString("feedback"),
                                                everyObject.getString("reply"),
                                                imageList1,
                                                imageList2,
                                                everyObject.getInt("createtime"),
                                                housingBean
                                        );
                                        arrayList.add(feedbackReplyListBean);
                                    }
                                } else {
                                    //说明没数据了
                                    if (isLoadMore == 1) {
                                        page--;//请求无果，page不加1
                                    }
                                }
                                // Runs even if the page was empty, so a refresh or search with no
                                // results shows an empty list rather than the old rows.
                                adapter.notifyDataSetChanged();
                                // After the first successful page, later load-more replies append
                                // instead of clearing.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // On onError or a non-zero code the indicators are closed and
                                    // the flags cleared by finishFailedLoad.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    // Closes the load-more indicator after a 2000 ms delay. For
                                    // example, a pull that returned page 4 with rows leaves page
                                    // at 4, while an empty page 4 had it lowered to 3 above.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // With a non-zero code the rows stay as they were, the pending
                                // indicator closes as failed, and the server's msg is shown.
                                finishFailedLoad();
                                MToast.makeTextShort(FeedbackReplyListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already have been cleared or partly filled before the
                            // exception, so the adapter is told to redraw before the failure is
                            // reported.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(FeedbackReplyListActivity.this,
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
        int f = v.getId();
        // The view id decides between back, a date picker, clearing a date and search.
        if (f == R.id.actionBack) {
            finish();
        } else if (f == R.id.startDate) {
            // A picker is built on each tap. The chosen date is formatted as yyyy-MM-dd with the
            // default locale, stored, shown in the field, and the clear button is made visible.
            TimePickerView pickerView = new TimePickerBuilder(FeedbackReplyListActivity.this,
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
            // Clearing only empties the filter and hides the clear button. The list is not
            // reloaded until the next refresh or search.
            startDate = "";
            binding.startDate.setText(startDate);
            binding.startClear.setVisibility(View.GONE);
        } else if (f == R.id.endDate) {
            TimePickerView pickerView = new TimePickerBuilder(FeedbackReplyListActivity.this,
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
            // Both dates are needed; if either one is empty the tap is ignored without a message.
            // Without a filter, only pull-to-refresh reloads the list.
            if (!startDate.equals("") && !endDate.equals("")) {
                // The only place this screen opens the progress dialog, which the request callback
                // then closes.
                MProgressDialog.showProgress(FeedbackReplyListActivity.this,
                        getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void feedbackReplyListOneClick(int position) {
        // Opens the row's first image list in the gallery at index 0, or shows a toast when that
        // list is empty.
        if (arrayList.get(position).getImageList1().size() > 0) {
            Intent intent = new Intent(FeedbackReplyListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList1());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            MToast.makeTextShort(FeedbackReplyListActivity.this, "没有图片数据");
        }
    }

    @Override
    public void feedbackReplyListTwoClick(int position) {
        // Same as the first handler but reads imageList2, the second list parsed from the item.
        if (arrayList.get(position).getImageList2().size() > 0) {
            Intent intent = new Intent(FeedbackReplyListActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList2());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            MToast.makeTextShort(FeedbackReplyListActivity.this, "没有图片数据");
        }
    }

}
