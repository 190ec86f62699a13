/*
 * Opens the terms page from PageFragment. It sets the fragment's theTitle to the terms title and
 * takes the terms text held on AppController. It then replaces the main container with a
 * StaticPageFragment that carries both.
 */
package com.obrotix.appstore.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;

public final class TermsClickListener implements View.OnClickListener {
    public final PageFragment pageFragment;

    public TermsClickListener(PageFragment fragment) {
        this.pageFragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PageFragment page = this.pageFragment;
        page.theTitle = "" + page.getString(R.string.nav_terms);
        String pageContent = ((AppController) page.getActivity().getApplication()).pageTerms;
        Fragment fragment = new StaticPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", page.theTitle);
        bundle.putString("pageContent", pageContent);
        fragment.setArguments(bundle);
        // Added to the back stack so Back returns to PageFragment. The two-argument animations
        // apply to enter and exit only, not to that pop.
        page.getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right, R.anim.slide_from_left).replace(R.id.mainFragmentContainer, fragment).addToBackStack(null).commit();
    }
}
