package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the sign-in hub activity, with the result code (zba) and data (zbb) it returns. */
public class SignInHubActivity extends Activity {
    public int resultCode;
    public Intent resultData;

    public static int zba(SignInHubActivity activity) {
        return activity.resultCode;
    }

    public static Intent zbb(SignInHubActivity activity) {
        return activity.resultData;
    }
}
