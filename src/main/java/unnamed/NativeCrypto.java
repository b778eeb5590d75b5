/*
 * Declares three native methods that return a SecretKey or byte arrays; the static initializer
 * calls AppInitializer.classesInit0(8) when the class is initialized.
 */
package unnamed;

import com.quatanix.app.AppInitializer;

import javax.crypto.SecretKey;

public final class NativeCrypto {
    public final native SecretKey a();

    static {
        AppInitializer.classesInit0(8);
    }

    public final native byte[] b(String name, byte[] data);

    public final native byte[] c(String name, byte[] data);
}
