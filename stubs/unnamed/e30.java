package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Replacement for the obfuscated coroutine-context view that ProtocolUtils.runAndWait (kotlinx's
 * runBlocking) is written against (no public name to point at): t gets the element of a key, an
 * interceptor wrapped in f30; r adds another context.
 */
public final class e30 {
    public final CoroutineContext context;

    public e30(CoroutineContext context) {
        this.context = context;
    }

    public Object t(Object key) {
        Object element = context.get((CoroutineContext.Key) key);
        if (element instanceof ContinuationInterceptor) {
            return new f30((ContinuationInterceptor) element);
        }
        return element;
    }

    public e30 r(Object other) {
        CoroutineContext added;
        if (other instanceof e30) {
            added = ((e30) other).context;
        } else if (other instanceof CoroutineContext) {
            added = (CoroutineContext) other;
        } else {
            added = EmptyCoroutineContext.INSTANCE;
        }
        return new e30(context.plus(added));
    }
}
