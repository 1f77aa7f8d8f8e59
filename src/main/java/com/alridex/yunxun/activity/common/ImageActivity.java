/*
 * Shows one image full screen. The image URL is the current domain from DomainManager followed by
 * the "imagePath" extra, loaded with Glide into a zoomable PhotoView. Tapping the image closes the
 * screen.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.single.DomainManager;

public class ImageActivity extends AppCompatActivity implements View.OnClickListener {
    private PhotoView addressImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras. A missing "imagePath" would append null to the
        // domain.
        String imagePath = bundle.getString("imagePath");
        addressImage = findViewById(R.id.home_list_address_image);
        addressImage.setOnClickListener(this);
        String newDomain = DomainManager.getInstance().getCurrentDomain();
        // Plain string concatenation, so the domain and the path must between them supply exactly
        // one separating slash.
        Glide.with(this)
                .load(newDomain + imagePath)
                .into(addressImage);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.home_list_address_image) {
            finish();
        }
    }
}
