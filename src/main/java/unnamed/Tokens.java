/*
 * Holds a shared US-ASCII charset and default token options, and builds a Tokenizer over a string,
 * flagging whether it starts with ':'; an empty string is never flagged.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class Tokens {
    public static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");
    public static final TokenOptions defaultOptions = TokenizerConfig.DEFAULT;

    public static Tokenizer createTokenizer(String string, CompositeAdapter step) {
        boolean startsWithColon = !string.isEmpty() && string.charAt(0) == ':';
        BitSet validChars = TokenChars.VALID;
        return new Tokenizer(string, startsWithColon, step);
    }
}
