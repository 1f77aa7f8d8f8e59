/*
 * Screen for looking up a vehicle owner by plate. The user builds the plate from a province
 * abbreviation, a letter and five or six characters, each picked in its own bottom-sheet grid. A
 * signed POST then returns the owner's house number, name and phone. onCreate reads the stored
 * session values, sizes the plate cells, builds the three pickers and requests default province
 * and letter text. The type field decides whether the sixth cell is shown and required, and
 * numberIndex tracks which cell the character picker writes to. realMobile is cleared before each
 * search and set only by a successful reply, and the call button needs it to be non-empty.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.LetterAdapter;
import com.alridex.yunxun.adapter.common.NumberAdapter;
import com.alridex.yunxun.adapter.common.ProvinceAdapter;
import com.alridex.yunxun.bean.common.LetterBean;
import com.alridex.yunxun.bean.common.NumberBean;
import com.alridex.yunxun.bean.common.ProvinceBean;
import com.alridex.yunxun.databinding.ActivityCarBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and as the tap callback for all three picker
 * adapters, so every user input ends up in one of the methods below.
 */
public class CarActivity extends AppCompatActivity implements View.OnClickListener, ProvinceAdapter.ProvinceClickListener, LetterAdapter.LetterClickListener, NumberAdapter.NumberClickListener {

    /**
     * Created in onCreate before any other init method runs, since they all reach views through
     * it.
     */
    private ActivityCarBinding binding;
    private RxPermissions rxPermissions;

    /**
     * Session values read from shared preferences in initView; they stay 0 or empty when the keys
     * are absent. mid goes into the search parameters and signature, and token goes into the
     * search request header.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private String token = "";

    private ProvinceAdapter provinceAdapter;
    private LetterAdapter letterAdapter;
    private BottomSheetDialog provinceSheetDialog, letterSheetDialog;
    private ArrayList<ProvinceBean> provinceArrayList;
    private ArrayList<LetterBean> letterArrayList;

    /**
     * One character picker serves all six cells; numberIndex tells numberClick which cell receives
     * the picked value.
     */
    private NumberAdapter numberAdapter;
    private BottomSheetDialog numberSheetDialog;
    private ArrayList<NumberBean> numberArrayList;

    //1 蓝牌 2 绿牌
    private int type = 1;

    //数字
    private int numberIndex = 0;

