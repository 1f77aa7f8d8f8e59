// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView
// (com.contrarywind:Android-PickerView, served by no registry here).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The positions picked on each level when "确定" is tapped (options3 is always 0). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
