/*
 * Shows one house's decoration applications page by page, with pull-to-refresh and load-more.
 * initData posts decoration/decorationList for the current page and, on success, turns each list
 * entry into a DecorationApplyListBean in arrayList, the list handed to the adapter. The listeners
 * and onActivityResult set page and the isRefresh or isLoadMore flag before calling initData. The
 * response handler reads those flags to decide whether to clear the rows and which spinner to
 * stop, then resets them, and failures go through finishFailedLoad. The add button opens
 * DecorationApplyActivity, whose result 1010 reloads from page 1, and the row callbacks open the
 * image gallery or DecorationApplyContractActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.home.DecorationApplyListAdapter;
import com.alridex.yunxun.bean.home.DecorationApplyListBean;
import com.alridex.yunxun.databinding.ActivityDecorationApplyListBinding;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecorationApplyListActivity extends AppCompatActivity implements View.OnClickListener
        , DecorationApplyListAdapter.DecorationApplyListButtonClickListener
        , DecorationApplyListAdapter.DecorationApplyListContractClickListener {

    private ActivityDecorationApplyListBinding binding;
    private DecorationApplyListAdapter adapter;
    private ArrayList<DecorationApplyListBean> arrayList;
    /**
     * Stays 1 until the first successful response has been handled, so that response replaces the
     * rows instead of appending to them.
     */
    private int isFirst = 1;
    /**
     * One-based page number that the next initData call sends.
     */
    private int page = 1;
    /**
     * Set to 1 by a listener just before initData and cleared once the matching response or
     * failure is handled.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Taken from the house_id extra and 0 when absent; sent with every page request and passed on
     * to DecorationApplyActivity.
     */
    private int houseId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDecorationApplyListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
        initData();

    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        houseId = bundle.getInt("house_id", 0);

        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Refresh starts again at page 1, and with isRefresh set the handler clears the
                // old rows before adding page 1.
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request and lowered again if the request fails or
                // comes back empty. Example: after pages 1 and 2, a pull asks for page 3; an empty
                // answer sets page back to 2, so the next pull asks for 3 again.
                page++;
                initData();
            }
        });

        arrayList = new ArrayList<>();
        // arrayList is never reassigned after this; rows are cleared and added in place, and each
        // change is followed by notifyDataSetChanged.
        adapter = new DecorationApplyListAdapter(this, arrayList, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // Credentials are read again on every call, so each page uses whatever is stored at that
        // moment.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int mid = sp.getInt("mid", 0);
        int companyId = sp.getInt("companyid", 0);
        String token = sp.getString("token", "");
        // The signature map holds the same three fields that are posted besides sign.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("house_id", String.valueOf(houseId));
        params.put("page", String.valueOf(page));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("decoration/decorationList")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(houseId))
                .params("page", String.valueOf(page))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(DecorationApplyListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                // Load-more appends to the rows; only the first load and a refresh
                                // replace them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if (list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject listJsonObject = list.getJSONObject(i);
                                        // Each entry needs imageList, a house object with id, name
                                        // and house_number, and id, house_id, type, status and
                                        // createtime readable as ints. A missing key or an
                                        // unreadable value throws and lands in the catch, where
                                        // entries added before it stay in the list and are shown.
                                        JSONArray imageList = listJsonObject.getJSONArray("imageList");
                                        ArrayList<String> iList = new ArrayList<>();
                                        if (imageList.length() > 0) {
                                            for (int j = 0; j < imageList.length(); j++) {
                                                iList.add(imageList.getString(j));
                                            }
                                        }
                                        JSONObject houseJsonObject = listJsonObject.getJSONObject("house");
                                        DecorationApplyListBean.HouseBean houseBean = new DecorationApplyListBean.HouseBean(
                                                houseJsonObject.getInt("id")
                                                , houseJsonObject.getString("name")
                                                , houseJsonObject.getString("house_number")
                                        );
                                        DecorationApplyListBean bean = new DecorationApplyListBean(
                                                listJsonObject.getInt("id")
                                                , listJsonObject.getInt("house_id")
                                                , listJsonObject.getInt("type")
                                                , iList
                                                , listJsonObject.getInt("status")
                                                , listJsonObject.getInt("createtime")
                                                , houseBean
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page leaves the rows untouched; a refresh has
                                    // already cleared them, so an empty page 1 after a refresh
                                    // shows the empty layout below.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // finishRefresh(2000) and finishLoadMore(2000) end the spinner
                                // after a delay of 2000 milliseconds.
                                if (isRefresh == 1) {
                                    // Errors, nonzero codes and failed parses stop the
                                    // spinners in finishFailedLoad.
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // The check uses the whole list rather than the page just loaded,
                                // so an empty load-more page keeps the list visible.
                                if (arrayList.size() == 0) {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.listLayout.setVisibility(View.GONE);
                                } else {
                                    binding.emptyLayout.setVisibility(View.GONE);
                                    binding.listLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(DecorationApplyListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure still refreshes the adapter, because rows added
                            // before the bad entry are already in arrayList.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(DecorationApplyListActivity.this, getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Ends a pending refresh or load-more after a failed request and lowers the page raised for
     * load-more, so the next pull asks for the same page.
     */
    private void finishFailedLoad() {
        // Passing false ends the spinner as failed rather than successful.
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
        int vId = v.getId();
        if (vId == R.id.actionBack) {
            finish();
        } else if (vId == R.id.button) {
            Intent intent = new Intent(this, DecorationApplyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("house_id", houseId);
            intent.putExtras(bundle);
            // Request code 101 is the one onActivityResult checks for.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Only result code 1010 reloads from page 1; any other result leaves the list as it
            // is.
            if (resultCode == 1010) {
                isRefresh = 1;
                page = 1;
                initData();
            }
        }

    }

    @Override
    public void decorationApplyListButtonClick(int position) {
        // An entry without images shows a toast saying there is no image data instead of opening
        // an empty gallery.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(this, "没有图片数据");
            return;
        }

        Intent intent = new Intent(this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
        // The gallery opens at the entry's first image.
        bundle.putInt("imagePathIndex", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void decorationApplyListContractClick(int position) {
        // The entry's own house id is sent, not this screen's houseId. Its id goes as
        // decoration_id, so the contract screen takes its applyContract branch unless that id is
        // 0.
        int id = arrayList.get(position).getId();
        int houseId = arrayList.get(position).getHouseId();

        Intent intent = new Intent(this, DecorationApplyContractActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("decoration_id", id);
        bundle.putInt("house_id", houseId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
