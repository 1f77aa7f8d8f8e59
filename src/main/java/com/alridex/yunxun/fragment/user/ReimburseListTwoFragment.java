/*
 * Loads pages of records from the reimburseList endpoint with type 2 and shows them in a list,
 * optionally filtered by a start and end date picked in a time picker. Pull to refresh, load more
 * and the search button each set page and one of the flags isRefresh or isLoadMore, then call
 * initData. initData signs and posts the parameters and parses the JSON answer into arrayList, the
 * list the adapter was built over. Those flags are read in the callbacks and reset there or in
 * finishFailedLoad; they decide whether the list is cleared, which indicator is finished and
 * whether page is stepped back. A button on a row opens that row's images in a gallery.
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
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.user.ReimburseListAdapter;
import com.alridex.yunxun.bean.user.ReimburseListBean;
import com.alridex.yunxun.databinding.FragmentReimburseListTwoBinding;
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

public class ReimburseListTwoFragment extends Fragment implements View.OnClickListener, ReimburseListAdapter.ReimburseListButtonClickListener {

    /**
     * Every request's Disposable is added here; clear rather than dispose keeps the container
     * usable for requests made after the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentReimburseListTwoBinding binding;
    private ReimburseListAdapter adapter;
    /**
     * Created once in initView and handed to the adapter; the success callback only clears and
     * appends to this same instance before notifyDataSetChanged, so assigning a new list would
     * leave the adapter showing the old one.
     */
    private ArrayList<ReimburseListBean> arrayList;

    /**
     * Stays 1 until a response is parsed without error, and while it is 1 a successful answer
     * clears the list first; a JSONException leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * One-based page index sent with each request. Refresh and search set it to 1, load more
     * raises it before the request, and a failed or empty load more lowers it again.
     */
    private int page = 1;
    /**
     * Used as 0/1 booleans: set to 1 right before initData, so the callback knows which indicator
     * the answer belongs to, and put back to 0 once that indicator is finished.
     */
    private int isRefresh = 0;//是否刷新
    private int isLoadMore = 0;//是否加载更多
    /**
     * Either a yyyy-MM-dd string from the picker or empty after a clear; both are signed and
     * posted unchanged.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    public static ReimburseListTwoFragment newInstance() {
        ReimburseListTwoFragment fragment = new ReimburseListTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        binding = FragmentReimburseListTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView has to run first, since it creates the arrayList and adapter that the success
        // callback writes to; this first request has page 1, no flags set and no dates.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is not cleared here but in the success callback, so if this request
                // fails the old rows stay on screen.
                isRefresh = 1;
                page = 1;
                //刷新的时候，清空重置
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page grows before the request; if the answer is an error or an empty list it is
                // lowered again, so from page 3 an empty answer leaves page at 3 rather than 4.
                isLoadMore = 1;
                page++;
                //加载更多的时候，增加页码
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new ReimburseListAdapter(getActivity(), arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Missing keys fall back to 0 for mid and companyid and to an empty token, and those
        // values are still sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // The sign is computed over this map only, so its keys and values must match the params
        // posted below; a parameter posted but not put here is not covered by the sign.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyid));
        params.put("type", String.valueOf(2));
        params.put("page", String.valueOf(page));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        String sign = Util.getMd5Sign(params);

        String url = "reimburses/reimburseList";
        // The Disposable returned by execute goes into compositeDisposable so onDestroyView can
        // cancel the call; the token travels as a header and is not part of the sign.
        compositeDisposable.add(EasyHttp.post(url).params("mid", String.valueOf(mid)).params("company_id", String.valueOf(companyid)).params("type", String.valueOf(2)).params("page", String.valueOf(page)).params("start_date", startDate).params("end_date", endDate).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only a search shows the progress dialog, so pulls and the first load
                        // reach this with none showing and the check skips the dismiss.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // A nonzero code shows the server message, finishes the refresh or load
                            // more indicator and returns early.
                            if (code != 0) {
                                MToast.makeTextShort(getActivity(), msg);
                                finishFailedLoad();
                                return;
                            }

                            // Clearing waits for a zero code, so a refresh or search answer
                            // replaces the rows while a load more answer is appended after them.
                            if (isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }

                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            // Any missing key in an item throws JSONException. That aborts the
                            // rest of the page, leaving items already added in the list; the
                            // catch then notifies the adapter.
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject reimburseJsonObject = list.getJSONObject(i);

                                    JSONArray imageJSONArray = reimburseJsonObject.getJSONArray("imageList");
                                    ArrayList<String> imageList = new ArrayList<>();
                                    if (imageJSONArray.length() > 0) {
                                        for (int j = 0; j < imageJSONArray.length(); j++) {
                                            imageList.add(imageJSONArray.getString(j));
                                        }
                                    }

                                    JSONObject housingJSONObject = reimburseJsonObject.getJSONObject("housing");
                                    JSONObject reimbursecateJSONObject = reimburseJsonObject.getJSONObject("reimbursecate");

                                    ReimburseListBean.HousingBean housingBean = new ReimburseListBean.HousingBean(housingJSONObject.getInt("id"), housingJSONObject.getString("name"));
                                    ReimburseListBean.ReimbursecateBean reimbursecateBean = new ReimburseListBean.ReimbursecateBean(reimbursecateJSONObject.getInt("id"), reimbursecateJSONObject.getString("name"));

                                    // Arguments follow the bean constructor's order; money is read
                                    // as a double and createtime as an int.
                                    ReimburseListBean reimburseListBean = new ReimburseListBean(reimburseJsonObject.getInt("id"), reimburseJsonObject.getInt("type"), reimburseJsonObject.getInt("housing_id"), reimburseJsonObject.getInt("reimbursecate_id"), reimburseJsonObject.getDouble("money"), reimburseJsonObject.getInt("share_year"), reimburseJsonObject.getInt("share_month"), reimburseJsonObject.getString("share_starttime"), reimburseJsonObject.getString("share_endtime"), imageList, reimburseJsonObject.getString("remark"), reimburseJsonObject.getInt("status"), reimburseJsonObject.getInt("createtime"), housingBean, reimbursecateBean);
                                    arrayList.add(reimburseListBean);
                                }
                            }else {
                                // An empty page during load more steps page back so the next pull
                                // asks for it again; on a first load, refresh or search the list
                                // was already cleared above and the empty list is shown.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (isFirst == 1) {
                                isFirst = 0;
                            }
                            if (isRefresh == 1) {
                                // A successful refresh or load more is finished after a 2000 ms
                                // delay, while finishFailedLoad ends them at once as failed.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Items parsed before the exception are shown, and since isFirst was
                            // not reset the next successful answer clears them again.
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
        // Both flags are checked separately, so whichever request was pending is ended; calling
        // this with neither set changes nothing.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.startDate) {
            TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Picking a date only stores and shows it; no request is made until search is
                    // pressed.
                    startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            });
            pvTime.build().show();
        } else if (id == R.id.startClear) {
            // Clearing empties the stored date and hides its clear button; the list is not
            // reloaded.
            startDate = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (id == R.id.endDate) {
            TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    endDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.endDate.setText(endDate);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            });
            pvTime.build().show();
        } else if (id == R.id.endClear) {
            endDate = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (id == R.id.search) {
            // Search needs both dates; with either one empty the click does nothing and shows no
            // message.
            if (!startDate.equals("") && !endDate.equals("")){
                MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
                // Search reuses the refresh path: isRefresh makes the answer clear the list and
                // finish the refresh indicator even though no pull started.
                isRefresh = 1;
                page = 1;
                //刷新的时候，清空重置
                initData();
            }
        }
    }

    @Override
    public void reimburseListButtonClick(int position) {
        // The position indexes arrayList directly, which matches the rows because the adapter
        // shows this same list. A row without images gets a toast; otherwise the gallery gets its
        // image list under imagePathList and starts at index 0.
        if (arrayList.get(position).getImageList().size() == 0){
            MToast.makeTextShort(getActivity(), "没有图片数据");
        }else {
            Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList",arrayList.get(position).getImageList());
            bundle.putInt("imagePathIndex",0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
