/*
 * Opens the change-password screen from the account screen: a tap builds a ChangePasswordFragment
 * with a title bundle and swaps it into the main container through the account fragment's parent
 * fragment manager.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

public final class AccountChangePasswordListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountChangePasswordListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment changePasswordFragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        final AccountFragment accountFragment = this.accountFragment;
        // The title is looked up at tap time, which needs the account fragment to be attached to
        // its activity.
        args.putString("theTitle", accountFragment.getString(R.string.change_password));
        args.putString("theKeywords", "");
        changePasswordFragment.setArguments(args);
        FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
        // Added to the back stack so Back returns to the account screen; the two-argument
        // animation call sets only enter and exit, so popping back runs without these slides.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                .replace(R.id.mainFragmentContainer, changePasswordFragment).addToBackStack(null).commit();
    }
}
