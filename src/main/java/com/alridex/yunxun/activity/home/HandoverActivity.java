/*
 * Collects a shift handover form and posts it to the server: handing person, gangting, goods,
 * accepting person, text content, an optional voice recording and photos. onCreate binds the
 * layout, reads the session ids and token from shared preferences, and fetches the gangting list,
 * which is appended after a fixed first entry with id 0. Recording runs through showRecordDialog,
 * startRecord and stopRecord, while a Timer counts seconds into the dialog; playback reuses one
 * MediaPlayer per recording. On submit, an existing recording is first uploaded through
 * communal/uploadFile, and the returned path goes to submit. submit signs the text fields and
 * posts them with or without image files, and a code of 0 resets the form.
 */
package com.alridex.yunxun.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.common.CustomCaptureActivity;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.HandoverGangtingBean;
import com.alridex.yunxun.bean.home.HandoverGoodBean;
import com.alridex.yunxun.databinding.ActivityHandoverBinding;
import com.alridex.yunxun.engine.GlideEngine;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.Util;
import com.king.camera.scan.CameraScan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.CircleViewHolder;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.mylhyl.circledialog.view.listener.OnShowListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every view and bottom-sheet button it wires, and as the
 * ImageAdapter's add and delete listener, so taps in the photo grid come back into imageAdd and
 * imageDelete.
 */
