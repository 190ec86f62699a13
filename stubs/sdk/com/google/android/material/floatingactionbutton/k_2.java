package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

/** Stand-in for a Material internal (renamed in the tree; Material keeps ExtendedFloatingActionButton.Size package-private): a size of the extended FAB, with its end (d) and start (i) padding. */
public interface k_2 {
    int getWidth();

    int getHeight();

    int d();

    int i();

    ViewGroup.LayoutParams getLayoutParams();
}
