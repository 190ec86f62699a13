package ir.tapsell.plus;

import android.view.LayoutInflater;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): native ad manager: inflater (a), view ids (b), layout id (d), bound view holder (e). */
public class i_2 {
    public LayoutInflater a;
    public a_2 b;
    public int d;
    public h_2 e;
}
