/*
 * Exposes the payloads of consecutive HTTP/2 CONTINUATION frames read from frameSource as one
 * continuous byte source. n serves bytes from the current frame; when remainingLength reaches zero
 * it skips that frame's padding, returns -1 if the previous header had flag bit 4 (END_HEADERS)
 * set, and otherwise reads the next frame header, rejecting any frame type other than 9 or a
 * change of stream id.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationFrameSource implements qn2 {
  public final w72 frameSource;
  public int remainingLength;
  public int paddingLength;
  public int flags;
  public int lastStreamId;

  public ContinuationFrameSource(w72 bufferedSource) {
    this.frameSource = bufferedSource;
  }

  @Override
  public final iv2 b() {
    return this.frameSource.a.b();
  }

  @Override
  public final void close() {
  }

  @Override
  public final long n(long byteCount, om sink) {
    try {
      w72 bufferedSource;
      // Loops so that zero-length frames are passed over until one has payload.
      while (true) {
        int i = this.remainingLength;
        bufferedSource = this.frameSource;
        if (i != 0) {
          break;
        }
        bufferedSource.C(this.paddingLength);
        this.paddingLength = 0;
        if ((this.flags & 4) != 0) {
          return -1L;
        }
        int prevLastStreamId = this.lastStreamId;
        int length = jc3.l(bufferedSource);
        this.remainingLength = length;
        int type = bufferedSource.j() & 255;
        this.flags = bufferedSource.j() & 255;
        Logger logger = d81.d;
        if (logger.isLoggable(Level.FINE)) {
          ao byteString = p71.a;
          logger.fine(p71.b(true, this.lastStreamId, length, type, this.flags));
        }
        // Masking clears the reserved high bit of the 32-bit stream id.
        this.lastStreamId = bufferedSource.r() & Integer.MAX_VALUE;
        if (type != 9) {
          throw new IOException(type + " != TYPE_CONTINUATION");
        }
        if (this.lastStreamId != prevLastStreamId) {
          Fail.h("TYPE_CONTINUATION streamId changed");
          return 0;
        }
      }
      // Reads stop at the frame boundary: byteCount 100 with 30 bytes left in the frame reads at
      // most 30.
      long readBytes = bufferedSource.n(Math.min(byteCount, (long) this.remainingLength), sink);
      if (readBytes == -1) {
        return -1L;
      }
      this.remainingLength -= (int) readBytes;
      return readBytes;
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
