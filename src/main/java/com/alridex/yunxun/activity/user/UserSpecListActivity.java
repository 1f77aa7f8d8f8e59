/*
 * Shows the specs of one good, read from the "good_id" and "good_name" extras, and lets the user
 * add, edit, stock in, close or delete each one. initData posts to "usergood/goodSpecList" and
 * refills arrayList, which UserSpecListAdapter displays; the adapter's four row callbacks read the
 * spec at a tapped position and open a screen, or a confirm dialog for delete. Each child screen
 * is started with its own request code, and onActivityResult reloads the list only when the
 * matching result code comes back. Every request signs its fields with Util.getMd5Sign and sends
 * the stored token as a header.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.user.UserSpecListAdapter;
import com.alridex.yunxun.bean.user.UserSpecListBean;
import com.alridex.yunxun.databinding.ActivityUserSpecListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSpecListActivity extends AppCompatActivity implements View.OnClickListener, UserSpecListAdapter.UserSpecListInClickListener, UserSpecListAdapter.UserSpecListCloseClickListener, UserSpecListAdapter.UserSpecListEditClickListener, UserSpecListAdapter.UserSpecListDelClickListener {

    private ActivityUserSpecListBinding binding;

    private UserSpecListAdapter adapter;
    private ArrayList<UserSpecListBean> arrayList;

    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    /**
     * Both are set once from the launching intent; goodId is used for the list request and passed
     * on to the add screen.
     */
    private int goodId = 0;
    private String goodName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSpecListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        goodId = bundle.getInt("good_id");
        goodName = bundle.getString("good_name");
        binding.name.setText(goodName);

        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        token = sp.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionAdd.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // One object serves as all four row listeners, and the adapter shares arrayList, so row
        // positions index this list directly.
        adapter = new UserSpecListAdapter(this, arrayList, this, this, this, this);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("good_id", String.valueOf(goodId));
        // The signature covers exactly the two fields posted below; the signature and the token
        // header follow the same pattern as the delete request.
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("usergood/goodSpecList")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // No progress dialog is opened for this request, so the isShowing check
                        // keeps the dismiss from acting on nothing.
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserSpecListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // The list is cleared only on code 0, so a failed reload keeps the
                            // rows already shown.
                            if(code == 0) {
                                arrayList.clear();
                                JSONObject object = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = object.getJSONArray("list");
                                if(jsonArray.length() > 0) {
                                    for(int i=0; i<jsonArray.length(); i++) {
                                        JSONObject itemObject = jsonArray.getJSONObject(i);
                                        // Each row needs id, name, number and price; a missing key
                                        // throws JSONException, which the catch below only logs.
                                        UserSpecListBean bean = new UserSpecListBean(itemObject.getInt("id"), itemObject.getString("name"), itemObject.getInt("number"), itemObject.getDouble("price"));
                                        arrayList.add(bean);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(UserSpecListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to delete one spec by id; on code 0 the list is fetched again instead of
     * dropping the row locally.
     */
    private void delete(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("spec_id", String.valueOf(id));
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("usergood/goodSpecDel")
                .params("mid", String.valueOf(mid))
                .params("spec_id", String.valueOf(id))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserSpecListActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code == 0) {
                                MToast.makeTextShort(UserSpecListActivity.this, msg);
                                // Reloading here is what makes the deleted spec disappear from the
                                // screen.
                                initData();
                            } else {
                                MToast.makeTextShort(UserSpecListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.actionBack) {
            finish();
        } else if(v.getId() == R.id.actionAdd) {
            // The add screen gets only good_id and must answer 1010 to request 101 for the list to
            // reload.
            Intent intent = new Intent(this, UserSpecAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("good_id", goodId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child screen has its own request and result pair, e.g. the stock-in screen returns
        // 1030 to request 103; any other pair, such as a cancelled screen, leaves the list as it
        // is.
        if(requestCode == 101 && resultCode == 1010) {
            initData();
        } else if(requestCode == 102 && resultCode == 1020) {
            //UserSpecEditActivity
            initData();
        } else if(requestCode == 103 && resultCode == 1030) {
            //入库
            initData();
        } else if(requestCode == 104 && resultCode == 1040) {
            //关闭
            initData();
        }
    }

    @Override
    public void userSpecListInClick(int position) {
        // The position must still index arrayList; the spec id is the only value the stock-in
        // screen receives.
        int id = arrayList.get(position).getId();
        Intent intent = new Intent(this, UserSpecInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, 103);
    }

    @Override
    public void userSpecListCloseClick(int position) {
        int id = arrayList.get(position).getId();
        // The close screen also gets only the spec id and must return 1040 to request 104 to
        // trigger a reload.
        Intent intent = new Intent(this, UserSpecCloseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, 104);
    }

    @Override
    public void userSpecListEditClick(int position) {
        // The edit screen receives the current name and price as starting values and must return
        // 1020 to request 102 to trigger a reload.
        int id = arrayList.get(position).getId();
        String name = arrayList.get(position).getName();
        double price = arrayList.get(position).getPrice();
        Intent intent = new Intent(this, UserSpecEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", id);
        bundle.putString("spec_name", name);
        bundle.putDouble("spec_price", price);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
    }

    @Override
    public void userSpecListDelClick(int position) {
        // The id is read when the dialog opens, so a reload before the user confirms cannot
        // change which spec is deleted.
        final int id = arrayList.get(position).getId();
        // Only the positive button sends the delete request; the negative button's listener is
        // empty.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定删除？")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(id);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show(getSupportFragmentManager());
    }

}
