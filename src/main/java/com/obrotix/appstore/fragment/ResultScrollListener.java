/*
 * Drives paging of the result list: each scroll change of the NestedScrollView is checked for a
 * downward move that reaches the end of its content, and then the result fragment's next-page
 * request starts if its itShouldLoadMore flag allows it.
 */
package com.obrotix.appstore.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ResultScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ResultFragment resultFragment;

    public ResultScrollListener(ResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NestedScrollView v = nestedScrollView;
        // The last child is taken as the content whose height marks the bottom; with no children
        // it is null and nothing loads.
        View view = v.getChildAt(v.getChildCount() - 1);
        // Load the next page when scrolling down reaches the bottom of the content
        if (view != null && (scrollY > oldScrollY) && (
                scrollY >= (view.getMeasuredHeight() - v.getMeasuredHeight()))) {
            // Example: content 3000 px tall in a 1200 px viewport gives a threshold of 1800, so a
            // downward scroll to 1800 or beyond asks for more, while an upward scroll never does.
            final ResultFragment resultFragment = this.resultFragment;
            // Requests start only while this flag is true; the success and error listeners set it
            // back to true when a reply arrives.
            if (resultFragment.itShouldLoadMore) {
                resultFragment.volleyGetFilesLoadMore();
            }
        }
    }
}
