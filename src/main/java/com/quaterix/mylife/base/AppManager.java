package com.quaterix.mylife.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities so that the app can be ended by finishing them all.
 */
public final class AppManager
{
  private static final AppManager instance = new AppManager();
  /**
   * Holds strong references until removeActivity is called, and allows duplicates.
   */
  private static final Stack<Activity> activities = new Stack<Activity>();
  
  public static AppManager getInstance()
  {
    return instance;
  }
  
  public static void addActivity(Activity activity)
  {
    activities.add(activity);
  }
  
  public static void removeActivity(Activity activity)
  {
    // Removes only the first matching entry.
    activities.remove(activity);
  }
  
  public static void finishAllActivity()
  {
    // Iterates a copy, so a removal during the loop cannot break the iteration.
    for (Activity activity : new ArrayList<Activity>(activities)) {
      activity.finish();
    }
    // Empties the stack right away, even though the finished activities are destroyed later.
    activities.clear();
  }
}
