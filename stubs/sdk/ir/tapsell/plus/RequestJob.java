package ir.tapsell.plus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a pending request job. */
public abstract class RequestJob implements Runnable {
}
