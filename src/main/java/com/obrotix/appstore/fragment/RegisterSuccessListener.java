/*
 * Handles the registration server's JSON reply: it requires data.user to hold at least one entry,
 * thanks the user in a toast and switches the main container to a LoginFragment. A reply missing
 * any of those parts is caught as a JSONException, and its raw text is shown in a toast instead.
 * On both paths the register button and progress bar are restored afterwards.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class RegisterSuccessListener implements Response.Listener<JSONObject> {
    public final RegisterFragment registerFragment;

    public RegisterSuccessListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        final RegisterFragment registerFragment = this.registerFragment;
        try {
            JSONObject jObjData = response.getJSONObject("data");
            JSONArray jArrayUser = jObjData.getJSONArray("user");
            // The user object itself is not used; fetching index 0 makes an empty user array
            // throw, so such a reply takes the error path and never navigates.
            JSONObject jObjUser = jArrayUser.getJSONObject(0);

            Toast toast = Toast.makeText(registerFragment.getActivity(), R.string.thanks_register_successfully, Toast.LENGTH_LONG);
            toast.show();

            Log.d("MyTag", "Registered: " + jObjData);

            // After a successful registration the user is sent to the login screen
            Fragment loginFragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putString("theTitle", registerFragment.getString(R.string.login));
            args.putString("theKeywords", "");
            loginFragment.setArguments(args);

            // Uses the activity's support fragment manager, and this replace is not added to the
            // back stack.
            FragmentManager fragmentManager = registerFragment.getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, loginFragment).commit();
        } catch (JSONException e) {
            e.printStackTrace();
            // The whole response is shown as text, so the user sees what came back when it did not
            // match the expected shape.
            Toast.makeText(registerFragment.getActivity(), "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // Runs after both the success and the parse-failure path, so the button is not left
        // disabled once a JSON reply arrives.
        registerFragment.btn_register.setEnabled(true);
        registerFragment.btn_register.setText(R.string.register);
        registerFragment.progressBarRegisterFragment.setVisibility(View.INVISIBLE);
    }
}
