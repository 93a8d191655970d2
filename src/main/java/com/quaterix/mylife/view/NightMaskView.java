/*
 * Overlay view that fills its whole canvas with one translucent paint on each draw.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NightMaskView extends View {
	private Paint maskPaint = new Paint();
	private int maskAlpha = 160;

	public NightMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// TRANSPARENT has zero RGB, so after setAlpha(160) the paint is black at 160/255 opacity,
		// about 63 percent.
		maskPaint.setColor(Color.TRANSPARENT);
		maskPaint.setAlpha(maskAlpha);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPaint(maskPaint);
	}
}
