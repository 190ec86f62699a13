// Stand-in for Material's linear disjoint indeterminate animator delegate (package-private there):
// the spec e, the index f of the current colour and g, set when the colour changed.
package com.google.android.material.progressindicator;

public class q_2 {
    public IndicatorSpec e;
    public int f;
    public boolean g;
}
