package unnamed;

/**
 * The config a SessionRequest made from a config (its four-argument constructor) carries. No code
 * builds such a request or reads this value, so it declares no members.
 */
public final class RequestConfig {
}
