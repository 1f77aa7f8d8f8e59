/*
 * Plays a training video and overlays the signed-in user's name and mobile number on it as a
 * watermark. The video path comes from the launching intent's extras and is prefixed with the
 * domain from DomainManager before being handed to an ExoPlayer bound to the layout's player view.
 * The question button opens TrainQuestionActivity for the same training id, and the back button
 * closes the screen. The player follows the activity lifecycle: it resumes playing on resume,
 * pauses on pause and is released on destroy.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityTrainVideoBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;

public class TrainVideoActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTrainVideoBinding binding;
    private ExoPlayer player;

    /**
     * Kept only so the question screen can be opened for the same training.
     */
    private int trainId = 0;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        Bundle data = getIntent().getExtras();
        trainId = data.getInt("train_id");
        url = data.getString("url");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String mname = sharedPreferences.getString("mname", "");
        String mmobile = sharedPreferences.getString("mmobile", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionQuestion.setOnClickListener(this);

        // Overlay the user's name and mobile on the video as a watermark
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/loukong.ttf");
        binding.frameText.setTypeface(typeface);
        String nameStr = mname;
        // The mobile number is appended only when stored, so name "A" with no mobile shows "A"
        // with no trailing space, and mobile "123" gives "A 123".
        if (!mmobile.equals("")) {
            nameStr += " " + mmobile;
        }
        binding.frameText.setText(nameStr);

        // The extra holds a path that is joined to the domain with no separator added, so after
        // this line the field holds the full address.
        url = DomainManager.getInstance().getCurrentDomain() + url;
        Uri uri = Uri.parse(url);

        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(mediaItem);
        // prepare() starts loading and play() asks for playback to begin as soon as enough media
        // is buffered.
        player.prepare();
        player.play();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.actionQuestion) {
            Intent intent = new Intent(this, TrainQuestionActivity.class);
            Bundle data = new Bundle();
            data.putInt("train_id", trainId);
            intent.putExtras(data);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check matches onDestroy, which releases the player and clears the field.
        if (player != null) {
            player.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Clearing the field makes the resume and pause guards skip a released player.
            player = null;
        }
    }
}
