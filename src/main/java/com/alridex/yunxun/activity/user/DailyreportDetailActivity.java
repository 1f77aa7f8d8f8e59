/*
 * Shows one daily report. initView reads the report id from the launching intent, and initData
 * posts it with the stored mid, token and a computed sign to dailyreports/detail. The reply then
 * fills the date, content and unfinished-item views. initView has to run before initData, because
 * initData sends dailyreport_id, which initView sets. The back button is the only click handled,
 * and it closes the screen.
 */
package com.alridex.yunxun.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityDailyreportDetailBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyreportDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityDailyreportDetailBinding binding;

    /**
     * Report to show; it stays 0 until initView reads the extra, and it is sent both as a post
     * param and inside the signed map.
     */
    private int dailyreport_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyreportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        // If the bundle has no "dailyreport_id" key, getInt returns 0, and 0 is then requested as
        // the report id.
        dailyreport_id = getIntent().getExtras().getInt("dailyreport_id");

        binding.actionBack.setOnClickListener(this);
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // Without a stored login, mid falls back to 0 and token to an empty string, and both are
        // sent unchanged.
        int mid = sharedPreferences.getInt("mid", 0);
        String token = sharedPreferences.getString("token", "");

        // The map holds exactly the values posted below apart from sign, so any param added to or
        // removed from the request must change here too, or the sign is computed over different
        // values than those sent.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("mid", String.valueOf(mid));
        paramMap.put("dailyreport_id", String.valueOf(dailyreport_id));
        String sign = Util.getMd5Sign(paramMap);

        EasyHttp.post("dailyreports/detail")
                .params("mid", String.valueOf(mid))
                .params("dailyreport_id", String.valueOf(dailyreport_id))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The check makes dismissal a no-op when no progress dialog is open.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(DailyreportDetailActivity.this, getResources().getString(R.string.app_request_error));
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
                            // Only code 0 fills the views; any other code shows the server's msg
                            // in a toast and leaves the screen as it was.
                            if (code == 0) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                String createdate = jsonObjectData.getString("createdate");
                                JSONArray jsonArraycontent = jsonObjectData.getJSONArray("dailyreportcontent");
                                JSONArray jsonArraynofinish = jsonObjectData.getJSONArray("dailyreportnofinish");
                                binding.createdate.setText("日期：" + createdate);
                                String dailyreporcontent = "";
                                String dailyreporcontentnfinish = "";
                                // Items are numbered from 1, with a newline only before the second
                                // and later items, so contents "A" and "B" become "1 A\n2 B"; an
                                // empty array leaves the content view blank.
                                for (int i = 0; i < jsonArraycontent.length(); i++) {
                                    JSONObject jsonObjectList = jsonArraycontent.getJSONObject(i);
                                    String content = jsonObjectList.getString("content");
                                    if (i == 0) {
                                        dailyreporcontent += (i + 1) + " " + content;
                                    } else {
                                        dailyreporcontent += "\n" + (i + 1) + " " + content;
                                    }
                                }
                                binding.content.setText(dailyreporcontent);
                                for (int i = 0; i < jsonArraynofinish.length(); i++) {
                                    JSONObject jsonObjectList = jsonArraynofinish.getJSONObject(i);
                                    int status = jsonObjectList.getInt("status");
                                    String status_desc = "[未完成]";
                                    // Only status 2 gets the "[已完成]" tag; any other value, unknown
                                    // ones included, gets "[未完成]". An item at index 0 with content
                                    // "X" and status 2 reads "1 X [已完成]".
                                    if (status == 2) {
                                        status_desc = "[已完成]";
                                    }
                                    String content = jsonObjectList.getString("content");
                                    if (i == 0) {
                                        dailyreporcontentnfinish += (i + 1) + " " + content + " " + status_desc;
                                    } else {
                                        dailyreporcontentnfinish += "\n" + (i + 1) + " " + content + " " + status_desc;
                                    }
                                }
                                // An empty unfinished array shows "无" instead of a blank view;
                                // otherwise the built text is shown.
                                if (jsonArraynofinish.length() == 0) {
                                    dailyreporcontentnfinish = "无";
                                    binding.nofinish.setText(dailyreporcontentnfinish);
                                } else {
                                    binding.nofinish.setText(dailyreporcontentnfinish);
                                }
                            } else {
                                MToast.makeTextShort(DailyreportDetailActivity.this, msg);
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
        }
    }
}
