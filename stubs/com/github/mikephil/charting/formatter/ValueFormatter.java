// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served by any registry).
package com.github.mikephil.charting.formatter;

/**
 * Turns a drawn value into its label text.
 */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
