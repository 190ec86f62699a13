/*
 * Base for service-side binders. The constructor registers this object as the local interface for
 * the descriptor. The four-argument onTransact then offers each incoming call to a three-argument
 * hook that subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements BinderInterface, IInterface {

    public static final int DEFAULT_TRANSACTION = 0;

    /**
     * The int argument is ignored.
     */
    public BinderStub(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    /** The calls a subclass answers; false leaves the code to Binder. */
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // If the hook returns true, Binder's own handling is skipped; the flags are never passed
        // to the hook.
        return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
