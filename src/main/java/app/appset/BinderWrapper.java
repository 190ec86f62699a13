/*
 * Minimal IInterface that holds an IBinder and returns it from asBinder.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {

    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final IBinder asBinder() {
        return this.binder;
    }
}
