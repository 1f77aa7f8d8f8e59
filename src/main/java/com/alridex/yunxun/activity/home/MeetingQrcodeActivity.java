/*
 * Shows a meeting's QR code image and lets the user save a copy to the device's DCIM folder.
 * onCreate reads the meeting id from the launching intent and the stored member id and token, then
 * asks the server for the QR code's relative path. A successful reply stores that path in qrcode
 * and loads the current domain plus the path into the image view. Tapping download asks for
 * storage write permission and, once it is granted, downloads the same URL into DCIM and asks the
 * media scanner to index the file, so saving reuses the path the fetch stored.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityMeetingQrcodeBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议二维码详情页面逻辑代码
 */

public class MeetingQrcodeActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityMeetingQrcodeBinding binding;
    private RxPermissions rxPermissions;

    /**
     * All four default to 0; mid is read from shared preferences and sent with the request, while
     * meetingId comes from the launching intent.
     */
    private int mid = 0,companyId = 0,housingId = 0,meetingId = 0;
    private String token = "";
    /**
     * Relative image path taken from the server reply; it stays empty until initData's request
     * succeeds, and both display and download append it to the current domain.
     */
    private String qrcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMeetingQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        // getExtras() must not be null, so this screen has to be started with an intent carrying
        // extras; a missing "meeting_id" key reads as 0.
        meetingId = getIntent().getExtras().getInt("meeting_id");

        rxPermissions = new RxPermissions(this);

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid",0);
        companyId = preferences.getInt("companyid",0);
        housingId = preferences.getInt("housingid",0);
        token = preferences.getString("token","");

        binding.actionBack.setOnClickListener(this);
        binding.download.setOnClickListener(this);
    }

    private void initData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("mid",String.valueOf(mid));
        map.put("meeting_id",String.valueOf(meetingId));
        // The sign is computed over exactly the two parameters that are posted, so the map and the
        // params calls below must list the same keys and values.
        String sign = Util.getMd5Sign(map);

        EasyHttp.post("meetings/meetingQrcode")
                .params("mid",String.valueOf(mid))
                .params("meeting_id",String.valueOf(meetingId))
                .params("sign",sign)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is global, so any one showing is closed here even
                        // though this screen does not open one itself.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(MeetingQrcodeActivity.this,getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject data = new JSONObject(s);
                            // The reply is expected as JSON with an integer code and a msg string;
                            // code 0 carries data.qrcode, any other code just shows msg, and a
                            // parse failure is only printed.
                            int code = data.getInt("code");
                            String msg = data.getString("msg");
                            if(code == 0){
                                JSONObject object = data.getJSONObject("data");
                                qrcode = object.getString("qrcode");
                                String domain = DomainManager.getInstance().getCurrentDomain();

                                // The full URL is the current domain with the relative path
                                // appended, so the domain has to end where the path begins.
                                // A reply that comes after the screen was closed loads
                                // nothing: Glide refuses a destroyed activity.
                                if(!isDestroyed()){
                                    Glide.with(MeetingQrcodeActivity.this)
                                            .load(domain + qrcode)
                                            .into(binding.image);
                                }
                            } else {
                                MToast.makeTextShort(MeetingQrcodeActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void saveQrcode(){
        // The file goes to the public DCIM folder under the current millisecond time plus ".png",
        // so repeated saves get different names rather than overwriting each other.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        String name = System.currentTimeMillis() + ".png";
        String domain = DomainManager.getInstance().getCurrentDomain();

        EasyHttp.downLoad(domain + qrcode)
                .savePath(path)
                .saveName(name)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onComplete(final String path) {
                        // Posting to the UI thread lets the toast be shown whichever thread the
                        // completion callback runs on.
                        MeetingQrcodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Broadcasting the saved file's URI to the media scanner makes the
                                // new image appear in gallery apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(new File(path));
                                intent.setData(uri);
                                MeetingQrcodeActivity.this.sendBroadcast(intent);

                                MToast.makeTextShort(MeetingQrcodeActivity.this,"保存成功");
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.actionBack){
            finish();
        } else if(id == R.id.download){
            // Saving only starts when WRITE_EXTERNAL_STORAGE is granted; a denial does nothing.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted ->{
                        if(granted){
                            saveQrcode();
                        }
                    });
        }
    }
}
