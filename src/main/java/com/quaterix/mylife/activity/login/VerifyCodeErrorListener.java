/*
 * Turns any Volley failure of the password-reset request into code 6 on the activity's handler,
 * the connection-error toast in ForgetCodeHandler.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VerifyCodeErrorListener implements Response.ErrorListener {
    final NewFogetCodeActivity activity;

    VerifyCodeErrorListener(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("忘记密码错误信息:").append(error.getMessage());
        activity.handler.sendEmptyMessage(6);
    }
}
