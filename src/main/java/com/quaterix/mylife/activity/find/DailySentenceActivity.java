package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;

import java.util.Map;

/**
 * 每日一句：句子与配图，可分享
 */
public class DailySentenceActivity extends BaseActivity implements View.OnClickListener {

	Handler sentenceHandler = new DailySentenceHandler(this);
	Map<String, String> sentenceData;
	TextView contentText;
	ImageView imageView;
	/**
	 * False until the sentence has arrived. sentenceData is unset before that.
	 */
	boolean loaded;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_sentence_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("每日一句");
		contentText = (TextView) findViewById(R.id.info);
		imageView = (ImageView) findViewById(R.id.iv_one);
		findViewById(R.id.btn_share).setOnClickListener(this);
		requestQueue = Volley.newRequestQueue(this);
		// Both listeners hold this activity; the queue is stopped in onDestroy.
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.dailyUrl,
				new DailySentenceResponseListener(this), new DailySentenceErrorListener(this)));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the queue, so no further queued requests are dispatched after the activity is
		// gone.
		requestQueue.stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_share:
			// Share reads sentenceData, so a tap before the load is ignored.
			if (loaded) {
				OnekeyShare share = new OnekeyShare();
				share.setTitle("每日一句");
				share.setText(sentenceData.get("content"));
				share.setImageUrl(sentenceData.get("img"));
				share.setShareContentCustomizeCallback(new DailySentenceShareCustomizer(this, sentenceData.get("content"), sentenceData.get("img")));
				share.show(this);
			}
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}
}
