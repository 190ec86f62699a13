/*
 * On tap, sets the page's title to the advertisements string and opens a StaticPageFragment whose
 * content is AppController.pageAdvertisement. The new fragment slides in from the right and is
 * pushed onto the back stack.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

/**
 * Opens the advertisement page: the settings' pageAdvertisement as HTML in a StaticPageFragment.
 */
public final class AdvertisementClickListener implements View.OnClickListener {
    public final PageFragment page;

    public AdvertisementClickListener(PageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View it) {
        // The title is written to the PageFragment itself before being copied into the arguments,
        // so the page keeps the last title it opened.
        page.theTitle = page.getString(R.string.advertisements);
        Fragment fragment = new StaticPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("theTitle", page.theTitle);
        // Holds whatever the settings reply stored. If that parse failed before reaching
        // page_advertisement, an earlier value is passed.
        arguments.putString("pageContent", ((AppController) page.getActivity().getApplication()).pageAdvertisement);
        fragment.setArguments(arguments);
        // Added to the back stack, so Back returns to the page.
        page.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.mainFragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }
}
