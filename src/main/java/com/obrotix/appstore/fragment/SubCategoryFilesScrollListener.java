package com.obrotix.appstore.fragment;

import androidx.core.widget.NestedScrollView;

public final class SubCategoryFilesScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SubCategoryFragment fragment;

    public SubCategoryFilesScrollListener(SubCategoryFragment subCategoryFragment) {
        this.fragment = subCategoryFragment;
    }

    /**
     * The condition holds only while scrolling down at the bottom. For example, a child 2000 px
     * tall in an 800 px view triggers at Y 1200 or more.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the user scrolls down to the bottom
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && scrollY > oldScrollY
                && scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            SubCategoryFragment subCategoryFragment = fragment;
            // Guards against duplicate requests. The response and error listeners set the flag
            // back to true.
            if (subCategoryFragment.itShouldLoadMore) {
                subCategoryFragment.volleyGetFilesByCategoryLoadMore();
            }
        }
    }
}
