package unnamed

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/*
 * Replacements for obfuscated single-method interfaces of libraries (Firebase, play-services,
 * Glide, androidx) that TaggedDispatcher implements: only the members that it overrides.
 */

/** A value supplier (a flag read). */
interface qt1 {
    fun a(): Any
}

/** A remote call: [accept] runs it against a client and a completion source. */
interface y33 {
    fun accept(o: Any?, o1: Any?)
}

/** Points a media extractor or retriever at a data source. */
interface a60 {
    @Throws(IOException::class)
    fun c(extractor: MediaExtractor, o: Any?)

    fun f(retriever: MediaMetadataRetriever, o: Any?)
}

/** A wall clock. */
interface bt {
    fun b(): Long
}

/** A continuation run with a finished task. */
interface wp0 {
    @Throws(IOException::class)
    fun d(kt: kt2): Any?
}

/** A view-model factory that builds nothing. */
interface w20 {
    fun k(c1: Class<*>): Boolean

    fun q(c1: Class<*>): zh3
}

/** A component factory of a component container. */
interface ph3 {
    fun m(v: v3): Any
}

/** A model-loader factory. */
interface cw {
    fun s(ya1: ya): pt1
}

/** Marker interfaces. */
interface cm3

interface sa2

/** A finished task: [g] is whether it succeeded, [e] its result, [d] its failure. */
interface kt2 {
    fun e(): Any?

    fun g(): Boolean

    fun d(): Exception?
}

/** A task's completion source: [a] sets the result once. */
open class lt2 {
    @Volatile
    var result: Any? = null
        private set

    @Volatile
    var isComplete: Boolean = false
        private set

    @Synchronized
    fun a(value: Any?) {
        if (isComplete) return
        result = value
        isComplete = true
    }
}

/** A message that came with an Intent. */
class gt(@JvmField val a: android.content.Intent)

/** A view model (the factory above never builds one). */
open class zh3

/** A component container. */
interface v3

/** A factory of model loaders for a model class and a data class. */
interface ya {
    fun i(modelClass: Class<*>, dataClass: Class<*>): Any?
}

/** A model loader. */
interface pt1

/** A URL model (its string form). */
class p31(@JvmField val a: String)

/** A model loader that hands its model on to the URL loader [a]. */
class k23(@JvmField val a: Any?) : pt1

/** A class reference that [g] names in full. */
class r92(private val jClass: Class<*>) {
    fun g(): String? = jClass.kotlin.qualifiedName

    companion object {
        @JvmStatic
        fun a(jClass: Class<*>): r92 = r92(jClass)
    }
}
