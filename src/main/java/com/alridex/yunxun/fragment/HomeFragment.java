/*
 * Builds the home screen: a header with company and housing names, and a three-column grid of
 * feature tiles that each open a screen when tapped. onViewCreated reads mid, token and the names
 * from shared preferences, then asks the server for the allowed feature list and the user's
 * employment type. A MidChangeEvent on RxBus swaps in a new mid and names and sends both requests
 * again. iconArray and textArray are parallel tables, each tile keeps its table position, and
 * gridClick routes on that position, while the RxBus subscription and both requests share one
 * CompositeDisposable.
 */
package com.alridex.yunxun.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.home.CarActivity;
import com.alridex.yunxun.activity.home.DailyreportActivity;
import com.alridex.yunxun.activity.home.DecorationActivity;
import com.alridex.yunxun.activity.home.DocumentListActivity;
import com.alridex.yunxun.activity.home.ElevatorActivity;
import com.alridex.yunxun.activity.home.EmploymentManageActivity;
import com.alridex.yunxun.activity.home.EmploymentPersonActivity;
import com.alridex.yunxun.activity.home.EntrycheckActivity;
import com.alridex.yunxun.activity.home.FeedbackReplyActivity;
import com.alridex.yunxun.activity.home.FeerecordActivity;
import com.alridex.yunxun.activity.home.GoodBuyActivity;
import com.alridex.yunxun.activity.home.GoodReceiveActivity;
import com.alridex.yunxun.activity.home.HandoverActivity;
import com.alridex.yunxun.activity.home.MeetingActivity;
import com.alridex.yunxun.activity.home.MeetingPersonActivity;
import com.alridex.yunxun.activity.home.NoticerecordActivity;
import com.alridex.yunxun.activity.home.OfficeCateActivity;
import com.alridex.yunxun.activity.home.OwnershipActivity;
import com.alridex.yunxun.activity.home.PatrolActivity;
import com.alridex.yunxun.activity.home.ProceedingActivity;
import com.alridex.yunxun.activity.home.PropertySearchActivity;
import com.alridex.yunxun.activity.home.QualityActivity;
import com.alridex.yunxun.activity.home.ReimburseActivity;
import com.alridex.yunxun.activity.home.RepairActivity;
import com.alridex.yunxun.activity.home.SafeCateActivity;
import com.alridex.yunxun.activity.home.ShouzhiActivity;
import com.alridex.yunxun.activity.home.TrainTypeActivity;
import com.alridex.yunxun.activity.home.TransitActivity;
import com.alridex.yunxun.activity.home.WorkrecordActivity;
import com.alridex.yunxun.adapter.home.HomeAdapter;
import com.alridex.yunxun.bean.home.HomeBean;
import com.alridex.yunxun.databinding.FragmentHomeBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.MidChangeEvent;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements HomeAdapter.GridClickListener {
    private FragmentHomeBinding binding;
    /**
     * Starts at 0, is loaded from preferences in initView and replaced by MidChangeEvent; both
     * requests send it with a matching sign.
     */
    private int mid = 0;
    /**
     * Sent as the token header on both requests; read once in initView and not touched by
     * MidChangeEvent.
     */
    private String token = "";
    /**
     * Last employment_type from the server; stays 0 until initEmployment succeeds and keeps its
     * old value if a later request fails.
     */
    private int employmentType = 0;
    /**
     * Created in initView, which must run before initRxBus and the requests add their disposables
     * to it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Tiles in the order the server listed them; gridClick looks entries up by grid position, so
     * this list and the adapter must stay in step.
     */
    private ArrayList<HomeBean> arrayList;
    private HomeAdapter adapter;

    /**
     * Index k here, textArray[k] and the branch for index k in gridClick describe the same
     * feature; both arrays hold 28 entries, and a new feature needs an entry in each plus a
     * branch.
     */
    private int[] iconArray = {
            R.drawable.icon_home_1, R.drawable.icon_home_2, R.drawable.icon_home_3, R.drawable.icon_home_4,
            R.drawable.icon_home_5, R.drawable.icon_home_6, R.drawable.icon_home_7, R.drawable.icon_home_8,
            R.drawable.icon_home_9, R.drawable.icon_home_10, R.drawable.icon_home_11, R.drawable.icon_home_12,
            R.drawable.icon_home_13, R.drawable.icon_home_14, R.drawable.icon_home_15, R.drawable.icon_home_16,
            R.drawable.icon_home_17, R.drawable.icon_home_18, R.drawable.icon_home_19, R.drawable.icon_home_20,
            R.drawable.icon_home_21, R.drawable.icon_home_22, R.drawable.icon_home_23, R.drawable.icon_home_24,
            R.drawable.icon_home_25, R.drawable.icon_home_26, R.drawable.icon_home_27, R.drawable.icon_home_28
    };

    private int[] textArray = {
            R.string.home_patrol, R.string.home_safe, R.string.home_repair, R.string.home_workrecord, R.string.home_handover, R.string.home_document,
            R.string.home_office, R.string.home_goodsreceive, R.string.home_shouzhi, R.string.home_reimburse, R.string.home_qualityrecord, R.string.home_property,
            R.string.home_dailyreport, R.string.home_noticerecord, R.string.home_feerecord, R.string.home_decoration,
            R.string.home_employment, R.string.home_car, R.string.home_elevator, R.string.home_transit,
            R.string.home_meeting, R.string.home_meeting_person, R.string.home_good_buy, R.string.home_train,
            R.string.home_proceeding, R.string.home_ownership, R.string.home_entrycheck, R.string.home_feedback_reply
    };

    /**
     * No arguments are passed; all state comes from shared preferences and the server.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates compositeDisposable and loads mid and token, which
        // initRxBus and both requests depend on.
        initView();
        initRxBus();
        // The two requests run independently; neither waits for the other, so employmentType may
        // arrive before or after the tiles.
        initAppPermission();
        initEmployment();
    }

    private void initView() {
        compositeDisposable = new CompositeDisposable();
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        // Missing keys fall back to mid 0 and empty strings, which are still sent and shown.
        token = sp.getString("token", "");
        String companyName = sp.getString("companyname", "");
        String housingName = sp.getString("housingname", "");
        // Long company names are shown with their middle masked
        String company = companyName;
        // Example: "ABCDEFG" (7 characters) becomes "AB******FG"; a name of 4 or fewer characters,
        // or the empty default, is shown unchanged.
        if (companyName.length() > 4) {
            company = companyName.substring(0, 2) + "******" + companyName.substring(companyName.length() - 2);
        }
        binding.company.setText(company);
        binding.housing.setText(housingName);

        // initAppPermission later clears and refills this same list instance and then notifies the
        // adapter, so the field must not be reassigned.
        arrayList = new ArrayList<>();
        adapter = new HomeAdapter(getActivity(), arrayList, this);
        // Three columns: a full set of 28 tiles fills nine rows and puts one tile on a tenth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRxBus() {
        // The Disposable handed to onSubscribe joins compositeDisposable, so onDestroyView ends
        // this subscription with the view.
        RxBus.getInstance().toObservable(MidChangeEvent.class).subscribe(new Observer<MidChangeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(MidChangeEvent midChangeEvent) {
                // The new mid is kept only in this field; shared preferences are not written here,
                // so initView reads the stored value again when the view is recreated.
                mid = midChangeEvent.getMid();
                String companyName = midChangeEvent.getCompanyName();
                String company = companyName;
                // Same masking as initView, e.g. "ABCDE" becomes "AB******DE".
                if (companyName.length() > 4) {
                    company = companyName.substring(0, 2) + "******" + companyName.substring(companyName.length() - 2);
                }
                binding.company.setText(company);
                binding.housing.setText(midChangeEvent.getHousingName());
                // Both requests are repeated with the new mid; the token stays the one read in
                // initView.
                initAppPermission();
                initEmployment();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts mid plus a sign from Util.getMd5Sign over the same single-entry map, so the sign
     * covers exactly the sent parameter. A success response carries code 0 and data.list, whose
     * items each hold an id.
     */
    private void initAppPermission() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(map);
        // The request's Disposable is added so it is disposed with the view; the cacheKey, the
        // class's simple name, is the same one initEmployment uses.
        compositeDisposable.add(EasyHttp.post("home/appPermission")
                .params("mid", String.valueOf(mid))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This fragment shows no progress dialog itself; it closes any that is
                        // showing, whoever opened it.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Any code other than 0 shows the server's msg and leaves the current
                            // tiles untouched.
                            if (code == 0) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray jsonArray = data.getJSONArray("list");
                                // Clearing first makes a repeat request, such as after a mid
                                // change, replace the tiles rather than append to them.
                                arrayList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Only the first 28 list entries are read, even if later ones
                                    // carry valid ids.
                                    if (i < iconArray.length) {
                                        // Permission ids are 1-based positions in iconArray/textArray
                                        int jid = jsonArray.getJSONObject(i).getInt("id");
                                        // Example: id 1 gives mod 0, the patrol tile; id 28 gives
                                        // mod 27; id 0 or 29 is out of range and skipped.
                                        // Duplicate ids yield duplicate tiles.
                                        int mod = jid - 1;
                                        if (mod >= 0 && mod < iconArray.length && mod < textArray.length) {
                                            // mod is stored as the tile's array index, which
                                            // gridClick uses to pick the screen.
                                            arrayList.add(new HomeBean(iconArray[mod], getString(textArray[mod]), mod));
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // If parsing fails after the clear, the list may be empty or partly
                            // rebuilt; if it fails before, the old tiles remain. Notifying keeps
                            // the grid in line with either case.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Fetches the user's employment type for the current mid with the same signed parameter, token
     * header and cacheKey as initAppPermission, and stores it for the employment tile.
     */
    private void initEmployment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        String sign = Util.getMd5Sign(map);
        compositeDisposable.add(EasyHttp.post("employments/personInfo")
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
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 0) {
                                JSONObject data = object.getJSONObject("data");
                                // A missing employment_type throws here and leaves the previous
                                // value in place.
                                employmentType = data.getInt("employment_type");
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void gridClick(int position) {
        // Grid position and feature index differ: if the server lists ids 3 then 1, position 0 has
        // index 2 and opens RepairActivity. The index is always 0–27, because initAppPermission
        // only adds tiles whose index fits both arrays.
        int index = arrayList.get(position).getArrayIndex();
        if (index == 0) {
            // jobid is read from preferences at tap time, so a value stored after this fragment
            // was created is seen; 0 means none is set, and only a toast is shown.
            SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            int jobid = sp.getInt("jobid", 0);
            if (jobid == 0) {
                MToast.makeTextShort(getActivity(), "巡更打卡需选择职务");
            } else {
                startActivity(new Intent(getActivity(), PatrolActivity.class));
            }
        } else if (index == 1) {
            // Same jobid requirement as index 0.
            SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            int jobid = sp.getInt("jobid", 0);
            if (jobid == 0) {
                MToast.makeTextShort(getActivity(), "安全巡视需选择职务");
            } else {
                startActivity(new Intent(getActivity(), SafeCateActivity.class));
            }
        } else if (index == 2) {
            startActivity(new Intent(getActivity(), RepairActivity.class));
        } else if (index == 3) {
            startActivity(new Intent(getActivity(), WorkrecordActivity.class));
        } else if (index == 4) {
            startActivity(new Intent(getActivity(), HandoverActivity.class));
        } else if (index == 5) {
            startActivity(new Intent(getActivity(), DocumentListActivity.class));
        } else if (index == 6) {
            startActivity(new Intent(getActivity(), OfficeCateActivity.class));
        } else if (index == 7) {
            startActivity(new Intent(getActivity(), GoodReceiveActivity.class));
        } else if (index == 8) {
            startActivity(new Intent(getActivity(), ShouzhiActivity.class));
        } else if (index == 9) {
            startActivity(new Intent(getActivity(), ReimburseActivity.class));
        } else if (index == 10) {
            startActivity(new Intent(getActivity(), QualityActivity.class));
        } else if (index == 11) {
            startActivity(new Intent(getActivity(), PropertySearchActivity.class));
        } else if (index == 12) {
            startActivity(new Intent(getActivity(), DailyreportActivity.class));
        } else if (index == 13) {
            startActivity(new Intent(getActivity(), NoticerecordActivity.class));
        } else if (index == 14) {
            startActivity(new Intent(getActivity(), FeerecordActivity.class));
        } else if (index == 15) {
            startActivity(new Intent(getActivity(), DecorationActivity.class));
        } else if (index == 16) {
            // Routed on employmentType: 0 shows a toast, 1 and 2 open different screens, and any
            // other value does nothing.
            if (employmentType == 0) {
                MToast.makeTextShort(getActivity(), "不支持该功能");
            } else if (employmentType == 1) {
                startActivity(new Intent(getActivity(), EmploymentManageActivity.class));
            } else if (employmentType == 2) {
                startActivity(new Intent(getActivity(), EmploymentPersonActivity.class));
            }
        } else if (index == 17) {
            startActivity(new Intent(getActivity(), CarActivity.class));
        } else if (index == 18) {
            startActivity(new Intent(getActivity(), ElevatorActivity.class));
        } else if (index == 19) {
            startActivity(new Intent(getActivity(), TransitActivity.class));
        } else if (index == 20) {
            startActivity(new Intent(getActivity(), MeetingActivity.class));
        } else if (index == 21) {
            startActivity(new Intent(getActivity(), MeetingPersonActivity.class));
        } else if (index == 22) {
            startActivity(new Intent(getActivity(), GoodBuyActivity.class));
        } else if (index == 23) {
            startActivity(new Intent(getActivity(), TrainTypeActivity.class));
        } else if (index == 24) {
            startActivity(new Intent(getActivity(), ProceedingActivity.class));
        } else if (index == 25) {
            startActivity(new Intent(getActivity(), OwnershipActivity.class));
        } else if (index == 26) {
            startActivity(new Intent(getActivity(), EntrycheckActivity.class));
        } else if (index == 27) {
            startActivity(new Intent(getActivity(), FeedbackReplyActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the RxBus subscription and any pending requests together with the view,
        // because their callbacks write to binding.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
