/*
 * Holds a single instance with native methods that take a Context, a PackageInfo or a byte array.
 * Class initialization first calls AppInitializer.classesInit0(5) and then creates INSTANCE and a
 * fixed 32-byte constant. The name SHA-256 is held beside the constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.quatanix.app.AppInitializer;

public final class SignatureVerifier {
  public static final SignatureVerifier INSTANCE;
  private static final byte[] EXPECTED_HASH;
  private static final String DIGEST_ALGORITHM = "SHA-256";

  static {
    // Runs before INSTANCE exists, so this call comes first in class setup.
    AppInitializer.classesInit0(5);
    INSTANCE = new SignatureVerifier();

    EXPECTED_HASH = new byte[] {
        (byte)0x93, (byte)0xCC, (byte)0x50, (byte)0x6F, (byte)0xA3, (byte)0x27, (byte)0x2A, (byte)0xDE,
        (byte)0x31, (byte)0x28, (byte)0x45, (byte)0x2B, (byte)0x86, (byte)0x98, (byte)0x30, (byte)0x2D,
        (byte)0xE9, (byte)0xE8, (byte)0x9A, (byte)0x31, (byte)0x6E, (byte)0xFA, (byte)0x94, (byte)0x2C,
        (byte)0x42, (byte)0xC4, (byte)0xF1, (byte)0x46, (byte)0x59, (byte)0x14, (byte)0x13, (byte)0x6F
    };
  }

  /**
   * Private, so INSTANCE is the only instance.
   */
  private SignatureVerifier() {
  }

  public final native boolean d(Context context);

  private final native Signature[] c(PackageInfo packageInfo);

  private final native PackageInfo b(Context context);

  public final native byte[] e(byte[] signatureBytes);

  private final native byte[] a(Context context);
}
