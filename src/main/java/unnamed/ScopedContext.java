/*
 * Wraps a given coroutine context as a CoroutineScope, so builders launched from it run in that
 * context; the context is stored as given and returned unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over a given context (what CoroutineScope(context) makes). */
public final class ScopedContext implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ScopedContext(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        // Renders as CoroutineScope(coroutineContext=...) with the wrapped context's own text
        // inside the parentheses.
        return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
    }
}
