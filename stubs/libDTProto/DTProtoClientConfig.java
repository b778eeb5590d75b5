// Stand-in for libDTProto (the app's tunnel client, a Go library that can't be had): the client
// settings that QuataNixVpnService sets (gomobile turns Go ints into longs).
package libDTProto;

public final class DTProtoClientConfig {
    String host, port, username, password, protocol = "tcp";
    long keepAliveInterval = 30, keepAliveMaxRetry = 5, reconnectDelay = 1;

    public void setHost(String v) { host = v; }
    public void setPort(String v) { port = v; }
    public void setUsername(String v) { username = v; }
    public void setPassword(String v) { password = v; }
    public void setKeepAliveInterval(long v) { keepAliveInterval = v; }
    public void setKeepAliveMaxRetry(long v) { keepAliveMaxRetry = v; }
    public void setReconnectDelay(long v) { reconnectDelay = v; }
    public void setProtocol(String v) { protocol = v; }
}
