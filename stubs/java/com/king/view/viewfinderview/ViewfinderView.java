// Stand-in for com.king.view.viewfinderview.ViewfinderView of com.github.jenly1314:viewfinderview
// (served by no registry here), which zxing-lite holds as a field type.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for com.github.jenly1314:viewfinderview (not served here): zxing-lite only holds it as a field type. */
public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
