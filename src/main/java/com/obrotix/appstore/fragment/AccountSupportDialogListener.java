/*
 * Shows a support-and-language dialog from the account screen; choosing Visit hands this listener
 * to AlertDialogClickListener with type 3, which opens AppController's website URL through the
 * account fragment.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountSupportDialogListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountSupportDialogListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        new MaterialAlertDialogBuilder(accountFragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(R.string.support_and_language)
                .setMessage(R.string.visit_our_website_support)
                .setPositiveButton(R.string.visit, new AlertDialogClickListener(this, 3))
                .setNegativeButton(R.string.close, new CancelClickListener(9)).show();
    }

}
