/*
 * Switches MainActivity's main fragment when a bottom navigation item is picked. It chooses a
 * title and one of three held fragments, passes the title to that fragment as arguments, empties
 * the back stack and replaces the container's content.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override // NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.navigation_games) {
            this.activity.theTitle = "" + this.activity.getString(R.string.tab_games);
            this.activity.fragment = this.activity.gameFragment;
        } else if (itemId == R.id.navigation_blog) {
            this.activity.theTitle = "" + this.activity.getString(R.string.tab_blog);
            this.activity.fragment = this.activity.blogFragment;
        } else {
            this.activity.theTitle = "" + this.activity.getString(R.string.tab_apps);
            this.activity.fragment = this.activity.appFragment;
        }

        Bundle extras = new Bundle();
        extras.putString("theTitle", this.activity.theTitle);
        extras.putString("theKeywords", "");
        this.activity.fragment.setArguments(extras);

        int backStackEntryCount = this.activity.fragmentManager.getBackStackEntryCount();
        // popBackStack is asynchronous and pops one entry per call, so the count is read once
        // before the loop; 3 entries, for example, queue 3 pops.
        for (int i = 0; i < backStackEntryCount; i++) {
            this.activity.fragmentManager.popBackStack();
        }

        this.activity.fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left).replace(R.id.mainFragmentContainer, this.activity.fragment).commit();
        // Returning true lets the bar show the item as selected.
        return true;
    }
}
