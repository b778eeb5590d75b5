/*
 * Adds RemoteServiceInterface to BinderProxy2; the constructor passes its binder, string and int
 * straight to the parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy3 extends BinderProxy2 implements RemoteServiceInterface {
    public BinderProxy3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
