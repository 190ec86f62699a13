// Stand-in for the Guava ImmutableCollection base that the tree's copies RegularImmutableSet and
// SingletonImmutableSet extend (Guava's own keeps these members package-private).
package app.retrofit.model;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection {
    /** List view of the elements, built on first iteration by the subclass that uses it. */
    public ImmutableList cachedAsList;

    /** Copies the elements into dest from index 0 and returns how many were written. */
    public abstract int copyIntoArray(Object[] dest);

    /** The backing array, or null when the collection has none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
