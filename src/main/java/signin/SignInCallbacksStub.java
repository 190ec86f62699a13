/*
 * Receives sign-in callbacks from a remote service over Binder and completes a SignInPendingResult
 * with the status it gets. The mode chosen by the pending result decides which callback this stub
 * accepts: 0 accepts onSignInResult and 1 accepts onSignOutResult. The callback not matching the
 * mode throws UnsupportedOperationException. onTransact decodes each incoming call by transaction
 * code and routes it to these methods.
 */
package signin;

import android.os.Parcel;

import app.binder.BinderStub;
import binder.Parcels;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public final int mode;
    public final SignInPendingResult pendingResult;

    public SignInCallbacksStub(SignInPendingResult signInPendingResult, int mode) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
        this.mode = mode;
        this.pendingResult = signInPendingResult;
    }

    @Override
    public void onSignOutResult(Status status) {
        switch(this.mode) {
            case 1:
                this.pendingResult.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onSignInResult(Status status) {
        switch(this.mode) {
            case 0:
                this.pendingResult.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        // Codes 102 and 103 read one Status, finish reading and dispatch it. Code 101 reads an
        // account and a status before refusing the call. Unknown codes return false, so the
        // transaction is reported as not handled.
        switch (code) {
            case 101:
                GoogleSignInAccount account = (GoogleSignInAccount) Parcels.readTyped(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                Parcels.finishReading(parcel);
                throw new UnsupportedOperationException();
            case 102:
                Status signInStatus = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                Parcels.finishReading(parcel);
                onSignInResult(signInStatus);
                break;
            case 103:
                Status signOutStatus = (Status) Parcels.readTyped(parcel, Status.CREATOR);
                Parcels.finishReading(parcel);
                onSignOutResult(signOutStatus);
                break;
            default:
                return false;
        }
        // Reached only after a handled code returns normally, so the caller's reply shows no
        // exception.
        reply.writeNoException();
        return true;
    }
}
