// Stand-in for com.azhon.appupdate.view.NumberProgressBar of AppUpdate (io.github.azhon:appupdate,
// served by no registry here): a layout view type only.
package com.azhon.appupdate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
