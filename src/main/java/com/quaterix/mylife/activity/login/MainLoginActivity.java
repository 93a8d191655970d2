package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.view.RotateIcon;

/**
 * Password login: phone and password, sent to the login URL; links to the SMS register screen and
 * to forgotten password.
 */
public class MainLoginActivity extends BaseActivity implements View.OnClickListener{
	Handler handler = new LoginHandler(this);
	String phone;
	String password;
	String nickname;
	String userId;
	String userPhone;
	String avatarUrl;
	EditText phoneEdit;
	EditText pwdEdit;
	/**
	 * Together with pwdFilled, decides whether hideLoading enables the login button again.
	 */
	boolean phoneFilled;
	boolean pwdFilled;
	Button loginButton;
	RotateIcon loadingIcon;
	RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		phoneEdit = (EditText)findViewById(R.id.et_login_phonenumber);
		pwdEdit = (EditText)findViewById(R.id.et_login_pwd);
		loginButton = (Button)findViewById(R.id.btn_login);
		loadingIcon = (RotateIcon)findViewById(R.id.login_loading_rota);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		pwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
		loginButton.setOnClickListener(this);
		findViewById(R.id.login_return_button).setOnClickListener(this);
		findViewById(R.id.register_account).setOnClickListener(this);
		findViewById(R.id.forget_code_number).setOnClickListener(this);
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Both fields are trimmed and not checked here; whether the button is enabled stands
			// in for that check.
			phone = phoneEdit.getText().toString().trim();
			password = pwdEdit.getText().toString().trim();
			// The button stays disabled until hideLoading, so only one login request is out at a
			// time.
			loadingIcon.setVisibility(View.VISIBLE);
			loadingIcon.startRotation();
			loginButton.setEnabled(false);
			requestQueue.add(new LoginRequest(this, ApiConfig.loginUrl, new LoginResponseListener(this), new LoginErrorListener(this)));
			break;
		case R.id.register_account:
			// Started for a result so that a successful registration also closes this screen.
			startActivityForResult(new Intent(this, MainRegistActivity.class), 1);
			break;
		case R.id.forget_code_number:
			startActivity(new Intent(this, NewFogetCodeActivity.class));
			break;
		case R.id.login_return_button:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked: any RESULT_OK is passed on to this screen's caller, and the
		// screen closes.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}

	static void hideLoading(MainLoginActivity activity) {
		activity.loadingIcon.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
		// Re-enabled only when both fields are filled, not just because the request has ended.
		activity.loginButton.setEnabled(activity.phoneFilled && activity.pwdFilled);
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
