package app.crashreport;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the level of an event for the SDK's own crash uploader. */
public enum SentryLevel {
    ERROR
}
