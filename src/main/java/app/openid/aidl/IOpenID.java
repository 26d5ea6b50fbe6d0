/*
 * Client side of a Binder interface that asks a service for an OpenID string. Stub.asInterface
 * returns the same-process implementation when the binder holds one; otherwise it wraps the binder
 * in a Proxy. Proxy.requestOpenId writes the interface token and three strings, sends transaction
 * 1, and reads back a string.
 */
package app.openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(IBinder binder) {
            if (binder == null) return null;
            // The same descriptor is written as the interface token in requestOpenId; the remote
            // side must use this exact string.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenID) {
                return (IOpenID) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IOpenID {

            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public String requestOpenId(String pkgName, String packageSignature, String featureId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkgName);
                    data.writeString(packageSignature);
                    data.writeString(featureId);
                    // Flag 0 makes a synchronous call that blocks until the reply arrives;
                    // readException then rethrows any exception the remote side reported before
                    // the result string is read.
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
