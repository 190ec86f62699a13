/*
 * Bridges the subcategory screen's scroll view to its paging call, gated by the fragment's
 * itShouldLoadMore flag.
 */
package com.obrotix.appstore.fragment;

import androidx.core.widget.NestedScrollView;

// Loads more posts once the NestedScrollView is scrolled down to the bottom
public final class SubCategoryPostsScrollListener implements NestedScrollView.OnScrollChangeListener {

	public final SubCategoryFragment frag;

	public SubCategoryPostsScrollListener(SubCategoryFragment frag) {
		this.frag = frag;
	}

	@Override
	public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Fires only on downward scrolls that reach the bottom: with a last-child height of 2000
		// and a view height of 800, scrollY must be at least 1200.
		if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
				&& scrollY > oldScrollY
				&& scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight()
						- nestedScrollView.getMeasuredHeight()
				&& frag.itShouldLoadMore) {
			frag.volleyGetPostsListByCategoryLoadMore();
		}
	}
}
