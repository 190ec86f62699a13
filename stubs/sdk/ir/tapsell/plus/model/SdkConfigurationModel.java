package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the SDK's remote settings: whether to send stack traces, and the crash upload address. */
public class SdkConfigurationModel {
    private boolean stackTraceEnabled;
    private String sentryURL;

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }

    public String getSentryURL() {
        return sentryURL;
    }
}
