package unnamed;

import com.google.common.base.Strings;

/**
 * Replacement for an obfuscated copy of Guava's Strings.lenientFormat (no public name to point
 * at): n fills each "%s" with the next argument.
 */
public final class c31 {
    private c31() {
    }

    public static String n(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
