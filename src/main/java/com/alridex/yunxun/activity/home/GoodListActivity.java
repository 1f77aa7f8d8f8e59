/*
 * Lets the user pick one good and one of its specs, then hands the choice back to the calling
 * screen under result code 60002 with the keys good_id, good_name, good_unit, good_spec_id,
 * good_spec_name and good_spec_price. The flow starts in onCreate. initView reads the launch
 * extras and stored session values and builds the three lists. initCate then loads the categories,
 * and its success handler calls initData, which loads page 1 of goods. Category, subcategory,
 * search and pull gestures all reload the list through initData, which receivetype routes to one
 * of two endpoints. A scanned code skips the list: the server resolves it and the screen finishes
 * at once. The fields page, isFirst, isRefresh and isLoadMore are shared across requests and
 * decide whether a response replaces or extends the list.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.CustomCaptureActivity;
import com.alridex.yunxun.adapter.home.GoodListAdapter;
import com.alridex.yunxun.adapter.home.GoodListCateAdapter;
import com.alridex.yunxun.adapter.home.GoodListChildcateAdapter;
import com.alridex.yunxun.adapter.home.GoodListSpecAdapter;
import com.alridex.yunxun.bean.home.GoodListBean;
import com.alridex.yunxun.bean.home.GoodListCateBean;
import com.alridex.yunxun.bean.home.GoodListChildcateBean;
import com.alridex.yunxun.databinding.ActivityGoodListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.king.camera.scan.CameraScan;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all four adapters, which report taps by list position. Each
 * handler updates the check flags in the shared lists, refreshes the adapter, and then either
 * reloads the goods or stores the selection fields.
 */
public class GoodListActivity extends AppCompatActivity implements View.OnClickListener, GoodListCateAdapter.GoodListCateClickListener, GoodListChildcateAdapter.GoodListChildcateClickListener, GoodListAdapter.GoodListCheckClickListener, GoodListSpecAdapter.GoodListSpecClickListener {

    /**
     * page counts from 1. isFirst stays 1 until the first goods response with code 0 is handled.
     * isRefresh and isLoadMore are set to 1 when a request starts and go back to 0 when its
     * response or error is handled. A value of 1 in isFirst or isRefresh makes the success handler
     * clear the list before adding items.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;//标识符
    /**
     * Read once from SharedPreferences. mid is sent and signed with every request.
     */
    private int mid = 0, companyId = 0;
    /**
     * Sent as the token header on every request.
     */
    private String token = "";
    private RxPermissions rxPermissions;

    //物品分类相关
    private GoodListCateAdapter cateAdapter;
    /**
     * Once the categories load, index 0 holds a synthetic "全部" entry with id 0, and the server
     * categories follow in response order.
     */
    private ArrayList<GoodListCateBean> cateArrayList;
    /**
     * Id of the checked top-level category, where 0 means all categories.
     */
    private int cateId = 0;
    private GoodListChildcateAdapter childcateAdapter;
    private ArrayList<GoodListChildcateBean> childcateArrayList;
    /**
     * The value sent as goodcate_id. It is 0 for all categories, the parent id when a category or
     * its "全部" subcategory is chosen, and the subcategory id otherwise.
     */
    private int childcateId = 0;
    //物品相关
    private GoodListAdapter adapter;
    /**
     * Backs the goods list. A first load or a refresh replaces it; a load-more appends to it.
     */
    private ArrayList<GoodListBean> arrayList;
    /**
     * Set only by the search button and never reset on this screen. It therefore still filters
     * later pages and category changes.
     */
    private String searchName = "";
    //物品信息
    private int housingId = 0;
    /**
     * A value of 1 selects goodList and goodQrcode. Any other value, including a missing extra
     * read as 0, selects goodList2 and goodQrcode2.
     */
    private int receivetype = 0;
    /**
     * The current selection, which the OK button returns. A goodId or goodSpecId of 0 means
     * nothing is chosen yet.
     */
    private int goodId = 0;
    private String goodName = "";
    private String goodUnit = "";
    private int goodSpecId = 0;
    private String goodSpecName = "";
    private double goodSpecPrice = 0.00;

