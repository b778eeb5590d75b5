package unnamed;

/**
 * What a tunnel's transport pipeline is built from (DeferredTask mode 1): the [transport] ("tcp",
 * "xhttp" or "bhttp"), the connection mode, the host and port, the proxy host and port that the
 * proxy modes connect to first, the TLS server name and version, and the payload sent before the
 * client speaks ([credential]).
 */
public final class ProxySettings {
    public final String transport;
    public final ConnectionMode protocol;
    public final String host;
    public final int port;
    public final String proxyHost;
    public final Integer proxyPort;
    public final String serverName;
    public final String tlsVersion;
    public final String credential;

    public ProxySettings(String transport, ConnectionMode protocol, String host, int port, String proxyHost,
            Integer proxyPort, String serverName, String tlsVersion, String credential) {
        this.transport = transport;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.serverName = serverName;
        this.tlsVersion = tlsVersion;
        this.credential = credential;
    }
}
