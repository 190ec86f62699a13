package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) the remote ad listener; zze reports a failed load with its code. */
public class zzbh {
    public int failedCode;

    public void zze(int code) throws RemoteException {
        failedCode = code;
    }
}
