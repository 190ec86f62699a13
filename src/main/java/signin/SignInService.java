/*
 * Binder-backed service type for sign-in calls; its constructor passes the binder, string and
 * flags unchanged to the superclass.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

public final class SignInService extends F_2 {
    public SignInService(IBinder iBinder, String str, int flags) {
        super(iBinder, str, flags);
    }
}
