package unnamed;

/**
 * Defaults of an SSH connection. BackgroundTask2 case 2 reads mode (and drops the value) before it
 * builds the connection: the read makes sure this class is initialized.
 */
public final class ConnectionDefaults {
    public static int mode;

    private ConnectionDefaults() {
    }
}
