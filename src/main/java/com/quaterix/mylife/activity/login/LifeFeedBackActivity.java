package com.quaterix.mylife.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.view.RotateIcon;

/**
 * Feedback: the typed text is sent to the feedback URL; an empty text is not sent.
 */
public class LifeFeedBackActivity extends BaseActivity implements View.OnClickListener{
	EditText contentEdit;
	RotateIcon loadingIcon;
	View sendButton;
	RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		contentEdit = (EditText)findViewById(R.id.feedback_content);
		loadingIcon = (RotateIcon)findViewById(R.id.feedback_loading_rota);
		sendButton = findViewById(R.id.feedback_send_button);
		sendButton.setOnClickListener(this);
		findViewById(R.id.feedback_return_button).setOnClickListener(this);
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_send_button:
			// Whitespace-only text counts as empty and is not sent.
			if(contentEdit.getText().toString().trim().length() == 0){
				showToast(getString(R.string.feedback_empty));
				break;
			}
			// The spinner runs and the button stays disabled until hideLoading, so only one
			// feedback request is out at a time.
			loadingIcon.setVisibility(View.VISIBLE);
			loadingIcon.startRotation();
			sendButton.setEnabled(false);
			requestQueue.add(new FeedbackRequest(this, ApiConfig.feedbackUrl, new FeedbackResponseListener(this), new FeedbackErrorListener(this)));
			break;
		case R.id.feedback_return_button:
			finish();
			break;
		}
	}

	/**
	 * Undoes the three steps onClick takes before sending.
	 */
	static void hideLoading(LifeFeedBackActivity activity) {
		activity.loadingIcon.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
		activity.sendButton.setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue means requests still waiting in it are not sent after the screen is
		// gone.
		requestQueue.stop();
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
