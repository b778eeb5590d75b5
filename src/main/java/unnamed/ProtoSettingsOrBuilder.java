package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by ProtoSettings and its Builder. */
public interface ProtoSettingsOrBuilder extends MessageLiteOrBuilder {
    String getImage();
    ByteString getImageBytes();
    String getNotes();
    ByteString getNotesBytes();
    long getVersion();
}
