// Stand-in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView
// (com.contrarywind:Android-PickerView, served by no registry here): a dialog with Android's
// DatePicker and TimePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a DatePicker when year, month or day is picked and a 24-hour TimePicker when hour or
 * minute is. "确定" gives the listener the current time with the picked fields set (seconds 0
 * when hour or minute is picked) and closes; "取消" closes.
 */
public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        // type[5] is never read, so seconds can't be picked, unlike the library, which adds a
        // seconds wheel for it.
        final TimePicker timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (datePicker != null) {
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            root.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface d, int which) -> {
                    Calendar calendar = Calendar.getInstance();
                    if (datePicker != null) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (timePicker != null) {
                        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        calendar.set(Calendar.MINUTE, timePicker.getMinute());
                        calendar.set(Calendar.SECOND, 0);
                    }
                    calendar.set(Calendar.MILLISECOND, 0);
                    listener.onTimeSelect(calendar.getTime(), root);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
