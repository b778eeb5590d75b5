package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for an obfuscated Kotlin-stdlib map function (no public name to point at): w is
 * mapOf(vararg pairs), keeping the pairs' order.
 */
public final class gq1 {
    private gq1() {
    }

    public static Map w(z02[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length);
        for (z02 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
