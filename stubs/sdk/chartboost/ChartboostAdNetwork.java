package chartboost;

import android.content.Context;

import network.AdNetwork;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the Chartboost network, whose adapters the app does not hold: it starts nothing and loads nothing. */
public class ChartboostAdNetwork extends AdNetwork {
    public static void initialize(Context context, String appId, String signature) {
    }
}
