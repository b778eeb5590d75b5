package unnamed;

/** A path check's result kept for a network and server until expiresAt (epoch milliseconds). */
public final class CachedValidation {
    public final ValidationResult result;
    public final long expiresAt;

    public CachedValidation(ValidationResult result, long expiresAt) {
        this.result = result;
        this.expiresAt = expiresAt;
    }
}
