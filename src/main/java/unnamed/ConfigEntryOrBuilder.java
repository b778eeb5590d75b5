/*
 * Read access to a config entry's four text fields, each given both as a String and as its UTF-8
 * ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by ConfigEntry and its Builder. */
public interface ConfigEntryOrBuilder extends MessageLiteOrBuilder {
    String getId();
    ByteString getIdBytes();
    String getName();
    ByteString getNameBytes();
    String getType();
    ByteString getTypeBytes();
    String getValue();
    ByteString getValueBytes();
}
