package com.google.android.gms.internal.ads;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): an App Set ID and its scope. */
public class AppSetIdInfo {
    public final int scope;
    public final String id;

    public AppSetIdInfo(String id, int scope) {
        this.scope = scope;
        this.id = id;
    }
}
