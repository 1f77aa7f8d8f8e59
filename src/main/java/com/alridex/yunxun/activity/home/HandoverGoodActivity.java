/*
 * Shows the goods to hand over for one gangting_id, lets the user tick rows and adjust each real
 * count, then returns the whole list as JSON. initView reads the id from the intent and mid and
 * token from shared preferences, and initData loads the list once from handovers/gangtingGoodList.
 * The check, minus and plus callbacks from the adapter edit the HandoverGoodBean objects in
 * arrayList in place and then refresh the adapter. confirm sets the real count of every unchecked
 * row to 0, serialises all rows with Gson and finishes with result code 1010 under the key
 * good_result.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.HandoverGoodAdapter;
import com.alridex.yunxun.bean.home.HandoverGoodBean;
import com.alridex.yunxun.databinding.ActivityHandoverGoodBinding;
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

/**
 * 交班商品
 */
public class HandoverGoodActivity extends AppCompatActivity implements View.OnClickListener, HandoverGoodAdapter.HandoverGoodCheckClickListener, HandoverGoodAdapter.HandoverGoodJianClickListener, HandoverGoodAdapter.HandoverGoodJiaClickListener {
    private HandoverGoodAdapter adapter;
    private ArrayList<HandoverGoodBean> arrayList;
    private ActivityHandoverGoodBinding binding;
    private Gson gson;
    private int mid = 0;
    private String token = "";

    private int gangtingId = 0;
    /**
     * Holds the state of the check-all header; it starts true because every loaded row starts
     * checked, and it is toggled only by clicks on checkAllParent.
     */
    private boolean isCheckAll = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHandoverGoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras bundle must be present; a missing gangting_id reads as 0.
        gangtingId = bundle.getInt("gangting_id");

        SharedPreferences pref = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = pref.getInt("mid", 0);
        token = pref.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionOk.setOnClickListener(this);
        binding.checkAllParent.setOnClickListener(this);

        gson = new Gson();
        arrayList = new ArrayList<HandoverGoodBean>();
        adapter = new HandoverGoodAdapter(HandoverGoodActivity.this, arrayList, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("gangting_id", String.valueOf(gangtingId));
        // The signature covers the same mid and gangting_id values that are posted.
        String sign = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("handovers/gangtingGoodList")
                .params("mid", String.valueOf(mid))
                .params("gangting_id", String.valueOf(gangtingId))
                .params("sign", sign)
                .headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(HandoverGoodActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        //交班商品列表
                        JSONArray jsonArray = data.getJSONArray("list");
                        // Rows are appended without clearing the list, since initData runs only
                        // once, from onCreate. A non-empty list shows layoutFull, and an empty one
                        // shows layoutEmpty.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                int id = obj.getInt("id");
                                String name = obj.getString("name");
                                String spec = obj.getString("spec");
                                int number = obj.getInt("number");
                                // The real count is read from the same number field, so each row
                                // starts at its full quantity, which is also the ceiling for the
                                // plus button.
                                int realNumber = obj.getInt("number");
                                // Every row starts checked, matching isCheckAll being true at
                                // start.
                                boolean isCheck = true;

                                HandoverGoodBean handoverGoodBean = new HandoverGoodBean(id, name, spec, number, realNumber, isCheck);
                                arrayList.add(handoverGoodBean);
                            }
                            adapter.notifyDataSetChanged();

                            binding.layoutEmpty.setVisibility(View.GONE);
                            binding.layoutFull.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                        binding.layoutFull.setVisibility(View.GONE);
                        return;
                    }
                    // On a non-zero code only the message is shown and neither layout is switched;
                    // a JSON error is only logged.
                    MToast.makeTextShort(HandoverGoodActivity.this, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirm() {
        // With nothing loaded the confirm button does nothing and the screen stays open.
        if (arrayList.size() == 0) {
            return;
        }

        ArrayList<HandoverGoodBean> data = new ArrayList<HandoverGoodBean>();
        for (int i = 0; i < arrayList.size(); i++) {
            HandoverGoodBean handoverGoodBean = arrayList.get(i);
            // Unchecked rows are still sent, but with realNumber 0. Example: a row with number 5
            // and realNumber 3 that is unchecked goes out with realNumber 0. The beans are the
            // ones in arrayList, so the change is made to the list itself.
            if (!handoverGoodBean.isCheck()) {
                handoverGoodBean.setRealNumber(0);
            }
            data.add(handoverGoodBean);
        }
        String jsonData = gson.toJson(data);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("good_result", jsonData);
        intent.putExtras(bundle);
        setResult(1010, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.actionOk) {
            confirm();
        } else if (id == R.id.checkAllParent) {
            // When isCheckAll is true, a click unchecks every row and shows the unchecked icon;
            // otherwise it checks every row and shows the checked icon.
            if (isCheckAll) {
                binding.checkAllRadio.setImageResource(R.drawable.icon_check);

                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
                isCheckAll = false;
            } else {
                binding.checkAllRadio.setImageResource(R.drawable.icon_checked);

                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setCheck(true);
                }
                adapter.notifyDataSetChanged();
                isCheckAll = true;
            }
        }
    }

    @Override
    public void handoverGoodCheckClick(int position) {
        // Toggles only the tapped row.
        if (arrayList.get(position).isCheck()) {
            arrayList.get(position).setCheck(false);
        } else {
            arrayList.get(position).setCheck(true);
        }

        // The header icon is recounted from all rows: the checked icon shows only when every row
        // is ticked. Example: 3 rows with 2 ticked shows icon_check.
        int all = 0;
        int checked = 0;

        all = arrayList.size();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isCheck()) {
                checked++;
            }
        }

        if (all == checked) {
            binding.checkAllRadio.setImageResource(R.drawable.icon_checked);
        } else {
            binding.checkAllRadio.setImageResource(R.drawable.icon_check);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void handoverGoodJianClick(int position) {
        int realNumber = arrayList.get(position).getRealNumber();
        // The real count never goes below 0; at 0 the tap is ignored.
        if (realNumber > 0) {
            realNumber--;
            arrayList.get(position).setRealNumber(realNumber);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handoverGoodJiaClick(int position) {
        int number = arrayList.get(position).getNumber();
        int realNumber = arrayList.get(position).getRealNumber();
        // The real count never exceeds the loaded number. Example: with number 5, a tap at 4 gives
        // 5, and a further tap does nothing.
        if (realNumber < number) {
            realNumber++;
            arrayList.get(position).setRealNumber(realNumber);
            adapter.notifyDataSetChanged();
        }
    }
}
