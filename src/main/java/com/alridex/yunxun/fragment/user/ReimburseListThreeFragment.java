/*
 * Lists reimbursement records of type 3 for the member and company kept in shared preferences,
 * page by page, optionally limited to a start and end date. After the view is created, initView
 * wires the filter views, refresh handlers and adapter, and initData posts a signed request. Its
 * callback turns each row of the answer into a ReimburseListBean, then replaces or extends the
 * adapter's list. The int flags isFirst, isRefresh and isLoadMore are set before each initData
 * call. They steer whether the list is cleared, which spinner is finished and whether page is
 * lowered after a failure. A row's button opens that row's images in ImageGalleryActivity.
 */
package com.alridex.yunxun.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.ReimburseListAdapter;
import com.alridex.yunxun.bean.user.ReimburseListBean;
import com.alridex.yunxun.databinding.FragmentReimburseListThreeBinding;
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

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles both the filter view clicks and the adapter's row button callback.
 */
public class ReimburseListThreeFragment extends Fragment implements View.OnClickListener, ReimburseListAdapter.ReimburseListButtonClickListener {

    /**
     * Collects the list requests so onDestroyView can cancel any still pending; every initData
     * call adds one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Remains 1 until a request succeeds. A success while it is 1 clears the list first, so rows
     * left by a first load that broke partway through are replaced.
     */
    private int isFirst = 1;
    private FragmentReimburseListThreeBinding binding;
    /**
     * Page sent to the server, starting at 1. Refresh and search set it back to 1, and load-more
     * raises it before sending. A failed or empty load-more lowers it again.
     */
    private int page = 1;
    /**
     * 1 only during a refresh or search request. A success then replaces the rows rather than
     * appending, and finishes the header spinner.
     */
    private int isRefresh = 0;
    /**
     * 1 only during a load-more request. The callbacks then append rows, and undo the page
     * increment if the page fails or is empty.
     */
    private int isLoadMore = 0;
    /**
     * Date bounds as yyyy-MM-dd text, empty meaning no bound. Every request sends and signs them,
     * not just search.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Backing rows for the adapter, changed only in the success callback.
     */
    private ArrayList<ReimburseListBean> arrayList;
    private ReimburseListAdapter adapter;

