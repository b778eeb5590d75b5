/*
 * Value object for a server entry: name server, DNS, key and port, with equality, hashing and a
 * readable form built from all four fields.
 */
package unnamed;

public final class ConfigModel {
    public final String nameServer;
    public final String dns;
    public final String key;
    public final int port;

    public ConfigModel(String nameServer, int port, String dns, String key) {
        this.nameServer = nameServer;
        this.dns = dns;
        this.key = key;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two models are equal only when all four fields match; the string fields are
        // dereferenced, so a null nameServer, dns or key makes equals and hashCode throw
        // NullPointerException.
        if (this != obj) {
            if (obj instanceof ConfigModel) {
                ConfigModel configModel = (ConfigModel) obj;
                if (nameServer.equals(configModel.nameServer)
                        && dns.equals(configModel.dns)
                        && key.equals(configModel.key)
                        && port == configModel.port) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier 31, giving ((h(nameServer)*31 + h(dns))*31 + h(key))*31 +
        // port, so models that are equal by equals always hash alike.
        int result =
                ((nameServer.hashCode() * 31 + dns.hashCode()) * 31 + key.hashCode()) * 31;
        return Integer.hashCode(port) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder("ConfigModel(nameServer=").append(nameServer).append(", dns=").append(dns).append(", key=");
        sb.append(key);
        sb.append(", port=");
        sb.append(port);
        sb.append(")");
        return sb.toString();
    }
}
