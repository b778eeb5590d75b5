package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface Transformer {
    /**
     * Implementations return a pool built from the input pool and the options.
     */
    ArrayPool combine(ArrayPool arrayPool, Options options);
}
