/*
 * Encodes a rollout entry as two named fields, rolloutId and then variantId, through the
 * ValueWriter; INSTANCE is a shared encoder that holds no state.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ObjectEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object; the entry must be a RolloutRecord and the writer a
        // ValueWriter, or the casts throw ClassCastException.
        RolloutEntry rolloutEntry = (RolloutEntry) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(ROLLOUT_ID_KEY, ((RolloutRecord) rolloutEntry).rolloutId);
        valueWriter.writeObject(VARIANT_ID_KEY, ((RolloutRecord) rolloutEntry).variantId);
    }
}
