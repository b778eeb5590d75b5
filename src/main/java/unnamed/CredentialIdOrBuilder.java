package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by CredentialIdMessage and its Builder. */
public interface CredentialIdOrBuilder extends MessageLiteOrBuilder {
    String getCredentialId();
    ByteString getCredentialIdBytes();
}
