// Stand-in for Guava's UnmodifiableIterator, base of the tree's SingletonIterator.
package app.retrofit.model;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
