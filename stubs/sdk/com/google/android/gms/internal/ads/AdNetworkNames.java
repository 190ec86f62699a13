package com.google.android.gms.internal.ads;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): appends the network's name to a message. */
public final class AdNetworkNames {
    private AdNetworkNames() {
    }

    public static String appendTo(AdNetworkEnum network, StringBuilder message) {
        return message.append(network.name()).toString();
    }
}
