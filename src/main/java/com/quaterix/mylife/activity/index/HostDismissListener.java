/*
 * Click handler that only dismisses its DeleteDialog and, unlike HostCancelListener and
 * HostLoginWifiListener, sends no message to the HostActivity handler.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import com.quaterix.mylife.dialog.DeleteDialog;

final class HostDismissListener implements android.view.View.OnClickListener {
  HostDismissListener(HostActivity hostactivity, DeleteDialog deletedialog) {
    super();
    activity = hostactivity;
    dialog = deletedialog;
  }
  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
  final HostActivity activity;
  private final DeleteDialog dialog;
}
