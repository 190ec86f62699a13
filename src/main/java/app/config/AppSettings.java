/*
 * Holds a reassignable shared AdNetworkCallback beside a fixed default instance.
 */
package app.config;

import app.appset.AdNetworkCallback;

public abstract class AppSettings {
    public static AdNetworkCallback sharedConfig;
    public static final AdNetworkCallback defaultConfig = new AdNetworkCallback(null, 10, null, null);
}
