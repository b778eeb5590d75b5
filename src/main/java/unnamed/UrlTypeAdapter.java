package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

// Reads and writes URLs as their external string form
public class UrlTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonInput jsonReader) throws MalformedURLException {
        // Peek code 9 means a JSON null token, which must be consumed before returning.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        } else {
            String path = jsonReader.nextString();
            // The literal string "null" also reads as null, not as a URL.
            return path.equals("null") ? null : new URL(path);
        }
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object object) throws IOException {
        URL url = (URL) object;
        // A null URL is written as a JSON null, so it reads back as null.
        jsonWriter.value(url == null ? null : url.toExternalForm());
    }
}
