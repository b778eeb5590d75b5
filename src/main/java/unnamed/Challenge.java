package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Challenge extends GeneratedMessageLite implements ChallengeOrBuilder {
    private Challenge() {
        challengeId_ = "";
        challenge_ = ByteString.EMPTY;
    }

    public static final int CHALLENGE_ID_FIELD_NUMBER = 1;

    private String challengeId_;

    public String getChallengeId() {
        return challengeId_;
    }

    public ByteString getChallengeIdBytes() {
        return ByteString.copyFromUtf8(challengeId_);
    }

    private void setChallengeId(String value) {
        value.getClass();

        challengeId_ = value;
    }

    private void clearChallengeId() {

        challengeId_ = getDefaultInstance().getChallengeId();
    }

    private void setChallengeIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        challengeId_ = value.toStringUtf8();
    }

    public static final int CHALLENGE_FIELD_NUMBER = 2;

    private ByteString challenge_;

    public ByteString getChallenge() {
        return challenge_;
    }

    private void setChallenge(ByteString value) {
        value.getClass();

        challenge_ = value;
    }

    private void clearChallenge() {

        challenge_ = getDefaultInstance().getChallenge();
    }

    public static final int EXPIRES_AT_FIELD_NUMBER = 3;
    private long expiresAt_;

    @Override
    public long getExpiresAt() {
        return expiresAt_;
    }

    private void setExpiresAt(long value) {
        expiresAt_ = value;
    }

    private void clearExpiresAt() {

        expiresAt_ = 0L;
    }

    public static Challenge parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Challenge parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Challenge parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Challenge parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Challenge parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Challenge parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Challenge parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Challenge parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Challenge parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Challenge parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Challenge parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Challenge parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Challenge prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder
            implements ChallengeOrBuilder {
        private Builder() {
            super(Challenge.getDefaultValue());
        }

        public Builder(int ignored) {
            this();
        }

        public String getChallengeId() {
            return ((Challenge) instance).getChallengeId();
        }

        public ByteString getChallengeIdBytes() {
            return ((Challenge) instance).getChallengeIdBytes();
        }

        public Builder setChallengeId(String value) {
            copyOnWrite();
            Challenge.setChallengeIdOn((Challenge) instance, value);
            return this;
        }

        public Builder clearChallengeId() {
            copyOnWrite();
            Challenge.clearChallengeIdOn((Challenge) instance);
            return this;
        }

        public Builder setChallengeIdBytes(ByteString value) {
            copyOnWrite();
            Challenge.setChallengeIdBytesOn((Challenge) instance, value);
            return this;
        }

        public ByteString getChallenge() {
            return ((Challenge) instance).getChallenge();
        }

        public Builder setChallenge(ByteString value) {
            copyOnWrite();
            Challenge.setChallengeOn((Challenge) instance, value);
            return this;
        }

        public Builder clearChallenge() {
            copyOnWrite();
            Challenge.clearChallengeOn((Challenge) instance);
            return this;
        }

        public long getExpiresAt() {
            return ((Challenge) instance).getExpiresAt();
        }

        public Builder setExpiresAt(long value) {
            copyOnWrite();
            Challenge.setExpiresAtOn((Challenge) instance, value);
            return this;
        }

        public Builder clearExpiresAt() {
            copyOnWrite();
            Challenge.clearExpiresAtOn((Challenge) instance);
            return this;
        }

    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // new mutable instance
            case 3: {
                return new Challenge();
            }
            // new builder
            case 4: {
                return new Builder(0);
            }
            // message info
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "challengeId_",
                        "challenge_",
                        "expiresAt_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\n\u0003\u0002";
                return GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            // default instance
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // lazily created parser
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Challenge.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // memoized is-initialized state
            case 0: {
                return (byte) 1;
            }
        }
        throw null;
    }

    private static final Challenge DEFAULT_INSTANCE;

    static {
        Challenge defaultInstance = new Challenge();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Challenge.class, DEFAULT_INSTANCE);
    }

    public static Challenge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Challenge getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    public static void setChallengeIdOn(Challenge instance, String value) {
        instance.setChallengeId(value);
    }


    public static void clearChallengeIdOn(Challenge instance) {
        instance.clearChallengeId();
    }


    public static void setChallengeIdBytesOn(Challenge instance, ByteString value) {
        instance.setChallengeIdBytes(value);
    }


    public static void setChallengeOn(Challenge instance, ByteString value) {
        instance.setChallenge(value);
    }


    public static void clearChallengeOn(Challenge instance) {
        instance.clearChallenge();
    }


    public static void setExpiresAtOn(Challenge instance, long value) {
        instance.setExpiresAt(value);
    }


    public static void clearExpiresAtOn(Challenge instance) {
        instance.clearExpiresAt();
    }

}
