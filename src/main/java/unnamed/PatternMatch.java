package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/** One match of a {@link PatternMatcher}: the whole match, then each group ("" for a group that did not take part). */
public final class PatternMatch {
    private final List<String> groupValues;

    PatternMatch(Matcher matcher) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            values.add(group == null ? "" : group);
        }
        this.groupValues = Collections.unmodifiableList(values);
    }

    public List<String> groupValues() {
        return groupValues;
    }
}
