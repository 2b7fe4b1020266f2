// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (not served by any registry):
// the shared base of PieChart and LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A view that draws the chart data it is given, with an optional description in the bottom
 * right corner. Touch gestures are not handled; the touch switch is only kept.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String mDescription = "";
    private Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Redraws after the data or its sets were changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The text drawn in the bottom right corner; an empty text draws nothing. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null) {
            drawData(canvas);
        }
        if (mDescription != null && mDescription.length() > 0) {
            mDescPaint.setColor(Color.BLACK);
            mDescPaint.setTextSize(dp(9f));
            mDescPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), mDescPaint);
        }
    }

    /** Draws mData, which is not null here. */
    protected abstract void drawData(Canvas canvas);
}
