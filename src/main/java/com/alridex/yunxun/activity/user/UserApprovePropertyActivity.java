/*
 * Shows a paged list of property orders for the logged-in user, filtered by a housing chip, an
 * optional date range and a page number, and lets the user approve or reject an order. The housing
 * chips and the order list are each filled by a signed POST. Each request builds a parameter map,
 * signs it with Util.getMd5Sign, and sends the same values plus the sign and a token header.
 * Pull-to-refresh, a housing tap, a search and a finished approval all reset page to 1 and set
 * isRefresh before calling initData, whose success path then replaces the list, while load-more
 * raises page and appends. Shared int flags track which kind of load is pending, so the callbacks
 * know whether to clear the list and which refresh-layout animation to end.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.PropertyRecordDetailActivity;
import com.alridex.yunxun.adapter.common.HousingAdapter;
import com.alridex.yunxun.adapter.user.UserApprovePropertyAdapter;
import com.alridex.yunxun.bean.common.HousingBean;
import com.alridex.yunxun.bean.user.UserApprovePropertyBean;
import com.alridex.yunxun.databinding.ActivityUserApprovePropertyBinding;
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
 * Acts as its own listener for view clicks, list taps, housing chip taps and the adapter's approve
 * and reject buttons, so every callback below reads and changes the same fields.
 */
public class UserApprovePropertyActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HousingAdapter.HousingClickListener, UserApprovePropertyAdapter.UserApprovePropertyCheckClickListener, UserApprovePropertyAdapter.UserApprovePropertyRejectClickListener {

    /**
     * View binding inflated in onCreate; it must exist before any click or network callback
     * touches a view.
     */
    private ActivityUserApprovePropertyBinding binding;

    /**
     * Backing list for the order adapter; the positions passed to the item, approve and reject
     * callbacks index into it.
     */
    private ArrayList<UserApprovePropertyBean> arrayList;
    private UserApprovePropertyAdapter adapter;

    /**
     * Housing chips; index 0 is always the entry with id 0 added in initView, and the server's
     * entries are appended after it.
     */
    private ArrayList<HousingBean> housingArrayList;
    private HousingAdapter housingAdapter;

