/*
 * Final subclass of BinderProxy2 that adds RemoteServiceInterface and passes its three constructor
 * arguments straight to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderProxy2 implements RemoteServiceInterface {

    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
