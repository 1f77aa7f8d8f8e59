/*
 * Shows a paged list of reimbursement records that await approval. The user can filter the list by
 * a start and an end date, view the images of each record and approve a record. initData posts the
 * current page and date filter with a sign and a token read from shared preferences, then parses
 * the reply into beans that either replace or extend the list behind the adapter. Pull-to-refresh,
 * load-more, search and a successful approval all reach initData after setting the page and the
 * refresh or load-more flag. The reply handlers read those flags to decide whether to clear the
 * list and which loading indicator to close.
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
import com.alridex.yunxun.adapter.user.UserApproveReimburseAdapter;
import com.alridex.yunxun.bean.user.UserApproveReimburseBean;
import com.alridex.yunxun.databinding.ActivityUserApproveReimburseBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, date, clear and search views, and as the adapter's
 * listener for each row's image button and approve button; both adapter callbacks receive a row
 * position that indexes arrayList.
 */
public class UserApproveReimburseActivity extends AppCompatActivity implements View.OnClickListener, UserApproveReimburseAdapter.UserApproveReimburseButtonClickListener, UserApproveReimburseAdapter.UserApproveReimburseCheckClickListener {

    /**
     * Stays 1 until the first successful list reply, so that reply clears the list; if the first
     * load fails it stays 1 and the next good reply still clears.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent with each list request; refresh, search and approval reset it to
     * 1, load-more raises it before the request, and failure paths lower it again.
     */
    private int page = 1;
    /**
     * Flag of 0 or 1 meaning the pending list request replaces the rows and must close the refresh
     * indicator.
     */
    private int isRefresh = 0;
    /**
     * Flag of 0 or 1 meaning the pending list request appends a page and must close the load-more
     * indicator.
     */
    private int isLoadMore = 0;
    /**
     * Filter bounds in yyyy-MM-dd form, or empty when no date is chosen; both are sent as they
     * stand with every list request, including refresh and load-more.
     */
    private String startDate = "";
    private String endDate = "";

