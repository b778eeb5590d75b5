package unnamed;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the preferences serializer uses it:
 * the message being built is open as instance, and build gives it.
 */
public final class MessageBuilder {
    public Object instance;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    /**
     * Each builder starts from a message of its own, so there is nothing shared to copy before a
     * write.
     */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
