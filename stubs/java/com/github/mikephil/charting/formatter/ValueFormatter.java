// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart
// (served by no registry here): turns chart values into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

/** Subclasses override getFormattedValue; the label of a bar is its value's text. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
