// Stand-in for the Guava ImmutableList base that the tree's copy RegularImmutableList extends.
package app.retrofit.model;

import java.util.Iterator;

public abstract class ImmutableList extends ImmutableCollection {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(null, 0);

    public abstract Object get(int index);

    /** Walks the elements from index on. */
    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }
}
