/*
 * Lets the user pick a housing entry from a list fetched from the server, then search houses in it
 * by a typed house number, name or mobile term, and open ProceedingAddActivity for a chosen
 * result. onCreate loads the session values from SharedPreferences, builds the result list, and
 * then requests the housing list. That request fills two parallel arrays, which the picker dialog
 * reads. A pick stores the chosen id in housingId, and search() refuses to run until that id is
 * non-zero and the search field is non-empty. A successful search replaces the contents of the
 * list the adapter holds, and a result's button passes the shown housing name and that result,
 * serialized by Gson, to the next screen.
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

import com.google.gson.Gson;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.HouseSearchAdapter;
import com.alridex.yunxun.bean.home.HouseSearchBean;
import com.alridex.yunxun.databinding.ActivityProceedingSearchBinding;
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

public class ProceedingSearchActivity extends AppCompatActivity implements View.OnClickListener,HouseSearchAdapter.HouseSearchButtonClickListener {

    /**
     * View binding inflated in onCreate. Every view reference in this class goes through it, so it
     * must be set before initView runs.
     */
    private ActivityProceedingSearchBinding binding;
    /**
     * Built over arrayList itself, so refilling that list in place and calling
     * notifyDataSetChanged is enough to redraw the results.
     */
    private HouseSearchAdapter adapter;
    private ArrayList<HouseSearchBean> arrayList;

    /**
     * Id of the housing picked in the dialog. Zero means nothing is picked yet, and search() stops
     * with a toast in that case.
     */
    private int housingId = 0;

    /**
     * Session values read from SharedPreferences in initView. A missing key leaves 0 or an empty
     * token, and these are still sent with each request.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";
    /**
     * Parallel arrays: index i of housingIdArray is the id shown as housingNameArray[i]. Both stay
     * null until a housing list response succeeds with at least one entry.
     */
    private int[] housingIdArray;
    private String[] housingNameArray;
    private Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProceedingSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initHousing();
    }

    private void initView(){
        // Each key falls back to 0 or an empty string when absent, so a missing session shows up
        // only as a request the server rejects.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        this.mid = sharedPreferences.getInt("mid",0);
        this.companyId = sharedPreferences.getInt("companyid",0);
        this.token = sharedPreferences.getString("token","");

        gson = new Gson();
        binding.actionBack.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.search.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new HouseSearchAdapter(this,arrayList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);

    }

    /**
     * Fetches the list of housing the user can choose from and fills the two picker arrays. No
     * progress dialog is opened here, so the dismiss calls in both callbacks act only if some
     * other request left one showing.
     */
    private void initHousing(){
        HashMap<String,String> hash = new HashMap<>();
        hash.put("mid", String.valueOf(mid));
        hash.put("company_id", String.valueOf(companyId));
        // The sign is built from exactly the key/value pairs posted below, so a parameter added to
        // the request must also be added to this map.
        String sign = Util.getMd5Sign(hash);
        EasyHttp.post("proceedings/housingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingSearchActivity.this,getResources().getString(R.string.app_request_error));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // A code of 0 means success. Any other code shows the server's msg as
                            // a toast and leaves the arrays unchanged.
                            if(code==0){
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");
                                int size = listArray.length();
                                // With an empty list the arrays keep their previous value, which
                                // on first load is null, so the picker then reports that no
                                // housing data exists.
                                if(size>0){
                                    // Fresh arrays sized to the response replace any earlier ones,
                                    // so the ids and names always come from the same response.
                                    housingIdArray = new int[size];
                                    housingNameArray = new String[size];
                                    for(int i=0;i<size;i++){
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        int id = listObject.getInt("id");
                                        String name = listObject.getString("name");
                                        housingIdArray[i] = id;
                                        housingNameArray[i] = name;
                                    }
                                }
                            }else{
                                MToast.makeTextShort(ProceedingSearchActivity.this,msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs a house search in the picked housing. The two guards return before any request, so no
     * progress dialog is opened for an incomplete form.
     */
    private void search(){
        if(housingId==0){
            MToast.makeTextShort(this,"请先选择小区");
            return;
        }
        String houseNumber = binding.houseNumber.getText().toString().trim();
        if(TextUtils.isEmpty(houseNumber)){
            MToast.makeTextShort(this,"请输入房号/姓名/手机号");
            return;
        }
        // The signed map uses mid, housing_id and house_number, matching the posted parameters one
        // for one. company_id is not part of this request.
        HashMap<String,String> hash = new HashMap<>();
        hash.put("mid", String.valueOf(mid));
        hash.put("housing_id", String.valueOf(housingId));
        hash.put("house_number", String.valueOf(houseNumber));
        String sign = Util.getMd5Sign(hash);

        // Opened before the request. Both callbacks close it, so the dialog ends on success, on
        // server error and on network failure.
        MProgressDialog.showProgress(this,getResources().getString(R.string.app_request));
        EasyHttp.post("property/searchHouse")
                .params("mid", String.valueOf(mid))
                .params("housing_id", String.valueOf(housingId))
                .params("house_number", String.valueOf(houseNumber))
                .params("sign", sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(ProceedingSearchActivity.this,getResources().getString(R.string.app_request_error));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code==0){
                                // Results are collected here first and copied into arrayList only
                                // after every entry has parsed.
                                ArrayList<HouseSearchBean> results = new ArrayList<>();
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray listArray = dataObject.getJSONArray("list");

                                if(listArray.length()>0){
                                    for(int i=0;i<listArray.length();i++){
                                        JSONObject listObject = listArray.getJSONObject(i);
                                        int id = listObject.getInt("id");
                                        int companyId = listObject.getInt("company_id");
                                        // These locals shadow the companyId and housingId fields.
                                        // The selected housing and session company stay as they
                                        // were while results are read.
                                        int housingId = listObject.getInt("housing_id");
                                        int ownershipId = listObject.getInt("ownership_id");
                                        String name = listObject.getString("name");
                                        String mobile = listObject.getString("mobile");
                                        // getString throws if a key is absent, and the catch then
                                        // drops the whole response, leaving the previous results
                                        // in place.
                                        String mobile2 = listObject.getString("mobile2");
                                        String idcard = listObject.getString("idcard");
                                        String usename = listObject.getString("usename");
                                        String usemobile = listObject.getString("usemobile");
                                        String houseNumber = listObject.getString("house_number");
                                        String childNumber = listObject.getString("child_number");
                                        // Area and price are read as doubles, so a response giving
                                        // them as strings that parse as numbers is still accepted
                                        // by JSONObject.getDouble.
                                        double houseArea = listObject.getDouble("house_area");
                                        double propertyPrice = listObject.getDouble("property_price");
                                        String remark = listObject.getString("remark");
                                        String ownership = listObject.getString("ownership");

                                        HouseSearchBean houseSearchBean = new HouseSearchBean(id,companyId,housingId,ownershipId,name,mobile,mobile2,idcard,usename,usemobile,houseNumber,childNumber,houseArea,propertyPrice,remark,ownership);
                                        results.add(houseSearchBean);
                                    }
                                    // The list is shown only when there are hits. With zero hits
                                    // it is hidden, though the data below is still cleared.
                                    binding.listView.setVisibility(View.VISIBLE);
                                }else{
                                    binding.listView.setVisibility(View.GONE);
                                }
                                // Clearing and refilling the same ArrayList, instead of assigning
                                // a new one, keeps the adapter pointed at the list it was built
                                // with.
                                arrayList.clear();
                                arrayList.addAll(results);
                                adapter.notifyDataSetChanged();
                            }else{
                                MToast.makeTextShort(ProceedingSearchActivity.this,msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            // Unlike the housing request, a parse failure here is reported to the
                            // user as a request error.
                            MToast.makeTextShort(ProceedingSearchActivity.this,getResources().getString(R.string.app_request_error));
                        }
                    }
                });
    }

    /**
     * Shows the housing names in a centred dialog. A tapped row's position indexes both parallel
     * arrays.
     */
    private void openHousingDialog(){
        // Null means the housing request has not succeeded with data yet, whether it is still
        // pending, failed or came back empty.
        if(housingNameArray==null){
            MToast.makeTextShort(this,"没有小区数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(this.getString(R.string.property_search_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the id and the label change. The results already shown stay until
                        // the next search.
                        housingId = housingIdArray[position];
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the three views registered in initView.
        int viewId = view.getId();
        if(viewId==R.id.actionBack){
            finish();
        }else if(viewId==R.id.housingParent){
            openHousingDialog();
        }else if(viewId==R.id.search){
            search();
        }
    }

    @Override
    public void houseSearchButtonClick(int position) {
        String housingName = binding.housing.getText().toString().trim();
        HouseSearchBean houseSearchBean = arrayList.get(position);
        Intent intent = new Intent(this, ProceedingAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mHousingName", housingName);
        // The whole result is passed as a Gson JSON string under "mHouse", so the receiving screen
        // must decode it into the same bean shape.
        bundle.putString("mHouse", gson.toJson(houseSearchBean));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
