/*
 * Lists property bills that wait for the signed-in user's confirmation, filtered by housing and a
 * date range, and lets the user confirm payment or reject each one. onCreate builds the views,
 * then loads the housing filter chips and the first bill page; every later reload goes through
 * initData, which reads the shared page, filter and flag fields. The integer flags isFirst,
 * isRefresh and isLoadMore tell the response handler whether to replace or append rows and which
 * pull gesture to close. A successful confirm or reject sets the refresh flag and page 1 and
 * reloads the list the same way.
 */
package com.alridex.yunxun.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.PropertyRecordDetailActivity;
import com.alridex.yunxun.adapter.common.HousingAdapter;
import com.alridex.yunxun.adapter.user.UserApprovePropertyConfirmAdapter;
import com.alridex.yunxun.bean.common.HousingBean;
import com.alridex.yunxun.bean.user.UserApprovePropertyConfirmBean;
import com.alridex.yunxun.databinding.ActivityUserApprovePropertyConfirmBinding;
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
 * 物业确认
 */
public class UserApprovePropertyConfirmActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HousingAdapter.HousingClickListener, UserApprovePropertyConfirmAdapter.UserApprovePropertyConfirmPayClickListener, UserApprovePropertyConfirmAdapter.UserApprovePropertyConfirmRejectClickListener {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before initView runs.
     */
    private ActivityUserApprovePropertyConfirmBinding binding;

    /**
     * Filter chips for the horizontal housing list; index 0 is always the local "全部" entry with id
     * 0, and server housings are appended after it.
     */
    private ArrayList<HousingBean> housingArrayList;
    private HousingAdapter housingAdapter;
    /**
     * Bill rows backing the list adapter; the adapter reads this same list, so any change must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<UserApprovePropertyConfirmBean> arrayList;
    private UserApprovePropertyConfirmAdapter adapter;

    /**
     * 1 until the first successful code 0 bill response, so that response clears the list before
     * filling it.
     */
    private int isFirst = 1;
    /**
     * page is the 1-based page asked for next; isRefresh and isLoadMore are 0/1 flags set before a
     * reload and cleared once its response is handled.
     */
    private int page = 1, isRefresh = 0, isLoadMore = 0;
    /**
     * Housing filter sent as housing_id; 0 is both the default and the id of the "全部" chip.
     */
    private int housingId = 0;
    /**
     * Dates in yyyy-MM-dd form, or empty when unset; both are always sent, even when empty.
     */
    private String startDate = "", endDate = "";

    //用户信息
    private int mid = 0;
    /**
     * Read once from the private preferences in initView; mid and token go with every request, and
     * mname and mmobile only with the payment confirmation.
     */
    private String mname = "", mmobile = "", token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initView, and initView must run before initHousing and
        // initData, since those read mid and token and fill the adapters it creates.
        super.onCreate(savedInstanceState);

