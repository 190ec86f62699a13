/*
 * Client-side binder proxy that sends a prepared request parcel to a remote IBinder and returns
 * the reply parcel.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements BinderInterface, IInterface {

    public final IBinder remote;

    public BinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request parcel is recycled in every case. On success the caller owns the returned reply
     * and must recycle it. On a RuntimeException, including one rethrown by readException from the
     * remote side, the reply is recycled before the exception propagates.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
