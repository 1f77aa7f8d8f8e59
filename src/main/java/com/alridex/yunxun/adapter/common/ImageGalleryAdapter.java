/*
 * Pages through a list of server-relative image paths, one zoomable PhotoView per page.
 * instantiateItem builds the page, starts a Glide load and adds the view to the container. It
 * returns the view itself as the page key, and isViewFromObject and destroyItem both rely on that
 * key being the view.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.alridex.yunxun.single.DomainManager;

import java.util.List;

/**

 * 查看多张照片的适配器，每页一个可缩放的PhotoView

 */

public class ImageGalleryAdapter extends PagerAdapter {

    //声明
    private Context context;
    private List<String> list;

    //构造方法
    public ImageGalleryAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // Paths are relative to the current domain and joined by plain concatenation, as in
        // ImageActivity.
        String domain = DomainManager.getInstance().getCurrentDomain();
        Glide.with(context).load(domain + list.get(position)).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem always returns the PhotoView it added.
        container.removeView((View) object);
    }
}
