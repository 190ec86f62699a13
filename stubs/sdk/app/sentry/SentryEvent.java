package app.sentry;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an event for the SDK's own crash uploader (sent as JSON). */
public class SentryEvent {
}
