/*
 * Shows a paged list of notice records for the saved company, optionally bounded by a start and an
 * end date. Each initData call reads mid, company id and token from shared preferences and posts
 * the page, the dates and a sign. The result replaces the list on the first load or a refresh and
 * is appended on load-more. isFirst, isRefresh and isLoadMore record which kind of load is
 * pending, deciding whether to clear the list and which refresh-layout animation to end. page is
 * raised before load-more and lowered again when nothing comes back or the request fails. A row's
 * button opens that record's images in ImageGalleryActivity.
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
import com.alridex.yunxun.adapter.user.NoticerecordListAdapter;
import com.alridex.yunxun.bean.user.NoticerecordListBean;
import com.alridex.yunxun.databinding.ActivityNoticerecordListBinding;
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

public class NoticerecordListActivity extends AppCompatActivity implements View.OnClickListener, NoticerecordListAdapter.NoticerecordListButtonClickListener {
    private ActivityNoticerecordListBinding binding;
    private NoticerecordListAdapter adapter;
    private ArrayList<NoticerecordListBean> arrayList;

    /**
     * Stays 1 until the first successful response, so the first page replaces the list instead of
     * being appended.
     */
    private int isFirst = 1;
    private int page = 1;

    /**
     * Used as booleans: 1 while a refresh or load-more request is pending, reset to 0 once its
     * response is handled.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Dates are either "yyyy-MM-dd" strings from the picker or empty, and are sent as they are.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticerecordListBinding.inflate(getLayoutInflater());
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
        // The flag and page are set before initData so that onSuccess clears the list and the
        // request asks for page 1.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        // page is raised before the request; onSuccess lowers it again on an empty result, and
        // finishFailedLoad does so on failure.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initData();
            }
        });


        arrayList = new ArrayList<NoticerecordListBean>();
        // The adapter is given this same arrayList, so the list only needs notifyDataSetChanged
        // after it is changed.
        adapter = new NoticerecordListAdapter(this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Preferences are read on every request, so a company change saved by JobChangeActivity
        // applies from the next load on.
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("company_id", String.valueOf(companyId));
        hashMap.put("page", String.valueOf(page));
        hashMap.put("start_date", startDate);
        hashMap.put("end_date", endDate);
        // The sign covers the same five parameters that are posted, so adding or changing a
        // parameter means updating both places.
        String md5Sign = Util.getMd5Sign(hashMap);

        PostRequest postRequest =
                EasyHttp.post("noticerecords/pageList")
                        .params("mid", String.valueOf(mid))
                        .params("company_id", String.valueOf(companyId))
                        .params("page", String.valueOf(page))
                        .params("start_date", startDate)
                        .params("end_date", endDate)
                        .params("sign", md5Sign)
                        .headers("token", token)
                        .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(NoticerecordListActivity.this, getResources().getString(R.string.app_request_error));
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    JSONObject data = null;
                    if (code == 0) {
                        // 去除数据
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }
                        data = jsonObject.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");

                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                int id = object.getInt("id");
                                String content = object.getString("content");
                                JSONArray imageList = object.getJSONArray("imageList");
                                ArrayList<String> imageArray = new ArrayList<>();
                                if (imageList.length() > 0) {
                                    for (int j = 0; j < imageList.length(); j++) {
                                        imageArray.add(imageList.getString(j));
                                    }
                                }
                                int createtime = object.getInt("createtime");
                                JSONObject housingObject = object.getJSONObject("housing");
                                int housingId = housingObject.getInt("id");
                                String housingName = housingObject.getString("name");
                                NoticerecordListBean.HousingBean housingBean = new NoticerecordListBean.HousingBean(housingId, housingName);

                                NoticerecordListBean bean = new NoticerecordListBean(id, content, imageArray, createtime, housingBean);
                                arrayList.add(bean);
                            }
                        } else {
                            // 加载更多没有数据时回退页码
                            if (isLoadMore == 1) {
                                // Example: an empty page 3 sets page back to 2, so the next
                                // load-more asks for page 3 again.
                                page = page - 1;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // Flags are reset here on code 0, and in finishFailedLoad on a network
                        // error, a non-zero code or a parse failure.
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // Ends the refresh animation after a 2000 ms delay; the load-more
                            // branch below does the same for loading.
                            binding.smartRefreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.smartRefreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                    } else {
                        MToast.makeTextShort(NoticerecordListActivity.this, msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    // Items parsed before the failure stay in arrayList and are shown by this
                    // notify.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(NoticerecordListActivity.this, getResources().getString(R.string.app_request_error));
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
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.startDate) {
            // The picked date is stored as "yyyy-MM-dd", and the clear button is shown only while
            // a start date is set.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = format.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.startClear) {
            // Clearing only resets the bound; the list is not reloaded until search is pressed.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.endDate) {
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = format.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (v.getId() == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.search) {
            // Search runs only when both dates are set and otherwise does nothing; it uses the
            // refresh path so page 1 replaces the list.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }


    @Override
    public void noticerecordListButtonClick(int position) {
        ArrayList<String> imagePathList = arrayList.get(position).getImageList();
        if (imagePathList.size() == 0) {
            MToast.makeTextShort(this, "没有图片数据");
            return;
        }

        Intent intent = new Intent(this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imagePathList", imagePathList);
        bundle.putInt("imagePathIndex", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
