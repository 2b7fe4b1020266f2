package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galrifen.qtfootball.R;

/**
 * Two-position switch: a rounded track with a knob on the left (position 0) or the right
 * (position 1). A tap moves the knob to the other side. The listener hears every change of
 * position, whether from a tap or from setCheckedPosition.
 */
public class SwitchButton extends View {

    public interface OnChangeListener {
        void onChange(int position);
    }

    private OnChangeListener mOnChangeListener;
    private int mCheckedPosition = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        super(context);
        setClickable(true);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }

    /**
     * 0 or 1. Setting the position it already has changes nothing and tells no one.
     */
    public void setCheckedPosition(int position) {
        if (position == mCheckedPosition) {
            return;
        }
        mCheckedPosition = position;
        invalidate();
        if (mOnChangeListener != null) {
            mOnChangeListener.onChange(position);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setCheckedPosition(mCheckedPosition == 0 ? 1 : 0);
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2;

        mRect.set(0, 0, width, height);
        mPaint.setColor(getResources().getColor(mCheckedPosition == 0 ? R.color.second_gray : R.color.main_yellow_color));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float knobX = mCheckedPosition == 0 ? radius : width - radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, radius, radius * 0.8f, mPaint);
    }
}
