package unnamed;

import com.google.protobuf.MessageLite;

/**
 * What a message's dynamicMethod gives for BUILD_MESSAGE_INFO: its default instance, its encoded
 * field info and the objects that info refers to. ForwardingDelegate turns it into the message
 * info of protobuf-lite.
 */
public final class MessageSchemaInfo implements ProtoMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
