/*
 * Draws the ImageView's drawable through a mask. onDraw paints the drawable into an offscreen
 * layer, then draws the subclass's mask bitmap over it with DST_IN, which keeps drawable pixels
 * only where the mask is opaque. Subclasses supply the shape through createMask, which is called
 * lazily on the first draw and its result cached.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A view that clips its drawable using a mask bitmap.
 */
public abstract class MaskedImage extends ImageView {
    /**
     * DST_IN keeps the destination scaled by the source alpha, so transparent mask pixels erase
     * the drawable.
     */
    private static final Xfermode xfermode =
            new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Built by createMask and reused. It is rebuilt only when null or recycled, so it keeps the
     * size it had when first created.
     */
    private Bitmap cachedBitmap;
    private Paint maskPaint;
	
    public MaskedImage(Context context) {
		super(context);		
	}	
    
    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public abstract Bitmap createMask();
    
    @Override
    protected void onDraw(Canvas canvas) {
    	Drawable drawable = getDrawable();
    	if (drawable == null) 
    		return;    	
    	try{
	        if (maskPaint == null) {
	            maskPaint = new Paint();
	            maskPaint.setFilterBitmap(false);
	            maskPaint.setXfermode(xfermode);
	        }      
	        
	        //用于做图片混合，即Xfermode
	        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG |
	                Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
	                Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
	        //控制图片绘制区域，超出将会被截取
	        drawable.setBounds(0, 0, getWidth(), getHeight());  	    
	        // setBounds stretches the drawable over the whole view, and super.onDraw is never
	        // called, so ImageView's scaleType and image matrix have no effect here.
	        drawable.draw(canvas);
	        
	        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
	            cachedBitmap = createMask();
	        }
	        
	        // The mask is drawn into the offscreen layer, so DST_IN affects only the drawable and
	        // not what lies behind the view. restoreToCount then composites the masked result onto
	        // the canvas.
	        canvas.drawBitmap(cachedBitmap, 0, 0, maskPaint);
	        canvas.restoreToCount(sc);
    	}catch (Exception localException){
    		// Any exception, such as a recycled bitmap or a failing createMask, only prints a
    		// message, and nothing more is drawn this frame.
    		StringBuilder localStringBuilder = new StringBuilder("Attempting to draw with recycled bitmap. View ID = ");    		
    		System.out.println("localStringBuilder==" + localStringBuilder);
    	}
    }
}
