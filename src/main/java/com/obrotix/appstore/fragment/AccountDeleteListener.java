/*
 * Shows a Material confirmation dialog, styled with AlertDialogTheme, before account deletion can
 * go ahead. The negative button uses CancelClickListener with code 10, and nothing is deleted
 * unless the positive button is pressed.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountDeleteListener implements View.OnClickListener {
    /**
     * Kept so each tap builds the dialog against the fragment's current activity rather than one
     * captured at construction.
     */
    public final AccountFragment fragment;

    public AccountDeleteListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    /**
     * Asks for confirmation first. The positive button passes this listener to
     * AlertDialogClickListener with type 4.
     */
    @Override
    public final void onClick(View v) {
        (new MaterialAlertDialogBuilder(this.fragment.getActivity(), R.style.AlertDialogTheme))

                .setTitle(R.string.delete_account_title)

                .setMessage(R.string.delete_account_message)

                .setPositiveButton(R.string.delete_account_confirm, new AlertDialogClickListener(this, 4))

                .setNegativeButton(R.string.no, new CancelClickListener(10))

                .show();
    }
}
