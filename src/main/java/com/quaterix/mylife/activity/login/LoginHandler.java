/*
 * Turns the numeric outcomes posted by the login listeners into UI actions on the login activity.
 * Codes 1 to 4 match the server's result codes plus the generic failure: success copies the user
 * fields into MyApplication and finishes the screen, 2 and 3 show specific error toasts, and 4
 * shows the generic one. Code 5 marks the user as logged in and, when the network is available,
 * starts NewAuthService.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.service.NewAuthService;
import com.quaterix.mylife.util.ApiConfig;

class LoginHandler extends Handler {
    final MainLoginActivity activity;

    LoginHandler(MainLoginActivity paramMainLoginActivity) {
        this.activity = paramMainLoginActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // This runs before the switch, so every message hides the loading indicator, including
        // unknown codes and the extra message 5 sent on a successful login.
        MainLoginActivity.hideLoading(this.activity);
        switch (paramMessage.what) {
            default:
                return;
            case 1:
                Toast.makeText(this.activity, this.activity.getString(R.string.login_success), 0).show();
                // A result of -1 is RESULT_OK, which tells the calling screen that the login
                // succeeded.
                this.activity.setResult(-1);
                // LoginResponseListener fills these activity fields from the userinfo JSON before
                // its finally block sends message 1, so they are already set when this case runs.
                MyApplication.userName = this.activity.nickname;
                MyApplication.userId = this.activity.userId;
                MyApplication.phone = this.activity.userPhone;
                MyApplication.avatar = this.activity.avatarUrl;
                // This line only ever sets hasPhone to true; an empty phone leaves its earlier
                // value unchanged.
                if (!MyApplication.phone.equals("")) MyApplication.hasPhone = true;
                this.activity.finish();
                return;
            case 2:
                Toast.makeText(this.activity, this.activity.getString(R.string.login_phonenumber_error), 0).show();
                return;
            case 3:
                Toast.makeText(this.activity, this.activity.getString(R.string.login_pwd_error), 0).show();
                // Clearing the field makes PasswordTextWatcher run again: pwdFilled becomes false
                // and the login button is disabled until the user retypes a password.
                this.activity.pwdEdit.setText("");
                return;
            case 4:
                Toast.makeText(this.activity, this.activity.getString(R.string.login_fail), 0).show();
                return;
            case 5:
                ApiConfig.loggedIn = true;
                // loggedIn is set whether or not the network flag is up; only the service start
                // depends on that flag.
                if (MyApplication.isNetworkAvailable) {
                    Intent localIntent = new Intent(this.activity, NewAuthService.class);
                    this.activity.startService(localIntent);
                }
                return;
        }
    }
}
