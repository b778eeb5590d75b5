package unnamed;

import android.os.IBinder;

/**
 * A binder proxy that adds nothing to ServiceProxyBase.
 */
public final class RemoteServiceProxy extends ServiceProxyBase {
    public RemoteServiceProxy(IBinder binder, String interfaceName, int methodCount) {
        super(binder, interfaceName, methodCount);
    }
}
