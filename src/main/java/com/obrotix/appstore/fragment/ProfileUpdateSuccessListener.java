/*
 * Handles the reply to a profile update. A reply with a "data" object leads to a success toast,
 * stores the submitted values in AppController, clears the back stack and shows a fresh
 * AccountFragment. Any other reply is shown raw in a toast and logged. Both paths end by returning
 * the edit button and progress bar to their idle state.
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
import com.obrotix.appstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;

/**
 * Handles the profile update reply. The submitted first name, last name and mobile are held here and
 * copied into AppController only once the reply parses.
 */
public final class ProfileUpdateSuccessListener implements Response.Listener<JSONObject> {

    public final EditProfileInformationFragment fragment;
    public final String firstName;
    public final String lastName;
    public final String mobile;

    public ProfileUpdateSuccessListener(EditProfileInformationFragment fragment, String firstName, String lastName, String mobile) {
        this.fragment = fragment;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }

    @Override
    public final void onResponse(JSONObject response) {
        EditProfileInformationFragment fragment = this.fragment;

        try {
            // getJSONObject throws when "data" is missing or is not an object, and that alone
            // sends control to the catch block.
            JSONObject dataObject = response.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + dataObject);


            Toast.makeText(fragment.getActivity(), R.string.success_updating_profile, Toast.LENGTH_LONG).show();

            ((AppController) fragment.getActivity().getApplication()).userFirstName = firstName;
            ((AppController) fragment.getActivity().getApplication()).userLastName = lastName;
            ((AppController) fragment.getActivity().getApplication()).userMobile = ApiConstants.encode(mobile);

            // Reload AccountFragment

            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            // The count is read once; each popBackStack call queues one pop, so three entries give
            // three queued pops.
            int count = fragmentManager.getBackStackEntryCount();

            for (int i = 0; i < count; ++i) {
                // The pops are queued before the replace below, so they run first and the new
                // AccountFragment ends up with an empty back stack.
                fragmentManager.popBackStack();
            }


            // A fresh AccountFragment replaces whatever occupies mainFragmentContainer.
            Fragment accountFragment = new AccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", fragment.getString(R.string.mi_data_profile));
            // An empty "theKeywords" is passed along with the title in the new screen's arguments.
            bundle.putString("theKeywords", "");
            accountFragment.setArguments(bundle);
            fragment.getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.fade_out)
                    .replace(R.id.mainFragmentContainer, accountFragment)
                    .commit();

        } catch (JSONException e) {
            e.printStackTrace();

            // Concatenating with "" turns the whole reply JSON into the toast text.
            Toast.makeText(fragment.getActivity(), "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }

        // Both the success path and the catch path reach these lines, so the button is re-enabled
        // either way.
        fragment.btn_edit.setEnabled(true);
        fragment.btn_edit.setText(R.string.signup_button);
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
