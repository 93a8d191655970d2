/*
 * ImageView that shows a spinner drawable and loads a rotation animation from resources when it is
 * built; startRotation then plays that animation.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quaterix.mylife.R;

public class  RotateIcon extends ImageView {
	Animation rotateAnimation;

	public final void startRotation() {
		this.startAnimation(rotateAnimation);
	}

	public RotateIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setImageResource(R.drawable.spinner3);
		// Both constructors load the animation, so startRotation always has an animation to start,
		// whichever constructor created the view.
		this.initAnimation();
	}

	public RotateIcon(Context context) {
		super(context);
		this.setImageResource(R.drawable.spinner3);
		this.initAnimation();
	}

	private void initAnimation() {
		this.rotateAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.rote);
	}

}
