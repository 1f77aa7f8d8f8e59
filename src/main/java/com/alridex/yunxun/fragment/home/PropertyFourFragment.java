/*
 * Shows the outstanding property charges of one house in a list and pays them all in one request.
 * When the view is created, initView reads the saved login values and wires the list to its
 * adapter, then initData sends a signed POST. Its success handler refills the list and packs every
 * row's id, start time, end time and amount into comma-joined strings, plus a total. Tapping the
 * button runs submit, which checks the entered amount against that total, works out the discount
 * and posts those same strings; when that succeeds it clears the input and reloads. Every request
 * is held in a composite that is cleared when the view is destroyed.
 */
package com.alridex.yunxun.fragment.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.PropertyFourAdapter;
import com.alridex.yunxun.bean.home.PropertyFourBean;
import com.alridex.yunxun.databinding.FragmentPropertyFourBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyFourFragment extends Fragment implements View.OnClickListener {
    /**
     * Holding each request here lets onDestroyView drop them all at once; clear, unlike dispose,
     * leaves the container usable, so requests can be added again when the view is rebuilt.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FragmentPropertyFourBinding binding;
    /**
     * Read back from the arguments in onCreate and sent as house_id with both requests.
     */
    private int propertyHouseId;//物业房源id

    private int paytype = 0;//支付方式
    /**
     * Sum of all listed amounts at two decimals; stays 0 until a load succeeds, and also when the
     * list is empty.
     */
    private double allprice = 0;//欠费总金额
    /**
     * These four strings hold one entry per listed row, joined with commas in list order, so the
     * nth entries belong together; each successful load rebuilds them and submit sends them
     * unchanged.
     */
    private String property_omission_id = "";//欠费id
    private String startdate = "";//开始时间
    private String todate = "";//结束时间
    private String oneprice = "";//欠费单笔金额
    /**
     * Filled from shared preferences in initView; 0 or empty strings when no login was saved.
     */
    private int mid = 0;//用户id
    private String mname = "";//用户姓名
    private String mmobile = "";//用户手机号
    private String token = "";

    private PropertyFourAdapter adapter;

    private ArrayList<PropertyFourBean> arrayList;

    /**
     * The framework rebuilds the fragment after a restore with this constructor; propertyHouseId,
     * which every request of this fragment uses, then comes back from the arguments.
     */
    public PropertyFourFragment() {
    }

    /**
     * The id also goes into the arguments so that onCreate finds it again after the fragment is
     * rebuilt with the empty constructor.
     */
    public PropertyFourFragment(int propertyHouseId) {
        this.propertyHouseId = propertyHouseId;
        Bundle arguments = new Bundle();
        arguments.putInt("propertyHouseId", propertyHouseId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set.
        propertyHouseId = requireArguments().getInt("propertyHouseId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPropertyFourBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first: it sets mid and token, which initData sends, and creates the
        // list and adapter that initData's callback fills.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        SharedPreferences shareLogin = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = shareLogin.getInt("mid", 0);
        mname = shareLogin.getString("mname", "");
        mmobile = shareLogin.getString("mmobile", "");
        token = shareLogin.getString("token", "");

        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new PropertyFourAdapter(getActivity(), arrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    /**
     * 请求数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("house_id", String.valueOf(propertyHouseId));
        // The sign covers only mid and house_id, which must equal the values sent with it below.
        String sign = Util.getMd5Sign(params);

        compositeDisposable.add(EasyHttp.post("property/propertyFour")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            switch (code) {
                                case 0:
                                    // Clearing everything before parsing stops a shorter or empty
                                    // reply from leaving stale rows or ids for the next payment.
                                    arrayList.clear();
                                    property_omission_id = "";
                                    startdate = "";
                                    todate = "";
                                    oneprice = "";
                                    allprice = 0;
                                    JSONArray jsonArray = object.getJSONObject("data").getJSONArray("list");
                                    // With an empty list the total stays 0 and the strings stay
                                    // empty, so the label reads ￥0.0.
                                    if (jsonArray.length() > 0) {
                                        double allmoney = 0.0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject data = jsonArray.getJSONObject(i);
                                            PropertyFourBean bean = new PropertyFourBean(data.getInt("id"), data.getString("starttime"), data.getString("endtime"), data.getDouble("money"));
                                            arrayList.add(bean);
                                            // BigDecimal addition avoids double drift, so 0.1 plus
                                            // 0.2 gives 0.3 rather than 0.30000000000000004;
                                            // setScale(2) with no rounding mode requires every
                                            // amount to have at most two decimals.
                                            BigDecimal b = BigDecimal.valueOf(allmoney).add(BigDecimal.valueOf(data.getDouble("money"))).setScale(2);
                                            allmoney = b.doubleValue();
                                            // Only the first row gets no leading comma: ids 5 and
                                            // 9 give "5,9", and amounts 100 and 50.5 give
                                            // "100.0,50.5", since a double prints with at least
                                            // one decimal.
                                            if (i == 0) {
                                                property_omission_id = property_omission_id + data.getInt("id");
                                                startdate = startdate + data.getString("starttime");
                                                todate = todate + data.getString("endtime");
                                                oneprice = oneprice + data.getDouble("money");
                                            } else {
                                                property_omission_id = property_omission_id + "," + data.getInt("id");
                                                startdate = startdate + "," + data.getString("starttime");
                                                todate = todate + "," + data.getString("endtime");
                                                oneprice = oneprice + "," + data.getDouble("money");
                                            }
                                        }
                                        allprice = allmoney;
                                    }
                                    // The total prints as a plain double, so 150.5 shows as ￥150.5
                                    // and is not padded to two decimals.
                                    binding.allmoney.setText("￥" + allprice);

                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    // A non-zero code leaves the previous list, total and joined
                                    // strings as they were.
                                    MToast.makeTextShort(getActivity(), msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * 支付
     */
    private void submit() {
        String realprice = binding.propertyRealprice.getText().toString().trim();
        if (TextUtils.isEmpty(realprice)) {
            MToast.makeTextShort(getActivity(), "请输入实缴金额");
            return;
        }
        // Text that is not a number, such as ".", gets the same message as a negative amount.
        double realfee = Util.parseAmount(realprice);
        if (realfee < 0) {
            MToast.makeTextShort(getActivity(), "实缴金额错误");
            return;
        }
        // Paying more than the total is allowed by up to 1. For a total of 150.50, paying 151.50
        // leaves a difference of 1.00 and passes, while 151.51 gives 1.01 and is refused;
        // ROUND_DOWN cuts 1.009 to 1.00, which passes.
        if (realfee > allprice) {
            BigDecimal b = BigDecimal.valueOf(realfee).subtract(BigDecimal.valueOf(allprice)).setScale(2, BigDecimal.ROUND_DOWN);
            if (b.doubleValue() > 1) {
                MToast.makeTextShort(getActivity(), "实缴金额减总金额不能超过1元");
                return;
            }
        }

        // The discount is the total minus the amount paid, cut to two decimals toward zero, so it
        // turns negative on overpayment: 150.50 minus 151.00 gives -0.50.
        BigDecimal b = BigDecimal.valueOf(allprice).subtract(BigDecimal.valueOf(realfee)).setScale(2, BigDecimal.ROUND_DOWN);
        double discount = b.doubleValue();//优惠价格

        // The signed map must hold exactly what is posted below; String.valueOf on name and mobile
        // yields the same text that the request sends directly.
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("house_id", String.valueOf(propertyHouseId));
        params.put("type", "4");
        params.put("property_omission_id", property_omission_id);
        params.put("startdate", startdate);
        params.put("todate", todate);
        params.put("oneprice", oneprice);
        params.put("allprice", String.valueOf(allprice));
        params.put("price", String.valueOf(realfee));
        params.put("discount", String.valueOf(discount));
        params.put("zswy_create_id", String.valueOf(mid));
        params.put("zswy_create_name", String.valueOf(mname));
        params.put("zswy_create_mobile", String.valueOf(mmobile));
        String sign = Util.getMd5Sign(params);

        //提交后台
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));
        compositeDisposable.add(EasyHttp.post("property/propertyFourPay")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(propertyHouseId))
                .params("type", "4")
                .params("property_omission_id", property_omission_id)
                .params("startdate", startdate)
                .params("todate", todate)
                .params("oneprice", oneprice)
                .params("allprice", String.valueOf(allprice))
                .params("price", String.valueOf(realfee))
                .params("discount", String.valueOf(discount))
                .params("zswy_create_id", String.valueOf(mid))
                .params("zswy_create_name", mname)
                .params("zswy_create_mobile", mmobile)
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            switch (code) {
                                case 0:
                                    MToast.makeTextShort(getActivity(), msg);
                                    binding.propertyRealprice.setText("");
                                    // Reloading replaces the list, total and joined strings with
                                    // what the server now reports as owed.
                                    initData();
                                    break;

                                default:
                                    MToast.makeTextShort(getActivity(), msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            // On an unreadable reply the dialog is already gone and the entered
                            // amount is kept.
                            e.printStackTrace();
                        }
                    }
                }));

    }

    @Override
    public void onClick(View v) {
        // The button is the only view registered with this listener, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.button:
                submit();
                break;
        }
    }
}
