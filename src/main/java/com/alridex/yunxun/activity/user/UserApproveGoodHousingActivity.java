/*
 * Shows a paged list of goods records for the stored housing that the user can approve, filter by
 * a start and end date, open in an image gallery and approve one at a time. initData posts the
 * current page and date range, parses each returned item into a UserApproveGoodBean and appends it
 * to arrayList, which the adapter renders. The isFirst, isRefresh and isLoadMore flags decide
 * whether the list is cleared before filling and which refresh-layout spinner to end.
 * Pull-to-refresh, search and a successful approval all set page to 1 and mark a refresh before
 * calling initData, while load-more raises page. check posts an approval and then reloads from the
 * first page.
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
import com.alridex.yunxun.adapter.user.UserApproveGoodAdapter;
import com.alridex.yunxun.bean.user.UserApproveGoodBean;
import com.alridex.yunxun.databinding.ActivityUserApproveGoodHousingBinding;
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
 * Acts as its own click listener for the header views and as both adapter callbacks, so taps on a
 * row come back here with that row's list position.
 */
public class UserApproveGoodHousingActivity extends AppCompatActivity implements View.OnClickListener, UserApproveGoodAdapter.UserApproveGoodButtonClickListener, UserApproveGoodAdapter.UserApproveGoodCheckClickListener {

    private ActivityUserApproveGoodHousingBinding binding;

    private UserApproveGoodAdapter adapter;
    /**
     * This same list is handed to the adapter, so rows are changed only here and then announced
     * with notifyDataSetChanged.
     */
    private ArrayList<UserApproveGoodBean> arrayList;

    /**
     * Used as booleans, 1 or 0. isFirst stays 1 until the first successful load, which clears the
     * list before filling it; isRefresh and isLoadMore mark which spinner is pending and are reset
     * when the request ends.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent with each list request; raised before a load-more and lowered
     * again when that page comes back empty or fails.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Dates in yyyy-MM-dd form, or empty when not chosen; both are sent with every list request.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveGoodHousingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because it creates arrayList and the adapter that the callback
        // in initData fills.
        initView();
        initData();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        // A pull restarts from page 1 and marks a refresh, so the callback clears the old rows
        // before adding the new ones.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        // Load-more raises page before the request; the callback or finishFailedLoad lowers it
        // again if that page yields nothing.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();

        adapter = new UserApproveGoodAdapter(this, arrayList, this, this);

        binding.listView.setAdapter(adapter);
    }

    /**
     * Reads the user id, housing id and token from shared preferences, defaulting to 0, 0 and
     * empty when absent, and posts a request for the current page. Called on create, pull,
     * load-more, search and after an approval.
     */
    private void initData() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        int housingId = sp.getInt("housingid", 0);
        String token = sp.getString("token", "");

        // The signature map carries the same five keys and values as the request params below, the
        // sign itself excluded.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("housing_id", String.valueOf(housingId));
        map.put("page", String.valueOf(page));
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("user/approveGoodList2")
                .params("mid", String.valueOf(mid))
                .params("housing_id", String.valueOf(housingId))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is shown only by search and check, so it is
                        // dismissed only if it is showing.
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        finishFailedLoad();

