/*
 * Shows a paged list of property orders for one house id taken from the intent. The first page is
 * requested in onCreate. Pull-to-refresh resets to page 1 and replaces the list, and load-more
 * raises the page and appends. The flags isFirst, isRefresh and isLoadMore tell the shared
 * response handler whether to clear the list and which indicator to close. finishFailedLoad undoes
 * a raised page and closes the indicators when a request fails. Tapping a row opens
 * PropertyRecordDetailActivity with that order's id.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.PropertyRecordAdapter;
import com.alridex.yunxun.bean.home.PropertyRecordBean;
import com.alridex.yunxun.databinding.ActivityPropertyRecordBinding;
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

public class PropertyRecordActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityPropertyRecordBinding binding;
    private PropertyRecordAdapter adapter;
    private ArrayList<PropertyRecordBean> arrayList;

    /**
     * 1 until the first code 0 response arrives. While it is 1, a successful response replaces the
     * list rather than appending to it.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent with each request. Load-more raises it before asking, and it is
     * lowered again if that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Set to 1 by the matching listener before the request. It is cleared once its indicator has
     * been closed, on success here or in finishFailedLoad.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private int mid = 0;
    private String mname = "";
    private String mmobile = "";
    private String token = "";
    private int propertyHouseId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPropertyRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView(){

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Defaults to 0 when the extra is missing, and 0 is then sent as house_id.
        propertyHouseId = bundle.getInt("propertyHouseId");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        this.mid = sharedPreferences.getInt("mid",0);
        this.mname = sharedPreferences.getString("mname","");
        this.mmobile = sharedPreferences.getString("mmobile","");
        this.token = sharedPreferences.getString("token","");

        binding.actionBack.setOnClickListener(this);
        // A refresh sets its flag and page 1 before calling initData, so the handler knows to
        // clear the list when the response comes back.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The next page number is raised before the request. For example, from page 2 a
                // load-more asks for page 3.
                page++;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        // Built over arrayList, so the handler's in-place clear and add calls followed by
        // notifyDataSetChanged update the rows.
        adapter = new PropertyRecordAdapter(this,arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    /**
     * Posts one page request for the current page and house id. The same callback handles the
     * first load, refresh and load-more, telling them apart by the flags.
     */
    private void initData(){

        HashMap<String,String> hash = new HashMap<>();
        hash.put("mid", String.valueOf(mid));
        hash.put("house_id", String.valueOf(propertyHouseId));
        hash.put("page", String.valueOf(page));
        // The sign covers exactly mid, house_id and page, the same values posted below.
        String sign = Util.getMd5Sign(hash);
        EasyHttp.post("property/propertyOrderList")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Closes any pending indicator as failed and undoes a load-more page
                        // increase before telling the user.
                        finishFailedLoad();
                        MToast.makeTextShort(PropertyRecordActivity.this,getResources().getString(R.string.app_request_error));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code==0){
                                // The first load and a refresh both replace the list. A load-more
                                // falls through and appends, so for example 10 rows plus a 10-row
                                // page 2 make 20.
                                if(isFirst==1){
                                    arrayList.clear();
                                }else if(isRefresh==1){
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                if(listArray.length()>0){
                                    // Each order is added straight into arrayList, so rows parsed
                                    // before a malformed entry stay in the list.
                                    for(int i=0;i<listArray.length();i++){
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        int id = listObject.getInt("id");
                                        int type = listObject.getInt("type");
                                        String orderno = listObject.getString("orderno");
                                        double price = listObject.getDouble("price");
                                        int status = listObject.getInt("status");
                                        int check_status = listObject.getInt("check_status");
                                        int createtime = listObject.getInt("createtime");

                                        PropertyRecordBean propertyRecordBean = new PropertyRecordBean(id,type,orderno,price,status,check_status,createtime);
                                        arrayList.add(propertyRecordBean);
                                    }
                                }else{
                                    // Nothing came back for the next page, so stay on the current one
                                    if(isLoadMore==1){
                                        page--;
                                    }
                                }
                                // Redrawn even when nothing was added, so a refresh that clears
                                // the list shows it empty.
                                adapter.notifyDataSetChanged();
                                if(isFirst==1){
                                    isFirst = 0;
                                }
                                if(isRefresh==1){
                                    // The refresh and load-more indicators are closed here on
                                    // success; an error or non-zero code closes them through
                                    // finishFailedLoad().
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh=0;
                                }
                                if(isLoadMore==1){
                                    // Runs after an empty load-more too, once page has been
                                    // lowered above, so the footer still closes.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore=0;
                                }
                            }else{
                                MToast.makeTextShort(PropertyRecordActivity.this,msg);
                                finishFailedLoad();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            // Redraws whatever was cleared or partly appended before the parse
                            // failure, so the rows match the list.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(PropertyRecordActivity.this,getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad(){
        // Both flags are checked separately, but the listeners set them one per pull, so usually
        // only one branch runs.
        if(isRefresh==1){
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh=0;
        }
        if(isLoadMore==1){
            // For example, a failed load-more for page 3 sets page back to 2, so the next pull
            // asks for 3 again.
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore=0;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId==R.id.actionBack){
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked row index is used directly as the index into arrayList, which the adapter
        // displays in the same order.
        PropertyRecordBean propertyRecordBean = arrayList.get(i);
        int orderId = propertyRecordBean.getId();
        Intent intent = new Intent(this, PropertyRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives only the order id under "order_id" and nothing else from the
        // row.
        bundle.putInt("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
