// Stand-ins for the firebase-sessions parts that the copy of its SessionEvents (AppInfoCollector) names:
// ApplicationInfo and AndroidApplicationInfo as the copy builds them (the served 2.0.7 classes take
// other values and the library's ProcessDetails), the generated field encoders (AutoSessionEventEncoder's
// private classes) for the app's classes, and the JSON encoder builder (firebase-encoders-json's
// JsonDataEncoderBuilder, not served: the encoder it builds refuses).
package unnamed

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import java.io.Writer

/** The app as a session event describes it: its Firebase application id and its Android details. */
class ApplicationInfo(@JvmField val appId: String?, @JvmField val androidAppInfo: AndroidApplicationInfo)

/** The app's package, version name and build version, and its processes. */
class AndroidApplicationInfo(
    @JvmField val packageName: String,
    @JvmField val versionName: String,
    @JvmField val appBuildVersion: String,
    @JvmField val currentProcessDetails: ProcessDetails,
    @JvmField val appProcessDetails: List<ProcessDetails>,
)

/** JsonDataEncoderBuilder: the encoder of each class, and whether null values are left out ([configured]). */
class EncoderConfig {
    @JvmField val encoders = HashMap<Class<*>, ObjectEncoder<*>>()
    @JvmField var configured = false

    fun <U> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>): EncoderConfig {
        encoders[type] = encoder
        return this
    }

    /** The JSON encoder; its writer (firebase-encoders-json) is not served, so it refuses. */
    fun build(): DataEncoder = object : DataEncoder {
        override fun encode(obj: Any, writer: Writer) {
            throw EncodingException("firebase-encoders-json is not served")
        }

        override fun encode(obj: Any): String = throw EncodingException("firebase-encoders-json is not served")
    }
}

/**
 * The field encoders that AppInfoCollector registers; EncoderConfig's encoder refuses before any
 * of them would run, so they write nothing.
 */
object SessionEventEncoder : ObjectEncoder<SessionEvent> {
    override fun encode(value: SessionEvent, context: ObjectEncoderContext) {}
}

object SessionInfoEncoder : ObjectEncoder<SessionInfo> {
    override fun encode(value: SessionInfo, context: ObjectEncoderContext) {}
}

object DataCollectionStatusEncoder : ObjectEncoder<DataCollectionStatus> {
    override fun encode(value: DataCollectionStatus, context: ObjectEncoderContext) {}
}

object ApplicationInfoEncoder : ObjectEncoder<ApplicationInfo> {
    override fun encode(value: ApplicationInfo, context: ObjectEncoderContext) {}
}

object AndroidApplicationInfoEncoder : ObjectEncoder<AndroidApplicationInfo> {
    override fun encode(value: AndroidApplicationInfo, context: ObjectEncoderContext) {}
}

object ProcessDetailsEncoder : ObjectEncoder<ProcessDetails> {
    override fun encode(value: ProcessDetails, context: ObjectEncoderContext) {}
}
