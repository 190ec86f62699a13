package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) collects items (b). */
public class we {
    public final List<t3> items = new ArrayList<>();

    public void b(t3 item) {
        items.add(item);
    }
}
