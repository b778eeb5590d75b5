/*
 * Static string helpers with no shared state. Each works on its arguments alone, and several take
 * an ignoreCase flag that picks between exact and case-insensitive matching.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class StringUtils2 {
    public static String decodeString(byte[] bytes) {
        Charset charset = Charsets.UTF_8;
        return new String(bytes, charset);
    }

    public static boolean equalsIgnoreCaseNullable(String first, String second) {
        // Two nulls are equal and null against non-null is not. A non-null first with a null
        // second goes to equalsIgnoreCase, which returns false.
        if(first == null) {
            if(second == null) {
                return true;
            }

            return false;
        }

        return first.equalsIgnoreCase(second);
    }

    public static String paddingOf(int count) {
        if(count < 0) {
            // 46 is the '.' that ends the message
            Requirements.fail("Count \'n\' must be non-negative, but was " + count + '.');
            // Reached only if Requirements.fail returns normally.
            return null;
        }

        // Counts 0 and 1 return literals; for example, count 3 fills a char array to give "===".
        if(count != 0) {
            if(count != 1) {
                char padChar = "=".charAt(0);
                char[] chars = new char[count];
                for(int index = 0; index < count; index++) {
                    chars[index] = padChar;
                }
                return new String(chars);
            }

            return "=";
        }

        return "";
    }

    public static String replaceWithOptionalCase(String input, String oldValue, String newValue, boolean ignoreCase) {
        int strLen1 = oldValue.length();
        int offset = 0;
        int index = StringsKt.indexOf(input, oldValue, 0, ignoreCase);
        if (index < 0) {
            return input;
        }
        // At least 1, so an empty oldValue still moves the search forward and the loop ends.
        int repLen = Math.max(strLen1, 1);
        // Capacity for one replacement; a negative result means int overflow and raises
        // OutOfMemoryError.
        int newLen = (input.length() - strLen1) + newValue.length();

        if (newLen >= 0) {
            StringBuilder sb = new StringBuilder(newLen);
            do {
                sb.append(input, offset, index);
                sb.append(newValue);
                offset = index + strLen1;
                // Stops once a match lies at the end of input, as happens with an empty oldValue,
                // so no search starts past the end.
                if (index >= input.length()) {
                    break;
                }
                index = StringsKt.indexOf(input, oldValue, index + repLen, ignoreCase);
            } while (index > 0);
            // Copies the tail after the last match.
            sb.append(input, offset, input.length());
            return sb.toString();
        } else {
            throw new OutOfMemoryError();
        }
    }

    public static boolean startsWithOptionalCase(String input, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return input.startsWith(prefix);
        }

        int n = prefix.length();

        if(!ignoreCase) {
            return input.regionMatches(0, prefix, 0, n);
        }

        // Compares the first n chars case-insensitively; returns false if input is shorter than
        // prefix.
        return input.regionMatches(ignoreCase, 0, prefix, 0, n);
    }
}
