/*
 * Turns any Volley failure of the send-code request into code 2 on the activity's handler, the
 * value ForgetCodeHandler shows as phone_fail.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SendCodeErrorListener implements Response.ErrorListener {
    final NewFogetCodeActivity activity;

    SendCodeErrorListener(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("失败:").append(error.getMessage());
        activity.handler.sendEmptyMessage(2);
    }

}
