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

public final class TypedValue extends GeneratedMessageLite implements ValueOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int STRING_VALUE_FIELD_NUMBER = 3;
    public static final int INT_VALUE_FIELD_NUMBER = 4;
    public static final int BOOL_VALUE_FIELD_NUMBER = 5;
    public static final int BYTES_VALUE_FIELD_NUMBER = 6;

    private static volatile Parser PARSER;
    private static final TypedValue DEFAULT_INSTANCE = new TypedValue();

    private Object value_;
    private int valueCase_ = 0;
    private String name_ = "";
    private String type_ = "";

    private TypedValue() {
    }

    private void clearBoolValue() {
        if (this.valueCase_ == 5) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearBytesValue() {
        if (this.valueCase_ == 6) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearIntValue() {
        if (this.valueCase_ == 4) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearStringValue() {
        if (this.valueCase_ == 3) {
            this.valueCase_ = 0;
            this.value_ = null;
        }
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearValue() {
        this.valueCase_ = 0;
        this.value_ = null;
    }

    public static void clearBoolValueOf(TypedValue typedValue) {
        typedValue.clearBoolValue();
    }

    public static void clearBytesValueOf(TypedValue typedValue) {
        typedValue.clearBytesValue();
    }

    public static TypedValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearIntValueOf(TypedValue typedValue) {
        typedValue.clearIntValue();
    }

    public static void clearNameOf(TypedValue typedValue) {
        typedValue.clearName();
    }

    public static void clearStringValueOf(TypedValue typedValue) {
        typedValue.clearStringValue();
    }

    public static void clearTypeOf(TypedValue typedValue) {
        typedValue.clearType();
    }

    public static void clearValueOf(TypedValue typedValue) {
        typedValue.clearValue();
    }

    public static void setBoolValueOf(TypedValue typedValue, boolean value) {
        typedValue.setBoolValue(value);
    }

    public static void setBytesValueOf(TypedValue typedValue, ByteString byteString) {
        typedValue.setBytesValue(byteString);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setIntValueOf(TypedValue typedValue, long l) {
        typedValue.setIntValue(l);
    }

    public static void setNameOf(TypedValue typedValue, String name) {
        typedValue.setName(name);
    }

    public static TypedValue parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TypedValue parseFrom(ByteBuffer value) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setNameBytesOf(TypedValue typedValue, ByteString byteString) {
        typedValue.setNameBytes(byteString);
    }

    public static void setStringValueOf(TypedValue typedValue, String string) {
        typedValue.setStringValue(string);
    }

    public static void setStringValueBytesOf(TypedValue typedValue, ByteString byteString) {
        typedValue.setStringValueBytes(byteString);
    }

    private void setBoolValue(boolean value) {
        this.valueCase_ = 5;
        this.value_ = value;
    }

    private void setBytesValue(ByteString byteString) {
        byteString.getClass();
        this.valueCase_ = 6;
        this.value_ = byteString;
    }

    private void setIntValue(long l) {
        this.valueCase_ = 4;
        this.value_ = l;
    }

    private void setName(String string) {
        string.getClass();
        this.name_ = string;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setStringValue(String string) {
        string.getClass();
        this.valueCase_ = 3;
        this.value_ = string;
    }

    private void setStringValueBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.value_ = byteString.toStringUtf8();
        this.valueCase_ = 3;
    }

    private void setType(String string) {
        string.getClass();
        this.type_ = string;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    public static void setTypeOf(TypedValue typedValue, String string) {
        typedValue.setType(string);
    }

    public static void setTypeBytesOf(TypedValue typedValue, ByteString byteString) {
        typedValue.setTypeBytes(byteString);
    }

    public static TypedValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"value_", "valueCase_", "name_", "type_"};
                String string = "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u023b\u0000\u00045\u0000\u0005:\u0000\u0006=\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, string, objectArray);
            }
            case 3: {
                return new TypedValue();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TypedValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    @Override
    public boolean getBoolValue() {
        if (this.valueCase_ == 5) {
            return (Boolean) this.value_;
        }
        return false;
    }

    @Override
    public ByteString getBytesValue() {
        if (this.valueCase_ == 6) {
            return (ByteString) this.value_;
        }
        return ByteString.EMPTY;
    }

    @Override
    public long getIntValue() {
        if (this.valueCase_ == 4) {
            return (Long) this.value_;
        }
        return 0L;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getStringValue() {
        if (this.valueCase_ == 3) {
            return (String) this.value_;
        }
        return "";
    }

    @Override
    public ByteString getStringValueBytes() {
        return ByteString.copyFromUtf8(this.valueCase_ == 3 ?
                (String) this.value_ : "");
    }

    @Override
    public String getType() {
        return this.type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    @Override
    public ValueCase getValueCase() {
        return ValueCase.forNumber(this.valueCase_);
    }

    @Override
    public boolean hasBoolValue() {
        return this.valueCase_ == 5;
    }

    @Override
    public boolean hasBytesValue() {
        return this.valueCase_ == 6;
    }

    @Override
    public boolean hasIntValue() {
        return this.valueCase_ == 4;
    }

    @Override
    public boolean hasStringValue() {
        return this.valueCase_ == 3;
    }

    public static Builder newBuilder(TypedValue typedValue) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(typedValue);
    }

    public static TypedValue parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TypedValue parseFrom(ByteBuffer value, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, value, extensionRegistryLite);
    }

    public static TypedValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TypedValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static TypedValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TypedValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static TypedValue parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TypedValue parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TypedValue parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
    }

    public static TypedValue parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistryLite);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TypedValue.class, DEFAULT_INSTANCE);
    }

    public enum ValueCase {
        STRING_VALUE(3),
        INT_VALUE(4),
        BOOL_VALUE(5),
        BYTES_VALUE(6),
        VALUE_NOT_SET(0);

        private final int value;

        private ValueCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static ValueCase valueOf(int i) {
            return forNumber(i);
        }

        public static ValueCase forNumber(int i) {
            if (i == 0) {
                return VALUE_NOT_SET;
            }
            switch (i) {
                case 3:
                    return STRING_VALUE;
                case 4:
                    return INT_VALUE;
                case 5:
                    return BOOL_VALUE;
                case 6:
                    return BYTES_VALUE;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ValueOrBuilder {
        private Builder() {
            super(TypedValue.defaultInstance());
        }

        public Builder clearBoolValue() {
            copyOnWrite();
            TypedValue.clearBoolValueOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearBytesValue() {
            copyOnWrite();
            TypedValue.clearBytesValueOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearIntValue() {
            copyOnWrite();
            TypedValue.clearIntValueOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            TypedValue.clearNameOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearStringValue() {
            copyOnWrite();
            TypedValue.clearStringValueOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            TypedValue.clearTypeOf((TypedValue) this.instance);
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            TypedValue.clearValueOf((TypedValue) this.instance);
            return this;
        }

        @Override
        public boolean getBoolValue() {
            return ((TypedValue) this.instance).getBoolValue();
        }

        @Override
        public ByteString getBytesValue() {
            return ((TypedValue) this.instance).getBytesValue();
        }

        @Override
        public long getIntValue() {
            return ((TypedValue) this.instance).getIntValue();
        }

        @Override
        public String getName() {
            return ((TypedValue) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((TypedValue) this.instance).getNameBytes();
        }

        @Override
        public String getStringValue() {
            return ((TypedValue) this.instance).getStringValue();
        }

        @Override
        public ByteString getStringValueBytes() {
            return ((TypedValue) this.instance).getStringValueBytes();
        }

        @Override
        public String getType() {
            return ((TypedValue) this.instance).getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return ((TypedValue) this.instance).getTypeBytes();
        }

        @Override
        public ValueCase getValueCase() {
            return ((TypedValue) this.instance).getValueCase();
        }

        @Override
        public boolean hasBoolValue() {
            return ((TypedValue) this.instance).hasBoolValue();
        }

        @Override
        public boolean hasBytesValue() {
            return ((TypedValue) this.instance).hasBytesValue();
        }

        @Override
        public boolean hasIntValue() {
            return ((TypedValue) this.instance).hasIntValue();
        }

        @Override
        public boolean hasStringValue() {
            return ((TypedValue) this.instance).hasStringValue();
        }

        public Builder setBoolValue(boolean value) {
            copyOnWrite();
            TypedValue.setBoolValueOf((TypedValue) this.instance, value);
            return this;
        }

        public Builder setBytesValue(ByteString byteString) {
            copyOnWrite();
            TypedValue.setBytesValueOf((TypedValue) this.instance, byteString);
            return this;
        }

        public Builder setIntValue(long l) {
            copyOnWrite();
            TypedValue.setIntValueOf((TypedValue) this.instance, l);
            return this;
        }

        public Builder setName(String string) {
            copyOnWrite();
            TypedValue.setNameOf((TypedValue) this.instance, string);
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            TypedValue.setNameBytesOf((TypedValue) this.instance, byteString);
            return this;
        }

        public Builder setStringValue(String string) {
            copyOnWrite();
            TypedValue.setStringValueOf((TypedValue) this.instance, string);
            return this;
        }

        public Builder setStringValueBytes(ByteString byteString) {
            copyOnWrite();
            TypedValue.setStringValueBytesOf((TypedValue) this.instance, byteString);
            return this;
        }

        public Builder setType(String string) {
            copyOnWrite();
            TypedValue.setTypeOf((TypedValue) this.instance, string);
            return this;
        }

        public Builder setTypeBytes(ByteString byteString) {
            copyOnWrite();
            TypedValue.setTypeBytesOf((TypedValue) this.instance, byteString);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }
}
