/*
 * Opens the profile-image editor when its image control on the account screen is tapped, passing a
 * title under theTitle and replacing the main container via the account fragment's parent fragment
 * manager.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

public final class AccountEditImageListener implements View.OnClickListener{
    public final AccountFragment accountFragment;

    public AccountEditImageListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment editProfileImageFragment = new EditProfileImageFragment();
        Bundle args = new Bundle();
        final AccountFragment accountFragment = this.accountFragment;
        // The heading string is fetched when the tap happens, which requires the account fragment
        // to still be attached.
        args.putString("theTitle", accountFragment.getString(R.string.profile_image));
        args.putString("theKeywords", "");
        editProfileImageFragment.setArguments(args);
        FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
        // Kept on the back stack so Back brings the account screen back; the slide animations
        // apply only when entering, not when popping.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                .replace(R.id.mainFragmentContainer, editProfileImageFragment).addToBackStack(null).commit();
    }
}
