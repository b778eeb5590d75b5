package unnamed;

import kotlin.jvm.functions.Function1;

/** A stream of values: collect hands each value, in order, to the collector. */
public interface SourceStream {
    void collect(Function1<Object, ?> collector);
}
