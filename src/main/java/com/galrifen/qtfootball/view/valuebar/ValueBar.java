/*
 * Draws one value as a horizontal bar over a range and lets the user set it by touch. Setters only
 * store state in fields and request a redraw; onDraw derives every size, colour and label from
 * those fields on each pass. Touch and animate both change the value through setValue, so every
 * change is drawn the same way. The paints, rect and path are fields reset on each draw rather
 * than built anew.
 */
package com.galrifen.qtfootball.view.valuebar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

/**
 * 数值条：把一个值画成一条横条，长度是值在[min, max]中的比例。
 * 颜色是setColor给的固定颜色，或者setColorFormatter给的formatter按值算出的颜色（后设的为准）。
 * revert时从右往左画；round时按roundDirect把条的一端画成圆角（1左端，2右端，其他两端）。
 * 边框和文字用overlay颜色。可触摸时，按触摸位置设值，按interval取整。
 */
public class ValueBar extends View {

    /**
     * When max is not above min, fraction gives 0 and the bar draws empty.
     */
    private float mMinVal = 0f;
    private float mMaxVal = 100f;
    /**
     * The stored value is not clamped; fraction clamps only the drawn length, while the value text
     * shows the value as stored.
     */
    private float mValue = 0f;
    /**
     * Zero or negative turns touch rounding off.
     */
    private float mInterval = 1f;

    private boolean mRevert = false;
    private boolean mDrawMinMaxText = true;
    private boolean mDrawValueText = true;
    private boolean mDrawBorder = true;
    private boolean mTouchEnabled = true;
    private boolean mRound = false;
    /**
     * Pixels, already converted from dp by setRoundSize; onDraw still caps it by the bar's size.
     */
    private float mRoundSize = 0f;
    private int mRoundDirect = 0;

    private int mColor = Color.GRAY;
    /**
     * Non-null means onDraw asks it for the colour each pass, from the current value and range.
     */
    private RedToGreenFormatter mColorFormatter = null;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMinMaxTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mBarRect = new RectF();
    private final Path mBarPath = new Path();

    /**
     * Held so a new animate call can cancel the one still running.
     */
    private ValueAnimator mAnimator;

