/*
 * Shows a paged list of goods purchases for the stored user, optionally narrowed by a start and
 * end date, and opens a gallery for a purchase's images. Pull-to-refresh and the search button
 * restart at page 1, and load-more asks for the next page. All three go through initData, whose
 * callback uses the isFirst/isRefresh/isLoadMore flags to clear or append arrayList and to close
 * the matching indicator. finishFailedLoad undoes the page step and closes indicators whenever a
 * request or its parsing fails.
 */
package com.alridex.yunxun.activity.user;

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
import com.alridex.yunxun.adapter.user.GoodBuyListAdapter;
import com.alridex.yunxun.bean.user.GoodBuyListBean;
import com.alridex.yunxun.databinding.ActivityGoodBuyListBinding;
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
 * Listens for its own toolbar and filter clicks and for the per-row button of GoodBuyListAdapter.
 */
public class GoodBuyListActivity extends AppCompatActivity implements View.OnClickListener, GoodBuyListAdapter.GoodBuyListButtonClickListener {

    private ActivityGoodBuyListBinding binding;

    /**
     * Int flags where 1 means set. isFirst stays 1 until the first successful response, which
     * clears the list before filling it.
     */
    private int isFirst = 1;//是否为第一次进入
    /**
     * Page number sent with each request, starting at 1. Load-more increments it first, and an
     * empty or failed load-more decrements it back.
     */
    private int page = 1;//页数
    /**
     * isRefresh is raised by pull-to-refresh and by search, and cleared after the response is
     * handled. isLoadMore is raised only by load-more.
     */
    private int isRefresh = 0;//是否为下拉刷新
    private int isLoadMore = 0;//是否为上拉加载更多

    private ArrayList<GoodBuyListBean> arrayList;
    private GoodBuyListAdapter adapter;

    /**
     * Empty until a date is picked, then "yyyy-MM-dd". Both are always sent, empty or not.
     */
    private String startDate = ""; //开始时间
    private String endDate = "";    //结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodBuyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化视图
        initView();

        //获取商品购买列表
        initData();
    }

    /**
     * 初始化视图
     *
     */
    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        //监听下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 with isRefresh set makes the callback discard the current
                // rows.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        //监听加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request is sent. The callback or finishFailedLoad
                // lowers it again if nothing new arrives.
                page++;
                initData();
            }
        });

        //商品购买列表
        arrayList = new ArrayList<>();
        adapter = new GoodBuyListAdapter(GoodBuyListActivity.this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    /**
     * 获取商品购买列表
     *
     */
    private void initData() {
        //获取存储用户信息的对象
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // mid defaults to 0 and token to "" when nothing is stored.
        int mid = sp.getInt("mid", 0);
        String token = sp.getString("token", "");

        //将参与签名验证的参数添加在HashMap对象中
        //注意：如果参数包含值为布尔型，请将其转换成字符串提交至服务器
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("page", String.valueOf(page));
        params.put("start_date", startDate);
        params.put("end_date", endDate);

        //签名验证,调用签名验证方法，获取密文sign
        String sign = Util.getMd5Sign(params);

        //申请参数
        EasyHttp.post("goodbuys/goodbuyList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is opened only by a search, so it is dismissed on
                        // error as well as on success.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(GoodBuyListActivity.this, getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // A non-zero code leaves the list unchanged, shows the server message
                            // and ends the refresh or load-more.
                            if (code != 0) {
                                MToast.makeTextShort(GoodBuyListActivity.this, msg);
                                finishFailedLoad();
                            }else {
                                //获取数据内容
                                if(isFirst==1||isRefresh==1){
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                // The "list" array is read from the "data" object. Each item also
                                // needs an "imageList" array, or a JSONException ends the loop.
                                if(listArray.length()>0){
                                    for(int i=0; i<listArray.length(); i++){
                                        JSONObject object = listArray.getJSONObject(i);
                                        JSONArray imageListArray = object.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        if(imageListArray.length()>0){
                                            for(int j=0; j<imageListArray.length(); j++){
                                                imageList.add(imageListArray.getString(j));
                                            }
                                        }
                                        // The constructor arguments follow this order: id, name,
                                        // spec, number, price, status, buytype, createtime, then
                                        // the image list.
                                        GoodBuyListBean goodBuyListBean = new GoodBuyListBean(
                                                object.getInt("id"),
                                                object.getString("name"),
                                                object.getString("spec"),
                                                object.getInt("number"),
                                                object.getDouble("price"),
                                                object.getInt("status"),
                                                object.getInt("buytype"),
                                                object.getInt("createtime"),
                                                imageList
                                        );
                                        arrayList.add(goodBuyListBean);
                                    }
                                }else{
                                    // An empty page during load-more rolls page back by one, so
                                    // the page counter does not move past the last page that had
                                    // rows.
                                    if(isLoadMore==1){
                                        page--;
                                    }
                                }

                                //更新视图
                                adapter.notifyDataSetChanged();

                                //加载完数据后设置isFirst为0，表示不是第一次启动了
                                if(isFirst==1){
                                    isFirst = 0;
                                }

                                //判断是否刷新了或加载了更多
                                if(isRefresh==1){
                                    //延时2s关闭下拉刷新
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if(isLoadMore==1){
                                    //延时2s关闭上拉刷新
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the failing item stay in the list and are shown.
                            // finishFailedLoad then ends the pending indicator.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(GoodBuyListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // Shared by the network error, non-zero code and parse error paths. finishRefresh(false)
        // and finishLoadMore(false) close the indicators at once and mark the attempt as failed.
        if(isRefresh==1){
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore==1){
            // Example: a failing load-more for page 3 puts page back to 2, so the next pull tries
            // page 3 again.
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }


    @Override
    public void onClick(View v) {
        // The clicked view is matched by id against each bound view in turn.
        if(v.getId()==binding.actionBack.getId()){
            //返回上一页
            GoodBuyListActivity.this.finish();
        }else if(v.getId()==binding.startDate.getId()){
            //日期选择器
            TimePickerView pvTime = new TimePickerBuilder(GoodBuyListActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //格式化时间格式
                    startDate = sdf.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        }else if(v.getId()==binding.startClear.getId()){
            // Clears the filter and hides the clear button without reloading. The next refresh,
            // load-more or search sends the empty value.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        }else if(v.getId()==binding.endDate.getId()){
            //日期选择器
            TimePickerView pvTime = new TimePickerBuilder(GoodBuyListActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //格式化时间格式
                    endDate = sdf.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        }else if(v.getId()==binding.endClear.getId()){
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        }else if(v.getId()==binding.search.getId()){
            // A search needs both dates. It shows a progress dialog and reloads from page 1 as a
            // refresh, so the results replace the current rows.
            if(!startDate.equals("")&&!endDate.equals("")){
                //显示消息提示框
                MProgressDialog.showProgress(GoodBuyListActivity.this, getResources().getString(R.string.app_request));
                //申请参数
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void goodBuyListButtonClick(int position) {
        // position indexes arrayList. A purchase without images gets a short message and no
        // gallery.
        if(arrayList.get(position).getImageList().size()==0){
            MToast.makeTextShort(GoodBuyListActivity.this, "没有图片数据");
            return;
        }

        //显示大图
        Intent intent = new Intent(GoodBuyListActivity.this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        //显示的图片
        bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
        //当前显示第一张图片的下标
        bundle.putInt("imagePathIndex", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
