package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (Kotlin's Regex) with its Java pattern. */
public final class RegexWrapper {
    public final Pattern pattern;

    public RegexWrapper(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
