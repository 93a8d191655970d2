/*
 * Cancel handler for a HostActivity dialog that dismisses the dialog before posting to the
 * activity's handler; in HostMessageHandler, code 4 shows a short toast.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import com.quaterix.mylife.dialog.DeleteDialog;

final class HostCancelListener implements android.view.View.OnClickListener {
  HostCancelListener(HostActivity hostactivity, DeleteDialog deletedialog)
  {
    super();
    activity = hostactivity;
    dialog = deletedialog;
  }

  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
    //取消时发送4，提示登录会员才能使用免费WiFi
    activity.handler.sendEmptyMessage(4);
  }

  final HostActivity activity;
  private final DeleteDialog dialog;
}
