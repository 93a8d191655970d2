/*
 * Handles the registration reply. Code 1 marks the app logged in, stores name, id, phone and
 * avatar both in preferences and in MyApplication's static fields, and posts 4; code 2 posts 7;
 * other codes do nothing.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PrefUtils;

import org.json.JSONObject;

final class RegisterSuccessListener implements Response.Listener {
    final MainRegistActivity activity;

    RegisterSuccessListener(MainRegistActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String result = (String)response;
        result.toString();
        try {
            JSONObject resultBuffer = new JSONObject(result);
            if (resultBuffer.has("code")) {
                int code = resultBuffer.getInt("code");
                if (code == 1) {// 成功
                    ApiConfig.loggedIn = true;
                    // 记录用户头像地址以及个人信息
                    PrefUtils.saveNickname(activity.context, resultBuffer.getString("username"));
                    PrefUtils.saveUserId(activity.context, resultBuffer.getString("userid"));
                    PrefUtils.saveUserPhone(activity.context, resultBuffer.getString("phone"));
                    PrefUtils.saveImageUrl(activity.context, resultBuffer.getString("avatar"));
                    MyApplication.userName = resultBuffer.getString("username");
                    MyApplication.userId = resultBuffer.getString("userid");
                    MyApplication.phone = resultBuffer.getString("phone");
                    MyApplication.avatar = resultBuffer.getString("avatar");
                    // hasPhone is only set true here, never cleared, so an empty phone keeps its
                    // earlier value.
                    if (!MyApplication.phone.equals(""))
                        MyApplication.hasPhone = true;
                    activity.handler.sendEmptyMessage(4);
                }
                if (code == 2) {// 失败
                    activity.handler.sendEmptyMessage(7);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
