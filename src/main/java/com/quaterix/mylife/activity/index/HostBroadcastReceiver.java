package com.quaterix.mylife.activity.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaterix.mylife.util.ApiConfig;

final class HostBroadcastReceiver extends BroadcastReceiver {
  HostBroadcastReceiver(HostActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // A broadcast without an action makes equals throw. The login dialog is suppressed
    // once logged in.
    if (action.equals("isLogin")) {
    	if(!ApiConfig.loggedIn)
      HostActivity.showLoginDialog(this.activity);
    } else if (action.equals("sendWifi")) {
      HostActivity.showWifiDialog(this.activity);
    }
  }
  final HostActivity activity;
}
