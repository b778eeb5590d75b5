// Stand-in for com.google.gson.stream.JsonReader as the copy of io.grpc.internal.JsonParser
// (JsonParser) calls it: peek gives the token as an int (the JsonToken's ordinal plus one, as the
// shrunk app unboxed the enum), describe(false) is gson's private getPath(boolean), and read
// failures come as gson's JsonParseException (JsonSyntaxException for malformed input, else
// JsonIOException), as gson's Streams.parse reports them.
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;

    public JsonReader(com.google.gson.stream.JsonReader reader) {
        this.reader = reader;
    }

    private static JsonParseException failure(IOException e) {
        return e instanceof MalformedJsonException ? new JsonSyntaxException(e) : new JsonIOException(e);
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** The next token: BEGIN_ARRAY 1, END_ARRAY 2, BEGIN_OBJECT 3, END_OBJECT 4, NAME 5, STRING 6, NUMBER 7, BOOLEAN 8, NULL 9, END_DOCUMENT 10. */
    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** The path to the current value, or to the previous one when [previous] is true. */
    public String describe(boolean previous) {
        return previous ? reader.getPreviousPath() : reader.getPath();
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw failure(e);
        }
    }
}
