package apiclient;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

import api.ApiClient;
import signin.SignInPendingResult;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (renamed) the connecting state of the API client. */
public class BottomNavigationItemListener implements ConnectionState {
    public final ClientStateMachine stateMachine;

    public BottomNavigationItemListener(ClientStateMachine stateMachine, Object settings, Object apiOptions, Context context, Object clientBuilder, Lock lock, Object availability) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void begin() {
    }

    @Override
    public void connect() {
    }

    @Override
    public boolean disconnect() {
        return true;
    }

    @Override
    public SignInPendingResult execute(SignInPendingResult call) {
        return call;
    }

    @Override
    public void onConnected(Bundle hint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result, ApiClient api, boolean optional) {
    }
}
