package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of the app's protobuf-lite messages. Their dynamicMethod takes the ordinal of
 * GeneratedMessageLite.MethodToInvoke plus one and answers BUILD_MESSAGE_INFO with a
 * MessageSchemaInfo; this class hands both on to GeneratedMessageLite in the form it asks for.
 */
public abstract class ForwardingDelegate extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1);
        if (result instanceof MessageSchemaInfo) {
            MessageSchemaInfo info = (MessageSchemaInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }

    /**
     * The default instance of a message class, as protobuf-lite registers it for each message type.
     */
    public static <T extends ForwardingDelegate> T getDefaultInstance(Class<T> messageClass) {
        return com.google.protobuf.Internal.getDefaultInstance(messageClass);
    }

    /**
     * protobuf-lite's parser for a message type, which fills new instances made from the given
     * default instance; its class is visible only to subclasses of GeneratedMessageLite.
     */
    public static com.google.protobuf.Parser parserFor(GeneratedMessageLite defaultInstance) {
        return new DefaultInstanceBasedParser(defaultInstance);
    }
}
