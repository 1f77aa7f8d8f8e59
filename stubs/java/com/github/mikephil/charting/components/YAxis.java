// Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart
// (served by no registry here): holds its settings.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean drawGridLines = true;
    private boolean enabled = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
