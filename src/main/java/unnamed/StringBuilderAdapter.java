package unnamed;

import java.io.IOException;

/**
 * Maps a StringBuilder to a JSON string and back, with JSON null on both sides for a null value.
 */
public class StringBuilderAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        // This branch consumes a JSON null token with nextNull and returns null instead of an
        // empty builder.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        StringBuilder builder = (StringBuilder) value;
        writer.value(builder == null ? null : builder.toString());
    }
}
