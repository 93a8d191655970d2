/*
 * Handles a failed change-password request from NewAlertPerInfoActivity by clearing its loading
 * state and showing a short failure toast.
 */
package com.quaterix.mylife.activity.login;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AlertPerInfoErrorListener implements Response.ErrorListener {
    final NewAlertPerInfoActivity activity;

    AlertPerInfoErrorListener(NewAlertPerInfoActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        // The loading state is cleared first, so the indicator is gone before the toast appears.
        NewAlertPerInfoActivity.hideLoading(activity);
        new StringBuilder("修改密码错误:").append(error.getMessage());
        Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();

    }

}
