package facebook;

import android.content.Context;

import network.AdNetwork;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the Facebook network, whose adapters the app does not hold: it starts nothing and loads nothing. */
public class FacebookAdNetwork extends AdNetwork {
    public static void initialize(Context context) {
    }
}
