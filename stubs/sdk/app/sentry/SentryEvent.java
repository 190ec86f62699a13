package app.sentry;

import android.util.Log;

import app.crashreport.SentryLevel;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an event for the SDK's own crash uploader (sent as JSON): level, message and stack trace. */
public class SentryEvent {
    public final String level;
    public final String message;
    public final String stackTrace;

    public SentryEvent(Throwable throwable, SentryLevel level) {
        this.level = level.name().toLowerCase();
        this.message = String.valueOf(throwable);
        this.stackTrace = Log.getStackTraceString(throwable);
    }
}
