/*
 * JSON object node whose members are kept in an OrderedMap; string values are stored as primitives
 * or as JSON null, and equality, hashing and deep copying all go through the map.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

public final class JsonObject extends JsonElement {
    public final OrderedMap map;

    public JsonObject() {
        OrderedMapStrategy ignoreCaseStrategy = OrderedMap.DEFAULT_STRATEGY;
        this.map = new OrderedMap(false);
    }

    public final void put(String str, String str2) {
        JsonElement jsonElement;
        // A null value is stored as JsonNull rather than removing the key, so the key stays
        // present and get returns JsonNull for it.
        if (str2 == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            jsonElement = new JsonPrimitive(str2);
        }
        this.map.put(str, jsonElement);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).map.equals(this.map));
    }

    /** A copy whose values are copied in turn. */
    @Override
    public final JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        // Keys are reused while each value is deep-copied, so changing nested elements of the copy
        // does not affect this object.
        for (java.util.Map.Entry<Object, Object> entry : this.map.entrySet()) {
            result.map.put(entry.getKey(), ((JsonElement) entry.getValue()).deepCopy());
        }
        return result;
    }

    public final JsonElement get(String str) {
        // The cast assumes every stored value is a JsonElement.
        return (JsonElement) this.map.get(str);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
