/*
 * Lists the locations of one category picked on the previous screen, each with its photo records,
 * and lets the user view a photo or add a new record for a location. initView reads the category
 * from the intent extras and the user ids and token from shared preferences, then binds an empty
 * list to the adapter. initData posts those values to safe/index and refills that same list from
 * the reply. Adding a record starts SafeAddActivity for a result. A successful upload there
 * returns the code that makes onActivityResult call initData again, so the list is rebuilt from
 * the server.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageActivity;
import com.alridex.yunxun.adapter.home.AddressAdapter;
import com.alridex.yunxun.adapter.home.AddressImageAdapter;
import com.alridex.yunxun.bean.home.AddressBean;
import com.alridex.yunxun.bean.home.AddressImageBean;
import com.alridex.yunxun.bean.home.AddressInspectBean;
import com.alridex.yunxun.databinding.ActivitySafeBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeActivity extends AppCompatActivity implements View.OnClickListener, AddressAdapter.ImageClickListener, AddressAdapter.ImageAddListener, AddressImageAdapter.AddressImageClickListener {
    private ActivitySafeBinding binding;
    private AddressAdapter adapter;

    /**
     * Filled from shared preferences in initView. A missing key leaves 0, or an empty token, and
     * the request is still sent with those values.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private int jobId = 0;
    private ArrayList<AddressBean> arrayList;
    private String token = "";

    /**
     * Set from the cate_id and cate_name extras that SafeCateActivity.safeCateClick puts in the
     * intent.
     */
    private int cateId = 0;
    private String cateName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySafeBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with them, as safeCateClick does.
        Bundle bundle = this.getIntent().getExtras();
        cateId = bundle.getInt("cate_id");
        cateName = bundle.getString("cate_name");
        binding.actionTitle.setText(cateName);

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        housingId = sp.getInt("housingid", 0);
        jobId = sp.getInt("jobid", 0);
        token = sp.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        arrayList = new ArrayList<AddressBean>();
        // The activity itself is passed as all three listeners, so taps in the list come back to
        // imageClick, imageAdd and addressImageClick with row positions.
        adapter = new AddressAdapter(this, arrayList, this, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        // The map holds the same five pairs that are posted below, minus the sign itself. Any
        // field added to or removed from the request has to change both places so the sign still
        // covers what is sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        params.put("job_id", String.valueOf(jobId));
        params.put("safe_cate_id", String.valueOf(cateId));
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("safe/index")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("job_id", String.valueOf(jobId))
                .params("safe_cate_id", String.valueOf(cateId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes the shared progress dialog only if one is showing, so this is
                        // harmless when none is open.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(SafeActivity.this, getResources().getString(R.string.app_request_error));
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
                                // Cleared only on a success code. A reload after an upload
                                // therefore replaces the rows instead of duplicating them, while
                                // an error reply keeps the old rows on screen.
                                arrayList.clear();

                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray addressList = data.getJSONArray("addressList");
                                // One flag for the whole reply, copied into every photo record so
                                // each record carries it to the adapter.
                                int showImage = data.getInt("showimage");

                                if (addressList.length() > 0) {
                                    for (int i = 0; i < addressList.length(); i++) {
                                        JSONObject arrayObj = addressList.getJSONObject(i);

                                        //隐患记录
                                        ArrayList<AddressImageBean> preList = new ArrayList<AddressImageBean>();
                                        // Each location must carry a recordList array, possibly
                                        // empty. A missing key throws, stops the loop and leaves
                                        // only the rows built so far, which the catch block still
                                        // redraws.
                                        JSONArray recordList = arrayObj.getJSONArray("recordList");
                                        if (recordList.length() > 0) {
                                            for (int j = 0; j < recordList.length(); j++) {
                                                JSONObject recordObj = recordList.getJSONObject(j);
                                                AddressImageBean bean1 = new AddressImageBean(recordObj.getInt("id"), recordObj.getString("image"), recordObj.getInt("recordtime"), recordObj.getInt("status"), showImage);
                                                preList.add(bean1);
                                            }
                                        }

                                        //巡检记录
                                        ArrayList<AddressInspectBean> historyList = new ArrayList<AddressInspectBean>();

                                        // The inspection list is passed empty for every location
                                        // here.
                                        AddressBean bean = new AddressBean(arrayObj.getInt("id"), arrayObj.getString("name"), arrayObj.getString("image"), arrayObj.getInt("number"), arrayObj.getInt("cplnumber"), arrayObj.getString("nexttime"), preList, "add", historyList);
                                        arrayList.add(bean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(SafeActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed or incomplete response is only printed; the list is
                            // redrawn with whatever it holds.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code imageAdd uses, and 1010 is what SafeAddActivity sets after a
        // successful upload. Backing out of that screen returns neither, so nothing reloads.
        if (requestCode == 101 && resultCode == 1010) {
            initData();
        }
    }

    //查看隐患图片
    @Override
    public void imageClick(int id) {
        // id is a row position; the location's own image path is handed to ImageActivity through
        // the imagePath extra.
        Intent intent2 = new Intent(this, ImageActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putString("imagePath", arrayList.get(id).getImage());
        intent2.putExtras(bundle2);
        startActivity(intent2);
    }

    //隐患上传
    @Override
    public void imageAdd(int id) {
        // The location's id, not the row position, is sent, so the new record is attached to that
        // location.
        int addressId = arrayList.get(id).getId();

        Intent intent = new Intent(this, SafeAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("address_id", addressId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    //查看图片
    @Override
    public void addressImageClick(int groupId, int childId) {
        // groupId picks the location row and childId the photo within its record list, in the
        // order preList was filled from recordList.
        Intent intent2 = new Intent(this, ImageActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putString("imagePath", arrayList.get(groupId).getPreList().get(childId).getImage());
        intent2.putExtras(bundle2);
        startActivity(intent2);
    }

    @Override
    public void imageUpload(int id) {

    }
}
