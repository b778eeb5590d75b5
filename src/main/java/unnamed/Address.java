/*
 * Immutable host and port pair compared by value: hosts are compared null-safely and ports
 * exactly. The hash is the host hash times 31 plus the port, so instances can serve as map keys.
 */
package unnamed;

public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address address = (Address) obj;
        return ClientUtils.areEqualNullSafe(this.host, address.host) && this.port == address.port;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields that equals compares, so equal addresses hash alike.
        return Integer.hashCode(this.port) + (this.host.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Address(host=" + this.host + ", port=" + this.port + ")";
    }
}
