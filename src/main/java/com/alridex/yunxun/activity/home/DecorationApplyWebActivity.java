/*
 * Shows a contract document through an online preview page in a WebView. initView completes the
 * "url" extra with DomainManager's current domain, Base64-encodes and then URL-encodes it, and
 * loads it as the url parameter of the preview page on FILE_URL port 8012. When a page finishes,
 * the progress bar gives way to the WebView and a style hiding images outside .container is
 * injected.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityDecorationApplyWebBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DecorationApplyWebActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityDecorationApplyWebBinding binding;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDecorationApplyWebBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");

        binding.actionBack.setOnClickListener(this);

        url = DomainManager.getInstance().getCurrentDomain() + url;
        // getBytes uses the platform default charset. Base64.DEFAULT output can hold '+', '/', '='
        // and line breaks, which the URL encoding turns into escapes so the query string keeps
        // them intact.
        String base64Url = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
        try {
            base64Url = URLEncoder.encode(base64Url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on every Java platform, so this branch is not reached in
            // practice.
            throw new RuntimeException(e);
        }
        String previewUrl = Constant.FILE_URL + ":8012/onlinePreview?url=" + base64Url;

        WebSettings settings = binding.webView.getSettings();
        // JavaScript must stay enabled for the javascript: URL in hideRightSideImg to run.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 启用内置缩放
        settings.setDisplayZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                // Runs after every finished page, so pages reached through links inside the
                // preview also get the style.
                hideRightSideImg(view);
            }
        });
        binding.webView.loadUrl(previewUrl);
    }

    private void hideRightSideImg(WebView webView) {
        //设置不显示右侧图片
        String customCss = "body img:not(.container img) { position: fixed; cursor: pointer; top: 40%; right: 48px; z-index: 999; display: none; }";
        // The CSS is placed between single quotes in the script, so it must not itself contain a
        // single quote.
        webView.loadUrl(String.format("javascript:(function() {" +
                "var style = document.createElement('style');" +
                "style.innerHTML = '%s';" +
                "document.getElementsByTagName('head')[0].appendChild(style);" +
                "})()", customCss));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.actionBack) {
            finish();
        }
    }
}
