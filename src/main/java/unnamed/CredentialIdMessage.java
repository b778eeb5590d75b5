package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CredentialIdMessage extends GeneratedMessageLite<CredentialIdMessage, CredentialIdMessage.Builder> implements CredentialIdOrBuilder {
    public static final int CREDENTIAL_ID_FIELD_NUMBER = 1;
    private static final CredentialIdMessage DEFAULT_INSTANCE;
    private static volatile Parser<CredentialIdMessage> PARSER;
    private String credentialId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CredentialIdMessage, CredentialIdMessage.Builder> implements CredentialIdOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(CredentialIdMessage.defaultInstance());
        }

        public Builder clearCredentialId() {
            copyOnWrite();
            CredentialIdMessage.clearCredentialIdOn(this.instance);
            return this;
        }

        @Override
        public String getCredentialId() {
            return this.instance.getCredentialId();
        }

        @Override
        public ByteString getCredentialIdBytes() {
            return this.instance.getCredentialIdBytes();
        }

        public Builder setCredentialId(String str) {
            copyOnWrite();
            CredentialIdMessage.setCredentialIdOn(this.instance, str);
            return this;
        }

        public Builder setCredentialIdBytes(ByteString byteString) {
            copyOnWrite();
            CredentialIdMessage.setCredentialIdBytesOn(this.instance, byteString);
            return this;
        }
    }

    static {
        CredentialIdMessage credentialIdMessage = new CredentialIdMessage();
        DEFAULT_INSTANCE = credentialIdMessage;
        GeneratedMessageLite.registerDefaultInstance(CredentialIdMessage.class, credentialIdMessage);
    }

    private CredentialIdMessage() {
    }

    private void clearCredentialId() {
        this.credentialId_ = getDefaultInstance().getCredentialId();
    }

    public static void clearCredentialIdOn(CredentialIdMessage credentialIdMessage) {
        credentialIdMessage.clearCredentialId();
    }

    public static void setCredentialIdOn(CredentialIdMessage credentialIdMessage, String str) {
        credentialIdMessage.setCredentialId(str);
    }

    public static CredentialIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCredentialIdBytesOn(CredentialIdMessage credentialIdMessage, ByteString byteString) {
        credentialIdMessage.setCredentialIdBytes(byteString);
    }

    public static CredentialIdMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CredentialIdMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CredentialIdMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CredentialIdMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCredentialId(String str) {
        str.getClass();
        this.credentialId_ = str;
    }

    private void setCredentialIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.credentialId_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                Object[] objects = {"credentialId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            }
            if (ordinal == 3) {
                return new CredentialIdMessage();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser<CredentialIdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CredentialIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return new Builder(0);
        }
        return (byte) 1;
    }

    @Override
    public String getCredentialId() {
        return this.credentialId_;
    }

    @Override
    public ByteString getCredentialIdBytes() {
        return ByteString.copyFromUtf8(this.credentialId_);
    }

    public static Builder newBuilder(CredentialIdMessage credentialIdMessage) {
        return DEFAULT_INSTANCE.createBuilder(credentialIdMessage);
    }

    public static CredentialIdMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CredentialIdMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CredentialIdMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CredentialIdMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CredentialIdMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CredentialIdMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CredentialIdMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CredentialIdMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CredentialIdMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CredentialIdMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
