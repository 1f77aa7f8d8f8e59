// Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart
// (served by no registry here): holds its setting.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
