package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The app's string helpers, each a thin call into the Kotlin text library; the argument order is
 * the one the callers use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Index of string in text from startIndex; mask is the caller's default-argument mask. */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** text without the leading prefix, or text as it is when it does not start with it. */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** text without the trailing suffix, or text as it is when it does not end with it. */
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** Splits text at each of the delimiters, at most limit parts (0: no limit). */
    public static List<String> splitByStrings(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** Splits text at each of the delimiter chars, at most limit parts (0: no limit). */
    public static List<String> splitByChars(CharSequence text, char[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** text filled from the left with '0' to length characters. */
    public static String pad(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** text filled from the left with '0' to length characters, for a fraction's digits. */
    public static String padWithZeros(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
