package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (a value in, a result out), as the merged callback classes implement it. */
public interface ActionFunction extends Function1<Object, Object> {
    /** Tells the callback about a thread: it is invoked with the thread. */
    default void signal(Thread thread) {
        invoke(thread);
    }
}
