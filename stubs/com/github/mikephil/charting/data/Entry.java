// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not served by any registry).
package com.github.mikephil.charting.data;

/**
 * One value of a chart, placed at an index of the chart's x labels.
 */
public class Entry {
    private float mVal;
    private int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
