package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending operation that its continuation re-enters on resume. */
public interface ContinuationOwner {
    Object execute(Continuation continuation);
}