                        MToast.makeTextShort(UserApproveGoodHousingActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();

                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            int code = responseJSONObject.getInt("code");
                            String msg = responseJSONObject.getString("msg");
                            if (code == 0) {
                                // On the first load or a refresh the old rows are dropped; on a
                                // load-more the new rows are appended after them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject dataJSONObject = responseJSONObject.getJSONObject("data");
                                JSONArray listJSONArray = dataJSONObject.getJSONArray("list");
                                if (listJSONArray.length() > 0) {
                                    for (int i = 0; i < listJSONArray.length(); i++) {
                                        JSONObject itemJSONObject = listJSONArray.getJSONObject(i);
                                        // Any missing key or wrongly typed value in an item throws
                                        // JSONException and stops the loop; rows already added
                                        // stay in the list, and the catch below still notifies the
                                        // adapter.
                                        JSONArray imageListJSONArray = itemJSONObject.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        if (imageListJSONArray.length() > 0) {
                                            for (int j = 0; j < imageListJSONArray.length(); j++) {
                                                imageList.add(imageListJSONArray.getString(j));
                                            }
                                        }

                                        JSONObject personJSONObject = itemJSONObject.getJSONObject("person");
                                        JSONObject goodJSONObject = itemJSONObject.getJSONObject("goodhousing");
                                        JSONObject goodUnitJSONObject = goodJSONObject.getJSONObject("goodunit");
                                        JSONObject goodSpecJsonObject = itemJSONObject.getJSONObject("goodspechousing");

                                        UserApproveGoodBean.PersonBean personBean = new UserApproveGoodBean.PersonBean(
                                                personJSONObject.getInt("id"),
                                                personJSONObject.getString("name"),
                                                personJSONObject.getString("mobile"));
                                        UserApproveGoodBean.GoodBean goodBean = new UserApproveGoodBean.GoodBean(
                                                goodJSONObject.getInt("id"),
                                                goodJSONObject.getString("name"),
                                                goodUnitJSONObject.getString("name"));
                                        UserApproveGoodBean.GoodSpecBean goodSpecBean = new UserApproveGoodBean.GoodSpecBean(
                                                goodSpecJsonObject.getInt("id"),
                                                goodSpecJsonObject.getString("name"));

                                        // Builds the row from the item's own fields plus its
                                        // nested person, good, unit name and spec; the literal 2,
                                        // 0 and empty arguments are the same for every row.
                                        UserApproveGoodBean userConsumeGoodBean = new UserApproveGoodBean(
                                                itemJSONObject.getInt("id"),
                                                2,
                                                0,
                                                "",
                                                itemJSONObject.getInt("person_id"),
                                                itemJSONObject.getInt("good_id"),
                                                itemJSONObject.getInt("good_spec_id"),
                                                itemJSONObject.getInt("number"),
                                                imageList,
                                                itemJSONObject.getInt("status"),
                                                itemJSONObject.getInt("createtime"),
                                                personBean,
                                                goodBean,
                                                goodSpecBean);
                                        arrayList.add(userConsumeGoodBean);
                                    }
                                } else {
                                    // An empty page on load-more means nothing more came back, so
                                    // page steps back; for example page 3 returns empty, page goes
                                    // back to 2 and the next pull asks for 3 again.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }

                                // Notified even when the page was empty, because a refresh may
                                // have just cleared the old rows.
                                adapter.notifyDataSetChanged();

                                // After the first success, only a refresh clears the list.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // The flags are reset here on a zero code, and in
                                    // finishFailedLoad on a failure or a JSON parse error.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                // Unlike finishFailedLoad, this path ends the spinner as
                                // successful, after a 2000 ms delay.
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // A nonzero code ends any pending spinner as failed and shows the
                                // server's msg.
                                finishFailedLoad();
                                MToast.makeTextShort(UserApproveGoodHousingActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure shows the generic request-error text, since msg may
                            // not have been read.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(UserApproveGoodHousingActivity.this, getResources().getString(R.string.app_request_error));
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

    /**
     * Posts an approval for one record, identified by the id taken when the confirmation dialog
     * opened, with the user id and token from shared preferences. The progress dialog is shown
     * before the request and dismissed in either callback.
     */
    private void check(int receiveId) {
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        String token = sp.getString("token", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("receive_id", String.valueOf(receiveId));
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("user/approveGoodCheck2")
                .params("mid", String.valueOf(mid))
                .params("receive_id", String.valueOf(receiveId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();

                        MToast.makeTextShort(UserApproveGoodHousingActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();

                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            int code = responseJSONObject.getInt("code");
                            String msg = responseJSONObject.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(UserApproveGoodHousingActivity.this, msg);

                                // After a successful approval the list reloads from page 1 as a
                                // refresh, so all rows are replaced with fresh data from the first
                                // page.
                                isRefresh = 1;
                                page = 1;
                                initData();
                            } else {
                                MToast.makeTextShort(UserApproveGoodHousingActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse error here is only logged; no toast is shown and the list is
                            // not reloaded.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; taps on any other view do nothing.
        int viewId = view.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.startDate) {
            // Each tap builds a new picker; the chosen date is stored as yyyy-MM-dd, shown in the
            // field, and the clear button appears. Picking a date does not reload the list by
            // itself.
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String formatedDate = formatter.format(date);

                    startDate = formatedDate;
                    binding.startDate.setText(formatedDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            })
                    .build();
            timePickerView.show();
        } else if (viewId == R.id.startClear) {
            // Clearing resets the filter and hides the button, but the list keeps its rows until
            // the next reload.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (viewId == R.id.endDate) {
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String formatedDate = formatter.format(date);

                    endDate = formatedDate;
                    binding.endDate.setText(formatedDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            })
                    .build();
            timePickerView.show();
        } else if (viewId == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (viewId == R.id.search) {
            // Search needs both dates; with either one empty the tap is ignored without a message.
            // Pull-to-refresh and load-more have no such check and send whatever dates are set,
            // empty ones included.
            if (!startDate.equals("") && !endDate.equals("")) {
                MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void userApproveGoodButtonClick(int position) {
        // The position indexes arrayList; a record with an empty image list shows a toast instead
        // of opening the gallery.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(this, "没有图片数据");
        } else {
            Intent intent = new Intent(UserApproveGoodHousingActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            // The gallery receives this record's image paths and opens at the first one, index 0.
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void userApproveGoodCheckClick(int position) {
        // The id is read when the dialog opens, so a reload before the user confirms cannot
        // change which row is approved.
        int itemId = arrayList.get(position).getId();
        // The positive button sends the approval through check; the negative button only closes
        // the dialog.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定审核？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        check(itemId);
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
