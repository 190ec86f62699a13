package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

/**
 * Click handler for the NoItemFragment button: it goes back one screen if it can, or else opens
 * the home screen.
 */
public final class BackButtonListener implements View.OnClickListener {

    public final NoItemFragment noItemFragment;

    public BackButtonListener(NoItemFragment fragment) {
        this.noItemFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NoItemFragment noItem = this.noItemFragment;
        // when retry button clicks
        // check the backstack
        if (noItem.getParentFragmentManager().getBackStackEntryCount() > 0) {
            Log.i("MyTag", "Popping backstack");
            // The message came in without a back-stack entry, so the pop would leave it in the
            // container: it goes first. Pops right away, so the screen that was on the stack shows
            // again before this method returns.
            FragmentManager fragmentManager = noItem.getParentFragmentManager();
            fragmentManager.beginTransaction().remove(noItem).commitNow();
            fragmentManager.popBackStackImmediate();
        } else {
            Log.i("MyTag", "Nothing on backstack, calling super");

            // create a fragment
            Fragment fragment = new HomeFragment();
            // create a bundle
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", noItem.theOldTitle);
            bundle.putString("theKeywords", "");
            fragment.setArguments(bundle);
            // go to the fragment
            noItem.getParentFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, fragment).addToBackStack(null).commit();
        }
    }
}
