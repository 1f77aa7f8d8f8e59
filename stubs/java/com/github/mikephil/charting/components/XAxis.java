// Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart
// (served by no registry here): holds its settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    /**
     * Only BOTTOM here; MPAndroidChart also has TOP and other positions.
     */
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private float granularity;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Gives the label of each position on the axis. */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }
}
