// Stand-in for Material's linear contiguous indeterminate animator delegate (package-private
// there): the spec f, the index g of the current colour and h, set when the colour changed.
package com.google.android.material.progressindicator;

public class s_2 {
    public IndicatorSpec f;
    public int g;
    public boolean h;
}
