package com.quaterix.mylife.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment
  extends Fragment
{
  /**
   * Shows a short toast; static, so any holder of a Context can call it without a fragment.
   */
  public static void showToast(Context context, String text)
  {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }
}
