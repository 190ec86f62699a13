/*
 * Opens the registration screen from the login screen. It sets LoginFragment's theTitle to the
 * register menu label, passes that with an empty theKeywords to a new RegisterFragment, and
 * replaces mainFragmentContainer with a right-to-left slide.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrotix.appstore.R;

public final class RegisterClickListener implements View.OnClickListener {
    public final LoginFragment loginFragment;

    public RegisterClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = new RegisterFragment();
        //the title string from the register menu label
        loginFragment.theTitle = "" + loginFragment.getString(R.string.nav_menu_register);

        //fragment bundle args
        Bundle args = new Bundle();
        args.putString("theTitle", loginFragment.theTitle);
        args.putString("theKeywords", "");
        fragment.setArguments(args);

        //fragment manager
        FragmentManager fragmentManager= loginFragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Plain commit is used because a click arrives while the fragment is on screen, before its
        // state is saved. The transaction is not added to the back stack.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.mainFragmentContainer, fragment)
                .commit();

    }
}
