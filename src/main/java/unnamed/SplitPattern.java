/*
 * Splits text on a literal delimiter as one stage in a chain. It first takes the segments from an
 * upstream Log2, or treats the whole input as one segment at offset 0, then splits each segment
 * further. Pieces keep their order, and segments without the delimiter pass through untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class SplitPattern extends Log2 {
    public final String delimiter;
    public final Splitter splitter;
    public final long startSequence;

    public SplitPattern(long startSequence, String delimiter) {
        this.delimiter = delimiter;
        this.startSequence = startSequence;
        // Pattern.quote makes regex characters in the delimiter match literally, so "." splits
        // only on dots.
        this.splitter = new Splitter(Pattern.quote(delimiter));
    }

    @Override
    public final ArrayList split(String data) {
        Log2 upstream = (Log2) this.upstream;
        Iterable upstreamResults;
        if (upstream != null) {
            upstreamResults = upstream.split(data);
        } else {
            upstreamResults = Collections.singletonList(new Segment(0L, data));
        }

        ArrayList results = new ArrayList();
        Iterator it = upstreamResults.iterator();
        while (it.hasNext()) {
            Segment segment = (Segment) it.next();
            List split;
            // The check is case-sensitive, and a segment lacking the delimiter is kept as the same
            // object.
            if (!kotlin.text.StringsKt.contains(segment.text, this.delimiter, false)) {
                split = Collections.singletonList(segment);
            } else {
                split = this.splitter.split(segment.text);
                ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(split, 10));
                int index = 0;
                for (Object item : split) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String text = (String) item;
                    // every piece except the last gets the start sequence; the last keeps the original offset
                    long offset = index < kotlin.collections.CollectionsKt.getLastIndex(split) ? this.startSequence : segment.offset;
                    mapped.add(new Segment(offset, text));
                    index = nextIndex;
                }
                split = mapped;
            }
            kotlin.collections.CollectionsKt.addAll(results, split);
        }
        return results;
    }
}
