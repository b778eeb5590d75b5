/*
 * Gson adapter that either turns a value into null or hands it to the next adapter in Gson's
 * chain. The two flags are checked first. Only when a direction is not short-circuited is the
 * delegate looked up, through getDelegateAdapter with fieldType so the lookup skips that factory.
 * The result is cached in a volatile field, so concurrent first calls may each look it up.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final Gson factory;
    public final TypeAdapterFactory fieldType;
    public volatile TypeAdapter delegate;
    public final boolean nullSafeRead;
    public final boolean nullSafeWrite;
    public final TypeToken typeToken;

    public NullSafeTypeAdapter(TypeAdapterFactory fieldType, boolean nullSafeRead, boolean nullSafeWrite, Gson factory, TypeToken typeToken) {
        this.fieldType = fieldType;
        this.nullSafeRead = nullSafeRead;
        this.nullSafeWrite = nullSafeWrite;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (this.nullSafeRead) {
            // The incoming value is consumed whole, even when it is an object or an array, so the
            // reader ends past it and the caller gets null.
            reader.skipValue();
            return null;
        }
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = this.factory.getDelegateAdapter(this.fieldType, this.typeToken);
            this.delegate = delegate;
        }
        return delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (this.nullSafeWrite) {
            writer.nullValue();
            return;
        }
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            delegate = this.factory.getDelegateAdapter(this.fieldType, this.typeToken);
            this.delegate = delegate;
        }
        delegate.write(writer, obj);
    }
}
