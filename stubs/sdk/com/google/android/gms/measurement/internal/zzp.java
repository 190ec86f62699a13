package com.google.android.gms.measurement.internal;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): the app's info sent to the measurement service. */
public class zzp {
}