    //真实电话
    private String realMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initView and initWidth touch views. initConfig runs last,
        // so its reply overwrites whatever province and letter text the layout started with.
        super.onCreate(savedInstanceState);
        binding = ActivityCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initWidth();
        initProvinceDialog();
        initLetterDialog();
        initNumberDialog();
        initConfig();
    }

    private void initView() {
        // Missing keys fall back to 0 for the ids and "" for the token, and the search is still
        // sent with those values.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        token = sharedPreferences.getString("token", "");

        rxPermissions = new RxPermissions(this);
        // Registers this activity for the back, plate-type, plate-cell, search and call views, all
        // handled in onClick.
        binding.actionBack.setOnClickListener(this);
        binding.blue.setOnClickListener(this);
        binding.green.setOnClickListener(this);
        binding.province.setOnClickListener(this);
        binding.letter.setOnClickListener(this);
        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);
        binding.four.setOnClickListener(this);
        binding.five.setOnClickListener(this);
        binding.six.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.call.setOnClickListener(this);
    }

    private void initWidth() {
        // Splits the window width minus 80 dp evenly over eight cells: province, letter and six
        // characters. For example, with a 1080 px window and 240 px returned for 80 dp, each cell
        // is (1080 - 240) / 8 = 105 px. Integer division drops any remainder.
        int widthPixels = DisplayUtil.getWindowsWidth(this);
        int dip2px = DisplayUtil.dip2px(this, 80);
        int width = (widthPixels - dip2px) / 8;

        // The same width is applied to the sixth cell even while it is hidden, so the row keeps
        // its spacing when that cell is shown.
        ViewGroup.LayoutParams layoutParams1 = binding.province.getLayoutParams();
        layoutParams1.width = width;
        binding.province.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = binding.letter.getLayoutParams();
        layoutParams2.width = width;
        binding.letter.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = binding.one.getLayoutParams();
        layoutParams3.width = width;
        binding.one.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = binding.two.getLayoutParams();
        layoutParams4.width = width;
        binding.two.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = binding.three.getLayoutParams();
        layoutParams5.width = width;
        binding.three.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = binding.four.getLayoutParams();
        layoutParams6.width = width;
        binding.four.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = binding.five.getLayoutParams();
        layoutParams7.width = width;
        binding.five.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = binding.six.getLayoutParams();
        layoutParams8.width = width;
        binding.six.setLayoutParams(layoutParams8);
    }

    private void initProvinceDialog() {
        // Builds the province bottom sheet once and reuses it for every tap on the province cell;
        // tapping outside dismisses it.
        provinceSheetDialog = new BottomSheetDialog(this);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_province_dialog, null);
        provinceSheetDialog.setContentView(view);
        provinceSheetDialog.setCancelable(true);

        RecyclerView bottomListView = (RecyclerView) view.findViewById(R.id.province_dialog_listview);
        //实例化适配器
        provinceArrayList = new ArrayList<>();
        // One bean per entry of Constant.PROVINCE_ARRAY, in array order, so the position reported
        // to provinceClick indexes this list directly.
        for (int i = 0; i < Constant.PROVINCE_ARRAY.length; i++) {
            ProvinceBean provinceBean = new ProvinceBean(Constant.PROVINCE_ARRAY[i]);
            provinceArrayList.add(provinceBean);
        }
        // Passing this as the listener routes taps in the grid to provinceClick.
        provinceAdapter = new ProvinceAdapter(this, provinceArrayList, this);

        //创建网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bottomListView.setLayoutManager(gridLayoutManager);

        //为RecyclerView设置适配器
        bottomListView.setAdapter(provinceAdapter);
    }

    private void initLetterDialog() {
        // Same setup as the province sheet, using the letter layout and LETTER_ARRAY; taps reach
        // letterClick.
        letterSheetDialog = new BottomSheetDialog(this);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_letter_dialog, null);
        letterSheetDialog.setContentView(view);
        letterSheetDialog.setCancelable(true);

        RecyclerView bottomListView = (RecyclerView) view.findViewById(R.id.letter_dialog_listview);
        //实例化适配器
        letterArrayList = new ArrayList<>();
        for (int i = 0; i < Constant.LETTER_ARRAY.length; i++) {
            LetterBean letterBean = new LetterBean(Constant.LETTER_ARRAY[i]);
            letterArrayList.add(letterBean);
        }
        letterAdapter = new LetterAdapter(this, letterArrayList, this);

        //创建网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bottomListView.setLayoutManager(gridLayoutManager);

        //为RecyclerView设置适配器
        bottomListView.setAdapter(letterAdapter);
    }

    private void initNumberDialog() {
        // Same setup again with NUMBER_ARRAY; taps reach numberClick, which does not dismiss this
        // sheet.
        numberSheetDialog = new BottomSheetDialog(this);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_number_dialog, null);
        numberSheetDialog.setContentView(view);
        numberSheetDialog.setCancelable(true);

        RecyclerView bottomListView = (RecyclerView) view.findViewById(R.id.number_dialog_listview);
        //实例化适配器
        numberArrayList = new ArrayList<>();
        for (int i = 0; i < Constant.NUMBER_ARRAY.length; i++) {
            NumberBean numberBean = new NumberBean(Constant.NUMBER_ARRAY[i]);
            numberArrayList.add(numberBean);
        }
        numberAdapter = new NumberAdapter(this, numberArrayList, this);

        //创建网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bottomListView.setLayoutManager(gridLayoutManager);

        //为RecyclerView设置适配器
        bottomListView.setAdapter(numberAdapter);
    }

    /**
     * Fetches default plate prefixes with a parameterless POST. Only when the reply code is 0 are
     * the province and letter cells overwritten with car_shortname and car_char. Any other code
     * shows the server message.
     */
    private void initConfig() {
        String url = "communal/webconfig";

        PostRequest postRequest = EasyHttp.post(url);
        postRequest.cacheKey(getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // Closes any progress dialog still showing before reporting the failure.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(CarActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt and getString throw JSONException when a key is missing or has the
                    // wrong type. The catch below only prints it, so the user gets no toast and
                    // the cells keep their current text.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        String car_shortname = object.getString("car_shortname");
                        String car_char = object.getString("car_char");

                        //更新
                        binding.province.setText(car_shortname);
                        binding.letter.setText(car_char);
                    } else {
                        MToast.makeTextShort(CarActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the plate string from the cells, checks that it is complete for the current type,
     * then posts it with a signature. Province and letter are trimmed; the character cells are
     * used as they are.
     */
    private void search() {
        String province = binding.province.getText().toString().trim();
        String letter = binding.letter.getText().toString().trim();
        String one = binding.one.getText().toString();
        String two = binding.two.getText().toString();
        String three = binding.three.getText().toString();
        String four = binding.four.getText().toString();
        String five = binding.five.getText().toString();
        String six = binding.six.getText().toString();

        String carplate = "";
        // Type 1 needs cells one to five, and any text left in cell six is ignored. Type 2 also
        // needs cell six. Province and letter are not checked. For example, province P, letter L
        // and cells 1, 2, 3, 4, 5 give "PL12345".
        if (type == 1) {
            if (TextUtils.isEmpty(one) || TextUtils.isEmpty(two) || TextUtils.isEmpty(three) || TextUtils.isEmpty(four) || TextUtils.isEmpty(five)) {
                MToast.makeTextShort(this, "请输入车牌号码");
                return;
            }

            carplate = province + letter + one + two + three + four + five;
        } else {
            if (TextUtils.isEmpty(one) || TextUtils.isEmpty(two) || TextUtils.isEmpty(three) || TextUtils.isEmpty(four) || TextUtils.isEmpty(five) || TextUtils.isEmpty(six)) {
                MToast.makeTextShort(this, "请输入车牌号码");
                return;
            }

            carplate = province + letter + one + two + three + four + five + six;
        }

        // Shown only after validation, so an incomplete plate returns without leaving a progress
        // dialog open.
        MProgressDialog.showProgress(this, getResources().getString(R.string.app_request));
        //签名验证 不用传的参数不用加入到签名算法
        HashMap<String, String> params = new HashMap<>();
        // Only mid and carplate feed the signature, and they must match the values sent below. The
        // token travels as a header and is left out of the signature.
        params.put("mid", String.valueOf(mid));
        params.put("carplate", carplate);
        String sign = Util.getMd5Sign(params);

        String url = "cars/search";
        PostRequest postRequest = EasyHttp.post(url);
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("carplate", carplate);
        postRequest.params("sign", sign);
        postRequest.headers("token", token);
        // Uses the same cache key as initConfig, the activity's simple class name.
        postRequest.cacheKey(getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(CarActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // On success the server message is shown first, then the owner fields are
                        // filled from data.
                        MToast.makeTextShort(CarActivity.this, msg);

                        JSONObject object = jsonObject.getJSONObject("data");
                        // A missing house_number, name or mobile throws before realMobile is set.
                        // The result then stays hidden and realMobile stays empty, because onClick
                        // cleared it before calling search.
                        String houseNumber = object.getString("house_number");
                        String name = object.getString("name");
                        String mobile = object.getString("mobile");
                        // Masks characters 3 to 6 of the owner's number for display, e.g.
                        // "13812345678" shows as "138****5678". Numbers shorter than 7 characters
                        // are shown fully masked, and an empty number stays empty.
                        String virtual_mobile = mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile.replaceAll(".", "*");

                        // The unmasked number is kept only for the call button; the screen shows
                        // the masked form.
                        realMobile = mobile;
                        //更新
                        binding.house.setText(houseNumber);
                        binding.name.setText(name);
                        binding.mobile.setText(virtual_mobile);

                        // Revealed only after all three fields are set, so a partly parsed reply
                        // never shows a result.
                        binding.resultLayout.setVisibility(View.VISIBLE);
                    } else {
                        MToast.makeTextShort(CarActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Every branch handles one control, and ids that match none are
        // ignored.
        int viewId = view.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.blue) {
            // Returns early if type 1 is already selected. Otherwise it swaps the highlight to
            // blue and hides cell six and its spacer. Text already in cell six is kept, but search
            // ignores it for type 1.
            if (type == 1) {
                return;
            }

            binding.blue.setBackgroundResource(R.drawable.car_bg_1);
            binding.blue.setTextColor(this.getResources().getColor(R.color.color_white));

            binding.green.setBackgroundResource(R.drawable.car_bg_2);
            binding.green.setTextColor(this.getResources().getColor(R.color.color_ff666666));

            binding.sixSpace.setVisibility(View.GONE);
            binding.six.setVisibility(View.GONE);

            type = 1;
        } else if (viewId == R.id.green) {
            // The mirror of the blue branch: it highlights green, shows cell six and makes it
            // required by search.
            if (type == 2) {
                return;
            }

            binding.blue.setBackgroundResource(R.drawable.car_bg_2);
            binding.blue.setTextColor(this.getResources().getColor(R.color.color_ff666666));

            binding.green.setBackgroundResource(R.drawable.car_bg_1);
            binding.green.setTextColor(this.getResources().getColor(R.color.color_white));

            binding.sixSpace.setVisibility(View.VISIBLE);
            binding.six.setVisibility(View.VISIBLE);

            type = 2;
        } else if (viewId == R.id.province) {
            provinceSheetDialog.show();
        } else if (viewId == R.id.letter) {
            letterSheetDialog.show();
        } else if (viewId == R.id.one) {
            // Each cell tap points numberIndex at that cell before opening the shared picker.
            // numberIndex starts at 0, which matches no branch in numberClick, but the picker only
            // opens from these branches.
            numberIndex = 1;
            numberSheetDialog.show();
        } else if (viewId == R.id.two) {
            numberIndex = 2;
            numberSheetDialog.show();
        } else if (viewId == R.id.three) {
            numberIndex = 3;
            numberSheetDialog.show();
        } else if (viewId == R.id.four) {
            numberIndex = 4;
            numberSheetDialog.show();
        } else if (viewId == R.id.five) {
            numberIndex = 5;
            numberSheetDialog.show();
        } else if (viewId == R.id.six) {
            numberIndex = 6;
            numberSheetDialog.show();
        } else if (viewId == R.id.search) {
            // Clears the previous result before searching. A failed or rejected search therefore
            // leaves realMobile empty, and the call button asks for a new lookup.
            realMobile = "";
            binding.house.setText("");
            binding.name.setText("");
            binding.mobile.setText("");
            binding.resultLayout.setVisibility(View.GONE);
            search();
        } else if (viewId == R.id.call) {
            // Calling needs a number from a successful search in this screen.
            if (TextUtils.isEmpty(realMobile)) {
                MToast.makeTextShort(this, "请先查询车主信息");
                return;
            }
            // Requests CALL_PHONE at runtime. If it is denied, nothing happens. If granted,
            // ACTION_CALL starts the call directly with a tel: URI, without first showing the
            // dialer.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                if (aBoolean) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + realMobile));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void provinceClick(int position) {
        // The position comes from the adapter and indexes provinceArrayList. The sheet closes
        // after a single pick.
        String data = provinceArrayList.get(position).getName();
        binding.province.setText(data);

        provinceSheetDialog.dismiss();
    }

    @Override
    public void letterClick(int position) {
        // Same as provinceClick: one letter is picked, then the sheet closes.
        String data = letterArrayList.get(position).getName();
        binding.letter.setText(data);

        letterSheetDialog.dismiss();
    }

    @Override
    public void numberClick(int position) {
        String data = numberArrayList.get(position).getName();
        // Entries with an empty name are ignored and the index does not move.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (numberIndex == 1) {
            binding.one.setText(data);
            numberIndex = 2;
        } else if (numberIndex == 2) {
            binding.two.setText(data);
            numberIndex = 3;
        } else if (numberIndex == 3) {
            binding.three.setText(data);
            numberIndex = 4;
        } else if (numberIndex == 4) {
            binding.four.setText(data);
            numberIndex = 5;
        } else if (numberIndex == 5) {
            binding.five.setText(data);
            if (type == 2) {
                numberIndex = 6;
            }
        } else if (numberIndex == 6) {
            binding.six.setText(data);
        }
    }
}
