// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served by any registry).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The data of a line chart: the x labels and one data set per line.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
