/*
 * Base class for the app's activities. On create, each one drops the window title and registers
 * itself with AppManager, and on destroy it unregisters. Pause and resume are forwarded to the
 * push and stats SDKs. A first press of the back key either opens the exit dialog or finishes the
 * activity, depending on what the subclass returns from shouldConfirmExit.
 */
package com.quaterix.mylife.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.stats.agent.StatsAgent;
import com.quaterix.mylife.util.KeyboardUtil;

public abstract class BaseActivity
  extends FragmentActivity
{
  public Context context;
  
  /**
   * Subclasses return true to make the back key show the exit dialog instead of closing at once.
   */
  protected abstract boolean shouldConfirmExit();
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before any content is set.
    requestWindowFeature(1);
    super.onCreate(paramBundle);
    context = this;
    AppManager.getInstance();
    AppManager.addActivity(this);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    AppManager.getInstance();
    AppManager.removeActivity(this);
  }
  
  public final void showToast(String paramString)
  {
    Toast.makeText(this, paramString, 0).show();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    return super.onCreateOptionsMenu(paramMenu);
  }
  
  @Override
  public boolean onMenuOpened(int paramInt, Menu paramMenu)
  {
    // Returning false keeps the options menu from opening.
    return false;
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = true;
    // 4 is the back key
    if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      if (shouldConfirmExit()) {
        KeyboardUtil.showExitDialog(context);
      } else {
        finish();
      }
    } else {
      // Other keys, and repeats of a held back key, are not consumed, so the default handling runs
      // for them.
      bool = false;
    }
    return bool;
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    JPushInterface.onPause(context);
    StatsAgent.onPause(context);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    JPushInterface.onResume(context);
    StatsAgent.onResume(context);
  }
}
