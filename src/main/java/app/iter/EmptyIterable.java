/*
 * Provides one shared Sequence whose iterator is Kotlin's EmptyIterator, so iterating it yields no
 * elements at all.
 */
package app.iter;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class EmptyIterable implements Sequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
