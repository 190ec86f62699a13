package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for a Google Play services internal (not served by any registry; R8-renamed in the tree): the proxy base of a remote service: its binder (b) and interface token (c); y sends a call. */
public class F_2 {
    public final IBinder b;
    public final String c;

    public F_2(IBinder binder, String descriptor, int flags) {
        this.b = binder;
        this.c = descriptor;
    }

    public void y(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
