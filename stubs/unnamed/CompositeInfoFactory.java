package unnamed;

/**
 * Replacement for protobuf-lite's package-private CompositeMessageInfoFactory: asks its factories
 * in order, and the first that supports a class gives its info.
 */
public final class CompositeInfoFactory implements MessageInfoProvider {
    /** Set by the caller after construction. */
    public MessageInfoProvider[] factories;

    @Override
    public boolean isSupported(Class messageClass) {
        for (MessageInfoProvider factory : factories) {
            if (factory.isSupported(messageClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ProtoMessageInfo messageInfoFor(Class messageClass) {
        for (MessageInfoProvider factory : factories) {
            if (factory.isSupported(messageClass)) {
                return factory.messageInfoFor(messageClass);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageClass.getName());
    }
}
