package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** Read accessors shared by Challenge and its Builder. */
public interface ChallengeOrBuilder extends MessageLiteOrBuilder {
    String getChallengeId();
    ByteString getChallengeIdBytes();
    ByteString getChallenge();
    long getExpiresAt();
}
