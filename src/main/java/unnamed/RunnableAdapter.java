package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The check after each output line of a started process: reading goes on for every line, until
 * the output ends or the reading thread is interrupted.
 */
public final class RunnableAdapter implements Function1 {
    public final int kind;

    public RunnableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return Boolean.TRUE;
    }
}
