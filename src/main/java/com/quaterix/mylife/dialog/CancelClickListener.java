/*
 * The default cancel action for DeleteDialog when no listener was set, where a click just
 * dismisses the dialog.
 */
package com.quaterix.mylife.dialog;

import android.view.View;

final class CancelClickListener
  implements View.OnClickListener
{
  final DeleteDialog dialog;
  
  CancelClickListener(DeleteDialog paramDeleteDialog)
  {
    dialog = paramDeleteDialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    dialog.dismiss();
  }
}
