package unnamed;

import java.util.regex.Matcher;

/**
 * One regex match: the matcher left positioned on it.
 */
public final class MatcherResult {
    public final Matcher matcher;

    public MatcherResult(Matcher matcher) {
        this.matcher = matcher;
    }
}
