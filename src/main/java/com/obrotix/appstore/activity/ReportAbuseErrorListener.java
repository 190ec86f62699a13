package com.obrotix.appstore.activity;

import app.logging.ErrorLogger;
import app.network.ErrorListener;
import app.network.RequestError;

public final class ReportAbuseErrorListener implements ErrorListener {
    public final ReportAbuseActivity activity;

    public ReportAbuseErrorListener(ReportAbuseActivity reportAbuseActivity) {
        this.activity = reportAbuseActivity;
    }

    @Override
    public final void onErrorResponse(RequestError volleyError) {
        String str = "MyTag";
        ErrorLogger.logError(volleyError, ErrorLogger.buildErrorMessage("Volley Error 1: ", volleyError, str, "Volley Error 2: "), str);
        ReportAbuseActivity reportAbuseActivity = this.activity;
        reportAbuseActivity.btn_send_report_abuse.setEnabled(true);
        reportAbuseActivity.btn_send_report_abuse.setText(2131886487);
        reportAbuseActivity.progressBar.setVisibility(4);
    }
}
