package app.binder;

import android.os.Binder;
import android.os.IInterface;

/**
 * Service-side base combining Binder with BinderInterface. Subclasses supply the behaviour.
 */
public abstract class BinderStub extends Binder implements BinderInterface, IInterface {

    public static final int DEFAULT_TRANSACTION = 0;
}
