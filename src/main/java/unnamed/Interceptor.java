package unnamed;

import java.io.IOException;

/** One step of the connection chain: runs in getOrder() order and returns the context it made. */
public interface Interceptor {
    int getOrder();

    ConnectionContext intercept(ConnectionContext chain) throws IOException;
}
