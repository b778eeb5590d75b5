package unnamed;

/**
 * One of the action helpers the main screen's binder hands to its ScreenActions; kind picks the
 * callback it stands for. Nothing reads more of it than the kind it was made with.
 */
public final class BiometricAuthenticatorFactory {
    public final int kind;

    public BiometricAuthenticatorFactory(int kind) {
        this.kind = kind;
    }
}
