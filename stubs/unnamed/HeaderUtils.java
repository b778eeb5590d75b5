package unnamed;

/** Stand-in for OkHttp's internal isSensitiveHeader: headers whose values are kept out of messages. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization")
                || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization")
                || name.equalsIgnoreCase("Set-Cookie");
    }
}
