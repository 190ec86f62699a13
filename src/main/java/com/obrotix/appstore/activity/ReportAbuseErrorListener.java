/*
 * Handles a failed report-abuse Volley request. It logs the error through ErrorLogger under MyTag,
 * then re-enables btn_send_report_abuse, restores its send_report label and hides the progress
 * bar, so the report can be sent again.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

import android.view.View;

public final class ReportAbuseErrorListener implements Response.ErrorListener {
    public final ReportAbuseActivity activity;

    public ReportAbuseErrorListener(ReportAbuseActivity reportAbuseActivity) {
        this.activity = reportAbuseActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = "MyTag";
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, str, "Volley Error 2: "), str);
        ReportAbuseActivity reportAbuseActivity = this.activity;
        reportAbuseActivity.btn_send_report_abuse.setEnabled(true);
        reportAbuseActivity.btn_send_report_abuse.setText(R.string.send_report);
        reportAbuseActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}
