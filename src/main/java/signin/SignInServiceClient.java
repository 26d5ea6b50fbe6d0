/*
 * Binder proxy for the sign-in service interface named in the constructor, with one method per
 * remote call. Each method builds a parcel with zba, writes the callback with zbc.zbd and the
 * options with zbc.zbc in that order, then sends it through zbb under its own code.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInServiceClient extends zba implements IInterface {

    public SignInServiceClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    /**
     * Sent with code 103; signOut uses 102 and revokeAccess 101, and the argument order must match
     * on the receiving side.
     */
    public final void signIn(SignInCallback signInCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel zba = this.zba();
        zbc.zbd(zba, signInCallback);
        zbc.zbc(zba, googleSignInOptions);
        this.zbb(103, zba);
    }

    public final void signOut(SignInCallback signInCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        final Parcel zba = this.zba();
        zbc.zbd(zba, signInCallback);
        zbc.zbc(zba, googleSignInOptions);
        this.zbb(102, zba);
    }

    public final void revokeAccess(SignInCallback signInCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        final Parcel zba = this.zba();
        zbc.zbd(zba, signInCallback);
        zbc.zbc(zba, googleSignInOptions);
        this.zbb(101, zba);
    }
}
