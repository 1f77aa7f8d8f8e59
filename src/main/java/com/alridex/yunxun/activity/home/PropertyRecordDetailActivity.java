/*
 * Loads one property payment order by the order id passed in the launching intent and fills a
 * read-only detail screen with it. initView reads the id and the session values from shared
 * preferences. initData then posts them, with a sign built from the same fields, to the
 * order-detail endpoint. Its success callback maps the numeric type, status and check-status codes
 * to string resources, formats amounts and epoch-second timestamps, and writes every value into
 * the view binding. The only interaction is the back button, which closes the activity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityPropertyRecordDetailBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyRecordDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPropertyRecordDetailBinding binding;
    /**
     * Session values copied from shared preferences in initView. mid is both posted and signed,
     * token travels only as a request header, and mname and mmobile are read but not used by the
     * request.
     */
    private int mid = 0;
    private String mname = "", mmobile = "", token = "";
    /**
     * Stays 0 until initView reads the "order_id" extra; getInt also yields 0 when that extra is
     * absent.
     */
    private int orderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPropertyRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initData reads orderId, mid and token, which only initView assigns.
        initView();
        initData();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getInt("order_id");

        // Each preference falls back to 0 or an empty string, so a missing login still produces a
        // request, just with those default values.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        mname = preferences.getString("mname", "");
        mmobile = preferences.getString("mmobile", "");
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);

    }

    private void initData() {

        // The sign covers exactly the two form fields mid and order_id. The sign field itself and
        // the token header are left out of it.
        HashMap<String, String> signHashMap = new HashMap<>();
        signHashMap.put("mid", String.valueOf(mid));
        signHashMap.put("order_id", String.valueOf(orderId));
        String sign = Util.getMd5Sign(signHashMap);

        // The cache key is this activity's simple class name, so every detail request from this
        // screen passes the same key whatever the order id.
        EasyHttp.post("property/propertyOrderDetail")
                .params("mid", String.valueOf(mid))
                .params("order_id", String.valueOf(orderId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // Any progress dialog showing is closed before the failure toast, so a
                        // network or API error never leaves a spinner on screen.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(PropertyRecordDetailActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Every getX call below throws JSONException on a missing key or wrong
                        // type. The catch only prints it, so views already filled keep their
                        // values and the rest keep their layout defaults.
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            // msg is read before code is checked, so the response must carry a
                            // "msg" key even on success or parsing stops here.
                            String msg = obj.getString("msg");
                            if (code == 0) {
                                JSONObject data = obj.getJSONObject("data");
                                int type = data.getInt("type");
                                String typeString;
                                // Types 1 to 6 each map to their own string resource; any other
                                // value leaves the type label empty rather than failing.
                                if (type == 1) {
                                    typeString = getResources().getString(R.string.property_record_type_1) ;
                                }else if (type == 2) {
                                    typeString = getResources().getString(R.string.property_record_type_2);
                                }else if (type == 3) {
                                    typeString = getResources().getString(R.string.property_record_type_3);
                                }else if (type == 4) {
                                    typeString = getResources().getString(R.string.property_record_type_4);
                                }else if (type == 5) {
                                    typeString = getResources().getString(R.string.property_record_type_5);
                                }else if (type == 6) {
                                    typeString = getResources().getString(R.string.property_record_type_6);
                                }else {
                                    typeString = "";
                                }
                                binding.type.setText(typeString);
                                JSONObject housing = data.getJSONObject("housing");
                                binding.housing.setText(housing.getString("name"));
                                JSONObject house = data.getJSONObject("house");
                                String name = house.getString("name");
                                String houseNumber = house.getString("house_number");
                                String childNumber = house.getString("child_number");
                                String houseNumberString;
                                // A non-empty child number is appended with a dash. For example
                                // name "A", house_number "3" and child_number "201" display as
                                // "A(3-201)", and an empty child_number gives "A(3)".
                                if (!TextUtils.isEmpty(childNumber)) {
                                    houseNumberString = houseNumber + "-" + childNumber;
                                }else {
                                    houseNumberString = houseNumber;
                                }
                                binding.house.setText(name + "(" + houseNumberString + ")");
                                binding.orderno.setText(data.getString("orderno"));
                                // Only types 1 and 2 read predate and todate and make their rows
                                // visible. Other types never read those keys, so the keys may be
                                // absent for them, and the rows keep the visibility the layout
                                // gives them.
                                if (type == 1 || type == 2) {
                                    binding.predate.setText(data.getString("predate"));
                                    binding.todate.setText(data.getString("todate"));
                                    binding.predateParent.setVisibility(View.VISIBLE);
                                    binding.todateParent.setVisibility(View.VISIBLE);
                                }
                                // The amounts are parsed as doubles and concatenated unformatted,
                                // so 100 displays as "￥100.0" and 99.5 as "￥99.5".
                                double allprice = data.getDouble("allprice");
                                double discountprice = data.getDouble("discountprice");
                                double price = data.getDouble("price");
                                double discount = data.getDouble("discount");
                                String paytype = data.getString("paytype");
                                binding.allprice.setText("￥" + allprice);
                                binding.discountprice.setText("￥" + discountprice);
                                binding.price.setText("￥" + price);
                                binding.discount.setText("￥" + discount);
                                binding.paytype.setText(paytype);
                                int status = data.getInt("status");
                                int checkStatus = data.getInt("check_status");
                                String statusString;
                                String checkStatusString;
                                // Status 1 and 2 have labels and any other value becomes empty.
                                // The same rule applies to check status 1 to 3 below.
                                if (status == 1) {
                                    statusString = getResources().getString(R.string.property_record_status_1);
                                }else if (status == 2) {
                                    statusString = getResources().getString(R.string.property_record_status_2);
                                }else {
                                    statusString = "";
                                }
                                if (checkStatus == 1) {
                                    checkStatusString = getResources().getString(R.string.property_record_check_status_1);
                                }else if (checkStatus == 2) {
                                    checkStatusString = getResources().getString(R.string.property_record_check_status_2);
                                }else if (checkStatus == 3) {
                                    checkStatusString = getResources().getString(R.string.property_record_check_status_3);
                                }else {
                                    checkStatusString = "";
                                }
                                // Both labels share one text view. Status 2 with check status 3
                                // shows their two labels joined by " / ", and unknown codes leave
                                // only the separator on the empty side.
                                binding.status.setText(statusString + " / " + checkStatusString);
                                int createTime = data.getInt("createtime");
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // createtime is in seconds. Multiplying by the long 1000L widens
                                // before multiplying, so 1700000000 becomes 1700000000000 ms
                                // instead of overflowing int. The formatter uses the device's
                                // default time zone and locale.
                                String createTimeString = format.format(new Date(createTime * 1000L));
                                binding.createtime.setText(createTimeString);
                                // checktime is read only when check status is 2, so the key may be
                                // missing otherwise; every other check status shows the fixed
                                // placeholder text instead.
                                if (checkStatus == 2) {
                                    int checktime = data.getInt("checktime");
                                    String checktimeString = format.format(new Date(checktime * 1000L));
                                    binding.checktime.setText(checktimeString);
                                }else {
                                    binding.checktime.setText("无");
                                }
                                // Likewise paytime is read and formatted only when status is 2;
                                // other statuses show the same placeholder.
                                if (status == 2) {
                                    int paytime = data.getInt("paytime");
                                    String paytimeString = format.format(new Date(paytime * 1000L));
                                    binding.paytime.setText(paytimeString);
                                }else {
                                    binding.paytime.setText("无");
                                }
                                String zswyCreateName = data.getString("zswy_create_name");
                                String zswyCreateMobile = data.getString("zswy_create_mobile");
                                // The creator's name and mobile are combined as "name(mobile)".
                                binding.createName.setText(zswyCreateName + "(" + zswyCreateMobile + ")");
                            }else {
                                // A non-zero code shows the server's own msg, and no view is
                                // updated.
                                MToast.makeTextShort(PropertyRecordDetailActivity.this, msg);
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
        // Only the back control is registered with this listener, so any other id is ignored.
        if (id == R.id.actionBack) {
            finish();
        }
    }
}
