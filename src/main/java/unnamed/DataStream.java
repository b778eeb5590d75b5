package unnamed;

import kotlin.jvm.functions.Function1;

/** A stream as its consumers take it (MapUtil.wrap): collecting it collects the wrapped stream. */
public final class DataStream implements SourceStream {
    public final SourceStream stream;

    public DataStream(SourceStream stream) {
        this.stream = stream;
    }

    @Override
    public void collect(Function1<Object, ?> collector) {
        this.stream.collect(collector);
    }
}
