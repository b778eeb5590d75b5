/*
 * Gson adapter that maps StringBuilder to and from a JSON string. Reading turns a JSON null into
 * null and otherwise wraps nextString. Writing emits null for a null builder, and otherwise its
 * text.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter extends com.google.gson.TypeAdapter {
    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object value) throws IOException {
        StringBuilder builder = (StringBuilder) value;
        writer.value(builder == null ? null : builder.toString());
    }
}
