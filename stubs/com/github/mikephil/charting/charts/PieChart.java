// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served by any registry).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * A pie (or donut) chart: each entry is a slice whose angle is its share of the data set's sum,
 * filled with the set's colour for that entry. Optionally draws each slice's value (as a percent
 * of the sum when percent values are used) and its x label at the slice's middle.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private boolean mHoleColorTransparent = false;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    /** Hole radius, in percent of the pie radius. */
    private float mHoleRadius = 50f;
    /** Outer radius of the half-transparent ring around the hole, in percent of the pie radius. */
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawSliceText = true;
    private Entry[] mHighlighted;
    /** Animation progress 0..1; slices grow with it. */
    private float mPhaseY = 1f;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private RectF mOuter = new RectF();
    private RectF mInner = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When true, drawn values are each entry's percent of the sum instead of the value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** When true the hole shows what is behind the chart; otherwise it is white. */
    public void setHoleColorTransparent(boolean enabled) {
        mHoleColorTransparent = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** No center text is ever given, so the switch is only kept. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** Kept only: the chart is not turned by touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Kept only: slices are not highlighted by taps. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Marks the given entries as highlighted; null clears the highlight. */
    public void highlightValues(Entry[] highlighted) {
        mHighlighted = highlighted;
        invalidate();
    }

    /** Whether each slice's x label is drawn on it. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
        invalidate();
    }

    /** Grows the slices from nothing to their full angles over the given time. */
    public void animateY(int durationMillis, final Easing.EasingOption option) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return option.getInterpolation(input);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void drawData(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0 || mData.getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = mData.getDataSets().get(0);
        List<Entry> entries = set.getYVals();
        float total = 0f;
        for (Entry e : entries) {
            total += e.getVal();
        }
        if (total <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        mOuter.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mInner.set(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360f * mPhaseY;
            float drawn = sweep - set.getSliceSpace();
            if (drawn > 0f) {
                float start = angle + set.getSliceSpace() / 2f;
                mPaint.setColor(set.getColor(i));
                mPath.reset();
                if (drawn >= 360f) {
                    mPath.addCircle(cx, cy, radius, Path.Direction.CW);
                    if (holeRadius > 0f) {
                        mPath.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                    }
                } else if (holeRadius > 0f) {
                    mPath.arcTo(mOuter, start, drawn, true);
                    mPath.arcTo(mInner, start + drawn, -drawn);
                    mPath.close();
                } else {
                    mPath.moveTo(cx, cy);
                    mPath.arcTo(mOuter, start, drawn);
                    mPath.close();
                }
                canvas.drawPath(mPath, mPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            if (!mHoleColorTransparent) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, holeRadius, mPaint);
            }
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                mPaint.setStrokeWidth(radius * (mTransparentCircleRadius - mHoleRadius) / 100f);
                canvas.drawCircle(cx, cy, radius * (mTransparentCircleRadius + mHoleRadius) / 200f,
                        mPaint);
            }
        }

        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawSliceText) {
            return;
        }
        List<String> xVals = mData.getXVals();
        float labelRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.7f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        float lineHeight = mTextPaint.getFontSpacing();
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = e.getVal() / total * 360f * mPhaseY;
            if (sweep > 0f) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + labelRadius * (float) Math.cos(middle);
                float y = cy + labelRadius * (float) Math.sin(middle);
                boolean drawLabel = mDrawSliceText && xVals != null && e.getXIndex() < xVals.size();
                if (!(drawValues && drawLabel)) {
                    y += mTextPaint.getTextSize() / 3f;
                }
                if (drawValues) {
                    float value = mUsePercentValues ? e.getVal() / total * 100f : e.getVal();
                    canvas.drawText(mData.formatValue(value), x, y, mTextPaint);
                    y += lineHeight;
                }
                if (drawLabel) {
                    canvas.drawText(xVals.get(e.getXIndex()), x, y, mTextPaint);
                }
            }
            angle += sweep;
        }
    }
}
