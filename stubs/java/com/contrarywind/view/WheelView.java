// Stand-in for com.contrarywind.view.WheelView of Android-PickerView's wheelview
// (com.contrarywind:wheelview, served by no registry here): a layout view type only.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
