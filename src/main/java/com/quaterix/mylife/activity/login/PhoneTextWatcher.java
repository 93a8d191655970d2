/*
 * Does for the phone field what PasswordTextWatcher does for the password: a trimmed phone longer
 * than 10 characters sets phoneFilled. The login button is enabled only while both flags are true,
 * so the field edited last decides the button state.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    final MainLoginActivity activity;

    PhoneTextWatcher(MainLoginActivity paramMainLoginActivity) {
        this.activity = paramMainLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        // For example, 10 digits leave phoneFilled false and 11 set it; there is no upper bound,
        // so 12 characters also pass.
        if (this.activity.phoneEdit.getText().toString().trim().length() > 10) {
            this.activity.phoneFilled = true;
        } else {
            this.activity.phoneFilled = false;
        }
        if ((this.activity.phoneFilled) && (this.activity.pwdFilled)) {
            this.activity.loginButton.setEnabled(true);
            return;
        }
        this.activity.loginButton.setEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
