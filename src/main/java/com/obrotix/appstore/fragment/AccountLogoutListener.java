/*
 * Asks the user to confirm leaving the app when the account screen's logout control is tapped. The
 * positive button hands this listener to AlertDialogClickListener with type 0, which clears the
 * account fragment's preferences and ends the app.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountLogoutListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountLogoutListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        new MaterialAlertDialogBuilder(accountFragment.getActivity(), R.style.AlertDialogTheme)
                .setTitle(R.string.exit_from_app)
                .setMessage(R.string.do_you_want_exit_from_app)
                .setPositiveButton(R.string.yes, new AlertDialogClickListener(this, 0))
                .setNegativeButton(R.string.no, new CancelClickListener(6)).show();
    }

}
