/*
 * Shows a user's goods as a paged list with two levels of category filter, a name search, and
 * actions to add, edit, view specs and delete goods. onCreate sets up views and stored
 * credentials, then initCate fetches the category tree, and only if that succeeds does it call
 * initData for the first page of goods. Every later reload goes through initData, which reads
 * state that callers set before calling it: page, the isFirst/isRefresh/isLoadMore flags,
 * childcateId and searchName. Each request builds a sign from the same values it posts and sends
 * the stored token as a header.
 */
package com.alridex.yunxun.activity.user;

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
import com.alridex.yunxun.adapter.user.UserGoodListAdapter;
import com.alridex.yunxun.adapter.user.UserGoodListCateAdapter;
import com.alridex.yunxun.adapter.user.UserGoodListChildcateAdapter;
import com.alridex.yunxun.bean.user.UserGoodListBean;
import com.alridex.yunxun.bean.user.UserGoodListCateBean;
import com.alridex.yunxun.bean.user.UserGoodListChildcateBean;
import com.alridex.yunxun.databinding.ActivityUserGoodListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own buttons and for the three adapters; each adapter
 * callback passes a row position, which is an index into cateArrayList, childcateArrayList or
 * arrayList.
 */
public class UserGoodListActivity extends AppCompatActivity implements View.OnClickListener, UserGoodListCateAdapter.UserGoodListCateClickListener, UserGoodListChildcateAdapter.UserGoodListChildcateClickListener, UserGoodListAdapter.UserGoodListSpecClickListener, UserGoodListAdapter.UserGoodListEditClickListener, UserGoodListAdapter.UserGoodListDelClickListener {

    private ActivityUserGoodListBinding binding;
    /**
     * Holds 1 until the first code 0 goods response, so that response replaces the list instead of
     * adding to it.
     */
    private int isFirst = 1;//是否首次进入
    private int page = 1;//页码
    /**
     * isRefresh and isLoadMore are 0/1 flags set just before initData is called; its callbacks
     * read them to choose between replacing and appending, and to end the matching refresh-layout
     * animation.
     */
    private int isRefresh = 0;//是否刷新
    private int isLoadMore = 0;//是否加载更多
    /**
     * mid and token are read from shared preferences in initView; every request posts and signs
     * mid, and sends token as a header.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    //分类
    private ArrayList<UserGoodListCateBean> cateArrayList;
    /**
     * Backs the horizontal top-level category row; cateArrayList holds a leading "全部" entry with
     * id 0, then the server categories, each with its child list already attached.
     */
    private UserGoodListCateAdapter cateAdapter;
    //子分类
    private int cateId = 0;//当前分类
    /**
     * Rebuilt from the chosen category's stored child list whenever a top-level category other
     * than "全部" is picked, so switching categories sends no request.
     */
    private ArrayList<UserGoodListChildcateBean> childcateArrayList;
    private UserGoodListChildcateAdapter childcateAdapter;
    /**
     * Value posted as goodcate_id: 0 for all goods, the parent cateId when that category's child
     * "全部" is chosen, or a child category id.
     */
    private int childcateId = 0;//当前子分类

    //物品列表
    private ArrayList<UserGoodListBean> arrayList;
    private UserGoodListAdapter adapter;

    //搜索
    private String searchName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserGoodListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initCate's callback fills cateArrayList and calls
        // initData, and both need the lists, adapters, mid and token that initView sets up.
        initView();

