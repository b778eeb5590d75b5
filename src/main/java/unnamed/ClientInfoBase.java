package unnamed;

/**
 * Base type of the description of the client that sends a log request.
 */
public abstract class ClientInfoBase {
}
