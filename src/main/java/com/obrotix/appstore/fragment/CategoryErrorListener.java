/*
 * Handles a failed category request. It logs the error and hides the category progress bar. While
 * the fragment is still attached, it swaps the main container to a NoItemFragment with the
 * no-internet image, texts and a try-again button, keeping the category screen's title.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

public final class CategoryErrorListener implements Response.ErrorListener {

	public final CategoryFragment fragment;

	public CategoryErrorListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {

		ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");

		final CategoryFragment f = this.fragment;
		// Hidden before the attachment check, so the spinner stops even if the screen is already
		// gone.
		f.progressBarFragmentCategory.setVisibility(View.INVISIBLE);

		// Once the user has left this screen there is nothing to replace.
		if (!f.isAdded()) {
			return;
		}

		//********************************************************************************************************
		// StartFragment NoItemFragment with no_internet_connection message.
		//********************************************************************************************************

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

		// commitAllowingStateLoss avoids the exception commit would throw after the activity saved
		// its state; nothing is pushed on the back stack, so Back skips the failed screen.
		f.getParentFragmentManager().beginTransaction()
				.replace(R.id.mainFragmentContainer, noItemFragment)
				.commitAllowingStateLoss();
	}
}
