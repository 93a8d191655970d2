package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.ViewPagerAdapter;
import com.quaterix.mylife.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a few pages, the last one starts the app through GuideStartListener.
 */
public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		List<View> pages = new ArrayList<View>();
		// Three image pages, then the button as the fourth and last page, in array order.
		for (int image : new int[] { R.drawable.guide0, R.drawable.guide1, R.drawable.guide2 }) {
			ImageView page = new ImageView(this);
			page.setImageResource(image);
			pages.add(page);
		}
		Button start = new Button(this);
		start.setBackgroundResource(R.drawable.guide3);
		start.setText("立即体验");
		// Only the last page reacts to a tap.
		start.setOnClickListener(new GuideStartListener(this));
		pages.add(start);
		((ViewPager) findViewById(R.id.guide_pager)).setAdapter(new ViewPagerAdapter(pages));
	}

	@Override
	protected boolean shouldConfirmExit() {
		return false;
	}
}
