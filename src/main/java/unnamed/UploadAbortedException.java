package unnamed;

import java.io.IOException;

/** An xhttp upload ended because the stream was closed or the uploading thread interrupted. */
public final class UploadAbortedException extends IOException {
    public UploadAbortedException(String message, Throwable cause) {
        super(message, cause);
    }
}
