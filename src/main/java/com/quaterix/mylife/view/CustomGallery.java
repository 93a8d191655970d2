/*
 * Gallery that advances exactly one item per fling: the fling's direction picks a D-pad key, which
 * is fed to the gallery's own key handling, and both velocities are ignored.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class CustomGallery extends Gallery{
@Override
 public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
 int keyCode;
 // A rightward drag (end x greater than start x) steps to the previous item; an equal or leftward
 // x steps to the next.
 if (e2.getX() > e1.getX()) {
    keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
 } else {
    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
 }
 onKeyDown(keyCode, null);
 return true;
 }
public CustomGallery(Context context) {
    super(context);
}

public CustomGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
}

public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
}
}
