package com.google.android.gms.internal.ads;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): an App Set ID (b) and its scope (a). */
public class K0_2 {
    public final int a;
    public final Object b;

    public K0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }
}
