/*
 * Binder proxy that sends a typed list to a remote object. writeTypedList fills a parcel from
 * obtainParcel with the list and passes it to sendParcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ListBinderProxy extends BinderProxy2 implements TypedListSink {

    public ListBinderProxy(IBinder remote, String descriptor, int binderVersion) {
        super(remote, descriptor, binderVersion);
    }

    @Override
    public final void writeTypedList(List builders) throws RemoteException {
        Parcel obtain = obtainParcel();
        obtain.writeTypedList(builders);
        sendParcel(obtain);
    }
}
