package com.google.android.gms.internal.ads;

import com.bumptech.glide.load.engine.b_2;

import java.lang.ref.ReferenceQueue;

/** Stand-in for a Glide internal (renamed in the tree; Glide keeps it non-public): active resources, with the queue of collected references (c_2) and their cleanup (d). */
public class Nc {
    public final ReferenceQueue<Object> c_2 = new ReferenceQueue<>();

    public void d(b_2 reference) {
        reference.clear();
    }
}
