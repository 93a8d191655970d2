/*
 * Turns the user-info save reply into a handler message: code 1 posts 200, any other code posts
 * 201 and also shows a network-busy toast.
 */
package com.quaterix.mylife.activity.login;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

final class AlertUserInfoResponseListener implements Response.Listener {
    final AlertUserInfoActivity activity;

    AlertUserInfoResponseListener(AlertUserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String result = (String) response;
        new StringBuilder("修改用户信息返回数据:").append(result.toString());

        try {
            JSONObject resultBuffer = new JSONObject(result);
            // If the body lacks a code key or fails to parse, no message is posted, so the
            // progress dialog is neither dismissed nor the screen finished.
            if (resultBuffer.has("code")) {
                int code = resultBuffer.getInt("code");
                if (code == 1) {// 成功
                    activity.handler.sendEmptyMessage(200);
                } else {
                    activity.handler.sendEmptyMessage(201);
                    Toast.makeText(activity.context, "网络繁忙请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
