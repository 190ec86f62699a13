package app.ads.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

// Lets every image view added to the group scale while keeping its aspect ratio
public final class AdjustBoundsHierarchyListener implements
        ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewAdded(View p, View c) {
        // Only direct children are affected; image views nested inside an added child keep their
        // setting.
        if (c instanceof ImageView) {
            ((ImageView) c).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View p, View c) {
    }
}
