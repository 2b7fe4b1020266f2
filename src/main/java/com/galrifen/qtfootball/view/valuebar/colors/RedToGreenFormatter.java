package com.galrifen.qtfootball.view.valuebar.colors;

import android.graphics.Color;

/**
 * ValueBar的颜色：值在范围中越靠近最小值越红，越靠近最大值越绿
 */
public class RedToGreenFormatter {

    /**
     * The min gives pure red, the max pure green, the middle an even mix. An empty range (max not
     * above min) counts as the min.
     */
    public int getColor(float value, float min, float max) {
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Color.rgb(Math.round(255 * (1 - fraction)), Math.round(255 * fraction), 0);
    }
}
