package unnamed;

/**
 * Quality of service asked of the logging backend for a log request.
 */
public enum QosTier {
    DEFAULT
}
