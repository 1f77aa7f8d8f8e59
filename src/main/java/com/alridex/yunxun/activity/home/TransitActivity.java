/*
 * Loads the latest transit records for the signed-in user and shows them in a list, or shows an
 * empty layout when there are none. The member, company and housing ids and the token are read
 * from shared preferences, signed with Util.getMd5Sign, and posted to "transits/getLastData" with
 * the token as a header. The response's "data.list" array is parsed into TransitBean items held in
 * a list that the adapter shares. The first load runs silently from onCreate, and the refresh
 * button repeats it with a progress dialog.
 */
package com.alridex.yunxun.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.TransitAdapter;
import com.alridex.yunxun.bean.home.TransitBean;
import com.alridex.yunxun.databinding.ActivityTransitBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTransitBinding binding;

    /**
     * Read once in initView with defaults 0 and "", so initData must run after initView.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    /**
     * The adapter is given this same list instance, so the callback clears and refills it in place
     * and then notifies the adapter.
     */
    private ArrayList<TransitBean> arrayList;
    private TransitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData(0);
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new TransitAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
    }

    /**
     * A type of 1 shows a progress dialog and is used by the refresh button; the first load passes
     * 0 and shows none.
     */
    private void initData(int type) {
        if (type == 1) {
            MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        }

        // The sign covers only these three values, not the token or the sign itself, so the keys
        // and values here must stay identical to those posted below.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        String sign = Util.getMd5Sign(params);

        PostRequest postRequest = EasyHttp.post("transits/getLastData")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("sign", sign)
                .headers("token", token);

        // The cache key is the class's simple name, "TransitActivity", so every request from this
        // screen shares one cache entry.
        postRequest.cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The check is needed because the first load never shows the dialog; onSuccess
                // dismisses it the same way.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(TransitActivity.this, getResources().getString(R.string.app_request_error));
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
                    // Any code other than 0 shows the server's message and leaves the current list
                    // untouched.
                    if (code == 0) {
                        // Clearing before parsing makes a refresh replace the rows instead of
                        // appending to them.
                        arrayList.clear();
                        JSONObject dataJSON = jsonObject.getJSONObject("data");
                        JSONArray listJSON = dataJSON.getJSONArray("list");
                        // Each branch shows one of the list and the empty layout and hides the
                        // other.
                        if (listJSON.length() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            for (int i = 0; i < listJSON.length(); i++) {
                                JSONObject item = listJSON.getJSONObject(i);
                                JSONObject housing = item.getJSONObject("housing");
                                TransitBean.HousingBean housingBean = new TransitBean.HousingBean(housing.getInt("id"), housing.getString("name"));
                                TransitBean transitBean = new TransitBean(item.getInt("id"), item.getString("gangting_name"), item.getInt("type"), item.getString("house_number"), item.getString("carplate"), item.getString("name"), item.getString("mobile"), housingBean);
                                arrayList.add(transitBean);
                            }
                            adapter.notifyDataSetChanged();
                            binding.listView.smoothScrollToPosition(0);
                        } else {
                            // The adapter is still notified because the list was just cleared, so
                            // old rows must disappear before the list is hidden.
                            adapter.notifyDataSetChanged();
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        MToast.makeTextShort(TransitActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.button) {
            // The refresh reuses the same request but with the progress dialog shown.
            initData(1);
        }
    }
}
