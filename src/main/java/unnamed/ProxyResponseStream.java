/*
 * Wraps a stream that opens with a proxy's handshake reply, holding that reply back from callers
 * while reporting its HTTP status lines, then passes on everything after it. While state is 1,
 * read loops over readHandshakeChunk, which appends each source chunk to responseBuffer and asks
 * handshakeMatcher where the handshake ends, and over reportStatusLines, which rescans the whole
 * text so far. Once an end offset is found, state becomes 2, bytes past that offset are replayed
 * through drainPending, and later reads go straight to source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ProxyResponseStream extends InputStream {
  public static final byte[] EMPTY_BYTES = new byte[0];
  public static final ClosedIntRange DEFAULT_LIMITS = new ClosedIntRange(101, 201, 1);
  public static final Regex STATUS_PATTERN = new Regex("HTTP/\\d(?:\\.\\d)?\\s+(\\d{3})");
  /**
   * Any of these, matched ignoring case, can end a status line.
   */
  public static final List DELIMITERS = CollectionsKt.listOf(new String[]{"\r\n", "\r", "\n", "\\r\\n", "\\rn", "SSH-", "QUATANIX/"});
  public final InputStream source;
  public final TaskDispatcher cipherContext;
  public final HandshakeMatcher handshakeMatcher;
  public final ClosedIntRange bufferSizeLimit;
  public final MessageRelay.Listener listener;
  public final byte[] chunkBuffer;
  /**
   * Grows on demand up to 262144 bytes; responseLength counts the filled prefix.
   */
  public byte[] responseBuffer;
  public int responseLength;
  /**
   * Bytes read past the handshake end, served to callers before source is read again.
   */
  public byte[] pendingBytes;
  public int pendingOffset;
  public final byte[] singleByte;
  /**
   * 1 while the handshake is being collected, 2 once its end has been found.
   */
  public int state;
  /**
   * Number of status lines found by the previous scan of the buffer.
   */
  public int reportedCount;

  public ProxyResponseStream(InputStream source, TaskDispatcher cipherContext, HandshakeMatcher matcher, MessageRelay.Listener listener) {
    this.source = source;
    this.cipherContext = cipherContext;
    this.handshakeMatcher = matcher;
    this.bufferSizeLimit = ProxyResponseStream.DEFAULT_LIMITS;
    this.listener = listener;
    this.chunkBuffer = new byte[8192];
    this.responseBuffer = new byte[Math.min(8192, 262144)];
    this.pendingBytes = ProxyResponseStream.EMPTY_BYTES;
    this.singleByte = new byte[1];
    this.state = 1;
  }

  /**
   * Each match's line runs from its start to the nearest of the next match's start and the first
   * delimiter at or after the match end, with trailing whitespace trimmed. A match with neither
   * boundary is skipped, so a line whose end has not arrived yet is not returned. Example:
   * "HTTP/1.1 200 Connection established\r\n" matches 0..11, "\r" is found at 35, giving "HTTP/1.1
   * 200 Connection established".
   */
  public static ArrayList findStatusLines(String text) {
    List list = SequencesKt.toList(STATUS_PATTERN.findAll(text, 0));
    ArrayList statuses = new ArrayList<>();
    int index = 0;
    for (Object x : list) {
      int startIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      MatchResult kq1 = (MatchResult) x;
      int position = kq1.getRange().getLast() + 1;
      MatchResult nextMatch = (MatchResult) CollectionsKt.getOrNull(list, startIndex);
      IntRange nextRange;
      Number boundary;
      if (nextMatch != null && (nextRange = nextMatch.getRange()) != null) {
        boundary = nextRange.getFirst();
      } else {
        boundary = null;
      }
      Set candidates = new LinkedHashSet();
      if (boundary != null) {
        candidates.add(Integer.valueOf(boundary.intValue()));
      }
      for (Object delimiter : DELIMITERS) {
        int delimiterPosition = StringsKt.indexOf(text, (String) delimiter, position, true);
        if (delimiterPosition >= 0) {
          candidates.add(Integer.valueOf(delimiterPosition));
        }
      }
      // The smallest candidate is the earliest boundary.
      Integer boundaryIdx = candidates.isEmpty() ? null : (Integer) Collections.min(candidates);
      String str = boundaryIdx != null ? text.substring(kq1.getRange().getFirst(), boundaryIdx.intValue()) : null;
      String status = null;
      if (str != null) {
        // drop trailing whitespace
        int endIndex = str.length() - 1;
        while (endIndex >= 0 && CharsKt.isWhitespace(str.charAt(endIndex))) {
          endIndex--;
        }
        status = str.subSequence(0, endIndex + 1).toString();
      }
      if (status != null) {
        statuses.add(status);
      }
      index = startIndex;
    }
    return statuses;
  }

  /**
   * Copies as many pending bytes as fit; once all are used, the reset makes read's pending check
   * fail.
   */
  public final int drainPending(int offset, int length, byte[] buffer) {
    int count = Math.min(length, pendingBytes.length - pendingOffset);
    System.arraycopy(pendingBytes, pendingOffset, buffer, offset, count);
    pendingOffset += count;
    if (pendingOffset == pendingBytes.length) {
      pendingBytes = EMPTY_BYTES;
      pendingOffset = 0;
    }
    return count;
  }

  public final void reportStatusLines(String text) {
    ArrayList statusLines = findStatusLines(text);
    // The whole buffer is rescanned on each call, so earlier lines come back; the previous count
    // is passed with the list, then replaced by the new total.
    for (String msg : (List<String>) xt.C(statusLines, reportedCount)) {
      MessageRelay.Listener statusListener = listener;
      if (statusListener != null) {
        statusListener.onMessage("<b>" + msg + "</b>");
      }
    }
    reportedCount = statusLines.size();
  }

  /**
   * Returns null at end of source; the pair's number is handshakeMatcher's end offset, which read
   * treats as not found when it is -1.
   */
  public final IntStringPair readHandshakeChunk() throws IOException {
    InputStream inputStream = source;
    byte[] chunk = chunkBuffer;
    int bytesRead = inputStream.read(chunk);
    if (bytesRead == -1) {
      return null;
    }

    int newLength = responseLength + bytesRead;
    if (newLength <= 262144) {
      byte[] buffer = responseBuffer;
      if (newLength > buffer.length) {
        // Example: capacity 8192 holding 8000 bytes, plus 500 read, gives max(8500, 16384) =
        // 16384.
        int newCapacity = Math.max(newLength, Math.min(buffer.length * 2, 262144));
        buffer = Arrays.copyOf(responseBuffer, newCapacity);
        responseBuffer = buffer;
      }

      ArrayUtils2.copyBytesWithDefaults(chunk, buffer, responseLength, 0, bytesRead, 4);
      responseLength = newLength;
      // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets.
      String text = new String(responseBuffer, 0, newLength, StandardCharsets.ISO_8859_1);
      byte[] data = responseBuffer;
      int dataLength = responseLength;
      return new IntStringPair(text, handshakeMatcher.findEnd(dataLength, data));
    } else {
      // The reply would exceed 262144 bytes.
      Fail.raise("Proxy handshake is too large");
      return null;
    }
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    Checks.checkBounds(offset, length, buffer);
    if (length == 0) {
      return 0;
    }
    if (pendingOffset < pendingBytes.length) {
      return drainPending(offset, length, buffer);
    }
    if (state == 2) {
      // After the handshake, reads pass straight to source.
      return source.read(buffer, offset, length);
    }
    while (state == 1) {
      IntStringPair handshakeChunk = readHandshakeChunk();
      if (handshakeChunk == null) {
        return -1;
      }
      int number = handshakeChunk.number;
      String status = handshakeChunk.text;
      reportStatusLines(status);
      if (number != -1) {
        state = 2;
        // pendingOffset starts at the end offset, so the handshake bytes are never returned, only
        // what followed them.
        pendingBytes = Arrays.copyOf(responseBuffer, responseLength);
        pendingOffset = number;
        responseLength = 0;
        // If the handshake filled the whole buffer, the loop ends because state is 2 and the read
        // falls through to source.
        if (pendingOffset < pendingBytes.length) {
          return drainPending(offset, length, buffer);
        }
      }
    }
    return source.read(buffer, offset, length);
  }

  @Override
  public final int read() throws IOException {
    if (read(singleByte, 0, 1) == -1) {
      return -1;
    }
    // Masking gives 0 to 255, so the byte 0xFF is not mistaken for -1.
    return singleByte[0] & 255;
  }
}
