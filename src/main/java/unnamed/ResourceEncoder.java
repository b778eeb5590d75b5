package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a loaded resource to a cache file, and says how it is cached. */
public interface ResourceEncoder {
    /** Writes the resource to the file; false when it could not be written. */
    boolean encodeToFile(Object resource, File file, Options options);

    /** The cache strategy of the resource (an ordinal of Glide's EncodeStrategy). */
    int getEncodeStrategy(Options options);
}
