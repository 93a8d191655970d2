/*
 * Maps what codes posted to the forgot-password screen's handler onto UI feedback: toasts for
 * phone and connection problems, a countdown on the get-code button, and a jump to login once the
 * password is changed. Codes 2, 6 and 7 come from the send-code and verify listeners in this
 * package.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.R;

final class ForgetCodeHandler extends Handler {
    final NewFogetCodeActivity activity;

    ForgetCodeHandler(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// 手机号无效
                Toast.makeText(activity,
                        activity.getString(R.string.phone_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 1:// 短信已经发成功
                Toast.makeText(activity, "已通过短信将验证码发送到您的手机。", Toast.LENGTH_SHORT)
                        .show();
                break;
            // Codes 0 and 2 show the same phone_fail text.
            case 2:// 获取短信验证码怕发错误
                Toast.makeText(activity,
                        activity.getString(R.string.phone_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:// 手机号不存在
                Toast.makeText(activity,
                        activity.getString(R.string.phone_error),
                        Toast.LENGTH_SHORT).show();
                break;
            case 4:// 手机号已经存在
                Toast.makeText(activity,
                        activity.getString(R.string.phone_exists),
                        Toast.LENGTH_SHORT).show();
                break;
            case 6:// 连接出错
                Toast.makeText(activity,
                        activity.getString(R.string.phone_regist_forget_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            case 7: // 修改密码成功
                // finish only schedules the activity to close, so the startActivity call below
                // still runs.
                activity.finish();
                activity.startActivity(new Intent(activity,
                        MainLoginActivity.class));
                break;
            case 5: // 显示秒
                // countdownSeconds is static and post-decremented: with 60 the label shows 60 and
                // the field becomes 59.
                activity.getCodeButton.setText(activity.getString(R.string.get_num_count, NewFogetCodeActivity.countdownSeconds--));
                activity.getCodeButton.setClickable(false);
                // When the shown value was 1 the field is now 0, so the label is replaced at once
                // by the retry text and the button is clickable again.
                if (NewFogetCodeActivity.countdownSeconds == 0) {
                    activity.getCodeButton.setText("重新获取");
                    activity.getCodeButton.setClickable(true);
                }
                break;
            default:
                break;
        }
    }
}
