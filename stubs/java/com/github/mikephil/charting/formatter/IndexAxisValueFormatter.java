// Stand-in for com.github.mikephil.charting.formatter.IndexAxisValueFormatter of MPAndroidChart
// (served by no registry here).
package com.github.mikephil.charting.formatter;

/** Labels an axis position with the value at that index; "" outside the array. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart gives "" for non-whole values; this rounds them.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
