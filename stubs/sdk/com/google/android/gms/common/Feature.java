// Stand-in for a Google Play services (not served) API feature that a call requires.
package com.google.android.gms.common;

public class Feature {
}
