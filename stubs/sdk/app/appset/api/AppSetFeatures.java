// Stand-in for the Google Play services (not served) App Set ID feature a call requires.
package app.appset.api;

import com.google.android.gms.common.Feature;

public class AppSetFeatures {
    public static final Feature FEATURE = new Feature();
}