public class HandoverActivity extends AppCompatActivity implements View.OnClickListener,
        ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener{
    private ActivityHandoverBinding binding;
    private RxPermissions rxPermissions;
    /**
     * Session values are loaded by initData, and each falls back to 0 when its key is missing.
     * They are sent with every handover request and are part of each MD5 sign.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    /**
     * Sent as the token header on the gangting list and handover submit requests; it is not part
     * of the sign.
     */
    private String token = "";
    /**
     * Index 0 is always the placeholder entry with id 0 added in initView. Server entries follow
     * it, so a position in the gangting dialog is also the position in this list.
     */
    private ArrayList<HandoverGangtingBean> gangtingArrayList;
    /**
     * The position chosen in the gangting dialog. 0 is the placeholder, and onClick refuses to
     * open the goods screen while it is selected.
     */
    private int gangtingIndex = 0;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The adapter receives imageArrayList itself, so code here changes the list directly and then
     * calls notifyDataSetChanged.
     */
    private ImageAdapter imageAdapter;
    private ArrayList<ImageBean> imageArrayList;
    /**
     * Remaining photo slots, used as the gallery's maximum selection. Each addition subtracts the
     * number of images added and each delete adds one back. For example, 9, minus 4 picked from
     * the gallery, minus 1 camera shot, leaves 4.
     */
    private int imageLimit = 9;
    /**
     * The path returned by MarkiUtil.startWithFileProvider. onActivityResult hands it back to
     * MarkiUtil.activityResult to find the photo.
     */
    private String markiPhotoPath = "";
    private Gson gson;

    /**
     * The text after the dash of a scanned code. It is sent as qrcode_content and cleared after a
     * successful submit.
     */
    private String qrcodeContent = "";
    /**
     * The raw JSON array returned by HandoverGoodActivity. It is cleared whenever a gangting is
     * picked and after a successful submit, so goods never carry over to another gangting.
     */
    private String gangtingGood = "";

    //录音
    private MediaRecorder mediaRecorder;
    /**
     * Absolute path of the current local recording. Empty means there is none, so submit skips the
     * upload step and the form then requires text content.
     */
    private String recordPath = "";
    /**
     * Seconds counted by the timer task and shown in recordTime. It is changed only on the UI
     * thread.
     */
    private int recordSecond = 0;
    /**
     * Holds the recording dialog so that stopRecord, or a failed start, can dismiss it.
     */
    private BaseCircleDialog recordDialog;
    private TextView recordTime;
    /**
     * Created fresh by each timerStart and cancelled and nulled by timerStop.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created lazily by playRecord for the current recording and released by startRecord before a
     * new file is written.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initGangtingList appends to the list initView creates and signs with
        // the ids initData reads, so it must run after both.
        super.onCreate(savedInstanceState);

        binding = ActivityHandoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        initData();

        initGangtingList();
    }

    /**
     * Wires click handling, the three-column photo grid, the photo-source bottom sheet and the
     * gangting list with its placeholder.
     */
    private void initView(){
        //权限请求
        rxPermissions = new RxPermissions(HandoverActivity.this);

        gson = new Gson();

        binding.actionBack.setOnClickListener(this);
        binding.gangtingParent.setOnClickListener(this);
        binding.handoverScan.setOnClickListener(this);
        binding.gangtingGoodParent.setOnClickListener(this);
        binding.recordStart.setOnClickListener(this);
        binding.recordPlay.setOnClickListener(this);
        binding.recordClear.setOnClickListener(this);
        binding.handoverButton.setOnClickListener(this);

        // Ten pixels are taken off the window width before dividing among three columns. A
        // 1080-wide window gives (1080 - 10) / 3 = 356 per item, using integer division.
        int itemWidth = (DisplayUtil.getWindowsWidth(HandoverActivity.this) - 10) / 3;
        imageArrayList = new ArrayList<>();
        imageAdapter = new ImageAdapter(HandoverActivity.this, itemWidth, imageArrayList, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HandoverActivity.this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageList.setLayoutManager(gridLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        /*底部弹出框*/
        bottomSheetDialog = new BottomSheetDialog(HandoverActivity.this);
        // Inflated with no parent because the bottom sheet becomes its container. Its gallery,
        // camera, Marki and cancel buttons all route into onClick.
        @SuppressLint("InflateParams") LinearLayout dialogRootView = (LinearLayout) LayoutInflater.from(HandoverActivity.this).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(dialogRootView);
        dialogRootView.findViewById(R.id.bottom_dialog_gallery).setOnClickListener(this);
        dialogRootView.findViewById(R.id.bottom_dialog_camera).setOnClickListener(this);
        dialogRootView.findViewById(R.id.bottom_dialog_marki).setOnClickListener(this);
        dialogRootView.findViewById(R.id.bottom_dialog_cancel).setOnClickListener(this);

        gangtingArrayList = new ArrayList<>();
        // The placeholder at index 0 is what gangtingIndex 0 refers to. The dialog shows it as the
        // first choice, and the success reset restores its label.
        gangtingArrayList.add(new HandoverGangtingBean(0, "无"));
    }

    private void initData(){
        // Missing keys give 0 or an empty string, and the requests then go out with those values.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        mid = sp.getInt("mid", 0);
        companyId = sp.getInt("companyid", 0);
        housingId = sp.getInt("housingid", 0);
        token = sp.getString("token", "");

        String mname = sp.getString("mname", "");
        // The handing person starts as the stored name; onClick reads it back from the view on
        // submit.
        binding.handoverPerson.setText(mname);

        // The handover time is fixed when the screen is created, not when the form is submitted.
        // submit sends this text, formatted as yyyy-MM-dd HH:mm:ss local time.
        long unix_time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(unix_time);
        String str_date = simpleDateFormat.format(date);
        binding.handoverTime.setText(str_date);
    }

    /**
     * Fetches the gangtings for the session's company and housing and appends them to
     * gangtingArrayList. The UI only shows them when the dialog is next opened.
     */
    private void initGangtingList(){
        final Map<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        // The sign covers exactly these three params. Any param added to the post must also go
        // into this map to be included.
        String sign = Util.getMd5Sign(params);

        //获取岗亭列表
        PostRequest post = EasyHttp.post("handovers/gangtingList")
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("housing_id", String.valueOf(housingId))
                .params("sign", sign)
                .headers("token", token);
        // Every request in this activity uses the same cacheKey, the class's simple name.
        post.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // This method shows no progress dialog itself, so the dismissal only runs if one
                // is already up.
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示失败信息
                MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    //解析json数据
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");

                    // Only code 0 counts as success. Entries are appended in server order after
                    // the placeholder, so dialog position i + 1 maps to server item i.
                    if(code == 0){
                        JSONObject dataObj = obj.getJSONObject("data");
                        JSONArray dataArr = dataObj.getJSONArray("list");
                        if(dataArr.length() > 0){
                            for(int i=0; i<dataArr.length(); i++){
                                JSONObject gangtingObj = dataArr.getJSONObject(i);
                                int id = gangtingObj.getInt("id");
                                String name = gangtingObj.getString("name");

                                HandoverGangtingBean gangtingBean = new HandoverGangtingBean(id, name);
                                gangtingArrayList.add(gangtingBean);
                            }
                        }
                    }else{
                        // A non-zero code shows the server's msg and leaves the list with only the
                        // placeholder.
                        MToast.makeTextShort(HandoverActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the list keeps any entries appended
                    // before the parse stopped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Item labels are built from the list as it is now. Gangtings that arrive after the dialog
     * opens only appear the next time it is opened.
     */
    private void openGangtingDialog(){
        String[] items = new String[gangtingArrayList.size()];
        for(int i=0; i<gangtingArrayList.size(); i++){
            items[i] = gangtingArrayList.get(i).getName();
        }
        new CircleDialog.Builder()
                .setTitle("选择岗亭")
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //选择 选项 的回调方法，返回 true 消失弹窗 ，false 不消失
                        gangtingIndex = position;
                        // Picking any entry, including the placeholder, clears the chosen goods,
                        // because they belong to a specific gangting id.
                        binding.gangtingName.setText(items[position]);
                        gangtingGood = "";
                        binding.gangtingGoodName.setText("无");
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Recording starts from onShow, so recordTime is already bound when the timer first writes to
     * it. The dialog cannot be cancelled by back or by an outside touch, so the recordStop button
     * is the way out.
     */
    private void showRecordDialog(){
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(HandoverActivity.this).inflate(R.layout.handover_dialog_1, null);
        recordTime = dialogView.findViewById(R.id.recordTime);
        dialogView.findViewById(R.id.recordStop).setOnClickListener(this);
        recordDialog = new CircleDialog.Builder()
                .setBodyView(dialogView)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnShowListener(new OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog, CircleViewHolder holder) {
                        startRecord();
                    }
                })
                .show(getSupportFragmentManager());
    }

    //启动录音
    private void startRecord(){
        // Each recording gets a new file in the app-internal audio directory, named by the current
        // millisecond. A start at time t writes files/audio/t.m4a, and recordPath points there at
        // once.
        String filePath = getFilesDir().getAbsolutePath();
        File fileDir = new File(filePath, "audio");
        if(!fileDir.exists()){
            //创建目录
            fileDir.mkdirs();
        }

        long fileName = System.currentTimeMillis();
        File mediaFile = new File(fileDir, fileName + ".m4a");
        recordPath = mediaFile.getAbsolutePath();

        // stopRecord and the failure branch below both null the recorder, so a new one is normally
        // created here.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }

        // A player bound to an earlier recording is dropped so the next play opens the new file.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            binding.recordPlay.setImageResource(R.drawable.icon_play);
        }

        // MediaRecorder requires this order: source, then format, then encoder, all before
        // setOutputFile and prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The counter is reset only after start() succeeds. A failed prepare or start is
            // reported with a toast and the recorder is released.
            recordSecond = 0;
            timerStart();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure the recorder is released, the path cleared, the playback row hidden and
            // the dialog closed, so the form shows no recording.
            mediaRecorder.release();
            mediaRecorder = null;
            recordPath = "";
            binding.recordParent.setVisibility(View.GONE);
            if (recordDialog != null) {
                recordDialog.dismiss();
            }
            MToast.makeTextShort(HandoverActivity.this, "录音失败");
        }
    }

    //结束录音
    private void stopRecord(){
        if(mediaRecorder != null){
            try {
                // MediaRecorder.stop throws when no valid data was captured, for example when stop
                // comes right after start. The partial file is then deleted and recordPath
                // cleared.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                new File(recordPath).delete();
                recordPath = "";
            }
            // The recorder is released whether or not stop succeeded, and nulled so the next
            // startRecord builds a new one.
            mediaRecorder.release();
            mediaRecorder = null;

            timerStop();
            recordDialog.dismiss();
            // Row visibility follows recordPath: an empty path after a failed stop hides the row,
            // and a kept file shows it.
            binding.recordParent.setVisibility(TextUtils.isEmpty(recordPath) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The first tick comes after one second and then every second. A recording stopped after 3.5
     * seconds therefore shows 3.
     */
    private void timerStart(){
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the count and the TextView are
                // updated through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordSecond = recordSecond + 1;
                        recordTime.setText(String.valueOf(recordSecond));
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Both are nulled so the next timerStart builds fresh objects; a cancelled Timer cannot be
     * scheduled again.
     */
    private void timerStop(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    //播放录音
    private void playRecord(){
        // The player is bound to the recordPath in effect when it is created, until startRecord
        // drops it. Later taps only toggle pause and resume on that same player.
        if(mediaPlayer == null){
            // A new player is built only when none exists, reading from recordPath as it is at
            // this moment.
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recordPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation runs in the background. Playback starts, and the icon switches to
                // stop, only when onPrepared fires.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        binding.recordPlay.setImageResource(R.drawable.icon_stop);
                    }
                });
                // After completion the player is kept. The next tap takes the else branch, where
                // start() plays again from the beginning.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.recordPlay.setImageResource(R.drawable.icon_play);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // Taps on an existing player toggle between pause and resume, and the icon follows the
            // state.
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                binding.recordPlay.setImageResource(R.drawable.icon_play);
            }else{
                mediaPlayer.start();
                binding.recordPlay.setImageResource(R.drawable.icon_stop);
            }
        }
    }

    /**
     * Uploads the local audio file and, only on code 0, chains into submit with the path the
     * server returns. The progress dialog opened in onClick stays up across both requests and is
     * dismissed by the failure branches here or by submit's callbacks.
     */
    private void submitRecord(String gangtingName, String handoverName, String handoverContent, String handoverTime){
        //上传录音文件
        File audioFile = new File(recordPath);

        PostRequest postRequest = EasyHttp.post("communal/uploadFile")
                .params("file", audioFile, URLEncoder.encode(audioFile.getName()),
                        new ProgressResponseCallBack() {
                            @Override
                            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                            }
                        });
        postRequest.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示失败信息
                MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                MProgressDialog.isShowing();

                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if(code == 0){
                        JSONObject dataObj = obj.getJSONObject("data");
                        // The handover refers to the recording by this server path, not the local
                        // file path.
                        String path = dataObj.getString("path");

                        submit(gangtingName, handoverName, handoverContent, handoverTime, path);

                    }else{
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        //提示失败信息
                        MToast.makeTextShort(HandoverActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The recordPath parameter hides the field of the same name and holds the server path, or an
     * empty string when there is no recording. The field is reached as
     * HandoverActivity.this.recordPath.
     */
    private void submit(String gangtingName, String handoverName, String handoverContent, String handoverTime, String recordPath){
        // The sign covers these ten text fields but not the images or the token. Any field added
        // to the post must also be put into this map.
        final Map<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("company_id", String.valueOf(companyId));
        params.put("housing_id", String.valueOf(housingId));
        params.put("gangting_name", gangtingName);
        params.put("gangting_good", gangtingGood);
        params.put("handover_name", handoverName);
        params.put("content", handoverContent);
        params.put("handover_time", handoverTime);
        params.put("record_path", recordPath);
        params.put("qrcode_content", qrcodeContent);
        String sign = Util.getMd5Sign(params);

        // The two branches differ only in the image[] file part and in clearing the photo list on
        // success.
        if(imageArrayList.size()>0){
            //创建files数组集合
            List<File> imageFileList = new ArrayList<>();
            for(int i=0; i<imageArrayList.size(); i++){
                // These paths are the compressed copies stored by onActivityResult.
                File imageFile = new File(imageArrayList.get(i).getImagePath());
                imageFileList.add(imageFile);
            }

            PostRequest post = EasyHttp.post("handovers/handoverSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("gangting_name", gangtingName)
                    .params("gangting_good", gangtingGood)
                    .params("handover_name", handoverName)
                    .params("content", handoverContent)
                    .params("handover_time", handoverTime)
                    .params("record_path", recordPath)
                    .params("qrcode_content", qrcodeContent)
                    .addFileParams("image[]", imageFileList, new ProgressResponseCallBack(){

                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                        }
                    })
                    .params("sign", sign)
                    .headers("token", token);
            post.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if(MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    //提示失败信息
                    MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String response) {
                    if(MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        JSONObject obj = new JSONObject(response);
                        int code = obj.getInt("code");
                        String msg = obj.getString("msg");

                        if(code == 0){
                            // Resets the selection to the placeholder and clears the stored goods,
                            // recording path, scan content and input fields. handoverPerson and
                            // handoverTime keep their values for the next handover.
                            gangtingIndex = 0;
                            gangtingGood = "";
                            HandoverActivity.this.recordPath = "";
                            qrcodeContent = "";
                            binding.gangtingName.setText("无");
                            binding.handoverName.setText("");
                            binding.gangtingGoodName.setText("无");
                            binding.handoverContent.setText("");
                            binding.recordParent.setVisibility(View.GONE);
                            // Only the image branch clears the list, and with it frees every
                            // photo slot again.
                            imageArrayList.clear();
                            imageAdapter.notifyDataSetChanged();
                            imageLimit = 9;

                            //清空 马克笔 拍照图片
                            MarkiUtil.deletePhoto(HandoverActivity.this);
                            //清空 照相 图片
                            AppImageUtil.deleteImage(HandoverActivity.this);

                            //提示成功信息
                            MToast.makeTextShort(HandoverActivity.this, msg);
                        }else{
                            // On a non-zero code the form is left as it was, so the user can
                            // retry.
                            MToast.makeTextShort(HandoverActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            // Without photos, the same fields are posted as a plain form with the same sign.
            PostRequest post = EasyHttp.post("handovers/handoverSubmit")
                    .params("mid", String.valueOf(mid))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("gangting_name", gangtingName)
                    .params("gangting_good", gangtingGood)
                    .params("handover_name", handoverName)
                    .params("content", handoverContent)
                    .params("handover_time", handoverTime)
                    .params("record_path", recordPath)
                    .params("qrcode_content", qrcodeContent)
                    .params("sign", sign)
                    .headers("token", token);
            post.cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if(MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    //提示失败信息
                    MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.app_request_error));
                }

                @Override
                public void onSuccess(String response) {
                    if(MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        JSONObject obj = new JSONObject(response);
                        int code = obj.getInt("code");
                        String msg = obj.getString("msg");

                        if(code == 0){
                            // The same reset as the image branch, without the photo list.
                            gangtingIndex = 0;
                            gangtingGood = "";
                            HandoverActivity.this.recordPath = "";
                            qrcodeContent = "";
                            binding.gangtingName.setText("无");
                            binding.handoverName.setText("");
                            binding.gangtingGoodName.setText("无");
                            binding.handoverContent.setText("");
                            binding.recordParent.setVisibility(View.GONE);

                            //清空 马克笔 拍照图片
                            MarkiUtil.deletePhoto(HandoverActivity.this);
                            //清空 照相 图片
                            AppImageUtil.deleteImage(HandoverActivity.this);

                            //提示成功信息
                            MToast.makeTextShort(HandoverActivity.this, msg);
                        }else{
                            MToast.makeTextShort(HandoverActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Routes every click, from the main form, the bottom sheet and the recording dialog, by
        // view id.
        if(v.getId() == R.id.actionBack){
            finish();
        }

        else if(v.getId() == R.id.gangtingParent){
            openGangtingDialog();
        }

        else if(v.getId() == R.id.handoverScan){
            //调起 扫描 二维码
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    startActivityForResult(new Intent(HandoverActivity.this, CustomCaptureActivity.class), 40001);
                }
            });
        }

        else if(v.getId() == R.id.gangtingGoodParent){
            // Goods can be chosen only for a real gangting. Its id, looked up at gangtingIndex,
            // goes to HandoverGoodActivity, and the result comes back under request code 101.
            if(gangtingIndex == 0){
                MToast.makeTextShort(HandoverActivity.this, "请先选择岗亭");
            }else{
                Intent intent = new Intent(HandoverActivity.this, HandoverGoodActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("gangting_id", gangtingArrayList.get(gangtingIndex).getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
            }
        }

        else if(v.getId() == R.id.recordStart){
            //调起录音
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted) {
                    showRecordDialog();
                }
            });
        }
        else if(v.getId() == R.id.recordPlay){
            playRecord();
        }
        else if(v.getId() == R.id.recordClear){
            // A recording is deleted only when nothing is playing: when there is no player, or the
            // player is paused or finished. Taps during playback are ignored.
            if(!TextUtils.isEmpty(recordPath)){
                if(mediaPlayer == null){
                    File file = new File(recordPath);
                    file.delete();

                    binding.recordParent.setVisibility(View.GONE);
                    recordPath = "";
                }else{
                    if(!mediaPlayer.isPlaying()){
                        File file = new File(recordPath);
                        file.delete();

                        binding.recordParent.setVisibility(View.GONE);
                        recordPath = "";
                    }
                }
            }
        }

        else if(v.getId() == R.id.recordStop){
            stopRecord();
        }

        else if(v.getId() == R.id.bottom_dialog_gallery){
            // The selection cap is the current imageLimit. With 5 slots left, at most 5 images can
            // be picked.
            PictureSelector.create(HandoverActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(imageLimit)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(30002);

            bottomSheetDialog.dismiss();
        }else if(v.getId() == R.id.bottom_dialog_camera){
            // The camera returns a single shot, which onActivityResult handles under 20002.
            PictureSelector.create(HandoverActivity.this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(20002);

            bottomSheetDialog.dismiss();
        }else if(v.getId() == R.id.bottom_dialog_marki){
            //判断是否安装了马克笔
            boolean installed = MarkiUtil.isAppInstalled(HandoverActivity.this);
            if(installed){
                markiPhotoPath = MarkiUtil.startWithFileProvider(HandoverActivity.this, 10002);

                bottomSheetDialog.dismiss();
            }else{
                MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.dialog_marki_install));
            }
        }else if(v.getId() == R.id.bottom_dialog_cancel){
            bottomSheetDialog.dismiss();
        }

        else if(v.getId() == R.id.handoverButton){
            // Validation stops at the first missing value. The gangting is not checked and may
            // still be the placeholder text.
            String handoverPerson = binding.handoverPerson.getText().toString().trim();
            if(TextUtils.isEmpty(handoverPerson)){
                //提示
                MToast.makeTextShort(HandoverActivity.this, "请输入交接人");
                return;
            }

            String gangting = binding.gangtingName.getText().toString().trim();

            String accepter = binding.handoverName.getText().toString().trim();
            if(TextUtils.isEmpty(accepter)){
                //提示
                MToast.makeTextShort(HandoverActivity.this, "请输入接手人");
                return;
            }

            String handoverContent = binding.handoverContent.getText().toString().trim();
            // Either text content or a recording is enough; only both being empty blocks the
            // submit.
            if(TextUtils.isEmpty(handoverContent) && TextUtils.isEmpty(recordPath)){
                //提示
                MToast.makeTextShort(HandoverActivity.this, "请输入交接内容或录音");
                return;
            }
            String handoverTime = binding.handoverTime.getText().toString();

            //显示进度
            MProgressDialog.showProgress(HandoverActivity.this, getResources().getString(R.string.app_request));

            //先上传录音
            if(TextUtils.isEmpty(recordPath)){
                String recordPath = "";
                submit(gangting, accepter, handoverContent, handoverTime, recordPath);
            }else{
                submitRecord(gangting, accepter, handoverContent, handoverTime);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result code pair is handled. The content must split into exactly
        // two parts on the dash. "A-B" fills the accepting person with A and stores B, while
        // "A-B-C" gives three parts and "A-" gives one after split drops the trailing empty part,
        // so both are rejected.
        if(requestCode == 40001 && resultCode == 400010) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if(result != null){
                //拆分(-)
                if(result.contains("-")){
                    String[] split = result.split("-");
                    if(split.length == 2){
                        //把"-"前面的 填到 接手人
                        String accepter = split[0];
                        binding.handoverName.setText(accepter);

                        //把"-"后面的 填到 二维码内容
                        qrcodeContent = split[1];
                    }else{
                        //二维码错误
                        MToast.makeTextShort(HandoverActivity.this, "交接二维码错误");
                    }
                }else{
                    //二维码错误
                    MToast.makeTextShort(HandoverActivity.this, "交接二维码错误");
                }
            }
        }

        //判断是调用的gallery结果
        else if(requestCode == 30002){
            // Each selected image is compressed and the compressed path stored, and the slot count
            // drops by the number selected. A null or empty result, such as after a cancel,
            // changes nothing.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if(result!=null && result.size()>=1){
                int size = result.size();
                for(int i=0; i<size; i++){
                    LocalMedia item = result.get(i);
                    String itemPath = item.getRealPath();
                    String path = AppImageUtil.compressImage(HandoverActivity.this, itemPath);
                    imageArrayList.add(new ImageBean(path));
                }
                // With 9 slots and 4 picked, 5 remain for later gallery caps.
                imageLimit = imageLimit - result.size();

                imageAdapter.notifyDataSetChanged();
            }
        }

        //判断是调用的camera相机结果
        else if(requestCode == 20002){
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if(result!=null && result.size()>=1){
                //只取第一个，其实也只有一个
                LocalMedia localMedia = result.get(0);
                String itemPath = localMedia.getRealPath();

                // Only the compressed copy's path is kept and later uploaded.
                String imagePath = AppImageUtil.compressImage(HandoverActivity.this, itemPath);

                imageArrayList.add(new ImageBean(imagePath));
                imageLimit = imageLimit - 1;

                imageAdapter.notifyDataSetChanged();
            }
        }

        //判断是调用的马克笔拍照结果
        else if(requestCode == 10002){
            // An empty path from MarkiUtil.activityResult means no photo came back, and the user
            // sees a failure toast.
            String photoPath = MarkiUtil.activityResult(data, markiPhotoPath);

            if(TextUtils.isEmpty(photoPath)){
                //提示失败信息
                MToast.makeTextShort(HandoverActivity.this, getResources().getString(R.string.dialog_marki_fail));
            }else{
                String imagePath = AppImageUtil.compressImage(HandoverActivity.this, photoPath);

                imageArrayList.add(new ImageBean(imagePath));
                imageLimit = imageLimit - 1;

                imageAdapter.notifyDataSetChanged();
            }
        }

        else if(requestCode == 101 && resultCode == 1010){
            // The raw JSON is kept for the server, while the names are joined with "|" for
            // display. Goods named A, B and C show as A|B|C, and an empty array shows an empty
            // label.
            gangtingGood = data.getExtras().getString("good_result");
            ArrayList<HandoverGoodBean> goodBeans = gson.fromJson(gangtingGood, new TypeToken<ArrayList<HandoverGoodBean>>() {
            }.getType());

            String goodName = "";
            int i = 0;
            for(HandoverGoodBean item : goodBeans){
                String name = item.getName();
                if(i == 0){
                    goodName += name;
                }else{
                    goodName += "|" + name;
                }
                i += 1;
            }
            binding.gangtingGoodName.setText(goodName);
        }
    }

    /**
     * The picker opens only when the size the adapter reports equals the list's size. On API 33
     * and up it requests READ_MEDIA_IMAGES, below that WRITE_EXTERNAL_STORAGE, each together with
     * CAMERA. The sheet appears only when every permission in the request is granted.
     */
    @Override
    public void imageAdd(int size) {
        if(size == imageArrayList.size()){
            //调起系统相册和相机权限
            if (Build.VERSION.SDK_INT >= 33) {
                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        bottomSheetDialog.show();
                    }
                });
            }
        }
    }

    /**
     * The position comes from the adapter and indexes imageArrayList directly. Removing one image
     * frees one slot, so 4 remaining becomes 5.
     */
    @Override
    public void imageDelete(int position) {
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();

        //总可选数量加1
        imageLimit = imageLimit + 1;
    }
}
