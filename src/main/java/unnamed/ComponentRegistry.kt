package unnamed

import com.bumptech.glide.load.ImageHeaderParser

/**
 * The image loader's registry: the header parsers, model loaders, decoders, encoders, rewinders
 * and transcoders, each kept in the order registered. Decoders are grouped by bucket name; a
 * component prepended goes before those of its kind already there.
 */
class ComponentRegistry {
    /** One registration: what it takes, what it gives, and the component. */
    class Entry(@JvmField val from: Class<*>?, @JvmField val to: Class<*>?, @JvmField val component: Any?)

    @JvmField
    val headerParsers = ParserList()

    @JvmField
    val modelLoaders = LoaderRegistry()

    @JvmField
    val decoders = LinkedHashMap<String, MutableList<Entry>>()

    @JvmField
    val encoders = ArrayList<Entry>()

    @JvmField
    val resourceEncoders = ArrayList<Entry>()

    @JvmField
    val rewinders = ArrayList<Any?>()

    @JvmField
    val transcoders = ArrayList<Entry>()

    /** A copy of the header parsers, in order. */
    fun imageHeaderParsers(): List<ImageHeaderParser> = synchronized(headerParsers) { ArrayList(headerParsers.items) }

    fun appendDecoder(bucket: String, dataClass: Class<*>?, resourceClass: Class<*>?, decoder: Any?) {
        synchronized(decoders) {
            decoders.getOrPut(bucket) { ArrayList() }.add(Entry(dataClass, resourceClass, decoder))
        }
    }

    /** Puts [decoder] first among the decoders of [resourceClass] from data of the same class. */
    fun addResourceDecoder(resourceClass: Class<*>?, decoder: Any?) {
        synchronized(decoders) {
            decoders.getOrPut(PREPEND_BUCKET) { ArrayList() }.add(0, Entry(resourceClass, resourceClass, decoder))
        }
    }

    fun appendModelLoader(modelClass: Class<*>?, dataClass: Class<*>?, factory: Any?) {
        modelLoaders.append(modelClass, dataClass, factory)
    }

    fun appendEncoder(dataClass: Class<*>?, encoder: Any?) {
        synchronized(encoders) { encoders.add(Entry(dataClass, null, encoder)) }
    }

    fun appendResourceEncoder(resourceClass: Class<*>?, encoder: Any?) {
        synchronized(resourceEncoders) { resourceEncoders.add(Entry(resourceClass, null, encoder)) }
    }

    /** Registers a data rewinder factory. */
    fun registerComponent(rewinderFactory: Any?) {
        synchronized(rewinders) { rewinders.add(rewinderFactory) }
    }

    fun registerTranscoder(resourceClass: Class<*>?, transcodeClass: Class<*>?, transcoder: Any?) {
        synchronized(transcoders) { transcoders.add(Entry(resourceClass, transcodeClass, transcoder)) }
    }

    companion object {
        const val PREPEND_BUCKET = "legacy_prepend_all"
    }
}

/** The image header parsers, in the order tried. */
class ParserList {
    @JvmField
    val items = ArrayList<ImageHeaderParser>()
}

/** One model loader factory with the model class it takes and the data class it gives. */
class LoaderEntry(@JvmField val modelClass: Class<*>?, @JvmField val dataClass: Class<*>?, @JvmField val factory: Any?)

/** The loaders already built, by model class; cleared whenever a factory is added. */
class LoaderCache {
    @JvmField
    val entries = HashMap<Class<*>, Any?>()
}

/** The model loader factories, in the order tried, and the cache of the loaders built from them. */
class LoaderRegistry {
    @JvmField
    val factories = LoaderFactories()

    @JvmField
    val cache = LoaderCache()

    @Synchronized
    fun append(modelClass: Class<*>?, dataClass: Class<*>?, factory: Any?) {
        synchronized(factories) {
            factories.items.add(LoaderEntry(modelClass, dataClass, factory))
        }
        cache.entries.clear()
    }
}

/** The list of model loader factory entries. */
class LoaderFactories {
    @JvmField
    val items = ArrayList<Any?>()
}
