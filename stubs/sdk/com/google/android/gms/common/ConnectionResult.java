package com.google.android.gms.common;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the result of a connection attempt. */
public class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
