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

public final class ProtoSettings extends GeneratedMessageLite implements ProtoSettingsOrBuilder {
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int NOTES_FIELD_NUMBER = 1;
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 2;
    private String image_;
    private String notes_;
    private long version_;

    public static void clearImageField(ProtoSettings protoSettings) {
        protoSettings.clearImage();
    }

    public static void clearNotesField(ProtoSettings protoSettings) {
        protoSettings.clearNotes();
    }

    public static void clearVersionField(ProtoSettings protoSettings) {
        protoSettings.clearVersion();
    }

    public static ProtoSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setImageBytesField(ProtoSettings protoSettings, ByteString byteString2) {
        protoSettings.setImageBytes(byteString2);
    }

    public static void setImageField(ProtoSettings protoSettings, String str) {
        protoSettings.setImage(str);
    }

    public static void setNotesBytesField(ProtoSettings protoSettings, ByteString byteString2) {
        protoSettings.setNotesBytes(byteString2);
    }

    public static void setNotesField(ProtoSettings protoSettings, String str) {
        protoSettings.setNotes(str);
    }

    public static void setVersionField(ProtoSettings protoSettings, long j) {
        protoSettings.setVersion(j);
    }

    private ProtoSettings() {
        this.notes_ = "";
        this.image_ = "";
    }

    private void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private void clearNotes() {
        this.notes_ = getDefaultInstance().getNotes();
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtoSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setImage(String str) {
        str.getClass();
        this.image_ = str;
    }

    private void setImageBytes(ByteString byteString2) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString2);
        this.image_ = byteString2.toStringUtf8();
    }

    private void setNotes(String str) {
        str.getClass();
        this.notes_ = str;
    }

    private void setNotesBytes(ByteString byteString2) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString2);
        this.notes_ = byteString2.toStringUtf8();
    }

    private void setVersion(long j) {
        this.version_ = j;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoSettings();
            }
            if (ordinal != 4) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ProtoSettings.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new Builder(0);
        }
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0002\u0003Ȉ", new Object[]{"notes_", "version_", "image_"});
    }

    @Override // unnamed.ProtoSettingsOrBuilder
    public String getImage() {
        return this.image_;
    }

    @Override // unnamed.ProtoSettingsOrBuilder
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    @Override // unnamed.ProtoSettingsOrBuilder
    public String getNotes() {
        return this.notes_;
    }

    @Override // unnamed.ProtoSettingsOrBuilder
    public ByteString getNotesBytes() {
        return ByteString.copyFromUtf8(this.notes_);
    }

    @Override // unnamed.ProtoSettingsOrBuilder
    public long getVersion() {
        return this.version_;
    }

    public static Builder newBuilder(ProtoSettings protoSettings) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(protoSettings);
    }

    public static ProtoSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtoSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProtoSettings parseFrom(ByteString byteString2) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString2);
    }

    public static ProtoSettings parseFrom(ByteString byteString2, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString2, extensionRegistryLite);
    }

    public static ProtoSettings parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProtoSettings parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProtoSettings parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtoSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProtoSettings parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
    }

    public static ProtoSettings parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ProtoSettingsOrBuilder {
        private Builder() {
            super(ProtoSettings.defaultInstance());
        }

        public Builder clearImage() {
            copyOnWrite();
            ProtoSettings.clearImageField((ProtoSettings) this.instance);
            return this;
        }

        public Builder clearNotes() {
            copyOnWrite();
            ProtoSettings.clearNotesField((ProtoSettings) this.instance);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ProtoSettings.clearVersionField((ProtoSettings) this.instance);
            return this;
        }

        @Override // unnamed.ProtoSettingsOrBuilder
        public String getImage() {
            return ((ProtoSettings) this.instance).getImage();
        }

        @Override // unnamed.ProtoSettingsOrBuilder
        public ByteString getImageBytes() {
            return ((ProtoSettings) this.instance).getImageBytes();
        }

        @Override // unnamed.ProtoSettingsOrBuilder
        public String getNotes() {
            return ((ProtoSettings) this.instance).getNotes();
        }

        @Override // unnamed.ProtoSettingsOrBuilder
        public ByteString getNotesBytes() {
            return ((ProtoSettings) this.instance).getNotesBytes();
        }

        @Override // unnamed.ProtoSettingsOrBuilder
        public long getVersion() {
            return ((ProtoSettings) this.instance).getVersion();
        }

        public Builder setImage(String str) {
            copyOnWrite();
            ProtoSettings.setImageField((ProtoSettings) this.instance, str);
            return this;
        }

        public Builder setImageBytes(ByteString byteString2) {
            copyOnWrite();
            ProtoSettings.setImageBytesField((ProtoSettings) this.instance, byteString2);
            return this;
        }

        public Builder setNotes(String str) {
            copyOnWrite();
            ProtoSettings.setNotesField((ProtoSettings) this.instance, str);
            return this;
        }

        public Builder setNotesBytes(ByteString byteString2) {
            copyOnWrite();
            ProtoSettings.setNotesBytesField((ProtoSettings) this.instance, byteString2);
            return this;
        }

        public Builder setVersion(long j) {
            copyOnWrite();
            ProtoSettings.setVersionField((ProtoSettings) this.instance, j);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }
}
