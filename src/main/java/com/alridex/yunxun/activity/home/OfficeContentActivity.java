/*
 * Loads an onlinePreview page for one item in a WebView and shows the user's name and mobile in
 * frameText using an asset font. initView turns the relative "url" extra into an absolute one with
 * DomainManager's current domain, Base64- and URL-encodes it as the url query on port 8012 of
 * Constant.FILE_URL, and loads the result. Once the page finishes, the spinner gives way to the
 * WebView and a style rule is injected.
 */
package com.alridex.yunxun.activity.home;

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
import com.alridex.yunxun.databinding.ActivityOfficeContentBinding;
import com.alridex.yunxun.single.DomainManager;
import com.alridex.yunxun.util.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OfficeContentActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityOfficeContentBinding binding;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOfficeContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // Requires a "url" extra holding a path relative to the current domain, as
        // OfficeListActivity supplies; without extras, getExtras() returns null and this line
        // throws.
        url = extras.getString("url");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String mname = sharedPreferences.getString("mname","");
        String mmobile = sharedPreferences.getString("mmobile","");

        binding.actionBack.setOnClickListener(this);

        //设置字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/loukong.ttf");
        binding.frameText.setTypeface(typeface);

        String text = mname;
        // An empty mobile is left out, so the text is just the name; name N and mobile M give "N
        // M".
        if (!mmobile.equals("")) {
            text = text + " " + mmobile;
        }

        binding.frameText.setText(text);

        //构建地址
        url = DomainManager.getInstance().getCurrentDomain() + url;
        // Base64.DEFAULT wraps its output with newline characters, and URLEncoder then turns those
        // newlines and any +, / and = into escapes such as %0A, %2B, %2F and %3D, so the value
        // travels as one query parameter.
        String base64EncodedUrl = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
        String encodedUrlParam = null;
        try {
            encodedUrlParam = URLEncoder.encode(base64EncodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice.
            throw new RuntimeException(e);
        }

        String finalUrl = Constant.FILE_URL + ":8012/onlinePreview?url="+encodedUrlParam;

        WebSettings webSettings = binding.webView.getSettings();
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

                binding.progressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);

                String CSS_STYLE = "body img:not(.container img) { position: fixed; cursor: pointer; top: 40%; right: 48px; z-index: 999; display: none; }";
                String js = "javascript:(function() {var style = document.createElement('style'); " +
                        "style.innerHTML = '%s'; document.getElementsByTagName('head')[0].appendChild(style);})()";
                // The rule hides every img under body that is not inside a .container element. It
                // goes into a single-quoted JavaScript string, so it must not contain a single
                // quote; its 40% is harmless because String.format only scans the template, whose
                // sole placeholder is %s.
                String loadUrl = String.format(js,CSS_STYLE);
                view.loadUrl(loadUrl);
            }

        });
        binding.webView.loadUrl(finalUrl);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.actionBack) {
            finish();
        }

    }

}
