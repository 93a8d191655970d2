package com.quaterix.mylife.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.login.MainRegistActivity;
import com.quaterix.mylife.activity.login.NewFogetCodeActivity;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.util.ApiConfig;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the account screens: type, tap, read the SMS the stand-in server sent. */
abstract class AccountSteps extends AppTest {

	/**
	 * An empty intent carries no extras. Idling lets work posted during setup run before the test
	 * types.
	 */
	static <T extends Activity> T start(Class<T> c) {
		T a = Robolectric.buildActivity(c, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** The screen the activity started next. */
	static String next(Activity a) {
		// Consumes the started activity, so each start can be read only once.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Sets the text directly, without key events.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The SMS: the code the server sent to the phone. */
	static String sms(String phone) {
		// Reads the code from the account_codes table. The result is null when no code was sent to
		// that phone, as for a refused number.
		Map<String, Object> sent = Store.find(Store.table("account_codes"), "phone", phone);
		return sent == null ? null : Store.s(sent, "code");
	}

	static void waitToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in with an SMS code on the register screen (registers the phone the first time). */
	static void register(String phone) {
		MainRegistActivity a = start(MainRegistActivity.class);
		type(a, R.id.input_your_phone, phone);
		tap(a, R.id.new_tv_getcode_btn);
		// The commit button enables only after the code request is answered, so the code is typed
		// after that.
		waitUntil(() -> a.findViewById(R.id.new_regist_commit_btn).isEnabled());
		type(a, R.id.input_identifying_code, sms(phone));
		tap(a, R.id.new_regist_commit_btn);
		// The screen finishing is the sign that the login went through.
		waitUntil(a::isFinishing);
	}

	/** Sets a new password on the forgot-password screen; returns it with the screen it opened. */
	static Intent resetPassword(String phone, String pwd, String confirm) {
		// The mismatch branch does not wait. With no screen started, the method returns null.
		NewFogetCodeActivity a = start(NewFogetCodeActivity.class);
		type(a, R.id.input_your_phone_forget, phone);
		tap(a, R.id.new_tv_getcode_btn_forget);
		waitUntil(() -> a.findViewById(R.id.new_forget_code_commit_btn).isEnabled());
		type(a, R.id.input_identifying_code_forget, sms(phone));
		type(a, R.id.input_your_code_num_forget, pwd);
		type(a, R.id.input_your_code_again_forget, confirm);
		tap(a, R.id.new_forget_code_commit_btn);
		if (pwd.equals(confirm)) {
			// Only a matching confirmation finishes the screen.
			waitUntil(a::isFinishing);
		}
		return shadowOf(a).getNextStartedActivity();
	}
}
