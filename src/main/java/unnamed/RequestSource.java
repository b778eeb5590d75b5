package unnamed;

/**
 * Where a SessionRequest made from a config (its four-argument constructor) came from. No code
 * builds such a request or reads this value, so it declares no members.
 */
public final class RequestSource {
}