    private ActivityGoodListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView has to run before initCate, because the category callback fills lists and
        // adapters that initView creates.
        initView();
        initCate();
    }

    private void initView() {
        //获取传递过来的参数和缓存的参数
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras is dereferenced directly. A
        // missing key reads as 0.
        housingId = bundle.getInt("housing_id");
        receivetype = bundle.getInt("receivetype");
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // If nothing is stored, mid and companyId default to 0 and token to an empty string.
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        rxPermissions = new RxPermissions(this);

        binding.actionBack.setOnClickListener(this);
        binding.actionOk.setOnClickListener(this);

        binding.searchScan.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks for page 1 again, and isRefresh makes the success handler clear
                // the old rows first.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the page comes back empty,
                // the success handler steps it back, and a request failure or an error response
                // does as well.
                isLoadMore = 1;
                // For example, after pages 1 to 3 are shown this asks for page 4. An empty or
                // failed response puts page back to 3, so the next pull asks for 4 again.
                page = page + 1;
                initData();
            }
        });

        //分类
        cateArrayList = new ArrayList<>();
        // Every adapter gets its backing list by reference. The handlers change these lists in
        // place and call notifyDataSetChanged instead of handing over new lists.
        cateAdapter = new GoodListCateAdapter(this, cateArrayList, this);
        // Categories and subcategories scroll as horizontal strips.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.cateRecyclerView.setLayoutManager(linearLayoutManager);
        binding.cateRecyclerView.setAdapter(cateAdapter);
        //子分类
        childcateArrayList = new ArrayList<>();
        childcateAdapter = new GoodListChildcateAdapter(this, childcateArrayList, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.childcateRecyclerView.setLayoutManager(linearLayoutManager2);
        binding.childcateRecyclerView.setAdapter(childcateAdapter);
        //物品
        arrayList = new ArrayList<>();
        // The activity is passed twice, once as the good-tap callback and once as the spec-tap
        // callback.
        adapter = new GoodListAdapter(this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
    }

    //获取分类
    private void initCate() {
        //生成签名
        HashMap<String, String> hashMap = new HashMap<>();
        // Loads the category tree once. The signed map holds the same pairs sent as form params,
        // and here only mid is signed.
        hashMap.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(hashMap);
        //发送请求
        PostRequest postRequest = EasyHttp.post("goods/goodcateList")
                .params("mid", String.valueOf(mid)).params("sign", sign)
                .headers("token", token).cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // On failure the category strip stays empty and initData is never called, so no
                // goods are loaded either.
                MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Every endpoint here replies with code and msg, plus data on success. A
                    // missing field throws JSONException, which this handler only prints.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code) {
                        case 0: {//请求成功
                            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("list");
                            //默认全选的一个
                            ArrayList<GoodListCateBean.ChildCateBean> childCateArrayList = new ArrayList<>();
                            // The synthetic first entry has id 0, starts checked and has no
                            // children. Tapping it hides the subcategory row and lists every good.
                            GoodListCateBean cateBean = new GoodListCateBean(0, "全部", childCateArrayList, true);
                            cateArrayList.add(cateBean);

                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // Each category must carry a childList array. Without one,
                                    // parsing stops there, and neither the adapter refresh nor
                                    // initData runs.
                                    JSONArray array_childList = object.getJSONArray("childList");
                                    //子分类集合
                                    ArrayList<GoodListCateBean.ChildCateBean> childCateArrayList_inner = new ArrayList<>();
                                    for (int j = 0; j < array_childList.length(); j++) {
                                        JSONObject object_inner = array_childList.getJSONObject(j);
                                        GoodListCateBean.ChildCateBean childCateBean_inner = new GoodListCateBean.ChildCateBean(object_inner.getInt("id"), object_inner.getInt("pid"), object_inner.getString("name"));
                                        childCateArrayList_inner.add(childCateBean_inner);
                                    }
                                    // Server categories start unchecked, so only the synthetic
                                    // "全部" entry is highlighted at first.
                                    GoodListCateBean bean = new GoodListCateBean(object.getInt("id"), object.getString("name"), childCateArrayList_inner, false);
                                    cateArrayList.add(bean);
                                }
                            }
                            cateAdapter.notifyDataSetChanged();
                            //默认分类id为0
                            initData();
                            break;
                        }
                        default:
                            MToast.makeTextShort(GoodListActivity.this, msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取物品
    private void initData() {
        // Both branches use the same paging flags and list, so refresh and load-more behave the
        // same for either receivetype.
        if (receivetype == 1) {
            initList();
        } else {
            initList2();
        }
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
            // For example, a load-more from page 2 had raised page to 3, and a failure brings it
            // back to 2.
            page = page - 1;
            isLoadMore = 0;
        }
    }

    //receivetype为1时调用
    private void initList() {
        //生成签名
        HashMap<String, String> hashMap = new HashMap<>();
        // Loads one page of goods. goodcate_id carries childcateId rather than cateId, and the
        // four signed pairs match the four params sent, apart from sign itself.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("goodcate_id", String.valueOf(childcateId));
        hashMap.put("page", String.valueOf(page));
        hashMap.put("search_name", String.valueOf(searchName));
        String sign = Util.getMd5Sign(hashMap);
        //发送请求
        PostRequest postRequest = EasyHttp.post("goods/goodList")
                .params("mid", String.valueOf(mid)).params("goodcate_id", String.valueOf(childcateId))
                .params("page", String.valueOf(page)).params("search_name", searchName)
                .params("sign", sign).headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // A network failure finishes the refresh or load-more indicator, clears isRefresh
                // and isLoadMore, and steps page back during load-more.
                finishFailedLoad();
                MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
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
                    switch (code) {
                        case 0: {//请求成功
                            // A load-more keeps the existing rows and appends the new page.
                            if (isFirst == 1 || isRefresh == 1) {//如果是首次请求或者下拉刷新，清空数据源
                                arrayList.clear();
                            }
                            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("list");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // Every good must carry a goodunit object and a goodspec
                                    // array. A missing one throws, and the catch block below
                                    // handles it.
                                    JSONObject object_goodunit = object.getJSONObject("goodunit");
                                    JSONArray goodspec = object.getJSONArray("goodspec");

                                    GoodListBean.GoodunitBean goodunitBean = new GoodListBean.GoodunitBean(object_goodunit.getInt("id"), object_goodunit.getString("name"));
                                    ArrayList<GoodListBean.GoodspecBean> goodspecArrayList = new ArrayList<>();
                                    if (goodspec.length() > 0) {
                                        for (int j = 0; j < goodspec.length(); j++) {
                                            JSONObject object_inner = goodspec.getJSONObject(j);
                                            // Each spec keeps its number and price. Specs start
                                            // unchecked, and the price later becomes
                                            // goodSpecPrice.
                                            GoodListBean.GoodspecBean goodspecBean = new GoodListBean.GoodspecBean(object_inner.getInt("id"), object_inner.getInt("good_id"), object_inner.getString("name"), object_inner.getInt("number"), object_inner.getDouble("price"), false);
                                            goodspecArrayList.add(goodspecBean);
                                        }
                                    }
                                    // Rebuilt goods start unchecked. The stored selection fields
                                    // are not cleared, though, so after a reload OK still returns
                                    // the last good and spec chosen.
                                    GoodListBean goodListBean = new GoodListBean(object.getInt("id"), object.getInt("goodunit_id"), object.getString("name"), goodunitBean, goodspecArrayList, false);
                                    arrayList.add(goodListBean);
                                }
                            } else {//没有返回数据，加载更多时页码回退
                                // An empty page during load-more means there are no more rows, so
                                // page steps back. On a first load or refresh, the list simply
                                // stays cleared.
                                if (isLoadMore == 1) {
                                    page = page - 1;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Once this is cleared, later responses clear the list only when
                            // isRefresh is 1.
                            if (isFirst == 1) {
                                isFirst = 0;//首次请求完成，标识符置0
                            }
                            if (isRefresh == 1) {//如果刷新请求完成，数据处理、关闭状态、标识符置0
                                // Closes the header after a 2000 ms delay.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {//如果加载更多请求完成，关闭状态、标识符置0
                                // Closes the footer after a 2000 ms delay.
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                            break;
                        }
                        default:
                            // With a non-zero code the list is left as it was, even during a
                            // refresh, because the clear happens only in case 0.
                            MToast.makeTextShort(GoodListActivity.this, msg);
                            finishFailedLoad();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error can stop after the list was cleared or partly filled. The
                    // notify keeps the adapter in step with whatever the list now holds. isFirst
                    // stays 1, so the next successful response clears the list again.
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    //其他情况调用
    private void initList2() {
        //生成签名
        HashMap<String, String> hashMap = new HashMap<>();
        // Same paging and parsing as initList, but this endpoint also receives and signs
        // housing_id.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("housing_id", String.valueOf(housingId));
        hashMap.put("goodcate_id", String.valueOf(childcateId));
        hashMap.put("page", String.valueOf(page));
        hashMap.put("search_name", String.valueOf(searchName));
        String sign = Util.getMd5Sign(hashMap);
        //发送请求
        PostRequest postRequest = EasyHttp.post("goods/goodList2")
                .params("mid", String.valueOf(mid)).params("housing_id", String.valueOf(housingId))
                .params("goodcate_id", String.valueOf(childcateId))
                .params("page", String.valueOf(page)).params("search_name", searchName)
                .params("sign", sign).headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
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
                    switch (code) {
                        case 0: {//请求成功
                            // The response has the same shape as the goodList reply, and the flags
                            // are handled in the same way.
                            if (isFirst == 1 || isRefresh == 1) {//如果是首次请求或者下拉刷新，清空数据源
                                arrayList.clear();
                            }
                            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("list");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    JSONObject object_goodunit = object.getJSONObject("goodunit");
                                    JSONArray goodspec = object.getJSONArray("goodspec");

                                    GoodListBean.GoodunitBean goodunitBean = new GoodListBean.GoodunitBean(object_goodunit.getInt("id"), object_goodunit.getString("name"));
                                    ArrayList<GoodListBean.GoodspecBean> goodspecArrayList = new ArrayList<>();
                                    if (goodspec.length() > 0) {
                                        for (int j = 0; j < goodspec.length(); j++) {
                                            JSONObject object_inner = goodspec.getJSONObject(j);
                                            GoodListBean.GoodspecBean goodspecBean = new GoodListBean.GoodspecBean(object_inner.getInt("id"), object_inner.getInt("good_id"), object_inner.getString("name"), object_inner.getInt("number"), object_inner.getDouble("price"), false);
                                            goodspecArrayList.add(goodspecBean);
                                        }
                                    }
                                    GoodListBean goodListBean = new GoodListBean(object.getInt("id"), object.getInt("goodunit_id"), object.getString("name"), goodunitBean, goodspecArrayList, false);
                                    arrayList.add(goodListBean);
                                }
                            } else {//没有返回数据，加载更多时页码回退
                                // As in initList, an empty load-more page puts page back to the
                                // last page that returned rows.
                                if (isLoadMore == 1) {
                                    page = page - 1;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (isFirst == 1) {
                                isFirst = 0;//首次请求完成，标识符置0
                            }
                            if (isRefresh == 1) {//如果刷新请求完成，数据处理、关闭状态、标识符置0
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {//如果加载更多请求完成，关闭状态、标识符置0
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                            break;
                        }
                        default:
                            MToast.makeTextShort(GoodListActivity.this, msg);
                            // Ends any pending pull and undoes the load-more page bump, because a
                            // server-side error fetched nothing.
                            finishFailedLoad();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    //根据receivetype处理扫码内容
    private void readQrcode(String content) {
        // The scan lookup follows the same receivetype split as the list.
        if (receivetype == 1) {
            goodQrcode(content);
        } else {
            goodQrcode2(content);
        }
    }

    //receivetype为1时调用
    private void goodQrcode(String content) {
        //弹出加载框
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        //生成签名
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends the scanned text as content and signs it together with mid. A progress dialog is
        // shown first, and both callbacks dismiss it.
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("content", String.valueOf(content));
        String sign = Util.getMd5Sign(hashMap);
        //发送请求
        PostRequest postRequest = EasyHttp.post("goods/goodQrcode")
                .params("mid", String.valueOf(mid)).params("content", content)
                .params("sign", sign)
                .headers("token", token).cacheKey(this.getClass().getSimpleName());
        // When the code resolves, the screen ends without any selection on the list and without
        // going through OK.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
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
                    switch (code) {
                        case 0: {//请求成功
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The reply must contain data.good with a nested goodunit, plus
                            // data.spec. Both together fill the same six keys that OK returns.
                            JSONObject object_good = object.getJSONObject("good");
                            JSONObject object_goodunit = object_good.getJSONObject("goodunit");
                            JSONObject object_spec = object.getJSONObject("spec");
                            //返回物品数据
                            Intent intent = new Intent();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("good_id", object_good.getInt("id"));
                            bundle2.putString("good_name", object_good.getString("name"));
                            bundle2.putString("good_unit", object_goodunit.getString("name"));
                            bundle2.putInt("good_spec_id", object_spec.getInt("id"));
                            bundle2.putString("good_spec_name", object_spec.getString("name"));
                            bundle2.putDouble("good_spec_price", object_spec.getDouble("price"));
                            intent.putExtras(bundle2);
                            // Uses the same result code as the OK button, so the caller handles
                            // both paths alike.
                            setResult(60002, intent);
                            finish();
                            break;
                        }
                        default:
                            // An unmatched code keeps the screen open so the user can pick by
                            // hand.
                            MToast.makeTextShort(GoodListActivity.this, msg);
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply shows no toast. The dialog was already dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    //其他情况调用
    private void goodQrcode2(String content) {
        //弹出加载框
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        //生成签名
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // Same lookup as goodQrcode, with housing_id also sent and signed.
        hashMap.put("housing_id", String.valueOf(housingId));
        hashMap.put("content", String.valueOf(content));
        String sign = Util.getMd5Sign(hashMap);
        //发送请求
        PostRequest postRequest = EasyHttp.post("goods/goodQrcode2")
                .params("mid", String.valueOf(mid)).params("housing_id", String.valueOf(housingId))
                .params("content", content)
                .params("sign", sign)
                .headers("token", token).cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(GoodListActivity.this, getResources().getString(R.string.app_request_error));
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
                    switch (code) {
                        case 0: {//请求成功
                            JSONObject object = jsonObject.getJSONObject("data");
                            JSONObject object_good = object.getJSONObject("good");
                            JSONObject object_goodunit = object_good.getJSONObject("goodunit");
                            JSONObject object_spec = object.getJSONObject("spec");
                            //返回物品数据
                            Intent intent = new Intent();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("good_id", object_good.getInt("id"));
                            bundle2.putString("good_name", object_good.getString("name"));
                            bundle2.putString("good_unit", object_goodunit.getString("name"));
                            bundle2.putInt("good_spec_id", object_spec.getInt("id"));
                            bundle2.putString("good_spec_name", object_spec.getString("name"));
                            bundle2.putDouble("good_spec_price", object_spec.getDouble("price"));
                            intent.putExtras(bundle2);
                            // Returns the scanned good exactly as goodQrcode does.
                            setResult(60002, intent);
                            finish();
                            break;
                        }
                        default:
                            MToast.makeTextShort(GoodListActivity.this, msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            // Finishes without setting a result, so the caller receives the default canceled
            // result.
            finish();
        } else if (id == R.id.actionOk) {
            // Both ids must be non-zero. Picking a good resets goodSpecId to 0, so a good chosen
            // without a spec is refused.
            if (goodId == 0 || goodSpecId == 0) {
                MToast.makeTextShort(this, "请选择物品和规格");
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("good_id", goodId);
                bundle.putString("good_name", goodName);
                bundle.putString("good_unit", goodUnit);
                bundle.putInt("good_spec_id", goodSpecId);
                bundle.putString("good_spec_name", goodSpecName);
                bundle.putDouble("good_spec_price", goodSpecPrice);
                intent.putExtras(bundle);
                setResult(60002, intent);
                finish();
            }
        } else if (id == R.id.searchScan) {
            // If camera permission is denied, nothing happens and no message is shown.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    Intent intent = new Intent(this, CustomCaptureActivity.class);
                    // The request code 40001 is matched in onActivityResult.
                    startActivityForResult(intent, 40001);
                }
            });
        } else if (id == R.id.search) {
            // The input is trimmed, and empty text is refused. Once a term has been searched, it
            // can only be replaced by another non-empty term.
            searchName = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchName)) {
                MToast.makeTextShort(this, "请输入物品名称搜索");
            } else {
                //弹出加载框
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                // A search works like a refresh from page 1 with the new searchName. The success
                // or error handler dismisses the dialog shown here.
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40001) {//扫码物品编码返回的code
            // Only result code 400010 from the capture screen counts as a successful scan. data is
            // read directly in that case.
            if (resultCode == 400010) {
                String content = data.getStringExtra(CameraScan.SCAN_RESULT);
                // A null scan result is ignored, and no request is sent.
                if (content != null) {
                    readQrcode(content);
                }
            }
        }
    }

    @Override
    public void goodListCateClick(int position) {
        // Keeps single selection: every category is unchecked, then only the tapped one is
        // checked.
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setCheck(false);
        }
        cateArrayList.get(position).setCheck(true);
        cateAdapter.notifyDataSetChanged();
        cateId = cateArrayList.get(position).getId();
        // Picking the synthetic "全部" category sends goodcate_id 0 and hides the subcategory row.
        // The old subcategory entries stay in their list but are not shown.
        if (cateId == 0) {//如果分类id是0，则不显示子分类，子分类id=分类id
            childcateId = 0;
            binding.childcateRecyclerViewParent.setVisibility(View.GONE);
        } else {
            // Rebuilds the subcategory strip from the tapped category's children. It starts with a
            // checked "全部" entry whose id is 0.
            childcateArrayList.clear();
            List<GoodListCateBean.ChildCateBean> childCateArrayList = cateArrayList.get(position).getList();
            //补子分类集合的第一个为分类的全部
            GoodListChildcateBean bean0 = new GoodListChildcateBean(0, "全部", true);
            childcateArrayList.add(bean0);
            for (int i = 0; i < childCateArrayList.size(); i++) {
                GoodListCateBean.ChildCateBean childCateBean = childCateArrayList.get(i);
                GoodListChildcateBean bean = new GoodListChildcateBean(childCateBean.getId(), childCateBean.getName(), false);
                childcateArrayList.add(bean);
            }
            childcateAdapter.notifyDataSetChanged();

            // Until a subcategory is picked, the parent id is sent. For example, category 5 with
            // children 11 and 12 sends 5, then 12 once child 12 is tapped.
            childcateId = cateId;
            binding.childcateRecyclerViewParent.setVisibility(View.VISIBLE);
        }
        // Every category change reloads from page 1 as a refresh, without a progress dialog.
        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void goodListChildcateClick(int position) {
        // Keeps single selection inside the subcategory strip.
        for (int i = 0; i < childcateArrayList.size(); i++) {
            childcateArrayList.get(i).setCheck(false);
        }
        childcateArrayList.get(position).setCheck(true);
        childcateAdapter.notifyDataSetChanged();
        childcateId = childcateArrayList.get(position).getId();
        // The "全部" subcategory has id 0 and maps back to the parent. In the example above, tapping
        // it sends 5 again.
        if (childcateId == 0) {//如果子分类id是0，子分类id=分类id
            childcateId = cateId;
        }

        // Reloads page 1 of the chosen subcategory, keeping any active searchName.
        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void goodListCheckClick(int position) {
        // Tapping the good that is already checked does nothing, so its chosen spec stays
        // selected.
        if (arrayList.get(position).isCheck()) {
            return;
        }
        // Clears the check on every good and every spec of every good. At most one good and one
        // spec are then checked across the whole list.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setCheck(false);
            ArrayList<GoodListBean.GoodspecBean> goodspecArrayList = arrayList.get(i).getGoodspecArrayList();
            for (int j = 0; j < goodspecArrayList.size(); j++) {
                arrayList.get(i).getGoodspecArrayList().get(j).setCheck(false);
            }
        }
        arrayList.get(position).setCheck(true);
        adapter.notifyDataSetChanged();

        // Stores the tapped good's id, name and unit name.
        goodId = arrayList.get(position).getId();
        goodName = arrayList.get(position).getName();
        goodUnit = arrayList.get(position).getGoodunitBean().getName();
        // Clears the spec so that OK demands a fresh spec choice for the new good.
        goodSpecId = 0;
        goodSpecName = "";
        goodSpecPrice = 0.00;
    }

    @Override
    public void goodListSpecClick(int position, int position2) {
        // A spec counts only under the checked good. Tapping a spec of any other good shows a
        // prompt and changes nothing.
        if (arrayList.get(position).isCheck()) {
            ArrayList<GoodListBean.GoodspecBean> goodspecArrayList = arrayList.get(position).getGoodspecArrayList();
            // Tapping the spec that is already checked does nothing.
            if (goodspecArrayList.get(position2).isCheck()) {
                return;
            }
            // Unchecks every spec of this good before checking the tapped one.
            for (int i = 0; i < goodspecArrayList.size(); i++) {
                arrayList.get(position).getGoodspecArrayList().get(i).setCheck(false);
            }
            arrayList.get(position).getGoodspecArrayList().get(position2).setCheck(true);
            adapter.notifyDataSetChanged();

            GoodListBean.GoodspecBean bean = arrayList.get(position).getGoodspecArrayList().get(position2);
            // These three values become good_spec_id, good_spec_name and good_spec_price when OK
            // is pressed.
            goodSpecId = bean.getId();
            goodSpecName = bean.getName();
            goodSpecPrice = bean.getPrice();
        } else {
            MToast.makeTextShort(GoodListActivity.this, "请先选择物品");
        }
    }
}
