/*
 * Gson adapter that maps both JSON null and the literal string "null" to a null URL when reading.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

// Reads and writes URLs as their external string form
public class UrlTypeAdapter extends com.google.gson.TypeAdapter {
    @Override
    public final Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            String path = jsonReader.nextString();
            // A malformed string makes new URL throw MalformedURLException, which propagates as
            // the declared IOException.
            return path.equals("null") ? null : new URL(path);
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
        URL url = (URL) object;
        // A null URL is written as JSON null, because JsonWriter.value treats a null String that
        // way.
        jsonWriter.value(url == null ? null : url.toExternalForm());
    }
}
