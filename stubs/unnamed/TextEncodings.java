package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Kotlin's Charsets holder as the code names it. */
public final class TextEncodings {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}
