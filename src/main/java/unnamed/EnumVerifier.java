package unnamed;

import com.google.protobuf.Internal;

/**
 * The verifier of TunnelSettingsMessage's enum field. The enum's values are not in the code, so
 * every number is taken as it comes (protobuf-lite keeps unknown numbers the same way).
 */
public final class EnumVerifier implements Internal.EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    private EnumVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
