package com.quaterix.mylife.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.activity.login.MainRegistActivity;
import com.quaterix.mylife.activity.login.NewAlertPerInfoActivity;
import com.quaterix.mylife.activity.login.NewFogetCodeActivity;
import com.quaterix.mylife.base.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountSteps {

	@Test
	public void smsCodeRegistersAndTheAppHoldsTheUser() {
		register("13800000001");
		assertEquals("13800000001", MyApplication.phone);
		assertTrue(MyApplication.hasPhone);
		// The in-memory user id must match the one saved in the "userinfo" preferences.
		assertEquals(MyApplication.userId, MyApplication.getInstance().getSharedPreferences("userinfo", 0).getString("userid", null));
	}

	@Test
	public void wrongCodeAndMalformedPhoneAreRefused() {
		MainRegistActivity a = start(MainRegistActivity.class);
		type(a, R.id.input_your_phone, "12345678901");
		tap(a, R.id.new_tv_getcode_btn);
		// The malformed number is refused locally, so no code is sent for it.
		assertEquals("请输入有效的手机号码！", ShadowToast.getTextOfLatestToast());
		assertNull(sms("12345678901"));
		type(a, R.id.input_your_phone, "13800000002");
		tap(a, R.id.new_tv_getcode_btn);
		waitUntil(() -> a.findViewById(R.id.new_regist_commit_btn).isEnabled());
		// Types a code that surely differs from the sent one: "000000", unless that was the code,
		// in which case "111111".
		type(a, R.id.input_identifying_code, "000000".equals(sms("13800000002")) ? "111111" : "000000");
		tap(a, R.id.new_regist_commit_btn);
		waitToast(a.getString(R.string.code_error));
		assertFalse(a.isFinishing());
	}

	@Test
	public void forgotPasswordThenPasswordLogin() {
		register("17700000003");
		NewFogetCodeActivity f = start(NewFogetCodeActivity.class);
		type(f, R.id.input_your_phone_forget, "17500000003");
		tap(f, R.id.new_tv_getcode_btn_forget);
		assertEquals("请输入有效的手机号码！", ShadowToast.getTextOfLatestToast());
		// Mismatched passwords start no screen, so the helper returns null.
		assertNull(resetPassword("17700000003", "secret1", "secret2"));
		assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
		assertEquals(MainLoginActivity.class.getName(), resetPassword("17700000003", "secret1", "secret1").getComponent().getClassName());
		// Cleared so that the asserts below prove the password login sets it again.
		MyApplication.hasPhone = false;
		MainLoginActivity a = login("17700000003", "secret1");
		waitUntil(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("17700000003", MyApplication.phone);
		assertTrue(MyApplication.hasPhone);
		// The password is not stored as plain text.
		assertNotEquals("secret1", a.getSharedPreferences("userinfo", 0).getString("pwd", ""));
	}

	@Test
	public void wrongPasswordAndUnknownPhoneEachGetTheirMessageOnce() {
		register("13800000004");
		resetPassword("13800000004", "secret1", "secret1");
		// Two new toasts past this count mean each error was shown exactly once.
		int shown = ShadowToast.shownToastCount();
		MainLoginActivity a = login("13800000004", "secret9");
		waitToast(a.getString(R.string.login_pwd_error));
		// A wrong password empties the password field.
		assertEquals("", ((TextView) a.findViewById(R.id.et_login_pwd)).getText().toString());
		MainLoginActivity b = login("13900000000", "secret1");
		waitToast(b.getString(R.string.login_phonenumber_error));
		assertEquals(shown + 2, ShadowToast.shownToastCount());
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		register("13800000005");
		resetPassword("13800000005", "secret1", "secret1");
		NewAlertPerInfoActivity a = start(NewAlertPerInfoActivity.class);
		type(a, R.id.new_input_old_code, "wrong1");
		type(a, R.id.new_input_new_code, "secret2");
		type(a, R.id.new_re_input_new_code, "secret2");
		tap(a, R.id.save_login_regist_button);
		waitToast("旧密码输入错误2");
		// Without a connection the same tap gets the failure toast, not the old-password error.
		withoutConnection(() -> {
			tap(a, R.id.save_login_regist_button);
			waitToast("修改密码失败");
		});
		// Only the old password is retyped. The new one and its repeat stay as typed.
		type(a, R.id.new_input_old_code, "secret1");
		tap(a, R.id.save_login_regist_button);
		waitUntil(a::isFinishing);
		assertEquals(MainLoginActivity.class.getName(), next(a));
		// The changed password must now log in.
		waitUntil(login("13800000005", "secret2")::isFinishing);
	}

	/**
	 * Does not wait. Callers wait for finishing or for a toast.
	 */
	private static MainLoginActivity login(String phone, String pwd) {
		MainLoginActivity a = start(MainLoginActivity.class);
		type(a, R.id.et_login_phonenumber, phone);
		type(a, R.id.et_login_pwd, pwd);
		tap(a, R.id.btn_login);
		return a;
	}
}
