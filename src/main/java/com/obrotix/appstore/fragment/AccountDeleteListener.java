package com.obrotix.appstore.fragment;

import android.view.View;

import com.obrotix.appstore.activity.CancelClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AccountDeleteListener implements View.OnClickListener {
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
        (new MaterialAlertDialogBuilder(this.fragment.getActivity(), 2131951622))

                .setTitle(2131886359)

                .setMessage(2131886342)

                .setPositiveButton(2131886358, new AlertDialogClickListener(this, 4))

                .setNegativeButton(2131886423, new CancelClickListener(10))

                .show();
    }
}