        binding = ActivityUserApprovePropertyConfirmBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Both requests are sent at once and neither waits for the other, so bills can arrive
        // before the housing chips.
        initView();
        initHousing();
        initData();

    }

    /**
     * Loads the stored user fields, wires click and pull listeners, and creates both adapters with
     * empty data that the later requests fill.
     */
    private void initView() {

        //获取保存信息
        SharedPreferences Userinfo = UserApprovePropertyConfirmActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);//私有数据
        // Missing keys fall back to 0 or an empty string, and those values are then sent to the
        // server unchanged.
        mid = Userinfo.getInt("mid", 0);
        mname = Userinfo.getString("mname", "");
        mmobile = Userinfo.getString("mmobile", "");
        token = Userinfo.getString("token", "");

        // All five clickable views share onClick, which tells them apart by view id.
        binding.actionBack.setOnClickListener(this);

        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        //刷新加载
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the set flag makes the response handler clear
                // the old rows before adding new ones.
                isRefresh = 1;
                page = 1;
                initData();//刷新数据
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request; if the server returns no rows or the call
                // fails, it is lowered again, e.g. page 2 becomes 3 for the call and falls back to
                // 2, so the next pull asks for 3 again.
                isLoadMore = 1;
                page = page + 1;
                initData();//刷新数据
            }
        });

        //房屋列表
        housingArrayList = new ArrayList<>();
        // Created already checked, so the "全部" chip shows as selected before any server housing
        // arrives.
        HousingBean item = new HousingBean(0, "全部", true);
        housingArrayList.add(item);
        housingAdapter = new HousingAdapter(UserApprovePropertyConfirmActivity.this, housingArrayList, this);
        // Horizontal, not reversed, so the chips scroll left to right in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UserApprovePropertyConfirmActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.housingListView.setLayoutManager(mLayoutManager);
        binding.housingListView.setAdapter(housingAdapter);

        //账单列表
        arrayList = new ArrayList<>();
        // The activity is passed twice, once as the pay listener and once as the reject listener,
        // so row buttons land in the two click methods below.
        adapter = new UserApprovePropertyConfirmAdapter(UserApprovePropertyConfirmActivity.this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    /**
     * Fetches the user's housings and appends them after the "全部" chip; it runs once from
     * onCreate, so calling it again would add the same housings a second time.
     */
    private void initHousing() {

        //参数签名
        HashMap<String, String> params = new HashMap<>();
        // The sign map must hold exactly the fields posted below, sign aside, so the signature is
        // computed over the same values the server receives.
        params.put("mid", String.valueOf(mid));

        String sign = Util.getMd5Sign(params);

        //房屋列表
        EasyHttp.post("user/housingList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request_error));

                    }

                    @Override
                    public void onSuccess(String response) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            // getInt and getString throw JSONException when a key is missing,
                            // which ends the handler in the catch below with only a stack trace
                            // and no toast.
                            JSONObject responseJsonObject = new JSONObject(response);
                            int code = responseJsonObject.getInt("code");
                            String msg = responseJsonObject.getString("msg");

                            if (code == 0) {//操作成功，返回数据

                                // Expects data.list to be an array of objects with integer id and
                                // string name.
                                JSONArray dataListJsonArray = responseJsonObject.getJSONObject("data").getJSONArray("list");

                                int totalNumber = dataListJsonArray.length();
                                // An empty list leaves only the "全部" chip, yet the adapter is
                                // still notified below.
                                if (totalNumber > 0) {//还有数据

                                    JSONObject tempObject;
                                    HousingBean housingItem;
                                    for (int i = 0; i < totalNumber; i++) {

                                        tempObject = dataListJsonArray.getJSONObject(i);
                                        // Added unchecked, so the selection stays on "全部" until
                                        // the user taps another chip.
                                        housingItem = new HousingBean(tempObject.getInt("id"), tempObject.getString("name"), false);
                                        housingArrayList.add(housingItem);

                                    }

                                }

                                housingAdapter.notifyDataSetChanged();

                            } else {//操作失败，返回信息

                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                            }
                        } catch (JSONException e) {
                            // A malformed response leaves the chips already appended in place, but
                            // the adapter is not notified in this path.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of bills for the current page, housing and date fields, then replaces or
     * appends rows depending on the flags and closes any pending pull gesture.
     */
    private void initData() {

        //参数签名
        HashMap<String, String> params = new HashMap<>();
        // The same five fields go into the sign map and the post; they must change together or the
        // signature no longer covers what is sent.
        params.put("mid", String.valueOf(mid));
        params.put("page", String.valueOf(page));
        params.put("housing_id", String.valueOf(housingId));
        // Empty dates are still put into the map and the post as empty strings.
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // Computed from the field values at call time, so a filter change made after this line
        // only takes effect on the next call.
        String sign = Util.getMd5Sign(params);

        //账单列表
        EasyHttp.post("user/propertyOrderConfirmList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("housing_id", String.valueOf(housingId))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        finishFailedLoad();

                        MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request_error));

                    }

                    @Override
                    public void onSuccess(String response) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject responseJsonObject = new JSONObject(response);
                            int code = responseJsonObject.getInt("code");
                            String msg = responseJsonObject.getString("msg");

                            if (code == 0) {//操作成功，返回数据

                                // Replace rather than append: on the first load, on a pull
                                // refresh, and on the reloads that search, chip taps and confirm
                                // or reject start; load-more leaves this false and appends.
                                if ((UserApprovePropertyConfirmActivity.this.isFirst == 1) || (UserApprovePropertyConfirmActivity.this.isRefresh == 1)) {//第一次进来或刷新数据
                                    arrayList.clear();
                                }

                                JSONArray dataListJsonArray = responseJsonObject.getJSONObject("data").getJSONArray("list");

                                if (dataListJsonArray.length() > 0) {

                                    // Each item must carry nested housing and house objects; a
                                    // missing one throws and jumps to the catch, keeping the rows
                                    // already added in this loop.
                                    JSONObject tempObject, tempHousingObject, tempHouseObject;
                                    for (int i = 0; i < dataListJsonArray.length(); i++) {

                                        tempObject = dataListJsonArray.getJSONObject(i);
                                        tempHousingObject = tempObject.getJSONObject("housing");
                                        tempHouseObject = tempObject.getJSONObject("house");

                                        // Nested beans are built first because the bill bean takes
                                        // them as its last two constructor arguments.
                                        UserApprovePropertyConfirmBean.HousingBean tempHousingItem = new UserApprovePropertyConfirmBean.HousingBean(tempHousingObject.getInt("id"), tempHousingObject.getString("name"));
                                        UserApprovePropertyConfirmBean.HouseBean tempHouseItem = new UserApprovePropertyConfirmBean.HouseBean(tempHouseObject.getInt("id"), tempHouseObject.getString("name"), tempHouseObject.getString("mobile"), tempHouseObject.getString("house_number"), tempHouseObject.getString("child_number"));
                                        // Arguments follow the bean constructor order; createtime
                                        // is read as an int, and a missing or wrongly typed field
                                        // throws into the catch below.
                                        UserApprovePropertyConfirmBean tempItem = new UserApprovePropertyConfirmBean(tempObject.getInt("id"), tempObject.getInt("housing_id"), tempObject.getInt("house_id"), tempObject.getInt("type"), tempObject.getString("orderno"), tempObject.getString("predate"), tempObject.getString("todate"), tempObject.getDouble("allprice"), tempObject.getDouble("price"), tempObject.getDouble("discount"), tempObject.getInt("status"), tempObject.getInt("check_status"), tempObject.getInt("createtime"), tempHousingItem, tempHouseItem);

                                        arrayList.add(tempItem);

                                    }

                                } else {//无数据

                                    // An empty page during load-more means no further rows, so the
                                    // page raised by the pull is undone; an empty first load or
                                    // refresh just leaves the list empty.
                                    if (UserApprovePropertyConfirmActivity.this.isLoadMore == 1) {//不是第一条数据，加载更多中，页码还原

                                        page = page - 1;

                                    }
                                }

                                // Runs for non-empty and empty pages alike, so a refresh that
                                // returns nothing still clears the visible rows.
                                adapter.notifyDataSetChanged();//刷新列表

                                // Cleared only here, on a code 0 response, so a failed first load
                                // leaves isFirst at 1 and the next success still replaces the
                                // list.
                                if (UserApprovePropertyConfirmActivity.this.isFirst == 1) {

                                    UserApprovePropertyConfirmActivity.this.isFirst = 0;

                                }

                                // The refresh and load-more flags are cleared here on a successful
                                // code 0 response, and in onError, below or in the catch on a
                                // failure.
                                if (UserApprovePropertyConfirmActivity.this.isRefresh == 1) {//刷新操作

                                    // Closes the pull header as successful after a 2000 ms delay,
                                    // then clears the flag so the next response is not treated as
                                    // a refresh.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    UserApprovePropertyConfirmActivity.this.isRefresh = 0;

                                }
                                // Unlike the refresh branch, here no page change is needed, since
                                // an empty page was already undone above.
                                if (isLoadMore == 1) {

                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    UserApprovePropertyConfirmActivity.this.isLoadMore = 0;

                                }

                            } else {//操作失败，返回信息

                                // A non-zero code leaves the rows as they were; finishFailedLoad
                                // closes the gesture and undoes a load-more page rise.
                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                                finishFailedLoad();

                            }
                        } catch (JSONException e) {
                            // Rows added before the parse error stay in the list, so the adapter
                            // is notified to show them before the gesture is closed as failed.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // Passing false closes the refresh header in its failed state rather than after a delay.
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Undoes the increment made in onLoadMore, e.g. a failed request for page 3 leaves
            // page at 2.
            page = page - 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    //确认缴费
    private void confirmPay(int orderId) {

        //参数签名
        HashMap<String, String> params = new HashMap<>();
        // Signed over the same five fields posted below; the payer id, name and mobile all come
        // from the stored user fields.
        params.put("mid", String.valueOf(mid));
        params.put("order_id", String.valueOf(orderId));
        // zswy_pay_id repeats mid, the signed-in user's id.
        params.put("zswy_pay_id", String.valueOf(mid));
        params.put("zswy_pay_name", String.valueOf(mname));
        params.put("zswy_pay_mobile", String.valueOf(mmobile));
        String sign = Util.getMd5Sign(params);

        //开启进度条
        MProgressDialog.showProgress(UserApprovePropertyConfirmActivity.this, this.getResources().getString(R.string.app_request));

        // Any result dismisses the progress shown above; only code 0 then reloads the list.
        EasyHttp.post("user/propertyOrderConfirmPay")
                .params("mid", String.valueOf(mid))
                .params("order_id", String.valueOf(orderId))
                .params("zswy_pay_id", String.valueOf(mid))
                .params("zswy_pay_name", mname)
                .params("zswy_pay_mobile", mmobile)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request_error));

                    }

                    @Override
                    public void onSuccess(String response) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject responseJsonObject = new JSONObject(response);
                            int code = responseJsonObject.getInt("code");
                            String msg = responseJsonObject.getString("msg");

                            if (code == 0) {//操作成功，返回数据

                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                                //重新请求数据
                                UserApprovePropertyConfirmActivity.this.isRefresh = 1;
                                // Reloads from page 1 with the refresh flag, so all loaded pages
                                // are replaced by the first page and the confirmed bill's new
                                // state comes from the server.
                                UserApprovePropertyConfirmActivity.this.page = 1;
                                // initData shows no progress of its own; the dialog shown by this
                                // method has already been dismissed at this point.
                                UserApprovePropertyConfirmActivity.this.initData();

                            } else {//操作失败，返回信息

                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //驳回审批
    private void confirmReject(int orderId) {

        //参数签名
        HashMap<String, String> params = new HashMap<>();
        // The reject request signs and sends only the user id and order id.
        params.put("mid", String.valueOf(mid));
        params.put("order_id", String.valueOf(orderId));
        String sign = Util.getMd5Sign(params);

        //开启进度条
        MProgressDialog.showProgress(UserApprovePropertyConfirmActivity.this, this.getResources().getString(R.string.app_request));

        // Same response handling as confirmPay: dismiss progress, toast msg, and reload page 1 on
        // code 0.
        EasyHttp.post("user/propertyOrderConfirmReject")
                .params("mid", String.valueOf(mid))
                .params("order_id", String.valueOf(orderId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request_error));

                    }

                    @Override
                    public void onSuccess(String response) {

                        //停止进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject responseJsonObject = new JSONObject(response);
                            int code = responseJsonObject.getInt("code");
                            String msg = responseJsonObject.getString("msg");

                            if (code == 0) {//操作成功，返回数据

                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                                //重新请求数据
                                UserApprovePropertyConfirmActivity.this.isRefresh = 1;
                                // Reset to page 1 so the rejected bill's new state is read fresh,
                                // dropping any later pages loaded before.
                                UserApprovePropertyConfirmActivity.this.page = 1;
                                UserApprovePropertyConfirmActivity.this.initData();

                            } else {//操作失败，返回信息

                                MToast.makeTextShort(UserApprovePropertyConfirmActivity.this, msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // One handler for the back button, both date fields, both clear buttons and search,
        // matched by view id.
        int vId = v.getId();
        if (vId == R.id.actionBack) {//关闭

            finish();

        } else if (vId == R.id.startDate) {//开始时间

            TimePickerView startDatePickerView = new TimePickerBuilder(UserApprovePropertyConfirmActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    //解析时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    // Stored as a yyyy-MM-dd string, for example a four-digit year, two-digit
                    // month and two-digit day joined by hyphens; the list is not reloaded until
                    // search is tapped.
                    startDate = sdf.format(date);

                    binding.startDate.setText(startDate);
                    // Shows the clear button only once a date is set; tapping it resets the field
                    // to empty and hides it again.
                    binding.startClear.setVisibility(View.VISIBLE);

                }
            }).build();
            startDatePickerView.show();

        } else if (vId == R.id.startClear) {//清空开始时间

            // Clearing does not reload; the bills shown stay filtered by the old date until the
            // next reload, which sends an empty start_date.
            startDate = "";

            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);

        } else if (vId == R.id.endDate) {//结束时间

            TimePickerView endDatePickerView = new TimePickerBuilder(UserApprovePropertyConfirmActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    //解析时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    endDate = sdf.format(date);

                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);

                }
            }).build();
            endDatePickerView.show();

        } else if (vId == R.id.endClear) {//清空结束时间

            endDate = "";

            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);

        } else if (vId == R.id.search) {//搜索账单

            // Search only runs when both dates are set; with either one empty the tap does nothing
            // and shows no message.
            if (!startDate.equals("") && !endDate.equals("")) {

                //开启进度条
                MProgressDialog.showProgress(UserApprovePropertyConfirmActivity.this, UserApprovePropertyConfirmActivity.this.getResources().getString(R.string.app_request));

                // Search reuses the refresh path, so the response replaces the list and closes the
                // refresh header as well.
                isRefresh = 1;
                page = 1;
                initData();

            }

        }
    }

    @Override
    public void housingClick(int position) {

        // Unchecks every chip first so exactly one, the tapped one, stays checked.
        for (int i = 0; i < housingArrayList.size(); i++) {
            housingArrayList.get(i).setCheck(false);
        }

        // position comes from the chip adapter and indexes the same list, so index 0 selects "全部"
        // with id 0.
        housingArrayList.get(position).setCheck(true);

        housingAdapter.notifyDataSetChanged();

        //重新加载数据
        housingId = housingArrayList.get(position).getId();
        // A new housing filter restarts at page 1 and replaces the rows; no progress dialog is
        // shown for this reload.
        isRefresh = 1;
        page = 1;
        initData();

    }

    @Override
    public void userApprovePropertyConfirmPayClick(int position) {


        //获取ID
        UserApprovePropertyConfirmBean orderItem = arrayList.get(position);
        // The id is read before the dialog opens, so the confirm button uses the bill at this
        // position at tap time even if the list reloads meanwhile.
        int orderId = orderItem.getId();

        //询问是否确认缴费成功
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认缴费成功？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //操作订单缴费
                        confirmPay(orderId);

                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show(getSupportFragmentManager());

    }

    @Override
    public void userApprovePropertyConfirmRejectClick(int position) {

        //获取ID
        UserApprovePropertyConfirmBean orderItem = arrayList.get(position);
        // Same pattern as payment: the order id is captured now and passed to confirmReject only
        // if the user presses confirm.
        int orderId = orderItem.getId();

        //询问是否驳回审批处理
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("审批驳回后需要审批人员重新审批")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //驳回审批处理
                        confirmReject(orderId);

                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show(getSupportFragmentManager());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //获取账单ID
        int orderId = arrayList.get(position).getId();

        //跳转物业账单详情
        Intent intentTemp = new Intent(UserApprovePropertyConfirmActivity.this, PropertyRecordDetailActivity.class);
        Bundle bundleTemp = new Bundle();
        // The detail screen gets the bill id under the key order_id and loads the bill itself from
        // that id.
        bundleTemp.putInt("order_id", orderId);
        intentTemp.putExtras(bundleTemp);
        startActivity(intentTemp);

    }
}
