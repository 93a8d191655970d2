/*
 * Asks the input method manager to show the soft keyboard for the registration phone field; as a
 * Runnable it can be posted to run later, once that view exists.
 */
package com.quaterix.mylife.activity.login;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final MainRegistActivity activity;

    ShowKeyboardRunnable(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.phoneInput.getContext().getSystemService("input_method")).showSoftInput(this.activity.phoneInput, 0);
    }
}
