/*
 * Shows a paged list of receive records from the goods/goodReceiveList2 endpoint, with an optional
 * date range, using the same flow as GoodReceiveListOneFragment but its own binding and its own
 * cache key. initView ties the date pickers, search, pull-to-refresh and load-more to the shared
 * fields page, isFirst, isRefresh and isLoadMore, and initData posts a signed request for the
 * current page. Unlike the first fragment, rows are read from goodhousing and goodspechousing
 * objects and stored with a fixed type and no receive housing. Failures go through
 * finishFailedLoad, and a row's button opens its images in a gallery.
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
import com.alridex.yunxun.adapter.user.GoodReceiveListAdapter;
import com.alridex.yunxun.bean.user.GoodReceiveListBean;
import com.alridex.yunxun.databinding.FragmentGoodReceiveListTwoBinding;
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
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both the filter view clicks and the adapter's per-row button.
 */
public class GoodReceiveListTwoFragment extends Fragment implements View.OnClickListener, GoodReceiveListAdapter.GoodReceiveListButtonClickListener {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentGoodReceiveListTwoBinding binding;
    /**
     * The adapter shares this list; it is filled in place and never swapped after initView.
     */
    private ArrayList<GoodReceiveListBean> arrayList;
    private GoodReceiveListAdapter adapter;
    /**
     * 1 until a response has been parsed, so the first successful answer clears the list even
     * though no refresh flag is set.
     */
    private int isFirst = 1;
    /**
     * Current page, starting at 1; raised by load-more before the request, lowered again when that
     * load-more fails or returns no rows, and reset to 1 by refresh and search.
     */
    private int page = 1;
    /**
     * 0 or 1; set by pull-to-refresh and search so that the answer replaces the list and the
     * refresh animation is closed.
     */
    private int isRefresh = 0;
    /**
     * 0 or 1; set by load-more so that an empty or failed answer gives the page back.
     */
    private int isLoadMore = 0;
    /**
     * Chosen dates as yyyy-MM-dd, or empty when not set; empty strings are posted and signed like
     * any other value.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * No arguments are set; each instance begins on page 1 with no dates.
     */
    public static GoodReceiveListTwoFragment newInstance() {
        return new GoodReceiveListTwoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGoodReceiveListTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter built in initView must exist before initData's answer arrives.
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
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Refresh asks for page 1 again and the answer replaces every row shown.
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Page goes up before the request, e.g. 1 to 2; an empty or failed answer brings
                // it back to 1.
                page = page + 1;
                initData();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new GoodReceiveListAdapter(getActivity(), arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Missing login values fall back to 0 for mid and company and an empty token, and are sent
        // unchanged.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyId = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");
        // The sign is computed over exactly the five values posted below; any param added or
        // changed there needs the same change here.
        HashMap<String, String> getMd5SignHashMap = new HashMap<String, String>();
        getMd5SignHashMap.put("mid", String.valueOf(mid));
        getMd5SignHashMap.put("company_id", String.valueOf(companyId));
        getMd5SignHashMap.put("page", String.valueOf(page));
        getMd5SignHashMap.put("start_date", startDate);
        getMd5SignHashMap.put("end_date", endDate);
        String sign = Util.getMd5Sign(getMd5SignHashMap);
        // Uses this class's simple name as its cache key, so it does not share a key with
        // GoodReceiveListOneFragment.
        PostRequest requestPost = EasyHttp.post("goods/goodReceiveList2")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("page", String.valueOf(page))
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        compositeDisposable.add(requestPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On a transport or library error the dialog is closed if open, a generic toast is
                // shown and the pending gesture is ended as failed.
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String response) {
                // The progress dialog comes only from search, but every answer closes it when
                // showing.
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int responseCode = jsonObject.getInt("code");
                    String responseMsg = jsonObject.getString("msg");
                    // A code other than 0 shows the server message, ends the refresh or load-more
                    // and returns. The list keeps its previous rows.
                    if (responseCode != 0) {
                        MToast.makeTextShort(getActivity(), responseMsg);
                        finishFailedLoad();
                        return;
                    }
                    // Runs only after code 0: the first load and any refresh or search start from
                    // an empty list, while load-more appends.
                    if (isFirst == 1 || isRefresh == 1) arrayList.clear();
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray jsonArrayList = data.getJSONArray("list");
                    if (jsonArrayList.length() > 0) {
                        for (int i = 0; i < jsonArrayList.length(); i++) {
                            // Each row must have imageList, person, goodhousing with goodunit, and
                            // goodspechousing; a missing key throws JSONException and goes to the
                            // catch.
                            JSONObject object = jsonArrayList.getJSONObject(i);
                            JSONArray imageJsonArray = object.getJSONArray("imageList");
                            ArrayList<String> list = new ArrayList<>();
                            if (imageJsonArray.length() > 0) {
                                for (int j = 0; j < imageJsonArray.length(); j++) {
                                    list.add(imageJsonArray.getString(j));
                                }
                            }
                            JSONObject personJSONObject = object.getJSONObject("person");
                            // Good and spec details come from goodhousing and goodspechousing in
                            // this list; the unit name still comes from the nested goodunit.
                            JSONObject goodJSONObject = object.getJSONObject("goodhousing");
                            JSONObject goodUnitJSONObject = goodJSONObject.getJSONObject("goodunit");
                            JSONObject goodSpecJSONObject = object.getJSONObject("goodspechousing");
                            GoodReceiveListBean.PersonBean personBean = new GoodReceiveListBean.PersonBean(personJSONObject.getInt("id"), personJSONObject.getString("name"), personJSONObject.getString("mobile"));
                            GoodReceiveListBean.GoodBean goodBean = new GoodReceiveListBean.GoodBean(goodJSONObject.getInt("id"), goodJSONObject.getString("name"), goodUnitJSONObject.getString("name"));
                            GoodReceiveListBean.GoodSpecBean goodSpecBean = new GoodReceiveListBean.GoodSpecBean(goodSpecJSONObject.getInt("id"), goodSpecJSONObject.getString("name"));
                            // Type is fixed at 2, the receive housing id at 0 and its name at
                            // empty, instead of being read from the row.
                            GoodReceiveListBean goodReceiveListBean = new GoodReceiveListBean(object.getInt("id"), 2, 0, "", object.getInt("person_id"), object.getInt("good_id"), object.getInt("good_spec_id"), object.getInt("number"), list, object.getInt("status"), object.getInt("createtime"), personBean, goodBean, goodSpecBean);
                            arrayList.add(goodReceiveListBean);
                        }
                    } else {
                        // No rows on a load-more returns page to its last loaded value, e.g. 5
                        // back to 4; an empty refresh leaves page 1 and an empty list.
                        if (isLoadMore == 1) {
                            page = page - 1;
                        }
                    }
                    // A JSONException part way through leaves the rows added so far in the list,
                    // and the catch notifies the adapter.
                    adapter.notifyDataSetChanged();
                    // isFirst is cleared only after a parsed success, so a failed first load still
                    // clears on the next answer.
                    if (isFirst == 1) isFirst = 0;
                    if (isRefresh == 1) {
                        // Ends the refresh animation 2000 ms later, then clears the flag so the
                        // next gesture starts fresh.
                        binding.smartRefreshLayout.finishRefresh(2000);
                        isRefresh = 0;
                    }
                    if (isLoadMore == 1) {
                        binding.smartRefreshLayout.finishLoadMore(2000);
                        isLoadMore = 0;
                    }
                } catch (JSONException e) {
                    // A parse failure is ended as a failed gesture, so a load-more returns its
                    // page even after adding some rows.
                    e.printStackTrace();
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
            // false reports the refresh as failed rather than scheduling a delayed end.
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Undoes the increment from onLoadMore, e.g. page 2 back to 1.
            page = page - 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh picker is built for each tap; picking a date sets the field, label and clear
        // button and sends nothing.
        if (id == R.id.startDate) {
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formatted in the device's default locale and time zone as year, month and
                    // day separated by hyphens.
                    startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.startClear) {
            // Clearing sends no request; later refresh and load-more post an empty start_date, and
            // search does nothing until a new start date is chosen.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    endDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.endClear) {
            // Same as clearing the start date, but for the end date.
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Both dates are required; if either is empty the search tap is ignored. Nothing here
            // checks that start comes before end.
            if (!startDate.equals("") && !endDate.equals("")) {
                // Search is a refresh from page 1 plus a progress dialog that either callback
                // closes.
                MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void goodReceiveListButtonClick(int position) {
        // position is an index into arrayList, the adapter's data; a row without images shows a
        // toast and opens nothing.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(getActivity(), "没有图片数据");
            return;
        }
        Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
        Bundle extras = new Bundle();
        extras.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
        // The gallery opens on the first image, index 0, of the row's list.
        extras.putInt("imagePathIndex", 0);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
