/*
 * Lets a user add a good with a category, a unit, a name and one or more spec rows. On creation it
 * reads the stored user id and token, then asks the server for the category and unit lists; their
 * callbacks fill fields that the picker dialogs read later. Choosing a subcategory or a unit
 * stores its id in cateId or unitId. The spec rows live in a list shared with
 * UserGoodAddSpecAdapter, which calls back here to add or remove rows. submit checks every input,
 * posts it with a signature and, when the server answers code 0, sets result 1010 and closes.
 */
package com.alridex.yunxun.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.user.UserGoodAddSpecAdapter;
import com.alridex.yunxun.bean.user.UserGoodAddCateBean;
import com.alridex.yunxun.bean.user.UserGoodAddSpecBean;
import com.alridex.yunxun.databinding.ActivityUserGoodAddBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加物品
 */
public class UserGoodAddActivity extends AppCompatActivity implements View.OnClickListener, UserGoodAddSpecAdapter.UserGoodAddSpecAddClickListener, UserGoodAddSpecAdapter.UserGoodAddSpecRemoveClickListener {
    private ActivityUserGoodAddBinding binding;//实例ViewBinding

    /**
     * User id, company id and login token, loaded in initView; mid goes into every request and its
     * signature, and token goes in the token header.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";


    /**
     * Filled only by the initCate response, so it is empty until that answer arrives and
     * openCateDialog refuses to open before then.
     */
    private ArrayList<UserGoodAddCateBean> cateArrayList; //物品分类
    private Gson gson;

    /**
     * The same list object is handed to specAdapter, so a row added or removed here shows once
     * notifyDataSetChanged runs; submit checks and serialises it.
     */
    private ArrayList<UserGoodAddSpecBean> specArrayList; //物品规格
    private UserGoodAddSpecAdapter specAdapter;

    /**
     * 0 means nothing chosen yet; submit refuses to send while either id is still 0.
     */
    private int cateId = 0;//物品分类ID
    private int unitId = 0;//物品单位ID
    /**
     * Parallel arrays from initUnit: index i of one matches index i of the other; both stay null
     * unless the server returns at least one unit.
     */
    private int[] unitIdArray;
    private String[] unitNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserGoodAddBinding.inflate(getLayoutInflater());
        // initView runs before initCate and initUnit because both requests read mid and token,
        // which initView loads.
        setContentView(binding.getRoot());

