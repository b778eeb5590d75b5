package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression whose match covers the whole input. */
public final class PatternMatcher {
    private final Pattern pattern;

    public PatternMatcher(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The match of the whole input, or null when the input does not match. */
    public PatternMatch match(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.matches() ? new PatternMatch(matcher) : null;
    }
}
