/*
 * Detail screen that fills six text views from string extras of the launching Intent: "hphm",
 * "date", "area" and "act" as they are, and "fen" and "money" with the suffixes 分 and 元 appended.
 * The title text is fixed and the title back button finishes the activity. onDestroy and onStop
 * only call through to the superclass.
 */
package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

public class BreakRulesDetailActivity extends BaseActivity implements View.OnClickListener {

	// ===========================================================
	// Fields
	// ===========================================================
	private Button backButton;
	private TextView titleView;
	
	private TextView carNoView;
	private TextView eventTimeView;
	private TextView eventAddrView;
	private TextView eventDesView;
	private TextView fineView;
	private TextView moneyView;
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.breakrules_detail_activity);

		backButton = (Button) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleView.setText("违章详情");

		carNoView = (TextView) findViewById(R.id.tv_car_no);
		eventTimeView = (TextView) findViewById(R.id.tv_event_time);
		eventAddrView = (TextView) findViewById(R.id.tv_event_addr);
		eventDesView = (TextView) findViewById(R.id.tv_event_des);
		fineView = (TextView) findViewById(R.id.tv_del_fen);
		moneyView = (TextView) findViewById(R.id.tv_del_money);
		
		carNoView.setText(getIntent().getStringExtra("hphm"));
		eventTimeView.setText(getIntent().getStringExtra("date"));
		eventAddrView.setText(getIntent().getStringExtra("area"));
		eventDesView.setText(getIntent().getStringExtra("act"));
		// String concatenation turns a missing extra into the text "null", so an absent "fen"
		// shows as "null分".
		fineView.setText(getIntent().getStringExtra("fen") + "分");
		moneyView.setText(getIntent().getStringExtra("money") + "元");
	}

	/**
	 * Both lifecycle overrides only call the superclass and add no behaviour.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		// Only the title back button is handled; other clicks routed here are ignored.
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}
}
