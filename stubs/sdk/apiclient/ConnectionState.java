package apiclient;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.ApiClient;
import signin.SignInPendingResult;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a state of the API client's connection. */
public interface ConnectionState {
    void begin();

    void connect();

    boolean disconnect();

    SignInPendingResult execute(SignInPendingResult call);

    void onConnected(Bundle hint);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(ConnectionResult result, ApiClient api, boolean optional);
}
