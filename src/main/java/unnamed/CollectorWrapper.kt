package unnamed

/**
 * Mode 0 drops repeated values; mode 1 records a failure thrown downstream in the holder.
 */
class CollectorWrapper private constructor(@JvmField val mode: Int, @JvmField val delegate: ValueCollector, @JvmField val holder: SettingsHolder) : ValueCollector {
    constructor(source: DistinctSource, holder: SettingsHolder, delegate: ValueCollector) : this(0, delegate, holder)

    constructor(delegate: ValueCollector, holder: SettingsHolder) : this(1, delegate, holder)

    override suspend fun collect(value: Any?) {
        when (mode) {
            0 -> {
                val holder = holder
                val lastEmittedValue = holder.value
                // NONE marks that nothing has been sent yet, so the first value always passes even
                // when it equals a later one.
                if (lastEmittedValue === Sentinels.NONE || lastEmittedValue != value) {
                    holder.value = value
                    delegate.collect(value)
                }
            }
            else -> {
                try {
                    delegate.collect(value)
                } catch (th: Throwable) {
                    // The throwable is stored before it is rethrown so the failure stays visible
                    // after the collection ends.
                    holder.value = th
                    throw th
                }
            }
        }
    }
}
