/*
 * Reports a failed user-info save by posting what value 201 to the activity's handler, which
 * AlertUserInfoHandler turns into a dismissed progress dialog and a failure toast.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AlertUserInfoErrorListener implements Response.ErrorListener {
    final AlertUserInfoActivity activity;

    AlertUserInfoErrorListener(AlertUserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        activity.handler.sendEmptyMessage(201);
        new StringBuilder("保存失败:").append(error.getMessage());
    }

}
