/*
 * Serializes HTTP/2 frame headers and HPACK-encoded header blocks onto a FrameSink. writeHeaders
 * encodes every header into the shared buffer through the HpackDynamicTable. It then drains that
 * buffer as one HEADERS frame followed by as many CONTINUATION frames as needed, each capped at
 * maxFrameSize and each preceded by writeFrameHeader. close sets closed, and a closed writer
 * encodes nothing.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Hpack;
import okhttp3.internal.http2.Http2;
import okio.Buffer;
import okio.ByteString;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    public boolean closed;
    public final FrameSink sink;
    public final HpackDynamicTable hpackWriter;
    public final Buffer buffer = new Buffer();
    /**
     * The payload limit in bytes, which writeFrameHeader checks and writeHeaders uses to split
     * header blocks.
     */
    public int maxFrameSize = 16384;

    public Http2Writer(FrameSink sink) {
        this.sink = sink;
        // The HPACK encoder writes into this.buffer, so encoded bytes collect there until
        // writeHeaders copies them to the sink.
        this.hpackWriter = new HpackDynamicTable(this.buffer);
    }

    /**
     * Writes the 9-byte frame header: a 24-bit length, a type byte, a flags byte and a 31-bit
     * stream id. A length above maxFrameSize, or a stream id with its top bit set, throws
     * IllegalArgumentException before any byte is written.
     */
    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Level level = Level.FINE;
        Logger logger = Logger.getLogger(Http2.class.getName());
        if (logger.isLoggable(level)) {
            logger.fine(Http2.INSTANCE.frameLog(false, streamId, length, type, flags));
        }
        int maxFrameSize = this.maxFrameSize;
        if (length > maxFrameSize) {
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);
        }
        if ((streamId & 0x80000000) != 0) {
            throw new IllegalArgumentException("reserved bit set: " + streamId);
        }
        FrameSink sink = this.sink;
        // The length goes out big-endian in three bytes; for example, 16384 (0x004000) is written
        // as 0x00, 0x40, 0x00.
        sink.writeByte((length >>> 16) & 255);
        sink.writeByte((length >>> 8) & 255);
        sink.writeByte(length & 255);
        sink.writeByte(type & 255);
        sink.writeByte(flags & 255);
        // The mask clears the reserved bit, which the check above already requires to be zero.
        sink.writeInt(Integer.MAX_VALUE & streamId);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() {
        this.closed = true;
        this.sink.close();
    }

    public final void writeHeaders(boolean endStream, int streamId, List headers) {
        if (this.closed) {
            Fail.illegalState("closed");
            return;
        }
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            Header header = (Header) headers.get(i);
            // Lowercasing lets a name in any letter case match the static and dynamic tables.
            ByteString name = header.name.toAsciiLowercase();
            ByteString value = header.value;
            Integer staticIndex = Hpack.INSTANCE.getNAME_TO_FIRST_INDEX().get(name);
            int headerIndex = -1;
            int headerNameIndex = -1;
            if (staticIndex != null) {
                int index = staticIndex.intValue();
                // The map gives a zero-based position in the static table, and adding one gives
                // the one-based index that HPACK uses.
                headerNameIndex = index + 1;
                // The value is compared only for one-based indexes 2 to 7, against the entry at
                // position index and the next one. For example, position 1 tests staticTable[1]
                // and staticTable[2], and a match yields full index 2 or 3.
                if (headerNameIndex >= 2 && headerNameIndex <= 7) {
                    Header[] staticTable = Hpack.INSTANCE.getSTATIC_HEADER_TABLE();
                    if (staticTable[index].value.equals(value)) {
                        headerIndex = headerNameIndex;
                    } else if (staticTable[headerNameIndex].value.equals(value)) {
                        headerIndex = index + 2;
                    }
                }
            }
            HpackDynamicTable hpackDynamicTable = this.hpackWriter;
            if (headerIndex == -1) {
                // Entries from head+1 to the end are scanned, and each gets the HPACK index of its
                // offset from head plus the static table length. A name and value match ends the
                // scan. Otherwise the first name-only match is kept, but only when the static
                // table gave no name index.
                for (int j = hpackDynamicTable.head + 1; j < hpackDynamicTable.table.length; j++) {
                    if (hpackDynamicTable.table[j].name.equals(name)) {
                        if (hpackDynamicTable.table[j].value.equals(value)) {
                            headerIndex = (j - hpackDynamicTable.head) + Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length;
                            break;
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = (j - hpackDynamicTable.head) + Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                // Indexed field: the index is written with a 7-bit prefix and the high bit set.
                hpackDynamicTable.writeInteger(headerIndex, 127, 128);
            } else if (headerNameIndex == -1) {
                // Byte 64 starts a literal with incremental indexing and a new name, so the name
                // and value are both sent and the header enters the dynamic table.
                hpackDynamicTable.sink.writeByte(64);
                hpackDynamicTable.writeLiteral(name);
                hpackDynamicTable.writeLiteral(value);
                hpackDynamicTable.insertEntry(header);
            } else {
                ByteString pseudoPrefix = Header.PSEUDO_PREFIX;
                name.getClass();
                // Regular names and the TARGET_AUTHORITY name reuse the indexed name with a 6-bit
                // prefix plus 0x40 and are added to the table. Other pseudo-header names use a
                // 4-bit prefix with no flag bits and are not inserted.
                if (!name.startsWith(pseudoPrefix) || Header.TARGET_AUTHORITY.equals(name)) {
                    hpackDynamicTable.writeInteger(headerNameIndex, 63, 64);
                    hpackDynamicTable.writeLiteral(value);
                    hpackDynamicTable.insertEntry(header);
                } else {
                    hpackDynamicTable.writeInteger(headerNameIndex, 15, 0);
                    hpackDynamicTable.writeLiteral(value);
                }
            }
        }
        Buffer buffer = this.buffer;
        long byteCount = buffer.size();
        int length = (int) Math.min(this.maxFrameSize, byteCount);
        long firstLength = length;
        // Flag 4 (END_HEADERS) goes on the HEADERS frame only when the whole block fits in it, and
        // flag 1 is added for endStream.
        byte flags = byteCount == firstLength ? (byte) 4 : (byte) 0;
        if (endStream) {
            flags = (byte) (flags | 1);
        }
        writeFrameHeader(streamId, length, (byte) 1, flags);
        FrameSink sink = this.sink;
        sink.write(firstLength, buffer);
        // The remainder is sent as type 9 CONTINUATION frames, and only the last of them carries
        // flag 4. For example, 40000 bytes with a 16384 limit become HEADERS 16384, then
        // CONTINUATION 16384 with flags 0, then CONTINUATION 7232 with flags 4.
        if (byteCount > firstLength) {
            long remaining = byteCount - firstLength;
            while (remaining > 0) {
                int continuationLength = (int) Math.min(this.maxFrameSize, remaining);
                long chunk = continuationLength;
                long left = remaining - chunk;
                writeFrameHeader(streamId, continuationLength, (byte) 9, left == 0 ? (byte) 4 : (byte) 0);
                sink.write(chunk, buffer);
                remaining = left;
            }
        }
    }
}
