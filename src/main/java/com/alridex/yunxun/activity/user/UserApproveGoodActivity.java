/*
 * Lists goods records fetched page by page from "user/approveGoodList", optionally filtered by a
 * start and end date, and lets the user view a record's images or approve it. initData sends a
 * signed POST built from shared-preference values and the current page and dates. It parses the
 * JSON reply into UserApproveGoodBean rows held in arrayList, which the adapter displays.
 * Pull-to-refresh, load-more, search and a successful approval each set the isRefresh or
 * isLoadMore flag and the page before calling initData, and the response handlers read and reset
 * those flags. check posts an approval for one record and reloads from page one when it succeeds.
 */
package com.alridex.yunxun.activity.user;

import android.annotation.SuppressLint;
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
import com.alridex.yunxun.adapter.user.UserApproveGoodAdapter;
import com.alridex.yunxun.bean.user.UserApproveGoodBean;
import com.alridex.yunxun.databinding.ActivityUserApproveGoodBinding;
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

public class UserApproveGoodActivity extends AppCompatActivity implements View.OnClickListener, UserApproveGoodAdapter.UserApproveGoodButtonClickListener, UserApproveGoodAdapter.UserApproveGoodCheckClickListener {
    private ActivityUserApproveGoodBinding binding;

    /**
     * The list the adapter is built with; initData clears and appends to this same list, then
     * calls notifyDataSetChanged so the list view redraws.
     */
    private ArrayList<UserApproveGoodBean> arrayList;
    private UserApproveGoodAdapter adapter;

