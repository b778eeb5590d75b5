package unnamed;

/**
 * Replacement for two of protobuf-lite's package-private message info factories: SHARED stands for
 * GeneratedMessageInfoFactory (the app's generated messages, whose dynamicMethod gives their
 * info), kind 1 for ManifestSchemaFactory's empty factory, which supports no class.
 */
public final class DefaultInfoFactory implements MessageInfoProvider {
    public static final DefaultInfoFactory SHARED = new DefaultInfoFactory(0);

    public final int kind;

    public DefaultInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageClass) {
        return kind != 1 && ForwardingDelegate.class.isAssignableFrom(messageClass);
    }

    @Override
    public ProtoMessageInfo messageInfoFor(Class messageClass) {
        if (kind == 1) {
            throw new IllegalStateException("This should never be called.");
        }
        if (!isSupported(messageClass)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageClass.getName());
        }
        // The message info is what dynamicMethod gives for BUILD_MESSAGE_INFO (ordinal 2, plus one).
        return (ProtoMessageInfo) ForwardingDelegate.getDefaultInstance(messageClass.asSubclass(ForwardingDelegate.class)).dynamicMethod(3);
    }
}
