/*
 * Lets the user change their password. onCreateView builds the form, sets the activity title from
 * the "theTitle" argument and routes button clicks to a FragmentClickHandler tagged 0. startEdit
 * validates the fields and, only if they all pass, locks the form and calls volleyPerformChange.
 * That method posts the passwords with the AppController user id, and the reply goes to the
 * response and error listeners, which are built with this fragment.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import config.ApiConstants;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment {

    TextInputEditText tf_old_password, tf_new_password, tf_confirm_new_password;
    MaterialButton btn_change;
    String theTitle;

    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        tf_old_password = rootView.findViewById(R.id.tf_old_password);
        tf_new_password = rootView.findViewById(R.id.tf_new_password);
        tf_confirm_new_password = rootView.findViewById(R.id.tf_confirm_new_password);
        btn_change = rootView.findViewById(R.id.btn_change);
        // getArguments() must return a Bundle here, or this line throws; whoever creates the
        // fragment has to set one holding "theTitle".
        theTitle = getArguments().getString("theTitle");
        getActivity().setTitle(theTitle);
        btn_change.setOnClickListener(new FragmentClickHandler(this, 0));
        return rootView;
    }

    /**
     * Reads all three fields first, then checks them in a fixed order.
     */
    public void startEdit() {
        String old_password = tf_old_password.getText().toString();
        String new_password = tf_new_password.getText().toString();
        String confirm_new_password = tf_confirm_new_password.getText().toString();
        // The checks stop at the first failure, so at most one toast shows. For example, old "x"
        // and new "abc12" (5 characters) stop at the length check, even if the confirmation is
        // empty or differs.
        if(old_password.equals("")) {
            Toast.makeText(getActivity(), "Please enter old password.", Toast.LENGTH_SHORT).show();
        } else if(new_password.equals("")) {
            Toast.makeText(getActivity(), "Please enter your new password.", Toast.LENGTH_SHORT).show();
        } else if(new_password.length() < 6) {
            Toast.makeText(getActivity(), "Your new password should be at least 6 characters.", Toast.LENGTH_SHORT).show();
        } else if(confirm_new_password.equals("")) {
            Toast.makeText(getActivity(), "Please enter confirm new password.", Toast.LENGTH_SHORT).show();
        } else {
            // The match is checked last, once both new fields are non-empty and the new one has at
            // least 6 characters.
            if(!new_password.equals(confirm_new_password)) {
                Toast.makeText(getActivity(), "New password does not matches with confirm password.", Toast.LENGTH_SHORT).show();
            } else {
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                // The keyboard is dismissed only while an editor is connected to it, using the
                // window token of the focused view.
                if(im.isAcceptingText()) {
                    im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // Disabling the button and switching its text before the call means more taps on
                // it cannot queue further change requests while this one is pending.
                btn_change.setEnabled(false);
                btn_change.setText(R.string.editing_in);
                progressBar.setVisibility(View.VISIBLE);
                volleyPerformChange(old_password, new_password, confirm_new_password);
            }
        }
    }

    public void volleyPerformChange(String old_password, String new_password, String confirm_new_password) {
        JSONObject jsonObject = new JSONObject();
        String id = ((AppController) getActivity().getApplication()).userId;
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", id);
            jsonObject.put("old_password", old_password);
            jsonObject.put("new_password", new_password);
            jsonObject.put("confirm_new_password", confirm_new_password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChangePasswordResponseListener jsonResponseListener = new ChangePasswordResponseListener(this);
        ChangePasswordErrorListener jsonErrorListener = new ChangePasswordErrorListener(this);
        // A non-null body makes Volley's JsonObjectRequest a POST with that JSON as its body.
        // Nothing is sent until the next line adds the request to the shared queue.
        JsonObjectRequest request = new JsonObjectRequest(ApiConstants.URL_CHANGE_PASSWORD, jsonObject, jsonResponseListener, jsonErrorListener);
        AppController.getInstance().addToRequestQueue(request);
    }

}
