/*
 * Shows the signed-in user's email, first name, last name and mobile, pre-filled from the
 * AppController application object, and sends edits to the edit-profile endpoint. A button click
 * is routed through FragmentClickHandler. startEdit checks the three editable fields, locks the
 * button, shows the progress bar, and then calls volleyPerformEdit. volleyPerformEdit builds the
 * JSON body and queues it, with ProfileUpdateSuccessListener and ProfileUpdateErrorListener taking
 * the outcome. Email is only displayed; it is never read back or sent.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;

import android.content.Context;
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

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileInformationFragment extends Fragment {
String theTitle;

TextInputEditText tf_email, tf_first_name, tf_last_name, tf_mobile;
MaterialButton btn_edit;

ProgressBar progressBar;

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
View view = inflater.inflate(R.layout.fragment_edit_profile_information, container, false);
progressBar = view.findViewById(R.id.progressBarFragmentEditProfileInformation);
progressBar.setVisibility(ProgressBar.INVISIBLE);
// The fragment must be created with an arguments Bundle, because a null getArguments() throws
// here; its "theTitle" value becomes the activity title.
theTitle=getArguments().getString("theTitle");
getActivity().setTitle(theTitle);
tf_email = view.findViewById(R.id.tf_email);
tf_first_name = view.findViewById(R.id.tf_first_name);
tf_last_name = view.findViewById(R.id.tf_last_name);
tf_mobile = view.findViewById(R.id.tf_mobile);
btn_edit = view.findViewById(R.id.btn_edit);

// All four fields are filled from values cached on AppController, so what the user sees is
// whatever the app last stored there, not a fresh server read.
tf_email.setText(((AppController) getActivity().getApplication()).userEmail);
tf_first_name.setText(((AppController) getActivity().getApplication()).userFirstName);
tf_last_name.setText(((AppController) getActivity().getApplication()).userLastName);
tf_mobile.setText(((AppController) getActivity().getApplication()).userMobile);

// The click goes to a FragmentClickHandler built with this fragment and mode 2.
btn_edit.setOnClickListener(new FragmentClickHandler(this, 2));

return view;
}

public void startEdit() {
// Only an exactly empty string fails the checks below, so a field holding just spaces passes. The
// checks run in the order first name, last name, mobile, and only the first empty field gets a
// toast.
String first_name_txt = tf_first_name.getText().toString();
String last_name_txt = tf_last_name.getText().toString();
String mobile_txt = tf_mobile.getText().toString();

if (first_name_txt.equals("")) {
Toast.makeText(getActivity(), "Please enter your first name.", Toast.LENGTH_SHORT).show();
} else if (last_name_txt.equals("")) {
Toast.makeText(getActivity(), "Please enter your last name.", Toast.LENGTH_SHORT).show();
} else if (mobile_txt.equals("")) {
Toast.makeText(getActivity(), "Please enter your mobile number.", Toast.LENGTH_SHORT).show();
} else {
InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
// The keyboard is hidden only while it is accepting text; hideSoftInputFromWindow needs the window
// token of the currently focused view.
if (imm.isAcceptingText()) {
imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
}
// Disabling the button and showing the wait text before sending keeps repeated taps from queuing
// duplicate requests while one is pending.
btn_edit.setEnabled(false);
btn_edit.setText(R.string.please_wait);
progressBar.setVisibility(ProgressBar.VISIBLE);
volleyPerformEdit(first_name_txt, last_name_txt, mobile_txt);
}
}

public void volleyPerformEdit(final String first_name_txt, final String last_name_txt, final String mobile_txt) {
JSONObject jo = new JSONObject();
// The id sent to the server comes from AppController.userId, not from anything on screen.
String user_id = ((AppController) (getActivity().getApplication())).userId;
try {
jo.put("api_id", "1");
jo.put("api_key", "YOUR_API_KEY");
jo.put("id", user_id);
jo.put("first_name", first_name_txt);
jo.put("last_name", last_name_txt);
// First and last name are sent as typed, while mobile goes through ApiConstants.encode. The
// success listener still receives the raw, unencoded values.
jo.put("mobile", ApiConstants.encode(mobile_txt));
} catch (JSONException e) {
// A JSONException here is only printed, and the request below is still sent with whatever keys
// were put before the failure.
e.printStackTrace();
}
Response.Listener<JSONObject> response_listener = new ProfileUpdateSuccessListener(this, first_name_txt, last_name_txt, mobile_txt);
Response.ErrorListener errorListener = new ProfileUpdateErrorListener(this);
JsonObjectRequest jsonObjReqUser = new JsonObjectRequest(
ApiConstants.URL_EDIT_PROFILE, jo, response_listener, errorListener);
// The request joins AppController's shared queue, and Volley delivers the listener callbacks on
// the main thread.
AppController.getInstance().addToRequestQueue(jsonObjReqUser);
}
}
