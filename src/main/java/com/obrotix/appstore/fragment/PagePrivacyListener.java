/*
 * Handles a tap on the privacy entry. It stores the privacy string as the owning PageFragment's
 * title and takes the privacy text from the AppController application object. It passes both to a
 * new StaticPageFragment as theTitle and pageContent, then replaces the current screen with a
 * slide animation. The transaction goes on the back stack, so Back returns to the PageFragment.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

/**
 * Opens the privacy page. Sets the PageFragment's title to the privacy string and shows
 * pagePrivacy as HTML in a StaticPageFragment.
 */
public final class PagePrivacyListener implements View.OnClickListener {

    public final PageFragment page;

    public PagePrivacyListener(PageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View it) {
        PageFragment target = this.page;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        String string = this.page.getString(R.string.privacy);

        builder.append(string);
        // The title is read back from this field when the bundle is filled, so this assignment has
        // to come first.
        target.theTitle = builder.toString();
        String  theContent = ((AppController) this.page.getActivity().getApplication()).pagePrivacy;

        Fragment fragment = new StaticPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("theTitle", this.page.theTitle);
        arguments.putString("pageContent", theContent);
        fragment.setArguments(arguments);

        //Fragment transaction animation
        this.page.getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left)
                .replace(R.id.mainFragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

}
