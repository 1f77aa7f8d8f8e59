/*
 * Shows a paged list of buy requests waiting for approval, optionally filtered by a start and end
 * date, with pull-to-refresh and load-more. initView reads the stored mid and token and wires the
 * listeners. Every load goes through initData, which posts the current page and dates and fills
 * the shared arrayList that the adapter displays. Callers set isRefresh or isLoadMore and adjust
 * page before calling initData; the response handler reads those flags to decide whether to clear
 * the list and which spinner to stop. Row buttons open an image gallery or a check screen, and a
 * check that succeeds reloads page one through onActivityResult.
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
import com.alridex.yunxun.adapter.user.UserApproveGoodbuyAdapter;
import com.alridex.yunxun.bean.user.UserApproveGoodbuyBean;
import com.alridex.yunxun.databinding.ActivityUserApproveGoodbuyBinding;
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
 * Acts as its own click listener for the toolbar and filter views, and as both row callbacks of
 * the adapter, which report a position in arrayList.
 */
public class UserApproveGoodbuyActivity extends AppCompatActivity implements View.OnClickListener,
        UserApproveGoodbuyAdapter.UserApproveGoodbuyButtonClickListener,
        UserApproveGoodbuyAdapter.UserApproveGoodbuyCheckClickListener {

    private ActivityUserApproveGoodbuyBinding binding;
    private UserApproveGoodbuyAdapter adapter;
    /**
     * The adapter holds this same list. It is only assigned in initView and afterwards is cleared
     * and refilled in place, so notifyDataSetChanged sees the new rows.
     */
    private ArrayList<UserApproveGoodbuyBean> arrayList;
    /**
     * Stays 1 until the first successful response. While it is 1, a success clears the list before
     * adding rows.
     */
    private int isFirst = 1;
    /**
     * A 1-based page sent to the server. Load-more raises it before the request, and it is lowered
     * again when that page comes back empty or the request fails, so the next pull asks for the
     * same page.
     */
    private int page = 1;
    /**
     * Set to 1 by the refresh listener, the search button or a returned check, just before
     * initData. The handler then replaces the rows, stops the refresh spinner and resets the flag
     * to 0.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 together with page++ by the load-more listener. The handler uses it to undo that
     * increment on an empty or failed page and to stop the load-more spinner.
     */
    private int isLoadMore = 0;
    /**
     * Filter dates as yyyy-MM-dd text, empty when not chosen. They are sent as start_date and
     * end_date even when empty.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Read from shared preferences in initView, defaulting to 0 and empty when nothing is stored,
     * and sent with every request.
     */
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveGoodbuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first: it loads mid and token and creates arrayList and the adapter,
        // which initData and its callback use.
        initView();
        // The first load runs with isFirst at 1 and neither flag set, so no spinner is stopped and
        // no progress dialog is open.
        initData();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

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
                // For example, after page 2 is shown the pull asks for page 3. If page 3 is empty
                // or fails, page falls back to 2.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserApproveGoodbuyAdapter(UserApproveGoodbuyActivity.this,
                arrayList, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        String sign;

        // The map holds the same four values that are posted below, without sign, and the
        // signature is computed from it. A parameter added to the post needs the same entry here.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(this.mid));
        params.put("page", String.valueOf(this.page));
        params.put("start_date", this.startDate);
        params.put("end_date", this.endDate);
        sign = Util.getMd5Sign(params);

        // Every callback branch closes the progress dialog if one is open, because the search
        // button opens one before calling initData.
        EasyHttp.post("user/approveGoodbuyList")
                .params("mid", String.valueOf(this.mid))
                .params("page", String.valueOf(this.page))
                .params("start_date", this.startDate)
                .params("end_date", this.endDate)
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApproveGoodbuyActivity.this, getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject result = new JSONObject(response);
                            int code = result.getInt("code");
                            String msg = result.getString("msg");

                            //返回成功
                            if (code == 0) {
                                // Rows are replaced on the first load or a refresh, and appended
                                // on load-more.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject data = result.getJSONObject("data");
                                JSONArray recordsArray = data.getJSONArray("list");

                                if (recordsArray.length() > 0) {
                                    for (int i = 0; i < recordsArray.length(); i++) {
                                        JSONObject jsonObject = recordsArray.getJSONObject(i);
                                        // Each request has imageList, person and the scalar fields
                                        // below, all read with strict getters. One missing key
                                        // throws JSONException and abandons the rest of the page.
                                        // Rows added before the failure stay in the list, and the
                                        // catch notifies the adapter.
                                        JSONArray imageList_Array = jsonObject.getJSONArray("imageList");
                                        ArrayList<String> imageList_arrayList = new ArrayList<>();
                                        if (imageList_Array.length() > 0) {
                                            for (int j = 0; j < imageList_Array.length(); j++) {
                                                String imagePath = imageList_Array.getString(j);
                                                imageList_arrayList.add(imagePath);
                                            }
                                        }
                                        JSONObject person_object = jsonObject.getJSONObject("person");
                                        UserApproveGoodbuyBean.PersonBean personBean = new UserApproveGoodbuyBean.PersonBean(
                                                person_object.getInt("id"),
                                                person_object.getString("name"),
                                                person_object.getString("mobile")
                                        );

                                        UserApproveGoodbuyBean bean = new UserApproveGoodbuyBean(
                                                jsonObject.getInt("id"),
                                                jsonObject.getString("name"),
                                                jsonObject.getString("spec"),
                                                jsonObject.getInt("number"),
                                                jsonObject.getDouble("price"),
                                                imageList_arrayList,
                                                jsonObject.getInt("status"),
                                                jsonObject.getInt("buytype"),
                                                jsonObject.getInt("createtime"),
                                                personBean
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page undoes the listener's increment. An
                                    // empty first load or refresh just leaves the list cleared.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // The refresh and load-more spinners are stopped here on
                                    // success. After a parse failure the catch stops them.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    // The 2000 passed to both finish calls is SmartRefreshLayout's
                                    // delay in milliseconds before the spinner closes.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves the list
                                // untouched.
                                MToast.makeTextShort(UserApproveGoodbuyActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the failure are shown, then any pending refresh
                            // or load-more is rolled back.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApproveGoodbuyActivity.this, getResources().getString(R.string.app_request_error));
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
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Dispatches on view id: back closes the screen, each date field opens a picker, each clear
     * button empties its date, and search reloads page 1.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionBack) {
            this.finish();
        } else if(view.getId() == R.id.startDate) {
            TimePickerView timePickerView = new TimePickerBuilder(UserApproveGoodbuyActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date is formatted in the default locale. Picking a date only
                    // stores it and shows the clear button; it does not reload the list.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = simpleDateFormat.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        } else if(view.getId() == R.id.startClear) {
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if(view.getId() == R.id.endDate) {
            TimePickerView timePickerView = new TimePickerBuilder(UserApproveGoodbuyActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = simpleDateFormat.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        } else if(view.getId() == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if(view.getId() == R.id.search) {
            // Search runs only when both dates are set; if either is empty, the tap does nothing.
            // Cleared dates take effect on the next pull-to-refresh, which sends them empty.
            if (!this.startDate.equals("") && !this.endDate.equals("")) {
                MProgressDialog.showProgress(UserApproveGoodbuyActivity.this, getResources().getString(R.string.app_request));
                this.isRefresh = 1;
                this.page = 1;
                this.initData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UserApproveGoodbuyCheckActivity is started with request code 101 and sets result 1010
        // after a successful check. Only that case reloads the list from page 1.
        if (requestCode == 101 && resultCode == 1010) {
            this.isRefresh = 1;
            this.page = 1;
            this.initData();
        }
    }

    @Override
    public void userApproveGoodbuyButtonClick(int position) {
        // A row with no images shows a short notice. Otherwise its image list goes to the gallery,
        // opening at the first image.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(UserApproveGoodbuyActivity.this, "没有图片数据");
        } else {
            Intent intent = new Intent(UserApproveGoodbuyActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void userApproveGoodbuyCheckClick(int position) {
        // Only the row's id and name are passed. The check screen is started for a result so that
        // onActivityResult can reload after a successful check.
        int goodbuy_id = arrayList.get(position).getId();
        String goodbuy_name = arrayList.get(position).getName();

        Intent intent = new Intent(UserApproveGoodbuyActivity.this, UserApproveGoodbuyCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goodbuy_id", goodbuy_id);
        bundle.putString("goodbuy_name", goodbuy_name);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }
}
