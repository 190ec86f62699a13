/*
 * Sends a free-text abuse report about one content item. onCreate reads "contentId" and "theTitle"
 * from the extras and takes the user id from AppController, then wires the send button to
 * ReportAbuseClickListener. The listener calls startSendReportAbuse, which rejects empty text,
 * hides the keyboard, disables the button, shows progress and calls volleySendReportAbuse. That
 * method posts the report with ReportAbuseResponseListener and ReportAbuseErrorListener handling
 * the reply.
 */
package com.obrotix.appstore.activity;

import com.android.volley.toolbox.JsonObjectRequest;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrotix.appstore.R;
import com.obrotix.appstore.app.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import config.ApiConstants;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAbuseActivity extends AppCompatActivity {

    ProgressBar progressBar;
    TextInputEditText tf_report_abuse;
    MaterialButton btn_send_report_abuse;

    private String contentId, theTitle;
    /**
     * Stays null when no user is signed in. JSONObject.put with a null value removes the key, so
     * "user_id" is then left out of the request, and the same holds for a null contentId.
     */
    String user_loggin_id;

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_report_abuse));
        getSupportActionBar().setSubtitle(theTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // add back arrow
    }

    /**
     * Builds a plain JSONObject with no progress-bar hookup and sets no retry policy, so Volley's
     * default timeout applies.
     */
    private void volleySendReportAbuse(String report_abuse) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("user_id", user_loggin_id);
            jsonObject.put("content_id", contentId);
            jsonObject.put("report_abuse", report_abuse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ReportAbuseResponseListener response = new ReportAbuseResponseListener(this);
        ReportAbuseErrorListener error = new ReportAbuseErrorListener(this);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiConstants.KEY_setSendReportAbuse, jsonObject, response, error);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);

        if (SplashActivity.lang_locale != null) {
            ApiConstants.setLocale(this, new Locale(SplashActivity.lang_locale));
        } else {
            // fall back to the default locale
            ApiConstants.setLocale(this, new Locale(ApiConstants.DEFAULT_LOCALE));
        }

        progressBar = findViewById(R.id.progressBar);
        // INVISIBLE keeps the bar's layout space, so showing it later does not shift the form.
        progressBar.setVisibility(View.INVISIBLE);

        tf_report_abuse = findViewById(R.id.tf_report_abuse);
        btn_send_report_abuse = findViewById(R.id.btn_send_report_abuse);

        // get data from internal parameters
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("contentId")) {
                contentId = extras.getString("contentId");
                theTitle = extras.getString("theTitle");
            }
        }

        if (((AppController) getApplication()).userId != null) {
            user_loggin_id = ((AppController) getApplication()).userId;
        }

        // Taps go through ReportAbuseClickListener, which receives this activity.
        btn_send_report_abuse.setOnClickListener(new ReportAbuseClickListener(this));

        // Runs after the extras are read, because the subtitle uses theTitle. Without extras, the
        // subtitle is null.
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The check uses equals(""), so only an empty field is rejected and whitespace passes. Once
     * sent, the button stays disabled here, which blocks repeat submissions.
     */
    public void startSendReportAbuse() {
        String report_abuse = tf_report_abuse.getText().toString();

        if (report_abuse.equals("")) {
            Toast.makeText(this, getString(R.string.tf_enter_report_abuse), Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            btn_send_report_abuse.setEnabled(false);
            btn_send_report_abuse.setText(R.string.information_please_wait);
            progressBar.setVisibility(View.VISIBLE); // show progress
            volleySendReportAbuse(report_abuse);
        }
    }
}
