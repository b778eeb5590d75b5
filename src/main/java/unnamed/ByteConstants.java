/*
 * Holds two byte arrays encoded with UTF-8 from string literals, built once in the static
 * initializer right after a call into the app initializer.
 */
package unnamed;

import com.quatanix.app.AppInitializer;

import java.io.DataOutputStream;
import java.nio.charset.Charset;

public abstract class ByteConstants {
    public static final byte[] emptyBytes;
    public static final byte[] emptyBytesSecond;

    static {
        AppInitializer.classesInit0(15);
        Charset charset = kotlin.text.Charsets.UTF_8;
        emptyBytes = "".getBytes(charset);
        emptyBytesSecond = "".getBytes(charset);
    }

    public static native void a(DataOutputStream dataOutputStream, String str);
}
