/*
 * Pairs one reflected field with its JSON name and with separate read and write adapters.
 * writeField gets the value through the getter when one is present and otherwise reads the field
 * directly. It then emits the name, followed by the write adapter's output. The serialized and
 * deserialized flags are stored but not checked anywhere in this class.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflects a field in the bound class and remembers that field’s names and adapters for reading and
 * writing.
 */
public final class ReflectiveBoundField {

    public final boolean serialized;
    public final String fieldName;
    public final Method getter;
    public final String jsonName;
    public final Field field;
    public final TypeAdapter readAdapter;
    public final TypeAdapter writeAdapter;
    public final boolean deserialized;

    public ReflectiveBoundField(
            String jsonName,
            Field field,
            Method getter,
            TypeAdapter writeAdapter,
            TypeAdapter readAdapter,
            boolean serialized,
            boolean deserialized) {
        this.field = field;
        this.jsonName = jsonName;
        // fieldName keeps the Java field name, which can differ from the jsonName used in output.
        fieldName = field.getName();
        this.getter = getter;
        this.writeAdapter = writeAdapter;
        this.readAdapter = readAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public final void writeField(JsonWriter writer, Object o) throws IOException, IllegalAccessException {
        Object fieldValue = o;
        // An accessor method, when supplied, takes precedence over direct field access.
        if (getter != null) {
            try {
                fieldValue = getter.invoke(o);
            } catch (InvocationTargetException accessorThrows) {
                // An exception thrown inside the accessor is rewrapped as a JsonIOException that
                // carries the accessor's description and the original cause.
                String methodName = ReflectionHelper.getAccessibleObjectDescription(getter, false);
                throw new JsonIOException("Accessor " + methodName + " threw exception",
                        accessorThrows.getCause());
            }
        } else {
            fieldValue = field.get(o);
        }
        // This is an identity check only, so a field holding the object itself is skipped
        // entirely, name included, and no partial entry is written.
        if (fieldValue == o) {
            // avoid direct recursion
            return;
        }
        writer.name(jsonName);
        writeAdapter.write(writer, fieldValue);
    }

}
