/*
 * Shows a paged, pull-to-refresh list of training items for one data type, filtered by four type
 * tabs and sortable by "sort" or "createtime". It opens each tapped item in an article, video or
 * link screen according to its type. initView reads the extras and stored user info, wires the
 * listeners, and binds the adapter to arrayList. initData posts a signed request for the current
 * page, type and sorttype, and its callback fills or extends arrayList. The flags isFirst,
 * isRefresh and isLoadMore tell that callback whether to clear the list and which refresh
 * indicator to close, so callers set a flag and page before calling initData. Tab and sort clicks
 * reset to page 1 as a refresh.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.TrainListAdapter;
import com.alridex.yunxun.bean.home.TrainListBean;
import com.alridex.yunxun.databinding.ActivityTrainListBinding;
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

/**
 * @Description : 学习与培训 列表
 */
public class TrainListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    // 视图相关
    private ActivityTrainListBinding binding;
    /**
     * Reads the same arrayList instance this activity mutates, so changes appear only after
     * notifyDataSetChanged.
     */
    private TrainListAdapter adapter;

    /**
     * Only the request callback adds to or clears this list. onItemClick indexes it by list
     * position.
     */
    private ArrayList<TrainListBean> arrayList;

    /**
     * Stays 1 until the first successful response, so that the first load clears the list the way
     * a refresh does.
     */
    private int isFirst = 1; //是否第一次
    private int page = 1; //页数
    /**
     * Set to 1 before a pull-down, tab or sort request, and put back to 0 when that request
     * succeeds or fails.
     */
    private int isRefresh = 0; //是否刷新
    /**
     * Set to 1 with page incremented before a load-more request, and put back to 0 when the
     * request completes.
     */
    private int isLoadMore = 0; //是否加载更多

    private int typeId = 0; //资料类型ID
    private String typeName = ""; //资料类型名称
    /**
     * Sent as the "type" parameter: 0 for the All tab, and 1, 2 or 3 for the other three tabs.
     */
    private int type = 0; //类型 0为默认
    /**
     * Toggled by the sort button between "sort" and "createtime" and sent as "sorttype".
     */
    private String sorttype = "sort"; //排序 sort 或 createtime

    /**
     * mid and token come from shared preferences and are sent with every list request.
     */
    private int mid = 0; //用户ID
    private int companyId = 0; //公司ID
    private String token = ""; //token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        // The first load runs with page 1, isFirst 1 and no progress dialog.
        initData();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        // Expects "type_id" (int), which is sent as "datatype", and "type_name", which is shown as
        // the title.
        typeId = bundle.getInt("type_id");
        typeName = bundle.getString("type_name");

        binding.titleBar.setText(typeName);

        //获取用户信息
        SharedPreferences infos = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Missing preferences give mid 0 and an empty token, and the request is still sent with
        // those values.
        mid = infos.getInt("mid", 0);
        companyId = infos.getInt("companyid", 0);
        token = infos.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.typeAll.setOnClickListener(this);
        binding.typeOne.setOnClickListener(this);
        binding.typeTwo.setOnClickListener(this);
        binding.typeThree.setOnClickListener(this);
        binding.sorttype.setOnClickListener(this);

        //Refresh刷新数据
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1, and isRefresh makes the callback replace
                // the list instead of appending.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        //Refresh加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the server returns an empty list or
                // the request fails, it is lowered again, so 2 goes to 3 and back to 2.
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        // The same instance is handed to the adapter, so replacing this field with a new list
        // would leave the adapter showing the old one.
        arrayList = new ArrayList<TrainListBean>();
        //绑定adapter
        adapter = new TrainListAdapter(TrainListActivity.this, arrayList);
        binding.listView.setAdapter(adapter);
        //视图点击事件
        binding.listView.setOnItemClickListener(this);

    }

    //请求数据
    private void initData() {
        // The map holds exactly the five values sent as form parameters, and the sign is computed
        // from them, so any parameter added to the request must also be added here.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mid", String.valueOf(mid));
        map.put("datatype", String.valueOf(typeId));
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(type));
        map.put("sorttype", String.valueOf(sorttype));
        String signData = Util.getMd5Sign(map);
        EasyHttp.post("trains/trainList")
                .params("mid", String.valueOf(mid))
                .params("datatype", String.valueOf(typeId))
                .params("page", String.valueOf(page))
                .params("type", String.valueOf(type))
                .params("sorttype", String.valueOf(sorttype))
                .params("sign", signData)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is shown only by tab and sort clicks, so it is dismissed only
                        // if it is showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(TrainListActivity.this, getResources().getString(R.string.app_request_error));
                        // Closes any pending refresh or load-more indicator and undoes the
                        // load-more page increment.
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("msg");
                            // Code 0 means success. Any other code shows the server's msg and is
                            // treated like a failed request.
                            if (code == 0) {

                                // 下拉刷新 or 初始化时 需要清空数据列表
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = jsonData.getJSONArray("list");
                                // An empty list means there are no more pages.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Each item must carry all seven keys with these types, or
                                        // a JSONException jumps to the catch. Items added before
                                        // the bad one stay in the list.
                                        TrainListBean trainListBean = new TrainListBean(
                                                jsonObject1.getInt("id"),
                                                jsonObject1.getString("title"),
                                                jsonObject1.getInt("type"),
                                                jsonObject1.getString("file"),
                                                jsonObject1.getString("video"),
                                                jsonObject1.getString("url"),
                                                jsonObject1.getInt("createtime")
                                        );
                                        arrayList.add(trainListBean);
                                    }
                                } else {
                                    // 上拉刷新 数据加载完毕 page 需要减回来 (还是之前的)
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // 当第一次进入页面加载数据后
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // 下拉刷新 onRefresh 数据加载完毕
                                if (isRefresh == 1) {
                                    // The argument delays closing the refresh header by 2000 ms.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                // 上拉刷新 onLoadMore 数据加载完毕
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(TrainListActivity.this, message);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shows any items added before the parse error, then resets the flags
                            // and page as on any failure.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(TrainListActivity.this, getResources().getString(R.string.app_request_error));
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

    //视图点击事件
    @Override
    public void onClick(View v) {
        // Each tab branch only acts when its type is not already selected. The sort button always
        // reloads.
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        }
        //切换基础类型
        else if(id == R.id.typeAll) {
            // 如果当前已是该类型 则 无需切换
            if (type != 0) {
                // 背景 默认
                binding.typeAll.setBackgroundResource(R.drawable.train_list_bg_check_1);
                // The active tab gets its check background and white text, and the other three are
                // reset to their normal backgrounds with black text.
                binding.typeAll.setTextColor(getResources().getColor(R.color.color_white));
                binding.typeOne.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeOne.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeTwo.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeTwo.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeThree.setBackgroundResource(R.drawable.train_list_bg_3);
                binding.typeThree.setTextColor(getResources().getColor(R.color.color_black));

                // The callback dismisses this dialog on success or on error.
                MProgressDialog.showProgress(TrainListActivity.this, getResources().getString(R.string.app_request));
                // 赋值 请求接口
                type = 0;
                // Switching filters is handled as a refresh so the old list is replaced; page 1 is
                // requested for the new type.
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
        //切换基础类型
        else if(id == R.id.typeOne) {
            // 如果当前已是该类型 则 无需切换
            if (type != 1) {
                // 背景 默认
                binding.typeAll.setBackgroundResource(R.drawable.train_list_bg_1);
                binding.typeAll.setTextColor(getResources().getColor(R.color.color_black));
                // Same tab styling as the All branch, with the second tab marked active.
                binding.typeOne.setBackgroundResource(R.drawable.train_list_bg_check_2);
                binding.typeOne.setTextColor(getResources().getColor(R.color.color_white));
                binding.typeTwo.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeTwo.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeThree.setBackgroundResource(R.drawable.train_list_bg_3);
                binding.typeThree.setTextColor(getResources().getColor(R.color.color_black));

                MProgressDialog.showProgress(TrainListActivity.this, getResources().getString(R.string.app_request));
                // 赋值 请求接口
                type = 1;
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
        //切换基础类型
        else if(id == R.id.typeTwo) {
            // 如果当前已是该类型 则 无需切换
            if (type != 2) {
                // 背景 默认
                binding.typeAll.setBackgroundResource(R.drawable.train_list_bg_1);
                binding.typeAll.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeOne.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeOne.setTextColor(getResources().getColor(R.color.color_black));
                // Same tab styling, with the third tab marked active.
                binding.typeTwo.setBackgroundResource(R.drawable.train_list_bg_check_2);
                binding.typeTwo.setTextColor(getResources().getColor(R.color.color_white));
                binding.typeThree.setBackgroundResource(R.drawable.train_list_bg_3);
                binding.typeThree.setTextColor(getResources().getColor(R.color.color_black));

                MProgressDialog.showProgress(TrainListActivity.this, getResources().getString(R.string.app_request));
                // 赋值 请求接口
                type = 2;
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
        //切换基础类型
        else if(id == R.id.typeThree) {
            // 如果当前已是该类型 则 无需切换
            if (type != 3) {
                // 背景 默认
                binding.typeAll.setBackgroundResource(R.drawable.train_list_bg_1);
                binding.typeAll.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeOne.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeOne.setTextColor(getResources().getColor(R.color.color_black));
                binding.typeTwo.setBackgroundResource(R.drawable.train_list_bg_2);
                binding.typeTwo.setTextColor(getResources().getColor(R.color.color_black));
                // Same tab styling, with the last tab marked active.
                binding.typeThree.setBackgroundResource(R.drawable.train_list_bg_check_3);
                binding.typeThree.setTextColor(getResources().getColor(R.color.color_white));

                MProgressDialog.showProgress(TrainListActivity.this, getResources().getString(R.string.app_request));
                // 赋值 请求接口
                type = 3;
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
        //切换排序方式
        else if (id == R.id.sorttype) {
            // Each press flips between the two orders, updates the button label to match, and
            // reloads from page 1.
            if (sorttype.equals("sort")) {
                // 按时间排序
                binding.sorttype.setText(getResources().getString(R.string.train_list_sorttype_2));
                sorttype = "createtime";
            } else {
                // 按 sort 排序
                binding.sorttype.setText(getResources().getString(R.string.train_list_sorttype_1));
                sorttype = "sort";
            }

            MProgressDialog.showProgress(TrainListActivity.this, getResources().getString(R.string.app_request));
            // 赋值 请求接口
            isRefresh = 1;
            page = 1;
            initData();
        }
    }
    //视图点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly, and the item's type decides which screen opens.
        int trainId = arrayList.get(position).getId();
        int type = arrayList.get(position).getType();
        // 文章
        if (type == 1) {
            String url = arrayList.get(position).getFile();
            Intent intent = new Intent(TrainListActivity.this, TrainContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainId);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // 视频
        else if (type == 2) {
            // The video path is passed under the same "url" key the other screens read.
            String file = arrayList.get(position).getVideo();
            Intent intent = new Intent(TrainListActivity.this, TrainVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainId);
            bundle.putString("url", file);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // 链接
        else if (type == 3) {
            // Type 3 passes the item's url field to TrainUrlActivity under the "url" key.
            String url = arrayList.get(position).getUrl();
            Intent intent = new Intent(TrainListActivity.this, TrainUrlActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainId);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
