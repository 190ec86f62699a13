package app.view;

import android.view.View;

import java.util.Comparator;

/**
 * kind picks what is compared: 0 ItemInfo positions, 1 Longs, 2 natural order, 3 view tops,
 * anything else byte array lengths. Elements of the wrong class throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                ItemInfo lli = (ItemInfo) left;
                ItemInfo rli = (ItemInfo) right;
                return lli.position - rli.position;
            case 1:
                return Long.compare((Long) left, (Long) right);
            case 2:
                return ((Comparable) left).compareTo((Comparable) right);
            case 3:
                View lover = (View) left;
                View rover = (View) right;
                return lover.getTop() - rover.getTop();
            default:
                return Integer.compare(((byte[]) left).length, ((byte[]) right).length);
        }
    }
}
