/*
 * Handles the register screen's link to login. It stores the login string as the
 * RegisterFragment's title and gives a new LoginFragment that title plus an empty theKeywords
 * argument. It then replaces the register screen in mainFragmentContainer with a slide animation.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

public final class RegisterLoginLinkListener implements View.OnClickListener {

    public final RegisterFragment registerFragment;
    public RegisterLoginLinkListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public final void onClick(View it) {
        // No back-stack entry is added for this transaction, so once login replaces the register
        // screen, Back does not bring the register screen back.
        Fragment fragment = new LoginFragment();

        registerFragment.theTitle = "" + registerFragment.getString(R.string.login);
        Bundle itemData = new Bundle();
        itemData.putString("theTitle", registerFragment.theTitle);
        itemData.putString("theKeywords", "");
        //Set fragment class arguments
        fragment.setArguments(itemData);

        //Fragment transaction animation
        registerFragment.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left)
                .replace(R.id.mainFragmentContainer, fragment)
                .commit();
    }
}
