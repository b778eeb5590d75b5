/*
 * Provides several unrelated services from one class, with the behaviour of some methods chosen by
 * the mode passed at construction. create() returns a cached thread pool with named threads for
 * mode 12 and a SHA-256 digest holder for any other mode. get() returns the default proxy selector
 * for mode 17 and builds a new upload schedule for any other mode. toString() has its own text for
 * modes 4 and 20. The other methods need no mode: protocol-list encoding, status-code parsing and
 * marshalling, install-result logging, stack-trace trimming, settings parsing, overflow-checked
 * nanosecond time and a retrying file lock.
 */
package unnamed

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.UnknownHostException
import java.nio.channels.FileLock
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Instant
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData
import com.bumptech.glide.manager.RequestManagerTreeNode

class AppSupport(@JvmField val mode: Int) : ResourceFactory, ObjectSupplier, ValueProvider, ValueSupplier,
    StatusCodeMarshaller, DigestUpdater, LogStore, InstallCallback, StackTraceTrimmer, NanoTimeSource,
    SettingsTransform, AdapterFactory, AddressResolver, LifecycleCallback, CandidateRules,
    ResourceCloser, NamedPayload,
    RequestManagerTreeNode {

    /**
     * Ignores both arguments and fixes mode at 3, so this node keeps no reference to the registry
     * or to the given node.
     */
    constructor(options: RequestManagerRegistry, host: RequestManagerTreeNode) : this(3)

    /**
     * The request managers below this node (mode 3, the tree node of a lifecycle's registry). The
     * constructor keeps neither the registry nor the node, so no descendants are known.
     */
    override fun getDescendants(): Set<com.bumptech.glide.RequestManager> = emptySet()

    companion object {
        @JvmField
        var instance: AppSupport? = null

        // Drops every HTTP_1_0 entry, keeps the rest in input order and maps each one to its
        // toString() name. For example [HTTP_1_0, HTTP_2] gives ["h2"], and an empty list gives an
        // empty list.
        @JvmStatic
        fun toProtocolNames(list: List<okhttp3.Protocol>): ArrayList<String> {
            val filtered = ArrayList<okhttp3.Protocol>()
            for (protocol in list) {
                if (protocol != okhttp3.Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.toString())
            }
            return names
        }

        // Writes the names from toProtocolNames as length-prefixed strings: one length byte, then
        // the name's UTF-8 bytes, so HTTP_1_1 becomes the byte 8 followed by http/1.1. The prefix
        // is the character count, which equals the byte count only for ASCII names, and writeByte
        // keeps only its low 8 bits.
        @JvmStatic
        fun encodeProtocols(list: List<okhttp3.Protocol>): ByteArray {
            val sink = okio.Buffer()
            for (name in toProtocolNames(list)) {
                sink.writeByte(name.length)
                sink.writeUtf8(name)
            }
            return sink.readByteArray(sink.size)
        }
    }

    fun isMatch(sequence: CharSequence): Boolean = false

    override fun getName(): String? = null

    override fun getPayload(): ByteArray? = null

    /**
     * Accepts any Candidate. The cast throws for any other value, null included, instead of
     * returning false.
     */
    override fun isSupported(item: Any?): Boolean {
        item as Candidate
        return true
    }

    /**
     * Reports a fixed size of 5 for every Candidate, and the cast rejects other values the same
     * way as isSupported.
     */
    override fun getSize(item: Any?): Int {
        item as Candidate
        return 5
    }

    /**
     * Marshals a CallStatus as the asciiValue bytes of its code. A value that is not a CallStatus
     * throws on the cast.
     */
    override fun toBytes(value: Any?): ByteArray {
        val code = (value as CallStatus).code
        return code.asciiValue
    }

    /**
     * Calls shutdown rather than shutdownNow, so tasks already submitted still run while new ones
     * are rejected.
     */
    override fun shutdownExecutor(executor: Any?) {
        (executor as ExecutorService).shutdown()
    }

    /**
     * Leaves the digest untouched, so neither the key bytes nor the value add anything to it.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    /**
     * Maps the result code to its name and logs it under the ProfileInstaller tag. Codes 6, 7 and
     * 8 log at error level with data as the throwable, so data must be a Throwable or null for
     * those codes. Every other code logs at debug level, and a code with no name, such as 9, logs
     * an empty message.
     */
    override fun logInstallResult(i: Int, data: Any?) {
        var message = ""
        when (i) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Arrays of up to 1024 frames are returned unchanged. A 2000-frame trace becomes frames 0 to
     * 511 followed by frames 1488 to 1999, and the middle is dropped.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        return if (elements.size <= 1024) {
            elements
        } else {
            // Keeps the first and the last 512 frames.
            @Suppress("UNCHECKED_CAST")
            val trimmed = arrayOfNulls<StackTraceElement>(1024) as Array<StackTraceElement>
            System.arraycopy(elements, 0, trimmed, 0, 512)
            System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
            trimmed
        }
    }

    /**
     * Uses only the first address the resolver returns. The explicit throw covers an empty result
     * from getAllByName.
     */
    @Throws(UnknownHostException::class)
    override fun createSocketAddress(port: Int, host: String): InetSocketAddress? {
        val address = InetAddress.getAllByName(host).toList().firstOrNull() as InetAddress?
        if (address != null) {
            return InetSocketAddress(address, port)
        }
        throw UnknownHostException(host)
    }

    /**
     * Builds crash settings from the JSON and uses a default for each missing field: 3600 for
     * cache_duration, 10.0 for the upload rate, 1.2 for the backoff base, 60 for the backoff step
     * and 8 for custom exception events. The features object is required, because getJSONObject
     * throws JSONException when it is absent, while session may be missing.
     */
    @Throws(JSONException::class)
    override fun parseSettings(k: AppSupport?, json: JSONObject): CrashSettings? {
        val expiresAt: Long
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val session: CrashSessionData
        val features: FeatureFlagData

        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, an empty JSONObject is queried, so the same default of 8
        // applies.
        val maxEvents = if (json.has("session")) {
            json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        } else {
            JSONObject().optInt("max_custom_exception_events", 8)
        }

        session = CrashSessionData(maxEvents)

        val featuresJson = json.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        features = FeatureFlagData(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at is used as given. Otherwise expiry is the current time plus
        // cache_duration seconds, so the default of 3600 gives the current time plus 3,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            expiresAt = System.currentTimeMillis() + (cacheDuration.toLong() * 1000)
        }
        return CrashSettings(expiresAt, session, features, uploadRate, backoffBase, backoffStep)
    }

    override fun onReset() {
    }

    /**
     * Combines the epoch seconds and the nanos of Instant.now() into one nanosecond count. Current
     * epoch seconds are far below the roughly 9.22 billion seconds that would overflow a Long once
     * they are converted to nanoseconds.
     */
    override fun nowNanos(): Long {
        val now = Instant.now()
        val secondsAsNanos = TimeUnit.SECONDS.toNanos(now.epochSecond)
        val nanos = now.nano.toLong()
        val sum = secondsAsNanos + nanos
        // The sum can overflow only when both parts have the same sign and the sum's sign differs
        // from theirs, and the two xor tests check for that. On overflow, a negative sum gives 0 +
        // Long.MAX_VALUE, and a non-negative sum gives 1 + Long.MAX_VALUE, which wraps to
        // Long.MIN_VALUE.
        if ((nanos xor secondsAsNanos) < 0L || (secondsAsNanos xor sum) >= 0L) {
            return sum
        }
        // Saturates to Long.MIN_VALUE or Long.MAX_VALUE on overflow.
        return (sum ushr 63 xor 1L) + Long.MAX_VALUE
    }

    // Accepts one- or two-digit ASCII status codes.
    override fun parseCode(bytes: ByteArray): Any? {
        // A single byte '0' maps straight to Status.OK without reading statusList.
        if (bytes.size == 1 && bytes[0] == 48.toByte()) {
            return io.grpc.Status.OK
        }
        // index points at the units digit: 0 for one byte, 1 for two. An empty array, three or
        // more bytes, or two bytes whose first byte is not a digit all give UNKNOWN, with the raw
        // text in its description.
        var index = 0
        val tens: Int
        if (bytes.size == 1) {
            tens = 0
        } else if (bytes.size == 2 && bytes[0] >= 48 && bytes[0] <= 57) {
            tens = (bytes[0] - 48) * 10
            index = 1
        } else {
            return io.grpc.Status.UNKNOWN.withDescription("Unknown code ${String(bytes, StandardCharsets.US_ASCII)}")
        }
        // For "14", tens is 10 and the digit is '4', which gives code 14. That status is returned
        // only if statusList has more than 14 entries. A units byte that is not a digit, as in
        // "1x", falls through to UNKNOWN.
        val digit = bytes[index]
        if (digit >= 48 && digit <= 57) {
            val code = digit - 48 + tens
            val statuses = CallStatus.statusList
            if (code < statuses.size) {
                return statuses[code]
            }
        }
        return io.grpc.Status.UNKNOWN.withDescription("Unknown code ${String(bytes, StandardCharsets.US_ASCII)}")
    }

    override fun onNoop() {
    }

    override fun onEvent(time: Long, message: String?) {
    }

    /**
     * Wraps the result of the reader's Uri-to-ParcelFileDescriptor build in a DescriptorAdapter,
     * passing 0 as its second argument.
     */
    override fun createAdapter(reader: ImageHeaderReader): ModelAdapter? {
        return DescriptorAdapter(reader.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    /**
     * Mode 12 gives an unbounded cached pool whose threads are named from the pattern
     * grpc-okhttp-%d. Any other mode wraps a new SHA-256 MessageDigest. If SHA-256 is unavailable,
     * the exception is reported and null is returned instead of an exception.
     */
    override fun create(): Any? {
        return when (mode) {
            12 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
            else -> {
                var digestHolder: DigestHolder?
                try {
                    digestHolder = DigestHolder(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    Exceptions.report(e)
                    digestHolder = null
                }
                digestHolder
            }
        }
    }

    /**
     * Mode 17 returns the JVM-wide default ProxySelector. Any other mode builds a new
     * UploadSchedule on each call, with a clock from TimeSource(4) and one PriorityRule for each
     * of DEFAULT (30000, 86400000) and HIGHEST (1000, 86400000), with no flags, and VERY_LOW
     * (86400000, 86400000), which needs DEVICE_IDLE.
     */
    override fun get(): Any? {
        return when (mode) {
            17 -> ProxySelector.getDefault()
            else -> {
                val clock = TimeSource(4)
                val map = HashMap<Priority, PriorityRule>()
                val set: Set<Flag>? = Collections.emptySet()
                var schedule: UploadSchedule? = null
                if (set != null) {
                    map[Priority.DEFAULT] = PriorityRule(30000L, 86400000L, set)
                    if (set != null) {
                        map[Priority.HIGHEST] = PriorityRule(1000L, 86400000L, set)
                        if (set != null) {
                            val flags = arrayOf(Flag.DEVICE_IDLE)
                            // The DEVICE_IDLE flag is copied into a HashSet and wrapped as
                            // unmodifiable, so the rule's flag set cannot be changed through this
                            // reference.
                            val idleFlags: Set<Flag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
                            if (idleFlags != null) {
                                map[Priority.VERY_LOW] = PriorityRule(86400000L, 86400000L, idleFlags)
                                // Every Priority value must have a rule, or building the
                                // schedule fails.
                                if (map.keys.size >= Priority.values().size) {
                                    HashMap<Any?, Any?>()
                                    schedule = UploadSchedule(clock, map)
                                } else {
                                    throw IllegalStateException("Not all priorities have been configured")
                                }
                            } else {
                                throw NullPointerException("Null flags")
                            }
                        } else {
                            throw NullPointerException("Null flags")
                        }
                    } else {
                        throw NullPointerException("Null flags")
                    }
                } else {
                    throw NullPointerException("Null flags")
                }
                schedule
            }
        }
    }

    /**
     * Mode 20 prints the hash code in hex, so a hash of 255 appears as ff. Modes other than 4 and
     * 20 use Object's default form.
     */
    override fun toString(): String {
        return when (mode) {
            4 -> "service config is unused"
            20 -> "CreationExtras.Key@${hashCode().toString(16)}<${ExtrasTarget::class.simpleName}>"
            else -> super.toString()
        }
    }

    // Retries with a doubling delay while the lock attempt reports a deadlock.
    @Throws(IOException::class)
    suspend fun acquireLock(stream: FileOutputStream): FileLock {
        // Waits 10, 20, 40 ms and so on up to 40960 ms, which is 13 retries and about 82 seconds
        // in total. The loop ends once waitMillis doubles to 81920.
        var waitMillis = 10L
        while (waitMillis <= 60000L) {
            try {
                // Requests an exclusive lock over the whole file range. FileChannel.lock blocks
                // the calling thread until the lock is granted; only the delay between attempts
                // suspends.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Any other IOException, or one with no message, is rethrown at once.
                if (message == null || !message.contains("Resource deadlock would occur", false)) {
                    throw e
                }
                kotlinx.coroutines.delay(waitMillis)
                waitMillis *= 2L
            }
        }
        // Makes one last attempt after the loop. An IOException from this attempt is not caught
        // and reaches the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }
}
