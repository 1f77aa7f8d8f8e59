/*
 * Lets the user pick a housing estate, search it by a free-text house query, and open a matched
 * house in PropertyActivity. onCreate builds the list and reads the session, then initHousing
 * fetches the estate list into two parallel arrays used by the selection dialog. Choosing an
 * estate sets housingId, which search requires before it posts the trimmed query. The search
 * response replaces the contents of the list the adapter shows. Tapping a result's button passes
 * that house's id on to PropertyActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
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
import com.alridex.yunxun.adapter.home.HouseSearchAdapter;
import com.alridex.yunxun.bean.home.HouseSearchBean;
import com.alridex.yunxun.databinding.ActivityPropertySearchBinding;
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

public class PropertySearchActivity extends AppCompatActivity implements View.OnClickListener, HouseSearchAdapter.HouseSearchButtonClickListener {
    private ActivityPropertySearchBinding binding;
    /**
     * housingId stays 0 until the user picks an estate in the dialog, and search treats 0 as
     * "nothing chosen".
     */
    private int mid = 0, companyId = 0, housingId = 0;
    private String token = "";
    /**
     * housingName and housingId2 are parallel: index i of both describes the same estate from the
     * housingList response, and the dialog position indexes both.
     */
    private String[] housingName;
    private int[] housingId2;
    /**
     * One list instance is shared with the adapter. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current results.
     */
    private ArrayList<HouseSearchBean> arrayList;
    private HouseSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPropertySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // initHousing needs mid, companyId and token, which initView sets first.
        initHousing();
    }

    private void initView() {

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // The activity is passed as the button listener, so result-row button taps arrive in
        // houseSearchButtonClick with the row position.
        adapter = new HouseSearchAdapter(this, arrayList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);

    }

    private void initHousing() {

        // The sign is built from mid and company_id, the same two form fields posted below.
        HashMap<String, String> signHashMap = new HashMap<>();
        signHashMap.put("mid", String.valueOf(mid));
        signHashMap.put("company_id", String.valueOf(companyId));
        String sign = Util.getMd5Sign(signHashMap);

        // Both requests in this activity pass the same cache key, the simple class name, even
        // though they hit different endpoints.
        EasyHttp.post("property/housingList")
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
                        MToast.makeTextShort(PropertySearchActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");
                            if (code == 0) {
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int len = list.length();
                                // An empty list leaves both arrays as they were, null on first
                                // load, and openHousingDialog then reports there is no estate
                                // data.
                                if (len > 0) {
                                    // The arrays are sized to the response, so a reload replaces
                                    // them wholesale rather than appending.
                                    housingId2 = new int[len];
                                    housingName = new String[len];
                                    for (int i = 0; i < len; i++) {
                                        JSONObject obj2 = list.getJSONObject(i);
                                        int id = obj2.getInt("id");
                                        String name = obj2.getString("name");
                                        housingId2[i] = id;
                                        housingName[i] = name;
                                    }
                                }
                            }else {
                                MToast.makeTextShort(PropertySearchActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks happen in order, estate first and then query text, and each failed check shows a
     * toast and returns without sending anything.
     */
    private void search() {

        if (housingId == 0) {
            MToast.makeTextShort(this, "请先选择小区");
            return;
        }
        // The query is trimmed, so input made only of spaces counts as empty and is rejected. The
        // same trimmed value is signed and posted.
        String houseNumber = binding.houseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(houseNumber)) {
            MToast.makeTextShort(this, "请输入房号/姓名/手机号");
            return;
        }

        // Signed fields mirror the posted ones: mid, housing_id and house_number.
        HashMap<String, String> signHashMap = new HashMap<>();
        signHashMap.put("mid", String.valueOf(mid));
        signHashMap.put("housing_id", String.valueOf(housingId));
        signHashMap.put("house_number", String.valueOf(houseNumber));
        String sign = Util.getMd5Sign(signHashMap);

        // The progress dialog is opened only here; both callbacks close it if it is still showing.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));

        EasyHttp.post("property/searchHouse")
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
                        MToast.makeTextShort(PropertySearchActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");
                            if (code == 0) {
                                // Old results are dropped only when the server returns code 0, so
                                // an error response or a parse failure keeps the previous list on
                                // screen.
                                arrayList.clear();
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                int len = list.length();
                                if (len > 0) {
                                    for (int i = 0; i < len; i++) {
                                        JSONObject obj2 = list.getJSONObject(i);
                                        int id = obj2.getInt("id");
                                        // These locals shadow the fields of the same name. The
                                        // user's selected housingId field and the session
                                        // companyId are not changed by parsing results.
                                        int companyId = obj2.getInt("company_id");
                                        int housingId = obj2.getInt("housing_id");
                                        int ownershipId = obj2.getInt("ownership_id");
                                        String name = obj2.getString("name");
                                        String mobile = obj2.getString("mobile");
                                        String mobile2 = obj2.getString("mobile2");
                                        String idcard = obj2.getString("idcard");
                                        String useName = obj2.getString("usename");
                                        String useMobile = obj2.getString("usemobile");
                                        String houseNumber = obj2.getString("house_number");
                                        String childNumber = obj2.getString("child_number");
                                        double houseArea = obj2.getDouble("house_area");
                                        double propertyPrice = obj2.getDouble("property_price");
                                        String remark = obj2.getString("remark");
                                        String ownership = obj2.getString("ownership");
                                        // All sixteen values are required per entry; any missing
                                        // key throws, and entries already added stay in the list.
                                        HouseSearchBean bean = new HouseSearchBean(id, companyId, housingId, ownershipId, name, mobile, mobile2, idcard, useName, useMobile, houseNumber, childNumber, houseArea, propertyPrice, remark, ownership);
                                        arrayList.add(bean);
                                    }
                                    // The list is shown only when at least one house matched and
                                    // hidden for an empty result. The adapter is notified in both
                                    // cases.
                                    binding.listView.setVisibility(View.VISIBLE);
                                }else {
                                    binding.listView.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                MToast.makeTextShort(PropertySearchActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens a centred list dialog of estate names. It can only open after initHousing has filled
     * both arrays.
     */
    private void openHousingDialog() {

        // Both arrays are null until a non-empty housingList response arrives, so opening the
        // dialog earlier, or after an empty or failed load, only shows a toast.
        if (housingName == null || housingId2 == null) {
            MToast.makeTextShort(this, "没有小区数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.property_search_housing_hint))
                .setItems(housingName, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes both parallel arrays. For example position
                        // 2 stores housingId2[2] as the selection and shows housingName[2].
                        housingId = housingId2[position];
                        binding.housing.setText(housingName[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        }else if (id == R.id.housingParent) {
            openHousingDialog();
        }else if (id == R.id.search) {
            search();
        }
    }

    /**
     * position is the adapter row, which matches the index in arrayList because the adapter is
     * built over that same list.
     */
    @Override
    public void houseSearchButtonClick(int position) {
        int propertyHouseId = arrayList.get(position).getId();
        Intent intent =new Intent(PropertySearchActivity.this, PropertyActivity.class);
        Bundle bundle = new Bundle();
        // Only the house id is passed on, under "propertyHouseId"; PropertyActivity has to reload
        // the rest itself.
        bundle.putInt("propertyHouseId", propertyHouseId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
