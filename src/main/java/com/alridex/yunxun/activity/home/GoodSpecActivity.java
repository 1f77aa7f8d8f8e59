/*
 * Lists the specs of one good in a paged pull-to-refresh list and hands the tapped spec back to
 * the calling screen. initView reads good_id and receivetype from the intent extras, and initData
 * then picks the endpoint: receivetype 1 posts to goods/goodSpecList, any other value to
 * goods/goodSpecList2, whose rows all get price 0. The fields isFirst, isRefresh, isLoadMore and
 * page are shared between the pull listeners and the request callbacks: a pull sets a flag and
 * adjusts page before the request, and the callback clears or extends the list, closes the header
 * or footer and resets the flag. Tapping a row returns its id, name and price with result code
 * 80002.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.GoodSpecAdapter;
import com.alridex.yunxun.bean.home.GoodSpecBean;
import com.alridex.yunxun.databinding.ActivityGoodSpecBinding;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品规格列表
 */
public class GoodSpecActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private GoodSpecAdapter adapter;
    private ArrayList<GoodSpecBean> arrayList;
    private ActivityGoodSpecBinding binding;
    /**
     * Stays 1 until the first successful response; while it is 1 the list is cleared before the
     * new rows are added.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent to the server. Example: after two load-mores page is 3; if that
     * third page comes back empty it drops to 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Set to 1 by the pull-down listener and back to 0 when that request finishes, whether it
     * succeeds or fails.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by the load-more listener; while it is 1, an empty or failed response lowers page
     * again, and the flag is reset when the request ends.
     */
    private int isLoadMore = 0;
    private int goodId = 0;
    private int receivetype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodSpecBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() is used without a null check, so the caller must pass a bundle; a missing
        // key reads as 0.
        goodId = bundle.getInt("good_id");
        receivetype = bundle.getInt("receivetype");

        binding.actionBack.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and the flag makes the callback clear the list
                // instead of appending.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request; the callback lowers it again if nothing
                // came back or the request failed.
                page++;
                initData();
            }
        });

        // The adapter holds this same list, so the callbacks change arrayList in place and then
        // call notifyDataSetChanged.
        arrayList = new ArrayList<GoodSpecBean>();
        adapter = new GoodSpecAdapter(GoodSpecActivity.this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    /**
     * receivetype 1 goes to initList; any other value, including 0 when the extra is missing, goes
     * to initList2.
     */
    private void initData() {
        if (receivetype == 1) {
            initList();
            return;
        }
        initList2();
    }

    private void initList() {
        SharedPreferences pref = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = pref.getInt("mid", 0);
        String token = pref.getString("token", "");

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("good_id", String.valueOf(goodId));
        hashMap.put("page", String.valueOf(page));
        // The signature is computed over the same mid, good_id and page values that are posted, so
        // a new request param would have to be added to this map as well to be covered by it.
        String sign = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("goods/goodSpecList")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token);
        // The cache key is the class's simple name, the same key initList2 uses.
        postRequest.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // On a network error the refresh header or load-more footer is closed and the
                // flags are reset.
                finishFailedLoad();
                MToast.makeTextShort(GoodSpecActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        // The first load and a refresh replace the list, while load-more appends.
                        // Example: with 10 rows showing, a refresh returning 10 items leaves 10
                        // rows, and a load-more returning 10 leaves 20.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("list");
                        // An empty page on load-more undoes the page increment; on the first load
                        // or a refresh the list has already been cleared and simply stays empty.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                int id = obj.getInt("id");
                                String name = obj.getString("name");
                                double price = obj.getDouble("price");
                                int number = obj.getInt("number");

                                GoodSpecBean goodSpecBean = new GoodSpecBean(id, name, price, number);
                                arrayList.add(goodSpecBean);
                            }
                        } else {
                            if (isLoadMore == 1) {
                                page--;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // finishRefresh(2000) closes the header as a success after a 2000 ms
                            // delay; finishLoadMore(2000) does the same for the footer.
                            binding.smartRefreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.smartRefreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // Returning here skips the non-zero-code handling below.
                        return;
                    }
                    // When code is not 0, the server message is shown and the flags are reset.
                    finishFailedLoad();
                    MToast.makeTextShort(GoodSpecActivity.this, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The adapter is notified even on a parse error, because the list may already
                    // have been cleared or partly filled before the exception.
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(GoodSpecActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    /**
     * Same flow and flag handling as initList; it differs only in the endpoint and in how the
     * price is set.
     */
    private void initList2() {
        SharedPreferences pref = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = pref.getInt("mid", 0);
        String token = pref.getString("token", "");

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("good_id", String.valueOf(goodId));
        hashMap.put("page", String.valueOf(page));
        String sign = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("goods/goodSpecList2")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(GoodSpecActivity.this, getResources().getString(R.string.app_request_error));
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
                    if (code == 0) {
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("list");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                int id = obj.getInt("id");
                                String name = obj.getString("name");
                                // The price is not read from this response; every row gets 0, and
                                // onItemClick passes that 0 back as good_spec_price.
                                double price = 0;
                                int number = obj.getInt("number");

                                GoodSpecBean goodSpecBean = new GoodSpecBean(id, name, price, number);
                                arrayList.add(goodSpecBean);
                            }
                        } else {
                            if (isLoadMore == 1) {
                                page--;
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
                        return;
                    }
                    finishFailedLoad();
                    MToast.makeTextShort(GoodSpecActivity.this, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(GoodSpecActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // finishRefresh(false) and finishLoadMore(false) close the header or footer and mark the
        // load as failed.
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.smartRefreshLayout.finishLoadMore(false);
            // Undoes the increment made by the load-more listener, so a retry asks for the same
            // page.
            page--;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes arrayList directly because the adapter shows that list row
        // for row.
        int goodSpecId = arrayList.get(position).getId();
        String goodSpecName = arrayList.get(position).getName();
        double goodSpecPrice = arrayList.get(position).getPrice();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("good_spec_id", goodSpecId);
        bundle.putString("good_spec_name", goodSpecName);
        bundle.putDouble("good_spec_price", goodSpecPrice);
        intent.putExtras(bundle);
        // The calling screen receives good_spec_id, good_spec_name and good_spec_price with result
        // code 80002.
        setResult(80002, intent);
        finish();
    }
}
