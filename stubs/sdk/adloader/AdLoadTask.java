package adloader;

import com.google.android.gms.ads.internal.client.zzbh;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal) a load in progress, with its loader. */
public class AdLoadTask {
    public Loader loader;

    /** The loader, with its listener. */
    public static class Loader {
        public zzbh adListener;
    }
}
