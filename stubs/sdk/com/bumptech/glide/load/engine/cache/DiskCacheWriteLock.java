package com.bumptech.glide.load.engine.cache;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for a Material / Glide internal (renamed in the tree; the served library keeps it non-public): a disk cache write lock. */
public class DiskCacheWriteLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}
