/*
 * Volley failure callback for the device-info request sent by sendAppInfo. It changes no state and
 * sends nothing to the handler, so after a failed request the login fields stay as they were.
 */
package com.quaterix.mylife.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginErrorListener
  implements Response.ErrorListener
{
  final MyApplication app;
  
  LoginErrorListener(MyApplication paramMyApplication)
  {
    app = paramMyApplication;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    String str1 = MyApplication.TAG;
    String str2 = "数据获取失败----" + paramVolleyError.toString();
  }
}
