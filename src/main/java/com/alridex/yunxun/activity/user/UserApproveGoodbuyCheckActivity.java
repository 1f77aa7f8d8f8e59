/*
 * Shows the goods that can be matched to one buy request and submits the chosen buy type for it.
 * The request id and name arrive as intent extras, and the name prefills the search field.
 * initGood posts that field's text with the current page and flattens each returned record into
 * one row per spec in the shared arrayList. Paging follows the flags isRefresh and isLoadMore,
 * which callers set before initGood and which the handler or finishFailedLoad resets. Submitting
 * posts the request id and buytype; on success it returns result 1010 and closes the screen.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.user.UserApproveGoodbuyCheckAdapter;
import com.alridex.yunxun.bean.user.UserApproveGoodbuyCheckBean;
import com.alridex.yunxun.databinding.ActivityUserApproveGoodbuyCheckBinding;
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

public class UserApproveGoodbuyCheckActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserApproveGoodbuyCheckBinding binding;
    private UserApproveGoodbuyCheckAdapter adapter;
    private ArrayList<UserApproveGoodbuyCheckBean> arrayList;
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Come from the extras put by UserApproveGoodbuyActivity. The id is sent by submit, and the
     * name only seeds the search field.
     */
    private int goodbuyId = 0;
    private String goodbuyName = "";
    /**
     * The buy type sent by submit. It starts at 1, and only the two option rows change it, to 1 or
     * 2.
     */
    private int buytype = 1;

    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveGoodbuyCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before initGood: it fills the search field that initGood reads and
        // creates the list and adapter that the callback fills.
        initView();
        initGood();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when goodbuy_id is absent from the bundle.
        this.goodbuyId = bundle.getInt("goodbuy_id");
        this.goodbuyName = bundle.getString("goodbuy_name");
        binding.searchName.setText(this.goodbuyName);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.oneLayout.setOnClickListener(this);
        binding.twoLayout.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initGood();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. It is lowered again in the handler on an
                // empty page, or in finishFailedLoad on a failure.
                page++;
                initGood();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserApproveGoodbuyCheckAdapter(UserApproveGoodbuyCheckActivity.this, arrayList);
        binding.listView.setAdapter(adapter);
    }

    private void initGood() {
        String sign;
        // The query uses the live, trimmed text of the search field. The first load therefore
        // searches by the request name, and any edit also applies to the next refresh or
        // load-more, even without pressing search.
        String searchName = binding.searchName.getText().toString().trim();

        // The signature covers exactly the three values posted below, so the map and the post must
        // keep the same parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(this.mid));
        params.put("page", String.valueOf(this.page));
        params.put("search_name", searchName);
        sign = Util.getMd5Sign(params);

        EasyHttp.post("user/approveGoodbuyCompare")
                .params("mid", String.valueOf(this.mid))
                .params("page", String.valueOf(this.page))
                .params("search_name", searchName)
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();

                        MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, getResources().getString(R.string.app_request_error));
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
                                        JSONObject goodunit_object = jsonObject.getJSONObject("goodunit");
                                        UserApproveGoodbuyCheckBean.GoodunitBean goodunitBean = new UserApproveGoodbuyCheckBean.GoodunitBean(
                                                goodunit_object.getInt("id"),
                                                goodunit_object.getString("name")
                                        );
                                        // Each record becomes one row per goodspec entry, and all
                                        // of those rows share the record's goodunit. A record with
                                        // an empty goodspec array adds no row.
                                        JSONArray goodspec_array = jsonObject.getJSONArray("goodspec");
                                        for (int j = 0; j < goodspec_array.length(); j++) {
                                            JSONObject goodspec_object = goodspec_array.getJSONObject(j);
                                            UserApproveGoodbuyCheckBean.GoodspecBean goodspecBean = new UserApproveGoodbuyCheckBean.GoodspecBean(
                                                    goodspec_object.getInt("id"),
                                                    goodspec_object.getString("name"),
                                                    goodspec_object.getInt("number"),
                                                    goodspec_object.getDouble("price")
                                            );
                                            // Only the first spec row carries the record's id and
                                            // name; later rows get 0 and an empty name. For
                                            // example, a record with id 7 and three specs yields
                                            // rows with ids 7, 0, 0.
                                            if (j == 0) {
                                                UserApproveGoodbuyCheckBean bean = new UserApproveGoodbuyCheckBean(
                                                        jsonObject.getInt("id"),
                                                        jsonObject.getString("name"),
                                                        goodunitBean,
                                                        goodspecBean
                                                );
                                                arrayList.add(bean);
                                            } else {
                                                UserApproveGoodbuyCheckBean bean = new UserApproveGoodbuyCheckBean(
                                                        0,
                                                        "",
                                                        goodunitBean,
                                                        goodspecBean
                                                );
                                                arrayList.add(bean);
                                            }
                                        }
                                    }
                                } else {
                                    // An empty load-more page undoes the listener's increment.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // The check is on the whole list, so an empty load-more page after
                                // earlier rows keeps the list visible. An empty refresh shows the
                                // empty layout.
                                if (arrayList.size() > 0) {
                                    binding.listLayout.setVisibility(View.VISIBLE);
                                    binding.emptyLayout.setVisibility(View.GONE);
                                } else {
                                    binding.listLayout.setVisibility(View.GONE);
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                }

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // On this success path the spinners stop here; failures stop
                                    // them in finishFailedLoad().
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // A non-zero code rolls back any pending refresh or load-more
                                // before showing the server's message, and the rows stay as they
                                // were.
                                finishFailedLoad();
                                MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the failure are shown before the pending spinner
                            // is rolled back.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, getResources().getString(R.string.app_request_error));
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
     * Posts the request id and the selected buytype, signed over mid, goodbuy_id and buytype. It
     * touches no paging state, so its callbacks only close the dialog and report the outcome.
     */
    private void submit() {
        String sign;

        MProgressDialog.showProgress(UserApproveGoodbuyCheckActivity.this, getResources().getString(R.string.app_request));

        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(this.mid));
        params.put("goodbuy_id", String.valueOf(this.goodbuyId));
        params.put("buytype", String.valueOf(this.buytype));
        sign = Util.getMd5Sign(params);

        EasyHttp.post("user/approveGoodbuyCheck")
                .params("mid", String.valueOf(this.mid))
                .params("goodbuy_id", String.valueOf(this.goodbuyId))
                .params("buytype", String.valueOf(this.buytype))
                .params("sign", sign)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, getResources().getString(R.string.app_request_error));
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
                                MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, msg);
                                // UserApproveGoodbuyActivity checks for 1010 together with request
                                // code 101, and reloads its list after this screen finishes.
                                setResult(1010);
                                finish();
                            } else {
                                // On a non-zero code the screen stays open, so the type can be
                                // changed and submitted again.
                                MToast.makeTextShort(UserApproveGoodbuyCheckActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A response that is not the expected JSON only prints the trace. The
                            // dialog is already closed and the screen stays open with no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionBack) {
            UserApproveGoodbuyCheckActivity.this.finish();
        } else if (view.getId() == R.id.oneLayout) {
            // Tapping the option already selected does nothing. Otherwise buytype flips and the
            // two radio images swap.
            if (this.buytype != 1) {
                if (this.buytype == 2) {
                    this.buytype = 1;
                    binding.oneRadio.setImageResource(R.drawable.icon_checked);
                    binding.twoRadio.setImageResource(R.drawable.icon_check);
                }
            }
        } else if (view.getId() == R.id.twoLayout) {
            if (this.buytype != 2) {
                if (this.buytype == 1) {
                    this.buytype = 2;
                    binding.oneRadio.setImageResource(R.drawable.icon_check);
                    binding.twoRadio.setImageResource(R.drawable.icon_checked);
                }
            }
        } else if (view.getId() == R.id.search) {
            // Unlike the list screen's date search, this needs no input: an empty field is sent as
            // an empty search_name, and the search always restarts at page 1.
            MProgressDialog.showProgress(UserApproveGoodbuyCheckActivity.this, getResources().getString(R.string.app_request));
            this.isRefresh = 1;
            this.page = 1;
            this.initGood();
        } else if (view.getId() == R.id.button) {
            this.submit();
        }
    }
}
