// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter (not served by any registry).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Shows a value that is already a percentage with one decimal and a percent sign, e.g. "63.2 %".
 */
public class PercentFormatter implements ValueFormatter {
    private DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
