/*
 * Lists the quality-inspection categories for the housing estate stored in the session, with each
 * category's uploaded images nested inside it. On create it reads the session ids, sets up the
 * list adapter and posts to the category endpoint. The response is turned into one QualityBean per
 * category, each holding a list of QualityImageBeans. The adapter calls back into this activity to
 * add an image to a category, which opens QualityAddActivity. It also calls back when an image is
 * tapped, which opens ImageActivity with that image's path.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageActivity;
import com.alridex.yunxun.adapter.home.QualityAdapter;
import com.alridex.yunxun.adapter.home.QualityImageAdapter;
import com.alridex.yunxun.bean.home.QualityBean;
import com.alridex.yunxun.bean.home.QualityImageBean;
import com.alridex.yunxun.databinding.ActivityQualityBinding;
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

public class QualityActivity extends AppCompatActivity implements View.OnClickListener, QualityAdapter.ImageAddListener, QualityImageAdapter.QualityImageClickListener {
    private ActivityQualityBinding binding;
    private int mid = 0, companyId = 0, housingId = 0;
    private String token = "";
    private ArrayList<QualityBean> arrayList;
    private QualityAdapter  adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQualityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initCate();
    }

    private void initView() {

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        // Unlike the search screen, the estate comes from the session preferences, not from user
        // selection.
        housingId = preferences.getInt("housingid", 0);
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        arrayList = new ArrayList<>();
        // The activity is passed twice, once as the add-image listener and once as the image-click
        // listener.
        adapter = new QualityAdapter(this, arrayList, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);

    }

    /**
     * Must run after initView, which sets the ids and token it signs and posts.
     */
    private void initCate() {

        // The sign covers mid, company_id and housing_id, matching the posted fields.
        HashMap<String, String> signHashMap = new HashMap<>();
        signHashMap.put("mid", String.valueOf(mid));
        signHashMap.put("company_id", String.valueOf(companyId));
        signHashMap.put("housing_id", String.valueOf(housingId));
        String sign = Util.getMd5Sign(signHashMap);

        EasyHttp.post("qualitys/cateList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(QualityActivity.this, getResources().getString(R.string.app_request_error));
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
                                // showimage is a single value for the whole response and is copied
                                // into every image bean of every category.
                                int showImage = data.getInt("showimage");
                                int len = list.length();
                                // Categories are appended in response order, so adapter positions
                                // match indexes in arrayList.
                                if (len > 0) {
                                    for (int i = 0; i < len; i++) {
                                        JSONObject obj2 = list.getJSONObject(i);
                                        int id = obj2.getInt("id");
                                        String name = obj2.getString("name");
                                        int number = obj2.getInt("number");
                                        int cplNumber = obj2.getInt("cplnumber");
                                        // Each category gets its own image list; an empty
                                        // qualityList still yields a category with zero images.
                                        ArrayList<QualityImageBean> imageArrayList = new ArrayList<>();
                                        JSONArray qualityList = obj2.getJSONArray("qualityList");
                                        if (qualityList.length() > 0) {
                                            for (int j = 0; j < qualityList.length(); j++) {
                                                JSONObject obj3 = qualityList.getJSONObject(j);
                                                int id2 = obj3.getInt("id");
                                                String image = obj3.getString("image");
                                                int createTime = obj3.getInt("createtime");
                                                QualityImageBean bean = new QualityImageBean(id2, image, createTime, showImage);
                                                imageArrayList.add(bean);
                                            }
                                        }
                                        // number and cplnumber are stored as they come, with no
                                        // check between them.
                                        QualityBean bean = new QualityBean(id, name, number, cplNumber, imageArrayList);
                                        arrayList.add(bean);
                                    }
                                }
                                // A parse error skips this notify, so categories added before the
                                // failure are in the list but may not be drawn until the adapter
                                // refreshes.
                                adapter.notifyDataSetChanged();
                            }else {
                                MToast.makeTextShort(QualityActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionBack) {
            finish();
        }
    }

    /**
     * position indexes arrayList; the category's id and name go to QualityAddActivity as "cate_id"
     * and "cate_name".
     */
    @Override
    public void imageAdd(int position) {
        int qualityId = arrayList.get(position).getId();
        String qualityName = arrayList.get(position).getName();

        Intent intent =new Intent(QualityActivity.this, QualityAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", qualityId);
        bundle.putString("cate_name", qualityName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * position picks the category and position2 the image within that category's list. For example
     * (1, 0) opens the first image of the second category.
     */
    @Override
    public void qualityImageClick(int position, int position2) {
        Intent intent = new Intent(this, ImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", arrayList.get(position).getPreList().get(position2).getImage());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
