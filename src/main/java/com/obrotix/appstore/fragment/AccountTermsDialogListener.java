/*
 * Shows a terms-of-use dialog from the account screen; the Visit button passes this listener to
 * AlertDialogClickListener as type 1, which opens AppController's website URL in a browser via the
 * account fragment.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountTermsDialogListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountTermsDialogListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        new MaterialAlertDialogBuilder(accountFragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(R.string.terms_of_use)
                .setMessage(R.string.visit_our_website_help)
                .setPositiveButton(R.string.visit, new AlertDialogClickListener(this, 1))
                .setNegativeButton(R.string.close, new CancelClickListener(7)).show();
    }

}
