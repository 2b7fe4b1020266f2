// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served by any registry).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie chart, one per entry.
 */
public class PieDataSet extends DataSet<Entry> {
    /** Gap between slices, in degrees. */
    private float mSliceSpace = 0f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }
}
