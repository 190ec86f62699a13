/*
 * Handles a click for ReportAbuseActivity. When the activity's user_loggin_id is set, it calls
 * startSendReportAbuse; otherwise it shows a long toast with the login_required_to_report string
 * and sends nothing.
 */
package com.obrotix.appstore.activity;

import com.obrotix.appstore.R;
import android.view.View;
import android.widget.Toast;

public final class ReportAbuseClickListener implements View.OnClickListener {
    public final ReportAbuseActivity activity;

    public ReportAbuseClickListener(ReportAbuseActivity reportAbuseActivity) {
        this.activity = reportAbuseActivity;
    }

    @Override
    public final void onClick(View view) {
        ReportAbuseActivity reportAbuseActivity = this.activity;
        if (reportAbuseActivity.user_loggin_id != null) {
            reportAbuseActivity.startSendReportAbuse();
        } else {
            Toast.makeText(reportAbuseActivity.getApplicationContext(), reportAbuseActivity.getString(R.string.login_required_to_report), Toast.LENGTH_LONG).show();
        }
    }
}
