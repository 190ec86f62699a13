package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

/** Stand-in for a Material internal (renamed in the tree; Material keeps ExtendedFloatingActionButton.Size package-private): a size of the extended FAB, with its end and start padding. */
public interface ExtendedFabSize {
    int getWidth();

    int getHeight();

    int getPaddingEnd();

    int getPaddingStart();

    ViewGroup.LayoutParams getLayoutParams();
}
