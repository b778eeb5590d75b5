package unnamed

import java.io.File
import java.io.IOException
import org.json.JSONObject

/*
 * Stand-ins for the pieces of a newer Firebase Crashlytics (not served; 19.3.0 on the class path
 * has no profiling support) under the names that ProfilingInfoWriter, a copy of its profiling
 * listener, uses: the called members only.
 */

/** The shrunk holder that the library's profiling listener reaches its metadata store through. */
class BinaryHttpSession(@JvmField val target: Any?)

/** The library's per-session metadata store (its MetaDataStore) over the session files. */
class SessionMetadataStore(@JvmField val fileStore: SessionFileStore) {
    companion object {
        /** The JSON codec that the store writes with. */
        @JvmField
        val CODEC: ProfilingJson = ProfilingJson.FORMAT

        /** Writes [text] to [file] as UTF-8, replacing what it held. */
        @JvmStatic
        @Throws(IOException::class)
        fun writeTextFile(file: File, text: String) {
            file.writeText(text, Charsets.UTF_8)
        }
    }
}

/** The profiling manager's status code. */
class ProfilingStatus(@JvmField val code: Int)

/** What is saved of the profiling manager for a process: its status. */
class ProfilingManagerInfo(@JvmField val status: ProfilingStatus)

/**
 * The library's JSON format for [ProfilingManagerInfo]. The key names ("status", "code") are a
 * guess: the copy names none.
 */
class ProfilingJson private constructor() {
    fun encode(info: ProfilingManagerInfo): String =
        JSONObject().put("status", JSONObject().put("code", info.status.code)).toString()

    companion object {
        @JvmField
        val FORMAT = ProfilingJson()
    }
}
