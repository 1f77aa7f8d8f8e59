/*
 * Builds a list of entries from ShouzhiOneActivity results, shows them in a RecyclerView, and
 * posts them all in one signed request. The add button starts the activity with request code 101,
 * and onActivityResult appends a bean only when the result code is 1010. The submit button refuses
 * an empty list; otherwise submit joins each field across all entries, signs the parameters and
 * posts them with the stored token. A reply with code 0 clears the list, and onDestroyView clears
 * pending requests through the shared CompositeDisposable.
 */
package com.alridex.yunxun.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.ShouzhiOneActivity;
import com.alridex.yunxun.adapter.home.ShouzhiOneAdapter;
import com.alridex.yunxun.bean.home.ShouzhiOneBean;
import com.alridex.yunxun.databinding.FragmentShouzhiOneBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouzhiOneFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the request started by submit so that onDestroyView can clear it while the view is
     * torn down.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private FragmentShouzhiOneBinding binding;

    /**
     * Passed to the adapter in initView; every change here is followed by notifyDataSetChanged so
     * the RecyclerView shows the new contents.
     */
    private ArrayList<ShouzhiOneBean> arrayList;
    private ShouzhiOneAdapter adapter;

    public ShouzhiOneFragment() {
        // Required empty public constructor
    }

    public static ShouzhiOneFragment newInstance() {
        ShouzhiOneFragment fragment = new ShouzhiOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=FragmentShouzhiOneBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * Runs from onViewCreated, so the list is rebuilt empty each time the view is created and
     * entries added before a view rebuild are not kept.
     */
    private void initView(){
        binding.add.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList=new ArrayList<>();
        adapter=new ShouzhiOneAdapter(getActivity(),arrayList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void submit(){
        String housingId="";
        String cateId="";
        String accountId="";
        String money="";
        String billStart="";
        String billEnd="";
        String images="";
        String remark="";
        // Joins each field across entries in list order, so two entries with housing ids 3 and 7
        // give "3,7"; string concatenation writes a null field as the text "null".
        for (int position=0;position<arrayList.size();position++){
            // The first entry gets no leading separator, so n entries produce n-1 separators per
            // field.
            if (position==0){
                housingId+=arrayList.get(position).getHousingId();
                cateId+=arrayList.get(position).getCateId();
                accountId+=arrayList.get(position).getAccountId();
                money+=arrayList.get(position).getMoney();
                billStart+=arrayList.get(position).getBillStart();
                billEnd+=arrayList.get(position).getBillEnd();
                images+=arrayList.get(position).getImages();
                remark+=arrayList.get(position).getRemark();
            }else {
                housingId+=","+arrayList.get(position).getHousingId();
                cateId+=","+arrayList.get(position).getCateId();
                accountId+=","+arrayList.get(position).getAccountId();
                money+=","+arrayList.get(position).getMoney();
                billStart+=","+arrayList.get(position).getBillStart();
                billEnd+=","+arrayList.get(position).getBillEnd();
                // Images are joined with "|" rather than a comma, so two entries with images "a"
                // and "b" give "a|b".
                images+="|"+arrayList.get(position).getImages();
                remark+=","+arrayList.get(position).getRemark();
            }
        }
        // Shown before the request starts; both callbacks dismiss it, whether the call fails or
        // succeeds.
        MProgressDialog.showProgress(getContext(),getResources().getString(R.string.app_request));

        SharedPreferences sharedPreferences=getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        // Falls back to 0 for mid and an empty token when nothing has been stored under these
        // keys.
        int mid=sharedPreferences.getInt("mid",0);
        sharedPreferences.getInt("jobid",0);
        String token=sharedPreferences.getString("token","");

        // The map must hold exactly the values sent below, excluding sign, so that the signature
        // matches the request; a parameter added to the post must also be added here.
        HashMap<String,String> params=new HashMap<>();
        params.put("mid",String.valueOf(mid));
        params.put("type",String.valueOf(1));
        params.put("housing_id",housingId);
        params.put("cate_id",cateId);
        params.put("account_id",accountId);
        params.put("money",money);
        params.put("bill_start",billStart);
        params.put("bill_end",billEnd);
        params.put("images",images);
        params.put("remark",remark);
        String sign= Util.getMd5Sign(params);
        // Adding the returned disposable lets compositeDisposable.clear() in onDestroyView cancel
        // this call if the view goes away first.
        compositeDisposable.add(EasyHttp.post("shouzhis/submit")
                .params("mid",String.valueOf(mid))
                .params("type",String.valueOf(1))
                .params("housing_id",housingId)
                .params("cate_id",cateId)
                .params("account_id",accountId)
                .params("money",money)
                .params("bill_start",billStart)
                .params("bill_end",billEnd)
                .params("images",images)
                .params("remark",remark)
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Checks the dialog first so that a dismissal happening elsewhere doesn't
                        // trigger a second one.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code=jsonObject.getInt("code");
                            String msg=jsonObject.getString("msg");
                            // Only code 0 counts as success and empties the list; on any other
                            // code the entries stay so the user can submit again, and both
                            // branches toast the server's msg.
                            if (code==0){
                                arrayList.clear();
                                adapter.notifyDataSetChanged();
                                MToast.makeTextShort(getActivity(),msg);
                            }else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks code or msg is only logged, so the
                            // user sees no toast; the progress dialog has already been dismissed
                            // above.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.add){
            startActivityForResult(new Intent(getActivity(), ShouzhiOneActivity.class),101);
        }else if (id==R.id.button){
            // An empty list never reaches submit, so the request always carries at least one
            // entry.
            if (arrayList.size()==0){
                MToast.makeTextShort(getActivity(),"请添加收入项目");
            }else {
                submit();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as the user backing out of the activity, adds
        // nothing.
        if (requestCode==101&&resultCode==1010){
            Bundle bundle=data.getExtras();
            // Missing int extras read as 0, a missing money as 0.0 and missing strings as null, so
            // an incomplete result still produces a bean.
            ShouzhiOneBean shouzhiOneBean=new ShouzhiOneBean(
                    bundle.getInt("housingId"),
                    bundle.getString("housingName"),
                    bundle.getInt("cateId"),
                    bundle.getString("cateName"),
                    bundle.getInt("accountId"),
                    bundle.getString("accountName"),
                    bundle.getDouble("money"),
                    bundle.getString("billStart"),
                    bundle.getString("billEnd"),
                    bundle.getString("images"),
                    bundle.getString("remark")
            );
            // The new entry goes to the end of the list, and that order decides its place in every
            // joined field sent by submit.
            arrayList.add(shouzhiOneBean);
            adapter.notifyDataSetChanged();
        }
    }
}
