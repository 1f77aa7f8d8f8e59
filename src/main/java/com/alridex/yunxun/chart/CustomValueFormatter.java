/*
 * Formats chart values by dropping their fractional part.
 */
package com.alridex.yunxun.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 柱状图数值的格式：柱子是整数个数，显示时不带小数，例如 3.0 显示为 "3"
 */
public class CustomValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.9 shows as "2" and -1.5 as "-1".
        return String.valueOf((int) value);
    }
}
