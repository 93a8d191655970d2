/*
 * Click handler for the login dialog that starts MainLoginActivity from the HostActivity and then
 * dismisses the dialog. Unlike HostLoginWifiListener, it posts no follow-up message, so no toast
 * appears.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.dialog.DeleteDialog;

final class HostLoginDialogListener implements android.view.View.OnClickListener {
  HostLoginDialogListener(HostActivity hostactivity, DeleteDialog deletedialog)
  {
    super();
    activity = hostactivity;
    dialog = deletedialog;
  }
  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, MainLoginActivity.class);
    activity.startActivity(intent);
    dialog.dismiss();
  }
  final HostActivity activity;
  private final DeleteDialog dialog;
}
