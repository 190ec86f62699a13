package com.google.android.gms.internal.measurement;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): a small holder: kind (a), two parts (b, c). */
public class X1_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public X1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
