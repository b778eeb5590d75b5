/*
 * Chooses a Glide data rewinder by the kind number fixed at construction. Kind 0 serves ByteBuffer
 * input and kind 1 wraps any object in a PayloadHolder. Any other value, negatives included,
 * serves ParcelFileDescriptor input.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

/**
 * Factory that builds data rewinders for byte buffers, file descriptors and other inputs.
 */
public final class StreamSourceFactory implements RewinderFactory {

    public final int type;

    public StreamSourceFactory(int kind) {
        this.type = kind;
    }

    @Override
    public final Class getDataClass() {
        // For kind 1 this throws UnsupportedOperationException, so that kind is served by
        // buildFetcher alone.
        switch (this.type) {
            case 0: {
                return ByteBuffer.class;
            }
            case 1: {
                throw new UnsupportedOperationException("Not implemented");
            }
            default: {
                return ParcelFileDescriptor.class;
            }
        }
    }

    @Override
    public final DataRewinder buildFetcher(Object obj) {
        // Casts obj to ByteBuffer for kind 0 and to ParcelFileDescriptor for every kind but 0 and
        // 1, so input of the wrong type throws ClassCastException, while kind 1 takes obj
        // unchecked.
        switch (this.type) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) obj;
                return new ByteBufferRewinder(buffer);
            }
            case 1: {
                Object localRef = obj;
                return new PayloadHolder(13, localRef);
            }
            default: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                return new ParcelFileDescriptorRewinder(descriptor);
            }
        }
    }

}
