/*
 * Collects a new account's name, email and password, plus newsletter and terms check boxes, checks
 * them on the device, and posts them as JSON to the register endpoint with Volley. The register
 * button gets a FragmentClickHandler and the login link a RegisterLoginLinkListener, each holding
 * this fragment. startRegister checks the fields in order. Only when all of them pass does it lock
 * the button, show the progress bar and call volleyPerformRegister, whose outcome goes to
 * RegisterSuccessListener or RegisterErrorListener. Separately, when the application's
 * rewarded-video status is "1", a TapsellPlus rewarded ad is requested at view creation and shown
 * as soon as it loads.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrotix.appstore.R;
import com.obrotix.appstore.activity.SplashActivity;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;

public class RegisterFragment extends Fragment {

    // define the item
    String theTitle;
    TextView tv_login;
    TextInputEditText tf_first_name, tf_last_name, tf_email, tf_password;
    MaterialCheckBox cb_newsletter, cb_terms;
    MaterialButton btn_register;
    ProgressBar progressBarRegisterFragment;

    // define the strings
    private String subscribe_to_newsletter;

    /**
     * rewardedResponseId is set when an ad has loaded, and is needed to show that ad.
     */
    private String tapsell_rewarded_video_status, tapsell_rewarded_video, rewardedResponseId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // pan the window when the keyboard shows
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // get the bundle
        theTitle = getArguments().getString("theTitle");
        // set the title
        getActivity().setTitle(theTitle);

        // initialize
        tv_login = view.findViewById(R.id.tv_login);
        tf_first_name = view.findViewById(R.id.tf_first_name);
        tf_last_name = view.findViewById(R.id.tf_last_name);
        tf_email = view.findViewById(R.id.tf_email);
        tf_password = view.findViewById(R.id.tf_password);
        cb_newsletter = view.findViewById(R.id.cb_newsletter);
        cb_terms = view.findViewById(R.id.cb_terms);
        btn_register = view.findViewById(R.id.btn_register);
        // progress bar hide
        progressBarRegisterFragment = view.findViewById(R.id.progressBarRegisterFragment);
        // Invisible rather than gone, so showing it later does not shift the form.
        progressBarRegisterFragment.setVisibility(View.INVISIBLE);

        // add onclick listener
        // already registered
        tv_login.setOnClickListener(new RegisterLoginLinkListener(this));
        // when register button clicks
        btn_register.setOnClickListener(new FragmentClickHandler(this, 5));

        // rewarded video
        tapsell_rewarded_video = ((AppController) getActivity().getApplication()).tapsellRewardedVideo;
        // Both values are cached on the application object, and the status is kept as a string.
        tapsell_rewarded_video_status = ((AppController) getActivity().getApplication()).tapsellRewardedVideoStatus;
        // The literal comes first, so a null status simply skips the ad; any value other than "1"
        // skips it as well.
        if("1".equals(tapsell_rewarded_video_status)){
            requestTapsellPlusAd();
        }

        return view;
    }

    /**
     * The checks run in a fixed order and only the first failure shows a toast. For example, an
     * empty first name together with a bad email reports just the first name. Values are not
     * trimmed, so a field holding only spaces passes the empty check.
     */
    public void startRegister(){

        // take inputs
        String first_name = tf_first_name.getText().toString();
        String last_name = tf_last_name.getText().toString();
        String email = tf_email.getText().toString();
        String password = tf_password.getText().toString();

        // validate the values
        if(first_name.equals("")){
            // first name is empty
            Toast.makeText(getActivity(),getString(R.string.message_first_name_empty),Toast.LENGTH_SHORT).show();
        }else if(last_name.equals("")){
            // last name is empty
            Toast.makeText(getActivity(),getString(R.string.message_last_name_empty),Toast.LENGTH_SHORT).show();
        }else if(email.equals("")){
            // email is empty
            Toast.makeText(getActivity(),getString(R.string.message_email_address_empty),Toast.LENGTH_SHORT).show();
        }else if(!ApiConstants.isValidEmail(email)){
            // invalid email address
            Toast.makeText(getActivity(),getString(R.string.message_email_address_invalid),Toast.LENGTH_SHORT).show();
        }else if (password.equals("")) {
            // password is empty
            Toast.makeText(getActivity(), getString(R.string.message_password_empty), Toast.LENGTH_SHORT).show();
        }else if(password.length() < 6){
            // Checked after the empty test so that an empty password gets its own message. "abc12"
            // (5 characters) fails here, while "abc123" (6) passes.
            Toast.makeText(getActivity(), getString(R.string.message_password_short), Toast.LENGTH_SHORT).show();
        }else if(!cb_terms.isChecked()){
            // terms and conditions are not accepted
            Toast.makeText(getActivity(),R.string.message_terms_conditions_failed,Toast.LENGTH_SHORT).show();
        }else {
            // hide the keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while it is taking text, using the token of the window
            // that holds the focused view.
            if(imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }

            // all the validation is true
            // disable the button
            btn_register.setEnabled(false);
            // change the button text
            btn_register.setText(R.string.action_register_in_progress);
            // progress bar show
            progressBarRegisterFragment.setVisibility(View.VISIBLE);

            // set the value of newsletter
            subscribe_to_newsletter = "0";
            // Sent as the string "1" or "0", not as a boolean.
            if(cb_newsletter.isChecked()){
                subscribe_to_newsletter = "1";
            }

            // do the volley request
            volleyPerformRegister(first_name, last_name, email, password, subscribe_to_newsletter);
        }

    }

    /**
     * Does no validation of its own; startRegister calls it only after every check has passed.
     */
    public void volleyPerformRegister(String first_name, String last_name, String email, String password, String subscribe_to_newsletter){
        // create the json object
        JSONObject jsonObject = new JSONObject();

        //create the information
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("first_name", first_name);
            jsonObject.put("last_name", last_name);
            jsonObject.put("email", email);
            jsonObject.put("password", password);
            jsonObject.put("subscribe_to_newsletter", subscribe_to_newsletter);
            // The locale is read from SplashActivity.lang_locale when the body is built, and the
            // password goes in as typed.
            jsonObject.put("locale", SplashActivity.lang_locale);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // define the listener
        RegisterSuccessListener successListener = new RegisterSuccessListener(this);
        // Volley calls one of these two listeners on the main thread. The request below waits 60
        // seconds per try instead of Volley's default 2.5 seconds, and keeps the default retry
        // count and backoff multiplier.
        RegisterErrorListener errorListener = new RegisterErrorListener(this);

        // define the request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.REGISTER_URL, jsonObject,
                successListener, errorListener);

        // set retry policy
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add the request to the queue
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    // tapsell plus
    private void requestTapsellPlusAd() {
        // Asynchronous: the zone id comes from the application, and the callbacks run later,
        // possibly after the fragment has left the screen.
        TapsellPlus.requestRewardedVideoAd(getActivity(), tapsell_rewarded_video, new AdRequestCallback() {
            @Override
            public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                super.response(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus InterstitialAd is ready to show.");
                // Stored before showTapsellPlusAd runs, because that method reads the id from this
                // field rather than taking it as a parameter.
                rewardedResponseId = tapsellPlusAdModel.getResponseId();
                showTapsellPlusAd();
            }

            // A failed request is not retried, so no ad appears on this visit to the screen.
            @Override
            public void error(String s) {
                // request failures are ignored
            }
        });
    }
    /**
     * Shows the loaded ad right away. The callbacks below only log, so closing the ad or earning
     * the reward changes nothing in this fragment.
     */
    private void showTapsellPlusAd() {
        TapsellPlus.showRewardedVideoAd(getActivity(), rewardedResponseId, new AdShowListener() {
            @Override
            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onOpened(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus InterstitialAd onOpened.");
            }

            @Override
            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onClosed(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus InterstitialAd onClosed.");
            }

            @Override
            public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                // No reward is granted here; the event is only logged.
                super.onRewarded(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus InterstitialAd onRewarded.");
            }

            @Override
            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                super.onError(tapsellPlusErrorModel);
                Log.d("MyTag", "Tapsell Plus InterstitialAd onError.");
            }
        });
    }

}
