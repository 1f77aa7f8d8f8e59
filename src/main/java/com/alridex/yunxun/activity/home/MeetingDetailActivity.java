/*
 * Shows one meeting, fetched from meetings/meetingDetail with the meeting_id extra. The screen
 * lists the subject, the organiser with mobile number, company, housing, address, compere and
 * date-time. Only when the returned status is 2 does it also fill the sign list, the numbered
 * content text and the three-column image grid. Each of these is backed by an ArrayList whose
 * adapter was built on it in initView. Tapping an image hands the whole image list and the tapped
 * position to ImageGalleryActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.ImageGalleryActivity;
import com.alridex.yunxun.adapter.home.MeetingDetailImageAdapter;
import com.alridex.yunxun.adapter.home.MeetingDetailSignAdapter;
import com.alridex.yunxun.bean.home.MeetingDetailSignBean;
import com.alridex.yunxun.databinding.ActivityMeetingDetailBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 会议详情
public class MeetingDetailActivity extends AppCompatActivity implements View.OnClickListener, MeetingDetailImageAdapter.MeetingDetailImageClickListener {

    private ActivityMeetingDetailBinding binding;
    private MeetingDetailSignAdapter signAdapter;
    /**
     * The adapters are built on these lists, so the callback fills them in place and then calls
     * notifyDataSetChanged instead of replacing them.
     */
    private ArrayList<MeetingDetailSignBean> signArrayList;
    private MeetingDetailImageAdapter imageAdapter;
    private ArrayList<String> imageArrayList;
    private int mid = 0;
    private String token = "";
    /**
     * This is read from the launching intent, and both the request and its sign use it.
     */
    private int meetingId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.initView();
        this.initData();
    }

    private void initView() {
        // The intent must carry an extras Bundle, otherwise getExtras returns null and this line
        // throws. A missing key reads as 0.
        meetingId = getIntent().getExtras().getInt("meeting_id");

        SharedPreferences sharedPreferences = MeetingDetailActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        token = sharedPreferences.getString("token", "");

        // 3列
        int imageWidth = (DisplayUtil.getWindowsWidth(this) - 10) / 3;

        binding.actionBack.setOnClickListener(this);

        signArrayList = new ArrayList<>();
        signAdapter = new MeetingDetailSignAdapter(this, signArrayList);
        LinearLayoutManager meetingTypeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.signList.setLayoutManager(meetingTypeLayoutManager);
        binding.signList.setAdapter(signAdapter);

        imageArrayList = new ArrayList<>();
        // Each grid cell is a third of the window width minus 10 pixels in total, using integer
        // division. A 1080-pixel window gives (1080 - 10) / 3 = 356.
        imageAdapter = new MeetingDetailImageAdapter(this, imageWidth, imageArrayList,this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);
    }

    /**
     * The sign covers mid and meeting_id, the same two values sent as parameters.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));
        map.put("meeting_id", String.valueOf(meetingId));
        String sign = Util.getMd5Sign(map);
        (EasyHttp.post("meetings/meetingDetail")
                .params("mid", String.valueOf(mid))
                .params("meeting_id", String.valueOf(meetingId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(MeetingDetailActivity.this, MeetingDetailActivity.this.getResources().getString(R.string.app_request_error));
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
                            // Any code other than 0 shows msg. A missing key throws JSONException,
                            // which is only logged, so labels set before it keep their text and
                            // the later ones stay unset.
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject company = data.getJSONObject("company");
                                JSONObject housing = data.getJSONObject("housing");
                                JSONObject person = data.getJSONObject("person");
                                String personName = person.getString("name");
                                String personMobile = person.getString("mobile");
                                String meetingDate = data.getString("meeting_date");
                                String meetingTime = data.getString("meeting_time");
                                int status = data.getInt("status");
                                binding.subject.setText(data.getString("subject"));
                                binding.person.setText(personName + "(" + personMobile + ")");
                                binding.company.setText(company.getString("name"));
                                binding.housing.setText(housing.getString("name"));
                                binding.address.setText(data.getString("address"));
                                binding.compere.setText(data.getString("compere"));
                                binding.time.setText(meetingDate + " " + meetingTime);

                                // status 为 2 时，显示签名、内容、图片等数据
                                if(status == 2){
                                    // Once status is 2, all three arrays must be present. The sign
                                    // section is shown only when it has entries, while the content
                                    // and image sections are shown even when empty.
                                    JSONArray signList = data.getJSONArray("signList");
                                    JSONArray contentList = data.getJSONArray("contentList");
                                    JSONArray imageList = data.getJSONArray("imageList");

                                    // 签名数据
                                    if(signList.length() > 0){
                                        for(int i = 0; i < signList.length(); i++){
                                            JSONObject jsonObject1 = signList.getJSONObject(i);
                                            JSONObject person1 = jsonObject1.getJSONObject("person");
                                            MeetingDetailSignBean.PersonBean personBean = new MeetingDetailSignBean.PersonBean(person1.getInt("id"), person1.getString("name"));
                                            MeetingDetailSignBean signBean = new MeetingDetailSignBean(
                                                    jsonObject1.getInt("id"),
                                                    jsonObject1.getString("signature"),
                                                    jsonObject1.getInt("status"),
                                                    jsonObject1.getInt("createtime"),
                                                    personBean
                                            );
                                            signArrayList.add(signBean);
                                        }

                                        signAdapter.notifyDataSetChanged();
                                        binding.signLayout.setVisibility(View.VISIBLE);
                                    }

                                    // 内容数据
                                    int contentNum = 0;
                                    String contentString = "";
                                    // Lines are numbered from 1 and joined with newlines. For
                                    // ["A", "B"] the first pass gives "1 A" and the second gives
                                    // "1 A\n2 B".
                                    for(int i = 0; i < contentList.length(); i++){
                                        contentNum = contentNum + 1;
                                        if(contentNum == 1){
                                            contentString = contentNum + " " + contentString + contentList.get(i);
                                        } else {
                                            contentString = contentString + "\n" + contentNum + " " + contentList.get(i);
                                        }
                                    }
                                    binding.content.setText(contentString);
                                    binding.contentLayout.setVisibility(View.VISIBLE);

                                    // 图片数据
                                    for(int i = 0; i < imageList.length(); i++){
                                        // Paths are appended to the same list that the grid
                                        // adapter shows and the gallery click handler passes on.
                                        String imageString = imageList.getString(i);
                                        imageArrayList.add(imageString);
                                    }
                                    imageAdapter.notifyDataSetChanged();
                                    binding.imageLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                MToast.makeTextShort(MeetingDetailActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            this.finish();
        }
    }

    // 会议详情图片列表的点击
    @Override
    public void meetingDetailImageClick(int imagePathIndex) {
        // The gallery receives every image path together with the index of the one tapped.
        Intent intent = new Intent(this, ImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imagePathList", imageArrayList);
        bundle.putInt("imagePathIndex", imagePathIndex);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
