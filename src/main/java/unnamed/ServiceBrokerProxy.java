/*
 * Client-side Binder proxy for the Google Play services broker interface named in the interface
 * token. getService puts the callback and the request into a Parcel, sends a synchronous
 * transaction, and rethrows any exception that the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(BrokerCallbacks callback, ServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                // The 1 marks a request that is present, ahead of its Parcelable body.
                data.writeInt(1);
                ParcelUtils.writeTo(request, data, 0);
                this.binder.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // transact may throw RemoteException; it is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure lets the Throwable be rethrown unchanged, with no throws clause for checked
     * types.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