    public ReimburseListThreeFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are stored; ids and token come from shared preferences when data loads.
     */
    public static ReimburseListThreeFragment newInstance() {
        ReimburseListThreeFragment fragment = new ReimburseListThreeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the returned root itself.
        binding = FragmentReimburseListThreeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede initData, which starts a callback that writes to arrayList and adapter
        // created by initView.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    private void initView() {
        binding.startDate.setOnClickListener(this);
        binding.startClear.setOnClickListener(this);
        binding.endDate.setOnClickListener(this);
        binding.endClear.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        // A pull resets page to 1 and flags a refresh, so the answer replaces what is shown.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        // Loads the following page. On failure or an empty answer the page goes back by one: page
        // 4 empty, page becomes 3, and the next pull asks for 4 again.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        // Hands this fragment to the adapter as its button listener, leading row button taps to
        // reimburseListButtonClick.
        adapter = new ReimburseListAdapter(getActivity(), arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Ids default to 0 and the token to an empty string when absent; the request is sent
        // either way.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        int companyId = sp.getInt("companyid", 0);
        String companyToken = sp.getString("token", "");
        // Type 3 is what this list requests; it is part of both the signature and the posted
        // fields.
        int type = 3;

        // The map repeats the six posted fields with the same values, and Util.getMd5Sign derives
        // the sign field from it, so both must be edited together.
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("mid", String.valueOf(mid));
        signMap.put("company_id", String.valueOf(companyId));
        signMap.put("type", String.valueOf(type));
        signMap.put("page", String.valueOf(page));
        signMap.put("start_date", startDate);
        signMap.put("end_date", endDate);
        String sign = Util.getMd5Sign(signMap);

        // The disposable from execute goes into compositeDisposable for cancellation with the
        // view. The cache key is this class's simple name, keeping it apart from the other list
        // fragments.
        compositeDisposable.add(EasyHttp.post("reimburses/reimburseList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("type", String.valueOf(type))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", companyToken)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog exists only after a search, hence the check before
                        // dismissing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            int responseCode = responseObj.getInt("code");
                            String responseMsg = responseObj.getString("msg");
                            switch (responseCode) {
                                case 0:
                                    // The first load, refresh and search start from an empty list;
                                    // load-more answers are appended.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }
                                    JSONObject responseData = responseObj.getJSONObject("data");
                                    // Any field below that is missing or has the wrong type throws
                                    // JSONException. That leaves the rows added so far in the
                                    // list; the catch notifies the adapter and stops the spinner.
                                    JSONArray responseList = responseData.getJSONArray("list");
                                    // During load-more an empty page means the end is reached, so
                                    // page goes back by one. An empty refresh just leaves the list
                                    // cleared.
                                    if (responseList.length() > 0) {
                                        for (int i = 0; i < responseList.length(); i++) {
                                            JSONObject responseListItem = responseList.getJSONObject(i);
                                            JSONArray responseListItemImageList = responseListItem.getJSONArray("imageList");
                                            ArrayList<String> getImageList = new ArrayList<>();
                                            if (responseListItemImageList.length() > 0) {
                                                for (int j = 0; j < responseListItemImageList.length(); j++) {
                                                    getImageList.add(responseListItemImageList.getString(j));
                                                }
                                            }

                                            JSONObject responseListItemHousing = responseListItem.getJSONObject("housing");
                                            JSONObject responseListItemReimburseCate = responseListItem.getJSONObject("reimbursecate");

                                            ReimburseListBean.HousingBean housingbean = new ReimburseListBean.HousingBean(
                                                    responseListItemHousing.getInt("id"),
                                                    responseListItemHousing.getString("name"));
                                            ReimburseListBean.ReimbursecateBean reimbursecatebean = new ReimburseListBean.ReimbursecateBean(
                                                    responseListItemReimburseCate.getInt("id"),
                                                    responseListItemReimburseCate.getString("name"));

                                            ReimburseListBean bean = new ReimburseListBean(
                                                    responseListItem.getInt("id"),
                                                    responseListItem.getInt("type"),
                                                    responseListItem.getInt("housing_id"),
                                                    responseListItem.getInt("reimbursecate_id"),
                                                    responseListItem.getDouble("money"),
                                                    responseListItem.getInt("share_year"),
                                                    responseListItem.getInt("share_month"),
                                                    responseListItem.getString("share_starttime"),
                                                    responseListItem.getString("share_endtime"),
                                                    getImageList,
                                                    responseListItem.getString("remark"),
                                                    responseListItem.getInt("status"),
                                                    responseListItem.getInt("createtime"),
                                                    housingbean,
                                                    reimbursecatebean);
                                            arrayList.add(bean);
                                        }
                                    } else {
                                        if (isLoadMore == 1) {
                                            page--;
                                        }
                                    }
                                    // Called after either branch so a refresh that cleared the
                                    // list but returned nothing still redraws.
                                    adapter.notifyDataSetChanged();

                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }
                                    if (isRefresh == 1) {
                                        // The 2000 is a delay in milliseconds before the spinner
                                        // closes as successful; the load-more footer below is
                                        // finished the same way.
                                        binding.smartRefreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if (isLoadMore == 1) {
                                        binding.smartRefreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }
                                    break;

                                // A non-zero code shows the server's msg and goes through the
                                // failure path.
                                default:
                                    MToast.makeTextShort(getActivity(), responseMsg);
                                    finishFailedLoad();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The list may already be cleared or partly filled when parsing fails,
                            // so the adapter is told anyway.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                        }
                    }
                }));
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            // false closes the spinner as failed.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Picking a date does not reload; it is used by the next search, refresh or load-more.
        if (id == R.id.startDate) {
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // 选中时间回调
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // Formatted with the default locale and time zone; this text is displayed,
                    // sent and signed.
                    startDate = simpleDateFormat.format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();

        } else if (id == R.id.startClear) {
            // Clearing takes effect at the next request, and search is blocked until both dates
            // are set.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);

        } else if (id == R.id.endDate) {
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // 选中时间回调
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    endDate = simpleDateFormat.format(date);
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
            // Both bounds are required; with either one empty the search tap is ignored without
            // any message.
            if (!(startDate.equals("") || endDate.equals(""))) {
                // The callbacks dismiss this dialog when the answer or error arrives.
                MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }

        }
    }

    /**
     * position comes from the adapter and indexes arrayList directly.
     */
    @Override
    public void reimburseListButtonClick(int position) {
        // 该条数据的imageList为空时只提示，不打开预览
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(getActivity(), "没有图片数据");
        } else {
            // The gallery gets the row's image list with a start index of 0, so it opens on the
            // first image.
            Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


}
