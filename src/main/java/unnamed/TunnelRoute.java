/*
 * Value object pairing an address with a prefix length, with equality, hashing and a readable form
 * built from both fields.
 */
package unnamed;

public final class TunnelRoute {

    public final String address;
    public final int prefixLength;

    public TunnelRoute(String address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    @Override
    public final boolean equals(Object obj) {


        // Routes are equal only when the address strings match exactly and the prefix lengths are
        // the same; a null address makes equals and hashCode throw NullPointerException.
        if (this != obj) {
            if (obj instanceof TunnelRoute) {
                TunnelRoute tunnelRoute = (TunnelRoute) obj;
                if (address.equals(tunnelRoute.address)
                        && prefixLength == tunnelRoute.prefixLength) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = address.hashCode() * 31;
        // The hash is address.hashCode() times 31 plus the prefix length, so the same address with
        // prefix 24 and with prefix 25 hashes one apart.
        return Integer.hashCode(prefixLength) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder("TunnelRoute(address=");
        sb.append(address);
        sb.append(", prefixLength=");
        sb.append(prefixLength);
        sb.append(")");
        return sb.toString();
    }
}