        initCate();
    }

    private void initView() {
        //获取数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        //设置监听
        binding.actionBack.setOnClickListener(this);
        binding.actionAdd.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        //下拉刷新、上拉加载
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1 and sets isRefresh so the success path
                // clears the old rows before adding the new ones.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent; the callbacks lower it again if the
                // page comes back empty or the load fails, so the next pull asks for the same
                // page.
                isLoadMore = 1;
                ++page;
                initData();
            }
        });

        //分类
        cateArrayList = new ArrayList<UserGoodListCateBean>();
        cateAdapter = new UserGoodListCateAdapter(this, cateArrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.cateRecyclerView.setLayoutManager(linearLayoutManager);
        binding.cateRecyclerView.setAdapter(cateAdapter);

        //子分类
        childcateArrayList = new ArrayList<UserGoodListChildcateBean>();
        childcateAdapter = new UserGoodListChildcateAdapter(this, childcateArrayList, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.childcateRecyclerView.setLayoutManager(linearLayoutManager2);
        binding.childcateRecyclerView.setAdapter(childcateAdapter);

        //物品列表
        arrayList = new ArrayList<UserGoodListBean>();
        adapter = new UserGoodListAdapter(this, arrayList, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initCate() {
        //参数
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        // The sign is built from paramsMap, so every key and value in the map must match the
        // params posted below; adding a parameter means adding it in both places.
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("usergood/goodcateList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObjectResponse = new JSONObject(response);
                            int code = jsonObjectResponse.getInt("code");
                            String msg = jsonObjectResponse.getString("msg");
                            if (code == 0) {
                                JSONObject jsonObjectData = jsonObjectResponse.getJSONObject("data");
                                JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");

                                //全部
                                ArrayList<UserGoodListCateBean.ChildCateBean> cateList = new ArrayList<UserGoodListCateBean.ChildCateBean>();
                                // The synthetic "全部" entry has id 0 and is created checked, which
                                // matches the starting childcateId of 0 so the first load is
                                // unfiltered.
                                UserGoodListCateBean userGoodListCateBean = new UserGoodListCateBean(0, "全部", cateList, true);
                                cateArrayList.add(userGoodListCateBean);

                                if (jsonArrayList.length() > 0) {
                                    for (int i = 0; i < jsonArrayList.length(); i++) {
                                        JSONObject jsonObjectArrayList = jsonArrayList.getJSONObject(i);
                                        // Each category's childList is parsed into its own bean
                                        // here, which is what lets userGoodListCateClick build the
                                        // child row without another request.
                                        JSONArray jsonArrayChildList = jsonObjectArrayList.getJSONArray("childList");

                                        //子分类
                                        ArrayList<UserGoodListCateBean.ChildCateBean> cateChildList = new ArrayList<UserGoodListCateBean.ChildCateBean>();

                                        for (int j = 0; j < jsonArrayChildList.length(); j++) {
                                            JSONObject jsonObjectChildList = jsonArrayChildList.getJSONObject(j);

                                            UserGoodListCateBean.ChildCateBean childCateBean = new UserGoodListCateBean.ChildCateBean(jsonObjectChildList.getInt("id"), jsonObjectChildList.getInt("pid"), jsonObjectChildList.getString("name"));
                                            cateChildList.add(childCateBean);
                                        }

                                        UserGoodListCateBean cateBean = new UserGoodListCateBean(jsonObjectArrayList.getInt("id"), jsonObjectArrayList.getString("name"), cateChildList, false);
                                        cateArrayList.add(cateBean);
                                    }
                                }
                                cateAdapter.notifyDataSetChanged();

                                // Goods are requested only after categories load with code 0; on
                                // an error, a nonzero code or a parse failure, initData is not
                                // called from here.
                                initData();
                            } else {
                                MToast.makeTextShort(UserGoodListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData() {
        //参数
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        // Example: after picking category 5 and then its child "全部", childcateId is 5 and
        // goodcate_id=5 is sent; after picking child 12 it is 12.
        paramsMap.put("goodcate_id", String.valueOf(childcateId));
        paramsMap.put("page", String.valueOf(page));
        // An empty searchName is sent as an empty string, which gives the unfiltered list. The
        // search button accepts empty input once a search has run, which clears the term for
        // later loads.
        paramsMap.put("search_name", String.valueOf(searchName));
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("usergood/goodList")
                .params("mid", String.valueOf(mid))
                .params("goodcate_id", String.valueOf(childcateId))
                .params("page", String.valueOf(page))
                .params("search_name", searchName)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodListActivity.this, getResources().getString(R.string.app_request_error));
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
                            if (code == 0) {
                                // A first load or a refresh replaces the rows; a load-more leaves
                                // them in place and adds the new page after them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                                if (jsonArrayList.length() > 0) {
                                    for (int i = 0; i < jsonArrayList.length(); i++) {
                                        JSONObject jsonObjectArrayList = jsonArrayList.getJSONObject(i);
                                        JSONArray jsonArraySpecList = jsonObjectArrayList.getJSONArray("goodspec");

                                        //规格
                                        ArrayList<UserGoodListBean.GoodspecBean> goodspecList = new ArrayList<UserGoodListBean.GoodspecBean>();
                                        if (jsonArraySpecList.length() > 0) {
                                            for (int j = 0; j < jsonArraySpecList.length(); j++) {
                                                JSONObject jsonObjectSpecList = jsonArraySpecList.getJSONObject(j);
                                                // Each spec becomes a bean with id, good_id, name,
                                                // number and price, with price read as a double; a
                                                // good with no specs gets an empty list.
                                                UserGoodListBean.GoodspecBean goodspecBean = new UserGoodListBean.GoodspecBean(jsonObjectSpecList.getInt("id"), jsonObjectSpecList.getInt("good_id"), jsonObjectSpecList.getString("name"), jsonObjectSpecList.getInt("number"), jsonObjectSpecList.getDouble("price"));
                                                goodspecList.add(goodspecBean);
                                            }
                                        }

                                        // pcate_id, goodcate_id and goodunit_id are kept on each
                                        // row so userGoodListEditClick can pass them to the edit
                                        // screen.
                                        UserGoodListBean userGoodListBean = new UserGoodListBean(jsonObjectArrayList.getInt("id"), jsonObjectArrayList.getInt("pcate_id"), jsonObjectArrayList.getInt("goodcate_id"), jsonObjectArrayList.getInt("goodunit_id"), jsonObjectArrayList.getString("name"), goodspecList);
                                        arrayList.add(userGoodListBean);
                                    }
                                } else {
                                    // An empty page after load-more means there are no more rows;
                                    // for example, if page 3 comes back empty, page goes back to 2
                                    // so the next pull asks for page 3 again.
                                    if (isLoadMore == 1) {
                                        --page;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // Cleared only after a code 0 response, so if the first load
                                // fails, the next successful one still replaces the list.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // The refresh and load-more animations are ended, and their
                                    // flags cleared, here on a code 0 response. On other codes or
                                    // on errors, finishFailedLoad does the same and rolls back
                                    // the page advanced by load-more.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    // The argument 2000 is a delay in milliseconds before the
                                    // load-more animation ends, the same as for finishRefresh
                                    // above.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(UserGoodListActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already have been cleared or partly filled before the
                            // parse failed, so the adapter is told to redraw whatever arrayList
                            // now holds.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserGoodListActivity.this, getResources().getString(R.string.app_request_error));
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
            // Passing false ends the animation as a failed refresh; page is left as it is, because
            // a refresh has already set it back to 1.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            --page;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    private void delete(int goodId) {
        //参数
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("good_id", String.valueOf(goodId));
        // Signed over the same two pairs that are posted, mid and good_id.
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("usergood/goodDel")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObjectResponse = new JSONObject(response);
                            int code = jsonObjectResponse.getInt("code");
                            String msg = jsonObjectResponse.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(UserGoodListActivity.this, msg);

                                // After a delete succeeds, the list is reloaded from page 1 as a
                                // refresh, so rows past the first page are dropped and the list
                                // matches the server.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                MToast.makeTextShort(UserGoodListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.actionAdd) {
            Intent intent = new Intent(UserGoodListActivity.this, UserGoodAddActivity.class);
            // Started for result with request code 101; onActivityResult reloads the list only if
            // the add screen returns result code 1010.
            startActivityForResult(intent, 101);
        } else if (id == R.id.search) {
            String input = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(input) && TextUtils.isEmpty(searchName)) {
                MToast.makeTextShort(UserGoodListActivity.this, "请输入物品名称搜索");
                return;
            }
            searchName = input;

            // The progress dialog shown here is closed by initData's callbacks, which dismiss it
            // whenever it is showing.
            MProgressDialog.showProgress(UserGoodListActivity.this, getResources().getString(R.string.app_request));

            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 only for the pairs 101/1010 (add) and 102/1020 (edit); any other
        // result, such as backing out, leaves the list unchanged.
        if (requestCode == 101 && resultCode == 1010) {
            isRefresh = 1;
            page = 1;
            initData();
        } else if (requestCode == 102 && resultCode == 1020) {
            isRefresh = 1;
            page = 1;
            initData();
        }
    }

    @Override
    public void userGoodListCateClick(int position) {
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setCheck(false);
        }
        // Exactly one category is checked after this: all are cleared first, then only the tapped
        // position is set.
        cateArrayList.get(position).setCheck(true);
        cateAdapter.notifyDataSetChanged();
        cateId = cateArrayList.get(position).getId();//当前分类

        if (cateId == 0) {
            // Picking "全部" clears both filters and hides the child row; childcateArrayList keeps
            // its old entries but is not shown.
            childcateId = 0;//当前子分类
            binding.childcateRecyclerViewParent.setVisibility(View.GONE);
        } else {
            childcateArrayList.clear();
            List<UserGoodListCateBean.ChildCateBean> childList = cateArrayList.get(position).getList();

            //全部
            UserGoodListChildcateBean childcateBean = new UserGoodListChildcateBean(0, "全部", true);
            childcateArrayList.add(childcateBean);
            for (int i = 0; i < childList.size(); i++) {
                UserGoodListCateBean.ChildCateBean cateBean = childList.get(i);

                UserGoodListChildcateBean childcateBean2 = new UserGoodListChildcateBean(cateBean.getId(), cateBean.getName(), false);
                childcateArrayList.add(childcateBean2);
            }
            childcateAdapter.notifyDataSetChanged();

            // Until a child is picked, the parent id itself is sent as goodcate_id, and the child
            // "全部" entry created above is checked to match.
            childcateId = cateId;//当前子分类
            binding.childcateRecyclerViewParent.setVisibility(View.VISIBLE);
        }

        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void userGoodListChildcateClick(int position) {
        for (int i = 0; i < childcateArrayList.size(); i++) {
            childcateArrayList.get(i).setCheck(false);
        }
        childcateArrayList.get(position).setCheck(true);
        childcateAdapter.notifyDataSetChanged();

        childcateId = childcateArrayList.get(position).getId();//当前子分类
        // The child "全部" entry has id 0, which falls back to the parent cateId rather than 0, so
        // the list stays limited to the chosen top-level category.
        if (childcateId == 0) {
            childcateId = cateId;//当前子分类
        }

        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void userGoodListSpecClick(int position) {
        //列表数据
        int good_id = arrayList.get(position).getId();
        String good_name = arrayList.get(position).getName();

        // Started without a result, so returning from the spec screen does not reload this list.
        Intent intent = new Intent(UserGoodListActivity.this, UserSpecListActivity.class);
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putInt("good_id", good_id);
        bundle.putString("good_name", good_name);
        intent.putExtras(bundle);//把Bundle传递得Intent中去
        startActivity(intent);
    }

    @Override
    public void userGoodListEditClick(int position) {
        //列表数据
        UserGoodListBean userGoodListBean = arrayList.get(position);
        int good_id = userGoodListBean.getId();
        int pcate_id = userGoodListBean.getPcateId();
        int cate_id = userGoodListBean.getGoodcateId();
        int unit_id = userGoodListBean.getGoodunitId();
        String good_name = userGoodListBean.getName();

        Intent intent = new Intent(UserGoodListActivity.this, UserGoodEditActivity.class);
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putInt("good_id", good_id);
        bundle.putInt("pcate_id", pcate_id);
        bundle.putInt("cate_id", cate_id);
        bundle.putInt("unit_id", unit_id);
        bundle.putString("good_name", good_name);
        intent.putExtras(bundle);//把Bundle传递得Intent中去
        // Request code 102 pairs with result code 1020 in onActivityResult, which reloads the list
        // after an edit.
        startActivityForResult(intent, 102);
    }

    @Override
    public void userGoodListDelClick(int position) {
        // The id is read when the dialog opens, so a reload before "确定" is tapped cannot change
        // which good is deleted.
        int good_id = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定删除？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(good_id);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
    }
}
