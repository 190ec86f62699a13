/*
 * Lazily yields the elements of a TransformingIterator built from the FilterSpec's spec, and skips
 * each element for which NeutralDialogClickListener.predicate returns true. hasNext and next share
 * a one-element lookahead in nextValue, which state tracks, so the predicate runs once per element
 * however often hasNext is called.
 */
package app.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final FilterSpec source;
    public final Iterator iterator;
    public Object nextValue;
    // -1: not yet computed, 0: exhausted, 1: nextValue holds the next element
    public int state;

    public FilteringIterator(FilterSpec filterSpec) {
        this.source = filterSpec;
        TransformSpec transformSpec = (TransformSpec) filterSpec.spec;
        this.iterator = new TransformingIterator(transformSpec);
        this.state = -1;
    }

    /**
     * Pulls elements until one fails the predicate. Once the source runs dry, state is set to 0,
     * and neither hasNext nor next calls advance again after that.
     */
    public final void advance() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (!((Boolean) NeutralDialogClickListener.predicate.invoke(next)).booleanValue()) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        this.nextValue = null;
        // Clearing nextValue and resetting state to -1 makes the following hasNext or next fetch a
        // fresh element instead of returning this one again.
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
