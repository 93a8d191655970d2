/*
 * Dismisses the QuickAction reached through the row click listener. It is posted from that
 * listener so the dismissal runs after the click has been dispatched.
 */
package com.quaterix.mylife.view;

final class DismissPopupRunnable implements Runnable
{
    final QuickActionItemClickListener owner;

    DismissPopupRunnable(QuickActionItemClickListener quickactionitemclicklistener)
    {
        owner = quickactionitemclicklistener;
    }

    public final void run()
    {
        owner.owner.dismiss();
    }
}
