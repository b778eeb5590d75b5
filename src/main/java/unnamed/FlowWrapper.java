package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A stream built on source; kind picks how transform applies (1: each value is passed on as
 * transform makes it, with its position in source).
 */
public final class FlowWrapper implements SourceStream {
    public final SourceStream source;
    public final int kind;
    public final Transform2 transform;

    public FlowWrapper(SourceStream source, int kind, Transform2 transform) {
        this.source = source;
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public void collect(Function1<Object, ?> collector) {
        if (this.kind != 1) {
            throw new IllegalStateException("unknown stream kind " + this.kind);
        }
        int[] index = {0};
        this.source.collect(value -> {
            collector.invoke(this.transform.apply(value, index[0]++));
            return Unit.INSTANCE;
        });
    }
}
