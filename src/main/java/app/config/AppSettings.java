package app.config;

import app.appset.AdRequestCallback2;

public abstract class AppSettings {
    public static AdRequestCallback2 sharedConfig;
    /**
     * Constant fallback config; sharedConfig stays null until something assigns it.
     */
    public static final AdRequestCallback2 defaultConfig = new AdRequestCallback2(null, 10, null, null);
}
