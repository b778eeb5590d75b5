package unnamed;

/**
 * Replacement for an obfuscated copy of Dagger's Preconditions (not served): m fails when a
 * required reference is null, naming it; k and r are the argument and state checks that gRPC's
 * generated service bindings call.
 */
public final class ff2 {
    private ff2() {
    }

    public static Object m(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " cannot be null");
        }
        return reference;
    }

    /**
     * Fails with IllegalArgumentException when expression is false, the message being template with
     * its two "%s" filled (Guava's checkArgument).
     */
    public static void k(boolean expression, String template, Object first, Object second) {
        com.google.common.base.Preconditions.checkArgument(expression, template, first, second);
    }

    /**
     * Fails with IllegalStateException when expression is false, the message being template with its
     * "%s" filled by argument (Guava's checkState, its message argument first).
     */
    public static void r(Object argument, String template, boolean expression) {
        com.google.common.base.Preconditions.checkState(expression, template, argument);
    }
}
