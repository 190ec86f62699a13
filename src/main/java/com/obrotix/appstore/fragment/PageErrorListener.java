/*
 * Handles a failed pages request from PageFragment. It logs the error and hides the spinner and
 * the card. While the fragment is still attached, it replaces the main container with a
 * NoItemFragment showing the no-internet message, and passes theTitle on so the message screen can
 * reuse it.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class PageErrorListener implements Response.ErrorListener {
    public final PageFragment pageFragment;

    public PageErrorListener(PageFragment fragment) {
        this.pageFragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        PageFragment page = this.pageFragment;
        page.progressBar.setVisibility(View.INVISIBLE);
        page.materialCardViewPage.setVisibility(View.GONE);
        // Once the user has left this screen there is nothing to replace.
        if (!page.isAdded()) {
            return;
        }

        // getString needs the fragment to be attached to a context, which is why the isAdded check
        // has to come first.
        String messageTitle = page.getString(R.string.message_no_internet_line_1);
        String messageDescription = page.getString(R.string.message_no_internet_line_2);
        String messageButton = page.getString(R.string.text_try_again);
        Fragment fragment = new NoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", page.theTitle);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", messageTitle);
        bundle.putString("messageDescription", messageDescription);
        bundle.putString("messageButton", messageButton);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss avoids the exception that commit throws once the activity has
        // saved its state, which a late network reply can hit. The message is not put on the back
        // stack.
        page.getParentFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, fragment).commitAllowingStateLoss();
    }
}
