package app.waterfall;

import ir.tapsell.plus.model.request.AdRequestParameters;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): tells the app that no network of the waterfall filled its request. */
public final class NotifyFailureTask implements Runnable {
    private final AdRequestParameters params;
    private final String message;

    public NotifyFailureTask(AdRequestParameters params, String message, int unused) {
        this.params = params;
        this.message = message;
    }

    @Override
    public void run() {
        params.getCallback().error(message);
    }
}
