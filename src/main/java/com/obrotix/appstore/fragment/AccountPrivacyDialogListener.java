/*
 * Shows a privacy-policy dialog from the account screen; its Visit button passes this listener to
 * AlertDialogClickListener with type 2, which opens the configured website in a browser through
 * the account fragment.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountPrivacyDialogListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountPrivacyDialogListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        new MaterialAlertDialogBuilder(accountFragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(R.string.privacy_policy)
                .setMessage(R.string.visit_our_website_privacy_policy)
                .setPositiveButton(R.string.visit, new AlertDialogClickListener(this, 2))
                .setNegativeButton(R.string.close, new CancelClickListener(8)).show();
    }

}
