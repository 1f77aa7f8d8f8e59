// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView
// (com.contrarywind:Android-PickerView, served by no registry here): a dialog with two of
// Android's NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The left picker shows the first level; the right one shows the second-level list of the item
 * picked on the left. "确定" gives the listener both positions and closes; "取消" closes.
 */
public class OptionsPickerView<T> {
    private final AlertDialog dialog;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Set from code (a test) or by a swipe, the second level follows the first.
        picker1 = new NumberPicker(context) {
            @Override
            public void setValue(int value) {
                super.setValue(value);
                fillSecond(getValue());
            }
        };
        picker2 = new NumberPicker(context);
        picker1.setWrapSelectorWheel(false);
        picker2.setWrapSelectorWheel(false);
        root.addView(picker1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(picker2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        picker1.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond(newValue));
        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface d, int which) ->
                        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), 0, root))
                .create();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2 = options2Items;
        fill(picker1, options1Items);
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond(int position) {
        if (picker2 == null) {
            return;
        }
        fill(picker2, options2 != null && position < options2.size() ? options2.get(position) : null);
    }

    private static <T> void fill(NumberPicker picker, List<T> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }
}
