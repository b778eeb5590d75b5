package unnamed;

import com.google.gson.Gson;

/** Reads JSON text into an object of the given class, through Gson. */
public final class JsonCodec {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
