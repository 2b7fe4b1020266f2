// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (not served by any registry).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made chart colours.
 */
public class ColorTemplate {

    /** The light holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