    /**
     * These flags hold 0 or 1. isFirst clears after the first successful load. isRefresh and
     * isLoadMore mark which action started the pending request and are reset when that request
     * ends.
     */
    private int isFirst = 1;
    /**
     * One-based page number. It is advanced before a load-more request and stepped back when that
     * page comes back empty or fails.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Filter dates in "yyyy-MM-dd" form, or empty after being cleared. Both are sent on every
     * request and both are part of the signature.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveGoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // The first load runs at once with page 1; isFirst is still 1, so its reply replaces the
        // list.
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and marks the request, so the reply clears the old
                // rows and ends the refresh indicator.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. If page 3 comes back empty or fails, it
                // drops back to 2, and the next pull asks for page 3 again.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserApproveGoodAdapter(this, arrayList,this, this);
        binding.listView.setAdapter(adapter);

    }

    private void initData() {
        // Missing preferences fall back to 0 for the ids and "" for the token, and the request is
        // still sent with those values.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid" , 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // Util.getMd5Sign covers these five pairs, the same ones sent as params below; a param
        // added to one list but not the other makes the sign cover different fields than the
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        map.put("page", String.valueOf(page));
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("user/approveGoodList")
            .params("mid", String.valueOf(mid))
            .params("company_id", String.valueOf(companyId))
            .params("page", String.valueOf(page))
            .params("start_date", startDate)
            .params("end_date", endDate)
            .params("sign", sign)
            .headers("token", token)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    // On a network error, a pending refresh or load-more is ended as failed and a
                    // raised page is stepped back before the toast appears.
                    finishFailedLoad();
                    MToast.makeTextShort(UserApproveGoodActivity.this, getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String s) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    try {
                        JSONObject result = new JSONObject(s);
                        int code = result.getInt("code");
                        String msg = result.getString("msg");
                        if(code == 0) {
                            // The first load and any refresh replace the rows; a load-more appends
                            // to them.
                            if(isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }

                            // Each record must hold imageList, person, good with a nested
                            // goodunit, and goodspec, or a getter throws JSONException and the
                            // catch below handles it.
                            JSONArray dataArray = result.getJSONObject("data").getJSONArray("list");
                            if(dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = dataArray.getJSONObject(i);

                                    JSONArray array = dataObject.getJSONArray("imageList");
                                    ArrayList<String> imageList = new ArrayList<>();
                                    if(array.length() > 0) {
                                        for(int j = 0; j < array.length(); j++) {
                                            imageList.add(array.getString(j));
                                        }
                                    }

                                    JSONObject person = dataObject.getJSONObject("person");
                                    JSONObject good = dataObject.getJSONObject("good");
                                    JSONObject goodunit = good.getJSONObject("goodunit");
                                    JSONObject goodspec = dataObject.getJSONObject("goodspec");

                                    // The nested person, good and spec objects are flattened into
                                    // small beans; the good bean takes its unit name from
                                    // good.goodunit.name.
                                    UserApproveGoodBean.PersonBean personBeanOne = new UserApproveGoodBean.PersonBean(person.getInt("id"), person.getString("name"), person.getString("mobile"));
                                    UserApproveGoodBean.GoodBean goodBeanOne = new UserApproveGoodBean.GoodBean(good.getInt("id"), good.getString("name"), goodunit.getString("name"));
                                    UserApproveGoodBean.GoodSpecBean goodSpecBeanOne = new UserApproveGoodBean.GoodSpecBean(goodspec.getInt("id"), goodspec.getString("name"));

                                    UserApproveGoodBean userApproveGoodBeanOne = new UserApproveGoodBean(dataObject.getInt("id"), dataObject.getInt("type"), dataObject.getInt("receive_housing_id"), dataObject.getString("receive_housing_name"), dataObject.getInt("person_id"), dataObject.getInt("good_id"), dataObject.getInt("good_spec_id"), dataObject.getInt("number"), imageList, dataObject.getInt("status"), dataObject.getInt("createtime"), personBeanOne, goodBeanOne, goodSpecBeanOne);

                                    arrayList.add(userApproveGoodBeanOne);
                                }
                            } else {
                                // A load-more that returns an empty page lowers page, so a later
                                // pull requests the same page again; an empty refresh simply
                                // leaves the list cleared.
                                if(isLoadMore == 1) {
                                    page--;
                                }
                            }

                            adapter.notifyDataSetChanged();

                            // isFirst clears only on a reply with code 0, so after a failed first
                            // load the next successful reply still replaces the list.
                            if(isFirst == 1) {
                                isFirst = 0;
                            }

                            if(isRefresh == 1) {
                                // Ends the indicator as successful after a 2000 ms delay, then
                                // clears the flag so later replies are not treated as refreshes.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }

                            if(isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                        } else {
                            // A non-zero code leaves the rows unchanged, shows the server's msg
                            // and ends any pending pull as failed.
                            finishFailedLoad();
                            MToast.makeTextShort(UserApproveGoodActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error partway through the loop leaves the rows added so far in
                        // arrayList; the list is redrawn so they still show.
                        adapter.notifyDataSetChanged();
                        finishFailedLoad();
                        MToast.makeTextShort(UserApproveGoodActivity.this, getResources().getString(R.string.app_request_error));
                    }
                }
            });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        if(isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore == 1) {
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
            page--;
        }
    }

    /**
     * Shows the progress dialog, then posts the record id signed together with mid. Only a reply
     * with code 0 triggers a reload.
     */
    private void check(int receiveId) {
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid" , 0);
        String token = sharedPreferences.getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("receive_id", String.valueOf(receiveId));
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("user/approveGoodCheck")
            .params("mid", String.valueOf(mid))
            .params("receive_id", String.valueOf(receiveId))
            .params("sign", sign)
            .headers("token", token)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(UserApproveGoodActivity.this, getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String s) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    try {
                        JSONObject result = new JSONObject(s);
                        int code = result.getInt("code");
                        String msg = result.getString("msg");
                        if(code == 0) {
                            MToast.makeTextShort(UserApproveGoodActivity.this, msg);

                            // Reloads from page 1 with isRefresh set, so the approved record's new
                            // state replaces the old rows. The refresh indicator is told to finish
                            // even though no pull started it.
                            isRefresh = 1;
                            page = 1;
                            initData();
                        } else {
                            MToast.makeTextShort(UserApproveGoodActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged; no toast is shown and no reload runs.
                        e.printStackTrace();
                    }
                }
            });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.actionBack) {
            finish();
        } else if(id == R.id.startDate) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked Date is formatted with the device's default time zone, for
                    // example "2020-05-09", and that string is what the request sends.
                    startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            });
            TimePickerView pickerView = pickerBuilder.build();
            pickerView.show();
        } else if(id == R.id.startClear) {
            // Clearing does not reload; the list keeps the last results until the next search or
            // refresh sends the empty date.
            startDate = "";
            binding.startDate.setText(startDate);
            binding.startClear.setVisibility(View.GONE);
        } else if(id == R.id.endDate) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onTimeSelect(Date date, View v) {
                    endDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            });
            TimePickerView pickerView = pickerBuilder.build();
            pickerView.show();
        } else if(id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText(endDate);
            binding.endClear.setVisibility(View.GONE);
        } else if(id == R.id.search) {
            // Search runs only when both dates are set; with either one empty the tap does
            // nothing.
            if(!startDate.equals("") && !endDate.equals("")) {
                // The dialog shown here is dismissed by whichever initData callback runs.
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void userApproveGoodButtonClick(int position) {
        // position indexes arrayList directly, so it must match the adapter's current rows. Images
        // open in the gallery at the first picture, and a record with no images shows a toast
        // instead.
        if(arrayList.get(position).getImageList().size() != 0) {
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            MToast.makeTextShort(this, "没有图片数据");
        }
    }

    @Override
    public void userApproveGoodCheckClick(int position) {
        // The id is read when the dialog opens, so a reload before the user confirms cannot
        // change which row is approved.
        int receiveId = arrayList.get(position).getId();
        new CircleDialog.Builder()
            .setTitle("提示")
            .setText("确定审核？")
            .setPositive("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs only when the user confirms; the negative button just closes the dialog
                    // without sending anything.
                    check(receiveId);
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
