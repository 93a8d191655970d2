package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

/**
 * 私密相册，由 PrivatePhotoPassActivity 在密码正确后打开
 */
public class PrivatePhotoActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_photo_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("私密相册");
	}

	/**
	 * Declared final, so no subclass can change this screen's answer.
	 */
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Only the title's back button is given this listener, so any click closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
