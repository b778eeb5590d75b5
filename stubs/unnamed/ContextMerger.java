package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the fold step of Kotlin's CoroutineContext.plus: adds one element to the context
 * folded so far (replacing one of its key, the interceptor kept last), as plus does.
 */
public final class ContextMerger implements Function2<Object, Object, Object> {
    public final int kind;

    public ContextMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object element) {
        return ((CoroutineContext) context).plus((CoroutineContext.Element) element);
    }
}
