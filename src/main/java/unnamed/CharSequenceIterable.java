/*
 * Iterable over a character sequence, carrying the input, a limit and a two-argument delimiter
 * matcher for MatchIterator to use.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class CharSequenceIterable implements IterableSource {
    public final CharSequence input;
    public final int limit;
    public final Function2 delimiterMatcher;

    public CharSequenceIterable(CharSequence input, int limit, Function2 delimiterMatcher) {
        this.input = input;
        this.limit = limit;
        this.delimiterMatcher = delimiterMatcher;
    }

    @Override
    public final Iterator iterator() {
        // A new MatchIterator is built on each call, so the sequence can be traversed more than
        // once.
        return new MatchIterator(this);
    }
}
