/*
 * Reuses ImageAdapter's grid for screens with several photo groups. The constructor wraps the two
 * listeners in lambdas that add this group's type to each position before calling them, so one
 * listener can serve every group and tell which grid was tapped.
 */
package com.alridex.yunxun.adapter.common;

import android.content.Context;

import com.alridex.yunxun.bean.common.ImageBean;

import java.util.List;

/**

 * 一个界面有多组上传照片时的适配器：与ImageAdapter相同，回调时带回本组的type

 */

public class ImageMultipleAdapter extends ImageAdapter {

    //构造方法
    public ImageMultipleAdapter(Context context, int imageWidth, final int type, List<ImageBean> list, final ImageAddListener imageAddListener, final ImageDeleteListener imageDeleteListener) {
        // The grid itself is ImageAdapter's; its single-position callbacks are forwarded with this
        // group's type added.
        super(context, imageWidth, list,
                position -> imageAddListener.imageAdd(type, position),
                position -> imageDeleteListener.imageDelete(type, position));
    }

    /**
     * 添加照片的点击监听器接口 (hides ImageAdapter.ImageAddListener, which has no type)
     */
    public interface ImageAddListener {
        /**
         * position keeps ImageAdapter's meaning, so a value equal to the list size marks the add
         * cell.
         */
        public void imageAdd(int type, int position);
    }

    /**
     * 删除照片的点击监听器接口 (hides ImageAdapter.ImageDeleteListener, which has no type)
     */
    public interface ImageDeleteListener {
        public void imageDelete(int type, int position);
    }
}
