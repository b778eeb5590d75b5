/*
 * Recursively reads one JSON value from a JsonReader into plain Java objects: arrays become
 * unmodifiable Lists, objects become unmodifiable insertion-ordered Maps, and numbers become
 * Doubles, alongside Strings, Booleans and null. Each nested value is read by a recursive call, so
 * nesting depth sets stack depth, and the reader is left just past the value it consumed.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class JsonParser {
    public static final Logger LOGGER = Logger.getLogger(JsonParser.class.getName());

    public static Object readJsonValue(JsonReader reader) throws JsonParseException {
        Object result;
        // An exhausted reader fails here, before any token is peeked.
        Checks.checkStateMessage("unexpected end of JSON", reader.hasNext());

        switch (JsonTokenIndexer.indexOf(reader.peek())) {
            case 0:
                reader.beginArray();
                ArrayList list = new ArrayList();
                while (reader.hasNext()) {
                    list.add(readJsonValue(reader));
                }
                // After the loop the closing token must come next. Otherwise the error message
                // names the offending token through describe.
                boolean isEndArrayToken = reader.peek() == 2;
                Checks.checkStateMessage("Bad token: ".concat(reader.describe(false)), isEndArrayToken);
                reader.endArray();
                result = Collections.unmodifiableList(list);
                break;
            case 2:
                reader.beginObject();
                Map map = new LinkedHashMap();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    // Duplicate keys fail rather than overwrite, so {"a":1,"a":2} throws with a
                    // message naming the key "a".
                    Checks.checkArgumentObject(key, "Duplicate key found: %s", !map.containsKey(key));
                    map.put(key, readJsonValue(reader));
                }
                boolean isEndObjectToken = reader.peek() == 4;
                Checks.checkStateMessage("Bad token: ".concat(reader.describe(false)), isEndObjectToken);
                reader.endObject();
                result = Collections.unmodifiableMap(map);
                break;
            case 5:
                // Every number is read as a double, so an integer such as 7 comes back as 7.0.
                result = reader.nextDouble();
                break;
            case 6:
                result = reader.nextString();
                break;
            case 7:
                result = reader.nextBoolean();
                break;
            case 8:
                reader.nextNull();
                result = null;
                break;
            default:
                ErrorThrower.throwError("Bad token: ".concat(reader.describe(false)));
                result = null;
        }
        return result;
    }
}
