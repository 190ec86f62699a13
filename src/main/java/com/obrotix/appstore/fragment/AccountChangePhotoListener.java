/*
 * Opens the profile-image editor from the account screen: a tap builds an EditProfileImageFragment
 * with a title bundle and swaps it into the main container through the account fragment's parent
 * fragment manager.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

public final class AccountChangePhotoListener implements View.OnClickListener {
    public final AccountFragment accountFragment;

    public AccountChangePhotoListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment editProfileImageFragment = new EditProfileImageFragment();
        Bundle args = new Bundle();
        final AccountFragment accountFragment = this.accountFragment;
        // Resolved from resources at tap time, so it follows the current locale and needs the
        // fragment attached.
        args.putString("theTitle", accountFragment.getString(R.string.profile_image));
        args.putString("theKeywords", "");
        editProfileImageFragment.setArguments(args);
        FragmentManager fragmentManager = accountFragment.getParentFragmentManager();
        // The back stack entry lets Back return to the account screen; only enter and exit
        // animations are set, so the pop has no slide.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                .replace(R.id.mainFragmentContainer, editProfileImageFragment).addToBackStack(null).commit();
    }
}
