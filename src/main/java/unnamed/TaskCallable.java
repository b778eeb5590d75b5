package unnamed;

import java.util.concurrent.Callable;

/** Small tasks run on an executor; kind 2 is one DnsResolver lookup of argument (a host name). */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        if (kind == 2) {
            return ((DnsResolver) target).resolverConfig.invoke(argument);
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
