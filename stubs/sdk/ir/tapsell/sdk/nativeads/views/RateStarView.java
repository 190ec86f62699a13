package ir.tapsell.sdk.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Tapsell SDK (not served by any registry): the rating view of native ad layouts. */
public class RateStarView extends View {
    public RateStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
