// Replacement for a package-private member of firebase-encoders-proto: the constructor of its
// ProtobufDataEncoderContext, which TypedHolder's copy of ProtobufEncoder.encode makes. A value with
// no encoder fails as ProtobufEncoder's default fallback fails it.
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.OutputStream;
import java.util.Map;

public final class ProtobufContexts {
    private static final ObjectEncoder<Object> NO_ENCODER = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    private ProtobufContexts() {
    }

    /** The protobuf encoder context that writes to out with the given encoders. */
    public static ObjectEncoderContext newContext(OutputStream out, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders) {
        return new ProtobufDataEncoderContext(out, objectEncoders, valueEncoders, NO_ENCODER);
    }
}
