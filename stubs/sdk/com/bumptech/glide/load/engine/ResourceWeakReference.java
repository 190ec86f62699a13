package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stand-in for a Material / Glide internal (renamed in the tree; the served library keeps it non-public): a weak reference to an active resource. */
public class ResourceWeakReference extends WeakReference<Object> {
    public ResourceWeakReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
