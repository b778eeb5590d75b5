/*
 * Supplier that builds a new object on every get call. Kind 0 gives a CodecState around a new
 * SHA-256 digest and two new byte buffers. Any other kind gives an HH:mm:ss formatter with the
 * root locale.
 */
package unnamed;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

public final class DigestOrTimeFormatSupplier implements Supplier {
    public final int kind;

    public DigestOrTimeFormatSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            switch (kind) {
                case 0:
                    return new CodecState(MessageDigest.getInstance("SHA-256"), new byte[30], new byte[32]);
                default:
                    return new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
