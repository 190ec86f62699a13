/*
 * Plain mutable holder for one item's state; SortComparator kind 0 orders instances by position.
 */
package app.view;

public final class ItemInfo {
    public Object value;
    public int position;
    public boolean selected;
    public float distance;
    public float velocity;
}
