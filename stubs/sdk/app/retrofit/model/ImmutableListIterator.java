// Stand-in for Guava's read-only list iterator over an ImmutableList (RegularImmutableSet).
package app.retrofit.model;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableIterator {
    public final ImmutableList list;
    public int position;

    /** A null list iterates nothing. */
    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return list != null && position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }
}
