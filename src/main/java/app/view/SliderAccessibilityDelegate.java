/*
 * Accessibility delegate for a ViewPagerEx that reports the pager as scrollable when its adapter
 * has more than one item, fills scroll events with the item count and current index, and offers
 * and performs one-page forward and backward scroll actions. Each callback reads the pager's
 * adapter and current item at call time, so nothing is cached beyond the pager reference. A null
 * adapter is treated as not scrollable, and scroll events then get no count or indices.
 */
package app.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import android.support.v4.view.PagerAdapter;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

public final class SliderAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ViewPagerEx pager;

    public SliderAccessibilityDelegate(ViewPagerEx pager) {
        this.pager = pager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(
            View decorView, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(decorView, accessibilityEvent);
        // The event reports ViewPagerEx as its class, whatever view is passed in.
        accessibilityEvent.setClassName(ViewPagerEx.class.getName());
        final AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(accessibilityEvent);
        final ViewPagerEx pager = this.pager;
        final PagerAdapter pagerAdapter = pager.getAdapter();
        boolean isScrollable = false;
        if (pagerAdapter != null) {
            // A null adapter, or one with zero or one item, leaves the pager marked not
            // scrollable.
            isScrollable = pagerAdapter.getCount() > 1;
        }
        recordCompat.setScrollable(isScrollable);
        // Item count and indices are filled in only for scroll events, and the from and to indices
        // both get the current item.
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED
                && pagerAdapter != null) {
            recordCompat.setItemCount(pagerAdapter.getCount());
            recordCompat.setFromIndex(pager.getCurrentItem());
            recordCompat.setToIndex(pager.getCurrentItem());
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View decorView, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(decorView, nodeInfo);
        // Node info gets the same class name and scrollability rule as the event above.
        nodeInfo.setClassName(ViewPagerEx.class.getName());
        final ViewPagerEx pager = this.pager;
        final PagerAdapter pagerAdapter = pager.getAdapter();
        boolean isScrollable = false;
        if (pagerAdapter != null) {
            isScrollable = pagerAdapter.getCount() > 1;
        }
        nodeInfo.setScrollable(isScrollable);
        // Each action is offered only when the pager says it can scroll that way, so a page may
        // get both actions, one or neither.
        if (pager.canScrollHorizontally(1)) {
            nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScrollHorizontally(-1)) {
            nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(
            View decorView, int action, Bundle args) {
        // An action the base delegate handles is not handled again here.
        if (super.performAccessibilityAction(decorView, action, args)) {
            return true;
        }
        final ViewPagerEx pager = this.pager;
        // Forward moves to the current item + 1 and backward to the current item − 1, each only
        // when canScrollHorizontally allows it. Any other action returns false.
        if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
            if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
                return false;
            }
            if (pager.canScrollHorizontally(-1)) {
                // The page change goes through setCurrentItem, so the pager performs the move
                // itself; true is returned once the move is requested.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return true;
            }
            return false;
        }
        if (pager.canScrollHorizontally(1)) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return true;
        }
        return false;
    }
}
