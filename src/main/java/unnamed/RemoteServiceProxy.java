package unnamed;

import android.os.IBinder;

/**
 * A binder proxy that adds nothing to BinderProxy2.
 */
public final class RemoteServiceProxy extends BinderProxy2 {
    public RemoteServiceProxy(IBinder binder, String interfaceName, int methodCount) {
        super(binder, interfaceName, methodCount);
    }
}
