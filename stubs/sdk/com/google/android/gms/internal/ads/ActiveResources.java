package com.google.android.gms.internal.ads;

import com.bumptech.glide.load.engine.ResourceWeakReference;

import java.lang.ref.ReferenceQueue;

/** Stand-in for a Glide internal (renamed in the tree; Glide keeps it non-public): active resources, with the queue of collected references and their cleanup. */
public class ActiveResources {
    public final ReferenceQueue<Object> resourceReferenceQueue = new ReferenceQueue<>();

    public void cleanupActiveReference(ResourceWeakReference reference) {
        reference.clear();
    }
}