        //初始化控件
        initView();
        //初始化物品分类数据
        initCate();
        //初始化物品单位数据
        initUnit();
    }

    //初始化控件
    private void initView() {
        //获取用户信息
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Missing keys fall back to 0 and to an empty token.
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        //gson
        gson = new Gson();

        //绑定控件监听事件
        binding.actionBack.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.unitParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        //物品分类
        cateArrayList = new ArrayList<>();

        //物品规格列表
        specArrayList = new ArrayList<>();
        // One blank row is there from the start; userGoodAddSpecRemoveClick keeps at least one, so
        // submit always checks at least one row.
        specArrayList.add(new UserGoodAddSpecBean("", "", ""));
        // This activity is passed as both the add listener and the remove listener.
        specAdapter = new UserGoodAddSpecAdapter(this, specArrayList, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserGoodAddActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.specRecyclerView.setLayoutManager(layoutManager);
        binding.specRecyclerView.setAdapter(specAdapter);

    }

    //初始化物品分类数据
    private void initCate() {
        // The map holds the same fields as the request params except sign, and Util.getMd5Sign
        // turns it into the sign value.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));

        String signValue = Util.getMd5Sign(map);

        PostRequest postRequest = EasyHttp.post("usergood/goodcateList");
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("sign", signValue);
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //请求失败
                if (MProgressDialog.isShowing()) {
                    // Neither initial load shows the progress dialog, so it is dismissed only if
                    // something else left it open.
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserGoodAddActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                //请求成功
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject resultJSONObject = new JSONObject(response);
                    int code = resultJSONObject.getInt("code");
                    String msg = resultJSONObject.getString("msg");

                    // Code 0 means success; data.list holds top-level categories, each with its
                    // own childList of subcategories.
                    if (code == 0) {
                        JSONObject dataJSONObject = resultJSONObject.getJSONObject("data");
                        JSONArray listJSONArray = dataJSONObject.getJSONArray("list");
                        // A missing key or wrong type throws JSONException, which is caught below;
                        // categories added before the failing one stay in the list.
                        if (listJSONArray.length() > 0) {
                            for (int i = 0; i < listJSONArray.length(); i++) {
                                JSONObject goodCateObject = listJSONArray.getJSONObject(i);
                                JSONArray childListJSONArray = goodCateObject.getJSONArray("childList");
                                ArrayList<UserGoodAddCateBean.ChildCateBean> childCateBeanList = new ArrayList<>();
                                for (int j = 0; j < childListJSONArray.length(); j++) {
                                    JSONObject childCateObject = childListJSONArray.getJSONObject(j);
                                    // Each child keeps its id, its parent id (pid) and its name.
                                    UserGoodAddCateBean.ChildCateBean childCateBean=new UserGoodAddCateBean.ChildCateBean(childCateObject.getInt("id"), childCateObject.getInt("pid"), childCateObject.getString("name"));
                                    childCateBeanList.add(childCateBean);
                                }

                                UserGoodAddCateBean cateBean=new UserGoodAddCateBean(goodCateObject.getInt("id"), goodCateObject.getString("name"), childCateBeanList);
                                cateArrayList.add(cateBean);
                            }
                        }
                    } else {
                        MToast.makeTextShort(UserGoodAddActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化物品单位数据
    private void initUnit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));

        String signValue = Util.getMd5Sign(map);

        PostRequest postRequest = EasyHttp.post("usergood/goodunitList");
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("sign", signValue);
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //请求失败
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserGoodAddActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                //请求成功
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject resultJSONObject = new JSONObject(response);
                    int code = resultJSONObject.getInt("code");
                    String msg = resultJSONObject.getString("msg");

                    if (code == 0) {
                        JSONObject dataJSONObject = resultJSONObject.getJSONObject("data");
                        JSONArray listJSONArray = dataJSONObject.getJSONArray("list");
                        // With an empty list no arrays are made, so unitNameArray stays null and
                        // openUnitDialog shows its no-data message.
                        int unitLen = listJSONArray.length();
                        if (unitLen > 0) {
                            unitIdArray = new int[unitLen];
                            unitNameArray = new String[unitLen];
                            for (int i = 0; i < unitLen; i++) {
                                // The cast assumes each list entry is a JSON object; any other
                                // type throws ClassCastException, which the JSONException catch
                                // does not handle.
                                JSONObject goodUnitObject = (JSONObject) listJSONArray.get(i);
                                unitIdArray[i] = goodUnitObject.getInt("id");
                                unitNameArray[i] = goodUnitObject.getString("name");
                            }
                        }
                    } else {
                        MToast.makeTextShort(UserGoodAddActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //打开物品分类对话框
    private void openCateDialog() {
        if (cateArrayList.size() == 0) {
            MToast.makeTextShort(UserGoodAddActivity.this, "没有物品分类数据");
            return;
        }
        // Entry i of option2Items holds the child names of parent i, in the same order, which lets
        // the picker's two indexes map straight back into cateArrayList.
        ArrayList<String> option1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> option2Items = new ArrayList<>();
        for (int i = 0; i < cateArrayList.size(); i++) {
            option1Items.add(cateArrayList.get(i).getName());
            List<UserGoodAddCateBean.ChildCateBean> childCateBeanList = cateArrayList.get(i).getList();
            ArrayList<String> tmpOption2Item = new ArrayList<>();
            for (int j = 0; j < childCateBeanList.size(); j++) {
                tmpOption2Item.add(childCateBeanList.get(j).getName());
            }
            option2Items.add(tmpOption2Item);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(UserGoodAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (cateArrayList.get(options1).getList().size() == 0) {
                    MToast.makeTextShort(UserGoodAddActivity.this, "请选择物品分类");
                    return;
                }
                // Only the child's id is stored; for example options1 = 1 and options2 = 0 store
                // the id of the first child of the second parent.
                cateId = cateArrayList.get(options1).getList().get(options2).getId();
                // Shown as "Parent / Child", built from the same two indexes.
                String cateText = cateArrayList.get(options1).getName() + " / " + cateArrayList.get(options1).getList().get(options2).getName();
                binding.cate.setText(cateText);
            }
        }).build();
        pvOptions.setPicker(option1Items, option2Items);
        pvOptions.show();
    }

    //打开物品单位对话框
    private void openUnitDialog() {
        // unitNameArray stays null until initUnit succeeds with a non-empty list, so it is
        // checked first, as openCateDialog does.
        if (unitNameArray == null) {
            MToast.makeTextShort(UserGoodAddActivity.this, "没有物品单位数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle("物品单位")
                .setItems(unitNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The same position indexes both arrays, so the stored id always matches
                        // the shown name.
                        unitId = unitIdArray[position];
                        binding.unit.setText(unitNameArray[position]);
                        return true;
                    }
                }).setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    //提交信息
    private void submit() {
        //物品分类
        if (cateId == 0) {
            // Checks run in order: category, unit, name, then each spec row; the first failure
            // shows a toast and nothing is sent.
            MToast.makeTextShort(UserGoodAddActivity.this, "请选择物品分类");
            return;
        }
        //物品单位
        if (unitId == 0) {
            MToast.makeTextShort(UserGoodAddActivity.this, "请选择物品单位");
            return;
        }
        //物品名称
        String name = binding.name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MToast.makeTextShort(UserGoodAddActivity.this, "请输入物品名称");
            return;
        }
        //物品规格
        for (int i = 0; i < specArrayList.size(); i++) {
            String specName = specArrayList.get(i).getName();
            String specNumber = specArrayList.get(i).getNumber();
            String specPrice = specArrayList.get(i).getPrice();

            // A new row holds empty strings, so a row added but left unfilled fails here.
            if (TextUtils.isEmpty(specName) || TextUtils.isEmpty(specNumber) || TextUtils.isEmpty(specPrice)) {
                MToast.makeTextShort(UserGoodAddActivity.this, "物品规格输入错误");
                return;
            }
            // Text that is not a number, such as an over-long count or a lone ".", gets the same
            // message.
            int number;
            double price;
            try {
                number = Integer.parseInt(specNumber);
                price = Double.parseDouble(specPrice);
            } catch (NumberFormatException e) {
                MToast.makeTextShort(UserGoodAddActivity.this, "物品规格输入错误");
                return;
            }
            // A count of 0 passes but a negative one fails, while the price must be strictly above
            // 0; for example number "0" with price "1.5" is accepted, but price "0" or "0.00" is
            // refused.
            if (number < 0 || price <= 0) {
                MToast.makeTextShort(UserGoodAddActivity.this, "物品规格输入错误");
                return;
            }
        }

        // The parsed number and price serve only the check above; specJson is built from the beans
        // in specArrayList as they are.
        String specJson = gson.toJson(specArrayList);


        // These five fields are the same values sent as params below; sign is computed over them.
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("goodcate_id", String.valueOf(cateId));
        map.put("goodunit_id", String.valueOf(unitId));
        map.put("name", name);
        map.put("specjson", specJson);

        String signValue = Util.getMd5Sign(map);

        // Shown before the request; both callbacks dismiss it, including on an error.
        MProgressDialog.showProgress(UserGoodAddActivity.this, getResources().getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("usergood/goodAdd");
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("goodcate_id", String.valueOf(cateId));
        postRequest.params("goodunit_id", String.valueOf(unitId));
        postRequest.params("name", name);
        postRequest.params("specjson", specJson);
        postRequest.params("sign", signValue);
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //请求失败
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserGoodAddActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                //请求成功
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject resultJSONObject = new JSONObject(response);
                    int code = resultJSONObject.getInt("code");
                    String msg = resultJSONObject.getString("msg");

                    if (code == 0) {
                        // The server's message is shown for both success and failure.
                        MToast.makeTextShort(UserGoodAddActivity.this, msg);
                        //结束当前页面
                        setResult(1010);
                        finish();
                    }else {
                        MToast.makeTextShort(UserGoodAddActivity.this, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Dispatches by view id; ids not listed here are ignored.
        if (viewId == R.id.actionBack) {
            //返回按钮
            finish();
        } else if (viewId == R.id.cateParent) {
            //物品分类父窗口
            openCateDialog();
        } else if (viewId == R.id.unitParent) {
            //物品单位父窗口
            openUnitDialog();
        } else if (viewId == R.id.button) {
            //提交按钮
            submit();
        }
    }


    @Override
    public void userGoodAddSpecAddClick(int position) {
        // A new blank row is always appended at the end, whatever position was tapped.
        UserGoodAddSpecBean userGoodAddSpecBean = new UserGoodAddSpecBean("", "", "");
        specArrayList.add(userGoodAddSpecBean);
        specAdapter.notifyDataSetChanged();
    }

    @Override
    public void userGoodAddSpecRemoveClick(int position) {
        // With one row left nothing happens; otherwise the last row in the list is the one
        // removed, whatever position was tapped.
        if (specArrayList.size() > 1) {
            specArrayList.remove(specArrayList.size() - 1);
            specAdapter.notifyDataSetChanged();
        }
    }
}
