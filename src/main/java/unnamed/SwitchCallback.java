package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * A host-name lookup for a BHTTP session (kind 0, the only kind): the name goes through the
 * interceptor's endpoint resolver (an endpoint's address for it, else the name) and then DNS.
 * Gives the List of InetAddress.
 */
public final class SwitchCallback implements Function1 {
    public final int kind;
    public final BhttpInterceptor interceptor;
    public final ServerAddress request;

    public SwitchCallback(int kind, BhttpInterceptor interceptor, ServerAddress request) {
        this.kind = kind;
        this.interceptor = interceptor;
        this.request = request;
    }

    @Override
    public final Object invoke(Object name) {
        String resolved = interceptor.context.resolve(request.port, (String) name, request.host);
        try {
            return Arrays.asList(InetAddress.getAllByName(resolved));
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
