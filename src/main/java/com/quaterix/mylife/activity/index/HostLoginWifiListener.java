/*
 * Click handler for the WiFi dialog that opens MainLoginActivity, dismisses the dialog and sends
 * empty message 5 to the activity's handler, which HostMessageHandler answers with a long toast.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.dialog.DeleteDialog;

final class HostLoginWifiListener implements android.view.View.OnClickListener {
  HostLoginWifiListener(HostActivity hostactivity, DeleteDialog deletedialog) {
    super();
    activity = hostactivity;
    dialog = deletedialog;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, MainLoginActivity.class);
    activity.startActivity(intent);
    dialog.dismiss();
    activity.handler.sendEmptyMessage(5);
  }
  final HostActivity activity;
  private final DeleteDialog dialog;
}
