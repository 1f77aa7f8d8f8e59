/*
 * Edits an existing good on an Android screen. It reads the good's id, parent and child category
 * ids, unit id and name from the launching intent, and reads the member id and token from shared
 * preferences. onCreate starts two independent signed POST requests. The first loads the two-level
 * category tree into cateArrayList and shows the current category path. The second loads the units
 * into parallel id and name arrays and shows the current unit name. Tapping the category or unit
 * row opens a picker over those loaded lists, and the choice overwrites cateId or unitId; the
 * button posts the edit and, on success, returns result code 1020 and closes.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodAddCateBean;
import com.alridex.yunxun.databinding.ActivityUserGoodEditBinding;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick. The network callbacks fill the state fields below, and
 * the pickers and submit read them, so a picker opened before its request finishes finds no data.
 */
public class UserGoodEditActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserGoodEditBinding binding;

    /**
     * Missing preference keys leave 0 and "", and the requests are still sent with those values.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    /**
     * Bundle.getInt returns 0 for a missing extra, and 0 in cateId or unitId is treated by submit
     * as nothing chosen. pcateId is only used to find the parent's name when the tree loads; only
     * cateId is ever sent.
     */
    private int pcateId = 0;
    private int cateId = 0;
    private int unitId = 0;
    private int goodId = 0;
    private String goodName = "";

    //物品分类数组
    private ArrayList<UserGoodAddCateBean> cateArrayList;

    //物品单位数组
    private int[] unitIdArray;
    /**
     * Parallel with unitIdArray: index i of both arrays describes the same unit, so a dialog
     * position maps straight to an id.
     */
    private String[] unitNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before initView touches its
        // views.
        binding = ActivityUserGoodEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because initCate and initUnit read mid and token, and the
        // category callback adds to the cateArrayList that initView creates.
        initView();
        initCate();
        initUnit();
    }

    private void initView() {
        // Expects the launching intent to carry extras; getExtras returns null otherwise and the
        // first getInt would throw.
        Bundle bundle = this.getIntent().getExtras();
        goodId = bundle.getInt("good_id");
        pcateId = bundle.getInt("pcate_id");
        cateId = bundle.getInt("cate_id");
        unitId = bundle.getInt("unit_id");
        goodName = bundle.getString("good_name");
        binding.name.setText(goodName);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.unitParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // Created here rather than in the field declaration, so initView has to run before
        // initCate's callback can add to it.
        cateArrayList = new ArrayList<>();
    }

    private void initCate() {
        // The signed map holds exactly the params that are posted besides sign, and its result is
        // sent as the sign param.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("usergood/goodcateList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // initCate never shows the progress dialog itself; this check only
                        // dismisses one that is already showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodEditActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            // Expects code, msg and data.list, where each parent has id, name and
                            // a childList of id, pid and name entries. A missing key throws
                            // JSONException, which is only logged, and parents added before the
                            // failure stay in cateArrayList.
                            JSONObject myJson = new JSONObject(s);
                            int code = myJson.getInt("code");
                            String msg = myJson.getString("msg");
                            if (code == 0) {
                                JSONObject data = myJson.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                if (list.length() > 0) {

                                    // Both names start empty, so if nothing matches, the label
                                    // reads " / " with blanks. For example, pcateId 3 and cateId
                                    // 12, with parent 3 named Office holding child 12 named Paper,
                                    // gives "Office / Paper".
                                    String parentName = "";
                                    String childName = "";
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject listJson = list.getJSONObject(i);
                                        JSONArray child_list = listJson.getJSONArray("childList");
                                        ArrayList<UserGoodAddCateBean.ChildCateBean> childList = new ArrayList<>();
                                        for (int j = 0; j < child_list.length(); j++) {
                                            JSONObject childListJson = child_list.getJSONObject(j);
                                            childList.add(new UserGoodAddCateBean.ChildCateBean(
                                                    childListJson.getInt("id"),
                                                    childListJson.getInt("pid"),
                                                    childListJson.getString("name")
                                            ));

                                            // cateId is compared against the children of every
                                            // parent, not only the parent whose id equals pcateId,
                                            // so if several children match, the last one scanned
                                            // wins.
                                            if(cateId == childListJson.getInt("id")){
                                                childName = childListJson.getString("name");
                                            }
                                        }
                                        UserGoodAddCateBean cateBean = new UserGoodAddCateBean(
                                                listJson.getInt("id"),
                                                listJson.getString("name"),
                                                childList
                                        );
                                        // Each successful response appends to the list without
                                        // clearing it.
                                        cateArrayList.add(cateBean);

                                        if(pcateId == listJson.getInt("id")){
                                            parentName = listJson.getString("name");
                                        }
                                    }
                                    // With an empty list this line is skipped and the label keeps
                                    // its layout text.
                                    binding.cate.setText(parentName + " / " + childName);
                                }
                            } else {
                                MToast.makeTextShort(UserGoodEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initUnit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(params);
        EasyHttp.post("usergood/goodunitList")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodEditActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject myJson = new JSONObject(s);
                            int code = myJson.getInt("code");
                            String msg = myJson.getString("msg");
                            if (code == 0) {
                                JSONObject data = myJson.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                // Read once so the array sizes and the loop bound agree.
                                int listLength = list.length();
                                if (listLength > 0) {
                                    // The arrays are created only when the list has entries; with
                                    // an empty list or a failed request they stay null, and
                                    // openUnitDialog does not open the dialog.
                                    unitIdArray = new int[listLength];
                                    unitNameArray = new String[listLength];
                                    for (int i = 0; i < listLength; i++) {
                                        JSONObject listJson = (JSONObject) list.get(i);
                                        unitIdArray[i] = listJson.getInt("id");
                                        unitNameArray[i] = listJson.getString("name");
                                        // If no unit matches unitId, the label is left unchanged,
                                        // but unitId keeps the intent value and that value is what
                                        // submit sends.
                                        if(unitIdArray[i] == unitId){
                                            binding.unit.setText(unitNameArray[i]);
                                        }
                                    }
                                }
                            } else {
                                MToast.makeTextShort(UserGoodEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void openCateDialog() {
        // The list stays empty until the category request succeeds with at least one parent.
        if (cateArrayList.size() == 0) {
            MToast.makeTextShort(UserGoodEditActivity.this, "没有物品分类数据");
            return;
        }

        // Builds the picker rows: options1Items holds parent names and options2Items holds one
        // child-name list per parent, both in cateArrayList order.
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < cateArrayList.size(); i++) {
            options1Items.add(cateArrayList.get(i).getName());
            List<UserGoodAddCateBean.ChildCateBean> childList = cateArrayList.get(i).getList();
            List<String> childListNames = new ArrayList<>();
            for (int j = 0; j < childList.size(); j++) {
                childListNames.add(childList.get(j).getName());
            }
            options2Items.add(childListNames);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 and options2 index cateArrayList and its child list in the order the
                // picker rows were built, so both must be built from the same list in the same
                // order. A parent with no children gives options2 no valid row, so a child must be
                // picked instead.
                if (cateArrayList.get(options1).getList().size() == 0) {
                    MToast.makeTextShort(UserGoodEditActivity.this, "请选择物品分类");
                    return;
                }
                // Only cateId changes; pcateId is not updated because only cateId is submitted.
                // For example, options1 1 and options2 0 select the first child of the second
                // parent.
                cateId = cateArrayList.get(options1).getList().get(options2).getId();
                String selectedText = cateArrayList.get(options1).getName() + " / " + cateArrayList.get(options1).getList().get(options2).getName();
                binding.cate.setText(selectedText);
            }
        })
                .build();

        // Two levels are supplied, so options3 in the listener carries no selection.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private void openUnitDialog() {
        // Only the name array is checked, because the callback assigns both arrays together.
        if (unitNameArray == null) {
            MToast.makeTextShort(UserGoodEditActivity.this, "没有物品单位数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle("物品单位")
                .setItems(unitNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes both parallel arrays, so the id and the shown name
                        // always come from the same unit.
                        unitId = unitIdArray[position];
                        binding.unit.setText(unitNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private void submit() {
        // cateId and unitId start from the intent values, so an unchanged good passes these
        // checks; an intent without those extras forces the user to pick first.
        if (cateId == 0) {
            MToast.makeTextShort(UserGoodEditActivity.this, "请选择物品分类");
            return;
        }
        if (unitId == 0) {
            MToast.makeTextShort(UserGoodEditActivity.this, "请选择物品单位");
            return;
        }
        // Trimmed before the check, so a name of only whitespace is rejected, and the trimmed text
        // is what is sent.
        String name = binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(UserGoodEditActivity.this, "请输入物品名称");
            return;
        }
        // Mirrors every posted param except sign; a value placed here must match the one posted
        // below.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("good_id", String.valueOf(goodId));
        params.put("goodcate_id", String.valueOf(cateId));
        params.put("goodunit_id", String.valueOf(unitId));
        params.put("name", name);
        String sign = Util.getMd5Sign(params);
        // Shown before the request and dismissed in both callbacks, so a JSON parse failure still
        // leaves no progress dialog open.
        MProgressDialog.showProgress(UserGoodEditActivity.this, getResources().getString(R.string.app_request));
        EasyHttp.post("usergood/goodEdit")
                .params("mid", String.valueOf(mid))
                .params("good_id", String.valueOf(goodId))
                .params("goodcate_id", String.valueOf(cateId))
                .params("goodunit_id", String.valueOf(unitId))
                .params("name", name)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserGoodEditActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject myJson = new JSONObject(s);
                            int code = myJson.getInt("code");
                            String msg = myJson.getString("msg");
                            if (code == 0) {
                                MToast.makeTextShort(UserGoodEditActivity.this, msg);
                                // Set only when code is 0, so the launching screen gets 1020 only
                                // after a confirmed edit; leaving through actionBack finishes with
                                // the default canceled result.
                                setResult(1020);
                                finish();
                            } else {
                                MToast.makeTextShort(UserGoodEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Routes the four views registered in initView; any other view id does nothing.
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.cateParent) {
            openCateDialog();
        } else if (id == R.id.unitParent) {
            openUnitDialog();
        } else if (id == R.id.button) {
            submit();
        }
    }
}
