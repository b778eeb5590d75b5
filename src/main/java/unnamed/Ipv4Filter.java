/*
 * Function returning Boolean true only when its argument is an Inet4Address; null and other types
 * yield false.
 */
package unnamed;

import java.net.Inet4Address;

public final class Ipv4Filter implements java.util.function.Function
{
    public static final Ipv4Filter INSTANCE;
    
    static {
        INSTANCE = new Ipv4Filter();
    }
    
    @Override
    public final Object apply(final Object o) {
        return o instanceof Inet4Address;
    }
}
