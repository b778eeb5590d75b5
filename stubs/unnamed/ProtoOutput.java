package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Stand-in for protobuf's CodedOutputStream over a stream, with the count of bytes written but not
 * yet flushed open as position.
 */
public final class ProtoOutput {
    public static final Logger LOGGER = Logger.getLogger(ProtoOutput.class.getName());

    public final CodedOutputStream coded;
    public int position;

    public ProtoOutput(OutputStream output, int bufferSize) {
        this.coded = CodedOutputStream.newInstance(output, bufferSize);
    }

    public void flush() throws IOException {
        coded.flush();
        position = 0;
    }
}
