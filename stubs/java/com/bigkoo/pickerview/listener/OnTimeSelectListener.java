// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView
// (com.contrarywind:Android-PickerView, served by no registry here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The date and time picked when "确定" is tapped. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
