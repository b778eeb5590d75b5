/*
 * Holds a fixed default list of two DNS server addresses.
 */
package unnamed;

import java.util.List;

public abstract class DnsDefaults {
    public static final List defaultDnsServers = kotlin.collections.CollectionsKt.listOf(new String[]{"1.1.1.1", "1.0.0.1"});
}
