/*
 * Serialises values into protobuf wire format on the stream held in out. A field's number comes
 * from the ProtoField entry in its FieldSpec properties, and every record starts with a varint key
 * of number << 3 | wire type. encodeObject picks an encoding by runtime type and recurses into
 * collections, maps and nested messages. A nested message is encoded twice: first into a byte
 * counter swapped in for out to learn its length, then to the real stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtoWriter implements ValueWriter {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Fields numbered 1 and 2, named key and value, the layout protobuf uses for map entries.
     */
    public static final FieldSpec KEY_DESCRIPTOR;
    public static final FieldSpec VALUE_DESCRIPTOR;
    public static final EntryEncoder ZERO_ENCODER;
    /**
     * One ValueContext serves every value-encoder call, and encodeObject resets its fields before
     * each use, so such calls cannot overlap.
     */
    public final ValueContext context = new ValueContext(this);
    /**
     * Not final: encodeNested swaps in a counting stream for the length pass and restores this one
     * afterwards.
     */
    public OutputStream out;
    /**
     * Keyed by Class and queried with getClass(), so a subclass does not match an encoder
     * registered for its parent.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    static {
        HashMap keyProperties = CommonUtils.mapOf(ProtoField.class, new ProtobufTag(1));
        KEY_DESCRIPTOR = new FieldSpec("key", CommonUtils.frozenCopy(keyProperties));
        HashMap valueProperties = CommonUtils.mapOf(ProtoField.class, new ProtobufTag(2));
        VALUE_DESCRIPTOR = new FieldSpec("value", CommonUtils.frozenCopy(valueProperties));
        ZERO_ENCODER = new EntryEncoder(1);
    }

    public ProtoWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap objectEncoders, HashMap valueEncoders) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    public static int getTag(FieldSpec field) {
        Map map = field.properties;
        ProtoField protoField = (ProtoField) map.get(ProtoField.class);
        if (protoField != null) {
            return protoField.tag();
        }
        throw new ProxyException("Field has no @Protobuf config");
    }

    @Override
    public final ValueWriter writeBoolean(FieldSpec field, boolean value) throws IOException {
        // The write* methods all pass skipDefault true, so false, 0 and 0.0 produce no bytes.
        encodeInt32(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(FieldSpec field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeInt(FieldSpec field, int value) throws IOException {
        encodeInt32(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeLong(FieldSpec field, long value) throws IOException {
        encodeInt64(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter writeObject(FieldSpec field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    public final void encodeDouble(FieldSpec field, double value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0.0d) {
            // Wire type 1 with eight little-endian bytes; for tag 3 the key byte is 25.
            writeVarint32((getTag(field) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        }
    }

    public final void encodeInt32(FieldSpec field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Map map = field.properties;
            ProtoField protoField = (ProtoField) map.get(ProtoField.class);
            if (protoField == null) {
                throw new ProxyException("Field has no @Protobuf config");
            }
            // Ordinal 0 is a plain varint, 1 a zigzag varint, 2 a fixed 32-bit value with wire
            // type 5; any other ordinal writes nothing.
            int encoding = protoField.intEncoding().ordinal();
            if (encoding == 0) {
                writeVarint32(protoField.tag() << 3);
                // A negative value is shifted unsigned in writeVarint32, so -1 takes five bytes.
                writeVarint32(value);
                return;
            }
            if (encoding == 1) {
                // Zigzag encoding for signed values.
                writeVarint32(protoField.tag() << 3);
                // Zigzag turns -1 into 1 and 1 into 2, which keeps small negatives short.
                writeVarint32((value >> 31) ^ (value << 1));
            } else {
                if (encoding != 2) {
                    return;
                }
                writeVarint32((protoField.tag() << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }
    }

    public final void encodeInt64(FieldSpec field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Map map = field.properties;
            ProtoField protoField = (ProtoField) map.get(ProtoField.class);
            if (protoField == null) {
                throw new ProxyException("Field has no @Protobuf config");
            }
            int encoding = protoField.intEncoding().ordinal();
            if (encoding == 0) {
                writeVarint32(protoField.tag() << 3);
                writeVarint64(value);
                return;
            }
            if (encoding == 1) {
                // Zigzag encoding for signed values.
                writeVarint32(protoField.tag() << 3);
                // -1 becomes 1 and 1 becomes 2 here as well, over 64 bits.
                writeVarint64((value >> 63) ^ (value << 1));
            } else {
                if (encoding != 2) {
                    return;
                }
                // A fixed long is wire type 1 with eight little-endian bytes.
                writeVarint32((protoField.tag() << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }
    }

    public final void encodeNested(MessageEncoder encoder, FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        // First pass only counts the bytes so the length prefix can be written.
        ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        long size;
        try {
            OutputStream outputStream = this.out;
            // While out points at the counter, the encoder's output is only counted, not written.
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                // out is restored even if the encoder throws, so later writes still reach the real
                // stream.
                this.out = outputStream;
            }
            size = counter.count;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        counter.close();
        // An empty nested message under skipDefault writes neither its key nor its length.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32((getTag(field) << 3) | 2);
        writeVarint64(size);
        // The encoder runs again on the real stream, so it must produce exactly the byte count it
        // gave in the first pass.
        encoder.encode(obj, this);
    }

    public final void encodeObject(FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        // A null value writes nothing. Strings, collections, maps and boxed values are handled
        // before any registered encoder is consulted.
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!skipDefault || charSequence.length() != 0) {
                    writeVarint32((getTag(field) << 3) | 2);
                    // The length prefix is the UTF-8 byte count, not the char count: "é" is one
                    // char but two bytes.
                    byte[] bytes = charSequence.toString().getBytes(UTF8);
                    writeVarint32(bytes.length);
                    this.out.write(bytes);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                Iterator it = ((Collection) obj).iterator();
                while (it.hasNext()) {
                    // Each element becomes its own record under the same field, with skipDefault
                    // false so zero or empty elements are kept.
                    encodeObject(field, it.next(), false);
                }
                return;
            }
            if (obj instanceof Map) {
                Iterator it2 = ((Map) obj).entrySet().iterator();
                while (it2.hasNext()) {
                    // Each map entry is written as a nested message through ZERO_ENCODER and is
                    // kept even when empty.
                    encodeNested(ZERO_ENCODER, field, (Map.Entry) it2.next(), false);
                }
                return;
            }
            if (obj instanceof Double) {
                encodeDouble(field, ((Double) obj).doubleValue(), skipDefault);
                return;
            }
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!skipDefault || floatValue != 0.0f) {
                    writeVarint32((getTag(field) << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                    return;
                }
                return;
            }
            if (obj instanceof Number) {
                // Integer, Long, Short and any other Number here are taken through longValue and
                // written as int64.
                encodeInt64(field, ((Number) obj).longValue(), skipDefault);
                return;
            }
            if (obj instanceof Boolean) {
                encodeInt32(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (!(obj instanceof byte[])) {
                // An object encoder wins over a value encoder registered for the same class.
                MessageEncoder encoder = (MessageEncoder) this.objectEncoders.get(obj.getClass());
                if (encoder != null) {
                    encodeNested(encoder, field, obj, skipDefault);
                    return;
                }
                ScalarEncoder valueEncoder = (RegisteredValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    ValueContext valueContext = this.context;
                    // Reset on each call, so the value encoder sees this field and skipDefault,
                    // and encoded starts false.
                    valueContext.encoded = false;
                    valueContext.field = field;
                    valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(obj, valueContext);
                    return;
                }
                if (obj instanceof Sizable) {
                    // Sizable and Enum values always skip zero, whatever the caller passed: a size
                    // of 0 or the first enum constant writes nothing.
                    encodeInt32(field, ((Sizable) obj).size(), true);
                    return;
                } else {
                    if (obj instanceof Enum) {
                        encodeInt32(field, ((Enum) obj).ordinal(), true);
                        return;
                    }
                    // A type with no registered encoder is written as a nested message through
                    // FallbackEncoders.DEFAULT.
                    encodeNested(FallbackEncoders.DEFAULT, field, obj, skipDefault);
                    return;
                }
            }
            byte[] bytes = (byte[]) obj;
            if (!skipDefault || bytes.length != 0) {
                writeVarint32((getTag(field) << 3) | 2);
                writeVarint32(bytes.length);
                this.out.write(bytes);
            }
        }
    }

    public final void writeVarint32(int i) throws IOException {
        while (true) {
            long j = i;
            // Seven bits go in each byte, with the high bit set while more bytes follow: 300 is
            // written as 0xAC then 0x02.
            if ((j & (-128)) == 0) {
                this.out.write(((int) j) & 127);
                return;
            } else {
                this.out.write((((int) j) & 127) | 128);
                i >>>= 7;
            }
        }
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            if ((j & (-128)) == 0) {
                this.out.write(((int) j) & 127);
                return;
            } else {
                // The unsigned shift lets a negative long finish after ten bytes.
                this.out.write((((int) j) & 127) | 128);
                j >>>= 7;
            }
        }
    }
}
