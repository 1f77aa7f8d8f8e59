/*
 * Shows a paged list of type-2 records fetched from the "shouzhis/shouzhiList" endpoint, with an
 * optional date range, and opens an image gallery for a row's pictures. onViewCreated wires the
 * click, refresh and load-more listeners and then loads page 1. Each trigger sets the shared
 * paging state (isFirst, isRefresh, isLoadMore, page) before calling initData. initData's callback
 * parses the JSON rows into ShouzhiListBean items in the one arrayList the adapter displays.
 * startDate and endDate are set by time pickers and sent with every request, and every request's
 * disposable is held so it can be cleared when the view is destroyed.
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
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.ShouzhiListAdapter;
import com.alridex.yunxun.bean.user.ShouzhiListBean;
import com.alridex.yunxun.databinding.FragmentShouzhiListTwoBinding;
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
 * Row buttons in the adapter report their position back through shouzhiListButtonClick, which is
 * why the fragment passes itself to the adapter.
 */
public class ShouzhiListTwoFragment extends Fragment implements View.OnClickListener, ShouzhiListAdapter.ShouzhiListButtonClickListener {
    /**
     * Holds every list request, so onDestroyView can drop all pending ones at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentShouzhiListTwoBinding binding;
    /**
     * This same instance is handed to the adapter and is only mutated in place before
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    private ArrayList<ShouzhiListBean> arrayList;
    private ShouzhiListAdapter adapter;

    /**
     * Stays 1 until the first successful response, which clears the list even with no refresh
     * pending. It is then set to 0 and never raised again.
     */
    private int isFirst = 1;
    /**
     * The 1-based page sent to the server. Load more raises it before the request, and an empty
     * page or a failure lowers it again: page 3, load more sends 4, and an empty reply leaves it
     * at 3.
     */
    private int page = 1;
    /**
     * Set to 1 by pull to refresh and by search so that the next success clears the list and
     * finishes the refresh animation. It is reset to 0 on success, an error or a nonzero code.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by load more so that an empty page rolls back the page number and the load-more
     * animation is finished. It is reset to 0 on success, an error or a nonzero code.
     */
    private int isLoadMore = 0;
    /**
     * Holds a "yyyy-MM-dd" string from the picker, or an empty string once cleared. Either value
     * is sent as start_date, and endDate is handled the same way.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Takes no arguments and puts nothing in the fragment's arguments bundle.
     */
    public static ShouzhiListTwoFragment newInstance() {
        ShouzhiListTwoFragment fragment = new ShouzhiListTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentShouzhiListTwoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the request callback uses the adapter and arrayList
        // that initView creates.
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
                // Page goes back to 1 and the refresh flag makes the next success replace the
                // rows. The date filters are kept.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and is lowered again on an empty page or a
                // failure.
                isLoadMore = 1;
                page += 1;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new ShouzhiListAdapter(getActivity(), arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Requests the current page with the saved mid, company id, token and date filters. On success
     * it clears or appends rows and settles the paging flags. On error or a nonzero code it shows a
     * toast, finishes the animation and steps a load more's page back.
     */
    private void initData() {
        // mid, companyid and token are read again on every request, with defaults of 0, 0 and an
        // empty string.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = preferences.getInt("mid", 0);
        int companyId = preferences.getInt("companyid", 0);
        String token = preferences.getString("token", "");

        // This map exists only to compute the sign. Its keys and values must match the posted
        // params exactly, so the sign covers what is actually sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        // The type is fixed at 2 for this list.
        params.put("type", String.valueOf(2));
        params.put("page", String.valueOf(page));
        params.put("start_date", this.startDate);
        params.put("end_date", this.endDate);
        String sign = Util.getMd5Sign(params);
        // The request carries the token as a header and uses the fragment's simple class name as
        // its cache key.
        compositeDisposable.add(EasyHttp.post("shouzhis/shouzhiList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("type", String.valueOf(2))
                .params("page", String.valueOf(page))
                .params("start_date", this.startDate)
                .params("end_date", this.endDate)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is shown only by search, but it is dismissed on any
                        // reply while it is still visible.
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // A nonzero code shows the server's msg and is handled like a failed
                            // request.
                            if (code != 0) {
                                MToast.makeTextShort(getActivity(), msg);
                                finishFailedLoad();
                            } else {
                                // The list is cleared only once a success arrives, so a failed
                                // refresh leaves the old rows on screen.
                                if ((isFirst == 1) || (isRefresh == 1)) {
                                    arrayList.clear();
                                }
                                JSONObject data = object.getJSONObject("data");
                                JSONArray listArray = data.getJSONArray("list");
                                if (listArray.length() > 0) {
                                    for (int i=0; i<listArray.length(); i++) {
                                        JSONObject oneObject = listArray.getJSONObject(i);
                                        // imageList, housing, shouzhicate and shouzhiaccount are
                                        // all read as required keys. If any of them is missing,
                                        // JSONException ends the whole parse: rows already added
                                        // stay in the list and the catch notifies the adapter.
                                        JSONArray imageListArray = oneObject.getJSONArray("imageList");
                                        ArrayList<String> imageList = new ArrayList<>();
                                        if (imageListArray.length() > 0) {
                                            for (int j=0; j<imageListArray.length(); j++) {
                                                imageList.add(imageListArray.getString(j));
                                            }
                                        }
                                        int type = oneObject.getInt("type");
                                        JSONObject housingObject = oneObject.getJSONObject("housing");
                                        JSONObject shouzhicateObject = oneObject.getJSONObject("shouzhicate");
                                        JSONObject shouzhiaccountObject = oneObject.getJSONObject("shouzhiaccount");
                                        ShouzhiListBean.HousingBean housingBean = new ShouzhiListBean.HousingBean(
                                                housingObject.getInt("id"), housingObject.getString("name")
                                        );
                                        ShouzhiListBean.ShouzhicateBean shouzhicateBean = new ShouzhiListBean.ShouzhicateBean(
                                                shouzhicateObject.getInt("id"), shouzhicateObject.getString("name")
                                        );
                                        // The account starts as 0, "" and "" and is filled from
                                        // shouzhiaccount only for type 1 rows. Other types still
                                        // need the shouzhiaccount key, because it is read above.
                                        ShouzhiListBean.ShouzhiaccountBean shouzhiaccountBean = new ShouzhiListBean.ShouzhiaccountBean(
                                                0, "", ""
                                        );
                                        if (type == 1) {
                                            shouzhiaccountBean.setId(shouzhiaccountObject.getInt("id"));
                                            shouzhiaccountBean.setName(shouzhiaccountObject.getString("name"));
                                            shouzhiaccountBean.setAccount(shouzhiaccountObject.getString("account"));
                                        }
                                        // createtime is read with getInt, so the value must fit in
                                        // an int.
                                        ShouzhiListBean listInfo = new ShouzhiListBean(
                                                oneObject.getInt("id"),
                                                oneObject.getInt("type"),
                                                oneObject.getInt("housing_id"),
                                                oneObject.getInt("cate_id"),
                                                oneObject.getInt("account_id"),
                                                oneObject.getDouble("money"),
                                                oneObject.getString("bill_start"),
                                                oneObject.getString("bill_end"),
                                                imageList,
                                                oneObject.getString("remark"),
                                                oneObject.getInt("status"),
                                                oneObject.getInt("createtime"),
                                                housingBean,
                                                shouzhicateBean,
                                                shouzhiaccountBean
                                        );
                                        arrayList.add(listInfo);
                                    }
                                } else {
                                    // An empty page after load more steps the page back: page 4
                                    // comes back empty, page becomes 3, and the next load more
                                    // asks for 4 again.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                // Notifies even when nothing was added, so a list cleared by a
                                // refresh is redrawn empty.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // finishRefresh(2000) ends the refresh animation after a 2000
                                    // ms delay; finishLoadMore below does the same for load more.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            }
                        } catch (JSONException e) {
                            // Rows parsed before the bad entry stay in the list. finishFailedLoad
                            // then ends the animation and steps a load more's page back.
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
        // Passing false to finishRefresh and finishLoadMore marks the action as failed in the
        // refresh layout.
        if (isRefresh == 1) {
            binding.smartRefreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page = page - 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id to the two date pickers, the two clear buttons and the search
        // button.
        int id = v.getId();
        if (id == R.id.startDate) {
            // Each tap builds a new picker. The chosen date is formatted as "yyyy-MM-dd" and its
            // clear button is shown.
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = simpleDateFormat.format(date);
                    startDate = dateStr;
                    binding.startDate.setText(dateStr);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.startClear) {
            // Clearing a date only blanks the value and hides the button. The list keeps its rows
            // until the next search or refresh.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = simpleDateFormat.format(date);
                    endDate = dateStr;
                    binding.endDate.setText(dateStr);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            pvTime.show();
        } else if (id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Search does nothing unless both dates are set. Their order is not checked before the
            // request.
            if (!startDate.equals("") && !endDate.equals("")) {
                // The dialog is dismissed in the request's onError or onSuccess.
                MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void shouzhiListButtonClick(int index) {
        // index is the row's position in arrayList. A row with no images shows a toast, and
        // otherwise the gallery opens at its first image.
        if (arrayList.get(index).getImageList().size() == 0) {
            MToast.makeTextShort(getActivity(), "没有图片数据");
        }else{
            Intent intent4 = new Intent(getActivity(), ImageGalleryActivity.class);
            Bundle bundle4 = new Bundle();
            // The image list and the starting index are passed under "imagePathList" and
            // "imagePathIndex".
            bundle4.putStringArrayList("imagePathList", arrayList.get(index).getImageList());
            bundle4.putInt("imagePathIndex", 0);
            intent4.putExtras(bundle4);
            startActivity(intent4);
        }
    }
}
