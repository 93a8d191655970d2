package com.quaterix.mylife.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quaterix.mylife.base.AppManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class KeyboardUtil
{
  public static void hideKeyboard(Activity activity)
  {
    View view = activity.getCurrentFocus();
    // With no focused view there is no window token to hide the keyboard from.
    if (view != null) {
      InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
  
  public static String urlEncode(String text)
  {
    try {
      return URLEncoder.encode(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // Java guarantees UTF-8 support, so in practice this fallback is never reached.
      return text;
    }
  }
  
  /**
   * URL-encodes every value of the map in place, ready to be put in a query; a null is written "null",
   * as SignUtil.buildSign writes it, so that the query and its signature agree.
   */
  public static void processParams(Map<String, String> params)
  {
    for (Map.Entry<String, String> entry : params.entrySet()) {
      // setValue writes through the entry, so the caller's own map is changed. No key is added, so
      // iterating while writing is fine.
      entry.setValue(urlEncode(String.valueOf(entry.getValue())));
    }
  }
  
  public static void showExitDialog(Context context)
  {
    new AlertDialog.Builder(context).setMessage("确定要退出吗？")
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which)
          {
            // Closes every activity AppManager tracks.
            AppManager.finishAllActivity();
          }
        }).setNegativeButton(android.R.string.cancel, null).show();
  }
  
  public static String getCurrentTime()
  {
    // Local time in the default time zone, zero-padded, to the minute with no seconds.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
  }
}
