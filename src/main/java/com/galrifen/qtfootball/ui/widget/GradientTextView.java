/*
 * TextView that fills its text with a vertical linear gradient between two colors and can draw the
 * text rotated about the view's centre. Colors and angle come from layout attributes, defaulting
 * to black, white and 0, and the gradient shader is rebuilt whenever layout changes.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrifen.qtfootball.R;

public class GradientTextView extends TextView {

    // Properties
    private int mStartColor;
    private int mEndColor;
    private int nRotateDegress = 0; //旋转的角度

    public GradientTextView(Context context) {
        super(context);
        initializeView(context, null, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context, attrs, defStyle);
    }

    private void initializeView(Context context, AttributeSet attrs, int defStyle) {
        // Indices 0, 1 and 2 of the styleable array give the start color, end color and rotation
        // degrees; each one falls back to black, white or 0 when unset.
        if (attrs != null) {
            // Get custom attributes from layout
            mStartColor = context.obtainStyledAttributes(attrs,
                    R.styleable.GradientTextView).getColor(
                    0, context.getResources().getColor(R.color.black));
            mEndColor = context.obtainStyledAttributes(attrs,
                    R.styleable.GradientTextView).getColor(
                    1, context.getResources().getColor(R.color.white));

            nRotateDegress   = context.obtainStyledAttributes(attrs,
                    R.styleable.GradientTextView).getInteger(
                    2, 0);


        } else {
            // Set default attributes
            mStartColor = context.getResources().getColor(R.color.black);
            mEndColor = context.getResources().getColor(R.color.white);
            nRotateDegress = 0;
        }
    }

    /**
     * The gradient runs from y 0 to the view height, so a view 48 pixels high shows the start
     * color at the top and the end color at the bottom; CLAMP repeats the end colors beyond that
     * range.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Don't do anything if the layout hasn't changed
        if (!changed)
            return;

        // Set paint shader to gradient
        getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(),
                mStartColor, mEndColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //旋转
        if(nRotateDegress != 0) {
            // Rotation is in degrees around the centre, so a 200 by 50 view pivots at (100, 25);
            // integer division drops the half pixel for odd sizes. It happens before super.onDraw,
            // so the text is drawn rotated.
            canvas.rotate(nRotateDegress, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        }
        super.onDraw(canvas);

    }
}
