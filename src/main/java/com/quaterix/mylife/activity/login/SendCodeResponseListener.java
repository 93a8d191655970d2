/*
 * Reads the send-code reply: on success with a codeid it enables the commit button, otherwise the
 * code field's hint asks the user to retry.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;

import org.json.JSONObject;

final class SendCodeResponseListener implements Response.Listener {
    final NewFogetCodeActivity activity;

    SendCodeResponseListener(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String result = (String) response;

        result.toString();
        try {
            JSONObject resultBuffer = new JSONObject(result);
            // Without a code key, or if the body is not JSON, neither the button nor the hint
            // changes.
            if (resultBuffer.has("code")) {
                int code = resultBuffer.getInt("code");
                new StringBuilder(String.valueOf(code));
                // Only success together with a codeid enables commit; every
                // other reply falls through to the failure text.
                if (code == 1) {// 成功
                    if (resultBuffer.has("codeid")) {
                        activity.commitButton.setEnabled(true);
                        // Returning here skips the failure hint below.
                        return;
                    }
                }
                activity.identifyingCodeText.setHint("获取验证码失败请重试");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
