package app.events;

import android.content.Context;

import app.crashreport.SentryLevel;
import app.sentry.SentryEvent;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): builds the crash uploader's event for a throwable. */
public class SentryEventFactory {
    public SentryEvent createEvent(Context context, Throwable throwable, SentryLevel level) {
        return new SentryEvent(throwable, level);
    }
}
