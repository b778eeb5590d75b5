package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending operation that its continuation re-enters through process on resume. */
public interface SuspendingProcessor {
    Object process(Continuation continuation);
}
