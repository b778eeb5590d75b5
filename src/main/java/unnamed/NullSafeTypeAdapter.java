package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends jy2 {
    public final z41 factory;
    public final qq0 fieldType;
    /**
     * The delegate is built lazily on first use, and a race only builds an equal adapter twice.
     */
    public volatile jy2 delegate;
    public final boolean nullSafeRead;
    public final boolean nullSafeWrite;
    public final sz2 typeToken;

    public NullSafeTypeAdapter(qq0 fieldType, boolean nullSafeRead, boolean nullSafeWrite, z41 factory, sz2 typeToken) {
        this.fieldType = fieldType;
        this.nullSafeRead = nullSafeRead;
        this.nullSafeWrite = nullSafeWrite;
        this.factory = factory;
        this.typeToken = typeToken;
    }

    @Override
    public final Object b(re1 reader) throws MalformedURLException, UnknownHostException, so1 {
        // With nullSafeRead set the value is skipped and read as null, and the delegate is never
        // built.
        if (this.nullSafeRead) {
            reader.W();
            return null;
        }
        jy2 delegate = this.delegate;
        if (delegate == null) {
            delegate = this.factory.e(this.fieldType, this.typeToken);
            this.delegate = delegate;
        }
        return delegate.b(reader);
    }

    @Override
    public final void c(ve1 writer, Object obj) throws IOException {
        // With nullSafeWrite set null is written whatever obj is.
        if (this.nullSafeWrite) {
            writer.A();
            return;
        }
        jy2 delegate = this.delegate;
        if (delegate == null) {
            delegate = this.factory.e(this.fieldType, this.typeToken);
            this.delegate = delegate;
        }
        delegate.c(writer, obj);
    }
}
