/*
 * The default OK action for DeleteDialog, where a click only dismisses, so confirming does nothing
 * more unless setOkListener was called.
 */
package com.quaterix.mylife.dialog;

import android.view.View;

final class ConfirmClickListener
  implements View.OnClickListener
{
  final DeleteDialog dialog;
  
  ConfirmClickListener(DeleteDialog paramDeleteDialog)
  {
    dialog = paramDeleteDialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    dialog.dismiss();
  }
}
