/*
 * Handles the reply to sendAppInfo. The string body is parsed into a map, and when its code is 1
 * the user is marked as logged in. The name, id, phone and avatar are then saved both to
 * preferences through PrefUtils and to MyApplication's static fields. Message 1 then goes to the
 * handler, if one was given. Empty bodies and other codes change nothing.
 */
package com.quaterix.mylife.base;

import android.os.Handler;

import com.android.volley.Response;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;

import java.util.Map;

final class LoginResponseListener
  implements Response.Listener
{
  final MyApplication app;
  private final Handler handler;
  
  LoginResponseListener(MyApplication paramMyApplication, Handler paramHandler)
  {
    app = paramMyApplication;
    handler = paramHandler;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    String str1 = (String)paramObject;
    // A null or empty body is dropped without notifying the handler.
    if ((str1 == null) || (str1.equals(""))) {
      return;
    }
    try
    {
      Map localMap = JsonUtil.parseObjectMap(str1);
      // the code is parsed as a double, so success arrives as "1.0"
      if ((localMap.get("code") != null) && (localMap.get("code").toString().equals("1.0")))
      {
        ApiConfig.loggedIn = true;
        // A field the answer lacks (a user without an avatar) is kept as "".
        for (String key : new String[] {"username", "userid", "phone", "avatar"}) {
          if (localMap.get(key) == null) {
            localMap.put(key, "");
          }
        }
        // The defaults filled in above mean each of these gets returns a value, so toString is
        // never called on null.
        PrefUtils.saveNickname(MyApplication.instance, localMap.get("username").toString());
        PrefUtils.saveUserId(MyApplication.instance, localMap.get("userid").toString());
        PrefUtils.saveUserPhone(MyApplication.instance, localMap.get("phone").toString());
        PrefUtils.saveImageUrl(MyApplication.instance, localMap.get("avatar").toString());
        MyApplication.userName = localMap.get("username").toString();
        MyApplication.userId = localMap.get("userid").toString();
        MyApplication.phone = localMap.get("phone").toString();
        MyApplication.avatar = localMap.get("avatar").toString();
        String str2 = MyApplication.phone;
        // An empty phone leaves hasPhone as it was rather than resetting it to false.
        if (!str2.equals("")) {
          MyApplication.hasPhone = true;
        }
        // Message 1 is sent only after all four values are stored, so the receiver can read them
        // from MyApplication straight away.
        if (handler != null) {
          handler.sendEmptyMessage(1);
        }
      }
    }
    catch (NumberFormatException localNumberFormatException)
    {
      localNumberFormatException.printStackTrace();
    }
  }
}
