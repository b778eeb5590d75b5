package unnamed;

/**
 * Stand-in: OkHttp's SocketAdapter under the name the code uses.
 */
public interface TlsSocketAdapter extends okhttp3.internal.platform.android.SocketAdapter {
}
