// Stand-in for com.github.mikephil.charting.data.BarData of MPAndroidChart
// (served by no registry here): the data sets a BarChart shows, with the bar width.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet[] dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public BarDataSet getDataSetByIndex(int index) {
        // Throws past the end, where MPAndroidChart returns null.
        return dataSets[index];
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
