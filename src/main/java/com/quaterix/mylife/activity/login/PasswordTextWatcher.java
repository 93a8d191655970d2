/*
 * Keeps the login button in step with the password field. After each edit it marks the password as
 * filled when the trimmed text is longer than 5 characters, then enables the button only while the
 * phone watcher has also marked the phone as filled.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final MainLoginActivity activity;

    PasswordTextWatcher(MainLoginActivity paramMainLoginActivity) {
        this.activity = paramMainLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        // For example, abcde (5 characters) leaves pwdFilled false and abcdef (6 characters) sets
        // it; leading and trailing spaces are not counted.
        if (this.activity.pwdEdit.getText().toString().trim().length() > 5) {
            this.activity.pwdFilled = true;
        } else {
            this.activity.pwdFilled = false;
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
