// Stand-in for the progress indicator spec the indeterminate animator delegates read: the
// indicator colours.
package com.google.android.material.progressindicator;

public class IndicatorSpec {
    public int[] indicatorColors;
}
