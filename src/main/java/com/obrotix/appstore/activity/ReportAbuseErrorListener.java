package com.obrotix.appstore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.ErrorLogger;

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
        reportAbuseActivity.btn_send_report_abuse.setText(2131886487);
        reportAbuseActivity.progressBar.setVisibility(4);
    }
}
