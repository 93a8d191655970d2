/*
 * Changes the logged-in user's password. On save, the old, new and confirm fields are checked, and
 * then a ChangePasswordRequest is sent to the reset-password URL while the spinner runs and the
 * save button is disabled. The response and error listeners receive the activity and call the
 * static hideLoading to restore the screen. The forgot-password row opens the SMS reset screen.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.view.RotateIcon;

public class NewAlertPerInfoActivity extends BaseActivity implements View.OnClickListener{
	Button returnButton;
	Button saveButton;
	RotateIcon loadingIcon;
	RelativeLayout forgetCodeLayout;

	EditText oldCodeInput;
	EditText newCodeInput;
	EditText confirmCodeInput;

	String oldCode;
	String newCode;
	private String confirmCode;
	public static RequestQueue requestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_alert_code_activity);
		loadingIcon = (RotateIcon)findViewById(R.id.save_code_loading_rota);
		oldCodeInput = (EditText)findViewById(R.id.new_input_old_code);
		newCodeInput = (EditText)findViewById(R.id.new_input_new_code);
		confirmCodeInput = (EditText)findViewById(R.id.new_re_input_new_code);
		saveButton = (Button)findViewById(R.id.save_login_regist_button);
		saveButton.setOnClickListener(this);
		forgetCodeLayout = (RelativeLayout)findViewById(R.id.new_forget_code_layout);
		forgetCodeLayout.setOnClickListener(this);
		returnButton = (Button)findViewById(R.id.alert_login_return_button);
		returnButton.setOnClickListener(this);
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This case has no break, so it continues into the return case: this screen finishes right
		// after it starts the reset screen.
		case R.id.new_forget_code_layout:
			Intent findCodeIntent = new Intent(this, NewFogetCodeActivity.class);
			startActivity(findCodeIntent);
		case R.id.alert_login_return_button:
			finish();
			break;
		case R.id.save_login_regist_button:
			oldCode = oldCodeInput.getText().toString().trim();
			newCode = newCodeInput.getText().toString().trim();
			confirmCode = confirmCodeInput.getText().toString().trim();
			// The new-password field is not checked for emptiness here. An empty new password with
			// a confirm value such as "abc" fails the equality check below and shows the mismatch
			// toast.
			if(TextUtils.isEmpty(oldCode) || TextUtils.isEmpty(confirmCode)){
				Toast.makeText(NewAlertPerInfoActivity.this, "输入密码不能为空", Toast.LENGTH_SHORT).show();
			}else if(!newCode.equals(confirmCode)){
				Toast.makeText(NewAlertPerInfoActivity.this, "两次输入新密码不一致", Toast.LENGTH_SHORT).show();
			}else{
				loadingIcon.setVisibility(View.VISIBLE);
				loadingIcon.startRotation();
				// Disabling save keeps a second request from being sent while one is pending;
				// hideLoading enables it again.
				saveButton.setEnabled(false);

				ChangePasswordRequest passwordRequest = new ChangePasswordRequest(NewAlertPerInfoActivity.this, ApiConfig.userResetPwdUrl, 
						new AlertPerInfoResponseListener(NewAlertPerInfoActivity.this),
						new AlertPerInfoErrorListener(NewAlertPerInfoActivity.this));
				requestQueue.add(passwordRequest);
				requestQueue.start();
			}
			break;
		}
		
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Static and package-visible, so the listener classes can undo the loading state using only
	 * the activity.
	 */
	static void hideLoading(NewAlertPerInfoActivity activity) {
		activity.loadingIcon.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
		activity.saveButton.setEnabled(true);
	}
}
