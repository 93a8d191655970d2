/*
 * Main-thread dispatcher for HostActivity events keyed by message code. Code 1 notifies whichever
 * of the connection, dialog and network listeners are set, 3 notifies the dialog and network
 * listeners, 2 starts NewAuthService, and 4 and 5 show toasts; other codes are ignored.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.service.NewAuthService;

final class HostMessageHandler extends Handler {
	HostMessageHandler(HostActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
      switch (msg.what) {
      case 1:
    	  // Each listener is null-checked on its own, so any subset of them may be registered.
    	  if(this.activity.connectionListener != null)
    	  {
    		  this.activity.connectionListener.onConnectionChanged();
    	  }
        if (this.activity.dialogListener != null)
          this.activity.dialogListener.onConfirm();
        if (this.activity.networkListener != null) {
          this.activity.networkListener.refresh();
        }
        break;
      case 2:
        Intent intent = new Intent(this.activity, NewAuthService.class);
        this.activity.startService(intent);
        break;
      case 3:
        if (this.activity.dialogListener != null) {
          this.activity.dialogListener.onCancel();
        }
        if (this.activity.networkListener != null) {
          this.activity.networkListener.refreshState();
        }
        break;
      case 4:
        // Toasts use the static HostActivity.appContext; code 4 gives a short toast and code 5 a
        // long one.
        Toast.makeText(HostActivity.appContext, "登录随你会员才能享受免费WiFi哦！", Toast.LENGTH_SHORT)
          .show();
        break;
      case 5:
        Toast.makeText(HostActivity.appContext, "成为随你会员,随你WiFi随时随地都随你", Toast.LENGTH_LONG)
          .show();
      }
	}
	
	final HostActivity activity;
}
