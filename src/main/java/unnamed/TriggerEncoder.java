/*
 * Encodes a trigger event as a single int field named trigger, taken from the event's code.
 */
package unnamed;

import java.io.IOException;

public final class TriggerEncoder implements ObjectEncoder {
    public static final TriggerEncoder INSTANCE = new TriggerEncoder();
    public static final FieldDescriptor TRIGGER_DESCRIPTOR = FieldDescriptor.of("trigger");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume a TriggerImpl event and a ValueWriter context; other types throw
        // ClassCastException.
        int code = ((TriggerImpl) ((TriggerEvent) obj)).code;
        ValueWriter dataEncoderContext = (ValueWriter) obj2;
        dataEncoderContext.writeInt(TRIGGER_DESCRIPTOR, code);
    }
}
