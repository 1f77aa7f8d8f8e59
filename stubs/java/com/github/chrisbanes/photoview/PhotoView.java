// Stand-in for com.github.chrisbanes.photoview.PhotoView of PhotoView
// (com.github.chrisbanes:PhotoView, served by no registry here): a plain ImageView, no zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
