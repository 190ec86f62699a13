/*
 * Maps each element of the Sequence in a TransformSpec's source through its Function1 transform as
 * the element is read. hasNext defers straight to the underlying iterator, and remove is refused.
 */
package app.iter;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final TransformSpec spec;
    public final Iterator iterator;

    public TransformingIterator(TransformSpec transformSpec) {
        this.spec = transformSpec;
        this.iterator = ((kotlin.sequences.Sequence) transformSpec.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transform runs on every call and nothing is cached, so reading the same source twice
        // invokes it twice per element.
        return ((kotlin.jvm.functions.Function1) this.spec.transform).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
