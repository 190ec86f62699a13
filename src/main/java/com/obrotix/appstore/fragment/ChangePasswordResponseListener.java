/*
 * Handles the change-password reply. A response carrying a data object counts as success: it shows
 * a confirmation toast, clears the back stack and opens AccountFragment. Without that object the
 * catch toasts the raw response instead. The change button and progress bar are reset on both
 * paths.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrotix.appstore.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for the change password request.
 */
public final class ChangePasswordResponseListener implements Response.Listener<JSONObject> {

	public final ChangePasswordFragment fragment;

	public ChangePasswordResponseListener(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(JSONObject response) {

		final ChangePasswordFragment f = this.fragment;
		try {
			JSONObject mainObject = response.getJSONObject("data");
			Log.d("MyTag", "dataObject: " + mainObject);
			Toast.makeText(f.getActivity(), R.string.msg_password_updated_successfully, Toast.LENGTH_LONG).show();
			FragmentManager manager = f.getParentFragmentManager();
			// The count is read once and each popBackStack call removes one entry, so count calls
			// clear every entry present now; for example, 3 entries give 3 pops.
			int count = manager.getBackStackEntryCount();
			for (int i = 0; i < count; i++) {
				manager.popBackStack();
			}

			Fragment accountFragment = new AccountFragment();
			Bundle args = new Bundle();
			args.putString("theTitle", f.getString(R.string.title_account));
			args.putString("theKeywords", "");
			accountFragment.setArguments(args);

			// No addToBackStack here, so once the stack is cleared Back cannot return to the
			// password form.
			f.getParentFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
					.replace(R.id.mainFragmentContainer, accountFragment)
					.commit();

		} catch (JSONException e) {

			e.printStackTrace();
			Toast.makeText(f.getActivity(), response + "", Toast.LENGTH_LONG).show();
			Log.d("MyTag", "Volley Catch Error 1: " + e);
			Log.d("MyTag", "Volley Catch Error 2: " + response);

		}
		f.btn_change.setEnabled(true);
		f.btn_change.setText(R.string.btn_change);
		f.progressBar.setVisibility(View.INVISIBLE);

	}
}
