/*
 * Runs a sign-up screen that asks the server for an SMS code for a phone number and then sends the
 * number and code, using Volley requests. The get-code button checks the number, starts a
 * countdown timer whose ticks post message 5 to the handler, shows loading and sends the SMS
 * request. The commit button sends the login request. The listener and handler classes receive the
 * activity and call the static hideLoading on it to undo the loading state. countdownSeconds and
 * lastSendTime are static, so every instance of this screen shares them.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.KeyboardUtil;
import com.quaterix.mylife.util.SharedState;
import com.quaterix.mylife.view.RotateIcon;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class MainRegistActivity extends BaseActivity implements View.OnClickListener{
	Button returnButton;
	Button commitButton;
	Button getCodeButton;
	private TextView titleText;
	EditText phoneInput;
	EditText codeInput;
	EditText codeAgainInput;
	EditText identifyingCodeInput;
	private TextView agreementText;
	RotateIcon loadingIcon;
	
	private String phoneNumber;
	
	String requestMode = "2";
	private int requestCode = 0;
	Handler handler = new RegistHandler(this);
	private int getCodeState;
	boolean phoneComplete = false;
	
	/**
	 * Reassigned on every onCreate, so this holds the queue of the most recently created screen.
	 */
	public static RequestQueue requestQueue;
	private static long lastSendTime;
	private Timer countdownTimer = null;
	static int countdownSeconds;
	String smsCode;
	private ImageView faceImage;
	private TextView usernameText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Both extras fall back to defaults when the caller omits them: getCodeState to 1 and
		// requestCode to 0.
		getCodeState = getIntent().getIntExtra("getCodeState", 1);
		requestCode = getIntent().getIntExtra("requestcode", 0);
		titleText = (TextView)findViewById(R.id.regist_top_title);
		commitButton = (Button)findViewById(R.id.new_regist_commit_btn);
		commitButton.setOnClickListener(this);
		
		returnButton = (Button)findViewById(R.id.regist_return_button);
		returnButton.setOnClickListener(this);
		phoneInput = (EditText)findViewById(R.id.input_your_phone);
		codeInput = (EditText)findViewById(R.id.input_your_code_num);
		codeAgainInput = (EditText)findViewById(R.id.input_your_code_again);
		loadingIcon = (RotateIcon)findViewById(R.id.loading_rota);
		getCodeButton = (Button)findViewById(R.id.new_tv_getcode_btn);
		getCodeButton.setOnClickListener(this);
		identifyingCodeInput = (EditText)findViewById(R.id.input_identifying_code);
		agreementText = (TextView)findViewById(R.id.user_agree_information_agreements);
		agreementText.setOnClickListener(this);
		
		phoneInput.addTextChangedListener(new RegistPhoneTextWatcher(this));
		codeAgainInput.addTextChangedListener(new RegistConfirmTextWatcher(this));
		faceImage = (ImageView)findViewById(R.id.new_photo_face_img);
		usernameText = (TextView)findViewById(R.id.tv_login_username);
		// The remote avatar is loaded only when the user is logged in and the avatar string is
		// non-empty; otherwise the bundled user icon is shown.
		if(ApiConfig.loggedIn && !MyApplication.avatar.equals("")){
			ImageLoader.getInstance().displayImage(MyApplication.avatar, faceImage);
		}else{
			faceImage.setImageResource(R.drawable.user_icon);
		}
		usernameText.setText(MyApplication.userName);
		requestQueue = Volley.newRequestQueue(this);
		
		// The keyboard is opened by a runnable posted 500 ms later, not immediately.
		handler.postDelayed(new ShowKeyboardRunnable(this), 500);
	}
	
	/**
	 * Disabling the get-code button keeps a second SMS request from being sent while one is
	 * pending; hideLoading enables it again.
	 */
	private void showLoading() {
		loadingIcon.setVisibility(View.VISIBLE);
		loadingIcon.startRotation();
		getCodeButton.setEnabled(false);
	}
	
	static void hideLoading(MainRegistActivity activity) {
		activity.loadingIcon.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
		activity.getCodeButton.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_return_button:
			KeyboardUtil.hideKeyboard(MainRegistActivity.this);
			setResult(0);
			finish();
			break;
		case R.id.new_tv_getcode_btn:
			//点击获取验证码按钮
			String phone = phoneInput.getText().toString().trim();
			// The whole trimmed string must match, giving 11 digits in total. For example,
			// 13812345678 passes, 17712345678 passes because the third digit is 6 to 8, and
			// 17512345678 or 14012345678 fail and show the invalid-number toast.
			if(Pattern.matches("13[0-9]{1}[0-9]{8}$|15[0-9]{1}[0-9]{8}$|17[6-8]{1}[0-9]{8}$|18[0-9]{1}[0-9]{8}", phone)){
				lastSendTime = System.currentTimeMillis();
				// Any running timer is cancelled first, so only one countdown task ticks at a
				// time.
				if (countdownTimer != null) {
					cancelCountdown();
				}
				countdownSeconds = 60;
				// The daemon timer runs its first tick at once (delay 0) and then repeats every
				// 1000 ms on its own thread.
				countdownTimer = new Timer(true);
				countdownTimer.schedule(new CountdownTask(), 0, 1000);
				
				phoneNumber = phone;
				showLoading();

				RegisterSmsRequest request = new RegisterSmsRequest(MainRegistActivity.this, ApiConfig.smsCodeUrl,
						new SmsCodeResponseListener(MainRegistActivity.this),
						new SmsCodeErrorListener(MainRegistActivity.this));
				/**注册Request请求**/
				requestQueue.add(request);
				requestQueue.start();
			}else{
				Toast.makeText(MainRegistActivity.this, "请输入有效的手机号码！", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.new_regist_commit_btn:
			//点击登录按钮
			if(TextUtils.isEmpty(phoneInput.getText())){
				Toast.makeText(MainRegistActivity.this, "手机号码不能为空！", Toast.LENGTH_LONG).show();
			}else if(TextUtils.isEmpty(identifyingCodeInput.getText())){
				Toast.makeText(MainRegistActivity.this, "验证码不能为空！", Toast.LENGTH_LONG).show();
			}else{
				showLoading();
				RegistRequest registRequest = new RegistRequest(MainRegistActivity.this, ApiConfig.appLoginUrl,
						new RegisterSuccessListener(MainRegistActivity.this),
						new RegisterErrorListener(MainRegistActivity.this));
				requestQueue.add(registRequest);
				requestQueue.start();
			}
			break;
		case R.id.user_agree_information_agreements:
			//点击协议按钮
			Intent intent = new Intent(context, AgreementActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Key code 4 is the back key: it hides the keyboard and closes the screen with result 0.
		// Every key returns true, so other keys also get no default handling.
		case 4:
			KeyboardUtil.hideKeyboard(MainRegistActivity.this);
			setResult(0);
			finish();
			break;
		}
		return true;
	}
	
	/**
	 * Runs on the timer thread, so it only reads countdownSeconds and posts message 5 to the
	 * handler instead of touching views. At zero it stops the timer.
	 */
	final class CountdownTask extends TimerTask {

		@Override
		public final void run() {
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
		requestQueue.stop();
	}
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child screen that ends with RESULT_OK closes this screen too and passes RESULT_OK up
		// to its caller.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK);
			MainRegistActivity.this.finish();
		}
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
	
	class SessionCookieRequest extends StringRequest {

		public SessionCookieRequest(String url,
				Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(Method.POST, url, listener, errorListener);
		}
		
		@Override
		protected Response<String> parseNetworkResponse(NetworkResponse response) {
			Map<String, String> responseHeader = response.headers;

			if (responseHeader.containsKey("Set-Cookie")) {
				if (responseHeader.get("Set-Cookie").startsWith("PHPSESSID")) {
					String sessionCookie = responseHeader.get("Set-Cookie");
					if (sessionCookie.length() > 0) {
						SharedState.sessionId = sessionCookie.split(";")[0]
								.split("=")[1];
					}

				}
			}
			responseHeader.toString();

			return super.parseNetworkResponse(response);
		}
	}
}
