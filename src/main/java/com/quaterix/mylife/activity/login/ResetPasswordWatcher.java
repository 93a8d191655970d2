/*
 * After each edit, if the codeAgainInput field reaches 16 or more characters, the activity shows a
 * toast that passwords are at most 16 long.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class ResetPasswordWatcher implements TextWatcher {
    final NewFogetCodeActivity activity;

    ResetPasswordWatcher(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    public final void afterTextChanged(Editable et) {
        // The check reads codeAgainInput, not the Editable passed in, and fires again on every
        // edit at 16 or more.
        if (activity.codeAgainInput.getText().length() >= 16) {
            activity.showToast("密码最长16位！");
        }
    }
}
