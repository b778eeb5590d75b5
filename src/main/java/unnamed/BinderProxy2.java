/*
 * Client proxy for a binder interface: obtainParcel starts a request headed by the descriptor, the
 * caller writes its arguments, then sendParcel sends it under the fixed code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: parcels carry the descriptor and go out under the given transaction code. */
public class BinderProxy2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderProxy2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    public final void sendParcel(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, so the reply is filled before transact returns.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // The request is recycled here, so callers must not touch it after sending.
            data.recycle();
            reply.recycle();
        }
    }
}
