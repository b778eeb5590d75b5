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

public final class SessionInfo2 extends GeneratedMessageLite implements SessionInfo2OrBuilder {
    public static final int CREDENTIAL_ID_FIELD_NUMBER = 3;
    private static final SessionInfo2 DEFAULT_INSTANCE;
    public static final int EXPIRES_AT_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int SESSION_TOKEN_FIELD_NUMBER = 1;
    private long expiresAt_;
    private String sessionToken_ = "";
    private String credentialId_ = "";

    private SessionInfo2() {
    }

    private void clearCredentialId() {
        this.credentialId_ = getDefaultInstance().getCredentialId();
    }

    private void clearExpiresAt() {
        this.expiresAt_ = 0L;
    }

    private void clearSessionToken() {
        this.sessionToken_ = getDefaultInstance().getSessionToken();
    }

    public static SessionInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCredentialId(String str) {
        str.getClass();
        this.credentialId_ = str;
    }

    private void setCredentialIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.credentialId_ = value.toStringUtf8();
    }

    private void setExpiresAt(long j) {
        this.expiresAt_ = j;
    }

    private void setSessionToken(String str) {
        str.getClass();
        this.sessionToken_ = str;
    }

    private void setSessionTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionToken_ = value.toStringUtf8();
    }

    public static SessionInfo2 parseFrom(ByteString value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, registry);
    }

    public static SessionInfo2 parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
    public static SessionInfo2 parseFrom(ByteString value) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static SessionInfo2 parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionInfo2 parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SessionInfo2 parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SessionInfo2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static SessionInfo2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static SessionInfo2 parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static SessionInfo2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SessionInfo2 parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    static {
        SessionInfo2 instance = new SessionInfo2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionInfo2.class, instance);
    }


    public static SessionInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SessionInfo2 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearCredentialIdOf(SessionInfo2 sessionInfo) {
        sessionInfo.clearCredentialId();
    }

    public static void clearExpiresAtOf(SessionInfo2 sessionInfo) {
        sessionInfo.clearExpiresAt();
    }

    public static void clearSessionTokenOf(SessionInfo2 sessionInfo) {
        sessionInfo.clearSessionToken();
    }

    public static void setCredentialIdOf(SessionInfo2 sessionInfo, String str) {
        sessionInfo.setCredentialId(str);
    }

    public static void setCredentialIdBytesOf(SessionInfo2 sessionInfo, ByteString value) {
        sessionInfo.setCredentialIdBytes(value);
    }

    public static void setExpiresAtOf(SessionInfo2 sessionInfo, long j) {
        sessionInfo.setExpiresAt(j);
    }

    public static void setSessionTokenOf(SessionInfo2 sessionInfo, String str) {
        sessionInfo.setSessionToken(str);
    }

    public static void setSessionTokenBytesOf(SessionInfo2 sessionInfo, ByteString value) {
        sessionInfo.setSessionTokenBytes(value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0002\u0003Ȉ", new Object[]{"sessionToken_", "expiresAt_", "credentialId_"});
            case 3:
                return new SessionInfo2();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    @Override
    public String getCredentialId() {
        return this.credentialId_;
    }

    @Override
    public ByteString getCredentialIdBytes() {
        return ByteString.copyFromUtf8(this.credentialId_);
    }

    @Override
    public long getExpiresAt() {
        return this.expiresAt_;
    }

    @Override
    public String getSessionToken() {
        return this.sessionToken_;
    }

    @Override
    public ByteString getSessionTokenBytes() {
        return ByteString.copyFromUtf8(this.sessionToken_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements SessionInfo2OrBuilder {
        private Builder() {
            super(SessionInfo2.defaultInstance());
        }

        public Builder clearCredentialId() {
            copyOnWrite();
            SessionInfo2.clearCredentialIdOf((SessionInfo2) this.instance);
            return this;
        }

        public Builder clearExpiresAt() {
            copyOnWrite();
            SessionInfo2.clearExpiresAtOf((SessionInfo2) this.instance);
            return this;
        }

        public Builder clearSessionToken() {
            copyOnWrite();
            SessionInfo2.clearSessionTokenOf((SessionInfo2) this.instance);
            return this;
        }

        @Override
        public String getCredentialId() {
            return ((SessionInfo2) this.instance).getCredentialId();
        }

        @Override
        public ByteString getCredentialIdBytes() {
            return ((SessionInfo2) this.instance).getCredentialIdBytes();
        }

        @Override
        public long getExpiresAt() {
            return ((SessionInfo2) this.instance).getExpiresAt();
        }

        @Override
        public String getSessionToken() {
            return ((SessionInfo2) this.instance).getSessionToken();
        }

        @Override
        public ByteString getSessionTokenBytes() {
            return ((SessionInfo2) this.instance).getSessionTokenBytes();
        }

        public Builder setCredentialId(String str) {
            copyOnWrite();
            SessionInfo2.setCredentialIdOf((SessionInfo2) this.instance, str);
            return this;
        }

        public Builder setCredentialIdBytes(ByteString value) {
            copyOnWrite();
            SessionInfo2.setCredentialIdBytesOf((SessionInfo2) this.instance, value);
            return this;
        }

        public Builder setExpiresAt(long j) {
            copyOnWrite();
            SessionInfo2.setExpiresAtOf((SessionInfo2) this.instance, j);
            return this;
        }

        public Builder setSessionToken(String str) {
            copyOnWrite();
            SessionInfo2.setSessionTokenOf((SessionInfo2) this.instance, str);
            return this;
        }

        public Builder setSessionTokenBytes(ByteString value) {
            copyOnWrite();
            SessionInfo2.setSessionTokenBytesOf((SessionInfo2) this.instance, value);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }
}
