/*
 * Loads a paged list of shouzhi records from "user/approveShouzhiList", filtered by an optional
 * start and end date, and shows them in a list that supports pull-to-refresh and load-more. Each
 * request signs its parameters with Util.getMd5Sign and sends the stored token as a header. The
 * fields page, isFirst, isRefresh and isLoadMore are shared by the listeners and callbacks: they
 * decide which page is asked for, whether a reply replaces or extends arrayList, and which refresh
 * indicator is finished. Row taps open the row's images in ImageGalleryActivity, or, after a
 * confirmation dialog, post the row id to "user/approveShouzhiCheck" and reload from page 1.
 */
package com.alridex.yunxun.activity.user;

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
import com.alridex.yunxun.adapter.user.UserApproveShouzhiAdapter;
import com.alridex.yunxun.bean.user.UserApproveShouzhiBean;
import com.alridex.yunxun.databinding.ActivityUserApproveShouzhiBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as the click listener for the header views and as both of the adapter's row
 * callbacks, so row events arrive as positions into arrayList.
 */
public class UserApproveShouzhiActivity extends AppCompatActivity implements View.OnClickListener, UserApproveShouzhiAdapter.UserApproveShouzhiButtonClickListener, UserApproveShouzhiAdapter.UserApproveShouzhiCheckClickListener
{
    private ActivityUserApproveShouzhiBinding binding;

