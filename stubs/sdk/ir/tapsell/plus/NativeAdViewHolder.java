package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the views of an inflated native ad layout. */
public class NativeAdViewHolder {
    public View a, b, c, d, h, i, j;
    public ImageView e, f;
    public MediaView g;
}
