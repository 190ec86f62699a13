// Stand-in for Material's circular indeterminate animator delegate (package-private there): the
// spec f and the index g of the current colour.
package com.google.android.material.progressindicator;

public class i_2 {
    public IndicatorSpec f;
    public int g;
}
