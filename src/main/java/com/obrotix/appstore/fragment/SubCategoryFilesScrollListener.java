package com.obrotix.appstore.fragment;

import androidx.core.widget.NestedScrollView;

public final class SubCategoryFilesScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SubCategoryFragment fragment;

    public SubCategoryFilesScrollListener(SubCategoryFragment subCategoryFragment) {
        this.fragment = subCategoryFragment;
    }

    /**
     * i2 is the new scroll Y and i4 the previous one. The condition holds only while scrolling
     * down at the bottom. For example, a child 2000 px tall in an 800 px view triggers at Y 1200
     * or more.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // Load the next page once the user scrolls down to the bottom
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && i2 > i4
                && i2 >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            SubCategoryFragment subCategoryFragment = fragment;
            // Guards against duplicate requests. The response and error listeners set the flag
            // back to true.
            if (subCategoryFragment.itShouldLoadMore) {
                subCategoryFragment.volleyGetFilesByCategoryLoadMore();
            }
        }
    }
}
