/*
 * Splash screen that runs a one-second animation on its root layout and leaves the next step to
 * WelcomeAnimationListener, which receives the animation's callbacks.
 */
package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {


	private LinearLayout welcomeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		welcomeLayout = (LinearLayout) findViewById(R.id.lin_welcome);
		// Alpha runs from 1.0 to 1.0, so the layout stays fully opaque; the animation only times
		// 1000 ms, and fillAfter keeps its final state.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
		animation.setDuration(1000);
		animation.setFillAfter(true);
		animation.setAnimationListener(new WelcomeAnimationListener(this));
		welcomeLayout.setAnimation(animation);
		animation.startNow();

	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

}
