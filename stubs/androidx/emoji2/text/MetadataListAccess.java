package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Not part of AndroidX emoji2: a way, for code outside the package, to emoji2's package-private
 * MetadataListReader, which reads the emoji metadata table of a font file.
 */
public final class MetadataListAccess {
    private MetadataListAccess() {
    }

    /** The emoji metadata of the font file in buffer. */
    public static MetadataList read(ByteBuffer buffer) throws IOException {
        return MetadataListReader.read(buffer);
    }
}
