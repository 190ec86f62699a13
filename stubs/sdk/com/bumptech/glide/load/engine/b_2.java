package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stand-in for a Material / Glide internal (renamed in the tree; the served library keeps it non-public): a weak reference to an active resource. */
public class b_2 extends WeakReference<Object> {
    public b_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
