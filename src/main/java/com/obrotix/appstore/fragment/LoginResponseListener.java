/*
 * Handles a successful login reply for LoginFragment. It expects data.user to be a non-empty
 * array, saves the first user's id and role_id to the USER_SHARED preferences, shows a success
 * toast and starts SplashActivity. If any of those keys is missing, it shows the raw reply in a
 * toast and restores the login button. The spinner is hidden either way.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<JSONObject> {
    public final LoginFragment loginFragment;

    public LoginResponseListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        LoginFragment fragment = this.loginFragment;
        String user = "user";
        try {
            //getting json object from the response
            JSONObject responseObj = response.getJSONObject("data");
            JSONArray USER_LOGIN = responseObj.getJSONArray(user);
            // An empty user array makes getJSONObject(0) throw JSONException, which lands in the
            // catch just like a missing key.
            JSONObject USER_DATA = USER_LOGIN.getJSONObject(0);

            //put user data to shared preferences
            SharedPreferences user_prefs = fragment.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = user_prefs.edit();
            editor.putString("user_id", USER_DATA.getString("id"));
            editor.putString("user_role_id", USER_DATA.getString("role_id"));
            // commit writes synchronously and returns only after the values are stored, so they
            // are saved before SplashActivity is started below.
            editor.commit();

            //toast login message
            Log.d("MyTag", "Login Successful.");
            Toast.makeText(fragment.getActivity(), R.string.login_successful, Toast.LENGTH_LONG).show();

            //activity restart
            Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
            // Only the catch path re-enables the button; on success it stays disabled while the
            // new activity is launched.
            fragment.startActivity(intent);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();

            // The whole reply is shown as text, so any server message that explains the failure
            // reaches the user.
            Toast.makeText(fragment.getActivity(), response + "", Toast.LENGTH_LONG).show();

            Log.d("MyTag", "Volley Catch Error 1: " + jsonException);
            Log.d("MyTag", "Volley Catch Error 2: " + response);

            // Restores the button that startLogin disabled, so the user can try again.
            fragment.btn_login.setEnabled(true);
            fragment.btn_login.setText(R.string.login_login);
        }

        //hide the progress bar
        fragment.progressBarLoginFragment.setVisibility(View.INVISIBLE);
    }
}
