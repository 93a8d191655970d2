/*
 * Volley failure callback for the hot-city request. It only sends message 2 to the caller's
 * handler, the same message parseHotCities sends when the data is empty or unusable.
 */
package com.quaterix.mylife.base;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HotCityErrorListener
  implements Response.ErrorListener
{
  final MyApplication app;
  private final Handler handler;
  
  HotCityErrorListener(MyApplication paramMyApplication, Handler paramHandler)
  {
    app = paramMyApplication;
    handler = paramHandler;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramVolleyError)
  {
    // With a null handler, as at application start, the failure passes without any notice.
    if (handler != null) {
      handler.sendEmptyMessage(2);
    }
  }
}
