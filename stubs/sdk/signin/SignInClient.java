package signin;

import android.os.Parcelable;

import api.RemoteClient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the sign-in service's client, with the sign-in options it sends. */
public class SignInClient implements RemoteClient {
    public Object service;
    public Parcelable signInOptions;

    @Override
    public Object getService() {
        return service;
    }
}
