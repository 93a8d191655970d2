/*
 * After each edit, if the codeAgainInput field holds 16 or more characters, a toast says passwords
 * are at most 16 long.
 */
package com.quaterix.mylife.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

final class ForgetPasswordWatcher implements TextWatcher {
    final NewFogetCodeActivity activity;

    ForgetPasswordWatcher(NewFogetCodeActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    public final void afterTextChanged(Editable et) {
        // The check reads codeAgainInput rather than the Editable passed in, and fires again on
        // every edit while the length stays at 16 or above.
        if (activity.codeAgainInput.getText().length() >= 16) {
            activity.showToast("密码最长16位！");
        }
    }
}
