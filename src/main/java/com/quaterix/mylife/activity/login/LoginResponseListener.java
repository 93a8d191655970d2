/*
 * Parses the login reply and reports the outcome to the login activity's handler through one
 * Message whose what equals the server code. On code 1 it also sets the logged-in flag, saves the
 * phone and a hash of phone plus password, copies the userinfo fields to the activity and to
 * preferences, and starts the avatar download. The finally block sends that Message on every path
 * through the try.
 */
package com.quaterix.mylife.activity.login;

import android.content.SharedPreferences;
import android.os.Message;

import com.android.volley.Response;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;

import org.json.JSONObject;

class LoginResponseListener
        implements Response.Listener {
    final MainLoginActivity activity;

    LoginResponseListener(MainLoginActivity paramMainLoginActivity) {
        this.activity = paramMainLoginActivity;
    }

    @Override
    public final void onResponse(Object resultOfObject) {
        String result = (String) resultOfObject;
        new StringBuilder("-----------返回数据成功:").append(result.toString());
        Message localMessage = this.activity.handler.obtainMessage();
        try {
            JSONObject localJSONObject1 = new JSONObject(result);
            if (localJSONObject1.has("code")) {
                int i = localJSONObject1.getInt("code");
                new StringBuilder(String.valueOf(i));
                // The server code becomes the handler code directly, so values the handler knows
                // (1 to 5) trigger their case. A reply without a code leaves what at 0, which only
                // hides the loading indicator.
                localMessage.what = i;
                if (i == 1) {
                    ApiConfig.loggedIn = true;
                    // Message 5 is queued ahead of the finally block's message 1, so the handler
                    // processes the logged-in flag and the service start first.
                    this.activity.handler.sendEmptyMessage(5);
                    SharedPreferences.Editor phoneEditor = this.activity.getSharedPreferences("userinfo", 0).edit();
                    phoneEditor.putString("phonenumber", this.activity.phone);
                    phoneEditor.commit();
                    SharedPreferences.Editor pwdEditor = this.activity.getSharedPreferences("userinfo", 0).edit();
                    // The stored pwd is the MD5 of phone followed by password; for example, phone
                    // 123 and password abc hash the string 123abc.
                    pwdEditor.putString("pwd", SignUtil.md5(this.activity.phone + this.activity.password));
                    pwdEditor.commit();
                    new StringBuilder("------phone=").append(this.activity.phone).append(":pwd=").append(this.activity.password);
                    // getJSONObject and getString throw if userinfo or any of its four keys is
                    // missing. The catch then changes the code to 4, but loggedIn, message 5 and
                    // the saved phone and hash have already been applied by that point.
                    JSONObject localJSONObject2 = localJSONObject1.getJSONObject("userinfo");
                    this.activity.nickname = localJSONObject2.getString("nickname");
                    this.activity.userId = localJSONObject2.getString("userid");
                    this.activity.userPhone = localJSONObject2.getString("phone");
                    this.activity.avatarUrl = localJSONObject2.getString("imgurl");
                    PrefUtils.saveNickname(this.activity, this.activity.nickname);
                    PrefUtils.saveUserId(this.activity, this.activity.userId);
                    PrefUtils.saveUserPhone(this.activity, this.activity.userPhone);
                    PrefUtils.saveImageUrl(this.activity, this.activity.avatarUrl);
                    new StringBuilder("-----登录成功头像地址是：").append(this.activity.avatarUrl);
                    // Submitted only after avatarUrl is set on the activity, because
                    // AvatarDownloadTask reads that field.
                    MyApplication.getInstance().getExecutorService().submit(new AvatarDownloadTask(this));
                    return;
                } else if (i == 2) {
                    return;
                } else if (i == 3) {
                    return;
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            localMessage.what = 4;
            return;
        } finally {
            // finally also runs after each return above, so every one of those paths still
            // delivers localMessage.
            this.activity.handler.sendMessage(localMessage);
        }
    }
}
