/*
 * Shows a training page in a WebView, overlaid with a text line in a bundled font built from the
 * stored member name and mobile number, and offers a button that starts the exam for the same
 * training. The "train_id" and "url" extras are read once in initView; the id is only passed on to
 * TrainQuestionActivity. Once a page finishes loading, the progress bar is hidden, the WebView is
 * shown and a style element is injected into the page head.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityTrainUrlBinding;
import com.alridex.yunxun.util.Constant;

/**
 * 显示培训网页界面
 */
public class TrainUrlActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTrainUrlBinding binding;

    private int trainId = 0;

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainUrlBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Expects the launching intent to carry "train_id" and "url" extras.
        Bundle bundle = getIntent().getExtras();
        trainId = bundle.getInt("train_id");
        url = bundle.getString("url");

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String mname = preferences.getString("mname", "");
        String mmobile = preferences.getString("mmobile", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionQuestion.setOnClickListener(this);

        //加载防伪信息
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/loukong.ttf");
        binding.frameText.setTypeface(font);
        // The overlay is the name alone when the mobile number is empty; otherwise it is the name,
        // a space and the number.
        String frame = mname;
        if (!mmobile.equals("")) {
            frame += " " + mmobile;
        }
        binding.frameText.setText(frame);

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must stay enabled for the style injection in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //移除进度条
                binding.progressBar.setVisibility(View.GONE);
                //显示webview
                binding.webView.setVisibility(View.VISIBLE);
                //设置webview网页屏蔽
                String css = "body img:not(.container img) { position: fixed; cursor: pointer; top: 40%; right: 48px; z-index: 999; display: none; }";
                // The css text is placed inside a single-quoted JavaScript string, so it must
                // contain no single quotes or line breaks. It hides body images unless they match
                // ".container img". onPageFinished can run for each page load, so the style is
                // added every time.
                view.loadUrl("javascript:(function() {" +
                        "var style = document.createElement('style'); "
                        + "style.innerHTML = '" + css + "'; "
                        + "document.getElementsByTagName('head')[0].appendChild(style);"
                        + "})()");
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.actionQuestion) {
            //跳转考试界面
            Intent intent = new Intent(TrainUrlActivity.this, TrainQuestionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainId);
            intent.putExtras(bundle);
            // This page activity stays on the back stack. After the exam, going back from the
            // results returns to the training page.
            startActivity(intent);
        }
    }
}
