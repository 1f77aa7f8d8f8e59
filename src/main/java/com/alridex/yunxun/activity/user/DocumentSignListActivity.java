/*
 * Lists the company's document sign records page by page, with pull-to-refresh, load-more and an
 * optional date range. initData posts mid, company_id, page and the two dates to
 * documents/documentSignList. Its callback clears or appends to arrayList, which the adapter
 * displays, and stops whichever spinner is pending. Each record carries a nested document with its
 * id and title, and tapping a row opens DocumentContentActivity for that document. page and the
 * isFirst, isRefresh and isLoadMore flags are shared state: listeners set them before calling
 * initData, and the callback or finishFailedLoad resets them.
 */
package com.alridex.yunxun.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.DocumentContentActivity;
import com.alridex.yunxun.adapter.user.DocumentSignListAdapter;
import com.alridex.yunxun.bean.user.DocumentSignListBean;
import com.alridex.yunxun.databinding.ActivityDocumentSignListBinding;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignListActivity extends AppCompatActivity implements View.OnClickListener, DocumentSignListAdapter.DocumentSignListButtonClickListener {
    private ActivityDocumentSignListBinding binding;

    /**
     * The adapter holds this same ArrayList instance. After initView it is only cleared or
     * appended to in place, followed by notifyDataSetChanged, and never reassigned.
     */
    private DocumentSignListAdapter adapter;
    private ArrayList<DocumentSignListBean> arrayList;
    /**
     * Stays 1 until a reply succeeds, so the first successful reply replaces the list rather than
     * adding to it.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Refresh and search reset it to 1, load-more raises it
     * before requesting, and an empty or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * The gesture that starts a request sets one of these flags to 1, and the flag goes back to 0
     * when the request ends. This tells the callback whether to clear the list and which spinner
     * to stop.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Filter dates as yyyy-MM-dd text, or empty when unset; they are posted and signed unchanged.
     */
    private String start_date = "";
    private String end_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentSignListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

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

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, and isRefresh makes the reply replace the list.
                isRefresh = 1;
                page = 1;
                initData();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the reply arrives, say from 2 to 3; an empty or failed
                // reply steps it back to 2.
                isLoadMore = 1;
                page += 1;
                initData();
            }
        });

        arrayList = new ArrayList<DocumentSignListBean>();
        // With this as the listener, row taps in the adapter reach documentSignListButtonClick.
        adapter = new DocumentSignListAdapter(DocumentSignListActivity.this, arrayList, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        int mid = sharedPreferences.getInt("mid", 0);
        int companyid = sharedPreferences.getInt("companyid", 0);
        String token = sharedPreferences.getString("token", "");

        // The signed map has to hold the same five values as the post params below, unset dates
        // included as empty strings; change both together.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("mid", String.valueOf(mid));
        paramMap.put("company_id", String.valueOf(companyid));
        paramMap.put("page", String.valueOf(page));
        paramMap.put("start_date", start_date);
        paramMap.put("end_date", end_date);
        String sign = Util.getMd5Sign(paramMap);

        EasyHttp.post("documents/documentSignList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyid))
                .params("page", String.valueOf(page))
                .params("start_date", start_date)
                .params("end_date", end_date)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DocumentSignListActivity.this, getResources().getString(R.string.app_request_error));
                        finishFailedLoad();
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
                                // First load and refresh replace the list; a load-more reply
                                // appends, so 10 shown rows plus a 10-row page gives 20.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                                // Logs the raw list array under tag "TAGTAG" on every successful
                                // reply, empty pages included.
                                Log.i("TAGTAG", String.valueOf(jsonArrayList));
                                if (jsonArrayList.length() > 0) {
                                    for (int i = 0; i < jsonArrayList.length(); i++) {
                                        JSONObject jsonObjectList = jsonArrayList.getJSONObject(i);

                                        // Each item needs a "document" object with id and title,
                                        // plus id, document_id and createtime at its top level.
                                        // Any missing or mistyped key throws to the catch, and
                                        // rows added so far from this page stay in the list.
                                        JSONObject jsonObjectDocument = jsonObjectList.getJSONObject("document");
                                        DocumentSignListBean.DocumentBean documentBean = new DocumentSignListBean.DocumentBean(
                                                jsonObjectDocument.getInt("id"),
                                                jsonObjectDocument.getString("title")
                                        );

                                        DocumentSignListBean documentSignListBean = new DocumentSignListBean(
                                                jsonObjectList.getInt("id"),
                                                jsonObjectList.getInt("document_id"),
                                                jsonObjectList.getInt("createtime"),
                                                documentBean
                                        );
                                        arrayList.add(documentSignListBean);
                                    }
                                } else {
                                    // An empty load-more page means there are no more records:
                                    // page steps back from 3 to 2, so the next pull asks for page
                                    // 3 again.
                                    if (isLoadMore == 1) {
                                        page -= 1;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                // isFirst only clears on a successful reply, so after a failed
                                // first load the next success still replaces the list.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    binding.smartRefreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    // 2000 is the finish delay, the same as in the refresh branch
                                    // above.
                                    binding.smartRefreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                MToast.makeTextShort(DocumentSignListActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parsing may fail after the list was cleared or partly filled, so the
                            // adapter is notified before the spinners stop.
                            adapter.notifyDataSetChanged();
                            finishFailedLoad();
                            MToast.makeTextShort(DocumentSignListActivity.this, getResources().getString(R.string.app_request_error));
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
            // Reverses the raise made in onLoadMore: a failed request for page 3 leaves page at 2.
            page -= 1;
            binding.smartRefreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.startDate) {
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Uses the device's default locale and time zone. Picking a date only stores
                    // it, and nothing reloads until search.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    start_date = sdf.format(date);
                    binding.startDate.setText(start_date);
                    binding.startClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        } else if (v.getId() == R.id.startClear) {
            // Clearing a date leaves the list as it is; later refreshes and load-mores send this
            // field empty.
            start_date = "";
            binding.startDate.setText("");
            binding.startClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.endDate) {
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    end_date = sdf.format(date);
                    binding.endDate.setText(end_date);
                    binding.endClear.setVisibility(View.VISIBLE);
                }
            }).build();
            timePickerView.show();
        } else if (v.getId() == R.id.endClear) {
            end_date = "";
            binding.endDate.setText("");
            binding.endClear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.search) {
            // Search only runs when both dates are set
            if (!start_date.equals("") && !end_date.equals("")) {
                // Search goes through the refresh path: isRefresh and page 1 make the reply
                // replace the list, and either callback dismisses the dialog shown here. With a
                // date cleared, search is inert, so pull-to-refresh brings back the unfiltered
                // list.
                MProgressDialog.showProgress(DocumentSignListActivity.this, getResources().getString(R.string.app_request));
                isRefresh = 1;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void documentSignListButtonClick(int pos) {
        // The record's document_id, not the sign record's own id, is passed, so the content screen
        // opens the signed document. pos indexes arrayList, the list the adapter shows.
        int document_id = arrayList.get(pos).getDocumentId();
        Bundle bundle = new Bundle();
        bundle.putInt("document_id", document_id);
        Intent intent = new Intent(DocumentSignListActivity.this, DocumentContentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