    private ActivityUserApproveReimburseBinding binding;
    private UserApproveReimburseAdapter adapter;
    /**
     * Rows shown by the adapter; the list is cleared and filled in place rather than replaced, and
     * the adapter callbacks index it by position.
     */
    private ArrayList<UserApproveReimburseBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserApproveReimburseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first because it creates arrayList and the adapter that the reply
        // handler of initData uses.
        initView();
        initData();
    }

    private void initView(){
        binding.actionBack.setOnClickListener(this);
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        // A pull goes back to page 1 and sets the refresh flag, so the reply replaces the rows
        // instead of appending to them.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {   //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        // The page is raised before the request and lowered again if the reply fails or holds no
        // rows. Example: after page 2 is shown, a pull asks for page 3; if page 3 is empty the
        // page returns to 2, so the next pull asks for page 3 again.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {   //加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserApproveReimburseAdapter(UserApproveReimburseActivity.this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData(){
        // The member id, company id and token are read again on every call and default to 0, 0 and
        // an empty string when nothing is stored.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int company_id = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // The map holds the same five values that are posted below, without the sign, so the sign
        // is computed from exactly what is sent; any new request parameter must be added here as
        // well.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("company_id", String.valueOf(company_id));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("start_date", startDate);
        paramsMap.put("end_date", endDate);
        String sign = Util.getMd5Sign(paramsMap);

        // The cache key is the simple class name, which is the same key used by the approval
        // request in check.
        EasyHttp.post("user/approveReimburseList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(company_id))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only search and check show the progress dialog, so it is dismissed here
                        // in case either of them started it.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();

                        MToast.makeTextShort(UserApproveReimburseActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");

                            if(code == 0){
                                // The list is emptied only for the first load or a refresh;
                                // load-more keeps the existing rows and appends to them.
                                if(isFirst == 1 || isRefresh == 1){
                                    arrayList.clear();
                                }

                                // Every listed key must be present with the right type. One
                                // missing field throws a JSONException, which the catch reports
                                // as a request error.
                                JSONObject dataObject = object.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                // An empty page during load-more means nothing lies past the
                                // previous page, so the raised page number is lowered; for a first
                                // load or a refresh the list simply stays empty.
                                if(listArray.length() > 0){
                                    for(int i = 0; i < listArray.length(); i++){
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        // imageList must be present as an array, possibly empty,
                                        // and each entry is read as a string path.
                                        JSONArray imageListArray = listObject.getJSONArray("imageList");
                                        ArrayList<String> imageListArrayList = new ArrayList<>();
                                        if(imageListArray.length() > 0){
                                            for(int j = 0; j < imageListArray.length(); j++){
                                                imageListArrayList.add(imageListArray.getString(j));
                                            }
                                        }
                                        JSONObject housingObject = listObject.getJSONObject("housing");
                                        JSONObject reimbursecateObject = listObject.getJSONObject("reimbursecate");
                                        JSONObject personObject = listObject.getJSONObject("person");
                                        UserApproveReimburseBean.HousingBean housingBean = new UserApproveReimburseBean.HousingBean(
                                                housingObject.getInt("id"),
                                                housingObject.getString("name")
                                        );
                                        UserApproveReimburseBean.ReimbursecateBean reimbursecateBean = new UserApproveReimburseBean.ReimbursecateBean(
                                                reimbursecateObject.getInt("id"),
                                                reimbursecateObject.getString("name")
                                        );
                                        UserApproveReimburseBean.PersonBean personBean = new UserApproveReimburseBean.PersonBean(
                                                personObject.getInt("id"),
                                                personObject.getString("name")
                                        );
                                        // The arguments must follow the order of the bean's
                                        // constructor; money is read as a double and createtime as
                                        // an int.
                                        UserApproveReimburseBean userApproveReimburseBean = new UserApproveReimburseBean(
                                                listObject.getInt("id"),
                                                listObject.getInt("type"),
                                                listObject.getInt("housing_id"),
                                                listObject.getInt("reimbursecate_id"),
                                                listObject.getDouble("money"),
                                                listObject.getInt("share_year"),
                                                listObject.getInt("share_month"),
                                                listObject.getString("share_starttime"),
                                                listObject.getString("share_endtime"),
                                                imageListArrayList,
                                                listObject.getString("remark"),
                                                listObject.getInt("status"),
                                                listObject.getInt("createtime"),
                                                housingBean,
                                                reimbursecateBean,
                                                personBean
                                        );

                                        arrayList.add(userApproveReimburseBean);
                                    }
                                }
                                else{
                                    if(isLoadMore == 1){
                                        page--;
                                    }
                                }

                                // The adapter is notified even when nothing was added, so a list
                                // cleared by a refresh shows as empty.
                                adapter.notifyDataSetChanged();

                                if(isFirst == 1){
                                    isFirst = 0;
                                }
                                // The refresh and load-more flags are reset here when the server
                                // returns code 0. On a JSON failure the catch resets them.
                                if(isRefresh == 1){
                                    // finishRefresh(2000) closes the indicator after a delay given
                                    // in milliseconds, and finishLoadMore(2000) below does the
                                    // same.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if(isLoadMore == 1){
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            }
                            else{
                                // A nonzero code is an error reported by the server; its msg is
                                // shown and the indicators are closed as failed, while the list is
                                // left as it is.
                                finishFailedLoad();
                                MToast.makeTextShort(UserApproveReimburseActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before the exception stay in the list and are shown, so
                            // a refresh may end with only part of a page.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApproveReimburseActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad(){
        if(isRefresh == 1){
            // Passing false closes the indicator in its failed state; the same holds for
            // finishLoadMore below.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore == 1){
            binding.smartRefreshLayout.finishLoadMore(false);
            // Example: a failed pull after page 2 had raised the page to 3, so lowering it back to
            // 2 makes the next pull ask for page 3 again.
            page--;
            isLoadMore = 0;
        }
    }

    /**
     * Posts an approval for one record id and, on success, reloads the list from page 1 so the new
     * state of the record is shown; the method never edits arrayList itself.
     */
    private void check(int reimburse_id){
        // The dialog is dismissed in whichever callback runs, before any reply is parsed.
        MProgressDialog.showProgress(UserApproveReimburseActivity.this, getResources().getString(R.string.app_request));
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        String token = sharedPreferences.getString("token", "");

        // The sign covers only mid and reimburse_id, which are the parameters posted with it.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", String.valueOf(mid));
        paramsMap.put("reimburse_id", String.valueOf(reimburse_id));
        String sign = Util.getMd5Sign(paramsMap);

        EasyHttp.post("user/approveReimburseCheck")
                .params("mid", String.valueOf(mid))
                .params("reimburse_id", String.valueOf(reimburse_id))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApproveReimburseActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");

                            if(code == 0){
                                MToast.makeTextShort(UserApproveReimburseActivity.this, msg);

                                // The reload is handled as a refresh, so its reply clears the list
                                // and fills it with page 1 under the current date filter.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            }
                            else{
                                MToast.makeTextShort(UserApproveReimburseActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged, and no message is
                            // shown to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.actionBack){
            finish();
        }
        else if(id == R.id.startDate){
            // The picker hands back the chosen Date, which is formatted with the default locale
            // into yyyy-MM-dd; the clear button is then shown so the choice can be undone.
            TimePickerView timePickerView = new TimePickerBuilder(UserApproveReimburseActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = simpleDateFormat.format(date);

                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        }
        else if(id == R.id.startClear){
            // Clearing resets only the field and its view; the list is not reloaded until the next
            // search, refresh or load-more.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        }
        else if(id == R.id.endDate){
            TimePickerView timePickerView = new TimePickerBuilder(UserApproveReimburseActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = simpleDateFormat.format(date);

                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        }
        else if(id == R.id.endClear){
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        }
        else if(id == R.id.search){
            // Search runs only when both dates are set, and otherwise the tap does nothing; a
            // refresh or load-more still sends whatever single date happens to be set.
            if(!startDate.equals("") && !endDate.equals("")){
                MProgressDialog.showProgress(UserApproveReimburseActivity.this, getResources().getString(R.string.app_request));

                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void userApproveReimburseButtonClick(int position) {
        // position indexes arrayList, so it must match the adapter's current rows; a record
        // without images shows a toast instead of opening the gallery.
        if(arrayList.get(position).getImageList().size() == 0){
            MToast.makeTextShort(UserApproveReimburseActivity.this, "没有图片数据");
        }
        else{
            Intent intent = new Intent(UserApproveReimburseActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery receives the record's image paths and opens at the first one.
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void userApproveReimburseCheckClick(int position) {
        int reimburseId = arrayList.get(position).getId();
        // The negative button has an empty handler, so cancelling starts no request.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定审核？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is read when the dialog opens, so a reload while the dialog is
                        // up does not change which row is approved.
                        check(reimburseId);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {}
                })
                .show(this.getSupportFragmentManager());
    }
}
