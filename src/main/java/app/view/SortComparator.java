/*
 * Raw Comparator whose ordering is chosen by kind: 0 ItemInfo by position, 1 Long values, 2
 * natural order of any Comparable, 3 Views by top edge, and any other kind byte arrays by length.
 * Both arguments must be of the type the kind expects, or a ClassCastException is thrown.
 */
package app.view;

import android.view.View;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                ItemInfo leftItem = (ItemInfo) left;
                ItemInfo rightItem = (ItemInfo) right;
                // Negative when left comes first: positions 2 and 5 give −3.
                return leftItem.position - rightItem.position;
            case 1:
                return Long.compare((Long) left, (Long) right);
            case 2:
                return ((Comparable) left).compareTo((Comparable) right);
            case 3:
                View leftView = (View) left;
                View rightView = (View) right;
                return leftView.getTop() - rightView.getTop();
            default:
                // Arrays of lengths 4 and 9 compare as −1 through Integer.compare.
                return Integer.compare(((byte[]) left).length, ((byte[]) right).length);
        }
    }
}
