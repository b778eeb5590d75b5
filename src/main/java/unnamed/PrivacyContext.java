package unnamed;

/**
 * The privacy context that compliance data carries; equal only to itself.
 */
public final class PrivacyContext {
}
