/*
 * Resets a password by SMS code. The get-code button checks the phone number, starts a shared
 * 60-second countdown and sends a SendCodeRequest to codeUrl. The commit button checks that every
 * field is filled and that the two passwords match, then sends a ResetPasswordRequest to the
 * reset-password URL. The timer posts message 5 to ForgetCodeHandler on each tick. Unlike the
 * sign-up screen, neither request shows a loading indicator or disables a button.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class NewFogetCodeActivity extends BaseActivity implements View.OnClickListener{
	EditText phoneInput;
	EditText codeInput;
	EditText codeAgainInput;
	TextView identifyingCodeText;
	private TextView agreementText;
	
	Button getCodeButton;
	Button commitButton;
	private Button returnButton;
	
	String identifyingCode;
	private String phone;
	private String newCode;
	private String confirmCode;
	
	public static RequestQueue requestQueue;
	/**
	 * Static, like countdownSeconds, so all instances of this screen share the send time and the
	 * countdown.
	 */
	private static long lastSendTime;
	private Timer countdownTimer = null;
	static int countdownSeconds;
	Handler handler = new ForgetCodeHandler(this);

	/**
	 * Static, so code that holds only the activity can show a long toast.
	 */
	static void showLongToast(NewFogetCodeActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_forget_code_activity);
		phoneInput = (EditText)findViewById(R.id.input_your_phone_forget);
		codeInput = (EditText)findViewById(R.id.input_your_code_num_forget);
		codeAgainInput = (EditText)findViewById(R.id.input_your_code_again_forget);
		identifyingCodeText = (TextView)findViewById(R.id.input_identifying_code_forget);
		
		getCodeButton = (Button)findViewById(R.id.new_tv_getcode_btn_forget);
		getCodeButton.setOnClickListener(this);
		
		commitButton = (Button)findViewById(R.id.new_forget_code_commit_btn);
		commitButton.setOnClickListener(this);
		
		returnButton = (Button)findViewById(R.id.new_forget_code_return_button);
		returnButton.setOnClickListener(this);
		
		agreementText = (TextView)findViewById(R.id.user_agree_information_agreements_forget);
		agreementText.setOnClickListener(this);
		
		// Both password fields get text watchers: ForgetPasswordWatcher on the confirm field and
		// ResetPasswordWatcher on the new-password field.
		codeAgainInput.addTextChangedListener(new ForgetPasswordWatcher(this));
		codeInput.addTextChangedListener(new ResetPasswordWatcher(this));
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_forget_code_return_button:
			//返回键
			finish();
			break;
		case R.id.new_forget_code_commit_btn:
			//提交新密码按键
			phone = phoneInput.getText().toString().trim();
			newCode = codeInput.getText().toString().trim();
			confirmCode = codeAgainInput.getText().toString().trim();
			identifyingCode = identifyingCodeText.getText().toString().trim();
			// Phone, new password and confirm password are checked first with one shared message;
			// the SMS code gets its own message after that.
			if(phone.equals("") || newCode.equals("") || confirmCode.equals("")){
				Toast.makeText(NewFogetCodeActivity.this, "输入不能为空",Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(identifyingCode)){
				showToast("验证码不能为空");
			}else{
				// A match sends the request at once. The commit button stays enabled while the
				// request is pending.
				if(newCode.equals(confirmCode)){
					ResetPasswordRequest request = new ResetPasswordRequest(NewFogetCodeActivity.this, ApiConfig.userResetPwdUrl,
							new VerifyCodeResponseListener(NewFogetCodeActivity.this), 
							new VerifyCodeErrorListener(NewFogetCodeActivity.this));
					requestQueue.add(request);
					requestQueue.start();
				}else{
					Toast.makeText(NewFogetCodeActivity.this, "两次输入密码不一样", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.new_tv_getcode_btn_forget:
			//点击获取验证码按钮
			phone = phoneInput.getText().toString().trim();
			if(phone.equals("") || phone == null){
				Toast.makeText(NewFogetCodeActivity.this, "手机号码不能为空",Toast.LENGTH_SHORT).show();
			}else{
				// The register screen's numbers; an invalid number gets the register screen's message.
				if(Pattern.matches("13[0-9]{1}[0-9]{8}$|15[0-9]{1}[0-9]{8}$|17[6-8]{1}[0-9]{8}$|18[0-9]{1}[0-9]{8}",
						phoneInput.getText().toString().trim())){
					lastSendTime = System.currentTimeMillis();
					// Any running timer is cancelled before the count resets to 60, so only one
					// task ticks at a time.
					if (countdownTimer != null) {
						cancelCountdown();
					}
					countdownSeconds = 60;
					// The daemon timer ticks at once and then every 1000 ms.
					countdownTimer = new Timer(true);
					countdownTimer.schedule(new CountdownTask(), 0, 1000);
					
					SendCodeRequest request = new SendCodeRequest(NewFogetCodeActivity.this, ApiConfig.codeUrl,
							new SendCodeResponseListener(NewFogetCodeActivity.this), 
							new SendCodeErrorListener(NewFogetCodeActivity.this));
					requestQueue.add(request);
					requestQueue.start();
				}else{
					Toast.makeText(NewFogetCodeActivity.this, "请输入有效的手机号码！", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.user_agree_information_agreements_forget:
			//用户协议等
			Intent registAgreenIntent = new Intent(this, AgreementActivity.class);
			startActivity(registAgreenIntent);
			break;
			
		}
	}

	final class CountdownTask extends TimerTask {

		/**
		 * Runs on the timer thread and only posts message 5; the task never lowers
		 * countdownSeconds itself.
		 */
		@Override
		public final void run() {
			// When counting down expires
			if (countdownSeconds == 0) {
				cancelCountdown();
			}
			else {
				handler.sendEmptyMessage(5);
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the queue held in the static field, which the most recent onCreate set.
		requestQueue.stop();
	}
	
	/**
	 * Clears the field after cancelling, so a second call does nothing.
	 */
	public final void cancelCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
}
