package unnamed;

/**
 * The configuration of a backend client (TextServiceClient), resolved by type from the app's Koin
 * scope; nothing in this part of the program reads its members.
 */
public final class ClientConfig {
}
