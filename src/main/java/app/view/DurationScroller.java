/*
 * Scroller whose scrolls always last fixedDuration milliseconds: both startScroll overloads pass
 * that field on, so any duration given by the caller is ignored.
 */
package app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    /**
     * Read at each startScroll call; until it is set it is 0.
     */
    public int fixedDuration;

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, fixedDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, fixedDuration);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
