package unnamed

/**
 * A monitor's current [ToggleState] and the callbacks told of each change. Each subscription is a
 * [Subscription] kept in [subscribers]; the handle that [subscribe] gives cancels it (kind 9 of
 * BackgroundTaskRunnable), and its flag makes that happen once.
 */
class ToggleStateSource(initial: ToggleState) {
    @JvmField val subscribers = SelectionItem(LinkedHashSet<Subscription>())

    @Volatile
    var value: ToggleState = initial
        private set

    /** Tells [callback] the current state now and each new one from here on. */
    fun subscribe(callback: (Any?) -> Any?): TypedHolder {
        val subscription = Subscription(callback)
        synchronized(subscribers) {
            @Suppress("UNCHECKED_CAST")
            (subscribers.value as LinkedHashSet<Subscription>).add(subscription)
        }
        callback(value)
        return TypedHolder(BackgroundTaskRunnable(9, subscription, subscribers))
    }

    /** Sets the state and, when it changed, tells each subscription still active. */
    fun publish(state: ToggleState) {
        if (state == value) return
        value = state
        val current = synchronized(subscribers) {
            @Suppress("UNCHECKED_CAST")
            (subscribers.value as LinkedHashSet<Subscription>).toList()
        }
        for (subscription in current) {
            if (subscription.active.get()) {
                subscription.callback.invoke(state)
            }
        }
    }
}
