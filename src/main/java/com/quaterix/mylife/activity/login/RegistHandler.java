/*
 * Turns the numeric message codes posted to the registration activity's handler into toasts, a
 * successful finish, and countdown ticks on the get-code button. The countdown uses a static
 * counter on MainRegistActivity, so every instance of that screen shares it.
 */
package com.quaterix.mylife.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.quaterix.mylife.R;

class RegistHandler extends Handler {
    final MainRegistActivity activity;

    RegistHandler(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // This runs before the switch, so every countdown tick (code 5) also calls hideLoading.
        MainRegistActivity.hideLoading(this.activity);
        switch (paramMessage.what) {
            default:
                return;
            case 0:
                // Codes 0 and 2 show the same phone_fail text: 0 comes from a server code of 0 in
                // SmsCodeResponseListener, and 2 comes from SmsCodeErrorListener.
                Toast.makeText(this.activity.context, this.activity.getString(R.string.phone_fail), 1).show();
                return;
            case 1:
                // SmsCodeResponseListener posts this after the server returns code 1 and smsCode
                // has been stored.
                Toast.makeText(this.activity.context, "已通过短信将验证码发送到您的手机。", 1).show();
                return;
            case 2:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.phone_fail), 1).show();
                return;
            case 3:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.phone_error), 1).show();
                return;
            case 4:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.login_is_ok), 1).show();
                // RESULT_OK tells the calling screen that registration finished before this screen
                // closes.
                this.activity.setResult(-1);
                this.activity.finish();
                return;
            case 5:
                // Each code-5 message is one tick that shows the current value and then decrements
                // it. For example, with countdownSeconds at 3 the button shows 3 and the counter
                // becomes 2. The tick that shows 1 leaves the counter at 0, which immediately
                // restores the retry text and makes the button clickable.
                Button localButton = this.activity.getCodeButton;
                Object[] arrayOfObject = new Object[1];
                // shows the current count, then counts down by one
                arrayOfObject[0] = Integer.valueOf(MainRegistActivity.countdownSeconds--);
                localButton.setText(this.activity.getString(R.string.get_num_count, arrayOfObject));
                this.activity.getCodeButton.setClickable(false);
                if (MainRegistActivity.countdownSeconds == 0) {
                    this.activity.getCodeButton.setText("重新获取");
                    this.activity.getCodeButton.setClickable(true);
                }
                return;
            case 6:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.phone_regist_fail), 1).show();
                return;
            case 7:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.code_error), 1).show();
                return;
        }
    }
}
