package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A source of received messages, handed out one at a time by next() (null once none are left).
 * A cached settings file is kept under file.
 */
public class MessageSource {
    public final ArrayDeque<InputStream> messages = new ArrayDeque<>();

    public Object file;

    public MessageSource() {
    }

    public MessageSource(Object file) {
        this.file = file;
    }

    public synchronized InputStream next() {
        return messages.poll();
    }
}
