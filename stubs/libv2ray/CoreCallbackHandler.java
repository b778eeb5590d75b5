package libv2ray;

/** Stand-in for libv2ray's CoreCallbackHandler (Go library): the app's side of the core. */
public interface CoreCallbackHandler {
    long startup();

    long shutdown();

    boolean protect(long fd);

    long onEmitStatus(long code, String message);
}
