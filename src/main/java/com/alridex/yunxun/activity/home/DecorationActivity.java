/*
 * Lets the user choose a housing estate, search its houses by the typed text, and open follow-up
 * screens for a matched house. initView loads mid, company id and token from shared preferences
 * before initHousing uses them to fetch the estate list into two parallel arrays. The estate
 * dialog sets housingId, and search posts it with the trimmed query, then replaces the contents of
 * arrayList, which the adapter also holds. Each row callback reads the house id at the tapped
 * position and starts an activity with it, and onResume repeats the search so results are current
 * on return.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.DecorationHouseAdapter;
import com.alridex.yunxun.bean.home.DecorationHouseBean;
import com.alridex.yunxun.databinding.ActivityDecorationBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 装修
public class DecorationActivity extends AppCompatActivity implements View.OnClickListener, DecorationHouseAdapter.DecorationHouseInspectionClickListener,
        DecorationHouseAdapter.DecorationHouseDetailClickListener, DecorationHouseAdapter.DecorationHouseDecorateClickListener {

    /**
     * View binding inflated in onCreate; every view reference below goes through it, so it must be
     * set before initView runs.
     */
    private ActivityDecorationBinding binding;

    private DecorationHouseAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is only ever cleared and refilled,
     * never reassigned; a new list would leave the adapter showing stale rows.
     */
    private ArrayList<DecorationHouseBean> arrayList;

    /**
     * Zero means no estate has been chosen yet; search refuses to run and onResume skips the
     * refresh while it stays zero.
     */
    private int housingId = 0;
    /**
     * Parallel to housingIdArray: index i holds the display name of the estate whose id is
     * housingIdArray[i]. Both stay null until a successful response with at least one estate.
     */
    private String[] housingNameArray;
    private int[] housingIdArray;

    private int mid = 0;
    private int companyId = 0;
    /**
     * Sent as a request header on every call; read once in initView and empty when nothing was
     * stored.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecorationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come first because initHousing reads mid and companyId, which initView
        // loads from preferences.
        initView();
        initHousing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String houseNumber = binding.houseNumber.getText().toString().trim();
        // On the first resume after onCreate housingId is still 0, so nothing runs; after
        // returning from a child screen with an estate and query set, the list is refetched.
        if (housingId != 0 && !TextUtils.isEmpty(houseNumber)) {
            search();
        }
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // The activity itself is passed as all three row listeners, so each button in a row calls
        // back into the matching decorationHouse*Click method with the row position.
        adapter = new DecorationHouseAdapter(this, arrayList, this, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initHousing() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("company_id", String.valueOf(companyId));
        // The sign is built from exactly the two parameters posted below, mid and company_id, and
        // is sent as its own field.
        String sign = Util.getMd5Sign(map);
        EasyHttp.post("decoration/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DecorationActivity.this, getResources().getString(R.string.app_request_error));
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
                            // Expected shape is {code, msg, data: {list: [{id, name}, ...]}}; a
                            // non-zero code only shows msg and leaves the arrays as they were.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int length = list.length();
                                // An empty list leaves both arrays null, so openHousingDialog
                                // later shows its no-data toast instead of an empty dialog.
                                if (length > 0) {
                                    housingIdArray = new int[length];
                                    housingNameArray = new String[length];
                                    for (int index = 0; index < length; index++) {
                                        JSONObject jsonObject2 = list.getJSONObject(index);
                                        int id = jsonObject2.getInt("id");
                                        String name = jsonObject2.getString("name");
                                        housingIdArray[index] = id;
                                        housingNameArray[index] = name;
                                    }
                                }
                            } else {
                                MToast.makeTextShort(DecorationActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; no toast is shown, and the arrays
                            // may already be partly filled if the failure happens inside the loop.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 打开切换小区列表
    private void openHousingDialog() {
        // Null covers three cases: the estate request has not finished, it failed, or it returned
        // no estates.
        if (housingNameArray == null) {
            MToast.makeTextShort(DecorationActivity.this, "没有小区数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.decoration_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes both arrays, which is why they must keep the
                        // same length and order. Choosing a new estate does not clear the current
                        // results or start a new search.
                        housingId = housingIdArray[position];
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    // 搜索房屋
    private void search() {
        // Checks run in order: estate first, then the query. A blank or all-space entry fails the
        // second check because the text is trimmed.
        if (housingId == 0) {
            MToast.makeTextShort(DecorationActivity.this, "请先选择小区");
            return;
        }
        String houseNumber = binding.houseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(houseNumber)) {
            MToast.makeTextShort(DecorationActivity.this, "请输入房号/姓名/手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("housing_id", String.valueOf(housingId));
        map.put("house_number", houseNumber);
        // Here the signed map holds mid, housing_id and house_number, the same fields posted
        // below.
        String sign = Util.getMd5Sign(map);
        // The progress dialog is shown before the call, and both callbacks close it if it is still
        // showing.
        MProgressDialog.showProgress(DecorationActivity.this, getResources().getString(R.string.app_request));
        EasyHttp.post("decoration/getHouse")
                .params("mid", String.valueOf(mid))
                .params("housing_id", String.valueOf(housingId))
                .params("house_number", houseNumber)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DecorationActivity.this, getResources().getString(R.string.app_request_error));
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
                                // Rows are gathered in a separate list first. If any field is
                                // missing, a JSONException is thrown before arrayList is cleared,
                                // so the rows already on screen stay as they were.
                                ArrayList<DecorationHouseBean> results = new ArrayList<>();
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if (list.length() > 0) {
                                    for (int index = 0; index < list.length(); index++) {
                                        JSONObject jsonObject1 = list.getJSONObject(index);
                                        DecorationHouseBean bean = new DecorationHouseBean(jsonObject1.getInt("id"), jsonObject1.getInt("company_id"),
                                                jsonObject1.getInt("housing_id"), jsonObject1.getString("name"), jsonObject1.getString("mobile"),
                                                jsonObject1.getString("idcard"), jsonObject1.getString("house_number"), jsonObject1.getInt("verify_status"));
                                        results.add(bean);
                                    }
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyLayout.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                }
                                arrayList.clear();
                                arrayList.addAll(results);
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(DecorationActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. Only the back button, the estate row and the search
        // button are registered in initView.
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.housingParent) {// 切换小区
            openHousingDialog();
        } else if (id == R.id.search) {// 搜索
            search();
        }
    }

    @Override
    public void decorationHouseInspectionClick(int position) {// 装修巡查
        // position comes from the adapter and indexes arrayList directly. The bean id is forwarded
        // as house_id.
        int house_id = arrayList.get(position).getId();
        Intent intent = new Intent(this, DecorationInspectionActivity.class);
        Bundle bundle = new Bundle();
        // Inspection and detail open the same activity. Only this "from" value differs between
        // them: 1 here and 2 in decorationHouseDetailClick.
        bundle.putInt("from", 1);
        bundle.putInt("house_id", house_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void decorationHouseDetailClick(int position) {// 装修详情
        int house_id = arrayList.get(position).getId();
        Intent intent = new Intent(this, DecorationInspectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        bundle.putInt("house_id", house_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void decorationHouseDecorateClick(int position) {// 装修申请列表
        int house_id = arrayList.get(position).getId();
        // Unlike the other two row actions, this one sends only house_id and no "from" value.
        Intent intent = new Intent(this, DecorationApplyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("house_id", house_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
