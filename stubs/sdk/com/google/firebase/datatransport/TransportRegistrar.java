// Stand-in for the Firebase datatransport (not served) component registrar. There is no transport
// backend on this host, so neither of its two factories has a transport factory to give: both
// answer null.
package com.google.firebase.datatransport;

import app.adapter.TransportRequest;

public class TransportRegistrar {
    public static Object a(TransportRequest request) {
        return null;
    }

    public static Object b(TransportRequest request) {
        return null;
    }
}
