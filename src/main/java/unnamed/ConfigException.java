package unnamed;

/** A VPN config that cannot be used: a required field missing or a value invalid. */
public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
