/*
 * Enables the get-code button only while the registration phone field holds exactly 11 characters
 * after trimming; any shorter or longer text disables it. The phoneComplete flag on the activity
 * is recomputed on every edit.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

class RegistPhoneTextWatcher implements TextWatcher {
    final MainRegistActivity activity;

    RegistPhoneTextWatcher(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        // For example, 10 or 12 characters clear phoneComplete and only 11 set it; the code does
        // not check that the characters are digits.
        if (this.activity.phoneInput.getText().toString().trim().length() == 11) {
            this.activity.phoneComplete = true;
        } else {
            this.activity.phoneComplete = false;
        }
        if (this.activity.phoneComplete) {
            this.activity.getCodeButton.setEnabled(true);
            return;
        }
        this.activity.getCodeButton.setEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
