package app.iter;

import app.executor.EmptyIterator;

import java.util.Iterator;

/**
 * A stateless singleton whose every iterator() call returns the same shared empty iterator.
 */
public final class EmptyIterable implements SourceIterable {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
