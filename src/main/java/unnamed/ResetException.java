package unnamed;

import java.io.IOException;

/** The server reset an xhttp stream: the stream has to start again, not resume. */
public final class ResetException extends IOException {
    public ResetException(String message) {
        super(message);
    }
}
