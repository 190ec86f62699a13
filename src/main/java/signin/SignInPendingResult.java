/*
 * Tracks the outcome of one sign-in service call, bound to the sign-in API from AuthApis: mode 0
 * sends a sign-in request, and any other mode sends a sign-out request. callSignInService writes
 * the interface token, a callbacks stub created with the matching mode, and the optional sign-in
 * options into a parcel. It then sends the parcel to the remote service. When the service answers,
 * the stub calls setResult on this object, which completes it. Failures are recorded through
 * setFailedStatus, where the Status itself serves as the result.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import api.ApiClient;
import api.ClientKey;
import api.OperationResult;
import api.RemoteClient;

import auth.AuthApis;

import client.ClientHandle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.F_2;

import util.Checks;

public final class SignInPendingResult extends BasePendingResult {
    public final ApiClient api;
    public final int mode;
    public final ClientKey clientKey;

    public SignInPendingResult(ClientHandle clientHandle, int mode) {
        super(clientHandle);
        this.mode = mode;
        // The null check can only follow super(clientHandle), since Java requires the superclass
        // constructor call to come first.
        Checks.checkNotNull(clientHandle, "GoogleApiClient must not be null");
        ApiClient apiClient = AuthApis.signInApi;
        Checks.checkNotNull(apiClient, "Api must not be null");
        this.clientKey = apiClient.clientKey;
        this.api = apiClient;
    }

    @Override
    public final OperationResult createFailedResult(Status status) {
        // A Status already serves as the result, so a failure is reported as the status itself.
        return status;
    }

    // Sends the callbacks binder and the optional sign-in options to the remote service.
    public final void callSignInService(RemoteClient remoteClient) throws RemoteException {
        switch(this.mode) {
            case 0: {
                SignInClient signInClient = (SignInClient)remoteClient;
                F_2 service = (SignInService)signInClient.getService();
                // The stub gets mode 0 so it accepts only onSignInResult; the default branch
                // passes 1 so it accepts only onSignOutResult.
                SignInCallbacksStub callbacks = new SignInCallbacksStub(this, 0);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.c);
                parcel.writeStrongBinder(callbacks);
                Parcelable options = signInClient.signInOptions;
                // Options are written with a presence flag: 0 alone when absent, or 1 followed by
                // the options' own parcel data.
                if (options == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                }
                // Transaction 102 is sent for mode 0, and 103 for every other mode.
                service.y(parcel, 102);
                return;
            }
            default: {
                SignInClient signInClient = (SignInClient)remoteClient;
                F_2 service = (SignInService)signInClient.getService();
                SignInCallbacksStub callbacks = new SignInCallbacksStub(this, 1);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.c);
                parcel.writeStrongBinder(callbacks);
                Parcelable options = signInClient.signInOptions;
                if (options == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                }
                service.y(parcel, 103);
                return;
            }
        }
    }

    public final void setFailedStatus(Status status) {
        // The condition passed is true only when status.a is above zero, so a status with a = 0
        // fails it and one with a = 8 passes.
        Checks.checkCondition("Failed result must not be success", !(status.a <= 0));
        OperationResult failedResult = this.createFailedResult(status);
        setResult(failedResult);
    }
}