    /**
     * Stays 1 until the first reply with code 0. While it is 1, a reply replaces the list. It is
     * not cleared on errors, so the next good reply still clears.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent to the server. Refresh, search and a successful check reset it to
     * 1, and load-more raises it before sending.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are set to 1 while a request of that kind is pending. They are
     * reset once the reply is handled, whether it succeeds or fails.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Both dates are either "" or a yyyy-MM-dd string from the picker, and they are sent as they
     * are, so "" goes out as an empty filter.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * This list object is shared with the adapter and changed only in place. Replacing it with a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<UserApproveShouzhiBean> arrayList;
    private UserApproveShouzhiAdapter adapter;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveShouzhiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before initData, because initData's callbacks write to arrayList and
        // the adapter that initView creates.
        initView();
        // The first load shows no progress dialog. Because isFirst is 1, its reply fills the empty
        // list.
        initData();
    }

    private void initView ()
    {
        binding.actionBack.setOnClickListener(this);
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        //刷新控件点击事件
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout)
            {
                isRefresh = 1;
                // The reply to a refresh clears the list and refills it with page 1.
                page = 1;
                initData();
            }
        });
        //加载更多点击事件
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore (@NonNull RefreshLayout refreshLayout)
            {
                isLoadMore = 1;
                // The page is raised before the request and lowered again if the page comes back
                // empty or fails. For example, with page 3 loaded a pull asks for 4; if that page
                // is empty, page returns to 3.
                page ++;
                initData();
            }
        });
        //初始化listView
        arrayList = new ArrayList<>();
        adapter = new UserApproveShouzhiAdapter(UserApproveShouzhiActivity.this, arrayList, UserApproveShouzhiActivity.this, UserApproveShouzhiActivity.this);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Reads mid, companyid and token from shared preferences, falling back to 0 or "" if they are
     * absent. It then posts the current page and date filter and merges the reply into arrayList
     * according to the flags.
     */
    private void initData ()
    {
        //加载本地存储的用户信息
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        final int mid = sp.getInt("mid", 0);
        final int companyId = sp.getInt("companyid", 0);
        final String token = sp.getString("token", "");
        //MD5签名
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("page", String.valueOf(page));
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        // The signature covers exactly the five key/value pairs posted below, not "sign" itself,
        // so any parameter added to the request must also be put into this map.
        String sign = Util.getMd5Sign(map);
        //发送请求
        PostRequest postRequest = EasyHttp.post("user/approveShouzhiList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName());
        //进行访问
        postRequest.execute(new SimpleCallBack<String>()
        {
            @Override
            public void onError (ApiException exception)
            {
                // Only the search and check paths show the progress dialog, so it is dismissed
                // only if it is showing.
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(UserApproveShouzhiActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess (String result)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 0)
                    {
                        // The first load and any refresh replace the list, while load-more appends
                        // to it. Check and search set isRefresh, so their replies also replace the
                        // list.
                        if(isFirst == 1 || isRefresh == 1)
                        {
                            arrayList.clear();
                        }
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray listArr = dataObj.getJSONArray("list");
                        if(listArr.length() > 0)
                        {
                            for(int i = 0; i < listArr.length(); i ++)
                            {
                                JSONObject stateObj = listArr.getJSONObject(i);
                                // A row without an "imageList" array, or with any missing field
                                // read below, throws JSONException; the catch below then drops the
                                // rest of the page, not just that row, and ends the refresh or
                                // load-more indicator.
                                JSONArray imageListArr = stateObj.getJSONArray("imageList");
                                ArrayList<String> imageList = new ArrayList<>();
                                if(imageListArr.length() > 0)
                                {
                                    for(int j = 0; j < imageListArr.length(); j ++)
                                    {
                                        String url = imageListArr.getString(j);
                                        imageList.add(url);
                                    }
                                }
                                int type = stateObj.getInt("type");
                                JSONObject housingObj = stateObj.getJSONObject("housing");
                                JSONObject shouzhicateObj = stateObj.getJSONObject("shouzhicate");
                                // The "shouzhiaccount" object is read for every row. A row without
                                // it throws here even when its type is not 1.
                                JSONObject shouzhiaccountObj = stateObj.getJSONObject("shouzhiaccount");
                                UserApproveShouzhiBean.HousingBean housingBean = new UserApproveShouzhiBean.HousingBean(
                                        housingObj.getInt("id"),
                                        housingObj.getString("name")
                                );
                                UserApproveShouzhiBean.ShouzhicateBean shouzhicateBean = new UserApproveShouzhiBean.ShouzhicateBean(
                                        shouzhicateObj.getInt("id"),
                                        shouzhicateObj.getString("name")
                                );
                                UserApproveShouzhiBean.ShouzhiaccountBean shouzhiaccountBean = new UserApproveShouzhiBean.ShouzhiaccountBean(
                                        0,
                                        "",
                                        ""
                                );
                                // Account details are copied only when type is 1. Every other type
                                // keeps id 0 and an empty name and account.
                                if(type == 1)
                                {
                                    shouzhiaccountBean.setId(shouzhiaccountObj.getInt("id"));
                                    shouzhiaccountBean.setName(shouzhiaccountObj.getString("name"));
                                    shouzhiaccountBean.setAccount(shouzhiaccountObj.getString("account"));
                                }
                                UserApproveShouzhiBean userApproveShouzhiBean = new UserApproveShouzhiBean(
                                        stateObj.getInt("id"),
                                        stateObj.getInt("type"),
                                        stateObj.getInt("housing_id"),
                                        stateObj.getInt("cate_id"),
                                        stateObj.getInt("account_id"),
                                        stateObj.getDouble("money"),
                                        stateObj.getString("bill_start"),
                                        stateObj.getString("bill_end"),
                                        imageList,
                                        stateObj.getString("remark"),
                                        stateObj.getInt("status"),
                                        stateObj.getInt("createtime"),
                                        housingBean,
                                        shouzhicateBean,
                                        shouzhiaccountBean
                                );
                                arrayList.add(userApproveShouzhiBean);
                            }
                        }
                        else
                        {
                            // On an empty load-more page, page is lowered so the next pull asks
                            // for the same page again. On a first load or a refresh, an empty page
                            // leaves the list cleared.
                            if(isLoadMore == 1)
                            {
                                page --;
                            }
                        }
                        // Both the clear and the new rows become visible only after this notify.
                        adapter.notifyDataSetChanged();
                        // The flags are cleared here after a code 0 reply; onError and the
                        // nonzero-code branch below clear them too.
                        if(isFirst == 1)
                        {
                            isFirst = 0;
                        }
                        if(isRefresh == 1)
                        {
                            // The indicators are finished with a 2000 ms delay on success. On
                            // failure they are finished with false, in finishFailedLoad.
                            binding.smartRefreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if(isLoadMore == 1)
                        {
                            binding.smartRefreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                    }
                    else
                    {
                        // For a nonzero code the server's message is shown and the list is left
                        // untouched.
                        MToast.makeTextShort(UserApproveShouzhiActivity.this, msg);
                        finishFailedLoad();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // Any rows added before the failing row, and any clear done before the loop,
                    // are already in arrayList. The adapter is told so that it matches the list.
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                    MToast.makeTextShort(UserApproveShouzhiActivity.this, getResources().getString(R.string.app_request_error));
                }
            }
        });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad ()
    {
        if(isRefresh == 1)
        {
            // Passing false marks the refresh as failed. The list keeps what it held before the
            // request.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore == 1)
        {
            // This undoes the page++ from the load-more listener. For example, a failed request
            // for page 4 leaves page at 3.
            page --;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Shows the progress dialog, signs mid and shouzhi_id, and posts them. On code 0 it shows the
     * server message and reloads page 1 with isRefresh set, so the reply replaces the list.
     */
    private void check (final int id)
    {
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        //加载本地存储的用户信息
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        final int mid = sp.getInt("mid", 0);
        final String token = sp.getString("token", "");
        //MD5签名
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("shouzhi_id", String.valueOf(id));
        // The signature covers only mid and shouzhi_id, the same pairs posted below.
        String sign = Util.getMd5Sign(map);
        //发送请求
        PostRequest postRequest = EasyHttp.post("user/approveShouzhiCheck")
                .params("mid", String.valueOf(mid))
                .params("shouzhi_id", String.valueOf(id))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(getClass().getSimpleName());
        //进行访问
        postRequest.execute(new SimpleCallBack<String>()
        {
            @Override
            public void onError (ApiException exception)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserApproveShouzhiActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess (String result)
            {
                if(MProgressDialog.isShowing())
                {
                    // The dialog is dismissed before initData is called below. initData does not
                    // show it again, so the reload runs without the progress dialog.
                    MProgressDialog.dismissProgress();
                }
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 0)
                    {
                        MToast.makeTextShort(UserApproveShouzhiActivity.this, msg);
                        isRefresh = 1;
                        page = 1;
                        initData();
                    }
                    else
                    {
                        MToast.makeTextShort(UserApproveShouzhiActivity.this, msg);
                    }
                }
                catch (JSONException e)
                {
                    // A reply that cannot be parsed is only logged: the user gets no message and
                    // the list does not reload.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick (View view)
    {
        if(view.getId() == R.id.actionBack)
        {
            finish();
        }
        else if(view.getId() == R.id.startDate)
        {
            // A new picker is built on each tap. Choosing a date only stores it as yyyy-MM-dd and
            // shows the clear button; no request is sent.
            TimePickerView pvTime = new TimePickerBuilder(UserApproveShouzhiActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = dateFormat.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        }
        else if(view.getId() == R.id.startClear)
        {
            // Clearing a date does not reload the list. The next refresh or load-more sends an
            // empty start_date.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        }
        else if(view.getId() == R.id.endDate)
        {
            TimePickerView pvTime = new TimePickerBuilder(UserApproveShouzhiActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = dateFormat.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        }
        else if(view.getId() == R.id.endClear)
        {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        }
        else if(view.getId() == R.id.search)
        {
            // The search runs only when both dates are set, and otherwise nothing happens. The
            // order of the two dates is not checked here.
            if(!startDate.equals("") && !endDate.equals(""))
            {
                // This dialog is dismissed by whichever initData callback runs.
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void userApproveShouzhiButtonClick (int position)
    {
        // The position indexes arrayList directly, so it must match the adapter's row order. A row
        // with no images shows a toast instead of opening the gallery.
        if(arrayList.get(position).getImageList().size() == 0)
        {
            MToast.makeTextShort(UserApproveShouzhiActivity.this, "没有图片数据");
        }
        else
        {
            Intent intent = new Intent(UserApproveShouzhiActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            // The gallery opens at the first image of the row.
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void userApproveShouzhiCheckClick (int position)
    {
        // The id is read when the dialog opens, so it stays tied to the row that was tapped.
        final int shouzhiId = arrayList.get(position).getId();
        // Only the positive button sends the check request, and the negative button just closes
        // the dialog.
        new CircleDialog.Builder().setTitle("提示").setText("确定审核？").setPositive("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(shouzhiId);
            }
        }).setNegative("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消无需处理
            }
        }).show(getSupportFragmentManager());
    }
}
