// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served by any registry).
package com.github.mikephil.charting.components;

/**
 * A chart's legend. The app always turns it off and labels slices in its own views, so only the
 * switch is kept.
 */
public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
