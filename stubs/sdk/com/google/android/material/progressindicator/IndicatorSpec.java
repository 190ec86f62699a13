// Stand-in for the progress indicator spec the indeterminate animator delegates read: c holds the
// indicator colours.
package com.google.android.material.progressindicator;

public class IndicatorSpec {
    public int[] c;
}
