package unnamed

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/*
 * Stand-ins for pieces of firebase-sessions' persisted session record (SessionData) in releases
 * newer than the served 2.0.7, which lacks them; the copy unnamed.SessionData names them. Only the
 * members the copy calls are here.
 */

/** firebase-sessions' Time: a point in time in [value] milliseconds. */
class BackgroundTime(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is BackgroundTime && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Time(ms=$value)"
}

/** SessionData's companion; the copy only makes it. */
class SessionDataCompanion

/**
 * The lazily made serializers of SessionData's fields, by kind: 26 the process data map (by
 * process name; each value kept as a string, the ProcessData class not being served).
 */
class SerializerInitializer(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        26 -> MapSerializer(String.serializer(), String.serializer())
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** SessionData's serializer; the copy reads its descriptor to name missing fields. */
object SessionDataSerializer {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.google.firebase.sessions.SessionData") {
        element("sessionDetails", buildClassSerialDescriptor("com.google.firebase.sessions.SessionDetails"))
        element("backgroundTime", Long.serializer().descriptor, isOptional = true)
        element("processDataMap", MapSerializer(String.serializer(), String.serializer()).descriptor, isOptional = true)
    }
}
