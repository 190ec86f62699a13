/*
 * Handles a report-abuse response. It logs the JSON, and if the response holds a data object it
 * clears the report text field and shows a non-cancelable confirmation dialog. The dialog's
 * go-back button uses DialogClickListener with code 5. A missing data object is logged and shown
 * in a toast instead. In both cases the send button is re-enabled with its label restored, and the
 * progress bar is hidden.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dialog.DialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportAbuseResponseListener implements Response.Listener<JSONObject> {
    public final ReportAbuseActivity activity;

    public ReportAbuseResponseListener(ReportAbuseActivity reportAbuseActivity) {
        this.activity = reportAbuseActivity;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        final ReportAbuseActivity reportAbuseActivity = this.activity;
        String str = "MyTag";
        Log.d(str, "Response: " + jSONObject2);
        try {
            // This line is the success check: getJSONObject throws JSONException when data is
            // absent or is not an object. That skips clearing the field and showing the dialog.
            jSONObject2.getJSONObject("data");
            reportAbuseActivity.tf_report_abuse.setText("");
            // setCancelable(false) makes the go-back button the only way to dismiss the dialog.
            new MaterialAlertDialogBuilder(reportAbuseActivity, R.style.AlertDialogTheme).setTitle(R.string.report_sent_title).setMessage(R.string.report_sent_message).setNegativeButton(R.string.go_back, new DialogClickListener(this, 5)).setCancelable(false).show();
        } catch (JSONException e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("Volley Catch Error: ");
            sb.append(e);
            Log.d(str, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Volley Catch Error: ");
            sb2.append(e);
            String str2 = sb2.toString();
            Toast.makeText(reportAbuseActivity, str2, Toast.LENGTH_LONG).show();
        }
        reportAbuseActivity.btn_send_report_abuse.setEnabled(true);
        reportAbuseActivity.btn_send_report_abuse.setText(R.string.send_report);
        reportAbuseActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}
