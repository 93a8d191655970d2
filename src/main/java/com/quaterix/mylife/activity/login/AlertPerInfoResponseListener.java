/*
 * Handles the change-password reply. It clears the loading state and parses the JSON body. Code 1
 * sends the user to MainLoginActivity and closes this screen; codes 2 and 3 only toast, with the
 * code appended.
 */
package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

final class AlertPerInfoResponseListener implements Response.Listener {
    final NewAlertPerInfoActivity activity;

    AlertPerInfoResponseListener(NewAlertPerInfoActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String result = (String) response;

        result.toString();
        // Loading is hidden before parsing, so it clears even when the body is not valid JSON.
        NewAlertPerInfoActivity.hideLoading(activity);

        try {
            JSONObject resultBuffer = new JSONObject(result);
            // A reply with no code key, or with a code other than 1, 2 or 3, changes nothing
            // beyond the hidden loading state.
            if (resultBuffer.has("code")) {
                int code = resultBuffer.getInt("code");
                if (code == 1) {// 成功
                    Toast.makeText(activity, "修改密码成功请重新登录" + code, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, MainLoginActivity.class));
                    activity.finish();
                } else if (code == 2) {
                    Toast.makeText(activity, "旧密码输入错误" + code, Toast.LENGTH_SHORT).show();
                } else if (code == 3) {
                    Toast.makeText(activity, "用户不存在" + code, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
