package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of [SessionConfigs]: its five nullable settings under their field names. Each
 * field read sets one bit of the mask handed to the constructor, which fails unless all five were
 * read.
 */
object SessionConfigsSerializer : KSerializer<SessionConfigs> {
    private val enabledSerializer = Boolean.serializer().nullable
    private val rateSerializer = Double.serializer().nullable
    private val intSerializer = Int.serializer().nullable
    private val longSerializer = Long.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.google.firebase.sessions.settings.SessionConfigs") {
            element("sessionsEnabled", enabledSerializer.descriptor)
            element("sessionSamplingRate", rateSerializer.descriptor)
            element("sessionTimeoutSeconds", intSerializer.descriptor)
            element("cacheDurationSeconds", intSerializer.descriptor)
            element("cacheUpdatedTimeSeconds", longSerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: SessionConfigs) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, enabledSerializer, value.sessionsEnabled)
            encodeNullableSerializableElement(descriptor, 1, rateSerializer, value.sessionSamplingRate)
            encodeNullableSerializableElement(descriptor, 2, intSerializer, value.sessionTimeoutSeconds)
            encodeNullableSerializableElement(descriptor, 3, intSerializer, value.cacheDurationSeconds)
            encodeNullableSerializableElement(descriptor, 4, longSerializer, value.cacheUpdatedTimeSeconds)
        }
    }

    override fun deserialize(decoder: Decoder): SessionConfigs =
        decoder.decodeStructure(descriptor) {
            var seen = 0
            var sessionsEnabled: Boolean? = null
            var samplingRate: Double? = null
            var timeoutSeconds: Int? = null
            var cacheDurationSeconds: Int? = null
            var cacheUpdatedTimeSeconds: Long? = null
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> sessionsEnabled = decodeNullableSerializableElement(descriptor, 0, enabledSerializer, sessionsEnabled)
                    1 -> samplingRate = decodeNullableSerializableElement(descriptor, 1, rateSerializer, samplingRate)
                    2 -> timeoutSeconds = decodeNullableSerializableElement(descriptor, 2, intSerializer, timeoutSeconds)
                    3 -> cacheDurationSeconds = decodeNullableSerializableElement(descriptor, 3, intSerializer, cacheDurationSeconds)
                    4 -> cacheUpdatedTimeSeconds = decodeNullableSerializableElement(descriptor, 4, longSerializer, cacheUpdatedTimeSeconds)
                    else -> throw SerializationException("Unexpected index $index")
                }
                seen = seen or (1 shl index)
            }
            SessionConfigs(seen, sessionsEnabled, samplingRate, timeoutSeconds, cacheDurationSeconds, cacheUpdatedTimeSeconds)
        }
}
