package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Reads required fields of a JSON object. */
public final class JsonFields {
    private JsonFields() {
    }

    /** The field's text; a field that is absent or not a JSON string is refused. */
    public static String requireString(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isString()) {
            return element.getAsString();
        }
        throw new IllegalArgumentException("Invalid string field: " + name);
    }
}
