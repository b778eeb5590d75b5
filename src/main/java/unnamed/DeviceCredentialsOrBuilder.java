package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by DeviceCredentials and its Builder. */
public interface DeviceCredentialsOrBuilder extends MessageLiteOrBuilder {
    String getDeviceId();
    ByteString getDeviceIdBytes();
    String getUserId();
    ByteString getUserIdBytes();
    String getToken();
    ByteString getTokenBytes();
}
