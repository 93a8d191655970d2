/*
 * Reads the reset-password reply: code 1 posts 7, which ForgetCodeHandler handles by closing the
 * screen and opening login; code 3 toasts that the user does not exist, any other code a
 * network-error toast.
 */
package com.quaterix.mylife.activity.login;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

final class VerifyCodeResponseListener implements Response.Listener {
    final NewFogetCodeActivity activity;

    VerifyCodeResponseListener(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String result = (String) response;

        result.toString();
        Message msg = activity.handler.obtainMessage();
        try {
            JSONObject resultBuffer = new JSONObject(result);
            // A reply with no code key, or one that is not JSON, shows nothing at all.
            if (resultBuffer.has("code")) {
                int code = resultBuffer.getInt("code");
                msg.what = code;
                if (code == 1) {// 成功
                    activity.handler.sendEmptyMessage(7);
                } else if (code == 3) {
                    Toast.makeText(activity, "用户不存在" + code, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "网络错误请重试", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
