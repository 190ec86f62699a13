package app.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;

/**
 * kind fixes the owner's type: 0 ViewPagerEx, 1 TabLayout, anything else PagerIndicator. An owner
 * of the wrong type throws ClassCastException on the first notification.
 */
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
                ((ViewPagerEx) owner).f();
                break;
            case 1:
                ((TabLayout) owner).h();
                break;
            default:

                PagerIndicator pgr = (PagerIndicator) owner;
                PagerAdapter adapter = pgr.b.getAdapter();
                int realCount;
                // With an InfinitePagerAdapter the count comes from getRealCount instead of
                // getCount.
                if (adapter instanceof InfinitePagerAdapter) {
                    realCount = ((InfinitePagerAdapter) adapter).getRealCount();
                }
                else {
                    realCount = adapter.getCount();
                }

                int diff = 0;
                // Adds views at the end, or removes them from the front of pgr.v, until their
                // number matches realCount. For example, pgr.i 5 and realCount 3 removes the first
                // two. Afterwards pgr.i equals realCount.
                if (realCount > pgr.i) {
                    diff = realCount - pgr.i;

                    for (int pos = 0; pos < diff; pos++) {
                        ImageView im_point = new ImageView(pgr.a);
                        im_point.setImageDrawable(pgr.h);
                        im_point.setPadding((int) pgr.r, (int) pgr.t, (int) pgr.s, (int) pgr.u);
                        pgr.addView(im_point);
                        pgr.v.add(im_point);
                    }
                }
                else if (realCount < pgr.i) {
                    diff = pgr.i - realCount;

                    for (int pos = 0; pos < diff; pos++) {
                        pgr.removeView((View) pgr.v.get(0));
                        pgr.v.remove(0);
                    }
                }
                pgr.i = realCount;
                // Advances the current item by realCount × 20, so 4 items with current item 2
                // gives 82.
                pgr.b.setCurrentItem(pgr.b.getCurrentItem() + realCount * 20);
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0:
                ((ViewPagerEx) owner).f();
                break;
            case 1:
                ((TabLayout) owner).h();
                break;
            default:
                // Only the PagerIndicator path calls super before handling the change.
                super.onInvalidated();
                ((PagerIndicator) owner).c();
        }
    }
}
