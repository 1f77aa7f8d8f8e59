/*
 * Builds the user tab. It reads the stored member id, token and mobile from shared preferences and
 * masks the mobile. It then posts two signed requests: home/appPermission, whose id list becomes a
 * two-column grid of menu tiles, and user/index, whose approve_type decides whether the approve
 * button shows. The RxBus subscription and both requests sit in one CompositeDisposable, and a
 * MidChangeEvent swaps the member id and reruns both requests. Tiles and fixed buttons open their
 * activities, and logout wipes the preferences file before returning to login.
 */
package com.alridex.yunxun.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.AgreementActivity;
import com.alridex.yunxun.activity.common.LoginActivity;
import com.alridex.yunxun.activity.common.PrivacyActivity;
import com.alridex.yunxun.activity.user.DailyreportListActivity;
import com.alridex.yunxun.activity.user.DocumentSignListActivity;
import com.alridex.yunxun.activity.user.ElevatorrecordListActivity;
import com.alridex.yunxun.activity.user.FeedbackReplyListActivity;
import com.alridex.yunxun.activity.user.FeerecordListActivity;
import com.alridex.yunxun.activity.user.GoodBuyListActivity;
import com.alridex.yunxun.activity.user.GoodReceiveListActivity;
import com.alridex.yunxun.activity.user.HandoverListActivity;
import com.alridex.yunxun.activity.user.HandoverQrcodeActivity;
import com.alridex.yunxun.activity.user.JobChangeActivity;
import com.alridex.yunxun.activity.user.NoticerecordListActivity;
import com.alridex.yunxun.activity.user.PatrolListActivity;
import com.alridex.yunxun.activity.user.QualityListActivity;
import com.alridex.yunxun.activity.user.ReimburseListActivity;
import com.alridex.yunxun.activity.user.RepairListActivity;
import com.alridex.yunxun.activity.user.SafeListActivity;
import com.alridex.yunxun.activity.user.ShouzhiListActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.alridex.yunxun.activity.user.UserPasswordActivity;
import com.alridex.yunxun.activity.user.WorkrecordListActivity;
import com.alridex.yunxun.adapter.user.UserAdapter;
import com.alridex.yunxun.bean.user.UserBean;
import com.alridex.yunxun.databinding.FragmentUserBinding;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends Fragment implements View.OnClickListener, UserAdapter.ListClickListener {
    /**
     * Set in onCreateView and read by initView and the network callbacks, which change the approve
     * button's visibility through it.
     */
    private FragmentUserBinding binding;
    /**
     * Created in initView, which must run before initRxBus and the two requests because they all
     * add to it; disposed through RxBus.rxBusUnbund in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Member id read from preferences with a default of 0 and replaced by MidChangeEvent; it is
     * sent as the "mid" parameter and is the only field fed to the sign.
     */
    private int mid = 0;
    /**
     * token is read once in initView and sent as the request header; approveType holds the latest
     * approve_type from user/index and is forwarded to UserApproveActivity.
     */
    private String token = "", approveType = "";
    /**
     * The same list instance is handed to UserAdapter, so clearing and refilling it and then
     * calling notifyDataSetChanged is enough to redraw the grid.
     */
    private ArrayList<UserBean> arrayList;
    private UserAdapter adapter;
    /**
     * Tile labels; position i here is the arrayIndex stored in each UserBean and the branch i in
     * listClick, so the 16 entries pair labels and activities by index 0 to 15.
     */
    private int[] textArray = { R.string.user_patrol, R.string.user_safe,  R.string.user_repair, R.string.user_workrecord,
            R.string.user_handover, R.string.user_document_sign, R.string.user_good_receive, R.string.user_shouzhi,
            R.string.user_reimburse, R.string.user_quality, R.string.user_dailyreport, R.string.user_noticerecord,
            R.string.user_feerecord, R.string.user_elevatorrecord, R.string.user_goodbuy, R.string.user_feedback_reply};

    /**
     * Takes no arguments; everything the fragment needs comes from shared preferences.
     */
    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first since it creates compositeDisposable and the adapter that the
        // following calls use.
        initView();
        initRxBus();
        initAppPermission();
        initData();
    }

    private void initView() {
        compositeDisposable = new CompositeDisposable();

        // Keys read here are the ones logout clears; a missing mid falls back to 0 and a missing
        // token to an empty header.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");
        String temMobile = sharedPreferences.getString("mmobile", "");
        // Keeps the first three and last three characters, e.g. 13812345678 becomes 138****678;
        // substring needs the stored value to have at least three characters.
        String newmobile = temMobile.substring(0, 3) + "****" + temMobile.substring(temMobile.length() - 3);
        binding.mobile.setText(newmobile);
        binding.userJob.setOnClickListener(this);
        binding.userQrcode.setOnClickListener(this);
        binding.userPassword.setOnClickListener(this);
        binding.userAgreement.setOnClickListener(this);
        binding.userPrivacy.setOnClickListener(this);
        binding.userApprove.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new UserAdapter(getActivity(), arrayList, this);
        // Two columns laid out vertically, so tiles fill row by row in list order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // Nested scrolling and touch focus are turned off on the grid.
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setFocusableInTouchMode(false);
        binding.listView.setAdapter(adapter);
    }

    private void initRxBus() {
        // Each MidChangeEvent reloads the tiles and the approve button for the new mid; the header
        // token is not reread and keeps the value from initView.
        RxBus.getInstance().toObservable(MidChangeEvent.class).subscribe(new Observer<MidChangeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // So onDestroyView can dispose the subscription through RxBus.rxBusUnbund.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(MidChangeEvent bean) {
                mid = bean.getMid();
                initAppPermission();
                initData();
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
     * The sign comes from Util.getMd5Sign over a map holding only mid, so the signed content
     * matches the single "mid" form parameter.
     */
    private void initAppPermission() {
        Map<String, String> encryptionParameters = new HashMap<>();
        encryptionParameters.put("mid", String.valueOf(mid));
        // This local token holds the sign and shadows the field; the header below uses this.token,
        // the stored login token.
        String token = Util.getMd5Sign(encryptionParameters);
        compositeDisposable.add(EasyHttp.post("home/appPermission")
                .params("mid", String.valueOf(mid))
                .params("sign", token)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismisses any progress dialog still showing before the error toast, on
                        // failure as well as on success.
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
                            // Expected shape is code, msg and data.list of objects with an id; a
                            // missing key throws JSONException, which is only printed, leaving the
                            // grid as it was.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Any code other than 0 shows the server msg and leaves the current
                            // tiles untouched.
                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONArray arrayObject = dataObject.getJSONArray("list");
                                // Cleared before refilling so a rerun after a mid change does not
                                // stack tiles; tiles follow server order, and a repeated id adds a
                                // repeated tile.
                                arrayList.clear();
                                for (int i=0; i<arrayObject.length(); i++) {
                                    // map permission ids to menu entries; ids 7 and 12 have no entry
                                    JSONObject itemObject = arrayObject.getJSONObject(i);
                                    int id = itemObject.getInt("id");
                                    // Server ids map to textArray positions: 1 to 6 map to 0 to 5,
                                    // 8 to 11 to 6 to 9, 13 to 15 to 10 to 12, and 19, 23 and 28
                                    // to 13, 14 and 15; for example id 8 gives index 6, the good
                                    // receive tile. Any other id is dropped.
                                    if (id == 1) {
                                        arrayList.add(new UserBean(getString(textArray[0]),0));
                                    } else if (id == 2) {
                                        arrayList.add(new UserBean(getString(textArray[1]), 1));
                                    } else if (id == 3) {
                                        arrayList.add(new UserBean(getString(textArray[2]), 2));
                                    } else if (id == 4) {
                                        arrayList.add(new UserBean(getString(textArray[3]), 3));
                                    } else if (id == 5) {
                                        arrayList.add(new UserBean(getString(textArray[4]), 4));
                                    } else if (id == 6) {
                                        arrayList.add(new UserBean(getString(textArray[5]), 5));
                                    } else if (id == 8) {
                                        arrayList.add(new UserBean(getString(textArray[6]), 6));
                                    } else if (id == 9) {
                                        arrayList.add(new UserBean(getString(textArray[7]), 7));
                                    } else if (id == 10) {
                                        arrayList.add(new UserBean(getString(textArray[8]), 8));
                                    } else if (id == 11) {
                                        arrayList.add(new UserBean(getString(textArray[9]), 9));
                                    } else if (id == 13) {
                                        arrayList.add(new UserBean(getString(textArray[10]), 10));
                                    } else if (id == 14) {
                                        arrayList.add(new UserBean(getString(textArray[11]), 11));
                                    } else if (id == 15) {
                                        arrayList.add(new UserBean(getString(textArray[12]), 12));
                                    } else if (id == 19) {
                                        arrayList.add(new UserBean(getString(textArray[13]), 13));
                                    } else if (id == 23) {
                                        arrayList.add(new UserBean(getString(textArray[14]), 14));
                                    } else if (id == 28) {
                                        arrayList.add(new UserBean(getString(textArray[15]), 15));
                                    }
                                }
                                // One notify after the loop redraws the whole grid at once.
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Signed the same way as initAppPermission; it only decides whether the approve entry is
     * visible and stores approveType for the click.
     */
    private void initData() {
        Map<String, String> encryptionParameters = new HashMap<>();
        encryptionParameters.put("mid", String.valueOf(mid));
        String token = Util.getMd5Sign(encryptionParameters);
        compositeDisposable.add(EasyHttp.post("user/index")
                .params("mid", String.valueOf(mid))
                .params("sign", token)
                .headers("token", this.token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Network failure shows the generic error string; the approve button keeps
                        // whatever visibility it had.
                        MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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
                            if (code == 0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // A missing approve_type key throws JSONException, which is
                                // caught, so the button's visibility and approveType stay
                                // unchanged.
                                approveType = dataObject.getString("approve_type");
                                // An empty approve_type hides the button, so the approve screen
                                // can only be opened while a non-empty type is showing.
                                if (TextUtils.isEmpty(approveType)) {
                                    binding.userApprove.setVisibility(View.GONE);
                                } else {
                                    binding.userApprove.setVisibility(View.VISIBLE);
                                }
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
    public void onClick(View v) {
        // Fixed buttons are told apart by view id; every button wired in initView has a branch
        // here.
        int id = v.getId();
        if (id == R.id.userJob) {
            Intent intent = new Intent(getActivity(), JobChangeActivity.class);
            // Started for a result with request code 30001 rather than a plain startActivity.
            startActivityForResult(intent, 30001);
        } else if (id == R.id.userQrcode) {
            startActivity(new Intent(getActivity(), HandoverQrcodeActivity.class));
        } else if (id == R.id.userPassword) {
            startActivity(new Intent(getActivity(), UserPasswordActivity.class));
        } else if (id == R.id.userAgreement) {
            startActivity(new Intent(getActivity(), AgreementActivity.class));
        } else if (id == R.id.userPrivacy) {
            startActivity(new Intent(getActivity(), PrivacyActivity.class));
        } else if (id == R.id.userApprove) {
            Intent intent = new Intent(getActivity(), UserApproveActivity.class);
            Bundle bundle = new Bundle();
            // Forwards the approve_type from the latest user/index response under the same key
            // name.
            bundle.putString("approve_type", approveType);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.logoutButton) {
            // commit writes synchronously, so mid, token and mmobile are gone before LoginActivity
            // starts.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task, so going back cannot
            // return to this screen after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void listClick(int position) {
        // position indexes the current arrayList, and the tile's stored arrayIndex picks the
        // activity. For example, with the server list [3, 1], position 0 holds arrayIndex 2 and
        // opens RepairListActivity.
        int index = arrayList.get(position).getArrayIndex();
        if (index == 0) {
            startActivity(new Intent(getActivity(), PatrolListActivity.class));
        } else if (index == 1) {
            startActivity(new Intent(getActivity(), SafeListActivity.class));
        } else if (index == 2) {
            startActivity(new Intent(getActivity(), RepairListActivity.class));
        } else if (index == 3) {
            startActivity(new Intent(getActivity(), WorkrecordListActivity.class));
        } else if (index == 4) {
            startActivity(new Intent(getActivity(), HandoverListActivity.class));
        } else if (index == 5) {
            startActivity(new Intent(getActivity(), DocumentSignListActivity.class));
        } else if (index == 6) {
            startActivity(new Intent(getActivity(), GoodReceiveListActivity.class));
        } else if (index == 7) {
            startActivity(new Intent(getActivity(), ShouzhiListActivity.class));
        } else if (index == 8) {
            startActivity(new Intent(getActivity(), ReimburseListActivity.class));
        } else if (index == 9) {
            startActivity(new Intent(getActivity(), QualityListActivity.class));
        } else if (index == 10) {
            startActivity(new Intent(getActivity(), DailyreportListActivity.class));
        } else if (index == 11) {
            startActivity(new Intent(getActivity(), NoticerecordListActivity.class));
        } else if (index == 12) {
            startActivity(new Intent(getActivity(), FeerecordListActivity.class));
        } else if (index == 13) {
            startActivity(new Intent(getActivity(), ElevatorrecordListActivity.class));
        } else if (index == 14) {
            startActivity(new Intent(getActivity(), GoodBuyListActivity.class));
        } else if (index == 15) {
            // Index 15 comes from permission id 28; any index outside 0 to 15 falls through and
            // opens nothing.
            startActivity(new Intent(getActivity(), FeedbackReplyListActivity.class));

        }
    }

    @Override
    public void onDestroyView() {
        // initView builds a fresh CompositeDisposable each time the view is recreated, so the one
        // disposed here is never reused.
        super.onDestroyView();
        // Disposes the RxBus subscription and any pending requests so events and responses stop
        // reaching this fragment once its view is gone.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
