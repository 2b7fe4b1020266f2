/*
 * Draws a black rectangle outline just inside the edges of a TextView, then lets TextView draw its
 * text over it.
 */
package com.galrifen.qtfootball.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

//去掉lint的性能警告
@SuppressLint("DrawAllocation")
public class BorderTextView extends TextView {
	
	/**
	 * Inset for the right and bottom lines: with a width of 100, the right edge is drawn at x 99,
	 * the last visible column, instead of just outside the view.
	 */
	private int sroke_width = 1;
	
	public BorderTextView(Context context) {
		super(context);
	}
	
	public BorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		canvas.drawLine(0, 0, this.getWidth() - sroke_width, 0, paint);
		canvas.drawLine(0, 0, 0, this.getHeight() - sroke_width, paint);
		canvas.drawLine(this.getWidth() - sroke_width, 0,
				this.getWidth() - sroke_width, this.getHeight() - sroke_width, paint);
		canvas.drawLine(0, this.getHeight() - sroke_width, this.getWidth()
				- sroke_width, this.getHeight() - sroke_width, paint);
		
		// Called last so the text is painted over the border lines.
		super.onDraw(canvas);
	}
	
}
