/*
 * Shows the inspection records of one house and controls the step that completes the inspection.
 * onCreate calls initView first to read the intent extras and stored login values and to build the
 * list. Only then do initPosition and initList post their requests, because both send the mid,
 * token and houseId read there. initPosition fills positionIdArray with every inspection position
 * the server returns, and initList fills arrayList, which the adapter shares, with this house's
 * records. The complete button compares these two sets, the add button opens the add screen and
 * reloads the list when it reports success, and each record's button opens that record's images.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.home.DecorationInspectionAdapter;
import com.alridex.yunxun.bean.home.DecorationInspectionBean;
import com.alridex.yunxun.databinding.ActivityDecorationInspectionBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and as the adapter's per-row button callback, so
 * both the views and the adapter are given this activity.
 */
public class DecorationInspectionActivity extends AppCompatActivity implements View.OnClickListener, DecorationInspectionAdapter.DecorationInspectionButtonClickListener {

    private ActivityDecorationInspectionBinding binding;
    /**
     * mid and token come from shared preferences and are sent with every request; they default to
     * zero and an empty string when nothing is stored.
     */
    private int mid = 0, companyId = 0;
    private String token = "";
    /**
     * from is read from the intent, and a value of 2 hides the action buttons; houseId selects
     * whose records are loaded and is passed on to the add and complete screens.
     */
    private int from = 0, houseId = 0;
    /**
     * Ids of all inspection positions in the order the server lists them; this stays null until
     * initPosition receives a non-empty list.
     */
    private int[] positionIdArray;
    /**
     * Backing list of the adapter, created once and refilled in place so the adapter keeps seeing
     * the same instance.
     */
    private ArrayList<DecorationInspectionBean> arrayList;
    private DecorationInspectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDecorationInspectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initPosition();
        initList();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        from = bundle.getInt("from", 0);
        houseId = bundle.getInt("house_id", 0);
        // With from equal to 2 the button row is hidden, which leaves the records view-only.
        if (from == 2) {
            binding.buttonLayout.setVisibility(View.GONE);
        }

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new DecorationInspectionAdapter(this, arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    // 初始化验房位置列表
    private void initPosition() {
        String signInitPosition = "";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // The sign is built from a map holding exactly the parameters posted apart from the sign
        // itself, which here is only mid.
        signInitPosition = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("decoration/housePosition")
                .params("mid", String.valueOf(mid))
                .params("sign", signInitPosition)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Runs asynchronously, and positionIdArray stays null until the response arrives, so a tap
        // on the complete button before then reports an unfinished inspection.
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // The isShowing check lets this callback run safely whether or not a progress
                // dialog is open.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DecorationInspectionActivity.this, getResources().getString(R.string.app_request_error));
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
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                        int len = jsonArrayList.length();
                        // An empty list leaves positionIdArray unchanged, which is null on the
                        // first load.
                        if (len > 0) {
                            positionIdArray = new int[len];
                            for (int i = 0; i < len; i++) {
                                JSONObject object = jsonArrayList.getJSONObject(i);
                                positionIdArray[i] = object.getInt("id");
                            }
                        }
                    } else {
                        MToast.makeTextShort(DecorationInspectionActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    // 初始化列表
    private void initList() {
        String signAddScheduleList = "";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        hashMap.put("house_id", String.valueOf(houseId));
        // Signed over mid and house_id, the same pair that is posted alongside the sign.
        signAddScheduleList = Util.getMd5Sign(hashMap);

        PostRequest postRequest = EasyHttp.post("decoration/inspectionList")
                .params("mid", String.valueOf(mid))
                .params("house_id", String.valueOf(houseId))
                .params("sign", signAddScheduleList)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(DecorationInspectionActivity.this, getResources().getString(R.string.app_request_error));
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
                        // Old rows are cleared only after the server reports code 0, so a failed
                        // reload keeps the previous list on screen.
                        arrayList.clear();
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        JSONArray jsonArrayList = jsonObjectData.getJSONArray("list");
                        if (jsonArrayList.length() > 0) {
                            for (int i = 0; i < jsonArrayList.length(); i++) {
                                JSONObject object = jsonArrayList.getJSONObject(i);
                                // Every record must carry an imageList array, which may be empty;
                                // a missing key throws JSONException and ends parsing.
                                JSONArray array = object.getJSONArray("imageList");
                                ArrayList<String> images = new ArrayList<>();
                                if (array.length() > 0) {
                                    for (int j = 0; j < array.length(); j++) {
                                        images.add(array.getString(j));
                                    }
                                }
                                DecorationInspectionBean decorationInspectionBean = new DecorationInspectionBean(
                                        object.getInt("id"),
                                        object.getInt("position_id"),
                                        object.getString("position"),
                                        object.getString("content"),
                                        images,
                                        object.getInt("status"),
                                        object.getInt("rectify_status")
                                );
                                arrayList.add(decorationInspectionBean);
                            }
                        }
                        // The list is refreshed once after all rows are added, including when the
                        // new list is empty.
                        adapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(DecorationInspectionActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.button1) {
            // An empty record list, or a position list not yet loaded, always counts as an
            // unfinished inspection.
            if (arrayList.size() == 0 || positionIdArray == null) {
                MToast.makeTextShort(DecorationInspectionActivity.this, "验房未完成");
            } else {
                // Collects the position id of every record and sorts them in ascending order, so
                // the order in which records were added does not matter.
                int len = arrayList.size();
                int[] arr = new int[len];
                for (int i = 0; i < arrayList.size(); i++) {
                    arr[i] = arrayList.get(i).getPositionId();
                }
                Arrays.sort(arr);
                String strBasis = "", str = "";
                // positionIdArray is non-null here, because a null array is handled above as an
                // unfinished inspection.
                for (int i = 0; i < positionIdArray.length; i++) {
                    if (i == 0) {
                        strBasis += positionIdArray[i];
                    } else {
                        strBasis += "," + positionIdArray[i];
                    }
                }
                for (int i = 0; i < len; i++) {
                    if (i == 0) {
                        str += arr[i];
                    } else {
                        str += "," + arr[i];
                    }
                }
                // Both sides are compared as comma-joined strings, so they match only when the
                // sorted record ids equal the server position ids in the server's order. For
                // example, positions 1,2,3 with records at 3,1,2 give "1,2,3" on both sides and
                // pass. Records at 1,1,2,3 give "1,1,2,3" and fail, and so does any missing
                // position.
                if (!strBasis.equals(str)) {
                    MToast.makeTextShort(DecorationInspectionActivity.this, "验房未完成");
                } else {
                    Intent intent = new Intent(DecorationInspectionActivity.this, DecorationInspectionCplActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("house_id", houseId);
                    intent.putExtras(bundle);
                    // Request code 102 pairs with result 1020 in onActivityResult.
                    startActivityForResult(intent, 102);
                }
            }
        } else if (v.getId() == R.id.button2) {
            Intent intent = new Intent(DecorationInspectionActivity.this, DecorationInspectionAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("house_id", houseId);
            intent.putExtras(bundle);
            // Request code 101 pairs with result 1010, which the add screen sets after a
            // successful save.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a record is added, the whole list is fetched again instead of being patched.
        if (requestCode == 101 && resultCode == 1010) {
            initList();
        } else if (requestCode == 102 && resultCode == 1020) {
            // When the completion screen reports 1020, the buttons are hidden, just as for a
            // view-only entry.
            binding.buttonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void decorationInspectionButtonClick(int position) {
        // position indexes arrayList, the list the adapter displays, so it must fall within the
        // current list.
        if (arrayList.get(position).getImageList().size() == 0) {
            MToast.makeTextShort(DecorationInspectionActivity.this, "没有图片数据");
        } else {
            Intent intent = new Intent(DecorationInspectionActivity.this, ImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePathList", arrayList.get(position).getImageList());
            // The gallery always opens at the first image.
            bundle.putInt("imagePathIndex", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
