package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by SessionInfo2 and its Builder. */
public interface SessionInfo2OrBuilder extends MessageLiteOrBuilder {
    String getCredentialId();
    ByteString getCredentialIdBytes();
    long getExpiresAt();
    String getSessionToken();
    ByteString getSessionTokenBytes();
}