    public ValueBar(Context context) {
        // Delegates so both constructors share the paint setup.
        this(context, null);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(dp(1f));
        mValueTextPaint.setTextAlign(Paint.Align.CENTER);
        // Colours all three overlay paints at once; the text sizes below are in sp.
        setOverlayColor(Color.BLACK);
        setValueTextSize(14f);
        setMinMaxTextSize(12f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();

        // E.g. width 200 and value 30 in [0, 100] give length 60.
        float length = width * fraction(mValue);
        if (mRevert) {
            // Reverted, the bar is anchored at the right edge: width 200 and length 60 span 140 to
            // 200.
            mBarRect.set(width - length, 0f, width, height);
        } else {
            mBarRect.set(0f, 0f, length, height);
        }
        mBarPaint.setColor(mColorFormatter != null ? mColorFormatter.getColor(mValue, mMinVal, mMaxVal) : mColor);
        // A zero length skips the fill entirely.
        if (length > 0f) {
            if (mRound) {
                // The radius is capped at half the shorter side of the filled rect, e.g. length
                // 10, height 30 and round size 20 give r 5.
                float r = Math.min(mRoundSize, Math.min(length, height) / 2f);
                // Radii go top-left, top-right, bottom-right, bottom-left, each as x then y;
                // direct 2 zeroes the left corners, 1 the right ones.
                float left = mRoundDirect == 2 ? 0f : r;
                float right = mRoundDirect == 1 ? 0f : r;
                mBarPath.reset();
                mBarPath.addRoundRect(mBarRect,
                        new float[]{left, left, right, right, right, right, left, left}, Path.Direction.CW);
                canvas.drawPath(mBarPath, mBarPaint);
            } else {
                canvas.drawRect(mBarRect, mBarPaint);
            }
        }

        if (mDrawBorder) {
            // Inset by half the stroke so the line falls wholly inside the view instead of half
            // being clipped at the edges.
            float half = mBorderPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, width - half, height - half, mBorderPaint);
        }

        if (mDrawMinMaxText) {
            // Ascent is negative, so height minus ascent minus descent, halved, is a baseline that
            // puts the text's middle at height / 2.
            float y = (height - mMinMaxTextPaint.ascent() - mMinMaxTextPaint.descent()) / 2f;
            float pad = dp(4f);
            // Reverted, the labels swap so max sits on the left, where a reverted touch also gives
            // max.
            String start = format(mRevert ? mMaxVal : mMinVal);
            String end = format(mRevert ? mMinVal : mMaxVal);
            // The one paint is switched between left and right alignment for the two labels.
            mMinMaxTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(start, pad, y, mMinMaxTextPaint);
            mMinMaxTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(end, width - pad, y, mMinMaxTextPaint);
        }

        if (mDrawValueText) {
            float y = (height - mValueTextPaint.ascent() - mValueTextPaint.descent()) / 2f;
            canvas.drawText(format(mValue), width / 2f, y, mValueTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar, or one not laid out yet, leaves the event to the default handling; this
        // also avoids dividing by a zero width.
        if (!mTouchEnabled || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Clamped so drags beyond either edge pin at min or max.
            float f = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            if (mRevert) {
                f = 1f - f;
            }
            // E.g. range [0, 100], width 200, touch at x 55: f 0.275, value 27.5, and interval 1
            // rounds it to 28.
            float value = mMinVal + f * (mMaxVal - mMinVal);
            if (mInterval > 0f) {
                // Rounding is relative to min, so steps start there: min 3 with interval 5 gives
                // 3, 8, 13 and so on.
                value = mMinVal + Math.round((value - mMinVal) / mInterval) * mInterval;
            }
            setValue(value);
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Where value lies in [min, max], from 0 to 1. An empty range gives 0, so nothing is filled.
     */
    private float fraction(float value) {
        if (mMaxVal <= mMinVal) {
            return 0f;
        }
        // E.g. value 150 in [0, 100] gives 1.0, a full bar.
        return Math.max(0f, Math.min(1f, (value - mMinVal) / (mMaxVal - mMinVal)));
    }

    private String format(float value) {
        // Whole numbers drop the decimal, e.g. 28.0 shows as "28"; others show one decimal with
        // the default locale's decimal mark.
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        // The sp conversion also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void setValue(float value) {
        mValue = value;
        invalidate();
    }

    /**
     * Does not check the order of min and max or change the current value; only the drawing
     * follows the new range.
     */
    public void setMinMax(float min, float max) {
        mMinVal = min;
        mMaxVal = max;
        invalidate();
    }

    /**
     * Moves the value from "from" to "to" over durationMillis, redrawing on each step.
     */
    public void animate(float from, float to, long durationMillis) {
        // Cancelling first stops two animations from writing the value in turn.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts at "from" whatever the current value is, so the bar may jump before it moves.
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * A fixed bar colour; it replaces any colour formatter.
     */
    public void setColor(int color) {
        mColor = color;
        mColorFormatter = null;
        invalidate();
    }

    public void setColorFormatter(RedToGreenFormatter formatter) {
        // Leaves mColor as it was, so setting null brings the last fixed colour back.
        mColorFormatter = formatter;
        invalidate();
    }

    /**
     * Colour of the border and the texts drawn over the bar.
     */
    public void setOverlayColor(int color) {
        mBorderPaint.setColor(color);
        mValueTextPaint.setColor(color);
        mMinMaxTextPaint.setColor(color);
        invalidate();
    }

    public void setRevert(boolean revert) {
        mRevert = revert;
        invalidate();
    }

    public void setDrawMinMaxText(boolean draw) {
        mDrawMinMaxText = draw;
        invalidate();
    }

    public void setDrawValueText(boolean draw) {
        mDrawValueText = draw;
        invalidate();
    }

    public void setDrawBorder(boolean draw) {
        mDrawBorder = draw;
        invalidate();
    }

    /**
     * Step that a touched value is rounded to.
     */
    public void setInterval(float interval) {
        // No redraw, as it only affects the next touch.
        mInterval = interval;
    }

    /**
     * Text size in sp.
     */
    public void setValueTextSize(float size) {
        mValueTextPaint.setTextSize(sp(size));
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setMinMaxTextSize(float size) {
        mMinMaxTextPaint.setTextSize(sp(size));
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        // No redraw needed; it takes effect on the next touch event.
        mTouchEnabled = enabled;
    }

    public void setRound(boolean round) {
        mRound = round;
        invalidate();
    }

    /**
     * Corner radius in dp.
     */
    public void setRoundSize(float size) {
        mRoundSize = dp(size);
        invalidate();
    }

    /**
     * 1 rounds the left end, 2 the right end, anything else both ends.
     */
    public void setRoundDirect(int direct) {
        mRoundDirect = direct;
        invalidate();
    }
}
