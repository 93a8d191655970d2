/*
 * Turns any Volley error on this request into what value 6 on MainRegistActivity's handler, which
 * decides what the user sees.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {
    final MainRegistActivity activity;

    RegisterErrorListener(MainRegistActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("登录时出错:").append(error.getMessage());
        activity.handler.sendEmptyMessage(6);
    }

}
