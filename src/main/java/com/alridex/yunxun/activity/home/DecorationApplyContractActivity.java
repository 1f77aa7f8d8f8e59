/*
 * Lists the contract documents tied to a house's decoration and opens the chosen one in
 * DecorationApplyWebActivity. onCreate reads decoration_id and house_id from the intent extras.
 * initView then loads the member's mid and token from shared preferences and wires the buttons; it
 * must run before the request, because both request methods read mid and token from the fields. A
 * decoration_id of 0 fetches the house's contracts from decoration/contract, and any other value
 * fetches the application's contracts from decoration/applyContract. Either response fills the
 * eight contract fields and reveals each of buttons 2 to 8 whose value is non-empty, and a tap
 * passes that field's value on through jump.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityDecorationApplyContractBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DecorationApplyContractActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityDecorationApplyContractBinding binding;
    /**
     * Member id, company id and token from shared preferences, filled in initView; mid and token
     * go into every request, and are 0 and "" when nothing is stored.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    /**
     * Zero selects initContract and anything else selects initApplyContract; houseId is sent only
     * in the first case.
     */
    private int decorationId = 0;
    private int houseId = 0;

    /**
     * Document paths for the eight buttons, empty until a successful response.
     * DecorationApplyWebActivity prefixes them with the current domain, so they hold only the part
     * after it. A button tapped before they are filled passes an empty path on.
     */
    private String contract1 = "";
    private String contract2 = "";
    private String contract3 = "";
    private String contract4 = "";
    private String contract5 = "";
    private String contract6 = "";
    private String contract7 = "";
    private String contract8 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDecorationApplyContractBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, so an intent without decoration_id takes the
        // initContract branch.
        decorationId = bundle.getInt("decoration_id");
        houseId = bundle.getInt("house_id");

        initView();

        if (decorationId == 0) {
            initContract();
        } else {
            initApplyContract();
        }

    }

    private void initView() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        token = sp.getString("token", "");

        // All nine views share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.actionBack.setOnClickListener(this);
        binding.contract1.setOnClickListener(this);
        binding.contract2.setOnClickListener(this);
        binding.contract3.setOnClickListener(this);
        binding.contract4.setOnClickListener(this);
        binding.contract5.setOnClickListener(this);
        binding.contract6.setOnClickListener(this);
        binding.contract7.setOnClickListener(this);
        binding.contract8.setOnClickListener(this);
    }

    /**
     * Requests the contracts of houseId. The map holds exactly the fields posted besides sign, so
     * Util.getMd5Sign is computed over what is sent; a field added to the request must also go
     * into the map to be covered.
     */
    private void initContract() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("house_id", String.valueOf(houseId));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("decoration/contract")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(houseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is dismissed on both the error and the success path, so none
                        // stays up after the response.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DecorationApplyContractActivity.this, getResources().getString(R.string.app_request_error));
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
                            // A nonzero code shows the server's msg and leaves the fields and
                            // buttons as they were.
                            if (code != 0) {
                                MToast.makeTextShort(DecorationApplyContractActivity.this, msg);
                            } else {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // getString throws JSONException for a missing key, and the catch
                                // only prints it, so fields read before the missing one keep their
                                // new values. Example: with no contract5 key, contract1 to
                                // contract4 are updated, contract5 to contract8 keep their old
                                // values and no button is revealed.
                                contract1 = data.getString("contract1");
                                contract2 = data.getString("contract2");
                                contract3 = data.getString("contract3");
                                contract4 = data.getString("contract4");
                                contract5 = data.getString("contract5");
                                contract6 = data.getString("contract6");
                                contract7 = data.getString("contract7");
                                contract8 = data.getString("contract8");
                                // Buttons are only ever made visible here and never hidden again,
                                // and contract1's visibility is not changed anywhere in this
                                // class.
                                if (!TextUtils.isEmpty(contract2)) {
                                    binding.contract2.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract3)) {
                                    binding.contract3.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract4)) {
                                    binding.contract4.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract5)) {
                                    binding.contract5.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract6)) {
                                    binding.contract6.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract7)) {
                                    binding.contract7.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract8)) {
                                    binding.contract8.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as initContract, but it posts decoration_id instead of house_id to
     * decoration/applyContract, and the signature map changes with it; the response is parsed and
     * shown exactly as there.
     */
    private void initApplyContract() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("decoration_id", String.valueOf(decorationId));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("decoration/applyContract")
                .params("mid", String.valueOf(mid))
                .params("decoration_id", String.valueOf(decorationId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DecorationApplyContractActivity.this, getResources().getString(R.string.app_request_error));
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
                            if (code != 0) {
                                MToast.makeTextShort(DecorationApplyContractActivity.this, msg);
                            } else {
                                JSONObject data = jsonObject.getJSONObject("data");
                                contract1 = data.getString("contract1");
                                contract2 = data.getString("contract2");
                                contract3 = data.getString("contract3");
                                contract4 = data.getString("contract4");
                                contract5 = data.getString("contract5");
                                contract6 = data.getString("contract6");
                                contract7 = data.getString("contract7");
                                contract8 = data.getString("contract8");
                                if (!TextUtils.isEmpty(contract2)) {
                                    binding.contract2.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract3)) {
                                    binding.contract3.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract4)) {
                                    binding.contract4.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract5)) {
                                    binding.contract5.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract6)) {
                                    binding.contract6.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract7)) {
                                    binding.contract7.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(contract8)) {
                                    binding.contract8.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hands the stored path on unchanged under the "url" extra, which DecorationApplyWebActivity
     * reads and completes with the domain.
     */
    private void jump(String url) {
        Intent intent = new Intent(this, DecorationApplyWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each contract id maps to the field with the same number; actionBack just closes the
        // screen.
        int vId = v.getId();
        if (vId == R.id.actionBack) {
            finish();
        } else if (vId == R.id.contract1) {
            jump(contract1);
        } else if (vId == R.id.contract2) {
            jump(contract2);
        } else if (vId == R.id.contract3) {
            jump(contract3);
        } else if (vId == R.id.contract4) {
            jump(contract4);
        } else if (vId == R.id.contract5) {
            jump(contract5);
        } else if (vId == R.id.contract6) {
            jump(contract6);
        } else if (vId == R.id.contract7) {
            jump(contract7);
        } else if (vId == R.id.contract8) {
            jump(contract8);
        }
    }
}
