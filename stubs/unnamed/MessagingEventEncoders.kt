package unnamed

import java.io.IOException

/*
 * Stand-ins for firebase-messaging's generated proto encoders of its delivery-metrics event
 * (AutoProtoEncoderDoNotUseEncoder's private encoder classes) and for the event's model classes,
 * under the names that TypeAdapterRegistry (a copy of the library's ProtoEncoderDoNotUse) uses.
 * firebase-messaging is not served, so no event is built here and there is nothing to encode:
 * each encoder refuses.
 */

/** The library's MessagingClientEventExtension (the event's wrapper message). */
class SecondType

/** The library's MessagingClientEvent (the delivery-metrics event). */
class ThirdType

/** The encoder of the ProtoEncoderDoNotUse root message. */
object StringAdapter : ObjectEncoder {
    override fun encode(value: Any?, context: Any?) {
        throw IOException("firebase-messaging's event encoding is not served")
    }
}

/** The encoder of MessagingClientEventExtension. */
object IntegerAdapter : ObjectEncoder {
    override fun encode(value: Any?, context: Any?) {
        throw IOException("firebase-messaging's event encoding is not served")
    }
}

/** The encoder of MessagingClientEvent. */
object LongAdapter : ObjectEncoder {
    override fun encode(value: Any?, context: Any?) {
        throw IOException("firebase-messaging's event encoding is not served")
    }
}
