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

public final class ConfigEntry extends GeneratedMessageLite implements ConfigEntryOrBuilder {
    private static final ConfigEntry DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 4;
    private String id_ = "";
    private String name_ = "";
    private String type_ = "";
    private String value_ = "";

    static {
        ConfigEntry configEntry = new ConfigEntry();
        DEFAULT_INSTANCE = configEntry;
        GeneratedMessageLite.registerDefaultInstance(ConfigEntry.class, configEntry);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    public static void resetId(ConfigEntry configEntry) {
        configEntry.clearId();
    }

    public static void resetName(ConfigEntry configEntry) {
        configEntry.clearName();
    }

    public static void resetType(ConfigEntry configEntry) {
        configEntry.clearType();
    }

    public static void resetValue(ConfigEntry configEntry) {
        configEntry.clearValue();
    }

    public static ConfigEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setType(String str) {
        str.getClass();
        this.type_ = str;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    private void setValue(String str) {
        str.getClass();
        this.value_ = str;
    }

    private void setValueBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.value_ = byteString.toStringUtf8();
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser created;
                                synchronized (ConfigEntry.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(0);
                }
                return new ConfigEntry();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"id_", "name_", "type_", "value_"});
        }
        return (byte) 1;
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final String getId() {
        return this.id_;
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final String getName() {
        return this.name_;
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final String getType() {
        return this.type_;
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final String getValue() {
        return this.value_;
    }

    @Override // unnamed.ConfigEntryOrBuilder
    public final ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ConfigEntryOrBuilder {
        private Builder() {
            super(ConfigEntry.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearId() {
            copyOnWrite();
            ConfigEntry.resetId((ConfigEntry) this.instance);
            return this;
        }

        public final Builder clearName() {
            copyOnWrite();
            ConfigEntry.resetName((ConfigEntry) this.instance);
            return this;
        }

        public final Builder clearType() {
            copyOnWrite();
            ConfigEntry.resetType((ConfigEntry) this.instance);
            return this;
        }

        public final Builder clearValue() {
            copyOnWrite();
            ConfigEntry.resetValue((ConfigEntry) this.instance);
            return this;
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final String getId() {
            return ((ConfigEntry) this.instance).getId();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final ByteString getIdBytes() {
            return ((ConfigEntry) this.instance).getIdBytes();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final String getName() {
            return ((ConfigEntry) this.instance).getName();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final ByteString getNameBytes() {
            return ((ConfigEntry) this.instance).getNameBytes();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final String getType() {
            return ((ConfigEntry) this.instance).getType();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final ByteString getTypeBytes() {
            return ((ConfigEntry) this.instance).getTypeBytes();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final String getValue() {
            return ((ConfigEntry) this.instance).getValue();
        }

        @Override // unnamed.ConfigEntryOrBuilder
        public final ByteString getValueBytes() {
            return ((ConfigEntry) this.instance).getValueBytes();
        }

        public final Builder setId(String str) {
            copyOnWrite();
            ConfigEntry.assignId((ConfigEntry) this.instance, str);
            return this;
        }

        public final Builder setIdBytes(ByteString byteString) {
            copyOnWrite();
            ConfigEntry.assignIdBytes((ConfigEntry) this.instance, byteString);
            return this;
        }

        public final Builder setName(String str) {
            copyOnWrite();
            ConfigEntry.assignName((ConfigEntry) this.instance, str);
            return this;
        }

        public final Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            ConfigEntry.assignNameBytes((ConfigEntry) this.instance, byteString);
            return this;
        }

        public final Builder setType(String str) {
            copyOnWrite();
            ConfigEntry.assignType((ConfigEntry) this.instance, str);
            return this;
        }

        public final Builder setTypeBytes(ByteString byteString) {
            copyOnWrite();
            ConfigEntry.assignTypeBytes((ConfigEntry) this.instance, byteString);
            return this;
        }

        public final Builder setValue(String str) {
            copyOnWrite();
            ConfigEntry.assignValue((ConfigEntry) this.instance, str);
            return this;
        }

        public final Builder setValueBytes(ByteString byteString) {
            copyOnWrite();
            ConfigEntry.assignValueBytes((ConfigEntry) this.instance, byteString);
            return this;
        }
    }

    public static ConfigEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ConfigEntry() {
    }

    public static ConfigEntry parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Builder newBuilder(ConfigEntry configEntry) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(configEntry);
    }

    public static ConfigEntry parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConfigEntry parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void assignId(ConfigEntry configEntry, String str) {
        configEntry.setId(str);
    }

    public static void assignIdBytes(ConfigEntry configEntry, ByteString byteString) {
        configEntry.setIdBytes(byteString);
    }

    public static void assignName(ConfigEntry configEntry, String str) {
        configEntry.setName(str);
    }

    public static void assignNameBytes(ConfigEntry configEntry, ByteString byteString) {
        configEntry.setNameBytes(byteString);
    }

    public static void assignType(ConfigEntry configEntry, String str) {
        configEntry.setType(str);
    }

    public static void assignTypeBytes(ConfigEntry configEntry, ByteString byteString) {
        configEntry.setTypeBytes(byteString);
    }

    public static void assignValue(ConfigEntry configEntry, String str) {
        configEntry.setValue(str);
    }

    public static void assignValueBytes(ConfigEntry configEntry, ByteString byteString) {
        configEntry.setValueBytes(byteString);
    }

    public static ConfigEntry parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ConfigEntry parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ConfigEntry parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConfigEntry parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ConfigEntry parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ConfigEntry parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ConfigEntry parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
