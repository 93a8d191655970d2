/*
 * Gives MaskedImage a circular mask: a transparent bitmap with an opaque oval that fills the
 * view's bounds. The DST_IN blend then keeps only the drawable's pixels inside the oval, which is
 * a circle when width equals height.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A view that clips its child view using a circle.
 */

public class CircularImage extends MaskedImage {
    public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final Bitmap createMask() {
        // Uses the view size at the first draw; createBitmap throws for a zero width or height,
        // and MaskedImage's onDraw catches that.
        int width = getWidth();
        int height = getHeight();
        //创建View大小的位图（mask）
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN reads only alpha, so any opaque colour would work; black gives full alpha.
        paint.setColor(Color.BLACK);
        canvas.drawOval(new RectF(0, 0, width, height), paint);

        return mask;
    }
}
