package app.retrofit.model;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (consent form) the form's web view loader, with the callback still waiting for it. */
public class WebViewLoader {
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();
}
