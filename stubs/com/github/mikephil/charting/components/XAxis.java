// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not served by any registry).
package com.github.mikephil.charting.components;

/**
 * The x axis of a line chart; when enabled, the x labels are drawn below the plot.
 */
public class XAxis {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
