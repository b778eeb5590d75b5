// Stand-ins for the firebase-sessions parts that the copy of its SessionEvents (AppInfoCollector) names:
// ApplicationInfo and AndroidApplicationInfo as the copy builds them (the served 2.0.7 classes take
// other values and the library's ProcessDetails), the generated field encoders (AutoSessionEventEncoder's
// private classes) for the app's classes, and the JSON encoder builder (firebase-encoders-json's
// JsonDataEncoderBuilder, not served: the encoder it builds refuses).
package unnamed

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.FieldDescriptor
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

/** The session event's encoder; the app's SessionEvent carries no fields. */
object SessionEventEncoder : ObjectEncoder<SessionEvent> {
    override fun encode(value: SessionEvent, context: ObjectEncoderContext) {}
}

object SessionInfoEncoder : ObjectEncoder<SessionInfo> {
    override fun encode(value: SessionInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("sessionId"), value.sessionId)
        context.add(FieldDescriptor.of("firstSessionId"), value.firstSessionId)
        context.add(FieldDescriptor.of("sessionIndex"), value.sessionIndex)
        context.add(FieldDescriptor.of("eventTimestampUs"), value.eventTimestampUs)
        context.add(FieldDescriptor.of("dataCollectionStatus"), value.dataCollectionStatus)
        context.add(FieldDescriptor.of("firebaseInstallationId"), value.firebaseInstallationId)
        context.add(FieldDescriptor.of("firebaseAuthenticationToken"), value.firebaseAuthenticationToken)
    }
}

object DataCollectionStatusEncoder : ObjectEncoder<DataCollectionStatus> {
    override fun encode(value: DataCollectionStatus, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("performance"), value.performance)
        context.add(FieldDescriptor.of("crashlytics"), value.crashlytics)
        context.add(FieldDescriptor.of("sessionSamplingRate"), value.sessionSamplingRate)
    }
}

object ApplicationInfoEncoder : ObjectEncoder<ApplicationInfo> {
    override fun encode(value: ApplicationInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("appId"), value.appId)
        context.add(FieldDescriptor.of("androidAppInfo"), value.androidAppInfo)
    }
}

object AndroidApplicationInfoEncoder : ObjectEncoder<AndroidApplicationInfo> {
    override fun encode(value: AndroidApplicationInfo, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("packageName"), value.packageName)
        context.add(FieldDescriptor.of("versionName"), value.versionName)
        context.add(FieldDescriptor.of("appBuildVersion"), value.appBuildVersion)
        context.add(FieldDescriptor.of("currentProcessDetails"), value.currentProcessDetails)
        context.add(FieldDescriptor.of("appProcessDetails"), value.appProcessDetails)
    }
}

object ProcessDetailsEncoder : ObjectEncoder<ProcessDetails> {
    override fun encode(value: ProcessDetails, context: ObjectEncoderContext) {
        context.add(FieldDescriptor.of("processName"), value.processName)
        context.add(FieldDescriptor.of("pid"), value.pid)
        context.add(FieldDescriptor.of("importance"), value.importance)
        context.add(FieldDescriptor.of("defaultProcess"), value.defaultProcess)
    }
}
