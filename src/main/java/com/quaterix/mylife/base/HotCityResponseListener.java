/*
 * Volley success callback for the hot-city request. It hands the JSON text to
 * MyApplication.parseHotCities. When that call reports usable data, it rewrites the private
 * hotcity.txt file that fetchHotCities reads first on its next call, so a later start can show
 * cities before the network answers.
 */
package com.quaterix.mylife.base;

import android.os.Handler;

import com.android.volley.Response;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

final class HotCityResponseListener
  implements Response.Listener
{
  final MyApplication app;
  private final Handler handler;
  
  HotCityResponseListener(MyApplication paramMyApplication, Handler paramHandler)
  {
    app = paramMyApplication;
    handler = paramHandler;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    String str1 = MyApplication.TAG;
    String str2 = "热门城市返回数据--- : " + localJSONObject.toString();
    if ((localJSONObject == null) && (localJSONObject.equals(""))) {
      return;
    }
    try
    {
      boolean bool = app.parseHotCities(localJSONObject.toString(), handler);
      // only a usable response is cached for the next start
      if (bool)
      {
        try
        {
          // Mode 0 is MODE_PRIVATE, which replaces the file's contents rather than appending.
          FileOutputStream localFileOutputStream = MyApplication.instance.openFileOutput("hotcity.txt", 0);
          localFileOutputStream.write(localJSONObject.toString().getBytes());
          localFileOutputStream.flush();
          localFileOutputStream.close();
          String str3 = MyApplication.TAG;
        }
        catch (IOException localIOException)
        {
          // A failed write only loses the cached copy, and the lists parsed into memory stay in
          // place.
          localIOException.printStackTrace();
        }
      }
    }
    catch (NumberFormatException localNumberFormatException)
    {
      localNumberFormatException.printStackTrace();
    }
  }
}
