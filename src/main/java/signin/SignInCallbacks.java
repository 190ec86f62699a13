/*
 * Binder callback interface through which a remote sign-in service reports sign-out and sign-in
 * status.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public abstract interface SignInCallbacks extends IInterface {
    public abstract void onSignOutResult(Status status);

    public abstract void onSignInResult(Status status);
}
