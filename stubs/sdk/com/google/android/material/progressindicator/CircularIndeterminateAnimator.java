// Stand-in for Material's circular indeterminate animator delegate (package-private there): the
// spec and the index of the current colour.
package com.google.android.material.progressindicator;

public class CircularIndeterminateAnimator {
    public IndicatorSpec spec;
    public int colorIndex;
}
