/*
 * Closeable pairing of a JSch session with key bytes; close zeroes the key array in place, then
 * disconnects the session.
 */
package unnamed;

import com.jcraft.jsch.Session;

import java.io.Closeable;

public final class SshConnection2 implements Closeable {
    public final byte[] key;
    public final Session session;

    public SshConnection2(Session session, byte[] key) {
        this.session = session;
        this.key = key;
    }

    @Override
    public final void close() {
        java.util.Arrays.fill(this.key, (byte) 0);
        this.session.disconnect();
    }
}