    /**
     * Stays 1 until the first successful order load, so that load clears the list; this and the
     * two flags below hold 0 or 1 rather than booleans.
     */
    private int isFirst = 1;
    /**
     * Page number sent to the server, starting at 1; load-more raises it before the request and
     * lowers it again if that page comes back empty or fails.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Housing filter sent as housing_id; 0 matches the first chip and is the starting value.
     */
    private int housingId = 0;
    /**
     * Date filters in yyyy-MM-dd form, or empty when unset; both are sent on every list request,
     * even when empty.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * User id and token read from shared preferences in initView; they default to 0 and an empty
     * string when nothing is stored.
     */
    private int mid = 0;
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApprovePropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first: it loads mid and token and creates the lists and adapters that
        // the two requests' callbacks fill.
        initView();
        initHousing();
        initData();
    }

    private void initView() {
        SharedPreferences shared = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = shared.getInt("mid", 0);
        token = shared.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the set flag makes the success path clear the
                // list instead of appending.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. If that page is empty or fails it is
                // lowered again: page 3 coming back empty goes back to 2, so the next pull asks
                // for 3 again.
                page++;
                initData();
            }
        });

        housingArrayList = new ArrayList<>();
        // The first chip has id 0, matching the initial housingId, so the first list request and
        // this chip agree.
        HousingBean all = new HousingBean(0, "全部", true);
        housingArrayList.add(all);
        housingAdapter = new HousingAdapter(this, housingArrayList, this);
        // A horizontal layout puts the housing chips in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.housingListView.setLayoutManager(layoutManager);
        binding.housingListView.setAdapter(housingAdapter);

        arrayList = new ArrayList<>();
        // The activity is passed twice, once as the approve listener and once as the reject
        // listener.
        adapter = new UserApprovePropertyAdapter(this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initHousing() {
        // The sign covers only what is put in this map, so a parameter added to the request below
        // must also be added here to be signed.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("user/housingList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>(){
                    @Override
                    public void onError(ApiException e) {
                        // This request shows no progress dialog of its own; the isShowing guard
                        // makes the dismiss a no-op when none is up.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserApprovePropertyActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                // Chips from the server are appended after the id-0 entry,
                                // unchecked; an empty list leaves only that entry.
                                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                                int length = array.length();
                                if (length > 0) {
                                    for (int i = 0; i < length; i++) {
                                        JSONObject value = array.getJSONObject(i);
                                        HousingBean bean = new HousingBean(value.getInt("id"), value.getString("name"), false);
                                        housingArrayList.add(bean);
                                    }
                                }
                                housingAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(UserApprovePropertyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, with no toast; entries already
                            // appended stay in the list, but the adapter is not notified here.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData() {
        // Sends the current filters and page; an empty start or end date is sent as an empty
        // string and still goes into the sign.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        params.put("page", String.valueOf(page));
        params.put("housing_id", String.valueOf(housingId));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("user/propertyOrderList")
                .params("mid", String.valueOf(mid))
                .params("page", String.valueOf(page))
                .params("housing_id", String.valueOf(housingId))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>(){
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // A transport failure ends any pending refresh or load-more and undoes the
                        // load-more page increment.
                        finishFailedLoad();
                        MToast.makeTextShort(UserApprovePropertyActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                // Clear only for the first load or a refresh; a load-more appends
                                // to the rows already shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject value = array.getJSONObject(i);
                                        JSONObject _housing = value.getJSONObject("housing");
                                        JSONObject _house = value.getJSONObject("house");
                                        // Each row needs nested housing and house objects; their
                                        // fields are wrapped in the bean's inner classes before
                                        // the row bean is built.
                                        UserApprovePropertyBean.HousingBean housingBean = new UserApprovePropertyBean.HousingBean(_housing.getInt("id"), _housing.getString("name"));
                                        UserApprovePropertyBean.HouseBean houseBean = new UserApprovePropertyBean.HouseBean(_house.getInt("id"), _house.getString("name"), _house.getString("mobile"), _house.getString("house_number"), _house.getString("child_number"));
                                        // Every field is read with a getter that throws on a
                                        // missing key, so a single malformed row drops the rest of
                                        // the page through the JSONException catch, leaving the rows
                                        // added so far in the list.
                                        UserApprovePropertyBean bean = new UserApprovePropertyBean(value.getInt("id"), value.getInt("housing_id"), value.getInt("house_id"), value.getInt("type"), value.getString("orderno"), value.getString("predate"), value.getString("todate"), value.getDouble("allprice"), value.getDouble("price"), value.getDouble("discount"), value.getInt("status"), value.getInt("check_status"), value.getInt("createtime"), housingBean, houseBean);
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more means no more data, so the
                                    // page is wound back; an empty refresh just leaves the cleared
                                    // list empty.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // After the first success the flag stays 0, so only a refresh
                                // clears afterwards; if the first load fails it stays 1 and the
                                // next success still clears.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // The refresh and load-more flags are reset here when code is 0;
                                // a failed request, a non-zero code or a JSON error resets them
                                // in finishFailedLoad.
                                if (isRefresh == 1) {
                                    // The 2000 is a delay in milliseconds before the header
                                    // closes.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(UserApprovePropertyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Notifying first shows any rows added before the parse failed; the
                            // pending animation is then ended as a failure.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApprovePropertyActivity.this, getResources().getString(R.string.app_request_error));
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
     * Sends an approval decision for one order and shows a progress dialog until the reply. The
     * approve dialog passes 2 and the reject dialog passes 3.
     */
    private void check(int orderId, int checkStatus) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        params.put("order_id", String.valueOf(orderId));
        params.put("check_status", String.valueOf(checkStatus));
        String sign = Util.getMd5Sign(params);
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        EasyHttp.post("user/propertyOrderCheck")
                .params("mid", String.valueOf(mid))
                .params("order_id", String.valueOf(orderId))
                .params("check_status", String.valueOf(checkStatus))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>(){
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserApprovePropertyActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(UserApprovePropertyActivity.this, msg);
                                // On success the list is reloaded from page 1 with the refresh
                                // flag set, so the changed order's new state replaces the old
                                // rows; the progress dialog is already dismissed above.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                MToast.makeTextShort(UserApprovePropertyActivity.this, msg);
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
        } else if (id == R.id.startDate) {
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // yyyy-MM-dd gives a zero-padded year-month-day string, the form sent as
                    // start_date.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = dateFormat.format(date);
                    binding.startDate.setText(startDate);
                    // The clear button is shown only once a date is set and is hidden again when
                    // that date is cleared.
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.startClear) {
            // Clearing a date does not reload the list; the next search, housing tap or refresh
            // picks up the empty value.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = dateFormat.format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Search runs only when both dates are set; with either empty the tap does nothing and
            // shows no message. The progress dialog shown here is dismissed by initData's
            // callbacks.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position indexes arrayList directly, and that order's id is passed on as
        // order_id.
        int id = arrayList.get(i).getId();
        Intent intent = new Intent(this, PropertyRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void housingClick(int position) {
        // Unchecking every chip before checking the tapped one keeps exactly one chip checked.
        for (int i = 0; i < housingArrayList.size(); i++) {
            housingArrayList.get(i).setCheck(false);
        }
        housingArrayList.get(position).setCheck(true);
        housingAdapter.notifyDataSetChanged();

        // Changing housing reloads from page 1 with the current date filters, whether or not both
        // dates are set.
        housingId = housingArrayList.get(position).getId();
        isRefresh = 1;
        page = 1;
        initData();
    }

    @Override
    public void userApprovePropertyCheckClick(int i) {
        // The order id is read when the dialog opens, so the confirm button acts on that order
        // even if the list is reloaded meanwhile.
        int id = arrayList.get(i).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认审批通过？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 2 is the check_status sent for an approval.
                        check(id, 2);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void userApprovePropertyRejectClick(int i) {
        // Same flow as approval, but confirming sends check_status 3.
        int id = arrayList.get(i).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认驳回？")
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        check(id, 3);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    
                    }
                })
                .show(getSupportFragmentManager());
    }
}
