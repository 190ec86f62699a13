package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a Google API client; the registry of all clients, and d to sign one out. */
public class GoogleApiClient {
    private static final Set<GoogleApiClient> clients = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean signedOut;

    public GoogleApiClient() {
        synchronized (clients) {
            clients.add(this);
        }
    }

    public static Set<GoogleApiClient> getAllClients() {
        synchronized (clients) {
            return new java.util.HashSet<>(clients);
        }
    }

    public void d() {
        signedOut = true;
    }
}
