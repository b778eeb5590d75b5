package unnamed

import android.util.Log
import java.nio.charset.StandardCharsets

/*
 * The parts that AppSupport's roles name: the crash-report settings it parses from JSON, the
 * status-code marshaller's view of a call status, and the String-to-file-descriptor loader that
 * its model-loader role builds.
 */

/** Turns the crash reporter's settings JSON into [CrashSettings]. */
interface SettingsTransform {
    fun parseSettings(k: AppSupport?, json: org.json.JSONObject): CrashSettings?
}

/** An item that [CandidateRules] are asked about. */
interface Candidate

/**
 * A call's status as the status-code marshaller sees it (grpc keeps these parts private): its
 * code, whose decimal digits in ASCII go on the wire, and the grpc status for each code number.
 */
class CallStatus(@JvmField val code: Code) {
    class Code(@JvmField val status: io.grpc.Status.Code) {
        /** The code's number as ASCII digits, e.g. 14 gives "14". */
        val asciiValue: ByteArray
            get() = status.value().toString().toByteArray(StandardCharsets.US_ASCII)
    }

    companion object {
        /** The grpc status for each code number, in number order. */
        @JvmField
        val statusList: List<io.grpc.Status> = io.grpc.Status.Code.values().map { it.toStatus() }
    }
}

/** A model loader (Glide's ModelLoader, as the loader factories here build it). */
interface ModelAdapter

/** Builds a model loader from the registry's loaders. */
interface AdapterFactory {
    fun createAdapter(reader: ImageHeaderReader): ModelAdapter?
}

/**
 * Loads a String model through the loader for its Uri: [inner] is the Uri loader the registry
 * built (for ParcelFileDescriptor data with [kind] 0).
 */
class DescriptorAdapter(@JvmField val inner: Any?, @JvmField val kind: Int) : ModelAdapter

/** The value type that the creation-extras key of AppSupport's mode 20 names. */
class ExtrasTarget

/** Reports an exception that is handled where it happens: it goes to the log. */
object Exceptions {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("Exceptions", "handled exception", e)
    }
}
