/*
 * Handles a failed blog-screen request. It logs the error and hides the blog fragment's progress
 * bar and frame overlay. If the fragment is still attached, it replaces the main container with a
 * NoItemFragment that shows the no-internet image, title, message and a try-again button, keeping
 * the blog fragment's own title in the header.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class BlogErrorListener implements Response.ErrorListener {

	public final BlogFragment fragment;

	public BlogErrorListener(BlogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

		final BlogFragment f = this.fragment;
		// Both views are hidden before the attachment check, so the spinner stops even when the
		// user has already navigated away.
		f.progressBarFragmentHome.setVisibility(View.INVISIBLE);
		f.frameLayout.setVisibility(View.INVISIBLE);
		// Once the user has left this screen there is nothing to replace.
		if (!f.isAdded()) {
			return;
		}

		//====================================================================================================
		// StartFragment NoItemFragment with no_internet_connection message.
		//====================================================================================================

		final String messageTitle = f.getString(R.string.no_internet_connection);
		final String messageDescription = f.getString(R.string.no_internet_connection_message);
		final String messageButton = f.getString(R.string.try_again);

		Fragment noItemFragment;

		noItemFragment = new NoItemFragment();

		Bundle args = new Bundle();
		args.putString("theTitle", f.theTitle);
		args.putString("messageImage", "img_no_internet_satellite");
		args.putString("messageTitle", messageTitle);
		args.putString("messageDescription", messageDescription);
		args.putString("messageButton", messageButton);
		noItemFragment.setArguments(args);

		// commitAllowingStateLoss lets the swap go through after the activity has saved its state,
		// where commit would throw; no back-stack entry is added, so Back does not return to the
		// failed screen.
		f.getParentFragmentManager().beginTransaction()
				.replace(R.id.mainFragmentContainer, noItemFragment)
				.commitAllowingStateLoss();
	}
}
