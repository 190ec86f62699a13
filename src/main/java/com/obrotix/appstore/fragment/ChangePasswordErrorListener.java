/*
 * Restores the change-password form after a failed request by re-enabling the change button,
 * resetting its label and hiding the progress bar. If the fragment is still attached, it then
 * replaces the main container with a NoItemFragment showing the no-internet image, texts and a
 * try-again button.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;

import util.ErrorLogger;

/**
 * Error listener for the change password request.
 */
public final class ChangePasswordErrorListener implements Response.ErrorListener {

	public final ChangePasswordFragment fragment;

	public ChangePasswordErrorListener(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {

		ErrorLogger.logError(error, ErrorLogger.buildErrorMessage("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");

		final ChangePasswordFragment f = this.fragment;
		// The form is restored before the attachment check, so the button is usable again even
		// when the swap is skipped.
		f.btn_change.setEnabled(true);
		f.btn_change.setText(R.string.btn_change);
		f.progressBar.setVisibility(View.INVISIBLE);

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
		// The title argument is the no-internet string itself rather than the screen's own title.
		args.putString("theTitle", f.getString(R.string.no_internet_connection));
		args.putString("messageImage", "img_no_internet_satellite");
		args.putString("messageTitle", messageTitle);
		args.putString("messageDescription", messageDescription);
		args.putString("messageButton", messageButton);
		noItemFragment.setArguments(args);

		// commitAllowingStateLoss keeps the swap from throwing after the activity saved its state,
		// and no back-stack entry is added.
		f.getParentFragmentManager().beginTransaction()
				.replace(R.id.mainFragmentContainer, noItemFragment)
				.commitAllowingStateLoss();

	}
}
