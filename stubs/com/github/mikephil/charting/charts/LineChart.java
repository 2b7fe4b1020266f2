// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served by any registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line chart: each data set is a line through its entries, entry x index n sitting over x label
 * n, scaled against the left or right y axis, with a circle on each point. Enabled axes draw their
 * labels; the x labels go below the plot.
 */
public class LineChart extends Chart<LineData> {
    private String mNoDataTextDescription;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private YAxis mAxisLeft = new YAxis();
    private YAxis mAxisRight = new YAxis();
    private XAxis mXAxis = new XAxis();

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drawn in the middle while the chart has no data. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
        invalidate();
    }

    /** Fills the plot area behind the lines. */
    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data only the description text set here is drawn, and nothing at all when none
        // was set; MPAndroidChart also draws its own no-data message, with the description below
        // it.
        if (mData == null && mNoDataTextDescription != null) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
    }

    /** The lowest and highest value of the sets scaled against the given axis. */
    private float[] getRange(YAxis.AxisDependency dependency, YAxis axis) {
        // The range runs from the data minimum to the data maximum, or to the axis maximum when
        // one is set, with no extra room added above the top value as MPAndroidChart adds by
        // default.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() == dependency) {
                for (Entry e : set.getYVals()) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        if (!Float.isNaN(axis.getAxisMaxValue())) {
            max = axis.getAxisMaxValue();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float textSize = dp(10f);
        mTextPaint.setTextSize(textSize);
        float left = getPaddingLeft() + dp(10f);
        float right = getWidth() - getPaddingRight() - dp(10f);
        float top = getPaddingTop() + dp(10f);
        float bottom = getHeight() - getPaddingBottom() - dp(10f);
        float[] leftRange = getRange(YAxis.AxisDependency.LEFT, mAxisLeft);
        float[] rightRange = getRange(YAxis.AxisDependency.RIGHT, mAxisRight);
        if (mXAxis.isEnabled()) {
            bottom -= textSize * 1.5f;
        }
        if (mAxisLeft.isEnabled()) {
            left += mTextPaint.measureText(mData.formatValue(leftRange[1])) + dp(4f);
        }
        if (mAxisRight.isEnabled()) {
            right -= mTextPaint.measureText(mData.formatValue(rightRange[1])) + dp(4f);
        }
        if (right <= left || bottom <= top) {
            return;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mGridBackgroundColor);
        canvas.drawRect(left, top, right, bottom, mPaint);

        drawYAxis(canvas, mAxisLeft, leftRange, left, true, left, right, top, bottom);
        drawYAxis(canvas, mAxisRight, rightRange, right, false, left, right, top, bottom);

        List<String> xVals = mData.getXVals();
        float xStep = (right - left) / Math.max(1, xVals.size() - 1);
        // Every x label is drawn below the plot, even where labels overlap; MPAndroidChart skips
        // labels to avoid overlap and by default places them above the plot.
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + i * xStep, bottom + textSize * 1.2f, mTextPaint);
            }
        }

        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Each line is drawn as straight segments, and the chart offers none of the touch
        // dragging, zooming or tap highlighting of MPAndroidChart's line chart, so the highlight
        // colour of a set is never used.
        for (LineDataSet set : mData.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            List<Entry> entries = set.getYVals();
            mPath.reset();
            for (int i = 0; i < entries.size(); i++) {
                float x = left + entries.get(i).getXIndex() * xStep;
                float y = yPosition(entries.get(i).getVal(), range, top, bottom);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            float circleRadius = dp(set.getCircleSize());
            mTextPaint.setColor(set.getValueTextColor());
            for (Entry e : entries) {
                float x = left + e.getXIndex() * xStep;
                float y = yPosition(e.getVal(), range, top, bottom);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, circleRadius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, circleRadius / 2f, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(mData.formatValue(e.getVal()), x, y - circleRadius - dp(3f),
                            mTextPaint);
                }
            }
        }
    }

    private float yPosition(float value, float[] range, float top, float bottom) {
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    /** Draws an enabled axis at x: its evenly spread labels, axis line and grid lines. */
    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float x, boolean labelsLeft,
                           float left, float right, float top, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x, top, x, bottom, mPaint);
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(labelsLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = yPosition(value, range, top, bottom);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, mPaint);
            }
            canvas.drawText(mData.formatValue(value), labelsLeft ? x - dp(4f) : x + dp(4f),
                    y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }
}
