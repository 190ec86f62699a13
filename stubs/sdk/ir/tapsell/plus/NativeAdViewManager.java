package ir.tapsell.plus;

import android.view.LayoutInflater;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): native ad manager: inflater, view ids, layout id, bound view holder. */
public class NativeAdViewManager {
    public LayoutInflater inflater;
    public NativeAdViewIds viewIds;
    public int layoutId;
    public NativeAdViewHolder viewHolder;
}
