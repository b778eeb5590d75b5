/*
 * Lazily splits the matcher's input into index ranges between delimiter matches, yielding one
 * IntProgression per piece. hasNext and next share a three-value state: -1 means not yet computed,
 * 1 means a range is ready in nextMatch, and 0 means done. computeNext asks the delimiter function
 * for the next match from searchIndex. Once it emits the final trailing piece, it sets searchIndex
 * to -1, so the call after that ends the iteration.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class MatchIterator implements Iterator, KMappedMarker {
    public IntProgression nextMatch;
    public int searchCount;
    public final CharSequenceIterable matcher;
    public int state;
    public int matchEnd;
    public int searchIndex;

    public MatchIterator(CharSequenceIterable charSequenceIterable) {
        this.matcher = charSequenceIterable;
        this.state = -1;
        // The start index is kept within the input bounds; starting at 0, both matchEnd and
        // searchIndex begin at 0.
        this.matchEnd = RangesKt.coerceIn(0, 0, charSequenceIterable.input.length());
        this.searchIndex = this.matchEnd;
    }

    public final void computeNext() {
        // Find the first match at or after the current search index.
        CharSequence input = this.matcher.input;
        int searchIndex = this.searchIndex;
        if (searchIndex < 0) {
            this.state = 0;
            this.nextMatch = null;
            return;
        }
        int limit = this.matcher.limit;
        // Once the positive limit is reached, or the search has run past the input, the rest of
        // the input becomes the final piece, so at most limit pieces are produced.
        if (limit > 0 && ++this.searchCount >= limit || searchIndex > input.length()) {
            this.nextMatch = new IntProgression(this.matchEnd, StringsKt.getLastIndex(input), 1);
            this.searchIndex = -1;
        } else {
            Pair find = (Pair) this.matcher.delimiterMatcher.invoke(input, this.searchIndex);
            if (find == null) {
                this.nextMatch = new IntProgression(this.matchEnd, StringsKt.getLastIndex(input), 1);
                this.searchIndex = -1;
            } else {
                int location = ((Number) find.getFirst()).intValue();
                int length = ((Number) find.getSecond()).intValue();
                // The piece runs from the end of the previous match up to, but not including, the
                // match start.
                this.nextMatch = RangesKt.until(this.matchEnd, location);
                int end = location + length;
                // An empty match moves the search on by one so it is not found again at the same
                // spot; a zero-length match at 3 sets matchEnd to 3 and searches next from 4.
                int nextIndex = end + (length == 0 ? 1 : 0);
                this.matchEnd = end;
                this.searchIndex = nextIndex;
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        // State 0 means exhausted, so next falls through to the failure call.
        if (this.state != 0) {
            IntProgression match = this.nextMatch;
            this.nextMatch = null;
            // Resetting the state to -1 makes the next hasNext or next compute a fresh piece.
            this.state = -1;
            return match;
        }
        Fail.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
