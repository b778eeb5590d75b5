package unnamed;

import java.io.OutputStream;

/** An OutputStream that drops every byte written to it. */
public final class NullOutputStream extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
