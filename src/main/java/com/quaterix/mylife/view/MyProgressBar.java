/*
 * Custom view drawing an arc gauge: a grey 260-degree track with round dots at both ends, a
 * thinner white line along it, and a red arc whose length is the sweep set by setProgressSweep.
 * All geometry comes from the fixed size field, not from the view's measured size.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyProgressBar extends View {

	private int ringWidth = 44; // 轨道的宽度
	private int progressWidth = 15; // 进度条的宽度
	private int trackColor = Color.GRAY; // 轨道的颜色
	private int progressColor = Color.RED; // 进度的颜色
	private int highlightColor = Color.WHITE;

	private int progressSweep = 0; // 进度的旋转角
	private int initialAngle = 140; // 初始角度
	private int startAngle = 140;
	private int trackSweep = 260;

	private Paint progressPaint = null; // 进度画笔
	private Paint highlightPaint = null; // 高光画笔
	private Paint trackPaint = null; // 轨道画笔
	private Paint dotPaint = null;
	private RectF arcBounds = null;

	private int size = 450; // 指定该View的大小
	private boolean showHighlight = true;

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the progress as the angle drawn from the start, 0 to trackSweep (260) for a full gauge.
	 */
	public void setProgressSweep(int progressSweep) {
		this.progressSweep = progressSweep;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bounds run from 15 to size on both axes; with size 450 this is a 435-pixel square.
		arcBounds = new RectF(15, 15, size, size);

		// These are the centre and radius of those bounds in integer arithmetic: (450 + 15) / 2 =
		// 232 for the centre and (450 - 15) / 2 = 217 for the radius.
		int x = (size + 15) / 2;
		int y = (size + 15) / 2;
		int r = (size - 15) / 2;

		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setColor(trackColor);
		// This dot sits at the track's start angle of 140 degrees, measured clockwise from the
		// positive x axis because y grows downward. Its radius is half the track stroke, so it
		// rounds off that end; 3.14 stands in for pi.
		canvas.drawCircle((float)(x + r * Math.cos(startAngle * 3.14 / 180)),
				(float)(y + r * Math.sin(startAngle * 3.14 / 180)), ringWidth / 2, dotPaint);

		// The track ends at 140 + 260 = 400 degrees, which is 40 degrees, equal to 180 -
		// startAngle, so this dot caps the far end.
		canvas.drawCircle((float)(x + r * Math.cos((180 - startAngle) * 3.14 / 180)), (float)(y
				+ r * Math.sin((180 - startAngle) * 3.14 / 180)), ringWidth / 2, dotPaint);

		trackPaint = new Paint();
		trackPaint.setAntiAlias(true);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(ringWidth);
		trackPaint.setColor(trackColor);
		canvas.drawArc(arcBounds, startAngle, trackSweep, false, trackPaint);

		if (showHighlight) {
			highlightPaint = new Paint();
			highlightPaint.setAntiAlias(true);
			highlightPaint.setStyle(Paint.Style.STROKE);
			highlightPaint.setStrokeWidth(progressWidth);
			highlightPaint.setColor(highlightColor);
			canvas.drawArc(arcBounds, startAngle, trackSweep, false, highlightPaint);
		}
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(progressWidth);
		progressPaint.setColor(progressColor);

		// The progress arc is drawn last, so it sits on top of the track and the highlight.
		canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint);

		// Requesting a draw from inside onDraw makes the view redraw continuously, not only when
		// setProgressSweep is called.
		invalidate();
	}
}
