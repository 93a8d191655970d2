/*
 * Dismisses the QuickAction reached through the icon click listener. It is posted from that
 * listener so the dismissal runs after the click has been dispatched.
 */
package com.quaterix.mylife.view;

final class DismissPopupIconRunnable implements Runnable
{
    final QuickActionIconClickListener owner;

    DismissPopupIconRunnable(QuickActionIconClickListener quickactionitemclicklistener)
    {
        owner = quickactionitemclicklistener;
    }

    public final void run()
    {
        owner.owner.dismiss();
    }
}
