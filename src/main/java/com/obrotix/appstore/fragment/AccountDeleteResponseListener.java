/*
 * Receives the server's JSON reply to an account-deletion request and either ends the app or
 * reports the reply. When the reply has a "data" object, it shows a toast, wipes AccountFragment's
 * SharedPreferences, closes every activity in the task and exits the process. Otherwise it shows
 * the raw reply in a toast and logs it.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrotix.appstore.R;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Handles the account-deletion reply. Only a reply containing a "data" object clears the stored session and
 * ends the process.
 */
public final class AccountDeleteResponseListener implements Response.Listener<JSONObject> {
    public final AccountFragment fragment;


    public AccountDeleteResponseListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        AccountFragment accountFragment = this.fragment;
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + jSONObject2);

            Toast.makeText(accountFragment.getActivity(), R.string.account_deleted, Toast.LENGTH_LONG).show();
            // commit() writes synchronously, unlike apply(), so the cleared preferences reach
            // storage before System.exit ends the process two lines later.
            accountFragment.prefs.edit().clear().commit();
            accountFragment.getActivity().finishAffinity();
            System.exit(0);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(accountFragment.getActivity(), "" + jSONObject, Toast.LENGTH_LONG).show();

            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + jSONObject);
        }
        // System.exit does not return normally, so in practice this line runs only after the
        // JSONException branch.
        accountFragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
