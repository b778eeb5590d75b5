package unnamed;

import java.io.IOException;

/** A pipelined group of download requests failed; count is the size of that group. */
public final class BatchException extends IOException {
    public final int count;

    public BatchException(int count, Throwable cause) {
        super("BHTTP download group of " + count + " failed: " + cause.getMessage(), cause);
        this.count = count;
    }
}
