// Stand-in for Material's linear contiguous indeterminate animator delegate (package-private
// there): the spec, the index of the current colour and a flag set when the colour changed.
package com.google.android.material.progressindicator;

public class LinearContiguousAnimator {
    public IndicatorSpec spec;
    public int colorIndex;
    public boolean colorsDirty;
}
