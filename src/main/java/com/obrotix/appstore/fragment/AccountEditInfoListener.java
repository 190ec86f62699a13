/*
 * Opens the profile-information editor from the account screen: each tap creates a new
 * EditProfileInformationFragment, gives it a title bundle and replaces the main container through
 * the account fragment's parent fragment manager.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

public final class AccountEditInfoListener implements View.OnClickListener{
    public final AccountFragment accountFragment;

    public AccountEditInfoListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment editProfileInformationFragment = new EditProfileInformationFragment();
        Bundle args = new Bundle();
        final AccountFragment accountFragment = this.accountFragment;
        // Looked up at click time; getString needs the account fragment attached to its activity.
        args.putString("theTitle", accountFragment.getString(R.string.profile_information));
        args.putString("theKeywords", "");
        editProfileInformationFragment.setArguments(args);
        FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
        // With addToBackStack, Back pops this editor and restores the account screen; the pop runs
        // without the slides set here.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                .replace(R.id.mainFragmentContainer, editProfileInformationFragment).addToBackStack(null).commit();
    }
}
