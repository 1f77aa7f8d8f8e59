/*
 * Shows one training document inside a WebView through an online preview service, with the user's
 * name and mobile drawn over it in an asset font. initView reads the "train_id" and "url" extras,
 * prefixes the current domain to the url, then Base64-encodes and URL-encodes the result. It
 * passes that as the "url" query of the preview address. When a page finishes loading, the
 * progress bar gives way to the WebView and a style rule is injected that hides some page images.
 * The question button opens TrainQuestionActivity with the same training id.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityTrainContentBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @Description : 学习与培训 内容
 */
public class TrainContentActivity extends AppCompatActivity implements View.OnClickListener {

    // 视图相关
    private ActivityTrainContentBinding binding;

    /**
     * Read from the extras and only forwarded to the quiz screen in onClick.
     */
    private int trainId = 0; //培训ID
    /**
     * Starts as the relative path from the extras; initView overwrites it with the current domain
     * plus that path.
     */
    private String url = ""; //url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

    }

    private void initView() {

        // Expects "train_id" (int) and "url" (String), as put by TrainListActivity when an article
        // item is tapped.
        Bundle bundle = getIntent().getExtras();
        trainId = bundle.getInt("train_id");
        url = bundle.getString("url");

        //获取用户信息
        SharedPreferences infos = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String mname = infos.getString("mname", "");
        String mmobile = infos.getString("mmobile", "");
        binding.actionBack.setOnClickListener(this);
        binding.actionQuestion.setOnClickListener(this);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/loukong.ttf");
        binding.frameText.setTypeface(font);

        String frame = "";
        // The space is added only when a mobile is stored: mname "A" with mmobile "123" gives "A
        // 123", while an empty mobile gives just "A".
        if (!mmobile.equals("")) {
            frame = mname + " " + mmobile;
        } else {
            frame = mname;
        }
        binding.frameText.setText(frame);

        //预览地址
        String encodeUrl = Base64.encodeToString((url = DomainManager.getInstance().getCurrentDomain() + url).getBytes(), Base64.DEFAULT);
        String base64gain = "";
        try {
            // Base64 output can contain '+', '/' and '=', which carry meaning in a query string,
            // so they are percent-encoded before being appended.
            base64gain = URLEncoder.encode(encodeUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
        String previewUrl = Constant.FILE_URL + ":8012/onlinePreview?url=" + base64gain;
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must stay enabled for the style injection in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar covers the WebView until the first page load completes.
                // onPageFinished can fire more than once, and each call appends another copy of
                // the style.
                binding.progressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);

                // Hides, with display:none, every img in the body that is not inside a .container
                // element.
                String css = "body img:not(.container img) { " +
                        "position: fixed; " +
                        "cursor: pointer; " +
                        "top: 40%; " +
                        "right: 48px; " +
                        "z-index: 999; " +
                        "display: none; " +
                        "}";
                // The CSS is placed inside a single-quoted JavaScript string, so it must not
                // contain single quotes or line breaks.
                view.loadUrl(String.format("javascript:(function() {" +
                        "var style = document.createElement('style'); " +
                        "style.innerHTML = '%s'; " +
                        "document.getElementsByTagName('head')[0].appendChild(style);" +
                        "})()", css));
            }
        });
        binding.webView.loadUrl(previewUrl);

    }

    //视图点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        }
        //培训测验试题列表
        else if (id == R.id.actionQuestion) {
            Intent intent = new Intent(TrainContentActivity.this, TrainQuestionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("train_id", trainId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
