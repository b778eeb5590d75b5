package unnamed;

import com.quatanix.app.AppInitializer;

public abstract class TunnelCallProtocol {
    /**
     * A null-terminated ASCII marker, encoded with the charset Charsets.US_ASCII.
     */
    public static final byte[] HEADER;

    static {
        // Native setup has to run before the header is built or the native method is used.
        AppInitializer.classesInit0(30);
        HEADER = "EXAMPLEVPN-CALL-V1\0".getBytes(kotlin.text.Charsets.US_ASCII);
    }

    public static native byte[] a(String str, String str2, long j, byte[] bArr, byte[] bArr2);
}
