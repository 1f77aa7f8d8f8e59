/*
 * Loads pages of records from the shouzhiList endpoint with type 1 and lists them, optionally
 * limited to a start and end date chosen in a time picker. Pulls, load more and search each set
 * page and one of isRefresh or isLoadMore before calling initData. initData reads the stored mid,
 * companyid and token, signs the parameters, posts them, and turns the JSON answer into beans
 * appended to arrayList, the list the adapter holds. The callbacks and finishFailedLoad read those
 * flags to decide whether rows are replaced, which indicator to end and whether page goes back.
 * Each row carries housing, category and account objects, the account filled in only for items
 * whose type is 1, and a row's button opens its images in a gallery.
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
import com.alridex.yunxun.adapter.user.ShouzhiListAdapter;
import com.alridex.yunxun.bean.user.ShouzhiListBean;
import com.alridex.yunxun.databinding.FragmentShouzhiListOneBinding;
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

public class ShouzhiListOneFragment extends Fragment implements View.OnClickListener, ShouzhiListAdapter.ShouzhiListButtonClickListener {

    /**
     * Holds each request's Disposable; onDestroyView uses clear, not dispose, so requests made
     * after the view is rebuilt can still be added.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentShouzhiListOneBinding binding;
    private ShouzhiListAdapter adapter;
    /**
     * The adapter keeps this instance; the callbacks change it in place and then notify, so it
     * must not be reassigned after initView.
     */
    private ArrayList<ShouzhiListBean> arrayList;

    /**
     * 1 until the first response that parses fully; during that time a zero-code answer empties
     * the list before adding, and a parse failure keeps it at 1.
     */
    private int isFirst = 1;
    /**
     * Page number starting at 1; reset by refresh and search, increased before load more and
     * decreased again when that load fails or comes back empty.
     */
    private int page = 1;
    /**
     * Flags with values 0 or 1. Each is raised just before initData and lowered after its
     * indicator is finished, which tells the shared callback what kind of request answered.
     */
    private int isRefresh = 0;//是否刷新
    private int isLoadMore = 0;//是否加载更多
    /**
     * Hold a yyyy-MM-dd string after a pick and are empty after a clear; either way they go into
     * the sign and the request as they are.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    public static ShouzhiListOneFragment newInstance() {
        ShouzhiListOneFragment fragment = new ShouzhiListOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here; the returned view is added by the fragment manager.
        binding = FragmentShouzhiListOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initData's success callback writes to the list and adapter that initView
        // creates. The first call goes out with page 1, no dates and neither flag set.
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
                // Rows are only cleared when a good answer arrives, so a failed refresh keeps what
                // is already shown.
                isRefresh = 1;
                page = 1;
                //刷新的时候，清空重置
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens first so the request carries the next page; a failure or
                // empty answer takes it back, e.g. page 2 becomes 3 for the request and returns to
                // 2.
                isLoadMore = 1;
                page++;
                //加载更多的时候，增加页码
                initData();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new ShouzhiListAdapter(getActivity(), arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Without saved values mid and companyid are 0 and the token is empty, and the request is
        // still sent with them.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // Util.getMd5Sign sees only this map, so it must hold the same keys and values as the
        // params chained below; the sign parameter itself and the token header are not in it.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyid));
        params.put("type", String.valueOf(1));
        params.put("page", String.valueOf(page));
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        String sign = Util.getMd5Sign(params);

        String url = "shouzhis/shouzhiList";
        // execute hands back a Disposable that is kept in compositeDisposable, which lets
        // onDestroyView cancel the request.
        compositeDisposable.add(EasyHttp.post(url).params("mid", String.valueOf(mid)).params("company_id", String.valueOf(companyid)).params("type", String.valueOf(1)).params("page", String.valueOf(page)).params("start_date", startDate).params("end_date", endDate).params("sign", sign).headers("token", token).cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is only shown by search; for pulls and the first load nothing
                        // is showing and the dismiss is skipped.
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

                            // On a nonzero code the handler finishes the refresh or load more
                            // indicator and returns.
                            if (code != 0) {
                                MToast.makeTextShort(getActivity(), msg);
                                finishFailedLoad();
                                return;
                            }

                            // Because the clear waits for code 0, refresh and search answers
                            // replace the rows, while load more answers are added after the
                            // existing ones.
                            if (isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }

                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            // Each item must contain every key read below, or JSONException ends
                            // the loop. Items added before the failure stay in the list, and the
                            // catch notifies the adapter.
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject shouzhiJsonObject = list.getJSONObject(i);

                                    JSONArray imageJSONArray = shouzhiJsonObject.getJSONArray("imageList");
                                    ArrayList<String> imageList = new ArrayList<>();
                                    if (imageJSONArray.length() > 0) {
                                        for (int j = 0; j < imageJSONArray.length(); j++) {
                                            imageList.add(imageJSONArray.getString(j));
                                        }
                                    }

                                    // type is read before the beans are built because it decides
                                    // whether the account fields are copied.
                                    int type = shouzhiJsonObject.getInt("type");

                                    JSONObject housingJSONObject = shouzhiJsonObject.getJSONObject("housing");
                                    JSONObject shouzhicateJSONObject = shouzhiJsonObject.getJSONObject("shouzhicate");
                                    // The shouzhiaccount key is read for every item, whatever its
                                    // type, so an item without it throws and stops the loop.
                                    JSONObject shouzhiaccountJSONObject = shouzhiJsonObject.getJSONObject("shouzhiaccount");

                                    ShouzhiListBean.HousingBean housingBean = new ShouzhiListBean.HousingBean(housingJSONObject.getInt("id"), housingJSONObject.getString("name"));
                                    ShouzhiListBean.ShouzhicateBean shouzhicateBean = new ShouzhiListBean.ShouzhicateBean(shouzhicateJSONObject.getInt("id"), shouzhicateJSONObject.getString("name"));
                                    // Placeholder account of 0 and two empty strings, kept for
                                    // items whose type is not 1; only type 1 copies id, name and
                                    // account from the JSON.
                                    ShouzhiListBean.ShouzhiaccountBean shouzhiaccountBean = new ShouzhiListBean.ShouzhiaccountBean(0, "", "");
                                    if (type == 1){
                                        shouzhiaccountBean.setId(shouzhiaccountJSONObject.getInt("id"));
                                        shouzhiaccountBean.setName(shouzhiaccountJSONObject.getString("name"));
                                        shouzhiaccountBean.setAccount(shouzhiaccountJSONObject.getString("account"));
                                    }

                                    // Constructor arguments must stay in the bean's order; money
                                    // is parsed as a double and createtime as an int.
                                    ShouzhiListBean shouzhiListBean = new ShouzhiListBean(shouzhiJsonObject.getInt("id"), shouzhiJsonObject.getInt("type"), shouzhiJsonObject.getInt("housing_id"), shouzhiJsonObject.getInt("cate_id"), shouzhiJsonObject.getInt("account_id"), shouzhiJsonObject.getDouble("money"), shouzhiJsonObject.getString("bill_start"), shouzhiJsonObject.getString("bill_end"), imageList, shouzhiJsonObject.getString("remark"), shouzhiJsonObject.getInt("status"), shouzhiJsonObject.getInt("createtime"), housingBean, shouzhicateBean, shouzhiaccountBean);
                                    arrayList.add(shouzhiListBean);
                                }
                            }else {
                                // An empty load more page puts page back so the next pull requests
                                // the same page again; on a first load, refresh or search the list
                                // was cleared above, so an empty list is shown.
                                if (isLoadMore == 1) {
                                    page--;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (isFirst == 1) {
                                isFirst = 0;
                            }
                            if (isRefresh == 1) {
                                // Success ends the indicator after a 2000 ms delay; failures end
                                // it at once through finishFailedLoad with a failed state.
                                binding.smartRefreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if (isLoadMore == 1) {
                                binding.smartRefreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows added before the exception appear, and isFirst is still 1, so
                            // the next good answer clears them.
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
        // Each flag is tested on its own, ending whichever indicator is pending; with both at 0
        // nothing happens.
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
                    // A pick only stores and displays the date; the list reloads only on search.
                    startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    binding.startDate.setText(startDate);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            });
            pvTime.build().show();
        } else if (id == R.id.startClear) {
            // Clearing empties the date and hides its clear button without reloading.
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
            // Both dates must be set; otherwise the click is ignored silently.
            if (!startDate.equals("") && !endDate.equals("")){
                MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
                // Search goes through the refresh path, so the answer clears the list and
                // finishRefresh is called without a pull.
                isRefresh = 1;
                page = 1;
                //刷新的时候，清空重置
                initData();
            }
        }
    }

    @Override
    public void shouzhiListButtonClick(int position) {
        // position is used on arrayList itself, which matches the rows since the adapter shares
        // the list. No images gives a toast; otherwise the gallery receives the list under
        // imagePathList with start index 0.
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
