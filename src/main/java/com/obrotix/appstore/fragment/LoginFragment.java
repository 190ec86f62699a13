/*
 * Login screen. onCreateView binds the email and password fields, the login button, the register
 * link and a spinner. It sends login clicks through FragmentClickHandler and register clicks to
 * RegisterClickListener, and it reads the ad settings from the AppController application object.
 * startLogin validates the input, and only then locks the button and calls volleyPerformLogin,
 * whose reply goes to LoginResponseListener or LoginErrorListener; those listeners read btn_login
 * and progressBarLoginFragment directly. The interstitial ad methods chain the same way: the ready
 * callback stores a response id, and the show call then uses it.
 */
package com.obrotix.appstore.fragment;

import com.android.volley.toolbox.JsonObjectRequest;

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
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment {

    TextInputEditText tf_email, tf_password;
    MaterialButton btn_login;
    TextView tv_register;
    ProgressBar progressBarLoginFragment;

    String theTitle;

    //tapsell
    private String tapsell_interstitial_video;
    private String tapsell_interstitial_video_status;
    private String interstitialResponseId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // for keyboard
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //get the bundle args
        theTitle = getArguments().getString("theTitle");

        // setActionBarTitle
        getActivity().setTitle(theTitle);

        tf_email = view.findViewById(R.id.tf_email);
        tf_password = view.findViewById(R.id.tf_password);
        btn_login = view.findViewById(R.id.btn_login);
        tv_register = view.findViewById(R.id.tv_regiter);

        progressBarLoginFragment = view.findViewById(R.id.progressBarLoginFragment);
        // Hidden until startLogin actually sends a request.
        progressBarLoginFragment.setVisibility(View.INVISIBLE);

        //register button
        tv_register.setOnClickListener(new RegisterClickListener(this));

        // Login clicks go through FragmentClickHandler built with 4; which method it calls
        // is decided there.
        btn_login.setOnClickListener(new FragmentClickHandler(this, 4));

        //tapsell config
        tapsell_interstitial_video = ((AppController) getActivity().getApplication()).tapsellInterstitialVideo;
        // Both values are fields on the Application object, so the host's application must be an
        // AppController, or this cast throws ClassCastException.
        tapsell_interstitial_video_status = ((AppController) getActivity().getApplication()).tapsellInterstitialVideoStatus;

        return view;
    }

    public void startLogin() {
        String email = tf_email.getText().toString();
        String password = tf_password.getText().toString();

        if (email.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.error_empty_email), Toast.LENGTH_SHORT).show();
        }

        else if (!ApiConstants.isValidEmail(email)){
            Toast.makeText(getActivity(), getString(R.string.error_not_valid_email), Toast.LENGTH_SHORT).show();
        }

        else if (password.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.error_empty_password), Toast.LENGTH_SHORT).show();
        }

        else if (password.length() < 6){
            Toast.makeText(getActivity(), getString(R.string.err_password_less), Toast.LENGTH_SHORT).show();
        }

        else {

            // hide the keyboard
            InputMethodManager inputMethodManager;
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs a window token, taken from the focused view. The call
            // is skipped when the keyboard is not taking input.
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }

            //disable button
            btn_login.setEnabled(false);
            btn_login.setText(R.string.btn_txt_logging);
            progressBarLoginFragment.setVisibility(View.VISIBLE);

            volleyPerformLogin(email, password);
        }
    }

    /**
     * Posts the credentials and the current locale as JSON to LOGIN_URL. It does no checking of
     * its own, so callers go through startLogin for validation.
     */
    public void volleyPerformLogin(String email, String password) {
        //set volley request
        JSONObject postData = new JSONObject();
        String url_login = ApiConstants.LOGIN_URL;
        try {
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("email", email);
            postData.put("password", password);
            postData.put("locale", SplashActivity.lang_locale);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoginResponseListener responseListener = new LoginResponseListener(this);
        LoginErrorListener errorListener = new LoginErrorListener(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(url_login, postData, responseListener, errorListener);
        // Add the request to the RequestQueue.
        AppController.getInstance().addToRequestQueue(objectRequest);
    }

    //*****************     TAPSELL PLUS **********************

    private void requestTapsellPlusAd() {

        // Asks the ad library for an interstitial in the zone held in tapsell_interstitial_video.
        // The error callback is empty, so a failed request shows no ad and no message.
        TapsellPlus.requestInterstitialAd(getActivity(), tapsell_interstitial_video, new AdRequestCallback() {

            //this method is called when ad is ready for showing
            @Override
            public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                super.response(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus RewardedAd is ready to show.");
                // The id must be stored before showTapsellPlusAd runs, because that method shows
                // the ad by this id.
                interstitialResponseId = tapsellPlusAdModel.getResponseId();

                //Show Tapsell Plus Ad:
                showTapsellPlusAd();
            }

            //this method is called when ad is failed to response
            @Override
            public void error(String message) {
            }
        });
    }

    /**
     * Shows the interstitial identified by interstitialResponseId. Its callbacks only write log
     * lines and change no state.
     */
    private void showTapsellPlusAd() {
        TapsellPlus.showInterstitialAd(getActivity(), interstitialResponseId, new AdShowListener() {

            @Override
            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onOpened(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus RewardedAd onOpened.");
            }

            @Override
            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onClosed(tapsellPlusAdModel);
                Log.d("MyTag", "Tapsell Plus RewardedAd onClosed.");
            }

            @Override
            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                super.onError(tapsellPlusErrorModel);
                Log.d("MyTag", "Tapsell Plus RewardedAd onError.");
            }
        });
    }
}
