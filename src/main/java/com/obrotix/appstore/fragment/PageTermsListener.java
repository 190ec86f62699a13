/*
 * Handles a tap on the terms entry. It puts the terms string into the owning PageFragment's title
 * field and reads the terms text from the AppController application object. It gives both to a new
 * StaticPageFragment under theTitle and pageContent and swaps it into mainFragmentContainer. The
 * transaction is added to the back stack, so Back shows the PageFragment again.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

/**
 * Opens the terms page. Sets the PageFragment's title to the terms string and shows pageTerms
 * as HTML in a StaticPageFragment.
 */
public final class PageTermsListener implements View.OnClickListener {
    public final PageFragment page;
    public PageTermsListener(PageFragment page) {
        this.page = page;
    }

    @Override
    public final void onClick(View it) {
        PageFragment target = this.page;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        String string = this.page.getString(R.string.terms);

        builder.append(string);
        // The bundle below takes the title from this field rather than from the local string, so
        // this assignment must come first.
        target.theTitle = builder.toString();
        String  theContent = ((AppController) this.page.getActivity().getApplication()).pageTerms;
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
