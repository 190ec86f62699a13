/*
 * Keeps a pager, its tab strip or its dot indicator in step with a PagerAdapter's data by reacting
 * to data-set callbacks. The kind given at construction picks the owner's class: 0 a ViewPagerEx,
 * 1 a TabLayout, anything else a PagerIndicator, and owner must match it or the cast or reflective
 * call fails. For the first two kinds, both callbacks call a private refresh method on the owner
 * through Reflect. For the indicator, onChanged reads and rewrites its private fields to resize
 * the dot list to the adapter's page count, while onInvalidated only redraws it.
 */
package app.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import android.support.v4.view.PagerAdapter;

import app.support.Reflect;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;

public final class AdapterDataObserver extends DataSetObserver {

    public final int kind;
    public final ViewGroup owner;

    public AdapterDataObserver(ViewGroup view, int i) {
        kind = i;
        this.owner = view;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                // Calls the pager's private, parameterless dataSetChanged; onInvalidated does the
                // same for this kind.
                Reflect.call(owner, ViewPagerEx.class, "dataSetChanged", new Class[0]);
                break;
            case 1:
                Reflect.call(owner, TabLayout.class, "populateFromPagerAdapter", new Class[0]);
                break;
            default:

                PagerIndicator pgr = (PagerIndicator) owner;
                // The pager, dot list and stored count are private to PagerIndicator and are read
                // through Reflect.
                ViewPagerEx pager = Reflect.get(pgr, PagerIndicator.class, "mPager");
                ArrayList<ImageView> indicators = Reflect.get(pgr, PagerIndicator.class, "mIndicators");
                int itemCount = Reflect.get(pgr, PagerIndicator.class, "mItemCount");
                // The pager must already have an adapter; the count comes from getRealCount for an
                // InfinitePagerAdapter and from getCount otherwise.
                PagerAdapter adapter = pager.getAdapter();
                int realCount;
                if (adapter instanceof InfinitePagerAdapter) {
                    realCount = ((InfinitePagerAdapter) adapter).getRealCount();
                }
                else {
                    realCount = adapter.getCount();
                }

                int diff = 0;
                // Adds views at the end, or removes them from the front of mIndicators, until their
                // number matches realCount. For example, mItemCount 5 and realCount 3 removes the first
                // two. Afterwards mItemCount equals realCount.
                if (realCount > itemCount) {
                    diff = realCount - itemCount;

                    for (int pos = 0; pos < diff; pos++) {
                        // Each new dot starts unselected, with the unselected drawable and padding
                        // taken from the indicator's private fields.
                        ImageView im_point = new ImageView(pgr.getContext());
                        im_point.setImageDrawable(Reflect.get(pgr, PagerIndicator.class, "mUnselectedDrawable"));
                        im_point.setPadding(unselectedPadding(pgr, "Left"), unselectedPadding(pgr, "Top"), unselectedPadding(pgr, "Right"), unselectedPadding(pgr, "Bottom"));
                        pgr.addView(im_point);
                        indicators.add(im_point);
                    }
                }
                else if (realCount < itemCount) {
                    diff = itemCount - realCount;

                    for (int pos = 0; pos < diff; pos++) {
                        // Index 0 is removed on each pass, so the list shifts left and the next
                        // pass takes the new front view; the view is detached from the indicator
                        // before it leaves the list.
                        pgr.removeView((View) indicators.get(0));
                        indicators.remove(0);
                    }
                }
                // Stores the new count so the next onChanged compares against it.
                Reflect.set(pgr, PagerIndicator.class, "mItemCount", realCount);
                // Moves ahead by realCount * 20, a multiple of realCount, so the position modulo
                // realCount is unchanged: current 2 with realCount 3 becomes 62, and 62 mod 3 is
                // still 2. With realCount 0 the item stays put.
                pager.setCurrentItem(pager.getCurrentItem() + realCount * 20);
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0:
                Reflect.call(owner, ViewPagerEx.class, "dataSetChanged", new Class[0]);
                break;
            case 1:
                Reflect.call(owner, TabLayout.class, "populateFromPagerAdapter", new Class[0]);
                break;
            default:
                // For the indicator the base callback runs first and then redraw, with no resizing
                // of the dots.
                super.onInvalidated();
                ((PagerIndicator) owner).redraw();
        }
    }

    /** PagerIndicator's private mUnSelectedPadding_<side>, in whole pixels. */
    private static int unselectedPadding(PagerIndicator indicator, String side) {
        // The boxed Float is unboxed and then cut toward zero, so a padding of 4.7 becomes 4; a
        // null field value throws NullPointerException.
        return (int) (float) Reflect.<Float>get(indicator, PagerIndicator.class, "mUnSelectedPadding_" + side);
    }
}
