package unnamed;

/**
 * What a deferred call reports to (DeferredTask, DeferredCall, IntentAction); the one that is told
 * of failures is an ErrorCallback.
 */
public interface Callback {
}
