/*
 * Builds a centred confirmation dialog from the delete_dialog layout, with a message, an optional
 * title and two buttons. The texts come from the constructors. Listeners have to be set through
 * setCancelListener and setOkListener before the dialog is first shown, because onCreate binds
 * them and fills any that are still null with ones that only dismiss. Neither the back key nor a
 * touch outside cancels it, so a button is the only way out.
 */
package com.quaterix.mylife.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quaterix.mylife.R;

public final class DeleteDialog extends AlertDialog
{
  private Activity activity;
  private View.OnClickListener cancelListener;
  private Button cancelButton;
  /**
   * A null button text keeps the layout's own label.
   */
  private String cancelText = null;
  private String message;
  private View.OnClickListener okListener;
  private Button okButton;
  private String okText = null;
  private TextView messageView;
  private TextView titleView;
  private String title;
  
  /**
   * The four-argument form sets no title, so the layout's title text stays.
   */
  public DeleteDialog(Activity paramActivity, String paramString1, String paramString2, String paramString3)
  {
    super(paramActivity);
    activity = paramActivity;
    message = paramString1;
    cancelText = paramString2;
    okText = paramString3;
  }
  
  /**
   * Takes the title, then the message, then the cancel and OK texts.
   */
  public DeleteDialog(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    super(paramActivity);
    activity = paramActivity;
    title = paramString1;
    message = paramString2;
    cancelText = paramString3;
    okText = paramString4;
  }
  
  public final void setCancelListener(View.OnClickListener paramOnClickListener)
  {
    cancelListener = paramOnClickListener;
  }
  
  public final void setOkListener(View.OnClickListener paramOnClickListener)
  {
    okListener = paramOnClickListener;
  }
  
  @Override
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.delete_dialog);
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    Window localWindow = getWindow();
    // 17 is Gravity.CENTER.
    localWindow.setGravity(17);
    // dialog takes 90% of the screen width
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    // For example, a 1080-pixel-wide screen gives a 972-pixel dialog, and the cast drops any
    // fraction.
    localLayoutParams.width = ((int)(0.9D * localDisplayMetrics.widthPixels));
    localWindow.setAttributes(localLayoutParams);
    messageView = ((TextView)findViewById(R.id.delete_dialog_msg));
    messageView.setText("" + message);
    cancelButton = ((Button)findViewById(R.id.delete_dialog_cancel));
    okButton = ((Button)findViewById(R.id.delete_dialog_ok));
    titleView = ((TextView)findViewById(R.id.tv_dialog_title));
    // A null or empty title leaves the layout's default title in place.
    if ((title != null) && (!title.equals(""))) {
      titleView.setText("" + title);
    }
    if (cancelText != null) {
      cancelButton.setText(cancelText);
    }
    if (okText != null) {
      okButton.setText(okText);
    }
    // without custom listeners both buttons simply close the dialog
    if (cancelListener == null) {
      cancelListener = new CancelClickListener(this);
    }
    if (okListener == null) {
      okListener = new ConfirmClickListener(this);
    }
    cancelButton.setOnClickListener(cancelListener);
    okButton.setOnClickListener(okListener);
    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }
}
