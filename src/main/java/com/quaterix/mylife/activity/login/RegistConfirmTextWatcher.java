/*
 * After each edit of the confirmation field, compares its trimmed text with the first code field
 * on the registration screen. Both the matching and the non-matching path return without changing
 * any state.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

class RegistConfirmTextWatcher implements TextWatcher {
    final MainRegistActivity activity;

    RegistConfirmTextWatcher(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        // The comparison is case-sensitive and ignores only leading and trailing spaces.
        if (this.activity.codeInput.getText().toString().trim().equals(this.activity.codeAgainInput.getText().toString().trim())) {
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
