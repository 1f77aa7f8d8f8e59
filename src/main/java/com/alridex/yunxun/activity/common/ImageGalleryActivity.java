/*
 * Shows a swipeable gallery of image paths passed in the "imagePathList" extra, opened at the
 * "imagePathIndex" position. The paths are copied into the list the adapter uses. The ViewPager
 * then jumps to the starting page, and the back button closes the screen.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageGalleryAdapter;
import com.alridex.yunxun.databinding.ActivityImageGalleryBinding;

import java.util.ArrayList;

public class ImageGalleryActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityImageGalleryBinding binding;
    private ArrayList<String> arrayList;
    private ImageGalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras and this list must both be present, because the copy loop below reads
        // pathList without a null check.
        ArrayList<String> pathList = bundle.getStringArrayList("imagePathList");
        // Defaults to 0, the first image, when the extra is absent.
        int pathIndex = bundle.getInt("imagePathIndex");
        binding.actionBack.setOnClickListener(this);
        arrayList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            arrayList.add(pathList.get(i));
        }
        adapter = new ImageGalleryAdapter(this, arrayList);
        binding.viewPager.setAdapter(adapter);
        // The index is set after the adapter is attached, so it refers to the copied list. For
        // three paths, valid values are 0 to 2.
        binding.viewPager.setCurrentItem(pathIndex);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        }
    }
}
