/*
 * Declares the operations a message type supports: merging from another message, a byte range or a
 * stream reader; computing serialized size; writing through writer adapters; checking
 * initialization; making a message immutable; and comparing two messages.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
   ForwardingDelegate getInfo();

   void mergeFrom(Object target, Object source);

   int computeSize(BaseMessage message);

   boolean isInitialized(Object message);

   void makeImmutable(Object message);

   void writeMessage(Object message, AirplaneModeState writer) throws IOException;

   /**
    * Writes message through writer (a protobuf writer adapter, ComponentHost kind 7) field by field.
    */
   void writeTo(Object message, ComponentHost writer);

   int getSerializedSizeOf(ForwardingDelegate message);

   void mergeFromBytes(Object message, byte[] data, int position, int limit, Diagnostics registers) throws IoFailure;

   void mergeFromStream(Object message, InputReader reader, LazyHolder extensionRegistry) throws IOException;

   boolean equalsMessage(ForwardingDelegate first, ForwardingDelegate second);
}
